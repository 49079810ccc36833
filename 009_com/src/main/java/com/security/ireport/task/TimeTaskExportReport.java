/*
 * Runs the report exports for one scheduled task and queues the notification mails that follow
 * them. The TimeTask constructor reads the task's conditions into index-aligned lists (plugin id,
 * condition JSON, condition id, template id) and a per-condition array of template conditions. It
 * also rewrites the conditions for the schedule and sets the locale and export root.
 * exportToReportFile then walks those lists; each entry becomes either a single-plugin export or a
 * template export of several reports, written per file type into a directory, zipped, logged as a
 * TaskLog and queued for mail. sendEmail must be called afterwards to send what the exports
 * queued; createAndExportRptFile and exportToSigReportFile are separate entry points that reuse
 * the session and export steps.
 */
package com.security.ireport.task;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.AESUtil;
import com.security.ireport.engine.PluginManager;
import com.security.ireport.engine.ReportSession;
import com.security.ireport.engine.ReportSessionManager;
import com.security.ireport.engine.definition.IReport;
import com.security.ireport.engine.exception.ParaException;
import com.security.ireport.engine.output.ExportReport;
import com.security.ireport.model.vo.CreateReportResult;
import com.security.ireport.model.vo.JsonValueObj;
import com.security.ireport.model.vo.OperateResult;
import com.security.ireport.model.vo.TaskCondition;
import com.security.ireport.model.vo.TaskLog;
import com.security.ireport.model.vo.TemplateCondition;
import com.security.ireport.model.vo.TimeTask;
import com.security.ireport.service.IReportProductAdapter;
import com.security.ireport.service.ReportTemplateService;
import com.security.ireport.service.ResultReportService;
import com.security.ireport.service.TimeTaskService;
import com.security.ireport.service.impl.ReportTemplateServiceImpl;
import com.security.ireport.service.impl.ResultReportServiceImpl;
import com.security.ireport.service.impl.TimeTaskServiceImpl;
import com.security.ireport.task.adapter.ITimerNameAdapter;
import com.security.ireport.util.IReportConfCheckUtil;
import com.security.ireport.util.IReportConfigUtil;
import com.security.ireport.util.IReportMgrUtil;
import com.security.ireport.util.IReportUtil;
import com.security.ireport.util.JSONUtil;
import com.security.ireport.util.LocaleUtil;
import com.security.ireport.util.ProductFaceUtil;

import java.io.File;
import java.security.SecureRandom;
import java.sql.SQLException;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Export report as a time task.
 *
 */
public class TimeTaskExportReport {

    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
    /**
     * Filled once by the static block through reflection; it stays null if loading or
     * instantiating the configured class fails, and sendEmail then logs the resulting exception
     * for every queued mail.
     */
    private static IReportProductAdapter adapter = null;
    /**
     * Static initializers run in textual order, so this configuration lookup is done before the
     * static block below reads it.
     */
    private static String adapterClassName = IReportConfigUtil.getInstance().getConfig("adapterClassName");
    /**
     * Holds one entry per task condition, and is index-aligned with pluginConList, conditionIdList
     * and templateIdList; createFile reads all of them with the same index.
     */
    private List<String> pluginIdList = new ArrayList<String>();
    private List<String> exportFileTypeList = new ArrayList<String>();
    private List<Integer> templateIdList = new ArrayList<Integer>();
    /**
     * Slot i holds the List<TemplateCondition> for condition i when it uses a template, and null
     * for plain plugin conditions.
     */
    private Object[] templateConditionListArray = null;
    /**
     * Cleared only by setTemplateConditionListArray when a template has no conditions; nothing in
     * this class reads it except isNeedHandle, so callers must check it themselves.
     */
    private boolean needHandle = true;
    private List<Integer> conditionIdList = new ArrayList<>();
    private List<String> pluginConList = new ArrayList<String>();
    /**
     * Transient services are created per instance, so each export object talks to its own service
     * instances.
     */
    private transient TimeTaskService timeTaskService = new TimeTaskServiceImpl();
    private transient ResultReportService resultReportService = new ResultReportServiceImpl();
    private transient ReportTemplateService reportTemplateService = new ReportTemplateServiceImpl();
    /**
     * Each entry is an Object[5] of authId, taskId, conditionId, result file name and mail report
     * name, built by makeUpMail and read in that order by sendEmail.
     */
    private List<Object[]> sendMailList = new ArrayList<Object[]>();
    /**
     * Fallback used by getTemplateNameForProduct when ProductFaceUtil supplies no timer name
     * adapter.
     */
    private ITimerNameAdapter vsmTimeNameAdapter = new VsmTimerNameAdapter();

    /**
     * Stays null unless initTaskBaseInfo runs and the task language starts with "zh" or "en";
     * createReportTypeFile then falls back to its lang argument.
     */
    private Locale locale = null;

    private int taskId;

    /**
     * Root directory; each export gets its own subdirectory under it, which is then zipped.
     */
    private String exportFilePath;

    private String taskLocaleLang = "en";

    private TimeTask myTimeTask = null;

    /**
     * Reference time handed to changCondition and to the timer name adapter when conditions and
     * names are adjusted for the schedule.
     */
    private Calendar cal;

    static {
        // Any failure here is only logged, so the class still loads with a null adapter.
        try {
            adapter = (IReportProductAdapter) Class.forName(adapterClassName).newInstance();
        } catch (Exception e) {
            LOGGER.error("initial IReportProductAdapter fail: " + e.getMessage());
        }
    }

