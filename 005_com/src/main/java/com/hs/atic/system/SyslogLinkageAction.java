/*
 * Serves the web pages for anomaly syslog linkage records: a paged list, a detail view for one
 * record, and a two-step CSV export. Query filters come from request-bound fields and the current
 * session user, are put into a string map by getSysLinkConditions, and are passed to the
 * INfaAnomalyService supplied by LogBisUtil. exportSysLinkLog writes a CSV under the web app's
 * "export" folder, records the file name in the session list "SyslogLinkageLog", and answers with
 * that name. downSysLinkLog must come later in the same session: it streams only a name on that
 * list, then deletes the file and removes the name. The validate methods check the bound fields
 * before the actions use them.
 */
package com.hs.atic.system;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.bis.util.LogBisUtil;
import com.hs.atic.sdk.syslog.service.INfaAnomalyService;
import com.hs.atic.syslog.entity.NfaAnomalyEntity;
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
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.IOUtils;

public class SyslogLinkageAction extends BaseAction {

    public static final String SORT_NAME = "sortName";

    public static final String SORT_TYPE = "sortType";

    // 导出最大数量， 大于此数量禁止导出
    private static final int EXPORT_MAX = 100000;

    private static final long serialVersionUID = 8879719434362610743L;

    /**
     * Marked transient, so the logger is left out when the action object is serialized.
     */
    protected final transient Log logger = LogFactory.getInstance(Module.ATIC_CBB_LOG);

    private String startTime;

    private String endTime;

    /**
     * Filled by viewSyslogDetail with the detail text of the first record found for idStr.
     */
    private String syslogDetail;
    
    private String sortType;
    
    private String sortField;
    
    /**
     * Holds a single numeric id for viewSyslogDetail, or for export a comma list whose last
     * character is dropped before the lookup.
     */
    private String idStr;

    /**
     * Arrives as a bare file name; downSysLinkLog overwrites it with the full path inside the
     * export folder.
     */
    private String downFileName;

    /**
     * Used only as the text encoding of the CSV writer; the byte-order mark written before it is
     * the fixed UTF-8 one.
     */
    private String chargest = "UTF-8";

    private NfaAnomalyEntity nfaAnomalyEntity;

    /**
     * Holds the current page for listSyslogLinkage and, during export, the records that become CSV
     * rows.
     */
    private List<NfaAnomalyEntity> syslogLinkage;

    /**
     * Read only by getOperation, where "all" and "select" choose the operation key written to the
     * operation log.
     */
    private String exprotType;

    /**
     * @return String exprotType
     */
    public String getExprotType() {
        return exprotType;
    }

    /**
     * @param exprotType
     */
    public void setExprotType(final String exprotType) {
        this.exprotType = exprotType;
    }

    /**
     * @return NfaAnomalyEntity nfaAnomalyEntity
     */
    public NfaAnomalyEntity getNfaAnomalyEntity() {
        return nfaAnomalyEntity;
    }

    /**
     * @param nfaAnomalyEntity
     */
    public void setNfaAnomalyEntity(final NfaAnomalyEntity nfaAnomalyEntity) {
        this.nfaAnomalyEntity = nfaAnomalyEntity;
    }

    /**
     * @return List<NfaAnomalyEntity> syslogLinkage
     */
    public List<NfaAnomalyEntity> getSyslogLinkage() {
        return syslogLinkage;
    }

    /**
     * @param syslogLinkage
     */
    public void setSyslogLinkage(final List<NfaAnomalyEntity> syslogLinkage) {
        this.syslogLinkage = syslogLinkage;
    }

    /**
     * @return String sortType
     */
    public String getSortType() {
        return sortType;
    }

    /**
     * @param sortType
     */
    public void setSortType(final String sortType) {
        this.sortType = sortType;
    }

    /**
     * @return String sortField
     */
    public String getSortField() {
        return sortField;
    }

    /**
     * @param sortField
     */
    public void setSortField(final String sortField) {
        this.sortField = sortField;
    }

