/*
 * Exports cleared faults up to a cut-off time into locale-specific text files, zips them, and then
 * deletes those faults from the store. transferAlarm runs the whole job under one lock: it first
 * trims the backup task's stored results, counts matching faults, and writes them page by page
 * through FileUtil, converting each fault to ten localized columns with convertFaultContent and
 * heading each file with getColumn. After zipping, it removes the working directory, deletes the
 * exported faults and records an operation log. The DAOs, i18n manager and task service are
 * injected through setters and must be set before transferAlarm is called.
 */
package com.hs.lego.cbb.fault.service;

import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.fault.dao.FaultDao;
import com.hs.lego.cbb.fault.sdk.model.Fault;
import com.hs.lego.cbb.fault.sdk.model.FaultQueryCondition;
import com.hs.lego.cbb.fault.util.FaultDefineUtil;
import com.hs.lego.cbb.i18n.sdk.I18nMrg;
import com.hs.lego.cbb.task.sdk.model.Task;
import com.hs.lego.cbb.task.sdk.service.ITaskService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.base.persistance.dao.ICommonDao;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.file.util.FileFactory;
import com.hs.lego.core.sdk.file.util.FileUtil;
import com.hs.lego.core.sdk.file.util.FileZip;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.LogStorageUtil;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.nem.fault.sdk.service.IFaultBackupService;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * alarm backup <br>
 */
public class FaultBackupServiceImpl implements IFaultBackupService {
    private static final Log LOGGER = LogFactory
            .getInstance(Module.ATIC_CBB_FAULT);

    /**
     * Rows fetched per page; each page is written to its own file.
     */
    private static final int MAX_NUM = 50 * 1000;

    /**
     * Minimum usable heap, in megabytes, that must remain before another page is loaded.
     */
    private static final int MIN_USE_MEMORY = 50;

    private static final int NUM_1024 = 1024;

    /**
     * Names both the working directory and the zip archive of one transfer; every use in this
     * class happens inside a synchronized(lock) block.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(
            "yyyy-MM-dd_HH-mm-ss-ms");

    /**
     * Formats the fault times in the exported rows and the cut-off time in the success log, always
     * while lock is held.
     */
    private static final SimpleDateFormat DATE_FORMAT2 = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");

    private FaultDao faultDao;

    private I18nMrg i18nMgr;

    private ITaskService taskService;
    private ICommonDao commDao;
    /**
     * Serializes transferAlarm so only one transfer at a time writes files and deletes faults; it
     * also guards setFaultDao.
     */
    private final Object lock = new Object();

    /**
     * Only the first Task whose taskType is "alarm_bk" is examined; with no such task, nothing is
     * trimmed.
     */
    private void judgingCapacity() {

        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, "alarm_bk");

        String hql = "FROM Task WHERE taskType=?0";