    /**
     * Task data is loaded only when the task has an id; otherwise every list stays empty and
     * exportFilePath stays null, so exportToReportFile returns an empty list.
     */
    public TimeTaskExportReport(TimeTask myTimeTask, Calendar cal) {
        this.myTimeTask = myTimeTask;
        this.cal = cal;
        if (myTimeTask.getTaskId() != null) {
            initTaskBaseInfo();
        }
    }

    /**
     * Only the export root is set here; taskId stays 0 and myTimeTask stays null, so this form
     * suits the ad-hoc createAndExportRptFile calls.
     */
    public TimeTaskExportReport() {
        this.exportFilePath = IReportMgrUtil.getExportPath();
    }

    /**
     * Initialize the task conditions.
     *
     * @param tId task ID.
     */
    private void getAllTaskConditions(int tId) {
        // Clears earlier entries so that a reload does not leave stale entries in these lists
        // ahead of the new ones.
        pluginIdList.clear();
        pluginConList.clear();
        templateIdList.clear();
        try {
            // On SQLException the log line is the only trace, and the lists stay as they were just
            // cleared.
            List<TaskCondition> taskConList = this.timeTaskService.getTaskCondition(tId);
            getTaskConditionList(taskConList);

            // Runs after getTaskConditionList so that both see the same list and fill their
            // structures at matching indexes.
            setTemplateConditionListArray(taskConList);
        } catch (SQLException e) {
            LOGGER.error("Get all task conditions error");
        }
    }

    public boolean isNeedHandle() {
        return this.needHandle;
    }

    /**
     * Set template condition list.
     *
     * @param taskConditionList list of task condition.
     */
    private void setTemplateConditionListArray(List<TaskCondition> taskConditionList) {
        if (null != taskConditionList) {
            TaskCondition taskCondition = null;
            Integer tmpId = null;
            // Sized to the whole condition list, not only the template entries, so slot i always
            // lines up with condition i.
            this.templateConditionListArray = new Object[taskConditionList.size()];
            List<TemplateCondition> templateConditionList = null;
            int n = taskConditionList.size();
            for (int index = 0; index < n; index++) {
                taskCondition = taskConditionList.get(index);
                tmpId = taskCondition.getTemplateId();
                // A null or zero template id marks a plain plugin condition; those slots are set
                // to null in the else branch.
                if (null != tmpId && 0 != tmpId) {
                    try {
                        templateConditionList = this.reportTemplateService.getConditionByTemId("" + tmpId);
                        // Returns at once: later slots stay null and needHandle becomes false;
                        // with three conditions where the second template has no conditions, only
                        // slot 0 is filled.
                        if (null == templateConditionList || templateConditionList.isEmpty()) {
                            this.needHandle = false;
                            return;
                        }
                        this.templateConditionListArray[index] = templateConditionList;
                    } catch (SQLException e) {
                        LOGGER.error("get template condition fail:" + tmpId);
                        // A failed lookup stores an empty list, so createFile builds that template
                        // export with no report ids instead of aborting.
                        this.templateConditionListArray[index] = new ArrayList<TemplateCondition>();
                    }
                } else {
                    this.templateConditionListArray[index] = null;
                }
            }
        }
    }

    /**
     * Get task condition list.
     *
     * @param taskConList task condition list.
     */
    private void getTaskConditionList(List<TaskCondition> taskConList) {
        // Every condition adds exactly one element to each of the four lists, which keeps their
        // indexes aligned.
        if (null != taskConList) {
            Integer tmpId = null;
            for (TaskCondition taskCond : taskConList) {
                this.pluginIdList.add(taskCond.getReportId());
                this.pluginConList.add(taskCond.getReportCondition());
                this.conditionIdList.add(taskCond.getPkId());
                tmpId = taskCond.getTemplateId();
                // A null template id is stored as 0, so createFile's unboxing comparison with 0
                // does not meet a null.
                if (null != tmpId && 0 != tmpId) {
                    this.templateIdList.add(tmpId);
                } else {
                    this.templateIdList.add(0);
                }
            }
        }
    }

    /**
     * Initalize task base information.
     */
    private void initTaskBaseInfo() {
        try {
            this.taskId = myTimeTask.getTaskId();
            String fileTypes = myTimeTask.getResultType();
            // Result types are a comma-separated string split by getList; an empty or null string
            // keeps the empty default list, which makes exportToReportFile produce nothing.
            if (null != fileTypes && !fileTypes.equals("")) {
                this.exportFileTypeList = IReportMgrUtil.getList(fileTypes, ",");
            }
            getAllTaskConditions(this.taskId);
            if (pluginConList != null) {
                // Schedule 5 keeps the conditions as stored; every other schedule has them
                // rewritten by changCondition against the schedule and cal.
                if (myTimeTask.getSchedule().intValue() != 5) {
                    pluginConList = IReportMgrUtil.changCondition(pluginConList, myTimeTask.getSchedule(), this.cal);
                }
            }
            this.taskLocaleLang = this.myTimeTask.getLocale();
            if (null == taskLocaleLang) {
                this.taskLocaleLang = "en";
            }
            // getLocale returns null for languages other than zh or en, so locale may still be
            // null after this.
            this.locale = getLocale(taskLocaleLang);
            this.exportFilePath = IReportMgrUtil.getExportPath();
        } catch (ParaException e) {
            LOGGER.error("Get time task base information failed,may task id:"
                    + this.taskId + " has been deleted!");
        }

    }