    /**
     * @return String startTime
     */
    public String getStartTime() {
        return startTime;
    }

    /**
     * @param startTime
     */
    public void setStartTime(final String startTime) {
        this.startTime = startTime;
    }

    /**
     * @return String endTime
     */
    public String getEndTime() {
        return endTime;
    }

    /**
     * @param endTime
     */
    public void setEndTime(final String endTime) {
        this.endTime = endTime;
    }

    /**
     * @return String syslogDetail
     */
    public String getSyslogDetail() {
        return syslogDetail;
    }

    /**
     * @param syslogDetail
     */
    public void setSyslogDetail(final String syslogDetail) {
        this.syslogDetail = syslogDetail;
    }

    public String getIdStr() {
        return idStr;
    }

    public void setIdStr(final String idStr) {
        this.idStr = idStr;
    }

    public String getDownFileName() {
        return downFileName;
    }

    public void setDownFileName(final String downFileName) {
        this.downFileName = downFileName;
    }

    public String getChargest() {
        return chargest;
    }

    public void setChargest(final String chargest) {
        this.chargest = chargest;
    }

    /**
     * 列出最新的SyslogLinkage
     */
    public String listSyslogLinkage() {
        // Fills syslogLinkage and the total count, then the view renders them.
        syslogLinkage = getSyslogLinkageLog();
        return "success";
    }

    /**
     * Runs one paged query with the inherited start and pageSize and sets the total from the
     * service's full match count. Both paging values are also kept in the session, so the next
     * request can reuse them.
     */
    private List<NfaAnomalyEntity> getSyslogLinkageLog() {
        Map<String, String> queryMap = getSysLinkConditions();
        INfaAnomalyService nfaAnomalyService = getNfaAnomalyService();

        Paging result = nfaAnomalyService.queryByPage(queryMap, start,
                pageSize);
        List<NfaAnomalyEntity> syslogLinkages = result.getData();
        setTotal(result.getCount());

        getSession().setAttribute("pageSize", pageSize);
        getSession().setAttribute("start", start);
        return syslogLinkages;
    }

    /**
     * Every service call in this action goes through this lookup rather than a field.
     */
    private INfaAnomalyService getNfaAnomalyService() {
        return LogBisUtil.getNfaAnomalyService();
    }

    // java校验输入参数
    public boolean validateViewSyslogLinkageParamete() {

        // Checks run in a fixed order: end time, start time, device IPs, detail; the first failure
        // returns false and the later checks are skipped.
        if (!validateEndTime()) {
            return false;
        }

        if (!validateStartTime()) {
            return false;
        }

        if (!validategetDevIp()) {
            return false;
        }

        if (!validateDetailParamete()) {
            return false;
        }
        return true;
    }
    
    private boolean validategetDevIp() {
        if (null!=nfaAnomalyEntity && null!=nfaAnomalyEntity.getDevIp() && !"".equals(nfaAnomalyEntity.getDevIp())) {
            final String[] ips = nfaAnomalyEntity.getDevIp().split(",");
            for (String ip: ips) {
                if (!IPUtil.isIpv4(ip.trim()) && !IPUtil.isIpv6(ip.trim()) ) {
                    return false;
                }
            }
        }
        return true;
    }
    
    /**
     * Detail is refused when it trims to "null" in any case, e.g. " NULL ". A non-empty value may
     * hold only word characters and the listed punctuation, and at most 31 characters. "a|b:1"
     * passes; "a b" fails on the space; a 32-character word fails on length.
     */
    private boolean validateDetailParamete() {
        if (null!=nfaAnomalyEntity && null!=nfaAnomalyEntity.getDetail()) {
            if (nfaAnomalyEntity.getDetail().trim().equalsIgnoreCase("null")) {
                return false;
            }
            if (!"".equals(nfaAnomalyEntity.getDetail())) {
                final String detailRegex = "^(?!\\s*null$)[\\w|\\!|\\@|\\#|\\$|\\%|\\^|\\*|\\+|\\-|\\=|\\||\\}|\\{|\\]\\[|\\:|\\;|\\?|\\/|\\.|\\,]*$";
                if (!String.valueOf(nfaAnomalyEntity.getDetail()).matches(detailRegex)
                    || nfaAnomalyEntity.getDetail().length() > 31) {
                    return false;
                }
            }

        }
        return true;
    }