        List<?> list = commDao.findByHql(hql, param);
        if (null == list || list.isEmpty()) {
            return;
        }
        Task task = (Task) list.get(0);
        long num = 0l;
        num = commDao.getTotalCount(
                "SELECT COUNT(*) FROM TaskResult WHERE taskId=" + task
                        .getTaskId());
        // A count of 1000 or more guarantees that both ID-sorted lists hold at least 100 entries,
        // so indexes 0 to 99 used below exist.
        if (num >= 1000) {
            List<Long> resultId = commDao.findByHql(
                    "SELECT t.resultId FROM TaskResult t WHERE taskId=" + task
                            .getTaskId() + " ORDER BY t.resultId ASC");
            // Links are fetched in a separate query, also sorted by ID, so link i belongs to
            // result i.
            List<String> resultLink = commDao.findByHql(
                    "SELECT t.resultLink FROM TaskResult t WHERE taskId=" + task
                            .getTaskId() + " ORDER BY t.resultId ASC");

            /**
             * 获取需要删除的taskResult id
             */
            List<BatchOperation> bathOprLst = null;
            // 获取需要删除的数据
            {

                // Takes the 100 lowest result IDs, which the ascending sort places first, as the
                // oldest results to delete.
                bathOprLst = new ArrayList<BatchOperation>();
                for (int i = 0; i < 100; i++) {
                    BatchOperation batchope = new BatchOperation();
                    batchope.setTargetId(resultId.get(i));
                    bathOprLst.add(batchope);
                }
            }

            /**
             * 删除最旧的100条taskResult
             */
            taskService.deleteTaskResultList(bathOprLst, 2);

            /**
             * 获取需要删除的文件名称
             */
            {

                // Collects the links of the same 100 results, in matching order, so the files on
                // disk are deleted along with their records.
                bathOprLst = new ArrayList<BatchOperation>();
                for (int i = 0; i < 100; i++) {
                    BatchOperation batchope = new BatchOperation();
                    batchope.setTargetName(resultLink.get(i));
                    bathOprLst.add(batchope);
                }
            }

            /**
             * 删除最旧的100条taskResult对应的文件
             */
            taskService.deleteFile(2, bathOprLst);
        }

    }

    /**
     * 转储告警日志文件 <br>
     * 
     * @param fileType
     *            文件类型
     * @param endTime
     *            清除告警的截止时间戳（毫秒）
     * @param lang
     *            操作传入的参数语言
     * @return 转储成功的文件名称；为空表示转储失败；没有告警时返回提示信息的国际化键
     **/
    @Override
    public String transferAlarm(String fileType, long endTime, String lang) {
        // The whole transfer, including the fault deletion at the end, runs while holding lock.
        synchronized (lock) {
            // 任务结果过多时先清理最旧的结果
            this.judgingCapacity();
            Locale locale = null;
            String charSet = null;
            // Only "en" selects English with UTF-8; any other value, including null, selects
            // Simplified Chinese with GBK.
            if ("en".equals(lang)) {
                locale = new Locale(lang);
                charSet = "UTF-8";
            }
            else {
                locale = new Locale("zh", "CN");
                charSet = "GBK";

            }

            Date endDate = new Date(endTime);
            LOGGER.info("start to backup alarm, endTime: " + endDate
                    + ", time value: " + endTime);
            // get alarm
            FaultQueryCondition condition = new FaultQueryCondition();
            // Exports cleared faults up to endTime only; the same condition object is later passed
            // to deleteFault, so the deleted set follows these filters.
            condition.setClearStatus(
                    Fault.FaultClearStatus.CLEARED.getValue());
            condition.setEndTime(endDate);
            condition.setUserID(1L);

            long totalNum = this.faultDao.getAllFaultCount(condition);
            LOGGER.info("alarm data transfer totalNum:" + totalNum);

            // With no matching faults, no directory or file is created; the i18n key is returned
            // in place of a file name so the caller can display a message.
            if (totalNum <= 0) {
                this.writeOptLogNoFile();
                return "lego.dic.warningaralm.noexist";
            }

            // 转储文件存放的主目录
            String pathName = DATE_FORMAT.format(new Date());
            String transferPath = LogStorageUtil
                    .getDumpPathByDateType("alarm_bk");
            File transferFile = new File(transferPath);
            this.mkdirFailed(transferFile);

            LOGGER.info("transferPath,fileName " + transferFile.getName());

            List<String> title = getColumn(locale);

            // get alarm data
            List<Fault> tempList = null;

            // this directory is used for storing the alarm files,
            // and it will be deleted after compressed
            // 创建当前目录（名称是转储时间）,zip包 和目录名称一样
            File currentDir = new File(transferPath + File.separator + pathName);

            // A directory creation failure is only logged by mkdirFailed, so processing goes on
            // and a later write or zip step reports the failure.
            mkdirFailed(currentDir);
            // 文件名称：alarm_ + 转储时间 + 页号
            String filePathName = null;
            try
            {
                filePathName = currentDir.getCanonicalPath() + File.separator
                        + "alarm_" + pathName;
            }
            catch (IOException e)
            {

                LOGGER.error("getCanonicalPath() throws IOException");
            }
            // One extra page is always added; for example, 120000 faults give 120000/50000+1 = 3
            // pages, starting at 0, 50000 and 100000, and for exactly 100000 the third page comes
            // back empty and ends the loop.
            long totalPageNum = totalNum / MAX_NUM + 1;
            for (int i = 0; i < totalPageNum; i++) {
                condition.setStart(i * MAX_NUM);
                condition.setPageSize(MAX_NUM);

                // Memory is checked before each page load; a failure returns "" with files
                // possibly half written and no faults deleted.
                if (!this.hasEnoughMemory()) {
                    return "";
                }

                Paging pageData = this.faultDao.listFault(condition);
                tempList = pageData.getData();

                if (tempList == null || tempList.isEmpty()) {
                    break;
                }
                List<List<String>> faultInfo = new ArrayList<List<String>>();
                for (Fault fault : tempList) {
                    faultInfo.add(convertFaultContent(fault, locale));
                }

                // Each page goes to its own file named by the base path plus the page index, for
                // example alarm_<time>0, then alarm_<time>1.
                if (!this.writeFile(fileType, filePathName + i, charSet, title,
                        faultInfo)) {
                    return "";
                }

            }

            // Zips the working directory into a same-named .zip beside it, then removes the
            // directory. Faults are deleted only after this succeeds, so any earlier return of ""
            // leaves them stored. Only a RuntimeException from zipping is caught here.
            try {
                FileZip.zip(transferPath + File.separator + pathName,
                        transferPath + File.separator + pathName + ".zip",
                        pathName);
                FileZip.getInstance().deleteFile(currentDir);
            }
            catch (RuntimeException e) {
                LOGGER.error("transferAlarm zip file error");
                return "";
            }
            // 删除告警
            this.faultDao.deleteFault(condition);
            // lock is already held by this thread here; Java monitors are reentrant, so this block
            // does not wait. The log parameters are the cut-off time, the exported count and the
            // archive name.
            synchronized (lock) {
                String[] para = { DATE_FORMAT2.format(new Date(endTime)),
                        String.valueOf(totalNum), pathName + ".zip" };
                this.writeOptLog(para);
            }

            LOGGER.info("fault back up success.");

            return pathName + ".zip";
        }

    }

    /**
     * 没有告警时写操作日志.<br>
     */
    private void writeOptLogNoFile() {
        // Records that a transfer found nothing to export; the log is skipped silently when
        // "sysLogService" cannot be looked up.
        SysOptLog oOptLog = new SysOptLog();
        oOptLog.setTarget("lego.event");
        oOptLog.setTargetLocal(true);
        oOptLog.setDetail("lego.dic.warningaralm.noexist");
        oOptLog.setDate(new Date());
        oOptLog.setLevel(1);
        oOptLog.setModule("lego.dic.module.system");
        oOptLog.setOperation("lego.lab.storage.event");
        oOptLog.setResult(1);
        oOptLog.setOperator("system");
        oOptLog.setTerminalIp("127.0.0.1");
        ServiceContext context = ServiceContext.getInstance();
        ISysOptLog sysOptLog = context
                .getService("sysLogService", ISysOptLog.class);
        if (null != sysOptLog) {
            sysOptLog.writeOptLog(oOptLog);
        }
    }

    /**
     * 判断当前内存是否有足够空间处理当前任务.<br>
     * 
     * @return 是否有空间
     */
    private boolean hasEnoughMemory() {
        // The threshold is strict: exactly 50 MB of usable memory counts as not enough.
        long usableMemory = this.getUsableMemory();
        if (usableMemory > MIN_USE_MEMORY) {
            LOGGER.info(
                    "alarm transferAlarm has EnoughMemory,usableMemory:"
                            + usableMemory + " M.");
            return true;
        }
        else {
            LOGGER.error(
                    "alarm transferAlarm has no EnoughMemory,usableMemory:"
                            + usableMemory + " M.");
            return false;
        }
    }

    /**
     * 获取服务端可用内存.<br>
     * 
     * @return 可用内存(单位：M)
     */
    private long getUsableMemory() {
        Runtime run = Runtime.getRuntime();
        long max = run.maxMemory();
        long total = run.totalMemory();
        long free = run.freeMemory();
        // Usable heap is the room the heap may still grow by plus what is free inside it; for
        // example, max 1024 MB, total 512 MB and free 100 MB give 612 MB.
        long usable = max - total + free;
        return usable / (NUM_1024 * NUM_1024);
    }

    /**
     * Creates the directory and any missing parents unless it already exists; a failure is logged
     * only and never thrown.
     */
    private void mkdirFailed(File file) {
        if (!file.isDirectory()) {
            if (!file.mkdirs()) {
                LOGGER.error("currentDir.mkdirs() failed.");
            }
        }
    }

    /**
     * 把告警日志写入文件.
     * 
     * @param fileType
     *            文件操作类型
     * @param filePath
     *            文件路径
     * @param charSet
     *            字符集
     * @param title
     *            文件首行
     * @param faultInfo
     *            文件内容
     * @return 是否写入成功
     **/
    private boolean writeFile(String fileType, String filePath, String charSet,
            List<String> title, List<List<String>> faultInfo) {

        try
        {

            // When the factory has no FileUtil for fileType, nothing is written and true is still
            // returned.
            FileUtil fileUtil = FileFactory.getFileUtil(fileType);
            if (null != fileUtil) {
                fileUtil.fileSet("", title, filePath);
                fileUtil.setStrChar(charSet);
                fileUtil.writeFile(faultInfo);
                fileUtil.closeFile();
            }
        }
        catch (IOException e)
        {

            LOGGER.error("write file error in transferAlarm");
            return false;
        }
        return true;
    }

    /**
     * 写告警转储操作日志.<br>
     * 
     * @param para
     *            日志记录参数列表
     */
    private void writeOptLog(String[] para) {
        // 告警转储成功
        SysOptLog oOptLog = new SysOptLog();
        // Same log entry as writeOptLogNoFile, but with the success detail key and para filled in
        // for its placeholders.
        oOptLog.setTarget("lego.event");
        oOptLog.setTargetLocal(true);
        oOptLog.setDate(new Date());
        oOptLog.setDetail("lego.ver.storage.event");
        oOptLog.setLevel(1);
        oOptLog.setModule("lego.dic.module.system");
        oOptLog.setOperation("lego.lab.storage.event");
        oOptLog.setResult(1);
        oOptLog.setOperator("system");
        oOptLog.setTerminalIp("127.0.0.1");
        oOptLog.setDetailPara(para);
        ServiceContext context = ServiceContext.getInstance();
        ISysOptLog sysOptLog = context
                .getService("sysLogService", ISysOptLog.class);
        if (null != sysOptLog) {
            sysOptLog.writeOptLog(oOptLog);
        }
    }

    /**
     * 把告警转换成可以显示的文字.
     * 
     * @param fault
     *            Fault 告警
     * @param locale
     *            国际化locale
     * @return 通过国际化转义过后的告警
     * 
     */
    private List<String> convertFaultContent(Fault fault, Locale locale) {
        // Builds the ten values in the same order as the headers from getColumn: severity, confirm
        // status, name, source type, count, source, first, last and clear time, then the
        // description.
        List<String> tempLst = new ArrayList<String>();

        tempLst.add(i18nMgr.getString("lego.lab.fault.severity."
                + fault.getSeverity(), locale));
        tempLst.add(i18nMgr.getString("lego.lab.fault.confirmStatus."
                + fault.getConfirmStatus(), locale));
        tempLst.add(
                i18nMgr.getString(fault.getFaultDefineId() + ".alarm.name",
                        locale));
        tempLst.add(i18nMgr.getString("lego.lab.fault.sourceType."
                + fault.getSourceType(), locale));
        tempLst.add(fault.getCount().toString());
        tempLst.add(fault.getSource());
        synchronized (lock) {
            tempLst.add(DATE_FORMAT2.format(fault.getCreateTime()));
            tempLst.add(DATE_FORMAT2.format(fault.getModTime()));
            tempLst.add(DATE_FORMAT2.format(fault.getClearTime()));
        }
        // Parameters that contain a dot are treated as i18n keys and replaced in place by their
        // localized text before any formatting.
        String[] param = fault.getFaultParamArray();
        // 多语转义
        for (int i = 0; i < param.length; i++) {
            // 含"."的参数视为国际化键
            if (param[i].contains(".")) {
                param[i] = i18nMgr.getString(param[i], locale);
            }
        }
        // The description template for the fault definition is filled with MessageFormat, with the
        // parameters as its arguments, before any detail groups are appended.
        if (param.length > 0) {
            String tmpDesc = i18nMgr
                    .getString(fault.getFaultDefineId() + ".alarm.desc",
                            locale);
            tmpDesc = MessageFormat.format(tmpDesc, param);
            // A string at index 11 that is "-" or all digits selects the five-field group layout,
            // with groups starting at index 8. For example, 18 parameters give (18-8)/5 = 2
            // groups, 8–12 and 13–17. If the count does not fit that layout, the formatted
            // description is kept without any groups.
            if (param.length > 11 && null != param[11] && ("-"
                    .equals(param[11]) || param[11].matches("\\d*"))) {
                if ((param.length - 8) % 5 == 0) {
                    StringBuffer buf = new StringBuffer();
                    buf.append(tmpDesc);
                    // Each group fills placeholders {0} to {4} of the shared detail template with
                    // its five fields and appends the result to the description.
                    for (int j = 0; j < (param.length - 8) / 5; j++) {
                        String attackDesc = i18nMgr.getString(
                                "0x0000000803240801.alarm.attack.detail.desc",
                                locale);
                        // When a group's first field equals the localized text for that
                        // attack-type key, its fifth field, unless "-", is replaced by the name
                        // that FaultDefineUtil returns for it.
                        if (AticUtil.getText(
                                "com.hs.atic.alart.attack.attackType." + "67")
                                .equals(param[8 + j * 5])) {
                            if (!"-".equals(param[12 + j * 5])) {
                                param[12 + j * 5] = FaultDefineUtil
                                        .getInstance()
                                        .getLocationName(param[12 + j * 5]);
                            }
                        }
                        attackDesc = attackDesc
                                .replace("{0}", param[8 + j * 5]);
                        attackDesc = attackDesc
                                .replace("{1}", param[9 + j * 5]);
                        attackDesc = attackDesc
                                .replace("{2}", param[10 + j * 5]);
                        attackDesc = attackDesc
                                .replace("{3}", param[11 + j * 5]);
                        // 源地址地域显示
                        attackDesc = attackDesc
                                .replace("{4}", param[12 + j * 5]);
                        buf.append(attackDesc);
                    }
                    tmpDesc = buf.toString();
                }
            }
            else if ((param.length - 8) % 3 == 0) {
                // Reached only when the five-field test above fails. Three-field groups start at
                // index 8, and {3} and {4} become "--"; for example, 14 parameters give two
                // groups, 8–10 and 11–13, while exactly 8 parameters add nothing.
                StringBuffer buf = new StringBuffer();
                buf.append(tmpDesc);
                for (int j = 0; j < (param.length - 8) / 3; j++) {
                    String attackDesc = i18nMgr.getString(
                            "0x0000000803240801.alarm.attack.detail.desc",
                            locale);
                    attackDesc = attackDesc.replace("{0}", param[8 + j * 3]);
                    attackDesc = attackDesc.replace("{1}", param[9 + j * 3]);
                    attackDesc = attackDesc.replace("{2}", param[10 + j * 3]);
                    attackDesc = attackDesc.replace("{3}", "--");
                    attackDesc = attackDesc.replace("{4}", "--");
                    buf.append(attackDesc);
                }
                tmpDesc = buf.toString();
            }
            // Line breaks in the localized description are written to the file as real newlines.
            if (tmpDesc.contains("<br>")) {
                tmpDesc = tmpDesc.replaceAll("<br>", "\n");
            }
            tempLst.add(tmpDesc);
        }
        // 没有参数时直接从国际化资源中获取描述
        else {
            // With an empty parameter array, the description template is used as is, without any
            // formatting.
            tempLst.add(
                    i18nMgr.getString(fault.getFaultDefineId() + ".alarm.desc",
                            locale));
        }

        return tempLst;
    }

    /**
     * 获取告警转储文件日志的首行标题.
     * 
     * @param locale
     *            国际化
     * @return 标题首行
     * 
     */
    private List<String> getColumn(Locale locale) {
        // Ten headers, in the column order that convertFaultContent produces for every row.
        List<String> column = new ArrayList<String>();
        column.add(i18nMgr.getString("lego.lab.fault.alarmLevel", locale));
        column.add(i18nMgr.getString("lego.dic.confirmstatus", locale));
        column.add(i18nMgr.getString("lego.lab.fault.saveAlarm.name", locale));
        column.add(i18nMgr.getString("lego.dic.warningtype", locale));
        column.add(i18nMgr.getString("lego.lab.fault.alarmCount", locale));
        column.add(i18nMgr.getString("lego.lab.fault.saveAlarm.alarmSource",
                locale));
        column.add(i18nMgr.getString("lego.lab.fault.firstTime", locale));
        column.add(i18nMgr.getString("lego.lab.fault.lastTime", locale));
        column.add(i18nMgr.getString("lego.lab.fault.clearTime", locale));
        column.add(i18nMgr.getString("lego.lab.fault.description", locale));
        return column;
    }

    public void setFaultDao(FaultDao faultDao) {
        synchronized (lock) {
            this.faultDao = faultDao;
        }
    }

    public void setI18nMgr(I18nMrg i18nMgr) {
        this.i18nMgr = i18nMgr;
    }

    /**
     * @return the taskService
     */
    public ITaskService getTaskService() {
        return taskService;
    }

    /**
     * @param taskService
     *            the taskService to set
     */
    public void setTaskService(ITaskService taskService) {
        this.taskService = taskService;
    }

    /**
     * @return the commDao
     */
    public ICommonDao getCommDao() {
        return commDao;
    }

    /**
     * @param commDao
     *            the commDao to set
     */
    public void setCommDao(ICommonDao commDao) {
        this.commDao = commDao;
    }

    @Override
    public void transferEvent(String fileType, long endTime, String lang,
            String filePath, File tempFileDir) {
    }

}
