/*
 * Backs the settings pages for two periodic storage tasks, system operation log storage (taskType
 * 1) and event storage (taskType 2), and lets users list, delete and download the files those
 * tasks produce. Each public entry method first sets the shared taskType field and then calls a
 * private worker, which uses it to pick the task key, page title and log labels. Loading a page
 * reads the first matching task from ITaskService and copies its parameters into the form fields,
 * or fills in defaults when no task exists. Saving pads and checks the form fields, then either
 * updates that task or adds a new one. Delete and download work on the box/boxNames or
 * downFileName request fields and write an operation log entry for each success and failure.
 */
package com.hs.lego.ui.plat.storage.webapp.action;

import com.hs.lego.cbb.task.sdk.model.Task;
import com.hs.lego.cbb.task.sdk.model.TaskParameter;
import com.hs.lego.cbb.task.sdk.model.TaskResult;
import com.hs.lego.cbb.task.sdk.model.TaskType;
import com.hs.lego.cbb.task.sdk.service.ITaskService;
import com.hs.lego.cbb.task.sdk.service.TaskCategory;
import com.hs.lego.cbb.task.sdk.service.TaskPeriodType;
import com.hs.lego.cbb.task.sdk.service.TaskStatus;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.cbb.util.ArrayDeepClone;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.util.OperateLockEnum;
import com.hs.lego.ui.plat.common.util.OperateLocker;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.text.Normalizer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import javax.servlet.http.HttpServletResponse;

@SuppressWarnings("serial")
public class StorageAction extends BaseAction {
    /**
     * Class-level logger. The download, date and first-run helpers write through a log field that
     * is not declared in this class.
     */
    protected final transient Log logger = LogFactory.getInstance(Module.ATIC_SYSTEM_DUMP);
    // 存储周期
    private String cycleDate;
    // 默认存储周期
    private String defaultCycleDate = "30";
    // 保留时间
    private String reserDate;
    // 默认保留时间
    private String defaultReserDate = "90";
    // 文件格式集合
    private List<LangPair> listFilestyle;
    // 文件格式选择界面显示
    private String filestyleLab;
    // 文件格式选择界面值
    private String filestyleValue;
    // 默认文件格式
    private String defaultFilestyle = "1";
    // 任务种类 1：系统操作日志存储任务 2：事件存储任务
    private int taskType = 1;
    // 操作日志的Type
    private String sysOptType = "log_bk";
    // 事件的Type
    private String eventType = "alarm_bk";
    // 上次执行的存储任务在存储服务器上的路径
    private String filePath;
    // 语言
    private String lang;
    // 最后更新时间
    private String lastReserDate;
    // 启动时间
    private String time = "02:00:00";
    // 默认启动时间
    private String defaultTime = "02:00:00";
    // 存储任务执行结果
    private TaskResult taskResult;
    // 语言集合
    private List<LangPair> listLang;
    // 语言选择界面显示
    private String langLab;
    // 语言选择界面值
    private String langValue;
    // 任务执行结果记录
    private List<TaskResult> taskRecordList;
    // 勾选复选框选中的项的值
    private Long[] box = new Long[0];
    // 勾选复选框选中的项的文件名
    private String[] boxNames = new String[0];
    // 任务号
    private long taskId;
    /**
     * Has only a getter and setter in this class; none of the actions here read it.
     */
    private String fileName;
    /**
     * Message key for the page heading. sysOptStorage sets it from taskType.
     */
    private String title;
    /**
     * Name of the file to check or stream. It is NFKC-normalised and must hold at most one dot and
     * no slash or backslash before the task service sees it.
     */
    private String downFileName;
    private static final long serialVersionUID = -5574565332623620816L;

    /**
     * Every task query, update, delete and file read goes through this service. It is set through
     * setTaskService and must be present before any action method runs.
     */
    private ITaskService taskService;

    /**
     * Upper bound of the file-style and language ranges. It is also the index of the last segment
     * when padding the HH:mm:ss time.
     */
    private static final int TWO = 2;

    /**
     * @return 前往系统操作日志存储页面
     */
    public String preSaveSysOptStorage() {
        // taskType must be set before the call, because sysOptStorage reads it to choose the title
        // and the task-type key.
        taskType = 1;
        sysOptStorage();
        return "success";
    }

    /**
     * @return 前往事件存储页面
     */
    public String preSaveEventOptStorage() {
        // Same flow as preSaveSysOptStorage, but selects the event task type ("alarm_bk").
        taskType = 2;
        sysOptStorage();
        return "success";
    }

    /**
     * Same two steps as preSaveSysOptStorage: selects type 1 and loads the page.
     */
    public String testActionOne() {
        taskType = 1;
        sysOptStorage();
        return "success";
    }

    /**
     * Same two steps as preSaveEventOptStorage: selects type 2 and loads the page.
     */
    public String testActionTwo() {
        taskType = 2;
        sysOptStorage();
        return "success";
    }