    /**
     * Builds the filter map the service reads. Times go through AticUtil.convertTimeString and
     * then become strings. Device IP and detail are added only when set, and an empty string still
     * counts as set.
     */
    private Map<String, String> getSysLinkConditions() {
        Map<String, String> queryMap = new HashMap<String, String>();
        // 时间处理
        if (null != startTime) {
            queryMap.put("startTime", String.valueOf(AticUtil.convertTimeString(startTime)));
        }

        if (null != endTime) {
            queryMap.put("endTime", String.valueOf(AticUtil.convertTimeString(endTime)));
        }

        if (null != nfaAnomalyEntity) {
            if (null != nfaAnomalyEntity.getDevIp()) {
                queryMap.put("devIp", String.valueOf(nfaAnomalyEntity.getDevIp()));
            }
            if (null != nfaAnomalyEntity.getDetail()) {
                queryMap.put("detail", nfaAnomalyEntity.getDetail());
            }
        }
        // The sort keys are always put, with a null value when nothing was bound; HashMap accepts
        // null values.
        queryMap.put(SORT_NAME, sortField);
        queryMap.put(SORT_TYPE, sortType);
        // With a "currentUser" in the session, the user id and admin flag are added to every query
        // this map feeds, the export included.
        User currentUser = (User)getSession().getAttribute("currentUser");
        if (null != currentUser) {
            queryMap.put("currentUserId", String.valueOf(currentUser.getUserID()));
            queryMap.put("currentUserIsAdmin", currentUser.getIsAdmin());
        }
        return queryMap;
    }


