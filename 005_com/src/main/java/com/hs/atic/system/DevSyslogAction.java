/*
 * Serves the device syslog pages: it lists stored device syslog records page by page, shows one
 * record's detail, and exports records to a CSV file that is then downloaded. Request values such
 * as the time range, filter form, sort settings, idStr and downFileName land in the instance
 * fields, and getConditions turns them into the query map passed to the device syslog service.
 * Export and download are two calls in a fixed order. exportSelDevLog writes
 * DeviceLogs_<millis>.csv into the web app's export folder, records that name under the session
 * key "DeviceLog" and returns the bare name. downloadDevLog accepts only a name recorded in that
 * list, streams the file, then drops the name and deletes the file.
 */
package com.hs.atic.system;

import com.hs.atic.analysis.util.LogAnalysisUtil;
import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.bis.util.LogBisUtil;
import com.hs.atic.sdk.syslog.form.DevSendSysLogForm;
import com.hs.atic.sdk.syslog.service.IDevSyslogService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.util.OperateLockEnum;
import com.hs.lego.ui.plat.common.util.OperateLocker;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.opencsv.CSVWriter;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;

public class DevSyslogAction extends BaseAction{
    
    /**
     * SORT_NAME
     */
    public static final String SORT_NAME = "sortName";
    
    /**
     * SORT_TYPE
     */
    public static final String SORT_TYPE = "sortType";
    
    /**
     * Upper bound on rows for an export of all matches; exportTooMuch compares the match count
     * against it, and exportSelDevLog passes it as the page size when no ids are given.
     */
    private final static int EXPORT_MAX = 100000;
    
    /**
     * 
     * Field serialVersionUID
     */
    private static final long serialVersionUID = -5120185621918475091L;
    
    /**
     * logger
     */
    protected final transient Log logger = LogFactory.getInstance(Module.ATIC_CBB_LOG);
    
    /*
     * startTime
     */
    private String startTime;
    
    /*
     * endTime
     */
    private String endTime;
    
    /*
     * sort type
     */
    private String sortType;
    
    /*
     * field type
     */
    private String sortField;
    
   /*
    * idStr
    */
   private String idStr;
   
   /**
    * 下载的文件名称
    */
   private String downFileName;
   
   /**
    * devSysDetail
    */
   private String devSysDetail;
   
   /**
    * charge set
    */
   private String chargest = "UTF-8";
   
   /**
    * exprotType
    */
   private String exprotType;
   
    /**
     * devSendSysLogForm
     */
    private DevSendSysLogForm devSendSysLogForm;
    
    /**
     * list of devSyslogList
     */
    private List<DevSendSysLogForm> devSyslogList;


    public DevSendSysLogForm getDevSendSysLogForm() {
        return devSendSysLogForm;
    }
    
    /**
     * Query the Device SyslogLink.
     * 
     * @return List<DevSendSysLogForm>
     *        the logs of the current page.
     */
    @SuppressWarnings("unchecked")
    private List<DevSendSysLogForm> getDevSyslog() {
        // The filters, sort settings and current user's id and admin flag all come from the
        // instance fields and the session, so the setters must have run before this call.
        Map<String, String> queryMap = getConditions();
        
        IDevSyslogService devSyslogService = getDevSyslogService();
        
        // start is the row offset and pageSize the row count, both inherited paging fields;
        // getCount on the result is the total number of matches, not the size of this page.
        Paging result = devSyslogService.queryByPage(queryMap, start, pageSize);
        List<DevSendSysLogForm> zonePolicys = result.getData();
        setTotal(result.getCount());
        // Keeps the paging position in the session so it is still available after this request.
        getSession().setAttribute("pageSize", pageSize);
        getSession().setAttribute("start", start);
        
        return zonePolicys;
    }
    
    /**
     * validateGetDevSyslogParamete
     * @return boolean
     * 
     * validate String param of all field of the class.
     */
    public boolean validateGetDevSyslogParamete() {
        // Checks run in this order and stop at the first failure: end time, start time, paging
        // offset, IP lists, vty and user, then vrf and command. It returns true only when every
        // check passes.
        if (!validateEndTime()) {
            return false;
        }
        if (!validateStartTime()) {
            return false;
        }
        if (!checkStartAndPageSize()) {
            return false;
        }
        if (!getConditionIp()) {
            return false;
        }
        if (!getConditionVtyAndUser()) {
            return false;
        }
        if (!getConditionVrfAndCommand()) {
            return false;
        }
        return true;
    }
    
