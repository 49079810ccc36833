/*
 * Serves the outbound divert tactics log pages: a filtered, sorted, paged log list, a zone picker
 * list, a single-log remark view, and export of logs to an .xls file that is then downloaded once.
 * List and export queries are built by createQueryMap from queryBean, the sort fields and the
 * session's current user, and the resulting forms get zone descriptions and localized remarks
 * before display or export. Page size, query bean, sort fields and total are written to the HTTP
 * session by the list call so that showExportDivertTacticsLog and later requests can reuse the
 * last listing's criteria. Export writes a spreadsheet into the web app's "export" folder and
 * returns its bare file name; the client then calls downloadNameFile with that name, which checks
 * it, streams the file and deletes it. Access is checked by passing lists of mo ids (zone-derived
 * or device ids) to BisUtil.checkUserSecurity.
 */
package com.hs.atic.bis.action;

import com.hs.atic.bis.model.OutboundDivertTacticsLog;
import com.hs.atic.bis.util.BisDivertUtil;
import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.bis.util.OutboundDivertTacticsQueryBean;
import com.hs.atic.bis.util.ZoneBisUtil;
import com.hs.atic.sdk.bis.form.OutboundDivertTacticsLogForm;
import com.hs.atic.sdk.bis.service.IOutboundDivertTacticsLogService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.atic.util.StringUtils;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.exception.LegoSecurityException;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.lego.ui.plat.user.util.LoginMgrUtil;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.util.AticInstallUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

public class OutboundDivertTacticsLogAction extends BaseAction {

    private static final long serialVersionUID = -703739437386447818L;

    /**
     * Filled by viewDivertLogRemark with either the stored remark or its localized text.
     */
    private String divertLogRemark;

    /**
     * Log id as sent by the client; viewDivertLogRemark parses it with Long.valueOf, so a
     * non-numeric value fails there with NumberFormatException.
     */
    private String logId;

    /**
     * Current page of logs for the list view, or the full set of rows being exported.
     */
    private List<OutboundDivertTacticsLogForm> outboundDivertTacticsLogFormList;

    private IOutboundDivertTacticsLogService outboundDivertTacticsLogService;

    private IZoneService zoneService;

    private String sortField;

    private String sortType;

    private OutboundDivertTacticsQueryBean queryBean;

    private AticDevice firewall;

    private Integer exportStart;

    private Integer exportEnd;

    private String allQueryDisplay;

    private List<LangPair> modeCombData;

    private List<LangPair> logLevelCombData;

    private ZoneInfoForm zoneInfoForm;