    /**
     * 导出日志
     */
    public void exportSysLinkLog() {
        // 如果另一个相关的操作在执行，抛出异常提示用户稍后再试
        if(!OperateLocker.getInstance().addOneExecutingOperate(OperateLockEnum.exportSysLinkLog)){
            // The lock is taken before the try block, so a refused request never reaches the
            // finally that releases the lock held by the running export.
            throw new LegoCheckedException(570516L);
        }

        try {
            // 创建CSV文件
            String downloadPath = getSession().getServletContext().getRealPath("") + File.separator + "export";
            File file = new File(downloadPath);
            // If the export folder is missing and cannot be created, the failure is logged under
            // the "select" or "all" operation and the method returns without answering the client.
            if (!file.exists()) {
                boolean ret = file.mkdir();
                if (!ret) {
                    if (idStr != null) {
                        systemOpeLog(
                            "atic.system.sysloglinkage.export.select",
                            "lego.dic.module.AticBis",
                            true,
                            new String[0],
                            "atic.system.check.filepath.error",
                            "atic.system.sysloglinkage.panle.title",
                            SysoplogLevel.info.getValue(),
                            false,
                            null);
                        return;
                    }
                    else {
                        systemOpeLog(
                            "atic.system.sysloglinkage.export.all",
                            "lego.dic.module.AticBis",
                            true,
                            new String[0],
                            "atic.system.check.filepath.error",
                            "atic.system.sysloglinkage.panle.title",
                            SysoplogLevel.info.getValue(),
                            false,
                            null);
                        return;
                    }
                }
            }
            // The millisecond time makes the name differ per export, and the name is registered in
            // the session before the file exists so downSysLinkLog will accept it afterwards.
            Long dateTime = System.currentTimeMillis();
            String fileNameTmp = "SyslogLinkageLogs_" + dateTime + ".csv";
            this.addListElementInSession("SyslogLinkageLog", fileNameTmp);
            downloadPath = downloadPath + File.separator + fileNameTmp;

            if (this.idStr != null) {
                // The substring drops the final character, matching an id list sent with a
                // trailing separator, e.g. "3,5,8," gives "3,5,8". An empty idStr skips the
                // lookup.
                if (!"".equals(this.idStr)) { // 导出勾选的日志
                    final String tempStr = this.idStr.substring(0, this.idStr.length() - 1);
                    this.syslogLinkage = getNfaAnomalyService().getLogsByIdS(tempStr);
                    final List<Long> moIdList = new ArrayList<Long>();
                    if (null != this.syslogLinkage) {
                        for (final NfaAnomalyEntity tempItem : this.syslogLinkage) {
                            moIdList.add(Long.valueOf(tempItem.getDeviceId()));
                        }
                    }
                    // The device id of every selected record is passed to
                    // BisUtil.checkUserSecurity before any row is written.
                    BisUtil.checkUserSecurity(moIdList);
                }
            }
            else {
                // 导出所有 关联联动日志
                this.syslogLinkage = (getNfaAnomalyService().queryByPage(this.getSysLinkConditions(), 0, EXPORT_MAX)).getData();
            }
            // If no records were loaded, the CSV still gets its title row and no data rows.
            List<List<String>> data = new ArrayList<List<String>>();
            if (null != this.syslogLinkage) {
                data = this.sysLinklogToStr(this.syslogLinkage);
            }
            this.writeCsvFile(data, downloadPath,
                LogBisUtil.generateSysLinkExportTitles());
            // This takes the bare file name from the full path by splitting on the separator of the
            // system the application runs on ("/" or "\"). Only that name is returned to the client.
            String[] args = null;
            if ("/".equals(File.separator)) {
                args = downloadPath.split("/");
            }
            else {
                args = downloadPath.split("\\\\");
            }
            // The client gets only the generated file name and passes it back as downFileName to
            // download.
            responseResult(args[args.length - 1]); // 返回一个执行结果 ok
        }
        catch (final LegoCheckedException e) {
            // A LegoCheckedException keeps its own error code when rethrown; other
            // RuntimeExceptions and checked exceptions below are reported as error 102. Each
            // branch logs under "select" or "all" according to whether idStr was sent.
            if (this.idStr != null) {
                systemOpeLog(
                    "atic.system.sysloglinkage.export.select",
                    "lego.dic.module.AticBis",
                    true,
                    new String[0],
                    "defense.err.1002",
                    "atic.system.sysloglinkage.panle.title",
                    SysoplogLevel.info.getValue(),
                    false,
                    e);
            }
            else {
                systemOpeLog(
                    "atic.system.sysloglinkage.export.all",
                    "lego.dic.module.AticBis",
                    true,
                    new String[0],
                    "defense.err.1002",
                    "atic.system.sysloglinkage.panle.title",
                    SysoplogLevel.info.getValue(),
                    false,
                    e);
            }
            throw new LegoCheckedException(e.getErrorCode(), e);
        }
        catch (final RuntimeException e) {

            if (this.idStr != null) {
                systemOpeLog(
                    "atic.system.sysloglinkage.export.select",
                    "lego.dic.module.AticBis",
                    true,
                    new String[0],
                    "lego.err.102",
                    "atic.system.sysloglinkage.panle.title",
                    SysoplogLevel.info.getValue(),
                    false,
                    e);
            }
            else {
                systemOpeLog(
                    "atic.system.sysloglinkage.export.all",
                    "lego.dic.module.AticBis",
                    true,
                    new String[0],
                    "lego.err.102",
                    "atic.system.sysloglinkage.panle.title",
                    SysoplogLevel.info.getValue(),
                    false,
                    e);
            }

            throw new LegoCheckedException(102L);
        }
        catch (final Exception e) {

            if (this.idStr != null) {
                systemOpeLog(
                    "atic.system.sysloglinkage.export.select",
                    "lego.dic.module.AticBis",
                    true,
                    new String[0],
                    "lego.err.102",
                    "atic.system.sysloglinkage.panle.title",
                    SysoplogLevel.info.getValue(),
                    false,
                    e);
            }
            else {
                systemOpeLog(
                    "atic.system.sysloglinkage.export.all",
                    "lego.dic.module.AticBis",
                    true,
                    new String[0],
                    "lego.err.102",
                    "atic.system.sysloglinkage.panle.title",
                    SysoplogLevel.info.getValue(),
                    false,
                    e);
            }

            throw new LegoCheckedException(102L);
        } finally {
            // 移除正在执行的导出操作
            OperateLocker.getInstance().removeOneExecutingOperate(OperateLockEnum.exportSysLinkLog);
        }
    }