    /**
     * @return 根据任务种类前往相应页面
     */
    public String sysOptStorage() {
        // Fills every page field for the current taskType. If a stored task exists, its values
        // come from taskExtractHandler. Otherwise defaults are used, and the shown last date is
        // the computed first run. The two option lists are rebuilt on every call.
        Date lastReDate = null;
        // Resets any time posted by the request. In the no-task branch, getFirstStorageTime
        // therefore computes tomorrow at 02:00:00.
        time = defaultTime;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Map<String, Object> condition = new HashMap<String, Object>();
        // If taskType is neither 1 nor 2, no taskType entry is put into the condition and title
        // keeps its previous value.
        if (taskType == 1) {
            title = "lego.lab.storage.sysoptset";
            condition.put("taskType", sysOptType);
        } else if (taskType == 2) {
            title = "lego.lab.storage.eventset";
            condition.put("taskType", eventType);
        }

        List<Task> taskList = taskService.queryTasks(condition);
        // Preset so that taskExtractHandler keeps English ("1") when the stored parameter3 is
        // empty.
        langValue = "1";
        if ((null != taskList) && !taskList.isEmpty()) {
            // Only the first task in the list is read, even if the query returns several.
            lastReDate = taskExtractHandler(taskService, taskList);
        } else {
            cycleDate = defaultCycleDate;
            reserDate = defaultReserDate;
            filestyleValue = defaultFilestyle;
            filestyleLab = getText("lego.lab.storage.filestyle." + defaultFilestyle);
            langLab = getText("lego.lab.com.lang.en");
            langValue = "1";
            // With no task saved yet, the page shows tomorrow at the default time. For example, a
            // call at 15:00 shows the next day at 02:00:00.
            lastReDate = getFirstStorageTime();
            // getFirstStorageTime returns null only when the date and time text fails to parse.
            if (null == lastReDate) {
                throw new LegoCheckedException(205L, new String[] {getText("lego.lab.storage.cycleDate") });
            }
            // An empty list, so the page renders no result rows when no task exists.
            taskRecordList = new ArrayList<TaskResult>();
        }
        // Holds the stored task's previous run time, or its base time, or the computed first run,
        // as yyyy-MM-dd HH:mm:ss.
        lastReserDate = dateFormat.format(lastReDate);
        // The keys "1" and "2" are the values that filestyleValue and langValue hold, and that
        // validateCommon accepts.
        listFilestyle = new ArrayList<LangPair>();
        LangPair len1 = new LangPair("1", getText("lego.lab.storage.filestyle.1"));
        LangPair len2 = new LangPair("2", getText("lego.lab.storage.filestyle.2"));
        listFilestyle.add(len1);
        listFilestyle.add(len2);
        listLang = new ArrayList<LangPair>();
        LangPair langEn = new LangPair("1", getText("lego.lab.com.lang.en"));
        LangPair langZh = new LangPair("2", getText("lego.lab.com.lang.zh"));
        listLang.add(langEn);
        listLang.add(langZh);
        return "success";
    }

    /**
     * Copies the stored task into the form fields. Parameter1 is the file style, 2 the retention
     * days, 3 the language, 4 the start time and 5 the file path; the period becomes cycleDate. It
     * also loads one page of results into taskRecordList and total, using the inherited start and
     * pageSize, plus the latest result. It returns the time to show as the last date: the previous
     * run time if there is one, otherwise the base time.
     */
    private Date taskExtractHandler(ITaskService taskService, List<Task> taskList) {
        Date lastReDate;
        Task task = taskList.get(0);
        taskId = task.getTaskId();
        // The page of result rows is taken from the task found here, not from a taskId in the
        // request.
        Paging paging = taskService.queryTaskResultList(task.getTaskId(), start, pageSize);
        taskRecordList = (List<TaskResult>)paging.getData();
        total = paging.getCount();
        taskResult = taskService.readTaskResult(task.getTaskId());
        String parameter1 = task.getParameter().getParameter1();
        // Cleared first, so that a file style posted with the request is not shown when parameter1
        // is empty.
        filestyleValue = null;
        // isParaEmpty returns true when the value is present, that is non-null and non-empty, so
        // the stored value is used only in that case.
        if (isParaEmpty(parameter1)) {
            filestyleValue = parameter1;
        }
        filestyleLab = getText("lego.lab.storage.filestyle." + filestyleValue);
        String parameter2 = task.getParameter().getParameter2();
        if (isParaEmpty(parameter2)) {
            reserDate = parameter2;
        } else {
            // An empty stored retention falls back to "90".
            reserDate = defaultReserDate;
        }
        String parameter3 = task.getParameter().getParameter3();
        if (isParaEmpty(parameter3)) {
            langValue = parameter3;
        }
        // Any language value other than "1", including unexpected ones, gets the Chinese label.
        if (langValue.equals("1")) {
            langLab = getText("lego.lab.com.lang.en");
        } else {
            langLab = getText("lego.lab.com.lang.zh");
        }
        String parameter4 = task.getParameter().getParameter4();
        if (isParaEmpty(parameter4)) {
            // If parameter4 is empty, time keeps the 02:00:00 that sysOptStorage set.
            time = parameter4;
        }
        if (null != task.getPreTime()) {
            lastReDate = task.getPreTime();
        } else {
            lastReDate = task.getBaseTime();
        }
        // The stored path is taken as it is, with no check for null or empty.
        filePath = task.getParameter().getParameter5();
        // The integer period is turned into text so it fits the same string field the form posts.
        cycleDate = task.getPeriod() + "";
        return lastReDate;
    }

    /**
     * 共同校验
     * 
     * @return true/false
     */
    public boolean validateCommon() {
        // All four fields must be non-null, non-blank and at most three characters long before
        // they are parsed. Length is measured before trimming, so " 12 " (four characters) fails.
        // Then cycle and retention must lie in 1..120, and file style and language in 1..2. For
        // example, cycleDate "0" fails the range and "1200" fails the length check.
        if (checkParamNull(cycleDate) || checkParamNull(reserDate) || checkParamNull(filestyleValue)
            || checkParamNull(langValue)) {
            return false;
        }
        if (checkParamErrorRange(Integer.parseInt(cycleDate), 1, 120)
            || checkParamErrorRange(Integer.parseInt(reserDate), 1, 120)
            || checkParamErrorRange(Integer.parseInt(filestyleValue), 1, TWO)
            || checkParamErrorRange(Integer.parseInt(langValue), 1, TWO)) {
            return false;
        }
        return true;
    }