    /**
     * Check the start and pagesize.
     * @return true : param postive else : param negtive
     */
    private boolean checkStartAndPageSize() {
        // Only start is tested: 0 or more passes and a negative value fails.
        if (start < 0) {
            return false;
        }
        return true;
    }
    
    /**
     * 导出选择的日志
     */
    @SuppressWarnings("unchecked")
    public void exportSelDevLog() {
        // Only one selected-log export may run at a time; when the lock refuses the operation,
        // error 570516 is thrown before anything is read or written.
        if (!OperateLocker.getInstance().addOneExecutingOperate(OperateLockEnum.exportSelDevLog)) {
            throw new LegoCheckedException(570516L);
        }
        try {
            // The logged-in user is needed to check device authority on each selected record.
            User currentUser = (User)getSession().getAttribute("currentUser");
            // With a null idStr every row matching the current filters is exported. An empty idStr
            // leaves devSyslogList holding whatever value it already had.
            if (idStr != null) {
                if (!"".equals(idStr)) {
                    // The last character of idStr is dropped before the lookup, so "12,15,"
                    // becomes "12,15". A caller must send the list with one trailing separator.
                    String tempStr = idStr.substring(0, idStr.length() - 1);
                    devSyslogList = getDevSyslogService().getLogsByIdS(tempStr);
                    
                    if (null != devSyslogList && !devSyslogList.isEmpty()) {
                        for (DevSendSysLogForm devLog : devSyslogList) {
                            // One record on a device the user may not see aborts the whole export
                            // with error 571991. The catch below then logs the failure and
                            // rethrows that same code.
                            if (!LogAnalysisUtil.checkDeviceAuthority(currentUser, devLog.getDeviceId())) {
                                logger.error("Export device syslog error, the user does not have authority of device " + devLog.getDevIp());
                                throw new LegoCheckedException(571991L);
                            }
                        }
                    }
                }
            } else {
                // Reads from offset 0 with EXPORT_MAX as the page size, so at most 100000 rows are
                // exported.
                devSyslogList = getDevSyslogService().queryByPage(getConditions(), 0, EXPORT_MAX).getData();
            }
            // The export folder sits directly under the web application's real root path;
            // downloadDevLog builds the same path to find the file again.
            String downloadPath = getSession().getServletContext().getRealPath("")
                    + File.separator + "export";
            File file = new File(downloadPath);
            if (!file.exists()) {
                // mkdir creates only the last folder level, so the parent must already exist. On
                // failure the operation is logged and the method returns without writing or
                // answering.
                boolean ret = file.mkdir();
                if (!ret) {
                    systemOpeLog("atic.system.devsyslog.export.select", "lego.dic.module.AticBis",
                            true, new String[] {}, "atic.system.check.filepath.error",
                            "atic.system.devsyslog.panle.title", SysoplogLevel.normal.getValue(),
                            false, null);
                    logger.error("devSyslogList is null!");
                    return;
                }
            }
            
            Long dateTime = System.currentTimeMillis();
            // The current millisecond time makes the name unique per export, e.g.
            // DeviceLogs_1700000000000.csv.
            String fileNameTmp = "DeviceLogs_" + dateTime + ".csv";
            // Records the name in the session's "DeviceLog" list; downloadDevLog refuses any name
            // not found there.
            addListElementInSession("DeviceLog", fileNameTmp);
            downloadPath = downloadPath + File.separator + fileNameTmp;
            
            // A null list is logged as a failed export and the method returns without sending a
            // file name to the client.
            if (null == devSyslogList) {
                systemOpeLog("atic.system.devsyslog.export.select", "lego.dic.module.AticBis", true,
                        new String[] {}, "lego.dic.operationstatus.failure",
                        "atic.system.devsyslog.panle.title", SysoplogLevel.normal.getValue(), false,
                        null);
                logger.error("devSyslogList is null!");
                return;
            }
            List<List<String>> data = logToStr(devSyslogList);
            // Rows go out in the column order logToStr builds, under the titles from BisUtil.
            writeCsvFile(data, downloadPath, BisUtil.generateDevSyslogExportTitles());
            logger.info("export device syslog successfully.");
            
            // The response carries only the bare file name, split off the path by the separator of
            // the system the application runs on ("/" or "\").
            String[] args = null;
            if ("/".equals(File.separator)) {
                args = downloadPath.split("/");
            } else {
                args = downloadPath.split("\\\\");
            }
            responseResult(args[args.length - 1]);
            
        } catch (LegoCheckedException e) {
            // A LegoCheckedException keeps its own error code when rethrown, so the client still
            // sees codes such as 571991. Other exceptions are reported as 206.
            systemOpeLog("atic.system.devsyslog.export.select", "lego.dic.module.AticBis", true,
                    new String[] {}, "defense.err.1002", "atic.system.devsyslog.panle.title",
                    SysoplogLevel.normal.getValue(), false, e);
            throw new LegoCheckedException(e.getErrorCode(), e);
        } catch (RuntimeException e) {
            systemOpeLog("atic.system.devsyslog.export.select", "lego.dic.module.AticBis", true,
                    new String[] {}, "defense.err.1002", "atic.system.devsyslog.panle.title",
                    SysoplogLevel.normal.getValue(), false, e);
            throw new LegoCheckedException(206L);
        } catch (Exception e) {
            systemOpeLog("atic.system.devsyslog.export.select", "lego.dic.module.AticBis", true,
                    new String[] {}, "defense.err.1002", "atic.system.devsyslog.panle.title",
                    SysoplogLevel.normal.getValue(), false, e);
            throw new LegoCheckedException(206L);
        } finally {
            // The lock is released on every path, including the early returns and rethrows, so a
            // failed export does not block later ones.
            OperateLocker.getInstance().removeOneExecutingOperate(OperateLockEnum.exportSelDevLog);
        }
    }
    