    /**
     * Writes raw UTF-8 BOM bytes straight to the file stream before any writer wraps it, so they
     * come first, then the titles and one CSV line per row. writeNext with false quotes a field
     * only when its content needs it.
     */
    private void writeCsvFile(final List<List<String>> dataLst, final String downloadPath,
                              final String[] titles) {
        CSVWriter writer = null;
        FileOutputStream fos = null;
        OutputStreamWriter os = null;
        PrintWriter pw = null;
        try {

            fos = new FileOutputStream(downloadPath);
            // 写入utf-8字节序标志
            final byte uft8bom[] = {(byte)0xef, (byte)0xbb, (byte)0xbf};
            fos.write(uft8bom);
            os = new OutputStreamWriter(fos, Charset.forName(chargest));
            pw = new PrintWriter(os);
            writer = new CSVWriter(pw);
            int iIndex = 0;
            // 写标题
            writer.writeNext(titles, false);

            // 写内容
            for (final List<String> lstStr : dataLst) {
                iIndex = 0;
                final String arrTemps[] = new String[lstStr.size()];
                for (final String strTemp : lstStr) {
                    arrTemps[iIndex++] = " " + strTemp;
                }
                writer.writeNext(arrTemps, false);
            }
        }
        catch (final IOException e) {
            // The IOException is logged and not rethrown, so the caller still returns the file
            // name even if the file is incomplete.
            logger.error("writeCsvFile error");
        }
        finally
        {
            // Closing runs from the outermost wrapper inward: CSV writer, PrintWriter, stream
            // writer, file stream. A close that fails does not stop the later ones.
            IOUtils.closeQuietly(writer);
            if (null != pw)
            {
                pw.close();
            }
            closeOutputStreamWriter(os);
            closeFileOutputStream(fos);
        }
    }

    /**
     * Close errors are logged and swallowed, so cleanup in a finally block cannot throw.
     */
    private void closeFileOutputStream(FileOutputStream fileOutputStream)
    {
        if (null != fileOutputStream)
        {
            try
            {
                fileOutputStream.close();
            }
            catch (final IOException e)
            {
                logger.error("close FileOutputStream error");
            }
            finally
            {
                fileOutputStream = null;
            }
        }
    }

    /**
     * Same pattern as closeFileOutputStream, for the character writer.
     */
    private void closeOutputStreamWriter(OutputStreamWriter outputStreamWriter)
    {
        if (null != outputStreamWriter)
        {
            try
            {
                outputStreamWriter.close();
            }
            catch (final IOException e)
            {
                logger.error("close OutputStreamWriter error");
            }
            finally
            {
                outputStreamWriter = null;
            }
        }
    }

    /**
     * Each record becomes one row of three cells in the fixed order time string, device IP,
     * detail.
     */
    private List<List<String>> sysLinklogToStr(final List<NfaAnomalyEntity> syslogLinkages)
    {
        final List<List<String>> lstStr = new ArrayList<List<String>>();
        for (final NfaAnomalyEntity each : syslogLinkages) {
            final List<String> tempLst = new ArrayList<String>();
            tempLst.add(each.getAticTimeString());
            tempLst.add(each.getDevIp());
            tempLst.add(each.getDetail());
            lstStr.add(tempLst);
        }
        return lstStr;
    }