    private boolean checkParamNull(String str) {
        // Returns true, meaning "reject", for null, for text that is blank after trimming, and for
        // text longer than three characters.
        if ((null == str) || "".equals(str.trim()) || str.length() > 3) {
            return true;
        }
        return false;
    }

    private boolean checkParamErrorRange(int icheck, int min, int max) {
        // Returns true, meaning "reject", when icheck lies outside the inclusive range min..max.
        // For min 1 and max 120, both 1 and 120 pass and 0 fails.
        if ((min > icheck) || (max < icheck)) {
            return true;
        }
        return false;
    }

    private boolean isParaEmpty(String parameter1) {
        // True for any non-null, non-empty string. A value made only of spaces counts as present.
        return null != parameter1 && !parameter1.equalsIgnoreCase("");
    }

    /**
     * 系统操作日志存储任务保存
     * 
     * @return success
     */
    public String saveSysOptStorage() {
        // Selects the system operation log task and then saves the posted settings.
        taskType = 1;
        saveSysOptStorSet();
        return "success";
    }

    /**
     * 事件存储任务保存
     * 
     * @return success
     */
    public String saveEventOptStorage() {
        // Selects the event task and then saves the posted settings.
        taskType = 2;
        saveSysOptStorSet();
        return "success";
    }

    /**
     * Saves the posted settings onto the stored task. It pads the time, checks both day counts,
     * then updates the first matching task or adds a new one. Every failure path writes a failed
     * operation log. The success log is written only after the update or add has returned.
     */
    private void saveSysOptStorSet() {
        String logOperation = "lego.lab.storage.parameters.edit";
        String logModule = "lego.dic.module.system";
        String logTarget = "";
        String logDetail = "lego.lab.storage.log.detail";
        // Built before the time is padded, so the log shows the time as it was entered. The
        // file-style and language entries are message keys, not values.
        String[] param = new String[] {time, " " + cycleDate, " " + reserDate,
                "lego.lab.storage.filestyle." + filestyleValue,
                langValue.equals("1") ? "lego.lab.com.lang.en" : "lego.lab.com.lang.zh"};

        if (taskType == 1) {
            logTarget = "lego.lab.storage.sysOptLog";
        } else if (taskType == 2) {
            logTarget = "lego.lab.storage.event";
        }

        // Pads each colon-separated part to two digits. The colon is left out only after part
        // index 2. For example, "2:5:0" becomes "02:05:00".
        String[] timeList = time.split(":");
        StringBuffer middleTime = new StringBuffer();
        for (int i = 0; i < timeList.length; i++) {
            String setTime = timeList[i];
            if (setTime.length() < TWO) {
                middleTime.append('0').append(setTime);
            } else {
                middleTime.append(setTime);
            }
            if (i != TWO) {
                middleTime.append(':');
            }
        }
        time = middleTime.toString();
        try {
            // A value out of range throws LegoCheckedException, which the RuntimeException branch
            // below logs and rethrows. A non-numeric value reaches the NumberFormatException
            // branch, which logs a failure but does not rethrow, so the method goes on to the
            // retention check.
            if ((Integer.parseInt(cycleDate) < 1) || (Integer.parseInt(cycleDate) > 120)) {
                throw new LegoCheckedException(205L, new String[] {getText("lego.lab.storage.cycleDate")});
            }
        } catch (NumberFormatException e) {
            logger.error("ERROR IN StorageAction saveSysOptStorSet!" + e.getMessage());
            systemOpeLog(logOperation, logModule, true, param, logDetail, logTarget,
                SysoplogLevel.normal.getValue(), false, e);
        } catch (RuntimeException e) {
            logger.error("ERROR IN StorageAction saveSysOptStorSet!" + e.getMessage());
            systemOpeLog(logOperation, logModule, true, param, logDetail, logTarget,
                SysoplogLevel.normal.getValue(), false, e);
            throw e;
        } catch (Exception e) {
            logger.error("ERROR IN StorageAction saveSysOptStorSet!" + e.getMessage());
            systemOpeLog(logOperation, logModule, true, param, logDetail, logTarget,
                SysoplogLevel.normal.getValue(), false, e);
            throw e;
        }
        try{
            // Same 1..120 check for the retention days.
            if ((Integer.parseInt(reserDate) < 1) || (Integer.parseInt(reserDate) > 120)) {
                throw new LegoCheckedException(205L, new String[] {getText("lego.lab.storage.reserDate")});
            }
        } catch (NumberFormatException e) {
            logger.error("ERROR IN StorageAction saveSysOptStorSet!" + e.getMessage());
            systemOpeLog(logOperation, logModule, true, param, logDetail, logTarget,
                SysoplogLevel.normal.getValue(), false, e);
            // Here a non-numeric retention is turned into the range error (205) with the retention
            // label, so it stops the save.
            throw new LegoCheckedException(205L, new String[] {getText("lego.lab.storage.reserDate")});
        } catch (RuntimeException e) {
            logger.error("ERROR IN StorageAction saveSysOptStorSet!" + e.getMessage());
            systemOpeLog(logOperation, logModule, true, param, logDetail, logTarget,
                SysoplogLevel.normal.getValue(), false, e);
            throw e;
        } catch (Exception e) {
            logger.error("ERROR IN StorageAction saveSysOptStorSet!" + e.getMessage());
            systemOpeLog(logOperation, logModule, true, param, logDetail, logTarget,
                SysoplogLevel.normal.getValue(), false, e);
            throw e;
        }
        Map<String, Object> condition = new HashMap<String, Object>();
        // Default key. It is replaced when taskType is 1 or 2.
        condition.put("taskType", "log_bk");
        if (taskType == 1) {
            condition.put("taskType", sysOptType);
        } else if (taskType == 2) {
            condition.put("taskType", eventType);
        }
        List<Task> taskList = taskService.queryTasks(condition);
        Task task = null;
        // An existing task is updated in place. Its creation data and parameter5 (file path) are
        // left unchanged.
        if ((null != taskList) && !taskList.isEmpty()) {
            Date latelyTime = null;
            task = taskList.get(0);
            Date baseTime = task.getBaseTime();
            // Used to compare only the clock part of the stored base time with the new time.
            SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
            int taskPeriod = task.getPeriod();
            int newtaskPeriod = Integer.parseInt(cycleDate);
            // A changed period restarts the schedule from now. Cycle "0" adds no days, so the base
            // becomes today at the chosen time, or tomorrow if that time has passed. nextTime is
            // cleared.
            if (taskPeriod != newtaskPeriod) {
                task.setPeriod(Integer.valueOf(cycleDate));
                // 获取下次执行的时间
                latelyTime = new Date();
                task.setBaseTime(getBaseTime(latelyTime, time, "0"));
                task.setNextTime(null);
            } else if (!time.equalsIgnoreCase(dateFormat.format(baseTime))) {
                if (null != task.getNextTime()) {
                    latelyTime = task.getNextTime();
                } else {
                    latelyTime = task.getBaseTime();
                }
                Date nextDate = getBaseTime(latelyTime, time);
                // nextTime is replaced only when it was already set. A null nextTime stays null.
                if (null != task.getNextTime()) {
                    task.setNextTime(nextDate);
                }
                task.setBaseTime(nextDate);
            }
            // The form values overwrite parameters 1–4 whether or not the schedule changed.
            TaskParameter taskParameter = task.getParameter();
            taskParameter.setParameter1(filestyleValue);
            taskParameter.setParameter4(time);
            taskParameter.setParameter2(reserDate);
            taskParameter.setParameter3(langValue);
            task.setParameter(taskParameter);
            task.setLastModifyTime(new Date());
            taskService.updateTask(task);
        } else {
            // With no stored task, a new one is added with the fields below. It first runs
            // tomorrow at the chosen time.
            task = new Task();
            TaskType taskTypeTemp = null;
            if (taskType == 1) {
                taskTypeTemp = taskService.readTaskType(sysOptType);
                task.setTaskName("SystemOptStorage");
            } else if (taskType == 2) {
                task.setTaskName("EventOptStorage");
                taskTypeTemp = taskService.readTaskType(eventType);
            }
            Date currentDate = new Date();
            Date date = getFirstStorageTime();
            // The failure is written to the operation log before the exception is thrown, so the
            // failed save is still recorded.
            if (null == date) {
                LegoCheckedException ex = new LegoCheckedException(205L,
                    new String[] {getText("lego.lab.storage.cycleDate")});
                systemOpeLog(logOperation, logModule, true, param, logDetail, logTarget,
                    SysoplogLevel.normal.getValue(), false, ex);
                throw ex;
            }
            task.setBaseTime(date);
            task.setCreateTime(currentDate);
            task.setExecuteType(2);
            task.setIsNotifyFail(false);
            task.setPeriod(Integer.valueOf(cycleDate));
            task.setPeriodtimes(-1);
            task.setPeriodType(TaskPeriodType.date.getValue());
            task.setLastModifyTime(currentDate);
            task.setTaskType(taskTypeTemp);
            task.setCreateUser(1L);
            task.setTaskCategory(TaskCategory.system.getValue());
            task.setTaskStatus(TaskStatus.idle.getValue());
            TaskParameter taskParameter = new TaskParameter();
            taskParameter.setParameter1(filestyleValue);
            taskParameter.setParameter2(reserDate);
            taskParameter.setParameter3(langValue);
            taskParameter.setParameter4(time);
            task.setParameter(taskParameter);
            task.setIsNotifyFail(false);
            task.setIsNotifySuccess(false);
            task.setIsSendMail(false);
            task.setIsSendNote(false);
            // The parameter is linked back to its task before the task is added.
            taskParameter.setTask(task);
            // Keeps the new task's id in taskId, which queryTaskResult reads.
            taskId = taskService.addTask(task);
        }
        // Reached only when no earlier step threw.
        systemOpeLog(logOperation, logModule, true, param, logDetail, logTarget, SysoplogLevel.normal.getValue(),
            true, null);
    }

