/*
 * Turns a list of report sessions into exported output (PDF, Excel, HTML, Word/RTF, print or CSV)
 * written to a folder, to the servlet response or to a scheduled-task path. The public export
 * methods pick an inner AbstractExportable subclass by type string, or handle CSV themselves by
 * zipping the sessions through CsvZipExporter. Each exporter first builds a JasperPrint list: the
 * optional cover, the optional first page, then every template of every session, filled with a
 * running page offset. It then hands its output stream to exportMode. The sessions, the HTTP
 * response and excelPageNameList live on the outer instance and are shared by every exporter it
 * creates, with sheet names appended while the print list is built. The folder, restful and
 * download paths record their outcome in the system operation log.
 */
package com.security.ireport.engine.output;

import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.opensymphony.xwork2.ActionContext;
import com.security.ireport.engine.ProviderException;
import com.security.ireport.engine.ReportSession;
import com.security.ireport.engine.dataset.OrderInfo;
import com.security.ireport.engine.definition.ExtendAttribute;
import com.security.ireport.engine.definition.IRCover;
import com.security.ireport.engine.definition.IRFirstPage;
import com.security.ireport.engine.definition.IRTable;
import com.security.ireport.engine.definition.IReport;
import com.security.ireport.engine.output.export.Exportable;
import com.security.ireport.engine.output.export.impl.ExceExport;
import com.security.ireport.engine.output.export.impl.HtmlExport;
import com.security.ireport.engine.output.export.impl.PdfExport;
import com.security.ireport.engine.output.export.impl.PrintExport;
import com.security.ireport.engine.output.export.impl.WordExport;
import com.security.ireport.model.vo.DisplayCondObj;
import com.security.ireport.model.vo.SysOptLog;
import com.security.ireport.model.vo.TableObj;
import com.security.ireport.util.CsvZipExporter;
import com.security.ireport.util.FileUtils;
import com.security.ireport.util.IReportConfCheckUtil;
import com.security.ireport.util.IReportLogManager;
import com.security.ireport.util.IReportMgrUtil;
import com.security.ireport.util.IReportUtil;
import com.security.ireport.util.JasperReportsUtil;
import com.security.ireport.util.LocaleUtil;
import com.security.ireport.util.ProductFaceUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;
import net.sf.jasperreports.engine.util.JRLoader;

import org.apache.commons.lang3.StringUtils;

/**
 * Export reports
 */
@SuppressWarnings("unchecked")
public class ExportReport {
    public static final int SUB_REPORTNAME = 30;

    /**
     * Single static logger shared by all instances and by the inner exporters, which log through
     * it directly.
     */
    private static final transient Log LOG = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
    /**
     * Sheet names, appended in the order pages are added: one for the cover and one for the first
     * page when each fills, then one per session. The list is never cleared, so a second build on
     * the same instance appends after the first; inner exporters read it through getExcelNameList.
     */
    protected List<String> excelPageNameList = new ArrayList<String>();
    /**
     * Sessions to export. Index 0 supplies the cover, the first page and the default file name, so
     * those paths need at least one entry.
     */
    private List<ReportSession> reportSessionList = new ArrayList<ReportSession>();
    /**
     * Target of online downloads (export() and the CSV download branch). It stays null when the
     * one-argument constructor is used, so those paths need the three-argument constructor.
     */
    private HttpServletResponse response;

    /**
     * The request is only written to the info log; it is not kept.
     */
    public ExportReport(List<ReportSession> reportSessionList, HttpServletRequest request, HttpServletResponse response) {
        this.reportSessionList = reportSessionList;
        this.response = response;
        LOG.info(request);
    }

    /**
     * Leaves response null, which limits the instance to paths that write to a folder or a file.
     */
    public ExportReport(List<ReportSession> reportSessionList) {
        this.reportSessionList = reportSessionList;
    }

    /**
     * Public wrapper that returns getTableListForCommon's result unchanged.
     */
    public static TableObj getTabObjList(ReportSession reportSession, IRTable tableDef, long pgIndex, long pgSize) throws ProviderException {
        TableObj tableObj = null;
        tableObj = getTableListForCommon(reportSession, tableDef, pgIndex, pgSize);
        return tableObj;

    }

    /**
     * validate reports
     *
     * @return boolean
     */
    private boolean validateReports() {
        // Stops at the first invalid id; an empty session list passes. export and exportRest
        // refuse the whole batch when any id fails, while timeExport does not run this check.
        boolean bValid = true;
        int reportSize = reportSessionList.size();
        ReportSession reportSession = null;
        String reportId = null;
        for (int i = 0; i < reportSize; i++) {
            reportSession = reportSessionList.get(i);
            // Each session must carry an IReport with a non-null id, because the id is matched
            // directly and a null id throws NullPointerException from matches.
            reportId = reportSession.getIReport().getId();
            if (!isValidReportId(reportId)) {
                bValid = false;
                break;
            }
        }
        return bValid;
    }

    /**
     * validate report id
     *
     * @param reportId String
     * @return boolean
     */
    private static boolean isValidReportId(String reportId) {
        boolean bValid = false;
        // The id must start with an ASCII letter and continue only with characters from the class.
        // For example, "traffic.daily_1" passes, while "1report", "../x" or an id containing a
        // slash or a space fails.
        if (reportId.matches("^[a-zA-Z][a-zA-Z0-9-_.]*$")) {
            bValid = true;
        }
        return bValid;
    }

    /**
     * Export reports through the restful interface
     *
     * @param type       export type
     * @param exportName String
     * @param userName   String
     */
    public boolean exportRest(String type, String exportName, String userName, String path, String unitText) {
        // Only the "pdf" type is handled here; any other type returns true with nothing written,
        // because ret starts true.
        if (!validateReports()) {
            return false;
        }
        Exportable exportable = null;
        boolean ret = true;
        if (type.equalsIgnoreCase("pdf")) {
            exportable = new PdfExport(this, exportName);
            ret = exportable.exportRest(userName, path, unitText);
        }
        return ret;
    }