    /**
     * 下载日志
     */
    public void downSysLinkLog() {
        // Keeps the bare name for the session and name checks, because downFileName itself is
        // rewritten to a full path on the next steps.
        final String onlyFileName = this.downFileName;
        final String exportFolderPath = getSession().getServletContext().getRealPath("") + File.separator + "export";
        // From here on, downFileName holds the full path under the export folder. The finally
        // block drops the session entry whatever the outcome, and deletes the file at this path
        // only when the name was issued in this session.
        this.downFileName = exportFolderPath + File.separator + this.downFileName;
        boolean issuedInSession = false;

        try {
            // A name not issued to this session ends the request with only an error log.
            // issuedInSession stays false, so the finally block removes nothing real and deletes
            // no file.
            if (!existListElementInSession("SyslogLinkageLog", onlyFileName)) {
                // 攻击请求
                logger.error("SyslogLinkageLog aggressive download request!");
                return;
            }
            issuedInSession = true;
            // The name checks below run in order: empty name, AticUtil.checkFileName for a "csv"
            // name, the "SyslogLinkageLogs" prefix text, then AticUtil.checkFilePath against the
            // export folder. Each failure logs a failed operation and invalidates the whole
            // session before returning.
            if (AticUtil.isNull(onlyFileName)) {
                // 文件名为空时的处理
                systemOpeLog(
                    this.getOperation(),
                    "lego.dic.module.AticBis",
                    true,
                    new String[0],
                    "lego.dic.operationstatus.failure",
                    "atic.system.sysloglinkage.panle.title",
                    SysoplogLevel.info.getValue(),
                    false,
                    null);
                fetchRequest().getSession().invalidate();
                return;
            }
            else {
                if (!AticUtil.checkFileName(onlyFileName, "csv")) {
                    // 文件名非法时的处理
                    systemOpeLog(
                        this.getOperation(),
                        "lego.dic.module.AticBis",
                        true,
                        new String[0],
                        "lego.dic.operationstatus.failure",
                        "atic.system.sysloglinkage.panle.title",
                        SysoplogLevel.info.getValue(),
                        false,
                        null);
                    fetchRequest().getSession().invalidate();
                    return;
                }
            }
            if (!onlyFileName.contains("SyslogLinkageLogs")) {
                // 文件不包含指定关键字时的处理
                systemOpeLog(
                    this.getOperation(),
                    "lego.dic.module.AticBis",
                    true,
                    new String[0],
                    "lego.dic.operationstatus.failure",
                    "atic.system.sysloglinkage.panle.title",
                    SysoplogLevel.info.getValue(),
                    false,
                    null);
                fetchRequest().getSession().invalidate();
                return;
            }

            if (!AticUtil.checkFilePath(exportFolderPath, this.downFileName)) {
                // 校验路径 非法
                systemOpeLog(
                    this.getOperation(),
                    "lego.dic.module.AticBis",
                    true,
                    new String[0],
                    "lego.dic.operationstatus.failure",
                    "atic.system.sysloglinkage.panle.title",
                    SysoplogLevel.info.getValue(),
                    false,
                    null);
                fetchRequest().getSession().invalidate();
                return;
            }

            String downloadFileName = "";
            try {
                // The full path's characters are taken as ISO-8859-1 bytes and decoded again as
                // UTF-8. For an all-ASCII path such as
                // ".../export/SyslogLinkageLogs_1700000000000.csv" the result is unchanged.
                downloadFileName = new String(this.getDownFileName().getBytes("ISO-8859-1"), "UTF-8");
            }
            catch (final UnsupportedEncodingException e) {
                throw new LegoCheckedException(102L);
            }
            // The client sees a new name stamped with the current time as yyyyMMddHHmmss, not the
            // millisecond value inside the stored file name.
            final String fileNameTmp = "SyslogLinkageLogs_" + this.transferlong2String(
                System.currentTimeMillis()) + ".csv";

            getResponse().setContentType("application/x-download");
            getResponse().addHeader("Content-Disposition", "attachment;filename=" + fileNameTmp);
            getResponse().setCharacterEncoding("windows-1251");
            BufferedInputStream bis = null;
            BufferedOutputStream bos = null;
            FileInputStream fileInput = null;
            try {
                fileInput = new FileInputStream(downloadFileName);
                bis = new BufferedInputStream(fileInput);
                bos = new BufferedOutputStream(getResponse().getOutputStream());
                // Copies in 1 MiB chunks until read returns -1. The success log is written only
                // after the whole file has been copied.
                final byte[] buff = new byte[1024 * 1024];
                int bytesRead;
                while (-1 != (bytesRead = bis.read(buff, 0, buff.length))) {
                    bos.write(buff, 0, bytesRead);
                }
                systemOpeLog(
                    this.getOperation(),
                    "lego.dic.module.AticBis",
                    true,
                    new String[0],
                    "lego.dic.operationstatus.success",
                    "atic.system.sysloglinkage.panle.title",
                    SysoplogLevel.info.getValue(),
                    true,
                    null);
            }
            catch (final IOException e) {
                throw new LegoCheckedException(102L);
            }
            finally {
                this.closeInputStream(fileInput);
                this.closeInputStream(bis);
                this.closeOutputStream(bos);
            }
        }
        catch (final LegoCheckedException e) {
            // Download failures are logged with the devsyslog operation and title keys at normal
            // level. LegoCheckedException keeps its code, and everything else becomes 102.
            systemOpeLog(
                "atic.system.devsyslog.export.select",
                "lego.dic.module.AticBis",
                true,
                new String[0],
                "lego.dic.operationstatus.failure",
                "atic.system.devsyslog.panle.title",
                SysoplogLevel.normal.getValue(),
                false,
                e);
            throw new LegoCheckedException(e.getErrorCode(), e);
            
        }
        catch (final RuntimeException e) {
            systemOpeLog(
                "atic.system.devsyslog.export.select",
                "lego.dic.module.AticBis",
                true,
                new String[0],
                "lego.err.102",
                "atic.system.devsyslog.panle.title",
                SysoplogLevel.normal.getValue(),
                false,
                e);
            throw new LegoCheckedException(102L);
        }catch (final Exception e) {
            systemOpeLog(
                "atic.system.devsyslog.export.select",
                "lego.dic.module.AticBis",
                true,
                new String[0],
                "lego.err.102",
                "atic.system.devsyslog.panle.title",
                SysoplogLevel.normal.getValue(),
                false,
                e);
            throw new LegoCheckedException(102L);
        }finally {
            // Runs on every path, so a listed name can be downloaded once only. After a successful
            // or failed attempt the name is gone from the session and the file is deleted.
            removeListElementInSession("SyslogLinkageLog", onlyFileName);
            if (issuedInSession) {
                AticUtil.deleteTempFile(this.downFileName);
            }
        }
    }