    /**
     * 校验日志名称
     * 
     * @return true/false 校验通过/校验不通过
     */
    public boolean validateBox() {
        // 校验box
        if ((null != box) && (box.length > 0)) {
            // Both arrays may hold at most 100 entries. Each id must be zero or more. Each name
            // must be at most 32 characters and match the regex: a run of digits, hyphens or
            // underscores ending in zip, or exactly the not-exist placeholder key. A null or empty
            // array passes that part.
            if (box.length > 100) {
                return false;
            }
            for (int i = 0; i < box.length; i++) {
                if (box[i] < 0) {
                    return false;
                }
            }

        }
        // 校验boxName
        if ((null != boxNames) && (boxNames.length > 0)) {
            if (boxNames.length > 100) {
                return false;
            }
            for (int i = 0; i < boxNames.length; i++) {
                if ((!boxNames[i].matches("^([\\d-_]+.zip|lego.dic.warningaralm.noexist)$"))
                    || (boxNames[i].length() > 32)) {

                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 删除日志
     */
    public void deleteTaskResult() {
        // Deletes the selected system-log results and their files.
        taskType = 1;
        deleteTaskResults();
    }

    /**
     * 删除事件
     */
    public void deleteEventResult() {
        // Deletes the selected event results and their files.
        taskType = 2;
        deleteTaskResults();
    }

    /**
     * Pairs box[i] with boxNames[i] by index. The loop runs over box, so boxNames must have at
     * least as many entries as box. The files are deleted first, then the result records, and one
     * operation log is written per selected entry, marked success or failure.
     */
    private void deleteTaskResults() {
        List<BatchOperation> bathOprLst = new ArrayList<BatchOperation>();
        for (int i = 0; i < box.length; i++) {
            BatchOperation tempBatch = new BatchOperation();
            tempBatch.setTargetId(box[i]);
            tempBatch.setTargetName(boxNames[i]);
            bathOprLst.add(tempBatch);
        }
        String logOperation = "";
        String logModule = "lego.dic.module.system";
        String logTarget = "";
        // Any taskType other than 1 is logged as an alarm/event deletion.
        if (taskType == 1) {
            logOperation = "lego.lab.storage.dellog";
        } else {
            logOperation = "lego.lab.storage.delalarm";
        }
        try {
            deleteTaskResultsFile(taskType);
            // The batch result is kept in the inherited batchOperationResult field and passed to
            // bathResult only when it is not null.
            batchOperationResult = taskService.deleteTaskResultList(bathOprLst, taskType);
            if (batchOperationResult != null) {
                bathResult(batchOperationResult);
            }
            for (BatchOperation batchOperation : bathOprLst) {
                String targetName = batchOperation.getTargetName();
                // An entry with an empty name, or with the not-exist placeholder, is logged under
                // the storage module key instead of a file name.
                if ((null == targetName) || "".equals(targetName) || "lego.dic.warningaralm.noexist".equals(targetName)) {
                    logTarget = "lego.dic.module.storage";
                } else {
                    logTarget = targetName;
                }
                systemOpeLog(logOperation, logModule, true, null, "", logTarget, SysoplogLevel.info.getValue(), true,
                    null);
            }
        } catch (RuntimeException e) {
            logger.error("runtimeExceptions!");
            for (BatchOperation batchOperation : bathOprLst) {
                String targetName = batchOperation.getTargetName();
                if ((null == targetName) || "".equals(targetName) || "lego.dic.warningaralm.noexist".equals(targetName)) {
                    logTarget = "lego.dic.module.storage";
                } else {
                    logTarget = targetName;
                }
                systemOpeLog(logOperation, logModule, true, null, "", logTarget, SysoplogLevel.info.getValue(), false,
                    e);
            }
            throw e;
        } catch (Exception e) {
            logger.error("Exceptions!");
            for (BatchOperation batchOperation : bathOprLst) {
                String targetName = batchOperation.getTargetName();
                if ((null == targetName) || "".equals(targetName) || "lego.dic.warningaralm.noexist".equals(targetName)) {
                    logTarget = "lego.dic.module.storage";
                } else {
                    logTarget = targetName;
                }
                systemOpeLog(logOperation, logModule, true, null, "", logTarget, SysoplogLevel.info.getValue(), false,
                    e);
            }
            throw e;
        }

    }

    /**
     * 删除 文件
     * 
     * @param taskType1
     *            任务种类
     */
    public void deleteTaskResultsFile(int taskType1) {
        // Builds a name-only batch from boxNames, with no ids, and passes it to the service
        // together with the given type. It does not read the taskType field.
        List<BatchOperation> bathOprLst = new ArrayList<BatchOperation>();
        for (int i = 0; i < boxNames.length; i++) {
            BatchOperation tempBatch = new BatchOperation();
            tempBatch.setTargetName(boxNames[i]);
            bathOprLst.add(tempBatch);
        }
        taskService.deleteFile(taskType1, bathOprLst);
    }


    /**
     * 下载日志 文件存在性检查
     */
    public void isExitDownFile() {
        // Selects the system log store and checks the requested file before download.
        taskType = 1;
        isExitDwFile();
    }

    /**
     * 下载事件 文件存在性检查
     */
    public void isExitEventDownFile() {
        // Selects the event store and checks the requested file before download.
        taskType = 2;
        isExitDwFile();
    }

    /**
     * A null name is treated as "". NFKC normalisation runs first, so compatibility forms such as
     * a fullwidth dot or slash become ASCII before the check. A name with two or more dots, or
     * with any slash or backslash, is rejected with 1291. For example, "a.b.zip" fails, while
     * "a.zip" and "abc" pass. A file the service reports as absent also gets 1291. A false result
     * from checkFileSize gets 1297.
     */
    private void isExitDwFile() {
        String dwFileName = "";
        if (getDownFileName() != null) {
            dwFileName = getDownFileName();
        }
        dwFileName = Normalizer.normalize(dwFileName, Normalizer.Form.NFKC);
        if ((dwFileName.indexOf(".") != dwFileName.lastIndexOf("."))
            || ((dwFileName.contains("/")) || (dwFileName.contains("\\")))) {
            throw new LegoCheckedException(1291L);
        }
        if (!taskService.checkFile(taskType, dwFileName)) {
            throw new LegoCheckedException(1291L);
        }
        if (!taskService.checkFileSize(taskType, dwFileName)) {
            throw new LegoCheckedException(1297L);
        }
    }
    
    /**
     * 下载日志文件
     */
    public void downloadFile() {
        taskType = 1;
        downFile();
    }

    /**
     * 下载事件
     */
    public void downloadEventFile() {
        taskType = 2;
        downFile();
    }

    /**
     * 下载
     */
    private void downFile() {
        // 1.根据操作种类锁定操作
        if (!OperateLocker.getInstance().addOneExecutingOperate(OperateLockEnum.downAlarmFile)) {
            // One lock entry (downAlarmFile) covers both log and event downloads. The lock is
            // taken before the outer try, so a rejected call does not reach the release in its
            // finally.
            throw new LegoCheckedException(570516L);
        }
        try {
            String logOperation = "";
            String logModule = "lego.dic.module.system";
            // The raw requested name is logged, before any normalisation.
            String logTarget = downFileName;
            if (taskType == 1) {
                logOperation = "lego.lab.storage.downlog";
            } else {
                logOperation = "lego.lab.storage.downevent";
            }
            // 2.判断是否是管理员
            User user = (User)fetchRequest().getSession().getAttribute("currentUser");
            // The user is read from the session attribute "currentUser". A non-admin is logged and
            // rejected with 577007 before any file checks.
            if (!Boolean.valueOf(user.getIsAdmin())) {
                logger.error("Current user is not admin , " + user.getUserName());
                systemOpeLog(logOperation, logModule, true, null, null, logTarget, SysoplogLevel.info.getValue(), false,
                    new LegoCheckedException(577007L));
                throw new LegoCheckedException(577007L);
            }
            // 3.文件名校验
            String tfileName = "";
            // tfileName keeps the name as sent, for the response header. dwFileName is normalised
            // and used for the checks and for the service.
            String dwFileName = "";
            if (getDownFileName() != null) {
                dwFileName = getDownFileName();
                tfileName = dwFileName;
            }
            dwFileName = Normalizer.normalize(dwFileName, Normalizer.Form.NFKC);
            // Same name rules as isExitDwFile, but each rejection is also logged. This path does
            // not check the file size.
            if ((dwFileName.indexOf(".") != dwFileName.lastIndexOf("."))
                || ((dwFileName.contains("/")) || (dwFileName.contains("\\")))) {
                systemOpeLog(logOperation, logModule, true, null, null, logTarget, SysoplogLevel.info.getValue(), false,
                    new LegoCheckedException(1291L));
                throw new LegoCheckedException(1291L);
            }
            // 是否存在此文件
            if (!taskService.checkFile(taskType, dwFileName)) {
                systemOpeLog(logOperation, logModule, true, null, null, logTarget, SysoplogLevel.info.getValue(), false,
                    new LegoCheckedException(1291L));
                throw new LegoCheckedException(1291L);
            }
            // 4.设置响应头
            HttpServletResponse response = getResponse();
            // Headers are set before any body byte is written.
            responseSet(tfileName, response);
            BufferedOutputStream bos = null;
            try {
                // The whole file is fetched as a list of byte chunks and then written in order.
                List<byte[]> dataList = taskService.downLoadLarge(taskType, dwFileName);
                bos = new BufferedOutputStream(response.getOutputStream());
                for (byte[] data : dataList) {
                    bos.write(data);
                }
                bos.flush();
                systemOpeLog(logOperation, logModule, true, null, null, logTarget, SysoplogLevel.info.getValue(), true,
                    null);
            } catch (LegoCheckedException le) {
                systemOpeLog(logOperation, logModule, true, null, null, logTarget, SysoplogLevel.info.getValue(), false,
                    le);
                logger.error("downFile ERROR IN StorageAction.");
                // The response is reset only if the output stream was never opened, so no partial
                // body is discarded.
                if (bos == null) {
                    response.reset();
                }
                throw le;
            } catch (IOException e) {
                systemOpeLog(logOperation, logModule, true, null, null, logTarget, SysoplogLevel.info.getValue(), false,
                    e);
                log.error("StorageAction downFile IOException error653110170615808");
            } catch (RuntimeException e) {
                systemOpeLog(logOperation, logModule, true, null, null, logTarget, SysoplogLevel.info.getValue(), false,
                    e);
                log.error("StorageAction downFile RuntimeException error653110170615808");
                throw e;
            } catch (Exception e) {
                systemOpeLog(logOperation, logModule, true, null, null, logTarget, SysoplogLevel.info.getValue(), false,
                    e);
                log.error("StorageAction downFile Exception error653110170615808");
                throw e;
            } finally {
                // Closes the stream on every path and reports a close failure separately from the
                // body error.
                if (bos != null) {
                    try {
                        bos.close();
                    } catch (IOException e) {
                        log.error("StorageAction downFile IOException error653110170615808");
                    } catch (RuntimeException e) {
                        log.error("StorageAction downFile RuntimeException error653110170615808");
                        throw e;
                    } catch (Exception e) {
                        log.error("StorageAction downFile Exception error653110170615808");
                        throw e;
                    }
                    bos = null;
                }
            }
        } finally {
            // Releases the lock on every path once it has been taken, including the rejections
            // above.
            OperateLocker.getInstance().removeOneExecutingOperate(OperateLockEnum.downAlarmFile);
        }

    }

    /**
     * 设置响应头
     */
    private void responseSet(String tfileName, HttpServletResponse response) {
        // Clears earlier headers and buffered output. If the name fails checkHeaderStr, the method
        // returns with no content type or disposition header set, and the caller still writes the
        // body.
        response.reset();
        if (!checkHeaderStr(tfileName)) {
            log.error("responseSet error,tfileName is inValid.653110170615808");
            return;
        }
        response.setContentType("application/x-download");
        response.addHeader("Content-Disposition", "attachment;filename=" + tfileName);
    }

    /**
     * 校验CRLF
     * 
     * @return true/false 校验通过/校验不通过
     */
    private boolean checkHeaderStr(String str) {
        // Rejects a name that contains a line feed, carriage return, "=" or ":". For example,
        // "a:b.zip" fails, so no download header is added.
        char[] unsafeChar = {'\n', '\r', '=', ':'};
        for (char c : unsafeChar) {
            if (str.indexOf(c) != -1) {
                return false;
            }
        }
        return true;
    }

    /**
     * 获取下次执行的时间
     * 
     * @param date 当前时间
     * @param time 预定的执行时间
     * @param cycle 履行的周期
     * @return 下次执行的时间
     */
    private Date getBaseTime(Date date, String time, String cycle) {
        // Starts from date and adds cycle days if date is already past. It then keeps that day but
        // sets the clock to time, and adds one more day if the result is still past. For example,
        // a call at 15:00 with time 02:00:00 and cycle "0" gives today 02:00, which has passed, so
        // it returns tomorrow 02:00. If parsing fails, the shifted date is kept with its own
        // clock.
        Calendar nextCal = Calendar.getInstance();
        nextCal.setTime(date);
        if (date.before(new Date())) {
            nextCal.add(Calendar.DAY_OF_MONTH, Integer.parseInt(cycle));
        }
        Date baseTime = nextCal.getTime();
        SimpleDateFormat formatDay = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            baseTime = dateFormat.parse(formatDay.format(baseTime) + " " + time);
        } catch (ParseException e) {
            log.error("StorageAction getBaseTime:" + e.getMessage() + 653110170615808L);
        }
        if (baseTime.before(new Date())) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(baseTime);
            cal.add(Calendar.DAY_OF_MONTH, 1);
            baseTime = cal.getTime();
        }
        return baseTime;
    }

    /**
     * Same as the three-argument form without the cycle shift. It keeps date's day, sets the clock
     * to time, and moves one day ahead only if that moment has passed.
     */
    private Date getBaseTime(Date date, String time) {
        Calendar nextCal = Calendar.getInstance();
        nextCal.setTime(date);
        Date baseTime = nextCal.getTime();
        SimpleDateFormat formatDay = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            baseTime = dateFormat.parse(formatDay.format(baseTime) + " " + time);
        } catch (ParseException e) {
            log.error("StorageAction getBaseTime:" + e.getMessage() + 653110170615808L);
        }
        if (baseTime.before(new Date())) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(baseTime);
            cal.add(Calendar.DAY_OF_MONTH, 1);
            baseTime = cal.getTime();
        }
        return baseTime;
    }