    /**
     * Export reports to the download path
     *
     * @param type             export type
     * @param templateName     String
     * @param downloadFilePath String
     */
    public boolean export(String type, String templateName, String downloadFilePath) {
        // A single invalid report id rejects the whole batch before anything is written.
        if (!validateReports()) {
            return false;
        }
        Exportable exportable = null;
        // ret starts true, so an unrecognised type reports success without writing a file.
        boolean ret = true;
        if (type.equalsIgnoreCase("pdf")) {
            exportable = new PdfExport(this, templateName);
            ret = exportable.exportx(downloadFilePath);
        } else if (type.equalsIgnoreCase("excel")) {
            exportable = new ExceExport(this, templateName);
            ret = exportable.exportx(downloadFilePath);
        } else if (type.equalsIgnoreCase("html")) {
            exportable = new HtmlExport(this, templateName);
            ret = exportable.exportx(downloadFilePath);
        } else if (type.equalsIgnoreCase("csv")) {
            // CSV does not go through an Exportable; dealCsvStream zips it under the template name
            // or the first report's title.
            ret = exportToCsv(templateName, downloadFilePath);
        } else if (type.equalsIgnoreCase("rtf")) {
            // "rtf" and "word" both use WordExport, but getExportSuffix still gives them different
            // suffixes: ".rtf" and ".doc".
            exportable = new WordExport(this, templateName);
            ret = exportable.exportx(downloadFilePath);
        } else if (type.equalsIgnoreCase("word")) {
            exportable = new WordExport(this, templateName);
            ret = exportable.exportx(downloadFilePath);
        } else if (type.equalsIgnoreCase("print")) {
            // "print" exists only on this path, not in timeExport, and its file still gets the
            // .pdf suffix.
            exportable = new PrintExport(this, templateName);
            ret = exportable.exportx(downloadFilePath);
        }
        return ret;
    }

    /**
     * Export reports for a timing task
     *
     * @param type     The timing task Export the type
     * @param filePath String
     * @param fileName String
     */
    public String timeExport(String type, String filePath, String fileName) {
        // Returns null on success and an error message on failure; report ids are not validated
        // here. The null template name plays no part, since the file name comes from the caller.
        String ret = null;
        Exportable exportable = null;
        if (type.equalsIgnoreCase("pdf")) {
            exportable = new PdfExport(this, null);
            ret = exportable.timeExport(filePath, fileName);
        } else if (type.equalsIgnoreCase("excel")) {
            exportable = new ExceExport(this, null);
            ret = exportable.timeExport(filePath, fileName);
        } else if (type.equalsIgnoreCase("html")) {
            exportable = new HtmlExport(this, null);
            ret = exportable.timeExport(filePath, fileName);
        } else if (type.equalsIgnoreCase("csv")) {
            ret = timeExportToCsv(filePath, fileName);
        } else if (type.equalsIgnoreCase("rtf")) {
            exportable = new WordExport(this, null);
            ret = exportable.timeExport(filePath, fileName);
        } else if (type.equalsIgnoreCase("word")) {
            exportable = new WordExport(this, null);
            ret = exportable.timeExport(filePath, fileName);
        }
        // An unknown type, including "print", leaves ret null, which is the same value a
        // successful export returns.
        return ret;
    }

    /**
     * @param templateName     String
     * @param downloadFilePath String
     * @return boolean
     */
    private boolean exportToCsv(String templateName, String downloadFilePath) {
        // Download-folder CSV, named after the template or the report title rather than a task
        // file name.
        return exportToCsvStream(templateName, true, downloadFilePath, "", false);
    }

    /**
     * @param filePath String
     * @param fileName String
     * @return String
     */
    private String timeExportToCsv(String filePath, String fileName) {
        // null means success, matching the convention of Exportable.timeExport used by the other
        // types.
        String ret = null;
        // The empty template name is ignored because usedTemplate is false; the name comes from
        // fileName instead.
        if (!exportToCsvStream("", false, filePath, fileName, true)) {
            ret = "Export to csv file failed!";
        }
        return ret;
    }

    /**
     * Enter the report name, also set the path
     * Call the method export the report by path
     *
     * @param templateName    File name
     * @param usedTemplate    The exportX Do not use template or getName()
     * @param filePath        Export path
     * @param fileName        Name + date
     * @param isTimeExport    Are time task to perform tasks, true is the time task, false export
     * @return boolean
     */
    private boolean exportToCsvStream(String templateName, boolean usedTemplate, String filePath, String fileName, boolean isTimeExport) {
        // For the file to name
        String exportName = "";
        // usedTemplate chooses between caller naming (template or title) and scheduled-task naming
        // taken from fileName.
        if (usedTemplate) {
            // Call export, template is not empty, use the template name
            if (null != templateName && !templateName.equals("")) {
                exportName = templateName;
            }
            // Template null, the use of report name
            else {
                // The title is resolved for the current user's locale, with the first report's id
                // passed along; an empty session list fails here with IndexOutOfBoundsException.
                IReport report = reportSessionList.get(0).getIReport();
                exportName = IReportUtil.getProperty(report.getIRDefine().getTitle(),
                        report.getId(), LocaleUtil.getCurrentUserLocale());
            }
        }
        // Calling method for a timing task, you can use the file name (module name), this parameter file name cut off the back of the ".csv"
        else {
            // Keeps everything before the first ".csv", so "weekly.csv" gives "weekly". A fileName
            // without ".csv" makes indexOf return -1, and substring then throws
            // StringIndexOutOfBoundsException, which this class does not catch.
            exportName = fileName.substring(0, fileName.indexOf(".csv"));
        }
        return dealCsvStream(filePath, exportName, isTimeExport);
    }