    /**
     * Get locale by language input.
     *
     * @param curLang language.
     * @return locale information.
     */
    private Locale getLocale(String curLang) {
        Locale ret = null;
        // NFKC folds compatibility forms such as full-width letters into plain ones before the
        // prefix tests; "zh_TW" gives zh_CN, "en_US" gives en, and "fr" gives null.
        String normalizeCurLang = Normalizer.normalize(curLang, Normalizer.Form.NFKC);
        // the current language is Chinese

        if (normalizeCurLang.startsWith("zh")) {
            ret = new Locale("zh", "CN");
        } else if (normalizeCurLang.startsWith("en")) {
            ret = new Locale("en", "");
        }
        return ret;
    }

    /**
     * create and export Rpt file.
     *
     * @param reportId report ID.
     * @param qryCondition query condition.
     * @param exportTypeList export type list.
     * @return CreateReportResult.
     */
    public CreateReportResult createAndExportRptFile(String reportId, String qryCondition, List<String> exportTypeList) {
        // Wraps one report id and one condition into single-element lists so the multi-report path
        // can be reused; the file is named after the plugin's English name.
        List<String> rptIdList = new ArrayList<String>();
        rptIdList.add(reportId);
        List<String> qryCondList = new ArrayList<String>();
        qryCondList.add(qryCondition);
        Locale lang = LocaleUtil.getCurrentUserLocale();
        String reportName = IReportMgrUtil.getPluginNameFromProperty(reportId, Locale.ENGLISH);
        OperateResult oprResult = this.createReportTypeFile(reportName, rptIdList, qryCondList, lang, exportTypeList, genUuid());
        CreateReportResult createRptResult = new CreateReportResult();
        createRptResult.setResult(oprResult.isResult());
        createRptResult.setResultInfo(oprResult.getResultInfo());
        return createRptResult;
    }

    /**
     * Shared failure result for every null or empty argument case of the list variant below, with
     * a localized message.
     */
    private CreateReportResult emptyResult() {
        CreateReportResult createRptResult = new CreateReportResult();
        String retInfo = LocaleUtil.getProperty("time.task.import.param.null");
        createRptResult.setResult(Boolean.FALSE);
        createRptResult.setResultInfo(retInfo);
        return createRptResult;
    }

    /**
     * create and export Rpt file.
     *
     * @param reportName report name.
     * @param reportIdList report id list.
     * @param conditionList query condition list.
     * @param exportTypeList export type list.
     * @return CreateReportResult.
     */
    public CreateReportResult createAndExportRptFile(String reportName, List<String> reportIdList, List<String> conditionList, List<String> exportTypeList) {
        // The lists are not checked against each other; conditionList is read with the same index
        // as reportIdList, so a shorter list ends in createReportTypeFile's generic create-report
        // failure.
        CreateReportResult createRptResult = new CreateReportResult();
        if (null == reportName || reportName.isEmpty()) {
            return emptyResult();
        } else if (null == reportIdList || reportIdList.isEmpty()) {
            return emptyResult();
        } else if (null == conditionList || conditionList.isEmpty()) {
            return emptyResult();
        } else if (null == exportTypeList || exportTypeList.isEmpty()) {
            return emptyResult();
        } else {
            Locale lang = LocaleUtil.getCurrentUserLocale();
            OperateResult oprResult = this.createReportTypeFile(reportName, reportIdList, conditionList, lang, exportTypeList, genUuid());
            createRptResult.setResult(oprResult.isResult());
            createRptResult.setResultInfo(oprResult.getResultInfo());
            return createRptResult;
        }
    }

    /**
     * Export to report file.
     *
     * @return list of exported reports.
     * @throws ParaException exception
     */
    public List<String[]> exportToReportFile() throws ParaException {
        // Any missing or empty list gives an empty result rather than an exception.
        List<String[]> result = null;
        if (null == this.pluginIdList || null == this.pluginConList || null == this.exportFileTypeList
                || this.pluginIdList.isEmpty() || this.pluginConList.isEmpty() || this.exportFileTypeList.isEmpty()) {
            result = new ArrayList<String[]>();
        } else {
            // Each entry returned is a pair of plugin id and createFile's non-empty result;
            // successful exports return "" and add no entry.
            result = createReportFile(this.pluginIdList, this.pluginConList, this.exportFileTypeList, this.conditionIdList, this.locale, myTimeTask.getSchedule());
        }
        return result;
    }

    /**
     * Email sent process.
     */
    public void sendEmail() {
        // The list is not cleared after sending, so a second call sends the same mails again; each
        // failure is logged and the loop moves on.
        if (null != this.sendMailList && this.sendMailList.size() > 0) {
            for (Object[] mailInfo : this.sendMailList) {
                try {
                    // Casts follow makeUpMail's order: authId, boxed taskId, condition id, result
                    // file name and optional mail report name.
                    TimeTaskExportReport.adapter.notifyReport((String) mailInfo[0], (Integer) mailInfo[1],
                            (Integer) mailInfo[2], (String) mailInfo[3], null == mailInfo[4] ? null : (String) mailInfo[4]);
                    LOGGER.debug("Send email \u2026\u2026");
                } catch (Exception e) {
                    LOGGER.error("Send email fail: " + e.getMessage());
                }
            }
        }
    }