    /**
     * exportTooMuch
     */
    public void exportTooMuch() {
        // The page itself is ignored; only getCount, the number of rows matching the current
        // filters, is used.
        Paging result = getDevSyslogService().queryByPage(getConditions(), start, pageSize);
        int count = result.getCount();
        // Exactly 100000 matches still gets "SUCCESS"; 100001 gets "TOO MUCH".
        if (count > EXPORT_MAX) {
            responseResult("TOO MUCH");
        } else {
            responseResult("SUCCESS");
        }
    }
    
    /**
     * logToStr
     * @param devSyslogLists
     * @return List<List<String>>
     * 
     * format log to String and push to a string list.
     */
    private List<List<String>> logToStr(List<DevSendSysLogForm> devSyslogLists) {
        // Column order: platform receive time, log time, device IP, terminal IP, task, user, vrf,
        // command, detail. It must match the header from BisUtil.generateDevSyslogExportTitles.
        List<List<String>> lstStr = new ArrayList<List<String>>(); 
        for (DevSendSysLogForm each: devSyslogLists) {
            List<String> tempLst = new ArrayList<String>();
            tempLst.add(each.getAticTimeString());
            tempLst.add(each.getLogTimeString());
            tempLst.add(each.getDevIp());
            tempLst.add(each.getTerminalIp());
            tempLst.add(each.getTask());
            tempLst.add(each.getUser());
            tempLst.add(each.getVrf());
            tempLst.add(each.getCommand());
            tempLst.add(each.getDetail());
            lstStr.add(tempLst);
        }
        return lstStr;
    }
    
    
    /**
     * writeCsvFile
     * @param dataLst data list
     * @param downloadPath export path
     * @param titles the header row of the CSV
     * 
     * write log list information to .CSV format.
     */
    private void writeCsvFile(List<List<String>> dataLst, String downloadPath, String[] titles) {    
        CSVWriter writer = null;
        FileOutputStream fos = null;
        OutputStreamWriter os = null;
        PrintWriter pw = null;
        try {
            // Creates the file, or empties it if a file with that name already exists.
            fos = new FileOutputStream(downloadPath);
            // 添加utf-8 BOM头，解决乱码问题
            byte uft8bom[] = new byte[] {(byte)0xef, (byte)0xbb, (byte)0xbf};
            // The BOM bytes go straight to the file stream before any writer wraps it, so they
            // come first whatever charset chargest names.
            fos.write(uft8bom);
            
            // chargest defaults to UTF-8, which matches the BOM written above; setChargest can
            // change the text encoding without changing the BOM.
            os =  new OutputStreamWriter(fos, getChargest());
            pw = new PrintWriter(os);
            writer = new CSVWriter(pw);
            int iIndex = 0; 
            // With applyQuotesToAll set to false, opencsv adds quotes only to fields that need
            // them, such as fields that contain a separator or a quote.
            writer.writeNext(titles, false);
            for (List<String> lstStr : dataLst) {
                iIndex = 0; 
                String[] arrTemps = new String[lstStr.size()];
                for (String strTemp : lstStr) {
                    arrTemps[iIndex++] = " " + strTemp;
                }
                writer.writeNext(arrTemps, false);
            }                    
        } catch (IOException e) {
            // The error is only logged, so the caller goes on to log success and return the file
            // name.
            logger.error("writeCsvFile error");
        } finally {
            // Closing the CSVWriter closes the chain beneath it; the later closes act on streams
            // that are already closed and absorb any error.
            IOUtils.closeQuietly(writer);
            IOUtils.closeQuietly(pw);
            closeOutputStreamWriter(os);
            closeFileOutputStream(fos);
        }
    }
    