    /**
     * Picks the operation key for download logs: "all" and "select" map to their export keys; any
     * other value, null included, falls back to the panel title key.
     */
    private String getOperation() {
        String operation = null;
        if ("all".equals(this.exprotType)) {
            operation = "atic.system.sysloglinkage.export.all";
        }
        else if ("select".equals(this.exprotType)) {
            operation = "atic.system.sysloglinkage.export.select";
        }
        else {
            operation = "atic.system.sysloglinkage.panle.title";
        }
        return operation;
    }

    /**
     * Close errors are ignored; this is used only in finally blocks of the download.
     */
    private void closeInputStream(InputStream input)
    {
        if (input != null)
        {

            try
            {
                input.close();
                input = null;
            }
            catch (final IOException e)
            {
                // close failure is ignored
            }
            finally
            {
                input = null;
            }
        }
    }

    /**
     * Same as closeInputStream, for the response output buffer.
     */
    private void closeOutputStream(OutputStream output)
    {
        if (output != null)
        {
            try
            {
                output.close();
                output = null;
            }
            catch (final IOException e)
            {
                // close failure is ignored
            }
            finally
            {
                output = null;
            }
        }
    }

    /**
     * Formats a millisecond time as yyyyMMddHHmmss in the server's default time zone; null gives
     * "". A new formatter is built per call.
     */
    private String transferlong2String(final Long time) {
        if (time == null) { return ""; }
        final Date d = new Date(time);
        final SimpleDateFormat formate = new SimpleDateFormat("yyyyMMddHHmmss");

        return formate.format(d);
    }