    /**
     * @param filePath String
     * @param exportName String
     * @param isTimeExport boolean
     * @return boolean
     */
    private boolean dealCsvStream(String filePath, String exportName, boolean isTimeExport) {
        // Second-resolution timestamp, used only in the online download name; the folder branch
        // takes its time text from the path instead.
        String tmpTime = new SimpleDateFormat("yyyyMMdd_HH_mm_ss").format(new Date());
        //For the assembly of operation object
        String optTarget = "";
        //Get the current user name
        String userName = ProductFaceUtil.getInstance().getUserName();
        //Set the log level
        int level = 3;
        // Opened in exactly one of the branches below and closed in finally whatever happens.
        OutputStream outputStream = null;
        try {
            //The call time the task ，Stream download file,  set file path
            if (!IReportConfCheckUtil.isStringEmpty(filePath)) {
                if (isTimeExport) {
                    // Scheduled tasks concatenate without a separator, so filePath must already
                    // end with one: "/out/" plus "weekly" gives "/out/weekly_csv.zip". optTarget
                    // stays empty on this branch, so the success record carries an empty target.
                    outputStream = new FileOutputStream(filePath + exportName + "_csv.zip");
                } else {
                    // The last path segment serves as the time text. For example, filePath
                    // "/exports/abc" gives time "abc" and optTarget "Name(abc).csv", while the zip
                    // itself is named "Name(abc)_csv.zip".
                    int index = filePath.lastIndexOf(File.separator);
                    String time = filePath.substring(index + 1);
                    optTarget = exportName + "(" + time + ")" + ".csv";
                    //if the filePath is not exit, create one ！
                    File tempDir = new File(filePath);
                    // Fails only when the folder is missing and cannot be created; mkdirs also
                    // builds missing parent folders. This failure record carries an empty user
                    // name, whereas the exception handlers pass userName.
                    if (!tempDir.exists() && !tempDir.mkdirs()) {
                        LOG.error("Export to csvfailed.");
                        printThisSysLog(optTarget, "", level);
                        return false;
                    }
                    //create target file
                    File newFile = new File(filePath + File.separator + exportName + "(" + time + ")_csv.zip");
                    // Rejects a name that, once made canonical, does not sit directly in filePath,
                    // such as an exportName containing a separator or "..".
                    if (!isInsideFolder(filePath, newFile)) {
                        LOG.error("Export to csv failed, invalid file name.");
                        printThisSysLog(optTarget, "", level);
                        return false;
                    }
                    // An existing zip with the same name is reused, and the FileOutputStream below
                    // truncates it.
                    if (!newFile.exists()) {
                        boolean isCreate = newFile.createNewFile();
                        if (!isCreate) {
                            LOG.error(exportName + "(" + time + ")" + "_csv.zip createNewFile() failed !");
                            printThisSysLog(exportName + "(" + time + ")" + "_csv.zip", "", level);
                            return false;
                        }
                    }
                    outputStream = new FileOutputStream(newFile);
                }
            } else {
                //Online download mode , download name plus date
                String downloadName = exportName + "(" + tmpTime + ")";
                // Headers are set before the response stream is fetched, because they cannot
                // change once body bytes have been sent.
                this.initDownloadHeader("application/zip", downloadName, ".zip", false);
                // Needs the response passed to the three-argument constructor.
                outputStream = response.getOutputStream();
            }
            //Get the.zip file stream
            new CsvZipExporter(outputStream, this.reportSessionList);
        } catch (UnsupportedEncodingException e) {
            // UnsupportedEncodingException can come from the GBK conversion in initDownloadHeader;
            // it is handled before the broader IOException.
            LOG.error("dealCsvStream export dealCsvStream UnsupportedEncodingException");
            printThisSysLog(optTarget, userName, level);
            return false;
        } catch (IOException e) {
            LOG.error("dealCsvStream export dealCsvStream IOException");
            printThisSysLog(optTarget, userName, level);
            return false;
        } catch (ProviderException e) {
            LOG.error("dealCsvStream export dealCsvStream ProviderException");
            printThisSysLog(optTarget, userName, level);
            return false;
        } catch (RuntimeException e) {
            LOG.error("dealCsvStream export dealCsvStream RuntimeException");
            printThisSysLog(optTarget, userName, level);
            return false;
        } finally {
            // In download mode, closing here also ends the HTTP body.
            if (null != outputStream) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    LOG.error("close outputStream IOException");
                }
            }
        }
        // Operating the log writes
        IReportLogManager.getInstance().printSysLog(new SysOptLog("report.manager",
                "export.report", optTarget, 0, "export.report.success", userName, level));
        return true;
    }

    /**
     * Check that the file lies directly in the given folder
     *
     * @param folder String
     * @param file File
     * @return boolean
     * @throws IOException exception
     */
    private static boolean isInsideFolder(String folder, File file) throws IOException {
        // Both sides are made canonical, which resolves "..", and compared by parent. With folder
        // "/out", "/out/a.pdf" passes; "/out/../a.pdf" resolves to "/a.pdf" and "/out/sub/a.pdf"
        // has parent "/out/sub", so both fail. IOException from canonicalisation goes to the
        // caller's IOException handler.
        File base = new File(folder + File.separator).getCanonicalFile();
        File parent = file.getCanonicalFile().getParentFile();
        return base.equals(parent);
    }

    /**
     * @param optTarget String
     * @param name String
     * @param level int
     */
    private void printThisSysLog(String optTarget, String name, int level){
        // Write operating logs, the results of export failure
        IReportLogManager.getInstance().printSysLog(new SysOptLog("report.manager", "export.report",
                optTarget, 1, "export.report.fail", name, level));
    }

    /**
     * @param contentType String
     * @param report String
     * @param suffix String
     * @param isPrint boolean
     * @throws UnsupportedEncodingException exception
     */
    private void initDownloadHeader(String contentType, String report, String suffix, boolean isPrint) throws UnsupportedEncodingException {
        // UTF-8 is set for the response body, while the file name below is encoded separately as
        // GBK bytes.
        response.setCharacterEncoding("UTF-8");
        response.setContentType(contentType);
        String name = "";
        // Characters from the class, among them / : * ? " < > |, become '-', so "a/b:c" becomes
        // "a-b-c".
        report = report.replaceAll("[/\\:*?\"<>|]", "-");
        // The GBK bytes are re-read as ISO-8859-1, so each byte maps to one char and reaches the
        // header unchanged; non-ASCII titles therefore travel as raw GBK bytes.
        report = new String(report.getBytes("gbk"), "iso-8859-1");
        // replace the blanks in the report name
        report = IReportMgrUtil.replaceAllBlank(report);
        name = report;
        String reportName = name;
        // Print exports get no Content-Disposition. Otherwise "Name(t)" with suffix ".pdf" yields
        // "attachment; filename=Name(t).pdf", unquoted.
        if (!isPrint) {
            response.setHeader("Content-Disposition", "attachment; filename=" + reportName + suffix);
        }
    }

    private static TableObj getTableListForCommon(ReportSession reportSession, IRTable tableDef, long pgIndex, long pgSize) {
        TableObj tableObj = null;
        IReport report = reportSession.getIReport();
        // A hidden table returns an empty TableObj without querying any data.
        if (tableDef.isShow()) {
            // Sort settings are looked up by table id; a table without an entry passes null on to
            // getTableData.
            OrderInfo orderInfoMap = reportSession.getOrderInfoMap().get(tableDef.getId());
            tableObj = reportSession.getTableData(tableDef, pgIndex, pgSize, orderInfoMap, true);
            // the table id is prefixed with the English plugin name
            String tableName = IReportMgrUtil.getPluginNameFromProperty(report.getId(), Locale.ENGLISH) + "_" + tableObj.getId();
            // For example, English plugin name "Alarm" and table id "t1" give "Alarm_t1",
            // replacing the id on the returned object.
            tableObj.setId(tableName);
        } else {
            tableObj = new TableObj();
        }
        return tableObj;
    }

    /**
     * Fill data to jasper template
     *
     * @param jasperPrintList List
     * @param ifPaginate      boolean
     * @param exportType      String
     * @return boolean
     */
    private boolean getJasperPrintList4Restful(List<JasperPrint> jasperPrintList, boolean ifPaginate, String exportType) {
        // ret starts true and only the ProviderException handler clears it; the early returns
        // inside the loop give false directly.
        boolean ret = true;
        try {
            //If cover, then add cover jasper
            IRCover cover = reportSessionList.get(0).getIReport().getCover();
            if (cover.isShowCover()) {
                JasperPrint temp = this.getReportCover(cover, reportSessionList.get(0).getLocale());
                if (temp != null) {
                    jasperPrintList.add(temp);
                }
            }
            // if first page ,then add first jasper
            IRFirstPage firstPage = reportSessionList.get(0).getIReport().getFirstPage();
            if (firstPage.isShowFirstPage()) {
                JasperPrint temp = this.getReportFirstPage(firstPage, reportSessionList.get(0).getLocale());
                if (temp != null) {
                    jasperPrintList.add(temp);
                }
            }
            // Running count of report pages filled so far. It starts after the cover and first
            // page, so their pages are not counted.
            int prevTotalPageSize = 0;
            for (ReportSession reportSession : reportSessionList) {
                //add report jasper
                JasperReport[] jasperReports = SigExportOutput.getJasperReportObjectArray(reportSession);
                // A session with no templates aborts the whole build and returns before
                // doHandleJasper runs, leaving whatever was already appended in the list.
                if (jasperReports.length == 0) {
                    return false;
                }
                JasperPrint jasperPrint = null;
                // The map is built once per session and shared by all of its templates; only
                // prevTotalPageSize is refreshed for each template.
                Map<String, Object> paraMap = SigExportOutput.prepareJasperData(reportSession, ifPaginate, exportType, prevTotalPageSize);
                // The export type is also placed under this key, where the templates can read it.
                paraMap.put("_IREPORT_SEC_KEY_", exportType);
                // Drop internal conditions from the condition data set
                this.removeUnuseless(paraMap);
                for (JasperReport tempJasperReport : jasperReports) {
                    // Page offset example: if a session's two templates fill 3 and 2 pages, the
                    // next session's first template sees prevTotalPageSize 5.
                    paraMap.put("prevTotalPageSize", prevTotalPageSize);
                    jasperPrint = SigExportOutput.fillJasperReport(reportSession, tempJasperReport, paraMap, ifPaginate, exportType, prevTotalPageSize);
                    // A null fill aborts the whole build at this point.
                    if (null == jasperPrint) {
                        return false;
                    }
                    prevTotalPageSize += jasperPrint.getPages().size();
                    // add jasper
                    jasperPrintList.add(jasperPrint);
                }

                // add the page name to excelPageNameList
                if (null != paraMap.get("reportMainTitle") && !((String) paraMap.get("reportMainTitle")).isEmpty()) {
                    // One sheet name is recorded per session even when it has several templates:
                    // the main title if non-empty, else the title, else the report id.
                    this.excelPageNameList.add((String) paraMap.get("reportMainTitle"));
                } else if (null != paraMap.get("reportTitle") && !((String) paraMap.get("reportTitle")).isEmpty()) {
                    this.excelPageNameList.add((String) paraMap.get("reportTitle"));
                } else {
                    this.excelPageNameList.add(reportSession.getIReport().getId());
                }
            }
        } catch (ProviderException e) {
            LOG.error("Get JasperPrint list failed");
            // The partial list still goes through doHandleJasper below before false is returned.
            ret = false;
        }
        // Type-specific post-processing of the finished list; both the normal path and the
        // ProviderException path reach it.
        JasperReportsUtil.doHandleJasper(exportType, jasperPrintList);
        return ret;
    }

    /**
     * Remove the internal conditions (current user id, by interface) from the condition data set
     *
     * @param paraMap Map<String, Object>
     */
    private void removeUnuseless(Map<String, Object> paraMap) {
        try {
            // A condDataset value that is not a JRBeanCollectionDataSource raises
            // ClassCastException, which the handler below only logs, leaving the map unchanged.
            JRBeanCollectionDataSource tmp = (JRBeanCollectionDataSource) paraMap.get("condDataset");
            if (null == tmp) {
                return;
            }
            if (null == tmp.getData()) {
                return;
            }
            // A new list is built, so the original data source itself is not modified.
            List<DisplayCondObj> ret = new ArrayList<DisplayCondObj>();
            for (Object obj : tmp.getData()) {
                if (null == obj) {
                    continue;
                }
                DisplayCondObj condObj = (DisplayCondObj) obj;
                if (null == condObj.getKey()) {
                    continue;
                }
                // Keys are trimmed before comparison, so " byInterface " is dropped as well; the
                // comparison is case-sensitive.
                if (condObj.getKey().trim().equals("currentLogUserId")) {
                    continue;
                }
                if (condObj.getKey().trim().equals("byInterface")) {
                    continue;
                }
                ret.add(condObj);
            }
            // The map is rewritten only when something remains. If every entry was filtered out,
            // the original data source, internal conditions included, stays in the map.
            if (ret.size() > 0) {
                JRBeanCollectionDataSource temp = new JRBeanCollectionDataSource(ret);
                paraMap.put("condDataset", temp);
            }
        } catch (Exception e) {
            LOG.error(e.getMessage());
        }
    }

    /**
     * Fill data to jasper template
     *
     * @param jasperPrintList List
     * @param ifPaginate      boolean
     * @param exportType      String
     * @return boolean
     */
    private boolean getJasperPrintList(List<JasperPrint> jasperPrintList, boolean ifPaginate, String exportType) {
        // Same steps as getJasperPrintList4Restful, except that internal conditions in condDataset
        // are kept; export() and timeExport() use this builder.
        boolean ret = true;
        try {
            //If cover, then add cover jasper
            IRCover cover = reportSessionList.get(0).getIReport().getCover();
            if (cover.isShowCover()) {
                JasperPrint temp = this.getReportCover(cover, reportSessionList.get(0).getLocale());
                if (temp != null) {
                    jasperPrintList.add(temp);
                }
            }
            // if first page ,then add first jasper
            IRFirstPage firstPage = reportSessionList.get(0).getIReport().getFirstPage();
            if (firstPage.isShowFirstPage()) {
                JasperPrint temp = this.getReportFirstPage(firstPage, reportSessionList.get(0).getLocale());
                if (temp != null) {
                    jasperPrintList.add(temp);
                }
            }
            int prevTotalPageSize = 0;
            for (ReportSession reportSession : reportSessionList) {
                //add report jasper
                JasperReport[] jasperReports = SigExportOutput.getJasperReportObjectArray(reportSession);
                if (jasperReports.length == 0) {
                    return false;
                }
                JasperPrint jasperPrint = null;
                Map<String, Object> paraMap = SigExportOutput.prepareJasperData(reportSession, ifPaginate, exportType, prevTotalPageSize);
                // No removeUnuseless call follows here, so currentLogUserId and byInterface
                // entries reach the templates.
                paraMap.put("_IREPORT_SEC_KEY_", exportType);
                for (JasperReport tempJasperReport : jasperReports) {
                    paraMap.put("prevTotalPageSize", prevTotalPageSize);
                    jasperPrint = SigExportOutput.fillJasperReport(reportSession, tempJasperReport, paraMap, ifPaginate, exportType, prevTotalPageSize);
                    if (null == jasperPrint) {
                        return false;
                    }
                    prevTotalPageSize += jasperPrint.getPages().size();
                    // add jasper
                    jasperPrintList.add(jasperPrint);
                }

                // add the page name to excelPageNameList
                if (null != paraMap.get("reportMainTitle") && !((String) paraMap.get("reportMainTitle")).isEmpty()) {
                    // Sheet name per session: the main title, then the title, then the report id.
                    this.excelPageNameList.add((String) paraMap.get("reportMainTitle"));
                } else if (null != paraMap.get("reportTitle") && !((String) paraMap.get("reportTitle")).isEmpty()) {
                    this.excelPageNameList.add((String) paraMap.get("reportTitle"));
                } else {
                    this.excelPageNameList.add(reportSession.getIReport().getId());
                }
            }
        } catch (ProviderException e) {
            LOG.error("Get JasperPrint list failed");
            // As in the restful builder, the partial list is still post-processed below.
            ret = false;
        }
        JasperReportsUtil.doHandleJasper(exportType, jasperPrintList);
        return ret;
    }

    /**
     * Generate the first page report
     *
     * @param reportFirstPage IRFirstPage
     * @param locale          Locale
     * @return JasperPrint
     */
    private JasperPrint getReportFirstPage(IRFirstPage reportFirstPage, Locale locale) {
        JasperPrint result = null;
        // The template folder path is used as a prefix with no separator added, so it must already
        // end with one.
        String firstPagePath = IReportUtil.getJasperTemplatePath();
        if (null == reportFirstPage.getFirstPageUrl() || reportFirstPage.getFirstPageUrl().isEmpty()) {
            // Default template when the first page names none of its own.
            firstPagePath += "firstPageTemp1.jasper";
        } else {
            firstPagePath += reportFirstPage.getFirstPageUrl();
        }
        try {
            // The compiled .jasper file is loaded from disk on every call.
            JasperReport firstPage = (JasperReport) JRLoader.loadObjectFromFile(firstPagePath);
            Map<String, Object> paraMap = new HashMap<String, Object>();
            paraMap.put("title", reportFirstPage.getTitle());
            paraMap.put("authorName", reportFirstPage.getAuthorName());
            paraMap.put("collectionName", reportFirstPage.getCollectionName());
            paraMap.put("createTime", reportFirstPage.getCreateTime());
            paraMap.put("dataTime", reportFirstPage.getDataTime());
            paraMap.put("reportDesc", reportFirstPage.getReportDesc());
            paraMap.put("reportType", reportFirstPage.getReportType());
            paraMap.put("reportVersion", reportFirstPage.getReportVersion());

            // The logo path is resolved against the template folder in the same way as the
            // template.
            paraMap.put("logImageUrl", IReportUtil.getJasperTemplatePath() + reportFirstPage.getLogImageUrl());

            if (null != reportFirstPage.getExtendsAttributeList()) {
                // Extend attributes are added after the fixed fields, so one named "title"
                // replaces the first-page title. The label keys put afterwards override any extend
                // attribute with the same name.
                for (ExtendAttribute tempExtendAttribute : reportFirstPage.getExtendsAttributeList()) {
                    paraMap.put(tempExtendAttribute.getName(), tempExtendAttribute.getValue());
                }
            }
            //i18n
            paraMap.put("firstpage.reportName", LocaleUtil.getProperty("firstpage.reportName", locale));
            paraMap.put("firstpage.authorName", LocaleUtil.getProperty("firstpage.authorName", locale));
            paraMap.put("firstpage.collectionName", LocaleUtil.getProperty("firstpage.collectionName", locale));
            paraMap.put("firstpage.createTime", LocaleUtil.getProperty("firstpage.createTime", locale));
            paraMap.put("firstpage.dataTime", LocaleUtil.getProperty("firstpage.dataTime", locale));
            paraMap.put("firstpage.reportType", LocaleUtil.getProperty("firstpage.reportType", locale));
            paraMap.put("firstpage.versionNum", LocaleUtil.getProperty("firstpage.versionNum", locale));

            // JREmptyDataSource with no arguments offers one empty record, so the template is
            // filled from parameters alone.
            result = JasperFillManager.fillReport(firstPage, paraMap, new JREmptyDataSource());
            // The sheet name is added only after a successful fill, so a failed first page
            // contributes neither a print nor a name. An empty title uses a localized default.
            if (null == reportFirstPage.getTitle() || reportFirstPage.getTitle().isEmpty()) {
                this.excelPageNameList.add(LocaleUtil.getLocaleText(locale, "ireport.export.excel.coverFirstPage"));
            } else {
                this.excelPageNameList.add(reportFirstPage.getTitle());
            }
        } catch (JRException e) {
            // Failures are logged and null is returned; callers then skip the first page.
            LOG.error("get jasper failed JRException");
        } catch (RuntimeException e) {
            LOG.error("get jasper failed RuntimeException");
        }
        return result;
    }

    /**
     * Generate cover report
     *
     * @param cover  IRCover
     * @param locale Locale
     * @return JasperPrint
     */
    private JasperPrint getReportCover(IRCover cover, Locale locale) {
        JasperPrint result = null;
        // The cover always uses the fixed coverTemp1.jasper template; only the image path comes
        // from the cover definition.
        String filePath = IReportUtil.getJasperTemplatePath() + "coverTemp1.jasper";
        String imagePath = IReportUtil.getJasperTemplatePath() + cover.getCoverImagePath();
        try {
            JasperReport reportObj = (JasperReport) JRLoader.loadObjectFromFile(filePath);
            Map<String, Object> paraMap = new HashMap<String, Object>();
            paraMap.put("coverMainTitle", cover.getCoverMainTitle());
            paraMap.put("coverTitle", cover.getCoverTitle());
            paraMap.put("coverReportCycle", cover.getCoverReportCycle());
            paraMap.put("coverReportTime", cover.getCoverReportTime());
            paraMap.put("coverImagePath", imagePath);
            // Filled from parameters alone over a single empty record, as with the first page.
            result = JasperFillManager.fillReport(reportObj, paraMap, new JREmptyDataSource());

            // if the main title is empty, then put the coverTitle or "cover"
            if (null != cover.getCoverMainTitle() && !cover.getCoverMainTitle().trim().isEmpty()) {
                this.excelPageNameList.add(cover.getCoverMainTitle());
            } else if (null != cover.getCoverTitle() && !cover.getCoverTitle().trim().isEmpty()) {
                this.excelPageNameList.add(cover.getCoverTitle());
            } else {
                this.excelPageNameList.add(LocaleUtil.getLocaleText(locale, "ireport.export.excel.coverName"));
            }
        } catch (JRException e) {
            // Only JRException is caught here. A RuntimeException leaves this method, and the list
            // builders, which catch only ProviderException, pass it on too.
            LOG.error("get jasper failed");
        }
        return result;
    }

    /**
     * AbstractExportable
     *
     */
    public abstract class AbstractExportable implements Exportable {
        /**
         * Caller-chosen base file name; null or empty means the first report's localized title is
         * used. timeExport ignores it.
         */
        protected String templateName;
        /**
         * Filled by the list builders; each exporter instance starts with its own empty list.
         */
        protected List<JasperPrint> printList;
        /**
         * Set by each export path just before exportMode and closed in that path's finally block.
         */
        protected OutputStream outputStream;

        /**
         * @param paramTemplateName String
         */
        public AbstractExportable(String paramTemplateName) {
            // As an inner class, each instance reads reportSessionList, response and
            // excelPageNameList from its enclosing ExportReport.
            this.templateName = paramTemplateName;
            this.printList = new ArrayList<JasperPrint>();
        }

        /**
         * get excel sheet names list
         * @return List
         */
        public List<String> getExcelNameList() {
            // Returns the outer list itself, not a copy, so names added later are visible to the
            // holder.
            return ExportReport.this.excelPageNameList;
        }

        @Override
        public void setOutputStream(OutputStream outputStream) {
            this.outputStream = outputStream;
        }

        @Override
        public OutputStream getOutputStream() {
            return this.outputStream;
        }

        @Override
        public List<JasperPrint> getPrintList() {
            return printList;
        }

        /**
         * Restful export: builds the print list with internal conditions removed, then writes one
         * file into path named exportName_unitText(timestamp).type, returning true only when that
         * file was written.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override
        public boolean exportRest(String userName, String path, String unitText) {
            //Export files to name
            String exportName = "";
            // Determine the external interface is set to export files by default the name parameters
            if (null != templateName && !templateName.equals("")) {
                exportName = templateName;
                LOG.info("exportName : " + exportName);
            }
            // External interface does not set the default name parameter, you need to manually generate the file name
            else {
                // Take the first report name is used as a benchmark
                IReport report = reportSessionList.get(0).getIReport();
                exportName = IReportUtil.getProperty(report.getIRDefine().getTitle(),
                        report.getId(), LocaleUtil.getCurrentUserLocale());
                LOG.info("exportName is null gentrate name : " + exportName);
            }
            // Millisecond timestamp, so two exports within the same second still get distinct
            // names. For example, exportName "Traffic", unitText "MB" and type "pdf" give
            // "Traffic_MB(<17 digits>).pdf".
            String tmpTime = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
            //Write the operation log required parameters
            String optTarget = exportName + "_" + unitText + "(" + tmpTime + ")." + getType();
            //Set the log level
            int level = 3;
            // The print list is built before any file is created, so a fill failure leaves no
            // empty file behind.
            if (!getJasperPrintList4Restful(this.printList, isIgnorePag(), getType())) {
                LOG.error("Export to " + getType() + "failed.");
                printThisSysLog(optTarget, userName, level);
                return false;
            }
            FileOutputStream fos = null;
            BufferedOutputStream bos = null;
            try {
                File newFile = new File(path + File.separator + optTarget);
                // unitText and exportName are both part of the file name, so a separator or ".."
                // in either makes this check fail.
                if (!isInsideFolder(path, newFile)) {
                    LOG.error("Export to " + getType() + "failed, invalid file name.");
                    printThisSysLog(optTarget, userName, level);
                    return false;
                }
                //if the file is not exit, create one ！
                if (!newFile.exists()) {
                    // A failed createNewFile is only logged here; the FileOutputStream below still
                    // tries to open the file.
                    boolean isCreate = newFile.createNewFile();
                    if (!isCreate) {
                        LOG.error("newFile.createNewFile() failed !");
                    }
                }
                fos = new FileOutputStream(newFile);
                bos = new BufferedOutputStream(fos);
                // Output goes through the buffer; exportMode writes to whatever getOutputStream
                // returns.
                this.setOutputStream(bos);
                exportMode();
            } catch (FileNotFoundException e) {
                LOG.error("Export to " + getType() + "failed JRException.");
                printThisSysLog(optTarget, userName, level);
                return false;
            } catch (IOException e) {
                LOG.error("Export to " + getType() + "failed JRException.");
                printThisSysLog(optTarget, userName, level);
                return false;
            } catch (ProviderException e) {
                LOG.error("Export to " + getType() + "failed JRException.");
                printThisSysLog(optTarget, userName, level);
                return false;
            } catch (RuntimeException e) {
                LOG.error("Export to " + getType() + "failed JRException.");
                printThisSysLog(optTarget, userName, level);
                return false;
            } catch (Exception e) {
                // This last handler returns false without writing a failure log record.
                LOG.error("Export to " + getType() + "failed JRException.");
                return false;
            } finally {
                try {
                    // getOutputStream returns bos, so bos and then fos are closed more than once.
                    // Each close sits in its own try, so one failure does not skip the others.
                    if (null != getOutputStream()) {
                        this.getOutputStream().close();
                    }
                } catch (Exception e) {
                    LOG.error("Close out put stream failed.");
                }
                try {
                    if (null != bos) {
                        bos.close();
                    }
                } catch (Exception e) {
                    LOG.error("Close out put stream failed.");
                }
                try {
                    if (null != fos) {
                        fos.close();
                    }
                } catch (Exception e) {
                    LOG.error("Close out put stream failed.");
                }
            }
            // Operating the log writes
            IReportLogManager.getInstance().printSysLog(new SysOptLog("report.manager",
                    "export.report", optTarget, 0, "export.report.success", userName, level));
            return true;
        }

        /**
         * Folder export: the last segment of path doubles as the time text in the file name. The
         * folder is created if missing, and the print list is built with internal conditions
         * removed before exportResult writes the file.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override
        public boolean exportx(String path) {
            //Export files to name
            String exportName = "";
            // Determine the external interface is set to export file name, if set then is the default name
            if (StringUtils.isNotEmpty(templateName)) {
                exportName = templateName;
                LOG.info("exportName : " + exportName);
            }
            // External interface time does not set the default name, you need to manually generate the file name
            else {
                // The use of export first report node name
                IReport report = reportSessionList.get(0).getIReport();
                exportName = IReportUtil.getProperty(report.getIRDefine().getTitle(),
                        report.getId(), LocaleUtil.getCurrentUserLocale());
                LOG.info("exportName is null gentrate name : " + exportName);
            }
            // For example, path "/exports/abc" with exportName "Sales" and type "pdf" gives
            // optTarget "Sales(abc).pdf".
            int index = path.lastIndexOf(File.separator);
            String tmpTime = path.substring(index + 1);
            //Write the operation log required parameters
            String optTarget = exportName + "(" + tmpTime + ")" + getExportSuffix();
            int level = 3;
            //if the filePath is not exit, create one ！
            File tempDir = new File(path);
            // The folder is created before the print list is built, so a fill failure can leave an
            // empty folder behind.
            if (!tempDir.exists() && !tempDir.mkdirs()) {
                LOG.error("Export to " + getType() + "failed.");
                printThisSysLog(optTarget, "", level);
                return false;
            }
            //add report jasper to jasper list
            if (!getJasperPrintList4Restful(this.printList, isIgnorePag(), getType())) {
                LOG.error("Export to " + getType() + "failed.");
                printThisSysLog(optTarget, "", level);
                return false;
            }
            // The file is opened only once the print list is complete.
            return exportResult(path, optTarget, level);
        }

        /**
         * @param path String
         * @param optTarget String
         * @param level int
         * @return boolean
         */
        private boolean exportResult(String path, String optTarget, int level) {
            // Unlike exportRest, a failed createNewFile aborts with false here.
            FileOutputStream fos = null;
            BufferedOutputStream bos = null;
            try {
                //create target file
                File newFile = new File(path + File.separator + optTarget);
                if (!isInsideFolder(path, newFile)) {
                    LOG.error("Export to " + getType() + "failed, invalid file name.");
                    printThisSysLog(optTarget, "", level);
                    return false;
                }
                if (!newFile.exists()) {
                    boolean isCreate = newFile.createNewFile();
                    if (!isCreate) {
                        LOG.error("newFile.createNewFile() failed !");
                        printThisSysLog(optTarget, "", level);
                        return false;
                    }
                }
                fos = new FileOutputStream(newFile);
                bos = new BufferedOutputStream(fos);
                this.setOutputStream(bos);
                exportMode();
            } catch (FileNotFoundException e) {
                LOG.error("Export to " + getType() + "failed JRException.");
                printThisSysLog(optTarget, "", level);
                return false;
            } catch (IOException e) {
                LOG.error("Export to " + getType() + "failed JRException.");
                printThisSysLog(optTarget, "", level);
                return false;
            } catch (ProviderException e) {
                // ProviderException returns false without a failure log record. A RuntimeException
                // is not caught and leaves the method once the streams are closed.
                LOG.error("Export to " + getType() + "failed JRException.");
                return false;
            } finally {
                //close the stream
                FileUtils.closeQuietly(getOutputStream());
                // getOutputStream returns bos here, so bos is closed twice before fos;
                // closeQuietly is used so that no close error escapes.
                FileUtils.closeQuietly(bos);
                FileUtils.closeQuietly(fos);
            }
            // Operating the log writes
            //get current user name
            String currentUserName = getCurrentUserName();
            // The user name comes from the Struts action context or the HTTP session, not from
            // ProductFaceUtil as in the download paths.
            IReportLogManager.getInstance().printSysLog(new SysOptLog("report.manager",
                    "export.report", optTarget, 0, "export.report.success", currentUserName, level));
            return true;
        }

        /**
         * Online download: fills the print list with internal conditions kept, sets download
         * headers on the response and streams the result. It needs the response passed to the
         * three-argument constructor.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override
        public boolean export() {
            //Export files to name
            String exportName = "";
            // Determine the external interface is set to export files by default the name parameters
            if (null != templateName && !templateName.equals("")) {
                exportName = templateName;
            }
            // External interface does not set the default name parameter, you need to manually generate the file name
            else {
                // The use of export first report node name
                IReport report = reportSessionList.get(0).getIReport();
                exportName = IReportUtil.getProperty(report.getIRDefine().getTitle(), report.getId(), LocaleUtil.getCurrentUserLocale());
            }
            // Second-resolution timestamp in the form yyyyMMdd_HH_mm_ss, used in both the download
            // name and the log target.
            String tmpTime = new SimpleDateFormat("yyyyMMdd_HH_mm_ss").format(new Date());
            //When using the date, will use parameters to connect to a string name
            String optTarget = exportName + "(" + tmpTime + ")." + getType();
            //Get the current user name
            String userName = ProductFaceUtil.getInstance().getUserName();
            //Set the log level
            int level = 3;
            // Fails before any header is set, so a failed fill leaves the response untouched by
            // this method.
            if (!getJasperPrintList(this.printList, isIgnorePag(), getType())) {
                LOG.error("Export to " + getType() + "failed.");
                printThisSysLog(optTarget, userName, level);
                return false;
            }
            try {

                // Headers go out before getOutputStream and exportMode, because they cannot change
                // once body bytes are sent. The download name is exportName(time) plus the suffix,
                // for example "Sales(t).xls" for excel, while the log target ends in "." plus the
                // type, such as ".excel".
                initDownloadHeader(getExportSuffixType(), exportName + "(" + tmpTime + ")", getExportSuffix(), isPrint());
                this.setOutputStream(response.getOutputStream());
                // exportMode writes straight into the servlet output stream, so the response is
                // committed from here on.
                exportMode();

            } catch (UnsupportedEncodingException e) {
                LOG.error("Export to " + getType() + "failed JRException.");
                printThisSysLog(optTarget, userName, level);
                return false;
            } catch (IOException e) {
                LOG.error("Export to " + getType() + "failed JRException.");
                printThisSysLog(optTarget, userName, level);
                return false;
            } catch (ProviderException e) {
                LOG.error("Export to " + getType() + "failed JRException.");
                printThisSysLog(optTarget, userName, level);
                return false;
            } catch (RuntimeException e) {
                LOG.error("Export to " + getType() + "failed JRException.");
                printThisSysLog(optTarget, userName, level);
                return false;
            } finally {
                try {
                    // Closing the servlet output stream ends the response body.
                    if (null != getOutputStream()) {
                        this.getOutputStream().close();
                    }
                } catch (Exception e) {
                    LOG.error("Close out put stream failed.");
                }
            }
            // Operating the log writes
            IReportLogManager.getInstance().printSysLog(new SysOptLog("report.manager",
                    "export.report", optTarget, 0, "export.report.success", userName, level));
            return true;
        }

        /**
         * timing task to perform export
         *
         * @param filePath String
         * @param fileName String
         * @return String
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override
        public String timeExport(String filePath, String fileName) {
            // Returns null when the file was written and a message otherwise; templateName plays
            // no part here.
            String ret = null;
            // Uses the builder that keeps internal conditions.
            if (!getJasperPrintList(this.getPrintList(), isIgnorePag(), getType())) {
                ret = "Get jasper report file failed or Fill data to jasper file failed!";
                return ret;
            }
            try {
                // filePath and fileName are joined directly, so filePath must end with a
                // separator. No folder is created and no isInsideFolder check is made on this
                // path.
                this.setOutputStream(new FileOutputStream(filePath + fileName));
                exportMode();
            } catch (FileNotFoundException e) {
                ret = "Export to " + getType() + " failed JRException!";
                LOG.error("Export report error " + ret);
                return ret;
            } catch (ProviderException e) {
                ret = "Export to " + getType() + " failed JRException!";
                LOG.error(ret);
                return ret;
            } catch (RuntimeException e) {
                ret = "Export to " + getType() + " failed JRException!";
                LOG.error(ret);
                return ret;
            } finally {
                try {
                    // An error while closing is only logged and ret stays null, so the call still
                    // reports success.
                    if (null != getOutputStream()) {
                        this.getOutputStream().close();
                    }
                } catch (Exception e) {
                    LOG.error("Close out put stream failed.");
                }
            }
            return ret;
        }


        /**
         * File suffix for the export type
         */
        protected String getExportSuffix() {
            // "print" shares .pdf with "pdf"; "html", "csv" and "4" all give .zip. Unknown types
            // fall through to the type text itself with no dot, so type "txt" would give names
            // like "Sales(t)txt".
            if ("pdf".equals(getType()) || "print".equals(getType())) {
                return ".pdf";
            } else if ("3".equals(getType())) {
                return ".rtf";
            } else if ("rtf".equals(getType())) {
                return ".rtf";
            } else if ("word".equals(getType())) {
                return ".doc";
            } else if ("excel".equals(getType())) {
                return ".xls";
            } else if ("html".equals(getType())) {
                return ".zip";
            } else if ("csv".equals(getType())) {
                return ".zip";
            } else if ("4".equals(getType())) {
                return ".zip";
            } else {
                return getType();
            }
        }

        /**
         * Content type for the export type
         */
        protected String getExportSuffixType() {
            // Parallel to getExportSuffix: "word" files carry the .doc suffix but are served as
            // application/rtf, and "3" maps to application/pdf. Unknown types are returned
            // unchanged as the content type.
            if ("pdf".equals(getType()) || "print".equals(getType())) {
                return "application/pdf";
            } else if ("3".equals(getType())) {
                return "application/pdf";
            } else if ("rtf".equals(getType())) {
                return "application/rtf";
            } else if ("word".equals(getType())) {
                return "application/rtf";
            } else if ("excel".equals(getType())) {
                return "application/xls";
            } else if ("html".equals(getType())) {
                return "application/zip";
            } else if ("csv".equals(getType())) {
                return "application/zip";
            } else if ("4".equals(getType())) {
                return "application/zip";
            } else {
                return getType();
            }
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override
        public boolean isPrint() {
            // The default false keeps Content-Disposition in export(); a subclass returning true
            // gets no attachment header.
            return false;
        }

        /**
         * This method get user name from other method
         *
         * @return userName of current user
         */
        public String getCurrentUserName() {
            // Lookup order: the currentUser object in the Struts ActionContext, then the
            // currentUser attribute of the HTTP session reached through the request stored in the
            // context. Without a context the result is null.
            ActionContext ctx = ActionContext.getContext();
            String currentUserName = null;
            try {
                if (null != ctx) {
                    User currentUser = (User) ctx.get("currentUser");//get user from the action context
                    if (null != currentUser) {
                        currentUserName = currentUser.getUserName();
                    }
                    if (null != currentUserName) {
                        return currentUserName;
                    }
                    // The servlet request is stored in the action context under this xwork
                    // dispatcher key.
                    HttpServletRequest request = (HttpServletRequest) ctx.get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
                    if (null != request && null != request.getSession()) {
                        currentUser = (User) request.getSession().getAttribute("currentUser");
                        // When the session holds no currentUser, this call throws
                        // NullPointerException, which the handler below turns into an empty name.
                        return currentUser.getUserName();
                    }
                }
            } catch (NullPointerException e) {
                return "";
            }
            // Reached with null when there is no context, or when the context holds no request.
            return currentUserName;
        }
    }
}