    /**
     * closeFileOutputStream
     * @param fileOutputStream
     * 
     * closeFileOutputStream.
     */
    private void closeFileOutputStream(FileOutputStream fileOutputStream) {
        // 关闭资源
        if (null != fileOutputStream) {
            try {
                // A failed close is logged and not rethrown, so cleanup in a finally block cannot
                // hide an earlier outcome.
                fileOutputStream.close();
                fileOutputStream = null;
            } catch (IOException e) {
                logger.error("close FileOutputStream error");
            } finally {
                fileOutputStream = null;
            }
        }
    }
    
    /**
     * closeOutputStreamWriter
     * @param outputStreamWriter
     * 
     * closeOutputStreamWriter.
     */
    private void closeOutputStreamWriter(OutputStreamWriter outputStreamWriter) {
     // 关闭资源
        if (null != outputStreamWriter) {
            try {
                outputStreamWriter.close();
                outputStreamWriter = null;
            } catch (IOException e) {
                logger.error("close OutputStreamWriter error");
            } finally {
                outputStreamWriter = null;
            }
        }
    }
    
    /**
     * transferlong2String 
     * @param time time in milliseconds
     * @return String yyyyMMddHHmmss
     */
    private String transferlong2String(Long time) {
        
        // 判断是否为空
        if (time == null) {
            // A null time gives an empty string instead of throwing.
            return "";
        }

        // 用来表示时间的类，精确到毫秒
        Date d = new Date(time);
        // A new formatter per call keeps it local to the calling thread, because SimpleDateFormat
        // holds mutable state. The result is 14 digits in server local time.
        SimpleDateFormat formate = new SimpleDateFormat("yyyyMMddHHmmss");
        return formate.format(d);
    }
    