    /**
     * export to SigReport File.
     *
     * @param sessionId session ID.
     * @param resultPath result path.
     * @param pathTime path time.
     * @return long
     * @throws ParaException exception
     */
    public long exportToSigReportFile(long sessionId,String resultPath, String pathTime) throws ParaException {
        // Replaces the type list with the task's raw result types, which may be numeric codes that
        // changeExportForSig translates later.
        this.exportFileTypeList = IReportMgrUtil.getList(myTimeTask.getResultType(), ",");
        // Built straight from the task's language string, not through getLocale, and used only to
        // resolve the report's display name.
        Locale localeNew = new Locale(null == this.myTimeTask.getLocale() ? "en" : this.myTimeTask.getLocale());
        this.exportFilePath = resultPath;
        // Returns 0 unless the export succeeds; on success the value is the result's object name
        // parsed as a long.
        return createFileForSig(myTimeTask.getReportId(), myTimeTask.getCondition(), exportFileTypeList, localeNew, sessionId, resultPath, pathTime);
    }

    private List<String[]> createReportFile(List<String> reportIdList, List<String> conditionList, List<String> exportTypeList, List<Integer> conditionIdList, Locale lang, int schedule) throws ParaException {
        // i follows the position in reportIdList so createFile reads the matching condition,
        // template id and condition id; with plugins A, B, C where only B fails with "2", the
        // result is [[B, "2"]].
        int i = 0;
        List<String[]> executeList = new ArrayList<String[]>();
        String[] tempStrs = null;
        String resultStr = null;
        for (String pluginId : reportIdList) {
            resultStr = createFile(i, pluginId, exportTypeList, conditionList, conditionIdList, lang, schedule);
            i++;
            // Empty or blank results mean success and are left out of the returned list.
            if (null == resultStr || resultStr.trim().length() == 0) {
                continue;
            }
            tempStrs = new String[2];
            tempStrs[0] = pluginId;
            tempStrs[1] = resultStr;
            executeList.add(tempStrs);
        }
        return executeList;
    }

    /**
     * Uses an existing session found by id under the "iReportSessionId" key; an empty condition
     * string leaves reportCond null, so nothing is exported and 0 is returned.
     */
    private long createFileForSig(String reportId, String reportCondition, List<String> exportFileTypeListNew, Locale localeNew, long sessionId, String resultPath, String pathTime) throws ParaException {
        long result = 0L;
        Map<String, JsonValueObj> reportCond = null;
        List<ReportSession> reportSessionList = new ArrayList<ReportSession>();
        ReportSession reportSession = null;
        ExportReport exportReport = null;
        OperateResult optResult = null;
        String reportName = "";
        if (null != reportCondition && !(reportCondition.equals(""))) {
            reportCond = JSONUtil.transformKeyValueObjMap(reportCondition);
        }
        try {
            reportSession = ReportSessionManager.getInstance().getSessionBySessionId(sessionId, "iReportSessionId");
            if (null != reportCond) {
                reportSession.prepare(reportCond, false);
                reportSession.setJsonValueStr(reportCondition);
                reportSession.prepareJasper();
                reportSessionList.add(reportSession);
                exportReport = new ExportReport(reportSessionList, null, null);
                if (reportId != null) {
                    // Called from exportToSigReportFile, reportId and myTimeTask.getReportId() are
                    // the same value; when no plugin is found the name stays "".
                    IReport tempIreport = PluginManager.getInstance().getReportPlugin(myTimeTask.getReportId());
                    if (null != tempIreport) {
                        reportName = IReportUtil.getProperty(tempIreport.getName(), myTimeTask.getReportId(), localeNew);
                    }
                }
                // Must run before exportToFileForSig because getSuffixName knows only type names,
                // not the numeric codes.
                changeExportForSig(exportFileTypeListNew);
                optResult = exportToFileForSig(exportReport, exportFileTypeListNew, reportName, resultPath, pathTime);
            }
        } catch (Exception e) {
            String rt = "Create report session failed!";
            LOGGER.error(rt + e.getMessage());
        } finally {
            //close session
            if (null != reportSession) {
                reportSession.clean();
            }

        }
        if (optResult != null && optResult.isResult()) {
            result = Long.parseLong(optResult.getObjName());
        }
        return result;
    }

    /**
     * Change exporter to string.
     * @param exportFileTypeListNew export file type list.
     */
    private void changeExportForSig(List<String> exportFileTypeListNew) {
        // Changes the list in place: ["3", "4", "excel"] becomes ["pdf", "csv", "excel"], and the
        // field passed in keeps the translated values.
        for(int i = 0; i < exportFileTypeListNew.size(); i++) {
            if("3".equals(exportFileTypeListNew.get(i))) {
                exportFileTypeListNew.set(i, "pdf");
            } else if ("4".equals(exportFileTypeListNew.get(i))) {
                exportFileTypeListNew.set(i, "csv");
            }
        }
    }