    /**
     * 根据任务ID获取任务执行结果，画面初始化
     * 
     * @return 任务执行结果
     */
    public String queryTaskResult() {
        // Loads one page of results for the taskId posted with the request. It uses the inherited
        // start and pageSize and sets the inherited total.
        Paging paging = taskService.queryTaskResultList(taskId, start, pageSize);
        taskRecordList = (List<TaskResult>)paging.getData();
        total = paging.getCount();
        return "success";
    }

    /**
     * Returns tomorrow's date at the current time field. It returns null when that text does not
     * parse, for example when time is "abc".
     */
    private Date getFirstStorageTime() {
        Date fristRunTime = null;
        SimpleDateFormat formatDay = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, 1);
        Date nextDay = cal.getTime();
        try {
            fristRunTime = dateFormat.parse(formatDay.format(nextDay) + " " + time);
        } catch (ParseException e) {
            log.error("StorageAction getFirstStorageTime:" + e.getMessage() + 653110170615808L);
        }
        return fristRunTime;
    }

    /**
     * @return the cycleDate
     */
    public String getCycleDate() {
        return cycleDate;
    }

    /**
     * @param cycleDate
     *            the cycleDate to set
     */
    public void setCycleDate(String cycleDate) {
        this.cycleDate = cycleDate;
    }

    /**
     * @return the reserDate
     */
    public String getReserDate() {
        return reserDate;
    }

    /**
     * @param reserDate
     *            the reserDate to set
     */
    public void setReserDate(String reserDate) {
        this.reserDate = reserDate;
    }

    /**
     * @return the listFilestyle
     */
    public List<LangPair> getListFilestyle() {
        return listFilestyle;
    }

    /**
     * @param listFilestyle
     *            the listFilestyle to set
     */
    public void setListFilestyle(List<LangPair> listFilestyle) {
        this.listFilestyle = listFilestyle;
    }

    /**
     * @return the filestyleLab
     */
    public String getFilestyleLab() {
        return filestyleLab;
    }

    /**
     * @param filestyleLab
     *            the filestyleLab to set
     */
    public void setFilestyleLab(String filestyleLab) {
        this.filestyleLab = filestyleLab;
    }

    /**
     * @return the filestyleValue
     */
    public String getFilestyleValue() {
        return filestyleValue;
    }

    /**
     * @param filestyleValue
     *            the filestyleValue to set
     */
    public void setFilestyleValue(String filestyleValue) {
        this.filestyleValue = filestyleValue;
    }

    /**
     * @return the taskType
     */
    public int getTaskType() {
        return taskType;
    }

    /**
     * @param taskType
     *            the taskType to set
     */
    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    /**
     * @return the sysOptType
     */
    public String getSysOptType() {
        return sysOptType;
    }


    /**
     * @return the filePath
     */
    public String getFilePath() {
        return filePath;
    }

    /**
     * @param filePath
     *            the filePath to set
     */
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * @return the lang
     */
    public String getLang() {
        return lang;
    }

    /**
     * @param lang
     *            the lang to set
     */
    public void setLang(String lang) {
        this.lang = lang;
    }

    /**
     * @return the lastReserDate
     */
    public String getLastReserDate() {
        return lastReserDate;
    }

    /**
     * @param lastReserDate
     *            the lastReserDate to set
     */
    public void setLastReserDate(String lastReserDate) {
        this.lastReserDate = lastReserDate;
    }

    /**
     * @return the taskResult
     */
    public TaskResult getTaskResult() {
        return taskResult;
    }

    /**
     * @param taskResult
     *            the taskResult to set
     */
    public void setTaskResult(TaskResult taskResult) {
        this.taskResult = taskResult;
    }

    /**
     * @return the time
     */
    public String getTime() {
        return time;
    }

    /**
     * @param time
     *            the time to set
     */
    public void setTime(String time) {
        this.time = time;
    }

    /**
     * @return the listLang
     */
    public List<LangPair> getListLang() {
        return listLang;
    }

    /**
     * @param listLang
     *            the listLang to set
     */
    public void setListLang(List<LangPair> listLang) {
        this.listLang = listLang;
    }

    /**
     * @return the langLab
     */
    public String getLangLab() {
        return langLab;
    }

    /**
     * @param langLab
     *            the langLab to set
     */
    public void setLangLab(String langLab) {
        this.langLab = langLab;
    }

    /**
     * @return the langValue
     */
    public String getLangValue() {
        return langValue;
    }

    /**
     * @param langValue
     *            the langValue to set
     */
    public void setLangValue(String langValue) {
        this.langValue = langValue;
    }

    /**
     * @return the taskRecordList
     */
    public List<TaskResult> getTaskRecordList() {
        return taskRecordList;
    }

    /**
     * @param taskRecordList
     *            the taskRecordList to set
     */
    public void setTaskRecordList(List<TaskResult> taskRecordList) {
        this.taskRecordList = taskRecordList;
    }

    /**
     * @return the box
     */
    public Long[] getBox() {
        return ArrayDeepClone.deepClone(box);
    }

    /**
     * @return the boxNames
     */
    public String[] getBoxNames() {
        return ArrayDeepClone.deepClone(boxNames);
    }

    /**
     * @param box
     *            the box to set
     */
    public void setBox(Long[] box) {
        this.box = ArrayDeepClone.deepClone(box);
    }

    /**
     * @param boxNames
     *            the boxNames to set
     */
    public void setBoxNames(String[] boxNames) {
        this.boxNames = ArrayDeepClone.deepClone(boxNames);
    }

    /**
     * @return the taskId
     */
    public long getTaskId() {
        return taskId;
    }

    /**
     * @param taskId
     *            the taskId to set
     */
    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * @return DST发生变更时间
     */
    public int getDstChangeHour() {
        // Finds the hour when daylight saving time next starts in the default zone. From today,
        // with the hour set to 0 and the minutes left as they are, it checks up to 364 days for a
        // standard-time day followed by a DST day, then steps through that day hour by hour. If
        // the jump is at 02:00, pre at 01:xx is standard and pre plus one hour is DST, so it
        // returns 1 + 1 = 2. It returns -1 if the zone has no DST, or if no change is found.
        Calendar pre = Calendar.getInstance();
        TimeZone timeZone = TimeZone.getDefault();
        if (timeZone.useDaylightTime()) {
            pre.setTime(new Date());
            pre.set(Calendar.HOUR_OF_DAY, 0);
            // 一年以内查询
            for (int i = 0; i < 364; i++) {
                if (!timeZone.inDaylightTime(pre.getTime())) {
                    Calendar after = Calendar.getInstance();
                    after.setTime(pre.getTime());
                    after.add(Calendar.DAY_OF_YEAR, 1);
                    // 此时间在夏令时范围内
                    if (timeZone.inDaylightTime(after.getTime())) {
                        // 当天内逐小时查找转换点
                        after.setTime(pre.getTime());
                        for (int j = 0; j < 23; j++) {
                            after.add(Calendar.HOUR_OF_DAY, 1);
                            if (!timeZone.inDaylightTime(pre.getTime()) && timeZone.inDaylightTime(after.getTime())) {
                                // 1点开始为pre=0时间
                                return pre.get(Calendar.HOUR_OF_DAY) + 1;
                            }
                            pre.add(Calendar.HOUR_OF_DAY, 1);
                        }
                        // 未找到转换的点
                        return -1;
                    }
                }
                pre.add(Calendar.DAY_OF_YEAR, 1);
            }
        }
        return -1;
    }

    public String getDownFileName() {
        return downFileName;
    }

    public void setDownFileName(String downFileName) {
        this.downFileName = downFileName;
    }

    /**
     * The task service is supplied through this getter/setter pair, which every action method
     * relies on.
     */
    public ITaskService getTaskService() {
        return taskService;
    }

    public void setTaskService(ITaskService taskService) {
        this.taskService = taskService;
    }

}
