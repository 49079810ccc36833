/*
 * Exports IP-to-domain description records as a UTF-8 CSV file into an export folder under the web
 * application's root, then answers the request with the file's bare name. exportIpDomain checks
 * the comma-separated idStr and asks OperateLocker for an exportIpDomain slot, refusing to run
 * when the slot is not granted. It then builds the template path with initExportFile and a
 * timestamped target path with getExportFilePath, loads the records with getExportIpDomain and
 * writes them through writeIpDomainToExportFile. A non-null idStr selects records by id, while a
 * null one exports every record the query returns for the session's user.
 */
package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.atic.bis.util.ReportBisUtil;
import com.hs.atic.sdk.zone.form.IpDomainForm;
import com.hs.atic.sdk.zone.service.IIpDomainService;
import com.hs.atic.util.AticUtil;
import com.hs.atic.util.LocaleUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.util.OperateLockEnum;
import com.hs.lego.ui.plat.common.util.OperateLocker;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.policy.util.CSVReader;
import com.hs.vsm.secservice.ddos.policy.util.ZoneUtil;
import com.huawei.atic.util.AticInstallUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ImportAndExportIpDomainAction extends BaseAction {

    /**
     * Serial version
     */
    private static final long serialVersionUID = 2212426294223304418L;
    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
    private String importFilePath;
    private Long progressId;
    private List<BatchOperation> frontOperationList = new ArrayList<BatchOperation>();
    private List<LangPair> selectExportContentList;
    private List<LangPair> selectExportContentByDeviceList;
    private String selectExportContents;
    private String dimension;
    private String exportTag;
    private Long progressBarId;
    /**
     * Ids of the records to export, joined by "," with one trailing ","; null means export all.
     * getExportIpDomain writes it back without its last character, so later reads in the same
     * request see the shortened form.
     */
    private String idStr;
    private String exportFileName;

    /**
     * Only validateExportContentStr reads this here; it accepts letters, digits and commas.
     */
    private String exportContentStr;

    /**
     * Export IP and domain description
     * 
     */

    public void exportIpDomain() {
        // The last character of idStr is taken as the trailing separator and dropped before each
        // id is checked, so "4,9," is checked as "4" and "9". A non-numeric id fails with 570505
        // before the lock is touched.
        if (null != idStr) {
            String idStrC = idStr.substring(0, idStr.length() - 1);
            String[] idStrCs = idStrC.split(",");
            for (String id : idStrCs) {
                if (!(AticUtil.isNum(id))) {
                    throw new LegoCheckedException(570505L);
                }
            }
        }
        // The slot is taken outside the try, so the finally only releases a slot this call
        // actually obtained. When the slot is refused the request fails with 570516 and no file is
        // written.
        if (!OperateLocker.getInstance().addOneExecutingOperate(OperateLockEnum.exportIpDomain)) {
            throw new LegoCheckedException(570516L);
        }
        try {
            // initialize the export file
            String templateFilePath = initExportFile("ipdomain");
            // getExportIpDomain builds its own path for the log entry through a separate call,
            // each stamped with its own current time.
            String exportFilePath = getExportFilePath("ipdomain");
            List<IpDomainForm> ipDomainForms = getExportIpDomain();
            writeIpDomainToExportFile(ipDomainForms, exportFilePath, templateFilePath);
            String[] args = null;
            // On install OS 1 the path is split on "/", otherwise on a single backslash (the regex
            // written as "\\\\"); the last piece is the bare file name, e.g.
            // ".../export/ipDescription_<millis>.csv" gives "ipDescription_<millis>.csv".
            int version = AticInstallUtil.getInstance().getAticInstallOS();
            if (1 == version) {
                args = exportFilePath.split("/");
            } else {
                args = exportFilePath.split("\\\\");
            }
            // The same bare file name is added to the session list under "ExportIpDescription" and
            // sent as the response.
            addListElementInSession("ExportIpDescription", args[args.length - 1]);
   
            responseResult(args[args.length - 1]);
        } catch (IOException e) {
            logger.error("export IpDomain error");
            systemOpeLog("atic.ipdomain.title.export", "lego.dic.module.AticBis", false, null, null, idStr, 3, false, e);
            throw new LegoCheckedException(570697L, e);
        } finally {
            // release Operate
            OperateLocker.getInstance().removeOneExecutingOperate(OperateLockEnum.exportIpDomain);
        }
    }

    /**
     * write IP and domain description to CSV file
     * 
     * @param ipDomainForms
     */

    private void writeIpDomainToExportFile(List<IpDomainForm> ipDomainForms, String exportFilePath,
                                           String templateFilePath) throws IOException {
        // The template is read as UTF-8, and all of its lines are copied to the top of the export
        // before any record rows.
        CSVReader reader = new CSVReader(templateFilePath, "UTF-8");
        byte[] uft8bom = {(byte) 0xef, (byte) 0xbb, (byte) 0xbf};
        FileOutputStream fos = null;
        BufferedWriter fw = null;
        try {
            // The three UTF-8 byte-order-mark bytes go straight to the raw stream before the
            // writer wraps it. They are therefore the first bytes of the file and never pass
            // through the character encoder.
            fos = new FileOutputStream(exportFilePath);
            // write file header defined UTF-8 encoding mode
            fos.write(uft8bom);
            fw = new BufferedWriter(new OutputStreamWriter(fos, "UTF-8"));
            List<String> ipDomains = reader.getList();
            Iterator<String> iterator = ipDomains.iterator();
            // write template header to CSV file
            while (iterator.hasNext()) {
                String line = iterator.next();
                // Each line gets a leading space and ends with the line.separator system property.
                fw.write(" " + line + System.getProperty("line.separator", "/n"));
            }
            // write domain to CSV file
            if (null != ipDomainForms && !ipDomainForms.isEmpty()) {
                int j = ipDomainForms.size();
                for (int i = 0; i < j; i++) {
                    IpDomainForm ipDomainForm = ipDomainForms.get(i);
                    // write IP and domain description to CSV file,the format as before ,ip+,+domain
                    fw.write(" " + ipDomainForm.getDestIp() + ", " + ipDomainForm.getDomain()
                            + System.getProperty("line.separator", "/n"));
                }
            }

        } finally {
            // The writer is closed before the stream so its buffered characters are flushed into
            // the still-open stream. A close failure clears the reference and is rethrown.
            if (null != fw) {
                try {
                    fw.close();
                    fw = null;
                } catch (Throwable e) {
                    fw = null;
                    throw e;
                }
            }
            if (null != fos) {
                try {
                    fos.close();
                    fos = null;
                } catch (Throwable e) {
                    fos = null;
                    throw e;
                }
            }
            // The template reader is closed last, after both outputs.
            reader.csvClose();
        }
    }

    /**
     * replace all line breaks in the message with '_'.
     * 
     * @param message
     * @return
     */
    private String getcleanedMessage(String message) {
        // Null becomes an empty string and each CR or LF becomes "_", so "3\n5" is logged as "3_5"
        // and cannot start a new log line.
        if (message == null) {
            return "";
        } else {
            message = message.replace('\n', '_').replace('\r', '_');
            return message;
        }
    }

    /**
     * Get all IP and domain description
     * 
     * @return
     */

    @SuppressWarnings("unchecked")
    private List<IpDomainForm> getExportIpDomain() {
        IIpDomainService ipService = ReportBisUtil.getIpDomainService();
        // This path is built only so its file name can go into the success operation log; the
        // records themselves come from the IP-domain service.
        String path = getExportFilePath("ipdomain");
        String[] fileName = null;
        int version = AticInstallUtil.getInstance().getAticInstallOS();
        List<IpDomainForm> ipDomainForms = null;
        if (1 == version) {
            fileName = path.split("/");
        } else {
            fileName = path.split("\\\\");
        }
        // A non-null idStr selects by id. A non-empty one loses its last character, which is
        // written back to the field, so "3,8," becomes "3,8" and is passed to getByIds as one
        // string; an empty one leaves the list null. Either way the selection is logged as a
        // successful export.
        if (null != idStr) {
            if (!"".equals(idStr)) {
                idStr = idStr.substring(0, idStr.length() - 1);
                ipDomainForms = ipService.getByIds(idStr);
            }

            // export success
            systemOpeLog("atic.ipdomain.title.export.select", "lego.dic.module.AticBis", false, null, "atic.ip.domain.title.emport.success",
                    fileName[fileName.length - 1], 1, true, null);

            // export online log in server
            logger.info("export IpDomain to memory, the export-IpDomain : " + getcleanedMessage(idStr));
        } else {
            // A null idStr exports everything: one page from offset 0 with Integer.MAX_VALUE as
            // its size, narrowed only by the user fields from createIpDomainQueryAllMap.
            ipDomainForms = (ipService.queryByPage(this.createIpDomainQueryAllMap(), 0, Integer.MAX_VALUE)).getData();
            // export success
            systemOpeLog("atic.ipdomain.title.export.all", "lego.dic.module.AticBis", false, null, "atic.ip.domain.title.emport.success",
                    fileName[fileName.length - 1], 1, true, null);

            // export online log in server success
            logger.info("export IpDomain to memory, the export-IpDomain : all");
        }
        // This can be null, which writeIpDomainToExportFile treats as having no rows.
        return ipDomainForms;
    }

    /**
     * obtain the template file path for the export
     * 
     */

    private String initExportFile(String source) {
        String templateFilePath = "";
        // Both branches build <webapp root>/template/<localized file name>; only the text key
        // differs. Exactly "zoneInfo" selects the zone template, and any other source selects the
        // IP-domain one.
        if ("zoneInfo".equals(source)) {
            // obtain the Zone export,template file path
            templateFilePath = this.getSession().getServletContext().getRealPath("") + File.separator + "template"
                    + File.separator + LocaleUtil.getInstance().getText("atic.user.file.template.name");
        } else {
            // obtain the IP export,template file path
            templateFilePath = this.getSession().getServletContext().getRealPath("") + File.separator + "template"
                    + File.separator + LocaleUtil.getInstance().getText("atic.ipdomain.file.template.name");
        }
        return templateFilePath;
    }

	
    /**
     * obtain CSV export file path
     * 
     */
    private String getExportFilePath(String source) {
        // The export folder sits under the webapp root and must exist or be creatable, otherwise
        // the call fails with code 0.
        String exportFolderPath = this.getSession().getServletContext().getRealPath("") + File.separator + "export";
        boolean isCreateExportFolderSuccess = false;

        isCreateExportFolderSuccess = ZoneUtil.isCreateFolderSuccess(exportFolderPath);
        if (!isCreateExportFolderSuccess) {
            throw new LegoCheckedException(0L);
        }
        // the export file name : change time to file name
        Long dateTime = System.currentTimeMillis();
        // The file name is the prefix plus the current time in milliseconds. A source containing
        // "zoneInfo" gets a .xls name, and anything else gets ipDescription_<millis>.csv.
        String exportFolderName = "";
        if (source.contains("zoneInfo")) {
            exportFolderName = "zoneInfo_" + dateTime + ".xls";
        } else {
            exportFolderName = "ipDescription_" + dateTime + ".csv";
        }

        return exportFolderPath + File.separator + exportFolderName;
    }

    /**
     * By query condition to generate map object
     * 
     * @return map
     */
    private Map<String, String> createIpDomainQueryAllMap() {
        // The text filters and sort fields are present in the map but hold null.
        Map<String, String> queryMap = new HashMap<String, String>();
        queryMap.put("destIp", null);
        queryMap.put("domain", null);
        queryMap.put("sortName", null);
        queryMap.put("sortType", null);
        // User id and admin flag are added only when the session holds a currentUser; otherwise
        // the map carries no user fields.
        User currentUser = (User) this.getSession().getAttribute("currentUser");
        if (null != currentUser) {
            queryMap.put("currentUserId", String.valueOf(currentUser.getUserID()));
            queryMap.put("currentUserIsAdmin", currentUser.getIsAdmin());
        }
        return queryMap;
    }

    public String getImportFilePath() {
        return importFilePath;
    }

    public void setImportFilePath(String importFilePath) {
        this.importFilePath = importFilePath;
    }

    public Long getProgressId() {
        return progressId;
    }

    public void setProgressId(Long progressId) {
        this.progressId = progressId;
    }

    public List<BatchOperation> getFrontOperationList() {
        return frontOperationList;
    }

    public void setFrontOperationList(List<BatchOperation> frontOperationList) {
        this.frontOperationList = frontOperationList;
    }

    public List<LangPair> getSelectExportContentList() {
        return selectExportContentList;
    }

    public void setSelectExportContentList(List<LangPair> selectExportContentList) {
        this.selectExportContentList = selectExportContentList;
    }

    public String getSelectExportContents() {
        return selectExportContents;
    }

    public void setSelectExportContents(String selectExportContents) {
        this.selectExportContents = selectExportContents;
    }

    public String getDimension() {
        return dimension;
    }

    public void setDimension(String dimension) {
        this.dimension = dimension;
    }

    public List<LangPair> getSelectExportContentByDeviceList() {
        return selectExportContentByDeviceList;
    }

    public void setSelectExportContentByDeviceList(List<LangPair> selectExportContentByDeviceList) {
        this.selectExportContentByDeviceList = selectExportContentByDeviceList;
    }

    public String getExportTag() {
        return exportTag;
    }

    public void setExportTag(String exportTag) {
        this.exportTag = exportTag;
    }

    public Long getProgressBarId() {
        return progressBarId;
    }

    public void setProgressBarId(Long progressBarId) {
        this.progressBarId = progressBarId;
    }

    public String getIdStr() {
        return idStr;
    }

    public void setIdStr(String idStr) {
        this.idStr = idStr;
    }

    public String getExportFileName() {
        return exportFileName;
    }

    public void setExportFileName(String exportFileName) {
        this.exportFileName = exportFileName;
    }

    public String getExportContentStr() {
        return exportContentStr;
    }

    public void setExportContentStr(String exportContentStr) {
        this.exportContentStr = exportContentStr;
    }

    /**
     * validate exportContentStr
     * 
     * @return
     */
    public boolean validateExportContentStr() {
        // Rejects null, blank text and the literal text "null". The regex then allows only ASCII
        // letters, digits and commas, so "ip,domain" passes and "ip;domain" fails.
        if (exportContentStr == null || "".equals(exportContentStr.trim()) || "null".equals(exportContentStr)) {
            return false;
        }
        String regex = "^[0-9A-Za-z,]{0,}$";
        if (!exportContentStr.matches(regex)) {
            return false;
        }
        return true;
    }

    /**
     * validate idStr
     * 
     * @return
     */

    public boolean validateIdStr() {
        if (null == idStr) {
            return true;
        }
        // split drops trailing empty strings, so "4,9," yields two ids. At most 100 ids pass, and
        // each must parse as a long of 0 or more; "" or "4,,9" fails on the empty piece.
        String[] ids = idStr.split(",");
        if (ids.length > 100) {
            return false;
        }
        for (int i = 0; i < ids.length; i++) {
            try {
                long id = Long.parseLong(ids[i]);
                if (id < 0) {
                    return false;
                }
            } catch (NumberFormatException e) {
                logger.error("Integer format is error");
                return false;
            }
        }
        return true;
    }

    /**
     * After dropping the last character (the "," after the last id) the rest must be ids of digits
     * with "," between, as exportIpDomain reads them; an empty idStr throws inside and returns false.
     */
    public boolean validateBatchBatchIdStr() {
        try {
            if (null == idStr) {
                return true;
            }
            // Example: "12,7," becomes "12,7" and matches, while "12,7" becomes "12," and fails.
            String idStrC = idStr.substring(0, idStr.length() - 1);
            if (idStrC.matches("^[0-9]+(,[0-9]+)*$")) {
                return true;
            }
            return false;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * validate exportTag
     * 
     * @return
     */

    public boolean validateExportTag() {
        // Null is accepted; otherwise only the exact values "export" and "exportAll" pass.
        if (null == exportTag) {
            return true;
        }
        if ("export".equals(exportTag) || "exportAll".equals(exportTag)) {
            return true;
        }
        return false;
    }



}