    /**
     * Check before exporting all records. It runs the list query only to read the total match
     * count, and "TOO MUCH" is sent when that count exceeds EXPORT_MAX. For 100001 matches the
     * answer is "TOO MUCH"; for 100000 it is "SUCCESS".
     */
    public void exportSysTooMuch() {
        final Paging result = getNfaAnomalyService().queryByPage(getSysLinkConditions(), start,
                pageSize);
        final int count = result.getCount();
        if (count > EXPORT_MAX) {
            responseResult("TOO MUCH"); // 返回一个执行结果 too much
        }
        else {
            responseResult("SUCCESS"); // 返回一个执行结果 ok
        }
    }

    /**
     * Only the first record returned for idStr is used. Its device id goes to
     * BisUtil.checkUserSecurity before the detail is copied. When nothing is found, syslogDetail
     * keeps its prior value and "success" is still returned.
     */
    public String viewSyslogDetail() {
        final INfaAnomalyService nfaAnomalyService = getNfaAnomalyService();
        final List<NfaAnomalyEntity> nfaAnomalyList = nfaAnomalyService.getLogsByIdS(idStr);
        if (null != nfaAnomalyList && !nfaAnomalyList.isEmpty()) {
            final List<Long> moIdList = new ArrayList<Long>();
            moIdList.add(Long.valueOf(nfaAnomalyList.get(0).getDeviceId()));
            BisUtil.checkUserSecurity(moIdList);
            syslogDetail = nfaAnomalyList.get(0).getDetail();
        }

        return "success";
    }

    // java校验输入参数
    public boolean validateViewIdStr() {
        // idStr must be one non-negative int. "0" passes, "-1" fails, and "abc" or "3000000000"
        // fail on NumberFormatException. A value AticUtil.isNull reports as empty also fails.
        try {
            if (!AticUtil.isNull(idStr)) {
                if (Integer.parseInt(idStr) < 0) { return false; }
            }
            else {
                return false;
            }
        }
        catch (final NumberFormatException e) {
            logger.error("Integer format is error");
            return false;
        }
        return true;
    }

    // java校验输入参数
    public boolean validateTempStr() {
        // A null idStr passes. Otherwise each comma-separated part must be a non-negative int, and
        // an empty middle part as in "3,,5" goes to AticUtil.isNull. "3,5," passes because split
        // drops the trailing empty part, which matches the trailing separator the export strips.
        if (null != idStr) {
            final String[] idStrs = idStr.split(",");
            for (final String id : idStrs) {
                try {
                    if (!AticUtil.isNull(id)) {
                        if (Integer.parseInt(id) < 0) { return false; }
                    }
                    else {
                        return false;
                    }
                }
                catch (final NumberFormatException e) {
                    logger.error("Integer format is error");
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 查询起始时间判断
     */
    // java校验输入参数
    public boolean validateStartTime() {
        // An absent or empty start time passes; any other value must match "yyyy-MM-dd HH:mm:ss"
        // according to AticUtil.checkDateFormat.
        if (null != startTime && !"".equals(startTime)) { return AticUtil.checkDateFormat(
            "yyyy-MM-dd HH:mm:ss", startTime); }
        return true;
    }

    /**
     * 查询结束时间判断
     */
    // java校验输入参数
    public boolean validateEndTime() {
        // Same rule as validateStartTime, applied to the end time.
        if (!"".equals(endTime) && null != endTime) { return AticUtil.checkDateFormat(
            "yyyy-MM-dd HH:mm:ss", endTime); }
        return true;
    }

}