    private List<ZoneInfoForm> queryZoneFormList;

    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_DIVERSION_DIVERT);

    private String downFileName;

    /**
     * "true" once a list call ran with a query bean, "false" otherwise; kept as a string for the
     * view.
     */
    private String isQuery = "false";

    /**
     * Comma-separated log ids picked for export, expected with a trailing separator, e.g.
     * "12,15,"; null means export everything matching the current query.
     */
    private String idStr;

    public String listOutboundDivertTacticsLog() {
        if (null != queryBean && null != queryBean.getSourceIp() && !queryBean.getSourceIp().isEmpty()) {
            String sourceIp = queryBean.getSourceIp().split("/")[0];
            if (!IPUtil.isIpv4(sourceIp) && !IPUtil.isIpv6(sourceIp)) {
                logger.error("queryBean sourceIp format is error!");
                return null;
            }
        }
        // createQueryMap also performs a permission check when queryBean is set, so that check
        // runs before this one below.
        Paging page = outboundDivertTacticsLogService.queryByPage(createQueryMap(), getStart(), getPageSize());
        outboundDivertTacticsLogFormList = page.getData();
        // Remarks are localized before the zone descriptions are filled in; both only mutate the
        // forms in place.
        processRemark(outboundDivertTacticsLogFormList);
        modeCombData = BisDivertUtil.getDivertModeCombData();
        logLevelCombData = BisDivertUtil.getDivertLogCombData();
        if (null != queryBean) {
            List<Long> moIDList = new ArrayList<>();
            // zoneId、deviceId为空或0时不参与权限校验
            if (null != queryBean.getZoneId() && 0 != queryBean.getZoneId()) {
                moIDList.add(ZoneBisUtil.getMoidByZoneid(queryBean.getZoneId()));
            }
            if (null != queryBean.getDeviceId() && 0 != queryBean.getDeviceId()) {
                moIDList.add(queryBean.getDeviceId());
            }
            BisUtil.checkUserSecurity(moIDList);
            isQuery = "true";
        } else {
            isQuery = "false";
        }
        setZoneNameAndDeviceNameForLog(outboundDivertTacticsLogFormList);
        // The overridden setTotal also stores the count in the session, which
        // showExportDivertTacticsLog reads back.
        setTotal(page.getCount());
        // These session entries are what showExportDivertTacticsLog and getPageSize read on later
        // requests.
        getSession().setAttribute("pageSize", getPageSize());
        getSession().setAttribute("queryBean", queryBean);
        getSession().setAttribute("sortField", sortField);
        getSession().setAttribute("sortType", sortType);
        logger.info("query outbound divert tactics log. size = " + outboundDivertTacticsLogFormList.size());
        allQueryDisplay = getText("atic.public.query.all");
        return "list";
    }

    public void setOutboundDivertTacticsLogService(IOutboundDivertTacticsLogService outboundDivertTacticsLogService) {
        this.outboundDivertTacticsLogService = outboundDivertTacticsLogService;
    }

    /**
     * Localizes each stored remark in place. A remark containing ".", no ":" and no space is
     * treated as a message key suffix, e.g. "x.y" becomes
     * getText("atic.bis.divert.tactics.log.remark.x.y"); a digits-only remark such as "570506"
     * becomes getText("lego.err.570506"); anything else is user text and is left unchanged. A
     * digits-only string never contains ".", so the order of the two tests does not matter.
     */
    private void processRemark(List<OutboundDivertTacticsLogForm> outboundDivertTacticsLogFormLists) {
        for (OutboundDivertTacticsLogForm outboundDivertTacticsLogForm : outboundDivertTacticsLogFormLists) {
            String remark = outboundDivertTacticsLogForm.getRemark();
            if (!AticUtil.isNull(remark)) {
                // 数据库保存了备注信息的为key值或者原值,原值即为输入的备注，不需要显示国际化信息，key值需要显示国国际化信息
                if (remark.contains(".") && !remark.contains(":") && !remark.contains(" ")) {
                    outboundDivertTacticsLogForm.setRemark(getText("atic.bis.divert.tactics.log.remark." + remark));
                    // 存储备注为错误码情况，进行相应的国际化
                } else if (remark.matches("[0-9]+")) {
                    outboundDivertTacticsLogForm.setRemark(getText("lego.err." + remark));
                }
            }
        }
    }

    /**
     * Restores the last listing's query, sort and total from the session for the export page. The
     * total is unboxed from the session, so a list call must have stored it first or this throws
     * NullPointerException.
     */
    public String showExportDivertTacticsLog() {
        logger.info("prepare to export outbound divert tactics log");
        queryBean = (OutboundDivertTacticsQueryBean) getSession().getAttribute("queryBean");
        this.setTotal((Integer) getSession().getAttribute("total"));
        sortField = (String) getSession().getAttribute("sortField");
        sortType = (String) getSession().getAttribute("sortType");
        return "export";
    }

    /**
     * Writes the selected or all matching logs to a timestamped .xls file in the export folder and
     * sends back only the file name, which downloadNameFile later uses. Stops without a response
     * if the folder cannot be created or no list was loaded.
     */
    public void exportOutboundDivertTacticsLog() {
        String downloadPath = getSession().getServletContext().getRealPath("") + File.separator + "export";
        if (!createFile(downloadPath)) {
            return;
        }
        Long dateTime = System.currentTimeMillis(); // 取来当前时间
        String fileNameTmp = "outbounddivertLog_" + dateTime + ".xls";
        downloadPath = downloadPath + File.separator + fileNameTmp;
        // With ids, only those logs are exported; the last character is removed as the trailing
        // separator, e.g. "12,15," becomes "12,15". An empty idStr skips the fetch, leaving the
        // list as already set.
        if (idStr != null) {
            String tempStr = idStr;
            if (!"".equals(tempStr)) {
                tempStr = tempStr.substring(0, tempStr.length() - 1);
                outboundDivertTacticsLogFormList = outboundDivertTacticsLogService.getOutboundLogsByDivertTacticsLogIdS(tempStr);
            }
            getOperateLog().info("atic.bis.divert.tactics.log.outbound.export.select", "lego.dic.module.AticBis", "atic.bis.divert.tactics.log.outbound.list", true, "atic.bis.divert.tactics.log.outbound.export.select", null);
        } else {
            // Up to 65535 rows are fetched so that, with the title row, the sheet stays within the
            // 65536-row limit of the .xls format.
            outboundDivertTacticsLogFormList = outboundDivertTacticsLogService.queryByPage(createQueryMap(), 0, 65535).getData();
            // 导出日志操作日志
            getOperateLog().info("atic.bis.divert.tactics.log.outbound.export.all", "lego.dic.module.AticBis", "atic.bis.divert.tactics.log.outbound.list", true, "atic.bis.divert.tactics.log.outbound.export.all", null);
        }
        if (null == outboundDivertTacticsLogFormList) {
            logger.error("exportDivertTacticsLog(), outboundDivertTacticsLogFormList is null!");
            return;
        }
        List<Long> moIDList = new ArrayList<>();
        // Every exported row's zone is checked, so one row outside the user's rights aborts the
        // whole export through the exception from checkUserSecurity.
        for (OutboundDivertTacticsLogForm form : outboundDivertTacticsLogFormList) {
            Long moId = ZoneBisUtil.getMoidByZoneid(form.getZoneId());
            moIDList.add(moId);
        }

        // 校验用户权限,如果不在用户权限内，将抛出异常
        BisUtil.checkUserSecurity(moIDList);
        setZoneNameAndDeviceNameForLog(outboundDivertTacticsLogFormList);
        processRemark(outboundDivertTacticsLogFormList);
        exportOutboundDivertTacticsLog0(BisDivertUtil.generateOutboundDivertExportTitles(), outboundDivertTacticsLogFormList, downloadPath);
        logger.info("export outbound divert tactics log successfully.");
        String[] args = null;
        // The path separator depends on the installed OS: value 1 splits on "/", any other value
        // on "\"; the last piece is the bare file name, e.g. "outbounddivertLog_<millis>.xls".
        int version = AticInstallUtil.getInstance().getAticInstallOS();
        if (1 == version) {
            args = downloadPath.split("/");
        } else {
            args = downloadPath.split("\\\\");
        }
        responseResult(args[args.length - 1]);
    }

    /**
     * Lists zones for the picker, sorted by zoneName ascending unless a sort is given. The default
     * applies only when both sort values are null; if only one is set, the other goes into the map
     * as null.
     */
    public String getZoneForDivertLog() {
        Map<String, String> queryMap = new HashMap<>();
        if (sortField == null && sortType == null) {
            queryMap.put("sortName", "zoneName");
            queryMap.put("sortType", "ASC");
        } else {
            queryMap.put("sortName", sortField);
            queryMap.put("sortType", sortType);
        }
        if (null != zoneInfoForm && null != zoneInfoForm.getZoneName()) {
            queryMap.put("zoneName", zoneInfoForm.getZoneName());
        }
        // 向queryMap中存信当前用户信息
        User currentUser = (User) getSession().getAttribute("currentUser");
        if (null != currentUser) {
            queryMap.put("currentUserId", String.valueOf(currentUser.getUserID()));
            queryMap.put("currentUserIsAdmin", currentUser.getIsAdmin());
        }
        queryZoneFormList = new ArrayList<ZoneInfoForm>();
        Paging page = zoneService.queryByPage(queryMap, this.getStart(), this.getPageSize());
        queryZoneFormList = page.getData();
        this.setTotal(page.getCount());
        getSession().setAttribute("pageSize", getPageSize());
        getSession().setAttribute("start", getStart());
        getSession().setAttribute("zoneInfoForm", zoneInfoForm);
        getSession().setAttribute("sortField", sortField);
        getSession().setAttribute("sortType", sortType);
        return "list";
    }

    /**
     * Writes a one-sheet workbook: titles in row 0 and one row per form from row 1, in 16 fixed
     * columns 0 to 15 whose order must match the titles from generateOutboundDivertExportTitles.
     * Coded values (protocol, action, operation type, result, mode, level) are turned into text
     * through the BisDivertUtil maps.
     */
    private void exportOutboundDivertTacticsLog0(String[] titles, List<OutboundDivertTacticsLogForm> outboundDivertTacticsLogFormLists, String downloadPath) {
        logger.info("begin to export OutboundDivertTacticsLog");
        WritableWorkbook workBook = null;
        FileOutputStream writeFileOut = null;

        try {
            writeFileOut = new FileOutputStream(downloadPath);
            workBook = Workbook.createWorkbook(writeFileOut);
            WritableSheet sheet = workBook.createSheet("ouboundDivertLog", 0);

            for (int i = 0; i < titles.length; i++) {
                sheet.addCell(new Label(i, 0, titles[i]));
            }

            int rowNum = 1;

            Map<Integer, String> actionMap = BisDivertUtil.getDiveretLogActionMap();
            Map<Integer, String> operTypeMap = BisDivertUtil.getDiveretLogOperTypeMap();
            Map<Integer, String> resultsMap = BisDivertUtil.getDiveretLogResultsMap();
            Map<Integer, String> modeMap = BisDivertUtil.getDivertModeMap();
            Map<Integer, String> levelMap = BisDivertUtil.getLogLevelMap();
            Map<Integer, String> protocolMap = BisDivertUtil.getDivertLogProtocolMap();

            for (OutboundDivertTacticsLogForm outboundDivertTacticsLogForm : outboundDivertTacticsLogFormLists) {
                // Empty text fields and unmapped codes are written as "--"; columns 9 to 11 are
                // written with a leading space and columns 12, 13 and 15 have no "--" fallback.
                sheet.addCell(new Label(0, rowNum, StringUtils.isEmpty(outboundDivertTacticsLogForm.getZoneDesc()) ? "--" : outboundDivertTacticsLogForm.getZoneDesc()));
                sheet.addCell(new Label(1, rowNum, StringUtils.isEmpty(outboundDivertTacticsLogForm.getSourceIp()) ? "--" : outboundDivertTacticsLogForm.getSourceIp()));
                sheet.addCell(new Label(2, rowNum, StringUtils.isEmpty(outboundDivertTacticsLogForm.getSourcePort()) ? "--" : outboundDivertTacticsLogForm.getSourcePort()));
                sheet.addCell(new Label(3, rowNum, StringUtils.isEmpty(outboundDivertTacticsLogForm.getDesIp()) ? "--" : outboundDivertTacticsLogForm.getDesIp()));
                sheet.addCell(new Label(4, rowNum, StringUtils.isEmpty(outboundDivertTacticsLogForm.getDesPort()) ? "--" : outboundDivertTacticsLogForm.getDesPort()));
                sheet.addCell(new Label(5, rowNum, null == protocolMap.get(outboundDivertTacticsLogForm.getProtocol()) ? "--" : protocolMap.get(outboundDivertTacticsLogForm.getProtocol())));
                sheet.addCell(new Label(6, rowNum, null == actionMap.get(outboundDivertTacticsLogForm.getAction()) ? "--" : actionMap.get(outboundDivertTacticsLogForm.getAction())));
                sheet.addCell(new Label(7, rowNum, null == outboundDivertTacticsLogForm.getThreshold() ? "--" : String.valueOf(outboundDivertTacticsLogForm.getThreshold())));
                sheet.addCell(new Label(8, rowNum, StringUtils.isEmpty(outboundDivertTacticsLogForm.getNextHop()) ? "--" : outboundDivertTacticsLogForm.getNextHop()));
                sheet.addCell(new Label(9, rowNum, " " + outboundDivertTacticsLogForm.getLogTimeStr()));
                sheet.addCell(new Label(10, rowNum, " " + outboundDivertTacticsLogForm.getOperator()));
                sheet.addCell(new Label(11, rowNum, " " + outboundDivertTacticsLogForm.getClientIp()));
                sheet.addCell(new Label(12, rowNum, operTypeMap.get(outboundDivertTacticsLogForm.getOperType())));
                sheet.addCell(new Label(13, rowNum, resultsMap.get(outboundDivertTacticsLogForm.getResult())));
                sheet.addCell(new Label(14, rowNum, null == modeMap.get(outboundDivertTacticsLogForm.getDivertMode()) ? "--" : modeMap.get(outboundDivertTacticsLogForm.getDivertMode())));
                sheet.addCell(new Label(15, rowNum, levelMap.get(outboundDivertTacticsLogForm.getLevel())));
                ++rowNum;
            }
            workBook.write();
            writeFileOut.flush();
        } catch (WriteException e) {
            logger.error("exportOutboundDivertLog WriteException ");
            return;
        } catch (IOException e) {
            logger.error("exportOutboundDivertLog IOException ");
            return;
        } finally {
            if (null != workBook) {
                try {
                    workBook.close();
                } catch (WriteException e) {
                    logger.error("close workBook WriteException");
                } catch (IOException e) {
                    logger.error("close workBook IOException");
                }
                workBook = null;
            }

            if (null != writeFileOut) {
                try {
                    writeFileOut.close();
                } catch (IOException e) {
                    logger.error("close writeFileOut Exception");
                }
                writeFileOut = null;
            }
        }
    }

    /**
     * Sends one exported file to the client. downFileName arrives as a bare name and is replaced
     * with the full path under the export folder, which downloadFile then reads through
     * getDownFileName. A name failing the .xls name check or resolving outside the export folder
     * sends the user to the login page instead.
     */
    public void downloadNameFile() {

        String exportFolderPath = getSession().getServletContext().getRealPath("") + File.separator + "export";
        String onlyFileName = downFileName;
        downFileName = exportFolderPath + File.separator + downFileName;
        boolean pathChecked = false;
        try {
            // 由文件名检查下载文件名是否合法.
            if (!AticUtil.checkFileName(onlyFileName, "xls")) {
                LoginMgrUtil.redirectLogin(fetchRequest(), getResponse());
                return;
            }

            // 表单中传过来的路径和文件名合起来后，再和下载主目录进行对比，如果非法，则重新登录
            if (!AticUtil.checkFilePath(exportFolderPath, downFileName)) {
                LoginMgrUtil.redirectLogin(fetchRequest(), getResponse());
                return;
            }

            pathChecked = true;
            // 只下载export目录下的导出文件
            downloadFile(getResponse());
        } catch (Exception e) {
            LoginMgrUtil.redirectLogin(fetchRequest(), getResponse());

        } finally {
            // Once the name and path checks pass, the export file is deleted whether the download
            // succeeds or fails, so each exported file can be downloaded only once.
            if (pathChecked) {
                AticUtil.deleteTempFile(downFileName);
            }
        }

    }

    /**
     * Streams the file at downFileName to the response in 1 MiB chunks (1048576 = 1024 * 1024
     * bytes). The path is first re-decoded from ISO-8859-1 bytes to UTF-8; the client always sees
     * the fixed name divertLog.xls. A read or write error becomes LegoSecurityException(206L).
     */
    private void downloadFile(HttpServletResponse response) {
        String downloadFileName = "";
        try {
            downloadFileName = new String(getDownFileName().getBytes("ISO-8859-1"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            logger.error("downloadFile: " + e.getMessage());
            return;
        }
        response.setContentType("application/x-download");
        response.addHeader("Content-Disposition", "attachment;filename=divertLog.xls");
        response.setCharacterEncoding("windows-1251");
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        FileInputStream fileInput = null;
        try {
            fileInput = new FileInputStream(downloadFileName);
            bis = new BufferedInputStream(fileInput);
            bos = new BufferedOutputStream(response.getOutputStream());
            byte[] buff = new byte[1048576];
            int bytesRead;
            while (-1 != (bytesRead = bis.read(buff, 0, buff.length))) {
                bos.write(buff, 0, bytesRead);
            }
        } catch (IOException e) {
            logger.error("downloadFile IOException");
            throw new LegoSecurityException(206L);
        } finally {
            // The file stream and the buffered stream wrapping it are both closed, then the
            // response stream.
            closeInputStream(fileInput);
            closeInputStream(bis);
            closeOutputStream(bos);
        }
    }

    /**
     * Closes a stream if present and only logs a close failure, so cleanup in a finally block
     * never throws.
     */
    private void closeInputStream(InputStream input) {
        if (input != null) {
            try {
                input.close();
            } catch (IOException e) {
                logger.error("close inputStream error");
            } finally {
                input = null;
            }
        }
    }

    /**
     * Same close-and-log handling for output streams.
     */
    private void closeOutputStream(OutputStream output) {
        if (output != null) {
            try {
                output.close();
            } catch (IOException e) {
                logger.error("close outputStream error");
            } finally {
                output = null;
            }
        }
    }

    /**
     * Creates only the last folder of the path with mkdir, so it returns false when a parent
     * folder is missing; an existing folder returns true.
     */
    private boolean createFile(String downloadPath) {
        File file = new File(downloadPath);
        if (!file.exists()) {
            return file.mkdir();
        }
        return true;
    }

    /**
     * Builds the service query map. Sorting uses sortField and sortType only when both are set,
     * otherwise logTime descending. Null deviceId or zoneId is put as a null value, a blank source
     * IP is left out, and the start and end times are converted with AticUtil.convertTimeString
     * and stored as strings. The current user's id and admin flag are added so the service can
     * limit results.
     */
    private Map<String, String> createQueryMap() {

        Map<String, String> queryMap = new HashMap<String, String>();
        if (null != sortField && null != sortType) {
            queryMap.put("sortName", sortField);
            queryMap.put("sortType", sortType);
        } else {
            queryMap.put("sortName", "logTime");
            queryMap.put("sortType", "desc");
        }
        if (null != queryBean) {
            queryMap.put("deviceId", null == queryBean.getDeviceId() ? null : queryBean.getDeviceId().toString());
            String sourceIp = queryBean.getSourceIp() == null ? null : queryBean.getSourceIp();
            if (!AticUtil.isNull(sourceIp)) {
                queryMap.put("sourceIp", sourceIp);
            }
            queryMap.put("startTime", String.valueOf(AticUtil.convertTimeString(queryBean.getStartTime())));
            queryMap.put("endTime", String.valueOf(AticUtil.convertTimeString(queryBean.getEndTime())));
            queryMap.put("divertMode", queryBean.getDivertMode());
            queryMap.put("level", queryBean.getLevel());
            queryMap.put("zoneId", null == queryBean.getZoneId() ? null : queryBean.getZoneId().toString());
            // Zone and device filters from the request are permission-checked here, so every list
            // or export that uses this map is checked; ids that are null or 0 are skipped.
            List<Long> moIDList = new ArrayList<>();
            // zoneId、deviceId为空或0时不参与权限校验
            if (null != queryBean.getZoneId() && 0 != queryBean.getZoneId()) {
                moIDList.add(ZoneBisUtil.getMoidByZoneid(queryBean.getZoneId()));
            }
            if (null != queryBean.getDeviceId() && 0 != queryBean.getDeviceId()) {
                moIDList.add(queryBean.getDeviceId());
            }
            BisUtil.checkUserSecurity(moIDList);
        }
        User currentUser = (User) getSession().getAttribute("currentUser");
        if (null != currentUser) {
            queryMap.put("currentUserId", String.valueOf(currentUser.getUserID()));
            queryMap.put("currentUserIsAdmin", currentUser.getIsAdmin());
        }
        return queryMap;
    }

    /**
     * Despite its name, this sets only each form's zone description. Descriptions are looked up
     * once per zone id and cached for the call; rows without a zone id are skipped, and an empty
     * description is shown as "--". A zone the service does not find is not cached, so it is
     * looked up again for each such row.
     */
    private void setZoneNameAndDeviceNameForLog(List<OutboundDivertTacticsLogForm> outboundDivertTacticsLogFormLists) {
        Map<Long, String> zoneMap = new HashMap<Long, String>();
        for (OutboundDivertTacticsLogForm outbounddivertTacticsLogForm : outboundDivertTacticsLogFormLists) {
            if (null == outbounddivertTacticsLogForm.getZoneId()) {
                continue;
            } else if (zoneMap.containsKey(outbounddivertTacticsLogForm.getZoneId())) {
                outbounddivertTacticsLogForm.setZoneDesc(zoneMap.get(outbounddivertTacticsLogForm.getZoneId()));
                continue;
            } else {
                ZoneInfoForm zoneInfoForms = zoneService.getZoneNOIpById(outbounddivertTacticsLogForm.getZoneId());
                if (null != zoneInfoForms) {
                    outbounddivertTacticsLogForm.setZoneDesc("".equals(zoneInfoForms.getZoneDesc()) ? "--" : zoneInfoForms.getZoneDesc());
                    zoneMap.put(outbounddivertTacticsLogForm.getZoneId(), zoneInfoForms.getZoneDesc());
                }
            }
        }
    }

    public void setZoneService(IZoneService zoneService) {
        this.zoneService = zoneService;
    }

    /**
     * The page size is kept only in the session, not in the inherited field.
     */
    public void setPageSize(int pageSize) {
        getSession().setAttribute("pageSize", pageSize);
    }

    /**
     * Uses the inherited default pageSize only when the request has no pageSize parameter and no
     * query bean; otherwise it reads the session value, which an earlier list call must have
     * stored.
     */
    public int getPageSize() {
        return null == fetchRequest().getParameter("pageSize") && null == queryBean ? pageSize : (Integer) getSession().getAttribute("pageSize");
    }

    @Override
    public void setTotal(int total) {
        super.setTotal(total);
        getSession().setAttribute("total", total);
    }

    /**
     * Loads one log's remark after checking the user may see that log's zone and device. A
     * digits-only remark is shown as the "lego.err." message, a key-like remark (a ".", no ":" and
     * no space) as the remark-key message, and any other remark as stored.
     */
    public String viewDivertLogRemark() {
        checkUltraVires(Long.valueOf(logId));
        List<OutboundDivertTacticsLogForm> forms = outboundDivertTacticsLogService.getOutboundLogsByDivertTacticsLogIdS(logId);
        if (null != forms && !forms.isEmpty() && null != forms.get(0).getRemark()) {
            divertLogRemark = forms.get(0).getRemark();
            if (divertLogRemark.matches("[0-9]+")) {
                // 存储备注为错误码情况，进行相应的国际化
                divertLogRemark = getText("lego.err." + forms.get(0).getRemark());
            } else if (divertLogRemark.contains(".") && !divertLogRemark.contains(":") && !divertLogRemark.contains(" ")) {
                // 数据库保存了备注信息的为key值或者原值,原值即为输入的备注，不需要显示国际化信息，key值需要显示国国际化信息
                divertLogRemark = getText("atic.bis.divert.tactics.log.remark." + forms.get(0).getRemark());
            }
        }
        return "success";
    }

    /**
     * Throws LegoCheckedException(570506L) when the log does not exist; otherwise checks the
     * zone's mo id and then the device id as two separate permission checks, either of which can
     * throw.
     */
    private void checkUltraVires(Long id) {
        OutboundDivertTacticsLog outboundDivertTacticsLog = outboundDivertTacticsLogService.getLogDetail(id);
        if (null == outboundDivertTacticsLog) {
            throw new LegoCheckedException(570506L);
        }
        Long deviceId = outboundDivertTacticsLog.getDeviceId();
        Long zoneId = outboundDivertTacticsLog.getZoneId();
        Long moId = ZoneBisUtil.getMoidByZoneid(zoneId);

        List<Long> moIdList = new ArrayList<Long>();
        moIdList.add(moId);
        BisUtil.checkUserSecurity(moIdList);
        List<Long> deviceList = new ArrayList<Long>();
        deviceList.add(deviceId);
        BisUtil.checkUserSecurity(deviceList);
    }

    public String getLogId() {
        return logId;
    }

    public void setLogId(String logId) {
        this.logId = logId;
    }

    public List<OutboundDivertTacticsLogForm> getOutboundDivertTacticsLogFormList() {
        return outboundDivertTacticsLogFormList;
    }

    public void setOutboundDivertTacticsLogFormList(List<OutboundDivertTacticsLogForm> outboundDivertTacticsLogFormList) {
        this.outboundDivertTacticsLogFormList = outboundDivertTacticsLogFormList;
    }

    public OutboundDivertTacticsQueryBean getQueryBean() {
        return queryBean;
    }

    public void setQueryBean(OutboundDivertTacticsQueryBean queryBean) {
        this.queryBean = queryBean;
    }

    public AticDevice getFirewall() {
        return firewall;
    }

    public void setFirewall(AticDevice firewall) {
        this.firewall = firewall;
    }

    public String getSortField() {
        return sortField;
    }

    public void setSortField(String sortField) {
        this.sortField = sortField;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public void setExportStart(Integer exportStart) {
        this.exportStart = exportStart;
    }

    public void setExportEnd(Integer exportEnd) {
        this.exportEnd = exportEnd;
    }

    public String getAllQueryDisplay() {
        return allQueryDisplay;
    }

    public void setAllQueryDisplay(String allQueryDisplay) {
        this.allQueryDisplay = allQueryDisplay;
    }

    public List<LangPair> getModeCombData() {
        return modeCombData;
    }

    public List<LangPair> getLogLevelCombData() {
        return logLevelCombData;
    }

    public String getDownFileName() {
        return downFileName;
    }

    public void setDownFileName(String downFileName) {
        this.downFileName = downFileName;
    }

    public String getIsQuery() {
        return isQuery;
    }

    public void setIsQuery(String isQuery) {
        this.isQuery = isQuery;
    }

    public Integer getExportStart() {
        return exportStart;
    }

    public Integer getExportEnd() {
        return exportEnd;
    }

    public ZoneInfoForm getZoneInfoForm() {
        return zoneInfoForm;
    }

    public void setZoneInfoForm(ZoneInfoForm zoneInfoForm) {
        this.zoneInfoForm = zoneInfoForm;
    }

    public List<ZoneInfoForm> getQueryZoneFormList() {
        return queryZoneFormList;
    }

    public void setQueryZoneFormList(List<ZoneInfoForm> queryZoneFormList) {
        this.queryZoneFormList = queryZoneFormList;
    }

    public String getDivertLogRemark() {
        return divertLogRemark;
    }

    public void setDivertLogRemark(String divertLogRemark) {
        this.divertLogRemark = divertLogRemark;
    }

    public String getIdStr() {
        return idStr;
    }

    public void setIdStr(String idStr) {
        this.idStr = idStr;
    }

    // OutboundDivertTacticsLogAction.idStr
    // 要求：idStr是逗号分隔的正整数
    public boolean validateIdStr() {
        if (null == idStr) {
            return true;
        }
        String[] ids = idStr.split(",");
        long idTemp = 0L;
        for (int i = 0; i < ids.length; i++) {
            try {
                idTemp = Long.parseLong(ids[i]);
            } catch (NumberFormatException e) {
                return false;
            }
            if (idTemp <= 0L) {
                return false;
            }
        }
        return true;
    }

    // OutboundDivertTacticsLogAction.queryBean.deviceId
    // 要求：不小于0的整数
    public boolean validateQueryBeanDeviceId() {
        if (null != queryBean) {
            if (null == queryBean.getDeviceId()) {
                return true;
            } else if (queryBean.getDeviceId() < 0L) {
                return false;
            }
        }
        return true;

    }

    // OutboundDivertTacticsLogAction.queryBean.zoneId
    // 要求：不小于0的整数
    public boolean validateQueryBeanZoneId() {
        if (null != queryBean) {
            if (null == queryBean.getZoneId()) {
                return true;
            } else if (queryBean.getZoneId() < 0L) {
                return false;
            }
        }
        return true;
    }

    // OutboundDivertTacticsLogAction.queryBean.sourceIp
    // 要求：有效的ip地址
    // The address before the "/" is checked; validateQueryBeanOutDivertIp checks the mask.
    public boolean validateQueryBeanDivertIp() {
        if (null == queryBean) {
            return true;
        }
        if (!AticUtil.isNullForVpn(queryBean.getSourceIp()) && !IPUtil.isIpv4(queryBean.getSourceIp().split("/")[0])
                && !IPUtil.isIpv6(queryBean.getSourceIp().split("/")[0])) {
            return false;
        }
        return true;
    }

    public boolean validateQueryBeanOutDivertIp() {
        if (null == queryBean || AticUtil.isNullForVpn(queryBean.getSourceIp())) {
            return true;
        }
        String ipStr = queryBean.getSourceIp();// ip格式是,ip地址/掩码
        if (ipStr.contains("/")) {
            String ipAddress = ipStr.split("/")[0];
            String maskInput = ipStr.split("/")[1];
            int maskInteger = 0;
            if (AticUtil.isNum(maskInput)) {
                maskInteger = Integer.parseInt(maskInput);
            } else {
                logger.error("ip format wrong:" + maskInput);
                return false;
            }
            if (IPUtil.isIpv4(ipAddress)) {
                if (maskInteger > 32 || maskInteger < 1) {
                    logger.error("ip format wrong, srcIpStr: " + ipStr + ":" + maskInteger);
                    return false;
                }
            } else if (IPUtil.isIpv6(ipAddress)) {
                if (maskInteger > 128 || maskInteger < 1) {
                    logger.error("ip format wrong, srcIpStr: " + ipStr + ":" + maskInteger);
                    return false;
                }
            } else {
                logger.error("ip format wrong, srcIpStr: " + ipStr + ":" + maskInteger);
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    // OutboundDivertTacticsLogAction.queryBean.startTime
    // 要求：有效的日期格式
    public boolean validateQueryBeanStartTime() {
        if (null == queryBean) {
            return true;
        }
        if (!AticUtil.isNullForVpn(queryBean.getStartTime())
                && !AticUtil.checkDateFormat("yyyy-MM-dd HH:mm:ss", queryBean.getStartTime())) {
            return false;
        }
        return true;
    }

    // OutboundDivertTacticsLogAction.queryBean.endTime
    // 要求：有效的日期格式
    public boolean validateQueryBeanEndTime() {
        if (null == queryBean) {
            return true;
        }
        if (!AticUtil.isNullForVpn(queryBean.getEndTime())
                && !AticUtil.checkDateFormat("yyyy-MM-dd HH:mm:ss", queryBean.getEndTime())) {
            return false;
        }
        return true;
    }

    // OutboundDivertTacticsLogAction.queryBean.zoneDesc
    // 要求：长度0~32,不能是null字符（任意大小写），[\w|\u4e00-\u9fa5|\-|!|@|#|$|\^|.|+|\}|\{]*
    public boolean validateQueryBeanZoneDesc() {
        if (null == queryBean) {
            return true;
        }
        if (null == queryBean.getZoneDesc() || "".equals(queryBean.getZoneDesc().trim())) {
            return true;
        } else if (queryBean.getZoneDesc().length() > 32) {
            return false;
        } else if (queryBean.getZoneDesc().trim().equalsIgnoreCase("null")) {
            return false;
        }
        final String nameRegex = "^(?!null$)[\\w|\u4e00-\u9fa5|\\-|!|@|#|$|\\^|.|+|\\}|\\{]*$";
        if (!queryBean.getZoneDesc().matches(nameRegex)) {
            return false;
        }
        return true;
    }

    // OutboundDivertTacticsLogAction.queryBean.deviceName
    // 要求：最大32长度，以字母、数字、下划线或中文开头，其后可含字母、数字、下划线、中文、中划线和点，不能是null字符（任意大小写）
    public boolean validateQueryBeanDeviceName() {
        if (null == queryBean) {
            return true;
        }
        if (AticUtil.isNullForVpn(queryBean.getDeviceName())) {
            return true;
        } else if (queryBean.getDeviceName().length() > 32) {
            return false;
        } else if (queryBean.getDeviceName().trim().equalsIgnoreCase("null")) {
            return false;
        }
        final String nameRegex = "^(?!null$)[a-zA-Z_0-9\u4e00-\u9fa5]{1}[\\w\\-\u4e00-\u9fa5\\.]*$";
        if (!queryBean.getDeviceName().matches(nameRegex)) {
            return false;
        }
        return true;
    }

    /**
     * Uses default field serialization for the action's state.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
    }

    /**
     * Restores the fields written by writeObject with default deserialization.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
    }
}