    /**
     * Returns "" on success, "1" for a failed template export, "2" or "3" from
     * exportToFileAndWriteLog, or a localized message when the template lookup or mail queueing
     * fails.
     */
    private String createFile(int i, String pluginId, List<String> exportTypeList, List<String> conditionList, List<Integer> conditionIdList, Locale lang, int schedule) throws ParaException {
        OperateResult operateResult;
        String ret = "";
        List<String> commonIdList = new ArrayList<String>();
        List<String> commonConditionList = new ArrayList<String>();
        long startTime = IReportMgrUtil.getCurrentTimeMill();
        Integer templateId = templateIdList.get(i);
        // Template id 0 means condition i names one plugin with its own condition; any other id
        // exports every report of that template together.
        if (0 == templateId) {
            commonIdList.clear();
            commonConditionList.clear();
            commonIdList.add(pluginId);
            commonConditionList.add(conditionList.get(i));
            LOGGER.info("start to exportToFileAndWriteLog");
            ret = exportToFileAndWriteLog(pluginId, lang, commonIdList, commonConditionList, conditionIdList.get(i), exportTypeList, startTime);
            LOGGER.info("end to exportToFileAndWriteLog.");
        } else {
            TaskLog timeTaskLog;
            String templateName = "";
            String tmpName = "";
            List<TemplateCondition> templateConditionList = null;
            try {
                // Unchecked cast of the list that setTemplateConditionListArray stored at this
                // index.
                templateConditionList = (List<TemplateCondition>) this.templateConditionListArray[i];
                // Default file name for template exports; getTemplateNameForProduct may replace or
                // extend it.
                templateName = IReportMgrUtil.getReportNameFromTemplate();
                tmpName = this.reportTemplateService.getTemNameByTemId(templateId);
            } catch (SQLException e) {
                LOGGER.error("Get template name with id failed");
                ret = LocaleUtil.getProperty("error.createReportFail");
                return ret;
            }
            // Each template condition adds one report id and its condition, so all reports of the
            // template go into one export and one zip.
            for (TemplateCondition tem : templateConditionList) {
                commonIdList.add(tem.getReportId());
                commonConditionList.add(tem.getReportCondition());
            }
            // Template conditions get the same schedule rewrite that initTaskBaseInfo applied to
            // plain task conditions.
            if (schedule != 5) {
                commonConditionList = IReportMgrUtil.changCondition(commonConditionList, schedule, this.cal);
            }

            String productName = IReportConfigUtil.getInstance().getProductName();
            templateName = getTemplateNameForProduct(tmpName, templateName, schedule, commonConditionList);
            LOGGER.info("start to createReportTypeFile");
            operateResult = this.createReportTypeFile(templateName, commonIdList, commonConditionList, lang, exportTypeList, genUuid());
            LOGGER.info("end to createReportTypeFile. ");
            timeTaskLog = null;
            timeTaskLog = new TaskLog();
            // VSM V2 logs the computed file name, while other products log the template's stored
            // name.
            if ("VSM V2".equalsIgnoreCase(productName)) {
                timeTaskLog.setReportName(templateName);
            } else {
                timeTaskLog.setReportName(tmpName);
            }
            // Run and end times are stored in seconds, from the millisecond clock.
            timeTaskLog.setRunTime(startTime / 1000L);
            timeTaskLog.setEndTime(IReportMgrUtil.getCurrentTimeMill() / 1000L);
            timeTaskLog.setTaskId(taskId);
            timeTaskLog.setAuthId(myTimeTask.getAuthId());
            timeTaskLog.setUserName(myTimeTask.getUserName());
            timeTaskLog.setConditionId(conditionIdList.get(i));
            // On success the result file is the zip name returned by exportToFile and the result
            // info is "0".
            if (operateResult.isResult()) {
                timeTaskLog.setResultFile(operateResult.getResultInfo());
                timeTaskLog.setResultInfo("0");
                ret = "";
            } else {
                timeTaskLog.setResultFile("");
                timeTaskLog.setResultInfo(operateResult.getResultInfo());
                ret = "1";
            }
            timeTaskLog.setSchedule(myTimeTask.getSchedule());
            LOGGER.info("start to saveLogToDBFile ");
            // The log row is saved whether or not the export succeeded, and before any mail is
            // queued.
            resultReportService.saveLogToDBFile(timeTaskLog);
            LOGGER.info("end to saveLogToDBFile ");
            try {
                if (!"1".equals(ret)) {
                    // Suffix is taken from the last dot of the result file and defaults to ".zip";
                    // for report "Weekly" and file "Weekly_ab.zip" the mail name is "Weekly.zip",
                    // and a null report name uses the file name itself.
                    String suffix = null == timeTaskLog.getResultFile() || !timeTaskLog.getResultFile().contains(".") ? ".zip" :
                            timeTaskLog.getResultFile().substring(timeTaskLog.getResultFile().lastIndexOf("."));
                    makeUpMail(myTimeTask.getAuthId(), taskId, conditionIdList.get(i), timeTaskLog.getResultFile(),
                            null == timeTaskLog.getReportName() ? timeTaskLog.getResultFile() : timeTaskLog.getReportName() + suffix);
                }
            } catch (Exception e) {
                LOGGER.error("Send email fail: " + e.getMessage());
                ret = LocaleUtil.getProperty("error.sendEmailFail");
                return ret;
            }
        }
        return ret;
    }