    /**
     * downloadDevLog
     * 
     * downloadDevLog.
     */
    public void downloadDevLog() {
        // The bare name the client sent is kept because the field is overwritten with the full
        // path next; the session check, name checks and session cleanup all use this bare name.
        String onlyFileName = downFileName;
        String exportFolderPath = getSession().getServletContext().getRealPath("")
                + File.separator + "export";
        // From here on downFileName holds the full path under the export folder. It is the path
        // that gets checked, read and finally deleted.
        downFileName = exportFolderPath + File.separator + downFileName;
        boolean nameChecked = false;
        try {
            
            // Only names that exportSelDevLog recorded in this session pass, so a client cannot
            // ask for other files in the folder. A refused request returns quietly, without an
            // operation log.
            if (!existListElementInSession("DeviceLog", onlyFileName)) {
                logger.error("DeviceLog aggressive download request");
                return;
            }
            
            if (AticUtil.isNull(onlyFileName)) {
                logger.error("Export device syslog error, downFileName is empty");
                systemOpeLog(getOperation(), "lego.dic.module.AticBis", true,
                        new String[] {}, "atic.system.devsyslog.export.error",
                        "atic.system.devsyslog.panle.title", SysoplogLevel.normal.getValue(),
                        false, null);
                // Each failed name check after the session lookup ends the whole session, so the
                // client must log in again.
                this.fetchRequest().getSession().invalidate();
                return;
            }
            // Rules for the name itself and its csv extension live in AticUtil.checkFileName; this
            // check only needs to pass before the path is used.
            if (!AticUtil.checkFileName(onlyFileName, "csv")) {
                logger.error("Export device syslog error, downFileName does not contain DeviceLogs");
                systemOpeLog(getOperation(), "lego.dic.module.AticBis", true,
                        new String[] {}, "lego.err.571981", "atic.system.devsyslog.panle.title",
                        SysoplogLevel.normal.getValue(), false, null);
                this.fetchRequest().getSession().invalidate();
                return;
            }
            // Also requires the DeviceLogs prefix text that exportSelDevLog always writes, so
            // names from other exports are refused here.
            if (!onlyFileName.contains("DeviceLogs")) {
                logger.error("Export device syslog error, downFileName does not contain DeviceLogs");
                systemOpeLog(getOperation(), "lego.dic.module.AticBis", true,
                        new String[] {}, "atic.system.devsyslog.export.error",
                        "atic.system.devsyslog.panle.title", SysoplogLevel.normal.getValue(),
                        false, null);
                this.fetchRequest().getSession().invalidate();
                return;
            }
            // The full path must pass AticUtil.checkFilePath against the export folder before the
            // file is opened.
            if (!AticUtil.checkFilePath(exportFolderPath, downFileName)) {
                systemOpeLog(getOperation(), "lego.dic.module.AticBis", true,
                        new String[] {}, "atic.system.devsyslog.export.error",
                        "atic.system.devsyslog.panle.title", SysoplogLevel.normal.getValue(),
                        false, null);
                this.fetchRequest().getSession().invalidate();
                return;
            }
            
            // From this point the file may be deleted in the outer finally block; a request that
            // fails any check above never deletes a file.
            nameChecked = true;
            String downloadFileName = "";
            try {
                // Encodes the path back to its ISO-8859-1 bytes and decodes them as UTF-8. A name
                // whose UTF-8 bytes were read as Latin-1 is thus turned back into the real
                // characters.
                downloadFileName = new String(downFileName.getBytes("ISO-8859-1"), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new LegoCheckedException(102L);
            }
            
            // The client receives the file under a new name built from the download time, e.g.
            // DeviceLogs_ followed by 14 digits, not the stored export name.
            String fileNameTmp = "DeviceLogs_" + transferlong2String(System.currentTimeMillis())
                    + ".csv";

            this.getResponse().setContentType("application/x-download");
            this.getResponse()
                    .addHeader("Content-Disposition", "attachment;filename=" + fileNameTmp);
            this.getResponse().setCharacterEncoding("windows-1251");
            BufferedInputStream bis = null;
            BufferedOutputStream bos = null;
            FileInputStream fileInput = null;
            try {
                fileInput = new FileInputStream(downloadFileName);
                bis = new BufferedInputStream(fileInput);
                bos = new BufferedOutputStream(this.getResponse().getOutputStream());
                // A 1 MiB buffer; each read returns up to that many bytes, and only the bytes
                // actually read are written.
                byte[] buff = new byte[1048576];
                int bytesRead;
                // read returns -1 at end of file. Only after the whole file is copied is the
                // export logged as a success.
                while (-1 != (bytesRead = bis.read(buff, 0, buff.length))) {
                    bos.write(buff, 0, bytesRead);
                }
                systemOpeLog(getOperation(), "lego.dic.module.AticBis", true, new String[] {},
                        "atic.system.devsyslog.export.success", "atic.system.devsyslog.panle.title",
                        SysoplogLevel.normal.getValue(), true, null);
            } catch (IOException e) {
                logger.error("downloadDevLog error ");
                throw new LegoCheckedException(102L);
            } finally {
                // The output is closed first so its buffer is flushed to the response before the
                // inputs are released.
                closeOutputStream(bos);
                closeInputStream(fileInput);
                closeInputStream(bis);
            }          
        } catch (LegoCheckedException e) {
            systemOpeLog(getOperation(), "lego.dic.module.AticBis", true, new String[] {},
                    "atic.system.devsyslog.export.error", "atic.system.devsyslog.panle.title",
                    SysoplogLevel.normal.getValue(), false, e);
            throw new LegoCheckedException(e.getErrorCode(), e);
        } catch (RuntimeException e) {
            systemOpeLog(getOperation(), "lego.dic.module.AticBis", true, new String[] {},
                    "lego.err.102", "atic.system.devsyslog.panle.title",
                    SysoplogLevel.normal.getValue(), false, e);
            throw new LegoCheckedException(102L);
        } catch (Exception e) {
            systemOpeLog(getOperation(), "lego.dic.module.AticBis", true, new String[] {},
                    "lego.err.102", "atic.system.devsyslog.panle.title",
                    SysoplogLevel.normal.getValue(), false, e);
            throw new LegoCheckedException(102L);
        } finally {
            // The name is removed from the session list on every path, so one export file can be
            // downloaded only once.
            removeListElementInSession("DeviceLog", onlyFileName);
            if (nameChecked) {
                // The file is deleted after a successful or failed transfer once the name checks
                // have passed.
                AticUtil.deleteTempFile(downFileName);
            }
        }
    }
   
    /**
     * closeInputStream
     * @param input
     * 
     * closeInputStream.
     */
    private void closeInputStream(InputStream input) {
        // Close errors are swallowed on purpose, so a failed close in a finally block does not
        // replace an exception already thrown.
        if (input != null) {
            try {
                input.close();
                input = null;
            } catch (IOException e) {
                input = null;
            } finally {
                input = null;
            }
        }
    }
    
    /**
     * closeOutputStream
     * @param output
     * 
     * closeOutputStream.
     */
    private void closeOutputStream(OutputStream output) {
        if (output != null) {
            try {
                output.close();
                output = null;
            } catch (IOException e) {
                output = null;
            } finally {
                output = null;
            }
        }
    }
    
    /**
     * getOperation
     * @return operation
     * 
     * getOperation.
     */
    private String getOperation() {
        String operation = null;
        // Maps the export type to the operation key used in the operation logs: "all" and "select"
        // get their own keys, and any other value, null included, gets the generic export key.
        if ("all".equals(exprotType)) {
            operation = "atic.system.devsyslog.export.all";
        } else if ("select".equals(exprotType)) {
            operation = "atic.system.devsyslog.export.select";
        } else {
            operation = "atic.system.devsyslog.export";
        }
        return operation;
    }
    
    /**
     * getDevSyslogService.
     * 
     * @return IDevSyslogService
     *            IDevSyslogService
     */
    private IDevSyslogService getDevSyslogService() {
        // The service is looked up on each call instead of being kept in a field, so every action
        // method gets whatever LogBisUtil returns at that moment.
        return LogBisUtil.getDevSyslogService();
    }
    
    /**
     * get Conditions.
     * 
     * @return queryMap
     *           return the query restricts conditions in Map
     */
    private Map<String, String> getConditions() {
        // Filters are added only when their value is non-null. An empty string is still added as a
        // filter, and how the service treats it is up to the service.
        Map<String, String> queryMap = new HashMap<String, String>();
        if (null != startTime) {
            // The time strings are converted by AticUtil.convertTimeString and the result is
            // stored as text, so a "yyyy-MM-dd HH:mm:ss" value that passed validateStartTime goes
            // in converted.
            queryMap.put("startTime", String.valueOf(AticUtil.convertTimeString(startTime)));
        }
        if (null != endTime) {
            queryMap.put("endTime", String.valueOf(AticUtil.convertTimeString(endTime)));
        }
        if (null != devSendSysLogForm) {
            if (null != devSendSysLogForm.getDevIp()) {
                queryMap.put("devIp", String.valueOf(devSendSysLogForm.getDevIp()));
            }
            if (null != devSendSysLogForm.getTerminalIp()) {
                queryMap.put("terminalIp", String.valueOf(devSendSysLogForm.getTerminalIp()));
            }
            
            if (null != devSendSysLogForm.getTask()) {
                // The form's task value is sent under the key "vty"; getConditionVtyAndUser checks
                // it as digits only.
                queryMap.put("vty", devSendSysLogForm.getTask());
            }
            if (null != devSendSysLogForm.getUser()) {
                queryMap.put("user", String.valueOf(devSendSysLogForm.getUser()));
            }
            
            if (null != devSendSysLogForm.getVrf()) {
                queryMap.put("vrf", devSendSysLogForm.getVrf());
            }
            if (null != devSendSysLogForm.getCommand()) {
                queryMap.put("command", devSendSysLogForm.getCommand());
            }
        }
        // Sort keys are always present, even with a null value, which HashMap allows.
        queryMap.put(SORT_NAME, sortField);
        queryMap.put(SORT_TYPE, sortType);
        User currentUser = (User) this.getSession().getAttribute("currentUser");
        if (null != currentUser) {
            // The user id and admin flag go to the service with every query, so results can depend
            // on who is logged in; without a session user these keys are absent.
            queryMap.put("currentUserId", String.valueOf(currentUser.getUserID()));
            queryMap.put("currentUserIsAdmin", currentUser.getIsAdmin());
        }
        return queryMap;
    }
    
    /**
     * getConditionVrfAndCommand
     * @return boolean
     * 
     * vrfAndCommand is illeage?
     */
    public boolean getConditionVrfAndCommand() {
        if (null != devSendSysLogForm && null != devSendSysLogForm.getVrf()) {
            // After trimming, any case of "null" is refused, e.g. " NULL ". The lookahead in the
            // pattern below only catches lowercase.
            if (devSendSysLogForm.getVrf().trim().equalsIgnoreCase("null")) {
                return false;
            } else if (!"".equals(devSendSysLogForm.getVrf())) {
                // Letters and digits only, and an empty vrf skips this check. For example "vpn1"
                // passes and "vpn-1" fails.
                String detailRegex = "^(?!\\s*null$)[a-zA-Z0-9]*$";
                if (!String.valueOf(devSendSysLogForm.getVrf()).matches(detailRegex)
                        || devSendSysLogForm.getVrf().length() > 31) {
                    return false;
                }
            }
        }
        if (null != devSendSysLogForm && null != devSendSysLogForm.getCommand()) {
            if (devSendSysLogForm.getCommand().trim().equalsIgnoreCase("null")) {
                return false;
            } else if (!"".equals(devSendSysLogForm.getCommand())) {
                // Word characters, space and the listed punctuation are accepted. Inside the
                // brackets each | is a literal character, so a pipe is accepted too.
                String detailRegex = "^(?!\\s*null$)[\\w|\\!|\\@|\\#|\\$|\\%|\\^|\\*|\\+|\\-|\\=|\\}|\\{|\\]|\\[|\\:|\\;|\\?|\\/|\\.|\\,|\\ ]*$";
                if (!String.valueOf(devSendSysLogForm.getCommand()).matches(detailRegex)
                        || devSendSysLogForm.getCommand().length() > 31) {
                    return false;
                }
            }
        }
        return true;
    }

    public boolean getConditionVtyAndUser() {
        // Task must be digits only and at most 31 characters long. An empty value passes, and
        // "null" fails because it is not digits.
        if (null != devSendSysLogForm && null != devSendSysLogForm.getTask()) {
            if (!"".equals(devSendSysLogForm.getTask())) {
                String detailRegex = "^[0-9]*$";
                if (!String.valueOf(devSendSysLogForm.getTask()).matches(detailRegex) 
                        || devSendSysLogForm.getTask().length() > 31) {
                    return false;
                }
            }
        }
        if (null != devSendSysLogForm && null != devSendSysLogForm.getUser()) {
            // Same "null" rule as vrf. The user pattern below matches the command pattern except
            // that it has no "?" and no space.
            if (devSendSysLogForm.getUser().trim().equalsIgnoreCase("null")) {
                return false;
            } else if (!"".equals(devSendSysLogForm.getUser())) {
                String detailRegex = "^(?!\\s*null$)[\\w|\\!|\\@|\\#|\\$|\\%|\\^|\\*|\\+|\\-|\\=|\\}|\\{|\\]|\\[|\\:|\\;|\\/|\\.|\\,]*$";
                if (!String.valueOf(devSendSysLogForm.getUser()).matches(detailRegex)
                        || devSendSysLogForm.getUser().length() > 31) {
                    return false;
                }
            }
        }
        return true;
    }
    
    public boolean getConditionIp() {
        if (null != devSendSysLogForm && null != devSendSysLogForm.getDevIp()) {
            if (!"".equals(devSendSysLogForm.getDevIp())) {
                String[] ips = devSendSysLogForm.getDevIp().split(",");
                for (String ip : ips) {
                    if (!(IPUtil.isIpv4(ip.trim()) || IPUtil.isIpv6(ip.trim()))) {
                        return false;
                    }
                }
            }
        }
        if (null != devSendSysLogForm && null != devSendSysLogForm.getTerminalIp()) {
            if (!"".equals(devSendSysLogForm.getTerminalIp())) {
                String[] ips = devSendSysLogForm.getTerminalIp().split(",");
                for (String ip : ips) {
                    if (!(IPUtil.isIpv4(ip.trim()) || IPUtil.isIpv6(ip.trim()))) {
                        return false;
                    }
                }
            }
        }
        return true;
    }
    
    /**
     * @return the devSyslogList
     */
    public List<DevSendSysLogForm> getDevSyslogList() {
        return devSyslogList;
    }
    
    /**
     * View devSysDetail
     * @return String : viewDetail has this view dispatcher
     */
    public String viewDevSysDetail() {
        IDevSyslogService devSyslogService = getDevSyslogService();
        if (null != devSyslogService) {
            // Unlike exportSelDevLog, idStr is passed as it is with no character trimmed, and only
            // the first record returned is shown.
            List<DevSendSysLogForm> devSendSysLogList = devSyslogService.getLogsByIdS(idStr);
            if (null != devSendSysLogList && !devSendSysLogList.isEmpty()) {
                List<Long> moIdList = new ArrayList<Long>();
                // The device id is checked for user access before the detail text is exposed; if
                // the list is empty, devSysDetail keeps its previous value.
                moIdList.add(Long.valueOf(devSendSysLogList.get(0).getDeviceId()));
                BisUtil.checkUserSecurity(moIdList);
                devSysDetail = devSendSysLogList.get(0).getDetail();
            }
        } else {
            logger.error("get devSysDetail failed while view the syslog-linkage Log detail.");
            // With no service available the page still renders "success", with an empty detail.
            devSysDetail = "";
        }

        return "success";
    }
    
    /**
     * Query the Device SyslogLink.
     * 
     * @return String
     *        return the module page.
     */
    public String list() {
        // The list page reads its rows from devSyslogList, and getDevSyslog also sets the total
        // count for paging.
        this.devSyslogList = getDevSyslog();
        return "success";
    }
    
    public boolean validateTempStr() {
        // Each comma-separated id must be non-null by AticUtil.isNull and at least 0. A
        // non-numeric id makes Integer.parseInt throw NumberFormatException, which this method
        // does not catch.
        if (null != idStr && !StringUtils.isEmpty(idStr)) {
            String[] idStrs = idStr.split(",");
            for (String id : idStrs) {
                if (AticUtil.isNull(id)) {
                    return false;
                }
                if (Integer.parseInt(id) < 0) {
                    return false;
                }
            }
        }
        return true;
    }
    
    /**
     * @return boolean
     *         Validate idStr is a number and not negative.
     */
    public boolean validateViewIdStr() {
        try {
            // Here idStr must be a single id. For example "7" passes, while "-1", "7,8" and "abc"
            // fail; a format error is logged and returns false.
            if (AticUtil.isNull(idStr)) {
                return false;
            }
            if (Integer.parseInt(idStr) < 0) {
                return false;
            }
        } catch (NumberFormatException e) {
            logger.error("Integer format is error");
            return false;
        } 
        return true;
    }
    
    /**
     * @param devSendSysLogForm
     */
    public void setDevSendSysLogForm(DevSendSysLogForm devSendSysLogForm) {
        this.devSendSysLogForm = devSendSysLogForm;
    }

    /**
     * @param devSyslogList the devSyslogList to set
     */
    public void setDevSyslogList(List<DevSendSysLogForm> devSyslogList) {
        this.devSyslogList = devSyslogList;
    }

    /**
     * Method Description : get sort type  for list.
     * @return the sortType
     */
    public String getSortType() {
        return sortType;
    }

    /**
     * Method Description : set sort type for list.
     * @param sortType the sortType to set
     */
    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    /**
     * Method Description : get sort field for list.
     * @return the sortField
     */
    public String getSortField() {
        return sortField;
    }

    /**
     * Method Description : set sort field for list.
     * @param sortField the sortField to set
     */
    public void setSortField(String sortField) {
        this.sortField = sortField;
    }

    /**
     * @return the devSysDetail
     */
    public String getDevSysDetail() {
        return devSysDetail;
    }

    /**
     * @param devSysDetail the devSysDetail to set
     */
    public void setDevSysDetail(String devSysDetail) {
        this.devSysDetail = devSysDetail;
    }

    /**
     * Method Description : get start time for list.
     * @return the startTime
     */
    public String getStartTime() {
        return startTime;
    }

    /**
     * Method Description : set start time for list.
     * @param startTime the startTime to set
     */
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }


    /**
     * Method Description : get end time for list.
     * @return the endTime
     */
    public String getEndTime() {
        return endTime;
    }

    /**
     * Method Description : set time for list.
     * @param endTime the endTime to set
     */
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * @return the idStr
     */
    public String getIdStr() {
        return idStr;
    }

    /**
     * @param idStr the idStr to set
     */
    public void setIdStr(String idStr) {
        this.idStr = idStr;
    }

    /**
     * @return the downFileName
     */
    public String getDownFileName() {
        return downFileName;
    }

    /**
     * @param downFileName the downFileName to set
     */
    public void setDownFileName(String downFileName) {
        this.downFileName = downFileName;
    }

    /**
     * @return the chargest
     */
    public String getChargest() {
        return chargest;
    }

    /**
     * @param chargest the chargest to set
     */
    public void setChargest(String chargest) {
        this.chargest = chargest;
    }

    /**
     * @return the exprotType
     */
    public String getExprotType() {
        return exprotType;
    }

    /**
     * @param exprotType the exprotType to set
     */
    public void setExprotType(String exprotType) {
        this.exprotType = exprotType;
    }
    
    /**
     * Method Description : validate start time for list.
     * @return whether startTime is empty or well formatted
     */
    public boolean validateStartTime() {        
        // A null or empty start time counts as valid and means no time filter. Otherwise it must
        // match "yyyy-MM-dd HH:mm:ss".
        if (!("".equals(startTime)) && null != startTime) {
            return AticUtil.checkDateFormat("yyyy-MM-dd HH:mm:ss", startTime);
        }
        return true;
    }
    
    /**
     * Method Description : validateEndTime
     * @return whether endTime is empty or well formatted
     */
    public boolean validateEndTime() {
        // Same rule as validateStartTime, applied to the end of the time range.
        if (!("".equals(endTime)) && null != endTime) {
            return AticUtil.checkDateFormat("yyyy-MM-dd HH:mm:ss", endTime);
        }
        return true;
    }

}