    /**
     * Get name for VSM V2.
     *
     * @param tmpName template name.
     * @param templateName template name by file name.
     * @param schedule schedule.
     * @param commonConditionList condition list.
     * @return name.
     * @throws ParaException exception
     */
    private String getTemplateNameForProduct(String tmpName, String templateName, int schedule, List<String> commonConditionList) throws ParaException {
        // Only VSM V2 changes the name; other products get templateName back unchanged.
        String productName = IReportConfigUtil.getInstance().getProductName();
        if ("VSM V2".equalsIgnoreCase(productName)) {
            Map<String, JsonValueObj> reportCond = null;
            ITimerNameAdapter tempTimeNameAdapter = ProductFaceUtil.getInstance().getTimerNameAdapter();
            // The fallback adapter is used with reportCond left null; with a supplied adapter,
            // reportCond comes from the first condition or is an empty map.
            if (null == tempTimeNameAdapter) {
               tempTimeNameAdapter = this.vsmTimeNameAdapter;
            } else if (!commonConditionList.isEmpty()) {
                reportCond = JSONUtil.transformKeyValueObjMap(commonConditionList.get(0));
            } else {
                reportCond = new HashMap<String, JsonValueObj>();
            }
            // The adapter decides whether the task's stored template name replaces the file-based
            // default before the time part is added.
            if (tempTimeNameAdapter.useTimeTaskTemplateName()) {
                templateName = tmpName;
            }
            templateName += tempTimeNameAdapter.productTimeName(this.locale, schedule, this.cal, reportCond);
        }
        return templateName;
    }

    /**
     * Exports one plugin and writes its TaskLog; returns "" on success, "2" on export failure, "3"
     * when the plugin has no English name, or a localized message when queueing the mail fails.
     */
    private String exportToFileAndWriteLog(String pluginId, Locale lang, List<String> commonIdList, List<String> commonConditionList,
                                           Integer commonConditionId, List<String> exportTypeList, long startTime) {
        OperateResult operateResult;
        String ret = "";
        // The English name becomes the file name, while the name in the user's locale is only
        // written to the log.
        String reportName = IReportMgrUtil.getPluginNameFromProperty(pluginId, Locale.ENGLISH);
        String tmpName = IReportMgrUtil.getPluginNameFromProperty(pluginId, lang);
        TaskLog timeTaskLog = null;
        timeTaskLog = new TaskLog();
        timeTaskLog.setReportName(tmpName);
        timeTaskLog.setRunTime(startTime / 1000L);
        timeTaskLog.setTaskId(taskId);
        timeTaskLog.setAuthId(myTimeTask.getAuthId());
        timeTaskLog.setUserName(myTimeTask.getUserName());
        timeTaskLog.setConditionId(commonConditionId);
        // Without an English name nothing is exported; the failure is logged with no end time and
        // no mail is queued.
        if (IReportConfCheckUtil.isStringEmpty(reportName)) {
            ret = "Can not get plugin Id:" + pluginId + " name normaly,so can not export file!";
            timeTaskLog.setResultFile("");
            timeTaskLog.setResultInfo(ret);
            timeTaskLog.setSchedule(myTimeTask.getSchedule());
            resultReportService.saveLogToDBFile(timeTaskLog);
            return "3";
        }
        operateResult = this.createReportTypeFile(reportName, commonIdList, commonConditionList, lang, exportTypeList, genUuid());
        if (operateResult.isResult()) {
            timeTaskLog.setResultFile(operateResult.getResultInfo());
            timeTaskLog.setResultInfo("0");
            ret = "";
        } else {
            timeTaskLog.setResultFile("");
            timeTaskLog.setResultInfo(operateResult.getResultInfo());
            ret = "2";
        }
        timeTaskLog.setEndTime(IReportMgrUtil.getCurrentTimeMill() / 1000L);
        resultReportService.saveLogToDBFile(timeTaskLog);
        try {
            // Mail is queued only after a successful export; the suffix and name rules match those
            // in createFile.
            if (!"2".equals(ret)) {
                String suffix = null == timeTaskLog.getResultFile() || !timeTaskLog.getResultFile().contains(".") ? ".zip" :
                        timeTaskLog.getResultFile().substring(timeTaskLog.getResultFile().lastIndexOf("."));
                makeUpMail(myTimeTask.getAuthId(), taskId, commonConditionId, timeTaskLog.getResultFile(),
                        null == timeTaskLog.getReportName() ? timeTaskLog.getResultFile() : timeTaskLog.getReportName() + suffix);
            }
        } catch (Exception e) {
            LOGGER.error("Send email fail: " + e.getMessage());
            ret = LocaleUtil.getProperty("error.sendEmailFail");
            return ret;
        }
        return ret;
    }

    /**
     * Builds one prepared session per report id and exports them together into one zip; every
     * session is cleaned before returning, whatever the outcome.
     */
    private OperateResult createReportTypeFile(String reportName, List<String> reportIdList,
                                               List<String> conditionStrList, Locale lang, List<String> exportTypeList, String securityUUID) {
        OperateResult operateResult = null;
        String ret = "";
        List<ReportSession> reportSessionList = new ArrayList<ReportSession>();
        try {
            ExportReport exportReport = null;
            Map<String, JsonValueObj> reportCond = null;
            boolean status = true;	//true for not failed, false for failed
            int i = 0;
            for (String reportId : reportIdList) {
                // reportCond is not reset between iterations, so an empty condition reuses the map
                // parsed for the previous report; on the first report it stays null and that
                // report gets no session.
                if (null != conditionStrList.get(i) && !conditionStrList.get(i).equals("")) {
                    reportCond = JSONUtil.transformKeyValueObjMap(conditionStrList.get(i));
                }
                // Uses this.locale when set, otherwise the lang parameter. this.locale is null
                // unless initTaskBaseInfo ran with a "zh" or "en" language.
                Locale taskLocale = null == this.locale ? lang : this.locale;
                // The task locale is passed to the report as an extra "ireportTaskLocale" entry,
                // such as "zh_CN", with its display flag set to "false".
                JsonValueObj tempJsonObj = new JsonValueObj("", taskLocale.toString(), taskLocale.toString());
                tempJsonObj.setShowInfo("false");
                if (null != reportCond) {
                    reportCond.put("ireportTaskLocale", tempJsonObj);
                    // Sessions are created with the lang argument, but their locale is then set to
                    // the task locale.
                    ReportSession reportSession = ReportSessionManager.getInstance().createReportSession(reportId, null, lang);
                    if (null != reportSession) {
                        // Prepare, setJsonValueStr and prepareJasper all run before the status
                        // check. The session is added to the list first, so the finally block
                        // cleans it even when prepare fails.
                        reportSessionList.add(reportSession);
                        status = reportSession.prepare(reportCond, true);
                        reportSession.setJsonValueStr(conditionStrList.get(i));
                        reportSession.prepareJasper();
                        reportSession.setLocale(taskLocale);
                        if (!status) {
                            break;
                        }
                    }
                }
                i++;
            }
            // status stays true when every prepare succeeds or when no session was created, so an
            // empty session list still goes to export.
            if (status) {
                exportReport = new ExportReport(reportSessionList, null, null);
                operateResult = this.exportToFile(exportReport, exportTypeList, reportName, securityUUID);
            } else {
                ret = "Prepare data with query condition is failed!";
                LOGGER.error(ret);
                ret = LocaleUtil.getProperty("time.task.prepare.data.fail");
                operateResult = IReportMgrUtil.getOperateResult(reportName, reportName, Boolean.FALSE, ret);
            }
        } catch (Exception e) {
            String rt = "Create report session failed!";
            LOGGER.error(rt + e.getMessage());
            operateResult = IReportMgrUtil.getOperateResult(reportName, reportName, Boolean.FALSE,
                    LocaleUtil.getProperty("error.createReportFail"));
        } finally {
            //close session
            if (!reportSessionList.isEmpty()) {
                for (ReportSession item : reportSessionList) {
                    item.clean();
                }
            }
        }
        return operateResult;
    }

    /**
     * Names the export directory by product, writes each requested type into it and zips it; on
     * success the result info is the zip name built from the directory name and the UUID.
     */
    private OperateResult exportToFile(ExportReport exportReport, List<String> exportTypeList, String reportName, String securityUUID) {
        OperateResult operateResult = null;
        String rtn = "";
        String filePath = null;
        String fileName = null;
        String rptName = "";
        StringBuffer sbf = new StringBuffer();
        String pathTime = String.valueOf(IReportMgrUtil.getCurrentTimeMill());
        String reportReplacedName = IReportMgrUtil.replaceAllBlank(reportName);
        String productName = IReportConfigUtil.getInstance().getProductName();
        String rptReplacedName = null;
        // ATIC uses task name, timestamp and task id; VSM V2 uses the report name; other products
        // append millis and task id, so "Weekly" with time "1234" and task 7 gives "Weekly12347".
        if ("ATIC".equalsIgnoreCase(productName)) {
            rptName = myTimeTask.getTaskName() + "_" + IReportUtil.transTimeStr(IReportMgrUtil.getCurrentTimeMill(), "yyyy-MM-dd-HH-mm-ss") + "_" + this.taskId;
            rptReplacedName = rptName;
        } else if ("VSM V2".equalsIgnoreCase(productName)) {
            rptReplacedName = reportReplacedName;
            rptName = reportName;
        } else {
            rptReplacedName = reportReplacedName + pathTime + this.taskId;
            rptName = reportName + pathTime + this.taskId;
        }
        // Each export gets its own subdirectory under the export root, which is what the zip step
        // packs.
        filePath = this.exportFilePath + File.separator + rptReplacedName + File.separator;
        if (!IReportMgrUtil.createExportPath(filePath)) {
            LOGGER.error("createExportPath error: " + rptName);
            rtn = LocaleUtil.getProperty("time.task.create.path") + ":" + filePath + LocaleUtil.getProperty("time.task.create.path.fail") + ";";
            sbf.append(rtn);
            operateResult = IReportMgrUtil.getOperateResult(reportName, reportName, Boolean.FALSE, sbf.toString());
            return operateResult;
        }
        boolean createFileOk = true;
        // The first type that fails stops the loop; the partly filled directory is then deleted
        // and no zip is made.
        for (String exportType : exportTypeList) {
            fileName = rptName + this.getSuffixName(exportType);
            LOGGER.info("start to  timeExport: " + fileName);
            rtn = exportReport.timeExport(exportType, filePath, fileName);
            LOGGER.info("end to  timeExport: " + fileName);
            if (IReportConfCheckUtil.isStringEmpty(rtn)) {
                continue;
            } else {
                LOGGER.error("Create " + fileName + " report file failed:" + rtn);
                rtn = LocaleUtil.getProperty("time.task.export.to.file") + ":" + exportType + LocaleUtil.getProperty("time.task.export.file.fail") + ";";
                sbf.append(rtn);
                createFileOk = false;
                break;
            }
        }
        if (!createFileOk) {
            IReportUtil.deleteDirectory(filePath);
            operateResult = IReportMgrUtil.getOperateResult(reportName, reportName, Boolean.FALSE, rtn);
            return operateResult;
        }
        // The random securityUUID goes into the zip name, so repeated exports with the same name
        // do not share a file name.
        rtn = IReportMgrUtil.exportToZipFile(this.exportFilePath + File.separator, rptReplacedName, securityUUID);
        if (!IReportConfCheckUtil.isStringEmpty(rtn)) {
            sbf.append(rtn);
            operateResult = IReportMgrUtil.getOperateResult(reportName, reportName, Boolean.FALSE, sbf.toString());
        } else {
            operateResult = IReportMgrUtil.getOperateResult("", "", Boolean.TRUE, rptReplacedName + "_" + securityUUID + ".zip");

        }
        return operateResult;
    }

    /**
     * Same flow as exportToFile, but names use reportName plus "_" plus pathTime and the zip
     * carries no UUID.
     */
    private OperateResult exportToFileForSig(ExportReport exportReport, List<String> exportTypeList, String reportName,String resultPath, String pathTime) {
        OperateResult operateResult = null;
        String rtn = "";
        String filePath = null;
        String fileName = null;
        String rptName = "";
        StringBuffer sbf = new StringBuffer();
        String reportReplacedName = IReportMgrUtil.replaceAllBlank(reportName);
        String rptReplacedName = reportReplacedName + "_" + pathTime;
        rptName = reportName + "_" + pathTime;
        // resultPath is joined without a separator, so callers must pass it with a trailing
        // separator.
        filePath = resultPath + rptReplacedName + File.separator;
        if (!IReportMgrUtil.createExportPath(filePath)) {
            rtn = LocaleUtil.getProperty("time.task.create.path") + ":" + filePath + LocaleUtil.getProperty("time.task.create.path.fail") + ";";
            sbf.append(rtn);
            operateResult = IReportMgrUtil.getOperateResult(reportName, rptName, Boolean.FALSE, sbf.toString());
            return operateResult;
        }
        boolean createFileOk = true;
        for (String exportType : exportTypeList) {
            fileName = rptName + this.getSuffixName(exportType);
            rtn = exportReport.timeExport(exportType, filePath, fileName);
            if (IReportConfCheckUtil.isStringEmpty(rtn)) {
                continue;
            } else {
                LOGGER.error("Create " + exportType + "report file failed:" + rtn);
                rtn = LocaleUtil.getProperty("time.task.export.to.file") + ":" + exportType + LocaleUtil.getProperty("time.task.export.file.fail") + ";";
                sbf.append(rtn);
                createFileOk = false;
                break;
            }
        }
        if (!createFileOk) {
            IReportUtil.deleteDirectory(filePath);
            operateResult = IReportMgrUtil.getOperateResult(reportName, rptName, Boolean.FALSE, rtn);
            return operateResult;
        }
        rtn = IReportMgrUtil.exportToZipFileForSig(resultPath, rptReplacedName);
        if (!IReportConfCheckUtil.isStringEmpty(rtn)) {
            sbf.append(rtn);
            operateResult = IReportMgrUtil.getOperateResult(reportName, rptName, Boolean.FALSE, sbf.toString());
        } else {
            // On success the object name is pathTime, and createFileForSig parses the object name
            // as a long.
            operateResult = IReportMgrUtil.getOperateResult(reportName, pathTime, Boolean.TRUE, rptReplacedName + ".zip");
        }
        return operateResult;
    }
    /**
     * Matching ignores case; html maps to ".zip", and unknown types, including numeric codes, give
     * no extension at all.
     */
    private String getSuffixName(String fileType) {
        String suffixName = "";
        if ("pdf".equalsIgnoreCase(fileType)) {
            suffixName = ".pdf";
        } else if ("excel".equalsIgnoreCase(fileType)) {
            suffixName = ".xls";
        } else if ("html".equalsIgnoreCase(fileType)) {
            suffixName = ".zip";
        } else if ("csv".equalsIgnoreCase(fileType)) {
            suffixName = ".csv";
        } else if ("rtf".equalsIgnoreCase(fileType)) {
            suffixName = ".rtf";
        } else {
            suffixName = "";
        }
        return suffixName;
    }

    /**
     * Returns the live list, so changes by the caller affect later exports.
     */
    public List<Integer> getConditionId() {
        return conditionIdList;
    }

    public void setConditionId(List<Integer> conditionId) {
        this.conditionIdList = conditionId;
    }

    /**
     * Only queues the mail; nothing is sent until sendEmail runs.
     */
    private void makeUpMail(Object authId, Object taskIdNew, Object condition, Object resultFile, String reportName) {
        Object[] mailObj = new Object[5];
        mailObj[0] = authId;
        mailObj[1] = taskIdNew;
        mailObj[2] = condition;
        mailObj[3] = resultFile;
        mailObj[4] = reportName;
        this.sendMailList.add(mailObj);
    }

    /**
     * A fresh SecureRandom fills 37 random bytes per call, rendered as hex by AESUtil; each export
     * thus gets its own token for its zip name.
     */
    private String genUuid() {
        byte[] bytes = new byte[37];
        SecureRandom generater = new SecureRandom();
        generater.nextBytes(bytes);
        return AESUtil.parseByte2HexStr(bytes);
    }

}
