/*
 * Runs the scheduled-report pages: it lists report tasks and their results, creates and edits
 * tasks, deletes tasks or results, switches task state and streams a result file for download.
 * Request parameters arrive through the setters, and the validate* and check* methods test them.
 * Action methods and their helpers then share the fields, so the order of calls matters. Saving a
 * task builds one condition map per report, stores the TimeTask, and saves a "system" and/or
 * "zone" template with its conditions and encrypted email settings. A task in state 1 also goes to
 * IRTimeTaskMgr. The edit-init methods read a stored task back into the fields.
 */
package com.hs.atic.report.action;

import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.report.model.DeviceListForm;
import com.hs.atic.report.model.ReportFileType;
import com.hs.atic.report.model.SelectForm;
import com.hs.atic.report.model.TaskLogForm;
import com.hs.atic.report.model.TaskScheduleForm;
import com.hs.atic.report.model.TaskStateForm;
import com.hs.atic.report.model.TaskWeekForm;
import com.hs.atic.report.model.TimeTaskForm;
import com.hs.atic.report.util.ReportConstants;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.common.sdk.ireport.service.IReportEmailInfoService;
import com.opensymphony.xwork2.ActionContext;
import com.security.ireport.model.vo.OperateResult;
import com.security.ireport.model.vo.PageInfo;
import com.security.ireport.model.vo.ParamPage;
import com.security.ireport.model.vo.SysOptLog;
import com.security.ireport.model.vo.TaskLogVO;
import com.security.ireport.model.vo.TimeTask;
import com.security.ireport.service.ReportTemplateService;
import com.security.ireport.service.ResultReportService;
import com.security.ireport.service.TimeTaskService;
import com.security.ireport.service.impl.ReportTemplateServiceImpl;
import com.security.ireport.service.impl.ResultReportServiceImpl;
import com.security.ireport.service.impl.TimeTaskServiceImpl;
import com.security.ireport.util.ActionUtil;
import com.security.ireport.util.IReportLogManager;
import com.security.ireport.util.IReportMgrUtil;
import com.security.ireport.util.IReportUtil;
import com.security.ireport.util.ProductFaceUtil;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import javax.servlet.http.HttpServletResponse;
import com.hs.atic.analysis.util.DataSourceStub;
import com.hs.atic.bis.util.ReportBisUtil;
import com.hs.atic.report.util.ReportConditionUtil;
import com.hs.atic.sdk.res.service.ILicenseOutboundService;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogResultLevel;
import com.hs.lego.ui.plat.common.util.OperateLockEnum;
import com.hs.lego.ui.plat.common.util.OperateLocker;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceDeployStatusService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.security.ireport.util.IReportConfigUtil;
import com.security.logserver.module.condition.util.Pair;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import javax.servlet.http.HttpServletRequest;
import org.apache.commons.io.FileUtils;
import org.apache.struts2.ServletActionContext;
import com.hs.atic.analysis.util.AnalysisConstants;
import com.hs.atic.report.model.ReportCondModel;
import com.hs.atic.util.LocaleUtil;
import com.security.ireport.model.vo.JsonValueItem;
import com.security.ireport.model.vo.JsonValueObj;
import com.security.ireport.model.vo.ReportTemplate;
import com.security.ireport.model.vo.TaskCondition;
import com.security.ireport.model.vo.TemplateCondition;
import com.security.ireport.util.JSONUtil;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.vsm.common.sdk.ireport.form.ReportEmailInfoForm;
import com.security.ireport.task.IRTimeTaskMgr;
import java.util.Locale;
import org.apache.commons.lang3.StringUtils;
import com.hs.lego.core.sdk.base.dataprotect.util.LegoDataProtectorWrapper;
import com.security.ireport.engine.exception.ParaException;
import java.text.ParseException;
import java.util.Arrays;

public class ReportTaskAction extends BaseAction {
	
    private static final long serialVersionUID = -474216707739491939L;

    // Constants of report module
    private static final String SYSTEM_REPORT = "system";
    private static final String ZONE_REPORT = "zone";
    private static final int TASK_MAX_LIST_NUM = 10000;

    private static com.hs.lego.core.sdk.log.Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    /**
     * Name filter for the task list page; queryReportTask trims it and rejects it with code 570712
     * when AticUtil.isValidReportTaskName refuses it, and a blank value means no name filter.
     */
    private String queryReportTaskName;

    /**
     * Report-name filter for the result page; queryReportResult applies it only when it passes
     * AticUtil.isValidReportTaskName and otherwise silently queries without it.
     */
    private String queryContent;

    /**
     * Query filter object that queryReportResult recreates on every call, carrying the optional
     * report name, the session user's name and the fixed auth id.
     */
    private transient TaskLogVO taskLogVO = null;

    /**
     * One page of result records as returned by resultReportService.queryTask, exposed to the view
     * without conversion.
     */
    private transient List<TaskLogVO> tempResults;

    /**
     * Run records of one task built by showTaskResult; created lazily and appended to, so it grows
     * if showTaskResult runs twice on the same instance.
     */
    private transient List<TaskLogForm> taskLog;

    /**
     * Rows of the task list page; queryReportTask creates the list when absent and appends one
     * TimeTaskForm per task of the current page.
     */
    private transient List<TimeTaskForm> tempTasks;

    /**
     * The four schedule choices, codes 1 to 4 for day, week, month and year, built once by
     * initTaskScheduleList.
     */
    private transient List<TaskScheduleForm> taskScheduleList;

    /**
     * Selected schedule: a value of -1 means no schedule filter in queryReportTask, and
     * setSelectValue writes the stored schedule into it when a task is edited, so it must exist
     * before that call.
     */
    private transient TaskScheduleForm taskScheduleForm;

    /**
     * Device choices for the zone report, built once by initTaskDevList; later calls leave it
     * unchanged even for a different zone.
     */
    private transient List<DeviceListForm> zoneDeviceList;

    /**
     * Zone device preselected on the edit page; processReportTypeName fills it from the stored
     * zone condition.
     */
    private transient DeviceListForm deviceListForm;

    /**
     * Localized label of the selected schedule filter, set in queryReportTask's finally block so
     * the page shows it even after a failure.
     */
    private String taskSchedule;

    /**
     * Selected task state filter; -1 means no state filter and validateStateFormState admits -1 to
     * 2.
     */
    private transient TaskStateForm taskStateForm;

    /**
     * Holds a label after queryReportTask, but batchChangeTaskState and processOpeLog read it as a
     * state code: a task is switched only when its current state string equals this value, and "0"
     * selects the append-to-run wording in the log.
     */
    private String taskState;

    /**
     * Weekday choices with Sunday first as week 7 and Monday to Saturday as 1 to 6, matching the
     * weekday digit of a weekly runTime.
     */
    private transient List<TaskWeekForm> taskWeekList;
    /**
     * Export format choices whose values pdf, html and excel are the only tokens checkParams
     * accepts in reportForm.
     */
    private transient List<ReportFileType> reportFileTypeList;

    // Default device list
    private List<DeviceListForm> initDeviceList;

    // Default device id
    private String defaultDevice;
    /**
     * Id of the preselected system device: "0" for the all-devices entry when several devices
     * exist, otherwise the composite id of the single device; processReportTypeName overwrites it
     * with the stored device when editing.
     */
    private String defaultDeviceId;

    private transient TaskWeekForm taskWeekForm;

    /**
     * Query window of the report page; only read and written through its accessors here.
     */
    private String startTime;
    private String endTime;

    /**
     * Task validity window as "yyyy-MM-dd HH:mm:ss" text; AticUtil.convertTimeString turns it into
     * epoch seconds, which the edit methods multiply by 1000 before computing the next run time.
     */
    private String taskStartTime;
    /**
     * End of the task validity window in the same text format as taskStartTime; checkParams
     * rejects any other format.
     */
    private String taskEndTime;

    // Whether the synthesis report type is system or zone
    private String synthesisReportType;

    /**
     * Device of the system report: either a composite id built as moId_type_model or one of the
     * aggregate values "0" (all), "-1" (clean) and "-2" (detect); processSystemReport overwrites
     * it while expanding an aggregate selection.
     */
    private String systemDeviceId;
    /**
     * Device of the zone report with the same id forms as systemDeviceId; processZoneReport
     * overwrites it per expanded device, so after that loop it holds the last device.
     */
    private String zoneDeviceId;

    /**
     * Display name paired with systemDeviceId; processDeviceName rewrites parentheses before the
     * edit page shows it.
     */
    private String systemDeviceName;
    /**
     * Display name paired with zoneDeviceId, rewritten the same way as systemDeviceName.
     */
    private String zoneDeviceName;
    // Direction for the system report and the zone report
    private String directionSystem;
    /**
     * Traffic direction of the zone report; processZoneReportIdAndQuery maps "Inbound" to
     * direction id 1 and every other value to 2, and it must not be null there because equals is
     * called on it.
     */
    private String directionZone;

    // Separated by comma system report ids and zone report ids
    private String systemReportIds;
    /**
     * Comma-separated zone report names; the validators treat the last character as a separator
     * and drop it, so a value such as "FlowTopN,AttackTrend," names two reports.
     */
    private String zoneReportIds;

    // Separated by comma topN of system report ids and zone report ids
    private String systemTopNValues;
    /**
     * Comma-separated topN values in the same order as zoneReportIds; validateZoneTopNValues
     * requires equal counts and checks each value against its report's allowed range.
     */
    private String zoneTopNValues;

    // The device type
    private String deviceType;

    // These field is for zone report
    private Long zoneId;

    // The name of the zone
    private String zoneName;

    // Report format
    private String reportForm;

    // Parameters of define task
    private Integer taskId;
    /**
     * Comma-separated task ids for batch operations; validateBatchTaskIds allows at most 100 ids,
     * each 0 to 65535 after trimming.
     */
    private String batchTaskId;
    /**
     * Comma-separated task names matched to batchTaskId by position; batchChangeTaskState uses the
     * name at index i for the message and log of id i.
     */
    private String batchTaskName;
    private String taskName;
    private String taskDesc;
    /**
     * Schedule expression whose form depends on schedule: "H:MM:00" for daily, "w,H:MM:00" weekly,
     * "d,H:MM:00" monthly and "m,d,H:MM:00" yearly, e.g. "3,8:30:00" runs Wednesdays at 8:30;
     * validateRunTime checks it and setSelectValue splits it.
     */
    private String runTime;
    /**
     * Minute selector of the schedule form, filled from the time part of runTime by
     * setSelectValue.
     */
    private transient SelectForm selectMinute;
    /**
     * Hour selector of the schedule form, filled from the time part of runTime by setSelectValue.
     */
    private transient SelectForm selectHour;
    /**
     * Day-of-month selector; setSelectValue fills it for monthly and yearly tasks and resets it to
     * "1" otherwise.
     */
    private transient SelectForm selectDay;
    /**
     * Month selector; setSelectValue fills it only for yearly tasks and resets it to "1"
     * otherwise.
     */
    private transient SelectForm selectMonth;

    // Separated by comma system report ids and topN
    private String systemReportIdTopNs;

    // Separated by comma zone report ids and topN of zone
    private String zoneReportIdTopNs;

    /**
     * Schedule code: 1 day, 2 week, 3 month, 4 year, as the label and scheduleType mappings show;
     * several methods unbox it, so it must be set before they run.
     */
    private Integer schedule;

    // Object of detailed task
    private transient TimeTask timeTaskVO = null;

    /**
     * Each action instance creates its own service implementation rather than receiving a shared
     * one.
     */
    private transient TimeTaskService timeTaskService = new TimeTaskServiceImpl();

    private transient ReportTemplateService reportTemplateService = new ReportTemplateServiceImpl();

    private transient ResultReportService resultReportService = new ResultReportServiceImpl();

    /**
     * Label of the preselected device, set by the init methods from the report type or the
     * all-devices text.
     */
    private String defaultDeviceName;

    // 计划任务下拉框数据
    private List<LangPair> taskScheduleData;
    /**
     * State combobox entries filled by initCombData together with taskScheduleData.
     */
    private List<LangPair> reportStatusData;
    /**
     * License flag from ILicenseOutboundService, also copied into the session under
     * isSupportOutbound by the add and select-mode edit init methods.
     */
    private boolean isSupportOutbound;

    // 邮件相关参数
    private transient IReportEmailInfoService reportEmailInfoService = ReportAnalysisUtil.getReportEmailInfoService();

    // 系统报告邮件信息组件
    private String systemEmailInfo;
    // 区域报告邮件信息组件
    private String otherEmailInfo;
    // 标志区域报告是否发送邮件
    private int checkZoneEmail;
    // 标志系统综合报告是否发送邮件
    private int checkOtherEmail;

    private String reportType;
    
    /**
     * Whether a zone report is part of the task; getQueryCondition4Inte unboxes it, so it must not
     * be null there, and processReportTypeName sets it to true when a stored zone template is
     * found.
     */
    private Boolean zoneReportEnable;
    /**
     * Whether a system report is part of the task; unboxed by getQueryCondition4Inte like
     * zoneReportEnable and set to true by processReportTypeName for a stored system template.
     */
    private Boolean systemReportEnable;

    /**
     * Report window start that getQueryCondition4SelectInte writes and processZoneReportIdAndQuery
     * and processSystemReportIdAndQuery read, so those helpers depend on it running first.
     */
    private String dateStartTime;
    /**
     * Report window end written alongside dateStartTime; for non-daily schedules it lies seven
     * days after today.
     */
    private String dateEndTime;
    /**
     * Schedule name ("day", "week", "month", "year", or empty for other codes) written by
     * getQueryCondition4SelectInte for the condition builders.
     */
    private String scheduleType;
    /**
     * Start of the window tested by addTimeTaskValidate and checkAddTimeParams, in "yyyy-MM-dd
     * HH:mm:ss" form.
     */
    private String startDate;
    /**
     * End of the window tested by addTimeTaskValidate and checkAddTimeParams, in the same text
     * form as startDate.
     */
    private String endDate;
    
	/**
	 * Result record ids as text; the setter stores a copy, and batchDelReports and showReport
	 * parse each entry with Integer.parseInt, so validateLogIds must have limited them to 1 to 100
	 * numeric entries first.
	 */
	private String[] logId; 

    /**
     * Replaces carriage returns and line feeds with underscores so a value written to the log
     * stays on one line, e.g. "a\nb" becomes "a_b"; null gives an empty string.
     */
    private static String getcleanedMessage(String message) {
        if (message == null) {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    /**
     * 
     * 初始化数据
     * 
     */
    private void initTaskWeekList() {
        // The list is built only once per action instance; Sunday is added first with week 7, and
        // Monday to Saturday follow as 1 to 6.
        if (null == taskWeekList) {
            taskWeekList = new ArrayList<TaskWeekForm>();
            TaskWeekForm weekForm7 = new TaskWeekForm();
            weekForm7.setName(getText("atic.report.task.sunday"));
            weekForm7.setWeek(7);
            taskWeekList.add(weekForm7);

            TaskWeekForm weekForm1 = new TaskWeekForm();
            weekForm1.setName(getText("atic.report.task.monday"));
            weekForm1.setWeek(1);
            taskWeekList.add(weekForm1);
            TaskWeekForm weekForm2 = new TaskWeekForm();
            weekForm2.setName(getText("atic.report.task.tuesday"));
            weekForm2.setWeek(2);
            taskWeekList.add(weekForm2);
            TaskWeekForm weekForm3 = new TaskWeekForm();
            weekForm3.setName(getText("atic.report.task.wednesday"));
            weekForm3.setWeek(3);
            taskWeekList.add(weekForm3);
            TaskWeekForm weekForm4 = new TaskWeekForm();
            weekForm4.setName(getText("atic.report.task.thursday"));
            weekForm4.setWeek(4);
            taskWeekList.add(weekForm4);
            TaskWeekForm weekForm5 = new TaskWeekForm();
            weekForm5.setName(getText("atic.report.task.friday"));
            weekForm5.setWeek(5);
            taskWeekList.add(weekForm5);
            TaskWeekForm weekForm6 = new TaskWeekForm();
            weekForm6.setName(getText("atic.report.task.saturday"));
            weekForm6.setWeek(6);
            taskWeekList.add(weekForm6);
        }

        // Without a bound selection the week selector defaults to Sunday (7), the same value
        // setSelectValue writes for schedules that do not use a weekday.
        if (null == taskWeekForm) {
            taskWeekForm = new TaskWeekForm();
            taskWeekForm.setName(getText("atic.report.task.sunday"));
            taskWeekForm.setWeek(7);
        }
    }

    /**
     * 
     * query report tasks for the list page
     * 
     */
    public String queryReportTask() {
        // Any RuntimeException, including a missing session user, is only logged, so the method
        // still returns "list" with whatever rows were built.
        try {
            TimeTask timeTask = new TimeTask();
            // 当前登录用户
            User currentUser = (User) getSession().getAttribute("currentUser");
            // Tasks are filtered by the logged-in user's name together with the fixed auth id that
            // every task written by this action carries.
            timeTask.setUserName(currentUser.getUserName());
            timeTask.setAuthId("VSM_ATIC");
            if (queryReportTaskName != null && !queryReportTaskName.trim().equals("")) {
                boolean isReportTaskNamePass = AticUtil.isValidReportTaskName(queryReportTaskName.trim());
                if (!isReportTaskNamePass) {
                    logger.error("queryReportTask failed, because queryReportTaskName is invalid, queryReportTaskName:"
                            + getcleanedMessage(queryReportTaskName));
                    // An invalid name aborts the query with error code 570712 after logging the
                    // name with line breaks replaced.
                    throw new LegoCheckedException(570712l);
                }
                timeTask.setTaskName(queryReportTaskName.trim());
            }
            // A state or schedule of -1 is the "all" choice and leaves that filter unset on the
            // query object.
            if (null != taskStateForm && taskStateForm.getState() != -1) {
                timeTask.setState(taskStateForm.getState());
            }
            if (null != taskScheduleForm && taskScheduleForm.getSchedule() != -1) {
                timeTask.setSchedule(taskScheduleForm.getSchedule());
            }

            // The page window comes from getStart and getPageSize, while setTotal receives the
            // full match count for the pager.
            PageInfo pageInfo = timeTaskService.queryTask(new ParamPage(getStart(), getPageSize()), timeTask);
            setTotal(pageInfo.getTotal());
            List<TimeTask> taskLists = (List<TimeTask>) pageInfo.getResults();

            // Rows are appended to an existing list, so a list set earlier on this instance keeps
            // its entries.
            if (null == tempTasks) {
                tempTasks = new ArrayList<TimeTaskForm>();
            }
            TimeTaskForm timeTaskForm = null;
            for (int i = 0; i < taskLists.size(); i++) {
                timeTaskForm = new TimeTaskForm();
                timeTaskForm.setTaskId(taskLists.get(i).getTaskId());
                timeTaskForm.setTaskName(taskLists.get(i).getTaskName());
                timeTaskForm.setTaskDesc(taskLists.get(i).getTaskDesc());
                timeTaskForm.setSchedule(taskLists.get(i).getSchedule());
                // Start and end are stored as numbers and turned into display text here; the edit
                // form compares these texts when logging a changed duration.
                timeTaskForm.setStartDate(AticUtil.convertTimeLong(taskLists.get(i).getStartDate()));
                timeTaskForm.setEndDate(AticUtil.convertTimeLong(taskLists.get(i).getEndDate()));
                timeTaskForm.setState(taskLists.get(i).getState());
                timeTaskForm.setResultType(taskLists.get(i).getResultType());
                tempTasks.add(timeTaskForm);
            }
            // Combobox data is only loaded on the success path; after a failure the page gets the
            // labels from the finally block but no combobox lists.
            initCombData();
        } catch (RuntimeException e) {
            logger.error("unknow error in queryReportTask function: " + e.getMessage());
        } finally {
            // initialize the action data
            if (taskScheduleForm != null && taskStateForm != null) {
                // Labels are looked up by code only when both forms are bound; otherwise both show
                // the localized "all" text.
                taskSchedule = getText((String) ReportConstants.getMapReportSchedule()
                        .get(taskScheduleForm.getSchedule()));
                taskState = getText((String) ReportConstants.getMapReportStatus().get(taskStateForm.getState()));
            } else {
                taskSchedule = getText("atic.analysis.common.all");
                taskState = getText("atic.analysis.common.all");
            }
        }
        return "list";
    }

    /**
     * Checks that the input for queryReportTaskName
     * 
     * @return the return value can only be true or false
     */
    public boolean validateQueryReportTaskName() {
        // A blank name passes because it means no filter; the literal "null" in any letter case is
        // refused; anything else must satisfy AticUtil.isValidReportTaskName.
        if (queryReportTaskName == null || queryReportTaskName.trim().equals("")) {
            return true;
        } else {
            if (queryReportTaskName.trim().equalsIgnoreCase("null")) {
                return false;
            } else {
                return AticUtil.isValidReportTaskName(queryReportTaskName.trim());
            }
        }
    }

    /**
     * Checks that the input for schedule
     * 
     * @return the return value can only be true or false
     */
    public boolean validateScheduleFormSchedule() {
        // An unbound form passes; a bound one must hold -1 (all) or a schedule code up to 4.
        if (null != taskScheduleForm) {
            int scheduleNum = taskScheduleForm.getSchedule();
            if (scheduleNum < -1 || scheduleNum > 4) {
                return false;
            }

        }
        return true;
    }

    /**
     * Checks that the input for state
     * 
     * @return the return value can only be true or false
     */
    public boolean validateStateFormState() {
        // An unbound form passes; a bound one must hold -1 (all) or a state code from 0 to 2.
        if (null != taskStateForm) {
            int state = taskStateForm.getState();
            if (state < -1 || state > 2) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * check if current user have permission for some task log
     * @param logIds
     */
    private void isCurrentuserHasPermissionForLogReport(List<Integer> logIds) {
        // The user named "admin" skips this check entirely.
        String userName = ProductFaceUtil.getInstance().getUserName();
        if ("admin".equals(userName)) {
            return;
        }
        // Gathers every result record id of every task the user owns, one getLogInfo call per
        // task, and requires each requested id to be in that set; the first foreign id raises
        // 630114.
        List<TimeTask> taskList = getTimeTaskByUsername(userName);
        List<Integer> allLogIds = new ArrayList<Integer>();
        if (null != taskList && !taskList.isEmpty()) {
            for (TimeTask temp : taskList) {
                List<TaskLogVO> taskLogVOList = timeTaskService.getLogInfo(temp.getTaskId());
                if (null != taskLogVOList && !taskLogVOList.isEmpty()) {
                    for (TaskLogVO tempTaskLog : taskLogVOList) {
                        allLogIds.add(tempTaskLog.getPkId());
                    }
                }
            }
            for (Integer logIdTemp : logIds) {
                if (!allLogIds.contains(logIdTemp)) {
                    logger.info("yue quan operation");
                    throw new LegoCheckedException(630114L);
                }
            }
        } else {
            // A user without tasks, or a failed lookup that returned null, is refused with 630114
            // even for an empty id list.
            logger.info("TimeTask is null or current user have no permission.");
            throw new LegoCheckedException(630114L);
        }
    }
    
    /**
     * 
     * check time task level
     * 
     * @param taskIds
     */
    private void checkReportTaskSecurity(List<Integer> taskIds) {
        // The user named "admin" skips the ownership check.
        String userName = ProductFaceUtil.getInstance().getUserName();
        if ("admin".equals(userName)) {
            return;
        }
        // When none of the ids exists the check passes, leaving the caller to handle the missing
        // task, as delTask does by answering "success".
        if (timeTaskService.queryTaskNumInId(taskIds) == 0) {
            return;
        }
        // Every requested id must belong to one of the user's tasks; the first one that does not
        // raises 630114, and a user with no tasks is refused outright.
        List<TimeTask> taskList = getTimeTaskByUsername(userName);
        if (null != taskList && !taskList.isEmpty()) {
            List<Integer> allTaskIds = new ArrayList<Integer>();
            for (TimeTask temp : taskList) {
                allTaskIds.add(temp.getTaskId());
            }
            for (Integer taskIdTemp : taskIds) {
                if (!allTaskIds.contains(taskIdTemp)) {
                    logger.info("yue quan operation");
                    throw new LegoCheckedException(630114L);
                }
            }
        } else {
            logger.info("Time Task is null");
            throw new LegoCheckedException(630114L);
        }
    }
    
    /**
     * Fetches all tasks of a user in one page from 0 to Integer.MAX_VALUE; on any exception it
     * logs and returns null, which both ownership checks treat as having no tasks and therefore
     * refuse.
     */
    public List<TimeTask> getTimeTaskByUsername(String userName) {
        List<TimeTask> taskList  = null;
        TimeTask timeTask = new TimeTask();
        try {
            timeTask.setUserName(userName);
            timeTask.setAuthId("VSM_ATIC");
            PageInfo pageInfo = timeTaskService.queryTask(new ParamPage(0, Integer.MAX_VALUE), timeTask);
            taskList = (List<TimeTask>) pageInfo.getResults();
        }catch (Exception e) {
            logger.error("Failed to get time task of user \"" + userName + "\": " + e.getMessage());
        }
        return taskList;
    }

    /**
     * delete time task
     */
    public void delTask() {
        // taskId must be set and not negative, otherwise the request fails with 570505 before any
        // lookup.
        if (taskId.intValue() < 0) {
            throw new LegoCheckedException(570505l);
        }
        String userName = ProductFaceUtil.getInstance().getUserName();
        int level = 2;
        // The response is taken from the action context and receives a bare text body: "success"
        // or the text ActionUtil.setDeleteResult builds from the failure result.
        HttpServletResponse response = (HttpServletResponse) ActionContext.getContext().get(
                "com.opensymphony.xwork2.dispatcher.HttpServletResponse");
        response.setContentType("application/xml;charset=UTF-8");

        TimeTask delTask = null;
        List<Integer> taskIds = new ArrayList<Integer>();
        taskIds.add(taskId);
        // Ownership is checked before the task is read, so a foreign task raises 630114 without
        // revealing whether it exists.
        checkReportTaskSecurity(taskIds);
        try {
            delTask = timeTaskService.getTimeTask(taskId);
            // 任务为空时不做任何操作
            if (null == delTask) {
                response.getWriter().write("success");
            } else {
                // Result file names are read before the task is deleted; the files are removed
                // only when delTimeTask returns null, which this code treats as a successful
                // delete.
                List<String> deleteFileNameList = timeTaskService.getLogPathInfo(taskIds);
                OperateResult delResult = timeTaskService.delTimeTask(taskId);
                // Result reports linked to the task are updated whether or not the delete reported
                // a failure.
                resultReportService.updateResultReportByTaskId(taskIds);
                // A non-null OperateResult is the failure case: its text goes to the client and
                // the system log gets result code 1 with the fail detail.
                if (null != delResult) {
                    List<OperateResult> resultList = new ArrayList<OperateResult>();
                    resultList.add(delResult);
                    String result = ActionUtil
                            .setDeleteResult(resultList);
                    response.getWriter().write(result);
                    IReportLogManager.getInstance().printSysLog(
                            new SysOptLog("time.task.module",
                                    "module.del.time.task", delTask.getTaskName(),
                                    1, "del.time.task.fail",
                                    userName,
                                    level));
                } else {
                    // 删除任务相关的报告文件
                    IReportUtil.deleteFile(IReportMgrUtil.getExportPath(), deleteFileNameList);

                    response.getWriter().write("success");
                    IReportLogManager.getInstance().printSysLog(
                            new SysOptLog("time.task.module",
                                    "module.del.time.task", delTask.getTaskName(),
                                    "del.time.task.success", userName, level));
                }
            }
        } catch (IOException e) {
            // A write failure is logged as a failed delete, naming the task if it had been loaded.
            logger.error("delTask IOException error");
            IReportLogManager.getInstance().printSysLog(
                    new SysOptLog("time.task.module",
                            "module.del.time.task", null != delTask ? delTask.getTaskName()
                                    : null, 1,
                            "del.time.task.fail", userName, level));
        }
    }

    // 批量删除某任务下的分析报告
    public void batchDelReports() {
       // Each id is parsed before any check, so a non-numeric entry stops the request with
       // NumberFormatException; validateLogIds is what keeps the list to numeric values.
       List<Integer> logIds=new ArrayList<Integer>();
       for (String logIdTemp : logId) {
    	   logIds.add(Integer.parseInt(logIdTemp));
       }
       
       // All requested results must belong to tasks of the current user, otherwise 630114 is
       // raised before anything is deleted.
       isCurrentuserHasPermissionForLogReport(logIds);  
       
       String userName = ProductFaceUtil.getInstance().getUserName();
       int level=2;
       HttpServletResponse response = (HttpServletResponse) ActionContext.getContext().get(
               "com.opensymphony.xwork2.dispatcher.HttpServletResponse");
       response.setContentType("charset=UTF-8");
       // The records are read before deletion so the system log entries can still name each
       // deleted result.
       List<TaskLogVO> delResultInfo=resultReportService.getResults(logId);
       
       OperateResult delResult = resultReportService.delResultReport(logId);
       
       String deleteResult = ActionUtil
               .setDeleteResult(delResult);
       
       String module = "result.report";
       String operation = "del.task.log";
       String detail = "del.task.log.success";
       // Result 0 with the success detail is the default; only a failure to write the response
       // flips it to 1 and the fail detail, and the log is written in either case.
       int result = 0;
       try {
           response.getWriter().write(deleteResult);
       } catch (IOException e) {
           logger.error("batchDelReports IOException");
           result = 1;
           detail = "del.task.log.fail";
       }
       ActionUtil.printSysLog(delResultInfo, module, operation, result, detail, userName, level);
    }
    
    // 批量删除计划任务
    public void batchDelTask() {
        // The batch id list is checked again here, so a malformed batchTaskId fails with 570505
        // even if the framework validation was skipped.
        boolean checkTaskIds = validateBatchTaskIds();
        if (!checkTaskIds) {
            throw new LegoCheckedException(570505l);
        }
        String userName = ProductFaceUtil.getInstance().getUserName();
        int level = 2;
        HttpServletResponse response = (HttpServletResponse) ActionContext.getContext().get(
                "com.opensymphony.xwork2.dispatcher.HttpServletResponse");
        response.setContentType("application/xml;charset=UTF-8");
        List<Integer> tasksDel = new ArrayList<Integer>();
        List<TimeTask> timeTaskDel = null;
        List<OperateResult> delResult = null;
        try {
            // Only tasks that still exist are resolved; an empty result answers "success" without
            // an ownership check, since there is nothing to delete.
            timeTaskDel = timeTaskService.getTimeTasks(batchTaskId);
            if (timeTaskDel.isEmpty()) {
                response.getWriter().write("success");
                return;
            }

            // Ownership is checked on the ids of the found tasks, so ids of missing tasks do not
            // cause a refusal.
            for (int i = 0; i < timeTaskDel.size(); i++) {
                tasksDel.add(timeTaskDel.get(i).getTaskId());
            }
            checkReportTaskSecurity(tasksDel);
            // Same order as delTask: file names first, then the delete, then the result report
            // update, and files are removed only when the delete returned no failures.
            List<String> deleteFileNameList = timeTaskService.getLogPathInfo(tasksDel);
            delResult = timeTaskService.delTimeTask(tasksDel);
            resultReportService.updateResultReportByTaskId(tasksDel);
            if (null != delResult && !delResult.isEmpty()) {
                String result = ActionUtil
                        .setDeleteResult(delResult);
                response.getWriter().write(result);
            } else {
                IReportUtil.deleteFile(IReportMgrUtil.getExportPath(), deleteFileNameList);
                response.getWriter().write("success");
            }
            // A success entry is written to the system log for each found task after the response,
            // whatever the delete returned.
            if (!timeTaskDel.isEmpty()) {
                for (TimeTask timeTask : timeTaskDel) {
                    IReportLogManager.getInstance().printSysLog(
                            new SysOptLog("time.task.module",
                                    "module.del.time.task", timeTask.getTaskName(),
                                    "del.time.task.success", userName, level));
                }
            }
        } catch (IOException e) {
            logger.error("batchDelTask IOException");
            // A write failure logs a failed delete for each found task.
            if (null != timeTaskDel && !timeTaskDel.isEmpty()) {
                for (TimeTask timeTask : timeTaskDel) {
                    IReportLogManager.getInstance().printSysLog(
                            new SysOptLog("time.task.module",
                                    "module.del.time.task", timeTask.getTaskName(),
                                    1, "del.time.task.fail",
                                    userName, level));
                }
            }
        }
    }

    /**
     * 
     * query report result from db and display in xwork table
     * 
     */
    public String queryReportResult() {
        logger.info("Begin ReportTaskAction queryReportResult function");
        // Any exception is logged and the page is still shown with the results loaded so far,
        // possibly none.
        try {
            taskLogVO = new TaskLogVO();
            // Unlike queryReportTask, an invalid search text is ignored and the query runs without
            // a name filter instead of failing.
            if (null != queryContent && !queryContent.trim().equals("")) {
                boolean isReportTaskNamePass = AticUtil.isValidReportTaskName(queryContent.trim());
                if (isReportTaskNamePass) {
                    taskLogVO.setReportName(queryContent.trim());
                }
            }

            // 当前登录用户
            User currentUser = (User) getSession().getAttribute("currentUser");
            // Results are limited to the logged-in user's name and the fixed auth id.
            taskLogVO.setUserName(currentUser.getUserName());
            taskLogVO.setAuthId("VSM_ATIC");
            // 查询所有分析结果

            PageInfo pageInfo = resultReportService.queryTask(new ParamPage(getStart(), getPageSize()),
                    taskLogVO);
            setTotal(pageInfo.getTotal());
            tempResults = (List<TaskLogVO>) pageInfo.getResults();

            logger.info("End ReportTaskAction queryReportResult function");
        } catch (Exception e) {
            logger.error("ReportTaskAction queryReportResult query is fail: " + e.getMessage());
        }
        return "success";
    }

    /**
     * Checks that the input for queryContent
     * 
     * @return the return value can only be true or false
     */
    public boolean validateQueryContent() {
        // Same rules as validateQueryReportTaskName: blank passes, literal "null" fails, anything
        // else must be a valid report task name.
        if (queryContent == null || queryContent.trim().equals("")) {
            return true;
        } else {
            if (queryContent.trim().equalsIgnoreCase("null")) {
                return false;
            } else {
                return AticUtil.isValidReportTaskName(queryContent.trim());
            }
        }
    }

    /**
     * @Description: init task schedule List.
     */
    private void initTaskScheduleList() {
        // Built once per instance with codes 1 to 4; the same codes drive
        // getTaskScheduleForOperaLog and the scheduleType strings.
        if (null == taskScheduleList) {
            taskScheduleList = new ArrayList<TaskScheduleForm>();
            TaskScheduleForm scheduleForm1 = new TaskScheduleForm();
            scheduleForm1.setName(this.getText("atic.report.task.scheduleDay"));
            scheduleForm1.setSchedule(1);
            taskScheduleList.add(scheduleForm1);
            TaskScheduleForm scheduleForm2 = new TaskScheduleForm();
            scheduleForm2.setName(this.getText("atic.report.task.scheduleWeek"));
            scheduleForm2.setSchedule(2);
            taskScheduleList.add(scheduleForm2);
            TaskScheduleForm scheduleForm3 = new TaskScheduleForm();
            scheduleForm3.setName(this.getText("atic.report.task.scheduleMonth"));
            scheduleForm3.setSchedule(3);
            taskScheduleList.add(scheduleForm3);
            TaskScheduleForm scheduleForm4 = new TaskScheduleForm();
            scheduleForm4.setName(this.getText("atic.report.task.scheduleYear"));
            scheduleForm4.setSchedule(4);
            taskScheduleList.add(scheduleForm4);
        }
        // Without a bound selection the schedule defaults to daily (1).
        if (null == taskScheduleForm) {
            taskScheduleForm = new TaskScheduleForm();
            taskScheduleForm.setName(this.getText("atic.report.task.scheduleDay"));
            taskScheduleForm.setSchedule(1);
        }
    }

    /**
     * @Description: init the device list of a zone.
     */
    
    private void initTaskDevList(Long zoneID) {
        // Built only once per action instance, so the first zone seen decides the list;
        // processReportTypeName therefore sets zoneId before calling this.
        if (null == zoneDeviceList) {
            zoneDeviceList = new ArrayList<DeviceListForm>();
            HttpServletRequest request = (HttpServletRequest) ActionContext.getContext().get(ServletActionContext.HTTP_REQUEST);
            User currentUser = (User) request.getSession().getAttribute("currentUser");
            // Admin status is the user's isAdmin string compared with "true" ignoring case; it is
            // passed on to the zone permission lookup.
            Boolean isAdmin = currentUser.getIsAdmin().equalsIgnoreCase("true");
            IAticDeviceService firewallService=ReportBisUtil.getIFirewallService();
            List<AticDevice> fwList = new ArrayList<AticDevice>();
            // Without a zone no device is loaded and processDevList4DevType adds no aggregate
            // entries, leaving the list empty.
            if (null != zoneID) {
                IZoneDeviceDeployStatusService zoneDeviceDeployStatusService = (IZoneDeviceDeployStatusService) ServiceContext.getInstance().getService(
                        "zoneDeviceDeployStatusService", IZoneDeviceDeployStatusService.class);
                // Only devices the zone service lists for this user and zone are used; ids the
                // device service cannot resolve are skipped.
                List<Long> lstDevId = zoneDeviceDeployStatusService.getDevByZone4Secutity(zoneID, isAdmin, currentUser.getUserID());
                for (Long devId : lstDevId) {
                    AticDevice firewall = firewallService.getDeviceByMoid(devId);
                    if (null != firewall) {
                        fwList.add(firewall);
                    }
                }
            }
            boolean hasCleanDev = false;
            boolean hasDetectDev = false;
            int i = 0;
            DeviceListForm deviceListForms = null;
            while (i < fwList.size()) {
                deviceListForms = new DeviceListForm();
                AticDevice firewall = (AticDevice) fwList.get(i);
                if (null != firewall) {
                    String fireName = firewall.getName();
                    String moId = String.valueOf(firewall.getMoId());
                    // The DDoS role decides suffix and id: 0 appends the clean label and "_0", 1
                    // the detect label and "_1", and any other value keeps the plain name and
                    // moId.
                    int deviceTypeInt = ReportAnalysisUtil.getDeviceDdos(firewall);
                    if (0 == deviceTypeInt) {
                        //clean device
                        fireName += this.getText("atic.analysis.common.clean");
                        moId = moId + "_0";
                        hasCleanDev = true;
                    } else if (1 == deviceTypeInt) {
                        // detect device
                        fireName += this.getText("atic.analysis.common.detect");
                        moId = moId + "_1";
                        hasDetectDev = true;
                    } else if (2 == deviceTypeInt) {
                        //clean and detect device: listed once per role
                        DeviceListForm deviceListFormTemp = new DeviceListForm();
                        String fireNameClean = fireName  + this.getText("atic.analysis.common.clean");
                        String moIdClean = moId + "_" + 0;
                        deviceListFormTemp.setZoneDeviceId(moIdClean);
                        deviceListFormTemp.setZoneDeviceName(fireNameClean);
                        zoneDeviceList.add(deviceListFormTemp);
                        
                        fireName = fireName + this.getText("atic.analysis.common.detect");
                        moId = moId + "_1";
                        hasCleanDev = true;
                        hasDetectDev = true;
                    }
                    
                    deviceListForms.setZoneDeviceId(moId);
                    deviceListForms.setZoneDeviceName(fireName);
                    zoneDeviceList.add(deviceListForms);
                }
                i++;
            }
            // Aggregate entries depend on the roles seen in the whole loop, so they are added
            // after all devices.
            processDevList4DevType(hasCleanDev, hasDetectDev);
        }
    }

    /**
     * Puts aggregate entries at the front: with both roles present "0" (all), "-1" (clean) and
     * "-2" (detect) in that order; with one role only "-1" or "-2"; with none nothing. These ids
     * are the aggregate values getAllCleanOrDetectDevList expands.
     */
    private void processDevList4DevType(boolean hasCleanDev, boolean hasDetectDev) {
        DeviceListForm deviceListFormAll = new DeviceListForm();
        deviceListFormAll.setZoneDeviceId("0");
        deviceListFormAll.setZoneDeviceName(this.getText("ips.analysis.common.netdevice.all"));
        DeviceListForm deviceListFormClean = new DeviceListForm();
        deviceListFormClean.setZoneDeviceId("-1");
        deviceListFormClean.setZoneDeviceName(this.getText("atic.analysis.common.netdevice.clean.nobracket"));
        DeviceListForm deviceListFormDetect = new DeviceListForm();
        deviceListFormDetect.setZoneDeviceId("-2");
        deviceListFormDetect.setZoneDeviceName(this.getText("atic.analysis.common.netdevice.detect.nobracket"));
        if (hasCleanDev && hasDetectDev) {
            zoneDeviceList.add(0, deviceListFormAll);
            zoneDeviceList.add(1, deviceListFormClean);
            zoneDeviceList.add(2, deviceListFormDetect);
        } else if (hasCleanDev && !hasDetectDev) {
            zoneDeviceList.add(0, deviceListFormClean);
        } else if (!hasCleanDev && hasDetectDev) {
            zoneDeviceList.add(0, deviceListFormDetect);
        }
    }

    public String addReportTaskInit() {
        // Builds the selector lists before the page renders; the zone device list uses the zoneId
        // bound from the request, if any.
        initTaskWeekList();
        initTaskScheduleList();
        initExportFileTypeList();
        initDeviceList();
        // the devices of the zone chosen on the form, for its zone report
        initTaskDevList(zoneId);
        
        HttpServletRequest request=(HttpServletRequest) ActionContext.getContext().get(ServletActionContext.HTTP_REQUEST);
        // Marks the request as the task form so the shared page renders in task mode.
        request.setAttribute("isTask", "1");
        
        ILicenseOutboundService licenseOutboundService = ReportBisUtil.getLicenseOutboundService();
        // Outbound support comes from the license service and is also kept in the session under
        // isSupportOutbound.
        isSupportOutbound = licenseOutboundService.isSupportOutbound();
        request.getSession().setAttribute("isSupportOutbound", isSupportOutbound);
        
        defaultDeviceName = getText("ips.analysis.common.netdevice.all");
        
        
        return "success";
    }

    /**
     * Description: fills initDeviceList and the default device.<br>
     */
    private void initDeviceList() {
    	
    	// The device source returns id/name pairs; ids without "_" are bare ids, others already
    	// carry a type.
    	DataSourceStub dataSourceStub = new DataSourceStub();
    	List<Pair<String,String>> listDevice =  dataSourceStub.getDeviceListAndNFA();
    	
        this.initDeviceList = new ArrayList<DeviceListForm>();
        // With exactly one device it becomes the default: a bare id gains "_type_model" and an id
        // containing "_" gains "_model", e.g. "12" of type "0" and model "M" becomes "12_0_M".
        if (listDevice.size() == 1) {
        	String devId = listDevice.get(0).getKey();
            String devModel = ReportConditionUtil.getDeviceModelByCombId(devId);
            if (devId.contains("_")) {
                devId = devId + '_' + devModel;
            } else {
                String devType = ReportConditionUtil.getDeviceTypeByCombId(devId);
                devId = devId + '_' + devType + '_' + devModel;
            }
            // default dev
            DeviceListForm deviceForm = new DeviceListForm();
            deviceForm.setSystemDeviceId(devId);
            deviceForm.setSystemDeviceName(listDevice.get(0).getValue());
            initDeviceList.add(deviceForm);
            this.defaultDevice = listDevice.get(0).getValue();
            defaultDeviceId = devId;

        } else {// more 
            // With zero or several devices the three aggregate entries "0", "-1" and "-2" are put
            // in front and "0" (all devices) becomes the default.
            Pair<String, String> pairClean = new Pair<String, String>();
            Pair<String, String> allClean = new Pair<String, String>();
            Pair<String, String> alldetect = new Pair<String, String>();
            pairClean.setKey(String.valueOf(0)); 
            pairClean.setValue(this.getText("ips.analysis.common.netdevice.all"));
            allClean.setKey(String.valueOf(-1));
            allClean.setValue(this.getText("ips.analysis.common.netdevice.clean.nobracket"));
            alldetect.setKey(String.valueOf(-2));
            alldetect.setValue(this.getText("ips.analysis.common.netdevice.detect.nobracket"));
            listDevice.add(0, pairClean);
            listDevice.add(1, allClean);
            listDevice.add(2, alldetect);
            for (Pair<String,String> device : listDevice) {
                String devId = device.getKey();
                // Aggregate ids keep their value; real device ids are expanded to the composite
                // form as in the single-device case.
                if (checkSingleDev(devId)) {
                String devModel = ReportConditionUtil.getDeviceModelByCombId(devId);
                if (devId.contains("_")) {
                    devId = devId + '_' + devModel;
                } else {
                    String devType = ReportConditionUtil.getDeviceTypeByCombId(devId);
                    devId = devId + '_' + devType + '_' + devModel ;
                }
                }
                if ("-1".equals(devId)) {
                    device.setValue(this.getText("atic.analysis.common.netdevice.clean.nobracket"));
                }
                if ("-2".equals(devId)) {
                    device.setValue(this.getText("atic.analysis.common.netdevice.detect.nobracket"));
                }
                if ("0".equals(devId)) {
                    device.setValue(this.getText("ips.analysis.common.netdevice.all"));
                }
                DeviceListForm deviceForm = new DeviceListForm();
                deviceForm.setSystemDeviceId(devId);
                deviceForm.setSystemDeviceName(device.getValue());
                initDeviceList.add(deviceForm);
            }
            // The default points at the all-devices entry added first.
            this.defaultDevice = this.getText("ips.analysis.common.netdevice.all");
            this.defaultDeviceId = "0";
        }
    }

    /**
     * @Description: checkSingleDev.
     * @param devId device id
     * @return true if devId is not one of the "all", "clean" or "detect" entries
     */
    private boolean checkSingleDev(String devId) {
        return !"-1".equals(devId) && !"-2".equals(devId) && !"0".equals(devId);
    }

    /**
     * @Description: check time.
     */
    public void addTimeTaskValidate() {
    	 // Writes "success" when at least one run falls inside [startDate, endDate] and the
    	 // localized alert otherwise; times go to getTaskNextRunTime in milliseconds.
    	 HttpServletResponse resp = ServletActionContext.getResponse();
         resp.setContentType("application/html;charset=UTF-8");
         SimpleDateFormat smpDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
         String alertStr = getText("time.task.validate.endtime");
        try {
            // The formatter is lenient by default, so out-of-range fields roll over instead of
            // failing; checkAddTimeParams uses a strict one. A parse failure is only logged and
            // leaves the response empty.
            Date endTimeDate = smpDateFormat.parse(endDate);
            Date startTimeDate = smpDateFormat.parse(startDate);
            long nextRunTime = IReportMgrUtil.getTaskNextRunTime(schedule, runTime, startTimeDate.getTime(), endTimeDate.getTime());
            if (0 >= nextRunTime) {
                    resp.getWriter().write(alertStr);
            } else {
                resp.getWriter().write("success");
            }
        } catch (Exception e) {
            logger.error("addTimeTaskValidate error!" + e.getMessage());
        }
    }

    /**
     * Answers "571996" when the task limit is reached, "error" when the name is taken and
     * "success" otherwise; the limit is checked before the name.
     */
    public void checkTaskName() {
    	
    	HttpServletResponse resp = ServletActionContext.getResponse();
        resp.setContentType("application/html;charset=UTF-8");
        try {
            boolean checkTaskNumFalg = this.checkTaskNum();
            if (!checkTaskNumFalg) {
                resp.getWriter().write("571996");
            } else if (timeTaskService.checkName(taskName)) {
                resp.getWriter().write("error");
            } else {
                resp.getWriter().write("success");
            }
        } catch (Exception e) {
            logger.error("checkTaskName error!" + e.getMessage());
        }
    	
    }

    /**
     * The query object has no user, so the count covers every task; only the total of the paged
     * result is used. With 10000 or more tasks it logs a failed add to the system log and returns
     * false.
     */
    public boolean checkTaskNum() {
    	HttpServletResponse resp = ServletActionContext.getResponse();
        resp.setContentType("application/html;charset=UTF-8");
        TimeTask timeTask = new TimeTask();
        PageInfo pageInfo = timeTaskService.queryTask(new ParamPage(this.getStart(), this.getPageSize()), timeTask);
        int sum = pageInfo.getTotal();
        if (9999 < sum) {
            logger.error("task_list_num exceed 10000, task_list_num=" + sum);
            
            // The operator and terminal address for the log come from the session user, which must
            // be present here.
            User currentUser = (User) ServletActionContext.getRequest().getSession().getAttribute("currentUser");
            
            com.hs.lego.core.system.syslog.sdk.model.SysOptLog oOptLog = new com.hs.lego.core.system.syslog.sdk.model.SysOptLog();
            oOptLog.setDate(new Date());
            oOptLog.setTarget("add.time.task");
            oOptLog.setTargetLocal(true);
            oOptLog.setLevel(SysoplogLevel.normal.getValue());
            oOptLog.setModule("report.timeTask");
            oOptLog.setOperation("add.time.task");
            oOptLog.setDetail("lego.err.571996");
            oOptLog.setDetailPara(null);
            oOptLog.setResult(SysoplogResultLevel.failed.getValue());
            
            oOptLog.setOperator(currentUser.getUserName());
            oOptLog.setTerminalIp(currentUser.getIpAdr());
            
            ISysOptLog sysOpLog = (ISysOptLog) ServiceContext.getInstance().getService("sysLogService", ISysOptLog.class);
            if (null != sysOpLog) {
                sysOpLog.writeOptLog(oOptLog);
            }
            return false;
        } else {
            return true;
        }
    }

    public void showReport() {
        // The locker admits a limited number of concurrent downloads; when it refuses, 570516 is
        // raised before anything else, and every later exit releases the slot again.
        if (!OperateLocker.getInstance().addOneExecutingOperate(OperateLockEnum.showReport) ) {
            throw new LegoCheckedException(570516L);
        }

        BufferedInputStream input = null;
        BufferedOutputStream output = null;
        String userName = ProductFaceUtil.getInstance().getUserName();
        // Level 3 is used for all download log entries, one level above the delete operations.
        int level = 3;
        String fileName = "";
        if (logId != null && logId.length > 0) {
            // A failure log entry is prepared in advance; it is written only when the path or
            // file-type check fails, right before the session is invalidated.
            User user=(User) fetchRequest().getSession().getAttribute("currentUser");
            com.hs.lego.core.system.syslog.sdk.model.SysOptLog logout = new com.hs.lego.core.system.syslog.sdk.model.SysOptLog();
            logout.setLevel(SysoplogLevel.info.getValue());
            logout.setResult(1);
            logout.setModule("lego.dic.module.user");
            logout.setOperation("lego.lab.com.loginout");
            logout.setOperator(user.getUserName());
            logout.setTerminalIp(user.getIpAdr());
            logout.setTarget(user.getUserName());
            logout.setDetail("atic.system.devsyslog.export.error");
        	ISysOptLog sysOptLog = (ISysOptLog)ServiceContext.getInstance().getService("sysLogService", ISysOptLog.class);
            
            try {
                List<Integer> logIds = new ArrayList<Integer>();
                for (String logIdTemp : logId) {
                    logIds.add(Integer.parseInt(logIdTemp));
                }
                // Every requested id is checked for ownership, although only the first one is
                // downloaded.
                isCurrentuserHasPermissionForLogReport(logIds);
                ActionContext ctx = ActionContext.getContext();
                TaskLogVO tasksLog = resultReportService.getResult(logId[0]);
                // A missing record points the request back to the result list action and logs a
                // failed download.
                if (null == tasksLog) {
                    HttpServletRequest request = (HttpServletRequest) ctx.get(ServletActionContext.HTTP_REQUEST);
                    String ext = IReportConfigUtil.getInstance().getIReportExtConfig();
                    request.setAttribute("action", "listResultByPage" + ext);
                    logger.error("logId is not exist.");
                    SysOptLog errorLog = new SysOptLog("report.manager", "report.download", "lego.report", 1, "report.download.fail", userName, level);
                    errorLog.setTargetLocal(true);
                    IReportLogManager.getInstance().printSysLog(errorLog);
                    return;
                }
            	
                fileName = tasksLog.getResultFile();
                // The stored file name must contain a dot; the suffix keeps it, e.g. "r1.dat"
                // gives ".dat", and is added to the report name offered to the browser.
                String suffix = fileName.substring(fileName.lastIndexOf("."), fileName.length());
                HttpServletResponse response = (HttpServletResponse) ctx.get(ServletActionContext.HTTP_RESPONSE);
                response.setContentType("application/x-download");
                // The report name's GB2312 bytes are reinterpreted as ISO-8859-1 so the header
                // carries the raw bytes of a non-ASCII name.
                response.setHeader("Content-Disposition",  "attachment;filename="
                        + new String((tasksLog.getReportName() + suffix).getBytes("gb2312"), "ISO-8859-1"));
            	String filePath=IReportMgrUtil.getExportPath();
            	String filePathAndName=filePath+File.separator+fileName;
            	// a path outside the export directory logs the user out
            	if (!AticUtil.checkFilePath(filePath,filePathAndName)) {
            		sysOptLog.writeOptLog(logout);
            		fetchRequest().getSession().invalidate();
			    	return ;
			     }
                File  file = FileUtils.getFile(filePathAndName);
                // only zip files may be downloaded
                if(file.exists()&&!AticUtil.checkFileType(file,"504B0304")) {
                	sysOptLog.writeOptLog(logout);
            		fetchRequest().getSession().invalidate();
            		return ;
                }
                input = new BufferedInputStream(new FileInputStream(filePathAndName));
                output = new BufferedOutputStream(response.getOutputStream());
                // Copies in 1 KB blocks until read returns -1.
                byte[] b = new byte[1024];
                int len = 0;
                while ((len = input.read(b)) != -1) {
                    output.write(b, 0, len);
                }
                output.flush();
                IReportLogManager.getInstance().printSysLog(new SysOptLog("report.manager", "report.download", fileName, 0, "report.download.success", userName, level));
            } catch (IOException e) {
                logger.error("download report error");
                IReportLogManager.getInstance().printSysLog(new SysOptLog("report.manager", "report.download", fileName, 1, "report.download.fail", userName, level));
                return;
            } finally {
                closeInputStream(input);
                closeOutputStream(output);
                OperateLocker.getInstance().removeOneExecutingOperate(OperateLockEnum.showReport);
            }
        } else {
            // The slot taken at the start must be released here because this branch does not reach
            // the finally block.
            OperateLocker.getInstance().removeOneExecutingOperate(OperateLockEnum.showReport);
            logger.error("logId is null or isEmpty.");
            SysOptLog errorLog = new SysOptLog("report.manager",  "report.download", "lego.report", 1, "report.download.fail", userName, level);
            errorLog.setTargetLocal(true);
            IReportLogManager.getInstance().printSysLog(errorLog);
            return;
        }
    }

    public boolean validateShowReport() {
    	// Only the logId parameter is accepted for a download request.
    	String[] whiteList={"logId"};
        return AticUtil.validateParameterNames(fetchRequest(),whiteList);
    }

    /**
     * Description: closes the input stream, logging a failure.<br>
     * 
     * @param input stream to close, may be null<br>
     */
    private void closeInputStream(InputStream input) {
        // A close failure is only logged, so showReport's finally block still closes the output
        // stream and releases the download slot.
        if (input != null) {
            try {
                input.close();
                input = null;
            } catch (IOException e) {
                logger.error("downloadFile closeInputStream error");
                input = null;
            } finally {
                input = null;
            }
        }
    }

    /**
     * Description: closes the output stream, logging a failure.<br>
     * 
     * @param output stream to close, may be null<br>
     */
    private void closeOutputStream(OutputStream output) {
        if (output != null) {
            try {
                output.close();
                output = null;
            } catch (IOException e) {
                logger.error("downloadFile closeOutputStream error");
                output = null;
            } finally {
                output = null;
            }
        }
    }

    private void initExportFileTypeList() {
        // Built once per instance; the values pdf, html and excel are the tokens checkParams
        // accepts in reportForm.
        if (null == reportFileTypeList) {
            reportFileTypeList = new ArrayList<ReportFileType>();
            ReportFileType fileTypePdf = new ReportFileType();
            fileTypePdf.setExportTypeName("PDF");
            fileTypePdf.setExportTypeValue("pdf");
            reportFileTypeList.add(fileTypePdf);

            ReportFileType fileTypeHtml = new ReportFileType();
            fileTypeHtml.setExportTypeName("HTML");
            fileTypeHtml.setExportTypeValue("html");
            reportFileTypeList.add(fileTypeHtml);

            ReportFileType fileTypeExcel = new ReportFileType();
            fileTypeExcel.setExportTypeName("EXCEL");
            fileTypeExcel.setExportTypeValue("excel");
            reportFileTypeList.add(fileTypeExcel);
        }
    }

    /**
     * Reads the stored report ids and topN values of the task being edited, sorting them into
     * system lists (template description "system") or zone lists (any other description); the i-th
     * id pairs with the i-th topN.
     */
    private void getReportIdAndTopN(List<String> zoneReportIdList, List<String> sysReportIdList, List<String> zoneReportTopNList, List<String> sysReportTopNList) {
        try {
            List<TaskCondition> taskConditionLists = timeTaskService.getTaskCondition(taskId);
            for (TaskCondition temp : taskConditionLists) {
                ReportTemplate reportTemplate = reportTemplateService.getTemplateById(temp.getTemplateId().toString());
                // A condition whose template is gone ends the whole scan, leaving the lists with
                // what was collected so far.
                if (null == reportTemplate)
                    return;
                List<TemplateCondition> templates = reportTemplateService.getConditionByTemId(temp.getTemplateId().toString());
                for (TemplateCondition templateCondition : templates)
                    if (reportTemplate.getDesc().equals("system")) {
                        sysReportIdList.add(templateCondition.getReportId());
                        Map<String, JsonValueObj> keyMap = JSONUtil.transformKeyValueObjMap(templateCondition.getReportCondition());
                        // getJsonValueItemList never returns an empty list, so get(0) works even
                        // without a TOPN entry; processTopNValue turns a value AticUtil.isNull
                        // accepts into "0".
                        String topNValue = getJsonValueItemList(keyMap, "TOPN").get(0).getValue();
                        topNValue = processTopNValue(topNValue);
                        sysReportTopNList.add(topNValue);
                    } else {
                        zoneReportIdList.add(templateCondition.getReportId());
                        Map<String, JsonValueObj> keyMap = JSONUtil.transformKeyValueObjMap(templateCondition.getReportCondition());
                        String topNValue = getJsonValueItemList(keyMap, "TOPN").get(0).getValue();
                        topNValue = processTopNValue(topNValue);
                        zoneReportTopNList.add(topNValue);
                    }
            }
        } catch (SQLException e) {
            logger.error("ReportTaskAction getReportIdAndTopN is fail");
        } catch (Exception e) {
            logger.error("ReportTaskAction getReportIdAndTopN is fail: " + e.getMessage());
        }
    }

    private String processTopNValue(String topNValue) {
        if (AticUtil.isNull(topNValue)) {
            topNValue = "0";
        }
        return topNValue;
    }

    /**
     * Reports whether the submitted report list differs from the stored one: true when the counts
     * differ, when a submitted id was not stored, or when its topN changed. split drops a trailing
     * empty piece, so "A,B," gives two ids.
     */
    private boolean checkReportEdit(List<String> reportIdList, List<String> reportTopNList, boolean systemReport) {
        boolean checkReportEdit = false;
        String[] reportIds;
        String[] reportTopns;
        if (systemReport) {
            reportIds = systemReportIds.split(",");
            reportTopns = systemTopNValues.split(",");
        } else {
            reportIds = zoneReportIds.split(",");
            reportTopns = zoneTopNValues.split(",");
        }
        Map<String, String> zoneReportIdMap = new HashMap<String, String>();
        for (int j = 0; j < reportIdList.size(); j++) {
            zoneReportIdMap.put(reportIdList.get(j), reportTopNList.get(j));
        }
        // Stored {A:0, B:10} with submitted "A,B" and "0,20" passes this count test, then B's topN
        // "20" differs from "10" and the result is true.
        if (reportIds.length != reportIdList.size())
            return true;
        for (int i = 0; i < reportIds.length; i++) {
            if (!zoneReportIdMap.containsKey(reportIds[i])) {
                checkReportEdit = true;
                break;
            }
            String tempTopN = zoneReportIdMap.get(reportIds[i]);
            if (!reportTopns[i].equals(tempTopN)) {
                checkReportEdit = true;
                break;
            }
        }
        return checkReportEdit;
    }

    private String getTaskScheduleForOperaLog() {
        // Returns the message key for the schedule; codes other than 2, 3 and 4 fall back to the
        // daily key. schedule is unboxed, so it must be set.
        String taskScheduleStr = "atic.report.task.scheduleDay";
        if (2 == schedule) {
            taskScheduleStr = "atic.report.task.scheduleWeek";
        } else if (3 == schedule) {
            taskScheduleStr = "atic.report.task.scheduleMonth";
        } else if (4 == schedule) {
            taskScheduleStr = "atic.report.task.scheduleYear";
        } else {
            taskScheduleStr = "atic.report.task.scheduleDay";
        }
        return taskScheduleStr;
    }

    private void addOperaLogForAddAndEditTask() {
        // Writes the operation log for an add (no taskId) or an edit; for an edit it reads the
        // stored task, so callers run it before replacing templates.
        String taskScheduleForLog = getTaskScheduleForOperaLog();
        boolean checkAll = false;
        // Both report kinds are present when both id lists are non-empty, which selects the
        // combined summary text.
        if (!(AticUtil.isNull(systemReportIds)) && !(AticUtil.isNull(zoneReportIds)))
            checkAll = true;
        if (null == taskId) {
            addOperaLogForAddTask(checkAll, taskScheduleForLog);
        } else {
            // If the task no longer exists no edit entry is written.
            TimeTask timeTaskCheck = timeTaskService.getTimeTask(taskId);
            if (null != timeTaskCheck) {
                List<String> paraDetailList = new ArrayList<String>();
                // Each changed field adds a key and its new value, so the list size of 0, 2, 4 or
                // 6 tells how many of name, schedule and duration changed.
                checkTaskInfoEdit(paraDetailList, timeTaskCheck, taskScheduleForLog);
                List<String> zoneReportIdList = new ArrayList<String>();
                List<String> sysReportIdList = new ArrayList<String>();
                List<String> zoneReportTopNList = new ArrayList<String>();
                List<String> sysReportTopNList = new ArrayList<String>();
                getReportIdAndTopN(zoneReportIdList, sysReportIdList, zoneReportTopNList, sysReportTopNList);
                boolean checkZoneReportEdit = false;
                boolean checkSysReportEdit = false;
                if (!(AticUtil.isNull(zoneReportIds))) {
                    checkZoneReportEdit = checkReportEdit(zoneReportIdList, zoneReportTopNList, false);
                }

                if (!(AticUtil.isNull(systemReportIds))) {
                    checkSysReportEdit = checkReportEdit(sysReportIdList, sysReportTopNList, true);
                }
                addOperaLogForEditTask(checkSysReportEdit, checkZoneReportEdit, paraDetailList);
            }
        }
    }

    private void checkTaskInfoEdit(List<String> paraDetailList, TimeTask timeTaskCheck, String taskScheduleForLog) {
        // The name and schedule are compared with the stored task; for example a changed name
        // alone yields ["atic.reportTask.editPart.name", newName], size 2.
        if (!(taskName.equals(timeTaskCheck.getTaskName()))) {
            paraDetailList.add("atic.reportTask.editPart.name");
            paraDetailList.add(taskName);
        }
        if (!(schedule.equals(timeTaskCheck.getSchedule()))) {
            paraDetailList.add("atic.reportTask.editPart.schedule");
            paraDetailList.add(taskScheduleForLog);
        }
        // Duration is compared as display text, so the submitted times must use the same format
        // convertTimeLong produces.
        String checkStartTime = AticUtil.convertTimeLong(timeTaskCheck.getStartDate());
        String checkEndTime = AticUtil.convertTimeLong(timeTaskCheck.getEndDate());
        if (!(taskStartTime.equals(checkStartTime)) || !(taskEndTime.equals(checkEndTime))) {
            paraDetailList.add("atic.reportTask.editPart.duration");
            paraDetailList.add(taskStartTime + " - " + taskEndTime);
        }
    }

    private void addOperaLogForAddTask(boolean checkAll, String taskScheduleForLog) {
        // With both kinds the summary lists both report labels; otherwise the zone label is chosen
        // when zone ids are present and the system label in every other case.
        if (checkAll) {
            String[] paraDetail = {taskName, taskScheduleForLog, taskStartTime + " - " + taskEndTime, "atic.report.task.systemReport", "atic.report.task.zoneReport"};
            getOperateLog().normal("atic.report.task.addTask", "lego.dic.module.AticAnalysis", taskName, false, "atic.reportTask.addTaskSummary.sysAndZone", paraDetail);
        } else {
            String reportTypeStr = "atic.report.task.systemReport";
            if (!(AticUtil.isNull(zoneReportIds)))
                reportTypeStr = "atic.report.task.zoneReport";
            String[] paraDetail = {taskName, taskScheduleForLog, taskStartTime + " - " + taskEndTime, reportTypeStr};
            getOperateLog().normal("atic.report.task.addTask", "lego.dic.module.AticAnalysis", taskName, false, "atic.reportTask.addTaskSummary", paraDetail);
        }
    }

    private void addOperaLogForEditTask(boolean checkSysReportEdit, boolean checkZoneReportEdit, List<String> paraDetailList) {
        // Chooses the message template by how many field pairs changed; an empty list goes to
        // addOperaLogForReportEdit.
        if (2 == paraDetailList.size()) {
            addOperaLogForTwoParameterEdit(checkSysReportEdit, checkZoneReportEdit, paraDetailList);
        } else if (4 == paraDetailList.size()) {
            addOperaLogForFourParameterEdit(checkSysReportEdit, checkZoneReportEdit, paraDetailList);
        } else if (6 == paraDetailList.size()) {
            addOperaLogForSixParameterEdit(checkSysReportEdit, checkZoneReportEdit, paraDetailList);
        } else {
            addOperaLogForReportEdit(checkSysReportEdit, checkZoneReportEdit, paraDetailList);
        }
    }

    private void addOperaLogForReportEdit(boolean checkSysReportEdit, boolean checkZoneReportEdit, List<String> paraDetailList) {
        // Used when no field changed; report labels are appended, and even when neither report
        // list changed the entry is written with the system label.
        if (checkSysReportEdit && checkZoneReportEdit) {
            paraDetailList.add("atic.report.task.systemReport");
            paraDetailList.add("atic.report.task.zoneReport");
            getOperateLog().normal("atic.report.task.editTask", "lego.dic.module.AticAnalysis", taskName, false, "atic.reportTask.editTaskSummary.sysAndZone", paraDetailList.toArray(new String[paraDetailList.size()]));
        } else if (checkSysReportEdit) {
            paraDetailList.add("atic.report.task.systemReport");
            getOperateLog().normal("atic.report.task.editTask", "lego.dic.module.AticAnalysis", taskName, false, "atic.reportTask.editTaskSummary.sysOrZone", paraDetailList.toArray(new String[paraDetailList.size()]));
        } else if (checkZoneReportEdit) {
            paraDetailList.add("atic.report.task.zoneReport");
            getOperateLog().normal("atic.report.task.editTask", "lego.dic.module.AticAnalysis", taskName, false, "atic.reportTask.editTaskSummary.sysOrZone", paraDetailList.toArray(new String[paraDetailList.size()]));
        } else {
            paraDetailList.add("atic.report.task.systemReport");
            getOperateLog().normal("atic.report.task.editTask", "lego.dic.module.AticAnalysis", taskName, false, "atic.reportTask.editTaskSummary.sysOrZone", paraDetailList.toArray(new String[paraDetailList.size()]));
        }
    }

    /**
     * Three changed fields: the ".three" templates, with report labels appended when the system or
     * zone reports changed.
     */
    private void addOperaLogForSixParameterEdit(boolean checkSysReportEdit, boolean checkZoneReportEdit, List<String> paraDetailList) {
        if (checkSysReportEdit && checkZoneReportEdit) {
            paraDetailList.add("atic.report.task.systemReport");
            paraDetailList.add("atic.report.task.zoneReport");
            getOperateLog().normal("atic.report.task.editTask", "lego.dic.module.AticAnalysis", taskName, false, "atic.reportTask.editTaskSummary.sysAndZone.three", paraDetailList.toArray(new String[paraDetailList.size()]));
        } else if (checkSysReportEdit) {
            paraDetailList.add("atic.report.task.systemReport");
            getOperateLog().normal("atic.report.task.editTask", "lego.dic.module.AticAnalysis", taskName, false, "atic.reportTask.editTaskSummary.sysOrZone.three", paraDetailList.toArray(new String[paraDetailList.size()]));
        } else if (checkZoneReportEdit) {
            paraDetailList.add("atic.report.task.zoneReport");
            getOperateLog().normal("atic.report.task.editTask", "lego.dic.module.AticAnalysis", taskName, false, "atic.reportTask.editTaskSummary.sysOrZone.three", paraDetailList.toArray(new String[paraDetailList.size()]));
        } else {
            getOperateLog().normal("atic.report.task.editTask", "lego.dic.module.AticAnalysis", taskName, false, "atic.reportTask.editTaskSummary.three", paraDetailList.toArray(new String[paraDetailList.size()]));
        }
    }

    /**
     * One changed field: the ".one" templates, with report labels appended when the system or zone
     * reports changed.
     */
    private void addOperaLogForTwoParameterEdit(boolean checkSysReportEdit, boolean checkZoneReportEdit, List<String> paraDetailList) {
        if (checkSysReportEdit && checkZoneReportEdit) {
            paraDetailList.add("atic.report.task.systemReport");
            paraDetailList.add("atic.report.task.zoneReport");
            getOperateLog().normal("atic.report.task.editTask", "lego.dic.module.AticAnalysis", taskName, false, "atic.reportTask.editTaskSummary.sysAndZone.one", paraDetailList.toArray(new String[paraDetailList.size()]));
        } else if (checkSysReportEdit) {
            paraDetailList.add("atic.report.task.systemReport");
            getOperateLog().normal("atic.report.task.editTask", "lego.dic.module.AticAnalysis", taskName, false, "atic.reportTask.editTaskSummary.sysOrZone.one", paraDetailList.toArray(new String[paraDetailList.size()]));
        } else if (checkZoneReportEdit) {
            paraDetailList.add("atic.report.task.zoneReport");
            getOperateLog().normal("atic.report.task.editTask", "lego.dic.module.AticAnalysis", taskName, false, "atic.reportTask.editTaskSummary.sysOrZone.one", paraDetailList.toArray(new String[paraDetailList.size()]));
        } else {
            getOperateLog().normal("atic.report.task.editTask", "lego.dic.module.AticAnalysis", taskName, false, "atic.reportTask.editTaskSummary.one", paraDetailList.toArray(new String[paraDetailList.size()]));
        }
    }

    /**
     * Two changed fields: the ".two" templates, with report labels appended when the system or
     * zone reports changed.
     */
    private void addOperaLogForFourParameterEdit(boolean checkSysReportEdit, boolean checkZoneReportEdit, List<String> paraDetailList) {
        if (checkSysReportEdit && checkZoneReportEdit) {
            paraDetailList.add("atic.report.task.systemReport");
            paraDetailList.add("atic.report.task.zoneReport");
            getOperateLog().normal("atic.report.task.editTask", "lego.dic.module.AticAnalysis", taskName, false, "atic.reportTask.editTaskSummary.sysAndZone.two", paraDetailList.toArray(new String[paraDetailList.size()]));
        } else if (checkSysReportEdit) {
            paraDetailList.add("atic.report.task.systemReport");
            getOperateLog().normal("atic.report.task.editTask", "lego.dic.module.AticAnalysis", taskName, false, "atic.reportTask.editTaskSummary.sysOrZone.two", paraDetailList.toArray(new String[paraDetailList.size()]));
        } else if (checkZoneReportEdit) {
            paraDetailList.add("atic.report.task.zoneReport");
            getOperateLog().normal("atic.report.task.editTask", "lego.dic.module.AticAnalysis", taskName, false, "atic.reportTask.editTaskSummary.sysOrZone.two", paraDetailList.toArray(new String[paraDetailList.size()]));
        } else {
            getOperateLog().normal("atic.report.task.editTask", "lego.dic.module.AticAnalysis", taskName, false, "atic.reportTask.editTaskSummary.two", paraDetailList.toArray(new String[paraDetailList.size()]));
        }
    }

    /**
     * Returns the value list stored under the key, or a one-element list with an empty item when
     * the key is absent or its list is empty, so callers can read get(0) without checking.
     */
    private List<JsonValueItem> getJsonValueItemList(Map<?, ?> queryCond, String queryKey) {
        JsonValueObj obj = (JsonValueObj) queryCond.get(queryKey);
        List<JsonValueItem> list = null;
        if (null == obj || obj.getValueList().isEmpty()) {
            list = new ArrayList<JsonValueItem>();
            list.add(new JsonValueItem());
        } else {
            list = obj.getValueList();
        }
        return list;
    }

    /**
     * Builds the integrated-mode conditions: at most one map per report kind, with the id list and
     * the condition list filled at the same index so addReportTaskTemplateAndCondition can pair
     * them.
     */
    private void getQueryCondition4Inte(List<String> systemReportIdList, List<Map<String, JsonValueObj>> systemReportQueryCondList, List<String> zoneReportIdList, List<Map<String, JsonValueObj>> zoneReportQueryCondList) {
        ReportCondModel systemQueryCond = new ReportCondModel();
        ReportCondModel zoneQueryCond = new ReportCondModel();

        // Seconds since the epoch; the window runs from today 00:00:00 to today 23:59:59, and for
        // any schedule other than daily the end moves SEVEN_DAY_BY_SECOND later.
        long curTime = System.currentTimeMillis() / 1000;
        String dateStartTimeStr = AticUtil.convertTime2DayString(curTime) + " 00:00:00";
        String dateEndTimeStr = AticUtil.convertTime2DayString(curTime) + " 23:59:59";
        if (1 != schedule) {
            dateEndTimeStr = AticUtil.convertTime2DayString(curTime + AnalysisConstants.SEVEN_DAY_BY_SECOND) + " 23:59:59";
        }

        String scheduleTypeStr = "";
        // Codes 1 to 4 become "day", "week", "month" and "year"; any other code leaves an empty
        // string.
        if (1 == schedule) {
            scheduleTypeStr = "day";
        } else if (2 == schedule) {
            scheduleTypeStr = "week";
        } else if (3 == schedule) {
            scheduleTypeStr = "month";
        } else if (4 == schedule) {
            scheduleTypeStr = "year";
        }

        String localLanguageType = LocaleUtil.getInstance().getCurrentUserLocale().toString();
        // The user's locale is stored in every condition map under localLanguageType.
        JsonValueObj localeObj = new JsonValueObj("", localLanguageType, localLanguageType);
        if (systemReportEnable) {
            // Zone id 0 with an empty name marks the system report.
            systemQueryCond.setZoneId(0L);
            systemQueryCond.setZoneName("");
            systemQueryCond.setStartTime(dateStartTimeStr);
            systemQueryCond.setEndTime(dateEndTimeStr);
            systemQueryCond.setDeviceId(systemDeviceId);
            systemQueryCond.setDeviceName(systemDeviceName);
            String deviceTypeStr = ReportConditionUtil.getDeviceTypeByCombId(systemDeviceId);
            systemQueryCond.setDeviceType(deviceTypeStr);
            systemQueryCond.setScheduleType(scheduleTypeStr);
            Map<String, JsonValueObj> sysConditionMap = ReportConditionUtil.prepareReportList4Inte(systemQueryCond);
            sysConditionMap.put("localLanguageType", localeObj);
            systemReportQueryCondList.add(sysConditionMap);
            systemReportIdList.add("systemReport");
        }
        // The zone report is added only when enabled and a positive zone id is bound.
        if (zoneReportEnable && (zoneId != null && zoneId > 0)) {
            zoneQueryCond.setZoneName(zoneName);
            zoneQueryCond.setZoneId(zoneId);
            zoneQueryCond.setStartTime(dateStartTimeStr);
            zoneQueryCond.setEndTime(dateEndTimeStr);
            zoneQueryCond.setDeviceId(zoneDeviceId);
            zoneQueryCond.setDeviceName(zoneDeviceName);
            String zoneDeviceType = ReportConditionUtil.getDeviceTypeByCombId(zoneDeviceId);
            zoneQueryCond.setDeviceType(zoneDeviceType);
            zoneQueryCond.setScheduleType(scheduleTypeStr);
            Map<String, JsonValueObj> zoneConditionMap = ReportConditionUtil.prepareReportList4Inte(zoneQueryCond);
            zoneConditionMap.put("localLanguageType", localeObj);
            zoneReportQueryCondList.add(zoneConditionMap);
            zoneReportIdList.add("zoneReport");
        }
    }

    private void getQueryCondition4SelectInte(List<String> systemReportIdList, List<Map<String, JsonValueObj>> systemReportQueryCondList, List<String> zoneReportIdList, List<Map<String, JsonValueObj>> zoneReportQueryCondList) {
        // Writes the window and schedule name into fields rather than locals, because
        // processSystemReportIdAndQuery and processZoneReportIdAndQuery read them; it must
        // therefore run before processSystemReport and processZoneReport.
        long curTime = System.currentTimeMillis() / 1000L;

        dateStartTime = AticUtil.convertTime2DayString(curTime) + " 00:00:00";
        dateEndTime = AticUtil.convertTime2DayString(curTime) + " 23:59:59";
        if (1 != schedule) {
            dateEndTime = AticUtil.convertTime2DayString(curTime + AnalysisConstants.SEVEN_DAY_BY_SECOND) + " 23:59:59";
        }

        scheduleType = "";
        if (1 == schedule) {
            scheduleType = "day";
        } else if (2 == schedule) {
            scheduleType = "week";
        } else if (3 == schedule) {
            scheduleType = "month";
        } else if (4 == schedule) {
            scheduleType = "year";
        }
        processSystemReport(systemReportQueryCondList, systemReportIdList);
        processZoneReport(zoneReportQueryCondList, zoneReportIdList);
    }

    /**
     * Adds zone conditions only when zone report ids and a positive zone id are present.
     */
    private void processZoneReport(List<Map<String, JsonValueObj>> zoneReportQueryCondList, List<String> zoneReportIdList) {
        if (AticUtil.isNull(zoneReportIds)) {
            return;
        }
        if (null != zoneId && zoneId > 0) {
            // An aggregate selection ("0", "-1" or "-2") is expanded into one condition map per
            // matching device that the zone service lists for this user in this zone.
            if ("0".equals(zoneDeviceId) || "-1".equals(zoneDeviceId) || "-2".equals(zoneDeviceId)) {
                // The original aggregate choice is stored under zoneDev4Edit so that
                // processReportTypeName can show it again instead of the last expanded device.
                JsonValueObj zoneDev4EditObj = new JsonValueObj("zoneDev4Edit", zoneDeviceId, zoneDeviceName);
                List<AticDevice> zoneDevList = getAllCleanOrDetectDevList(zoneDeviceId);
                List<AticDevice> devList = new ArrayList<>();

                //过滤当前区域下面的设备
                User currentUser = (User) getSession().getAttribute("currentUser");
                // Without a session user the filter uses user id 1 and admin rights.
                Long currentLogUserId = 1L;
                Boolean isAdmin = true;
                if (null != currentUser) {
                    currentLogUserId = currentUser.getUserID();
                    isAdmin = currentUser.getIsAdmin().equalsIgnoreCase("true");
                }
                IZoneDeviceDeployStatusService zoneDeviceDeployStatusService = (IZoneDeviceDeployStatusService) ServiceContext.getInstance().getService("zoneDeviceDeployStatusService", IZoneDeviceDeployStatusService.class);
                List<Long> lstDevId = zoneDeviceDeployStatusService.getDevByZone4Secutity(zoneId, isAdmin, currentLogUserId);
                for (AticDevice aticDevice : zoneDevList) {
                    Long devIdTemp = aticDevice.getMoId();
                    if (lstDevId.contains(devIdTemp)) {
                        devList.add(aticDevice);
                    }
                }

                if (!devList.isEmpty()) {
                    for (AticDevice aticDevice : devList) {
                        String deviceIdTemp = String.valueOf(aticDevice.getMoId());
                        String devModel = ReportConditionUtil.getDeviceModelByCombId(deviceIdTemp);
                        int devType = aticDevice.getDdosType();
                        // The composite id is moId, role and model joined by underscores, with the
                        // role set by getAllCleanOrDetectDevList, e.g. moId 7 as a clean device
                        // gives "7_0_" followed by its model.
                        deviceIdTemp = deviceIdTemp + '_' + devType + '_' + devModel;
                        // The fields are overwritten per device because
                        // processZoneReportIdAndQuery reads them; after the loop they hold the
                        // last device.
                        zoneDeviceId = deviceIdTemp;
                        String name = "";
                        if (0 == devType) {
                            name = getText("atic.analysis.common.clean");
                        } else if (1 == devType) {
                            name = getText("atic.analysis.common.detect");
                        }
                        zoneDeviceName = aticDevice.getName() + name;

                        processZoneReportIdAndQuery(zoneReportQueryCondList, zoneReportIdList, "zoneReport", zoneDev4EditObj);
                    }
                }
            } else {
                // A single device selection produces exactly one condition map.
                processZoneReportIdAndQuery(zoneReportQueryCondList, zoneReportIdList, "zoneReport", null);
            }
        }
    }

    /**
     * Expands an aggregate id into devices: "-2" gives detect devices marked role 1, "-1" clean
     * devices marked role 0, and "0" both lists with clean first; any other id gives an empty
     * list.
     */
    private List<AticDevice> getAllCleanOrDetectDevList(String sysOrZoneDeviceId) {
        List<AticDevice> devList = new ArrayList<>();
        User currentUser = (User) getSession().getAttribute("currentUser");
        Long currentLogUserId = 1L;
        if (null != currentUser) {
            currentLogUserId = currentUser.getUserID();
        }

        // The id must be numeric; parseLong throws on anything else.
        Long devId = Long.parseLong(sysOrZoneDeviceId);
        DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
        datastatConditionForm.setDeviceId(devId);

        if (-2L == devId.longValue()) {
            devList = ReportAnalysisUtil.getFireWallOfCleanOrDetect(datastatConditionForm, currentLogUserId);
            if (!devList.isEmpty()) {
                for (AticDevice temp : devList) {
                    temp.setDdosType(1);
                }
            }
        } else if (-1L == devId.longValue()) {
            devList = ReportAnalysisUtil.getFireWallOfCleanOrDetect(datastatConditionForm, currentLogUserId);
            if (!devList.isEmpty()) {
                for (AticDevice temp : devList) {
                    temp.setDdosType(0);
                }
            }
        } else if (0L == devId.longValue()) {
            datastatConditionForm.setDeviceId(-1L);
            List<AticDevice> cleanDevList = ReportAnalysisUtil.getFireWallOfCleanOrDetect(datastatConditionForm, currentLogUserId);
            datastatConditionForm.setDeviceId(-2L);
            List<AticDevice> detectDevList = ReportAnalysisUtil.getFireWallOfCleanOrDetect(datastatConditionForm, currentLogUserId);

            if (!cleanDevList.isEmpty()) {
                for (AticDevice temp : cleanDevList) {
                    temp.setDdosType(0);
                    devList.add(temp);
                }
            }
            if (!detectDevList.isEmpty()) {
                for (AticDevice temp : detectDevList) {
                    temp.setDdosType(1);
                    devList.add(temp);
                }
            }
        }
        // Devices of type 3 are removed from every result.
        devList = getDevListNotSyslog(devList);

        return devList;
    }

    /**
     * Returns a new list in every case, empty for a null or empty input, so callers can iterate
     * without a null check.
     */
    private List<AticDevice> getDevListNotSyslog(List<AticDevice> devList) {
        List<AticDevice> deviceList = new ArrayList<>();
        if (null != devList && !devList.isEmpty()) {
            for (AticDevice temp : devList) {
                //排除设备类型为3的日志设备
                if (3 != temp.getDeviceType()) {
                    deviceList.add(temp);
                }
            }

            return deviceList;
        }

        return deviceList;
    }

    /**
     * Mirrors processZoneReport for the system report, but without the zone permission filter and
     * only when system report ids are present.
     */
    private void processSystemReport(List<Map<String, JsonValueObj>> systemReportQueryCondList, List<String> systemReportIdList) {
        if (!AticUtil.isNull(systemReportIds)) {
            if ("0".equals(systemDeviceId) || "-1".equals(systemDeviceId) || "-2".equals(systemDeviceId)) {
                // sysDev4Edit keeps the aggregate choice for the edit page, as zoneDev4Edit does
                // for the zone report.
                JsonValueObj sysDev4Edit = new JsonValueObj("sysDev4Edit", systemDeviceId, systemDeviceName);
                List<AticDevice> devList = getAllCleanOrDetectDevList(systemDeviceId);
                if (!devList.isEmpty()) {
                    for (AticDevice aticDevice : devList) {
                        String deviceIdTemp = String.valueOf(aticDevice.getMoId());
                        String devModel = ReportConditionUtil.getDeviceModelByCombId(deviceIdTemp);
                        int devType = aticDevice.getDdosType();
                        deviceIdTemp = deviceIdTemp + '_' + devType + '_' + devModel;
                        // The fields are overwritten per device because
                        // processSystemReportIdAndQuery reads them, so they end holding the last
                        // device.
                        systemDeviceId = deviceIdTemp;
                        String name = "";
                        if (0 == devType) {
                            name = getText("atic.analysis.common.clean");
                        } else if (1 == devType) {
                            name = getText("atic.analysis.common.detect");
                        }
                        systemDeviceName = aticDevice.getName() + name;

                        processSystemReportIdAndQuery(systemReportQueryCondList, systemReportIdList, "systemReport", sysDev4Edit);
                    }
                }
            } else {
                processSystemReportIdAndQuery(systemReportQueryCondList, systemReportIdList, "systemReport", null);
            }
        }
    }

    /**
     * Builds one zone condition map from the current fields and appends it and the report id at
     * matching indexes; the fields it reads must be set by getQueryCondition4SelectInte and
     * processZoneReport beforehand.
     */
    private void processZoneReportIdAndQuery(List<Map<String, JsonValueObj>> zoneReportQueryCondList, List<String> zoneReportIdList, String reportId, JsonValueObj zoneDev4EditObj) {
        Locale locale = LocaleUtil.getInstance().getCurrentUserLocale();
        String localLanguageType = locale.toString();
        JsonValueObj localeObj = new JsonValueObj("", localLanguageType, localLanguageType);
        
        ReportCondModel zoneQueryCond = new ReportCondModel();
        zoneQueryCond.setZoneName(zoneName);
        zoneQueryCond.setZoneId(zoneId);
        zoneQueryCond.setStartTime(dateStartTime);
        zoneQueryCond.setEndTime(dateEndTime);
        zoneQueryCond.setDeviceId(zoneDeviceId);
        zoneQueryCond.setDeviceName(zoneDeviceName);
        String zoneDeviceType = ReportConditionUtil.getDeviceTypeByCombId(zoneDeviceId);
        zoneQueryCond.setDeviceType(zoneDeviceType);
        zoneQueryCond.setScheduleType(scheduleType);
        zoneQueryCond.setTopNValues(zoneTopNValues);
        zoneQueryCond.setReportIds(zoneReportIds);
        int directionId;
        if (directionZone.equals("Inbound")) {
            directionId = 1;
        } else {
            directionId = 2;
        }
        zoneQueryCond.setDirectionId(directionId);
        // A non-null edit marker means the map came from an expanded aggregate, which sets
        // selectAllDevice and keeps the marker in the map.
        if (null != zoneDev4EditObj) {
            zoneQueryCond.setSelectAllDevice(true);
        }
        Map<String, JsonValueObj> zoneConditionMap = ReportConditionUtil.prepareReportList4SelectInte(zoneQueryCond, getSessionUser());
        zoneConditionMap.put("localLanguageType", localeObj);
        if (null != zoneDev4EditObj) {
            zoneConditionMap.put("zoneDev4Edit", zoneDev4EditObj);
        }

        zoneReportQueryCondList.add(zoneConditionMap);
        zoneReportIdList.add(reportId);
    }

    /**
     * Same as processZoneReportIdAndQuery for the system report, with zone id 0, an empty zone
     * name and "Inbound" mapped to direction 1, everything else to 2.
     */
    private void processSystemReportIdAndQuery(List<Map<String, JsonValueObj>> systemReportQueryCondList, List<String> systemReportIdList, String reportId, JsonValueObj sysDevice) {
        Locale locale = LocaleUtil.getInstance().getCurrentUserLocale();
        String localLanguageType = locale.toString();
        JsonValueObj localeObj = new JsonValueObj("", localLanguageType, localLanguageType);
        ReportCondModel systemQueryCond = new ReportCondModel();
        systemQueryCond.setZoneId(0L);
        systemQueryCond.setZoneName("");
        systemQueryCond.setStartTime(dateStartTime);
        systemQueryCond.setEndTime(dateEndTime);
        systemQueryCond.setDeviceId(systemDeviceId);
        systemQueryCond.setDeviceName(systemDeviceName);
        String deviceTypeStr = ReportConditionUtil.getDeviceTypeByCombId(systemDeviceId);
        systemQueryCond.setDeviceType(deviceTypeStr);
        systemQueryCond.setScheduleType(scheduleType);
        systemQueryCond.setTopNValues(systemTopNValues);
        systemQueryCond.setReportIds(systemReportIds);
        int directionId;
        if (directionSystem.equals("Inbound")) {
            directionId = 1;
        } else {
            directionId = 2;
        }
        systemQueryCond.setDirectionId(directionId);
        if (null != sysDevice) {
            systemQueryCond.setSelectAllDevice(true);
        }
        Map<String, JsonValueObj> sysConditionMap = ReportConditionUtil.prepareReportList4SelectInte(systemQueryCond, getSessionUser());
        sysConditionMap.put("localLanguageType", localeObj);
        if (null != sysDevice) {
            sysConditionMap.put("sysDev4Edit", sysDevice);
        }
        systemReportQueryCondList.add(sysConditionMap);
        systemReportIdList.add(reportId);
    }

    /**
     * Creates an integrated-mode task: log entry, condition maps, task record, templates with
     * conditions and email data, then scheduling when everything was saved.
     */
    public void addReportTask4Inte() {
        logger.info("Begin ReportTaskAction addReportTask function");
        // Runs while taskId is still null, so the log records an add.
        addOperaLogForAddAndEditTask();

        Locale locale = LocaleUtil.getInstance().getCurrentUserLocale();

        List<String> systemReportIdList = new ArrayList<>();
        List<Map<String, JsonValueObj>> systemReportQueryCondList = new ArrayList<>();
        List<String> zoneReportIdList = new ArrayList<>();
        List<Map<String, JsonValueObj>> zoneReportQueryCondList = new ArrayList<>();
        getQueryCondition4Inte(systemReportIdList, systemReportQueryCondList, zoneReportIdList, zoneReportQueryCondList);

        TimeTask timeTask = new TimeTask();
        // The window text becomes epoch seconds; showTaskResult and the edit methods rely on that
        // unit.
        timeTask.setStartDate(AticUtil.convertTimeString(taskStartTime));
        timeTask.setEndDate(AticUtil.convertTimeString(taskEndTime));
        timeTask.setResultType(reportForm);
        timeTask.setRunTime(runTime);
        timeTask.setSchedule(schedule);
        // A new task always starts in state 1; unlike the edit methods no next-run check is made
        // here.
        timeTask.setState(1);
        timeTask.setTaskDesc(taskDesc);
        timeTask.setLocale(locale.toString());
        timeTask.setTaskName(taskName);
        timeTask.setUserName(ProductFaceUtil.getInstance().getUserName());
        timeTask.setAuthId("VSM_ATIC");
        Integer taskID = timeTaskService.addTimeTask(timeTask);
        timeTask.setTaskId(taskID);
        // An id below 1 means the task was not stored and aborts with 571805 before any template
        // is written.
        if (taskID < 1) {
            throw new LegoCheckedException(571805L);
        }
        List<ReportEmailInfoForm> emailInfoList = new ArrayList<>();

        boolean isSuccess;
        Map<String, List<String>> idMap = new HashMap<>();
        Map<String, List<Map<String, JsonValueObj>>> condMap = new HashMap<>();
        idMap.put("systemReportIdList", systemReportIdList);
        idMap.put("zoneReportIdList", zoneReportIdList);
        condMap.put("systemReportQueryCondList", systemReportQueryCondList);
        condMap.put("zoneReportQueryCondList", zoneReportQueryCondList);
        isSuccess = addReportTaskTemplateAndCondition(idMap, condMap, taskID, emailInfoList);

        // Email records collected so far are saved even when some condition failed.
        reportEmailInfoService.saveReportEmailInfo(emailInfoList);

        // The task is scheduled only when every template condition was stored.
        if (1 == timeTask.getState() && isSuccess) {
            IRTimeTaskMgr.getInstance().addTimeTask(timeTask);
        }
        logger.info("End ReportTaskAction addReportTask function");
    }

    /**
     * Same as addReportTask4Inte but with selectable reports and devices, and with a permission
     * check on the chosen devices and zone before anything is built.
     */
    public void addReportTask4SelectInte() {
        logger.info("Begin ReportTaskAction addReportTask4SelectInte function");
        addOperaLogForAddAndEditTask();

        List<Long> moIDList = new ArrayList<>();
        // Aggregate ids map to values of 0 or below and are left out; only real devices and the
        // zone's own object id are checked.
        if (StringUtils.isNotBlank(zoneDeviceId) && ReportConditionUtil.getLongDeviceId(zoneDeviceId) > 0) {
            moIDList.add(ReportConditionUtil.getLongDeviceId(zoneDeviceId));
        }
        if (StringUtils.isNotBlank(systemDeviceId) && ReportConditionUtil.getLongDeviceId(systemDeviceId) > 0) {
            moIDList.add(ReportConditionUtil.getLongDeviceId(systemDeviceId));
        }
        if (null != zoneId) {
            moIDList.add(ReportBisUtil.getMoidByZoneid(zoneId));
        }
        // 校验用户操作权限
        ReportBisUtil.checkUserSecurity(moIDList);

        Locale locale = LocaleUtil.getInstance().getCurrentUserLocale();

        List<String> systemReportIdList = new ArrayList<>();
        List<Map<String, JsonValueObj>> systemReportQueryCondList = new ArrayList<>();
        List<String> zoneReportIdList = new ArrayList<>();
        List<Map<String, JsonValueObj>> zoneReportQueryCondList = new ArrayList<>();
        // Must run before the task is built, since it also sets the window and schedule fields the
        // condition builders read.
        getQueryCondition4SelectInte(systemReportIdList, systemReportQueryCondList, zoneReportIdList, zoneReportQueryCondList);

        TimeTask timeTask = new TimeTask();
        timeTask.setStartDate(AticUtil.convertTimeString(taskStartTime));
        timeTask.setEndDate(AticUtil.convertTimeString(taskEndTime));
        timeTask.setResultType(reportForm);
        timeTask.setRunTime(runTime);
        timeTask.setSchedule(schedule);
        timeTask.setState(1);
        timeTask.setTaskDesc(taskDesc);
        timeTask.setLocale(locale.toString());
        timeTask.setTaskName(taskName);
        timeTask.setUserName(ProductFaceUtil.getInstance().getUserName());
        timeTask.setAuthId("VSM_ATIC");
        Integer taskID = timeTaskService.addTimeTask(timeTask);
        timeTask.setTaskId(taskID);
        if (taskID < 1) {
            throw new LegoCheckedException(571805L);
        }
        List<ReportEmailInfoForm> emailInfoList = new ArrayList<>();

        boolean isSuccess;
        Map<String, List<String>> idMap = new HashMap<>();
        Map<String, List<Map<String, JsonValueObj>>> condMap = new HashMap<>();
        idMap.put("systemReportIdList", systemReportIdList);
        idMap.put("zoneReportIdList", zoneReportIdList);
        condMap.put("systemReportQueryCondList", systemReportQueryCondList);
        condMap.put("zoneReportQueryCondList", zoneReportQueryCondList);
        isSuccess = addReportTaskTemplateAndCondition(idMap, condMap, taskID, emailInfoList);

        reportEmailInfoService.saveReportEmailInfo(emailInfoList);

        if (1 == timeTask.getState() && isSuccess) {
            IRTimeTaskMgr.getInstance().addTimeTask(timeTask);
        }
        logger.info("End ReportTaskAction addReportTask4SelectInte function");
    }

    /**
     * Checks the task name and description: the trimmed name must have 1 to 32 characters from CJK
     * ideographs, ASCII letters and digits and "@._-", with no ".." and no "null" in any case, so
     * "a..b" and "Nullable" fail.
     */
    public boolean processPara() {
        String taskNameTemp = taskName.trim();
        if (!AticUtil.isNull(taskNameTemp) && taskNameTemp.length() <= 32) {
            if (!taskNameTemp.matches("^[\\u4e00-\\u9fa5a-zA-Z0-9\\@\\.\\_\\-]{1,}$") || taskNameTemp.contains("..") || taskNameTemp.trim().toLowerCase().contains("null")) {
                return false;
            }
        } else {
            return false;
        }
        // A description is optional; when given it may have up to 255 characters and must not be
        // "null" or contain "null" as a separate word; the character class then allows CJK text
        // and punctuation, word characters, whitespace and common ASCII symbols.
        if (null != taskDesc && !"".equals(taskDesc)) {
            if (taskDesc.length() > 255) {
                return false;
            }
            if (!taskDesc.matches("^(?!(?i)\\s*null$)(?!(?i)[\\s\\S]*[\\s]+null$)(?!(?i)\\s*null\\s{1}[\\s\\S]*$)(?!(?i)[\\s\\S]*[\\s]+null[\\s]+[\\s\\S]*$)[\\u4E00-\\u9FA5\u3002\uff0c\uff1a\uff1b\uff01\uff1f\u3001\u300a\u300b\u201c\u201d\u2018\u2019\uffe5\uff08\uff09\u3010\u3011\u2026|\\w|\\s!@#$%^*_+\\-=\\[\\]{};\\\\\\:\\|,.\\/?\\r\\n]*$") || taskDesc.trim().equalsIgnoreCase("null")) {
                return false;
            }
        }
        return true;
    }

    /**
     * 校验表达式是否符合要求
     *
     * @return 是否符合要求
     */
    public boolean validateRunTime() {
        // Checks runTime against the form for the schedule; the hour must be 3 to 23, e.g.
        // "3:05:00" and "23:55:00" match while "2:00:00" and "10:07:00" do not.
        if (null == runTime || "".equals(runTime.trim())) {
            return false;
        }
        // Codes 0 to 4 pass this test; 1, 2 and 3 have their own patterns and every other passing
        // code is checked as yearly.
        if (schedule < 0 || schedule > 4) {
            return false;
        }
        boolean result = false;
        String seperator = ",";

        if (schedule == 1) {
            // 每日
            String dayRegex = "^([3-9]|1[0-9]|2[0-3]):(0|00|05|1[0|5]|2[0|5]|3[0|5]|4[0|5]|5[0|5]):00$";
            result = runTime.matches(dayRegex);
        } else if (schedule == 2) {
            // 每周
            String weekRegex =
                    "^([1-7])" + seperator + "([3-9]|1[0-9]|2[0-3]):(0|00|05|1[0|5]|2[0|5]|3[0|5]|4[0|5]|5[0|5]):00$";
            // Weekly form "w,H:MM:00" with w from 1 to 7, e.g. "7,8:30:00".
            result = runTime.matches(weekRegex);
        } else if (schedule == 3) {
            // 每月,不允许出现29-31号
            String monthRegex =
                    "^([1-9]|1[0-9]|2[0-8])"
                            + seperator
                            + "([3-9]|1[0-9]|2[0-3]):(0|00|05|1[0|5]|2[0|5]|3[0|5]|4[0|5]|5[0|5]):00$";
            result = runTime.matches(monthRegex);
        } else {
            // 每年
            String yearRegex =
                    "^([1-9]|1[0-2])"
                            + seperator
                            + "([1-9]|1[0-9]|2[0-9]|3[0-1])"
                            + seperator
                            + "([3-9]|1[0-9]|2[0-3]):(0|00|05|1[0|5]|2[0|5]|3[0|5]|4[0|5]|5[0|5]):00$";
            // Yearly form "m,d,H:MM:00"; the pattern admits day 1 to 31 for every month, so
            // checkDayInMonth then rejects days the month lacks, e.g. "2,30,8:00:00".
            result = runTime.matches(yearRegex);
            if(!result){
                return false;
            }
            String[] dateString = runTime.split(seperator);
            return checkDayInMonth(Integer.valueOf(dateString[0]), Integer.valueOf(dateString[1]));
        }

        return result;
    }

    // 校验日期在该月份中是否有效,非大小月的月份只允许1-28号
    private boolean checkDayInMonth(int month, int day) {
        // Months 1, 3, 5, 7, 8, 10 and 12 allow days 1 to 31, months 4, 6, 9 and 11 days 1 to 30,
        // and any other month days 1 to 28, so the 29th of month 2 is refused.
        if (1 == month || 3 == month || 5 == month || 7 == month || 8 == month
                || 10 == month || 12 == month) {
            if (0 < day && day < 32) {
                return true;
            }
        } else if (4 == month || 6 == month || 9 == month || 11 == month) {
            if (0 < day && day < 31) {
                return true;
            }
        } else {
            if (0 < day && day < 29) {
                return true;
            }
        }
        return false;
    }

    /**
     * 新增报表任务模板以及条件数据到数据库中
     * @param idMap
     * @param condMap
     * @param taskIdInt
     * @param emailInfoList
     * @return 是否成功
     */
    private boolean addReportTaskTemplateAndCondition(Map<String, List<String>> idMap,
            Map<String, List<Map<String, JsonValueObj>>> condMap, Integer taskIdInt, List<ReportEmailInfoForm> emailInfoList) {
        logger.info("start ReportTaskAction addReportTaskTemplateAndCondition function");
        List<String> systemReportIdList = null;
        List<String> zoneReportIdList = null;
        List<Map<String, JsonValueObj>> systemReportQueryCondList = null;
        List<Map<String, JsonValueObj>> zoneReportQueryCondList = null;
        boolean isSuccess = true;
        try {
            systemReportIdList = idMap.get("systemReportIdList");
            zoneReportIdList = idMap.get("zoneReportIdList");
            systemReportQueryCondList = condMap.get("systemReportQueryCondList");
            zoneReportQueryCondList = condMap.get("zoneReportQueryCondList");
            // The system template comes first; its description "system" is what getReportIdAndTopN
            // and processReportTypeName later use to tell the two kinds apart.
            if (null != systemReportIdList && !systemReportIdList.isEmpty()) {

                // 新增报表模板
                ReportTemplate reportTemplate = new ReportTemplate();
                reportTemplate.setName(taskName + "_" + getText("atic.report.task.systemReport4TaskName"));// 模板名称
                reportTemplate.setDesc("system");// 模板描述,
                Integer templateId = 0;
                templateId = reportTemplateService.addTemplate(reportTemplate);
                // A template id of 0 or below skips the conditions and is only logged, leaving
                // isSuccess unchanged.
                if (templateId > 0) {
                    // 新增模板条件
                    for (int i = 0; i < systemReportIdList.size(); i++) {
                        TemplateCondition templateCondition = new TemplateCondition();
                        templateCondition.setReportId(systemReportIdList.get(i));
                        templateCondition.setReportCondition(JSONUtil.mapToJson(systemReportQueryCondList
                                .get(i)));
                        templateCondition.setTemplateId(templateId);
                        reportTemplateService.addReportCondition(templateCondition);
                    }
                    isSuccess = addSystemCondition(taskIdInt, emailInfoList, isSuccess, templateId);
                } else {
                    logger.info("template" + reportTemplate.getName() + " exit");
                }
            }

            // 处理将Zone域的数据库中
            if (null != zoneReportIdList && !zoneReportIdList.isEmpty()) {

                // 新增报表模板
                ReportTemplate reportTemplate = new ReportTemplate();
                // The zone template name also includes the zone name, and its description "zone"
                // marks it for the edit path.
                reportTemplate.setName(taskName + "_" + getText("atic.report.task.zoneReport4TaskName") + "_" + zoneName);// 模板名称
                reportTemplate.setDesc("zone");// 模板描述
                Integer templateId = 0;
                templateId = reportTemplateService.addTemplate(reportTemplate);

                // 新增模板条件
                if (templateId > 0) {
                    for (int i = 0; i < zoneReportIdList.size(); i++) {
                        TemplateCondition templateCondition = new TemplateCondition();
                        templateCondition.setReportId(zoneReportIdList.get(i));
                        templateCondition.setReportCondition(JSONUtil.mapToJson(zoneReportQueryCondList
                                .get(i)));
                        templateCondition.setTemplateId(templateId);
                        reportTemplateService.addReportCondition(templateCondition);
                    }
                    // isSuccess is passed along, so a system failure stays false after the zone
                    // step.
                    isSuccess = addZoneCondition(taskIdInt, emailInfoList, isSuccess, templateId);
                } else {
                    logger.info("template" + reportTemplate.getName() + " exit");
                }
            }
            logger.info("End ReportTaskAction addReportTaskTemplateAndCondition function");
        } catch (SQLException e) {
            isSuccess = false;
            logger.error("ReportTaskAction addReportTaskTemplateAndCondition is fail");
        }
        return isSuccess;
    }

    private boolean addZoneCondition(Integer taskIdInt, List<ReportEmailInfoForm> emailInfoList,
            boolean isSuccess, Integer templateId) {
        // Rejects email flags outside 0 and 1 with 570505 before anything is stored.
        checkIsSend();
        TaskCondition condition = new TaskCondition();
        condition.setTemplateId(templateId);
        condition.setTaskId(taskIdInt);
        List<TaskCondition> taskConditionList = new ArrayList<TaskCondition>();
        taskConditionList.add(condition);
        // The service returns the new condition id as text; a blank value or "error" marks the
        // step as failed and no email record is collected.
        String conditionId = timeTaskService.addTaskCondition(taskConditionList);
        if (AticUtil.isNull(conditionId) || "error".equals(conditionId)) {
            isSuccess = false;
        } else {
            ReportEmailInfoForm reportEmailInfoForm = new ReportEmailInfoForm();
            reportEmailInfoForm.setTaskId(taskIdInt);
            reportEmailInfoForm.setConditionId(Integer.valueOf(conditionId));
            reportEmailInfoForm.setAuthId("VSM_ATIC");
            // The zone id is stored only when zone mail is enabled, otherwise 0;
            // modifyZoneEmailInfo turns a stored id above 0 back into checkZoneEmail 1.
            if (checkZoneEmail == 1) {
                reportEmailInfoForm.setZoneId(zoneId);
            } else {
                reportEmailInfoForm.setZoneId(0l);
            }
            // Recipients are encrypted with sdpEncryptLocal only when sending is enabled,
            // otherwise an empty string is stored; modifyZoneEmailInfo sets checkOtherEmail only
            // for a non-empty stored value.
            if (checkOtherEmail == 1) {
                String otherEmailInfoTemp = LegoDataProtectorWrapper
                        .sdpEncryptLocal(otherEmailInfo);
                reportEmailInfoForm.setEmailInfo(otherEmailInfoTemp);
            } else {
                reportEmailInfoForm.setEmailInfo("");
            }
            emailInfoList.add(reportEmailInfoForm);
        }
        return isSuccess;
    }

    /**
     * Like addZoneCondition for the system template, but the email record always uses zone 0 and
     * always stores the encrypted systemEmailInfo, with no enable flag.
     */
    private boolean addSystemCondition(Integer taskIdInt,
            List<ReportEmailInfoForm> emailInfoList, boolean isSuccess, Integer templateId) {
        TaskCondition condition = new TaskCondition();
        condition.setTemplateId(templateId);
        condition.setTaskId(taskIdInt);
        List<TaskCondition> taskConditionList = new ArrayList<TaskCondition>();
        taskConditionList.add(condition);
        String conditionId = timeTaskService.addTaskCondition(taskConditionList);
        if (AticUtil.isNull(conditionId) || "error".equals(conditionId)) {
            isSuccess = false;
        } else {
            ReportEmailInfoForm reportEmailInfoForm = new ReportEmailInfoForm();
            reportEmailInfoForm.setTaskId(taskIdInt);
            reportEmailInfoForm.setConditionId(Integer.valueOf(conditionId));
            reportEmailInfoForm.setAuthId("VSM_ATIC");
            reportEmailInfoForm.setZoneId(0l);
            String systemEmailInfoTemp = LegoDataProtectorWrapper.sdpEncryptLocal(systemEmailInfo);
            reportEmailInfoForm.setEmailInfo(systemEmailInfoTemp);
            emailInfoList.add(reportEmailInfoForm);
        }
        return isSuccess;
    }

    /**
     * 设置选项的值
     * @param runTiime 新的运行时间
     */
    private void setSelectValue(int state, String runTiime) {
        // Selectors are created on demand; taskScheduleForm and taskWeekForm are not, so
        // initTaskScheduleList and initTaskWeekList must run before this method.
        if (null == selectMinute) {
            selectMinute = new SelectForm();
        }
        if (null == selectHour) {
            selectHour = new SelectForm();
        }
        if (null == selectDay) {
            selectDay = new SelectForm();
        }
        if (null == selectMonth) {
            selectMonth = new SelectForm();
        }
        taskScheduleForm.setSchedule(state);
        // Daily "8:30:00" yields hour "8" and minute "30"; the unused selectors reset to Sunday,
        // day 1 and month 1.
        if (state == 1) {
            taskScheduleForm.setName(getText("atic.report.task.scheduleDay"));
            String timeStr[] = runTiime.split(":");

            selectHour.setSelectValue(timeStr[0]);
            selectHour.setSelectName(timeStr[0]);
            selectMinute.setSelectValue(timeStr[1]);
            selectMinute.setSelectName(timeStr[1]);
            taskWeekForm.setWeek(7);
            taskWeekForm.setName(getText("atic.report.task.sunday"));
            selectDay.setSelectValue("1");
            selectDay.setSelectName("1");
            selectMonth.setSelectValue("1");
            selectMonth.setSelectName("1");
        } else if (state == 2) {
            taskScheduleForm.setName(getText("atic.report.task.scheduleWeek"));
            String weekStr[] = runTime.split(",");
            String timeStr[] = weekStr[1].split(":");
            taskWeekForm.setWeek(Integer.parseInt(weekStr[0]));
            processWeekFormName(weekStr[0]);

            selectHour.setSelectValue(timeStr[0]);
            selectHour.setSelectName(timeStr[0]);
            selectMinute.setSelectValue(timeStr[1]);
            selectMinute.setSelectName(timeStr[1]);
            selectDay.setSelectValue("1");
            selectDay.setSelectName("1");
            selectMonth.setSelectValue("1");
            selectMonth.setSelectName("1");
        } else if (state == 3) {
            taskScheduleForm.setName(getText("atic.report.task.scheduleMonth"));
            String monthStr[] = runTime.split(",");
            String timeStr[] = monthStr[1].split(":");

            selectDay.setSelectValue(monthStr[0]);
            selectDay.setSelectName(monthStr[0]);

            selectHour.setSelectValue(timeStr[0]);
            selectHour.setSelectName(timeStr[0]);
            selectMinute.setSelectValue(timeStr[1]);
            selectMinute.setSelectName(timeStr[1]);
            taskWeekForm.setWeek(7);
            taskWeekForm.setName(getText("atic.report.task.sunday"));
            selectMonth.setSelectValue("1");
            selectMonth.setSelectName("1");
        } else {
            taskScheduleForm.setName(getText("atic.report.task.scheduleYear"));
            String monthStr[] = runTime.split(",");
            String timeStr[] = monthStr[2].split(":");

            selectMonth.setSelectValue(monthStr[0]);
            selectMonth.setSelectName(monthStr[0]);
            selectDay.setSelectValue(monthStr[1]);
            selectDay.setSelectName(monthStr[1]);

            selectHour.setSelectValue(timeStr[0]);
            selectHour.setSelectName(timeStr[0]);
            selectMinute.setSelectValue(timeStr[1]);
            selectMinute.setSelectName(timeStr[1]);
            taskWeekForm.setWeek(7);
            taskWeekForm.setName(getText("atic.report.task.sunday"));
        }
    }

    /**
     * Names the week selector for weekdays 1 to 6; 7 and any other number show Sunday. The text
     * must be numeric, as parseInt requires.
     */
    private void processWeekFormName(String weekStr) {
        switch (Integer.parseInt(weekStr)) {
        case 1:
            taskWeekForm.setName(getText("atic.report.task.monday"));
            break;
        case 2:
            taskWeekForm.setName(getText("atic.report.task.tuesday"));
            break;
        case 3:
            taskWeekForm.setName(getText("atic.report.task.wednesday"));
            break;
        case 4:
            taskWeekForm.setName(getText("atic.report.task.thursday"));
            break;
        case 5:
            taskWeekForm.setName(getText("atic.report.task.friday"));
            break;
        case 6:
            taskWeekForm.setName(getText("atic.report.task.saturday"));
            break;
        default:
            taskWeekForm.setName(getText("atic.report.task.sunday"));
            break;
        }
    }

    /**
     * 编辑对接模式报表任务初始化  
     * @return 是否成功
     */
    public String editReportTaskInit4Inte() {
        // Ownership is checked before loading; a missing task then raises 571701.
        logger.info("Begin ReportTaskAction editReportTaskInit function");
        List<Integer> taskIds = new ArrayList<Integer>();
        taskIds.add(taskId);
        checkReportTaskSecurity(taskIds);
        timeTaskVO = timeTaskService.getTimeTask(taskId);
        if (null == timeTaskVO) {
            logger.error("timeTask is not exist, id: " + taskId);
            throw new LegoCheckedException(571701L);
        }
        try {

            // The selector lists must exist before setSelectValue writes into their forms.
            initTaskScheduleList();
            initTaskWeekList();
            initExportFileTypeList();
            HttpServletRequest request = (HttpServletRequest) ActionContext
                    .getContext()
                    .get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
            request.setAttribute("isTask", "1");
            taskName = timeTaskVO.getTaskName();
            taskDesc = timeTaskVO.getTaskDesc();
            reportForm = timeTaskVO.getResultType();
            schedule = timeTaskVO.getSchedule();
            runTime = timeTaskVO.getRunTime();
            setSelectValue(schedule, runTime);
            taskStartTime = AticUtil.convertTimeLong(timeTaskVO.getStartDate());
            taskEndTime = AticUtil.convertTimeLong(timeTaskVO.getEndDate());

            // 处理TaskCondition数据
            List<TaskCondition> taskCondition = timeTaskService.getTaskCondition(taskId);
            // Conditions without a template are skipped; for the others processTaskCondition
            // leaves the last template condition's JSON in condMap, which processReportTypeName
            // then reads.
            for (TaskCondition taskConditionItem : taskCondition) {
                if (taskConditionItem.getTemplateId() != 0) {
                    // 查出条件json串
                    Map<String, JsonValueObj> condMap = new HashMap<String, JsonValueObj>();
                    processTaskCondition(condMap, taskConditionItem);
                    processReportTypeName(condMap, taskConditionItem);
                }
            }
            // The report type picks the default device label and the isIps request flag.
            if ("ips".equalsIgnoreCase(AnalysisConstants.getInstance().getReportType())) {
                defaultDeviceName = getText("ips.analysis.common.netdevice.all");
                request.setAttribute("isIps", "1");
            } else {
                defaultDeviceName = getText("atic.analysis.common.netdevice.clean");
                request.setAttribute("isIps", "0");
            }
            logger.info("End ReportTaskAction editReportTaskInit function");
        } catch (Exception e) {
            logger.error("ReportTaskAction editReportTaskInit is fail: " + e.getMessage());
        }
        return SUCCESS;
    }

    /**
     * 编辑SELECT模式下的报表任务 
     * @return 是否成功
     */
    public String editReportTaskInit4SelectInte() {
        // Select-mode counterpart of editReportTaskInit4Inte that also rebuilds the device list
        // and the report-id/topN strings for the page.
        logger.info("Begin ReportTaskAction editReportTask4SelectInte function");
        List<Integer> taskIds = new ArrayList<Integer>();
        taskIds.add(taskId);
        checkReportTaskSecurity(taskIds);
        timeTaskVO = timeTaskService.getTimeTask(taskId);
        if (null == timeTaskVO) {
            logger.error("timeTask is not exist, id: " + taskId);
            throw new LegoCheckedException(571701L);
        }
        try {

            initTaskScheduleList();
            initTaskWeekList();
            initExportFileTypeList();
            // initDeviceList sets a default device that processReportTypeName overwrites for a
            // stored system report, so it must run first.
            initDeviceList();
            HttpServletRequest request = (HttpServletRequest) ActionContext
                    .getContext()
                    .get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
            request.setAttribute("isTask", "1");

            ILicenseOutboundService licenseOutboundService = ReportBisUtil.getLicenseOutboundService();
            isSupportOutbound = licenseOutboundService.isSupportOutbound();
            request.getSession().setAttribute("isSupportOutbound", isSupportOutbound);

            taskName = timeTaskVO.getTaskName();
            taskDesc = timeTaskVO.getTaskDesc();
            reportForm = timeTaskVO.getResultType();
            schedule = timeTaskVO.getSchedule();
            runTime = timeTaskVO.getRunTime();
            setSelectValue(schedule, runTime);
            taskStartTime = AticUtil.convertTimeLong(timeTaskVO.getStartDate());
            taskEndTime = AticUtil.convertTimeLong(timeTaskVO.getEndDate());

            // 处理TaskCondition数据
            List<TaskCondition> taskCondition = timeTaskService.getTaskCondition(taskId);
            // Both strings start empty, so a kind without a stored template shows no reports.
            systemReportIdTopNs = "";
            zoneReportIdTopNs = "";
            String reportTypeName;
            for (TaskCondition taskConditionItem : taskCondition) {
                // A condition without a template counts as "system" with an empty report string.
                reportTypeName = "system";
                String tempReportIdTopNs = "";
                if (taskConditionItem.getTemplateId() != 0) {
                    Map<String, JsonValueObj> condMap = new HashMap<String, JsonValueObj>();
                    tempReportIdTopNs = processTaskCondition4SelectInte(condMap, taskConditionItem);
                    // 处理ReportTypeName
                    reportTypeName = processReportTypeName(condMap, taskConditionItem);
                }

                if (reportTypeName.equals("system")) {
                    systemReportIdTopNs = tempReportIdTopNs;
                }
                if (reportTypeName.equals("zone")) {
                    zoneReportIdTopNs = tempReportIdTopNs;
                }
            }

            defaultDeviceName = getText("ips.analysis.common.netdevice.all");

            logger.info("End ReportTaskAction editReportTask4SelectInte function");
        } catch (SQLException e) {
            logger.error("ReportTaskAction editReportTask4SelectInte is fail");
        }
        return SUCCESS;
    }

    // 将模板条件中的报表Id和TOPN拼成 [{'reportId':'..','topN':'..'},...] 形式的字符串
    private String processTaskCondition4SelectInte(Map<String, JsonValueObj> condMap,
            TaskCondition taskConditionItem) {
        // Builds "[{'reportId':'A','topN':'0'},{'reportId':'B','topN':'5'}]" from the stored "A,B"
        // and "0,5" lists; with no conditions the result is "[]" and on a read error "".
        String tempReportIdTopNs = "[";
        String tempJson = "";
        String condJson = "";
        // The buffer is shared by all conditions of the template, so later conditions append to
        // earlier entries and tempJson holds everything collected.
        StringBuffer buf = new StringBuffer();
        try {
            List<TemplateCondition> tempCondition = reportTemplateService
                    .getConditionByTemId(taskConditionItem.getTemplateId().toString());
            if (null != tempCondition) {
                for (TemplateCondition templateCondition : tempCondition) {
                    tempJson = "";
                    condJson = templateCondition.getReportCondition();
                    condMap.clear();
                    condMap.putAll(JSONUtil.transformKeyValueObjMap(condJson));
                    String topNs[] = null;
                    if (null != condMap.get("reportTopns")) {
                        topNs = ((JsonValueItem) condMap.get("reportTopns").getValueList().get(0)).getValue()
                                .split(",");
                    }
                    String ids[] = null;
                    if (null != condMap.get("reportIds")) {
                        ids = ((JsonValueItem) condMap.get("reportIds").getValueList().get(0)).getValue().split(",");
                    }
                    // A condition without either list adds nothing; the topN list must be at least
                    // as long as the id list.
                    if (null != topNs && null != ids) {
                        for (int i = 0; i < ids.length; i++) {
                            buf.append("{'");
                            buf.append("reportId");
                            buf.append("':'");
                            buf.append(ids[i]);
                            buf.append("','");
                            buf.append("topN");
                            buf.append("':'");
                            buf.append(topNs[i]);
                            buf.append("'}");
                            buf.append(",");
                        }
                        tempJson = buf.toString();
                    }
                }
            }
            // Drops the trailing comma before the closing bracket is added.
            if (!AticUtil.isNull(tempJson)) {
                tempJson = tempJson.substring(0, tempJson.length() - 1);
            }
        } catch (SQLException e) {
            logger.error("ReportTaskAction processTaskCondition is fail.");
            return "";
        } catch (ParaException e) {
            logger.error("ReportTaskAction processTaskCondition is fail.");
            return "";
        }
        tempReportIdTopNs = tempReportIdTopNs + tempJson + "]";
        return tempReportIdTopNs;
    }

    /**
     * 描述：初始化定时任务
     *
     * @return 返回值：String 提示信息
     */
    public String editReportTaskInit() {
        // Integrated-mode edit init: loads the task after the ownership check, fills the schedule
        // selectors and builds the report-id/topN strings per template kind.
        logger.info("Begin ReportTaskAction editReportTaskInit function");
        List<Integer> taskIds = new ArrayList<Integer>();
        taskIds.add(taskId);
        checkReportTaskSecurity(taskIds);

        timeTaskVO = timeTaskService.getTimeTask(taskId);
        if (null == timeTaskVO) {
            logger.error("timeTask is not exist, id: "
                    + taskId);
            throw new LegoCheckedException(571701L);
        }
        try {
            initTaskScheduleList();
            initTaskWeekList();
            initExportFileTypeList();

            HttpServletRequest request = (HttpServletRequest) ActionContext
                    .getContext().get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
            request.setAttribute("isTask", "1");

            taskName = timeTaskVO.getTaskName();
            taskDesc = timeTaskVO.getTaskDesc();
            reportForm = timeTaskVO.getResultType();
            schedule = timeTaskVO.getSchedule();
            runTime = timeTaskVO.getRunTime();
            setSelectValue(schedule, runTime);
            taskStartTime = AticUtil.convertTimeLong(timeTaskVO.getStartDate());

            taskEndTime = AticUtil.convertTimeLong(timeTaskVO.getEndDate());

            List<TaskCondition> taskCondition = timeTaskService.getTaskCondition(taskId);
            systemReportIdTopNs = "";
            zoneReportIdTopNs = "";

            for (TaskCondition taskConditionItem : taskCondition) {
                String reportTypeName = "system";
                String tempReportIdTopNs = "";
                if (taskConditionItem.getTemplateId().intValue() != 0x0) {
                    Map<String, JsonValueObj> condMap = new HashMap<String, JsonValueObj>();
                    tempReportIdTopNs = processTaskCondition(condMap, taskConditionItem);
                    reportTypeName = processReportTypeName(condMap, taskConditionItem);
                }

                if (reportTypeName.equals("system")) {
                    systemReportIdTopNs = tempReportIdTopNs;
                }
                if (reportTypeName.equals("zone")) {
                    zoneReportIdTopNs = tempReportIdTopNs;
                }

            }

            // processTaskCondition returns "[" plus entries each ending with a comma, so the last
            // comma is replaced by "]", e.g. "[{'reportId':'A','topN':'5'}," becomes
            // "[{'reportId':'A','topN':'5'}]"; an empty value stays empty.
            if (!systemReportIdTopNs.equals("")) {
                systemReportIdTopNs = systemReportIdTopNs.substring(0,
                        (systemReportIdTopNs.length() - 1));
                systemReportIdTopNs = systemReportIdTopNs + "]";
            }

            if (!zoneReportIdTopNs.equals("")) {
                zoneReportIdTopNs = zoneReportIdTopNs.substring(0,
                        (zoneReportIdTopNs.length() - 1));
                zoneReportIdTopNs = zoneReportIdTopNs + "]";
            }

            if ("ips".equalsIgnoreCase(AnalysisConstants.getInstance().getReportType())) {
                defaultDeviceName = getText("ips.analysis.common.netdevice.all");
                request.setAttribute("isIps", "1");
            } else {
                defaultDeviceName = getText("atic.analysis.common.netdevice.clean");
                request.setAttribute("isIps", "0");
            }
            logger.info("End ReportTaskAction editReportTaskInit function");
        } catch (SQLException e) {
            logger.error("ReportTaskAction editReportTaskInit is fail");
        }
        return "success";
    }

    /**
     * Emits one entry per template condition from its reportId and TOPN value; condMap is cleared
     * for each one and ends holding the last condition, which the caller passes on to
     * processReportTypeName.
     */
    private String processTaskCondition(Map<String, JsonValueObj> condMap,
                                        TaskCondition taskConditionItem) {
        String tempReportIdTopNs = "[";
        StringBuffer buf = null;
        try {
            List<TemplateCondition> tempCondition = reportTemplateService
                    .getConditionByTemId(taskConditionItem.getTemplateId().toString());
            buf = new StringBuffer();

            for (TemplateCondition templateCondition : tempCondition) {
                String condJson = templateCondition.getReportCondition();
                condMap.clear();
                condMap.putAll(JSONUtil.transformKeyValueObjMap(condJson));

                String topN = "";
                if (null != condMap.get("TOPN")) {
                    topN = ((JsonValueItem) condMap.get("TOPN").getValueList().get(0)).getValue();
                }

                buf.append("{'reportId':'").append(templateCondition.getReportId()).
                        append("','topN':'").append(topN).append("'},");
            }

            // With no entries the result is an empty string rather than "[", so the caller's
            // trimming step is skipped.
            tempReportIdTopNs = buf.length() > 0 ? tempReportIdTopNs + buf.toString() : "";
        } catch (SQLException e) {
            logger.error("ReportTaskAction processTaskCondition is fail");
            return "";
        } catch (Exception e) {
            logger.error("ReportTaskAction processTaskCondition is fail: " + e.getMessage());
            return "";
        }
        return tempReportIdTopNs;
    }

    /**
     * Returns "zone" when the template description is "zone" and "system" otherwise, including
     * when the template is missing, and fills the matching device, direction, zone and email
     * fields from condMap.
     */
    private String processReportTypeName(Map<String, JsonValueObj> condMap,
                                         TaskCondition taskConditionItem) {
        String reportTypeName = "system";
        JsonValueObj tempSysItem = null;
        JsonValueObj tempZoneItem = null;
        try {
            String templateId = taskConditionItem.getTemplateId().toString();
            String templateType = "";
            if (!AticUtil.isNull(templateId)) {
                ReportTemplate template = reportTemplateService.getTemplateById(templateId);
                if (null != template) {
                    templateType = template.getDesc();
                } else {
                    logger.error("templateType is null!");
                    templateType = null;
                }

                if (AticUtil.isNull(templateType)) {
                    templateType = "";
                }
            }

            String sysDeviceConditionName = "sysDev4Edit";
            String zoneDeviceConditionName = "zoneDev4Edit";
            String sysAndZoneCondtionName = "netDevice_combobox";
            String zoneConditionName = "zone_combobox";
            // The email record is looked up by task id and condition key; a null result leaves the
            // email fields unchanged.
            ReportEmailInfoForm emailForm = new ReportEmailInfoForm();
            emailForm.setTaskId(taskConditionItem.getTaskId());
            emailForm.setConditionId(taskConditionItem.getPkId());
            emailForm.setAuthId("VSM_ATIC");
            emailForm = reportEmailInfoService.findByCondition(emailForm);
            if (StringUtils.equals("zone", templateType)) {
                reportTypeName = "zone";

                // The stored direction is used when present; otherwise the field is set to "1".
                if (null != condMap.get("direction_combobox")) {
                    directionZone = ((JsonValueItem) condMap.get("direction_combobox").getValueList().get(0))
                            .getValue();
                } else {
                    directionZone = "1";
                }
                // The zoneDev4Edit entry, present when an aggregate was expanded, wins over
                // netDevice_combobox, so the page shows the aggregate choice rather than the last
                // expanded device.
                tempZoneItem = condMap.get(zoneDeviceConditionName);
                if (null != tempZoneItem) {
                    zoneDeviceName = ((JsonValueItem) tempZoneItem.getValueList().get(0)).getText();
                    zoneDeviceId = ((JsonValueItem) tempZoneItem.getValueList().get(0)).getValue();
                } else {
                    zoneDeviceName = ((JsonValueItem) condMap.get(sysAndZoneCondtionName).getValueList().get(0))
                            .getText();
                    zoneDeviceId = ((JsonValueItem) condMap.get(sysAndZoneCondtionName).getValueList().get(0))
                            .getValue();
                }

                zoneDeviceName = processDeviceName(zoneDeviceId, zoneDeviceName);
                deviceListForm = new DeviceListForm();
                deviceListForm.setZoneDeviceId(zoneDeviceId);
                deviceListForm.setZoneDeviceName(zoneDeviceName);
                // zone_combobox must be present for a zone template; its value is parsed as the
                // numeric zone id.
                zoneName = ((JsonValueItem) condMap.get(zoneConditionName).getValueList().get(0)).getText();
                zoneId = Long.parseLong(((JsonValueItem) condMap.get(zoneConditionName).getValueList().get(0))
                        .getValue());
                // zoneId is set just above, because initTaskDevList builds the device list for
                // that zone only once.
                initTaskDevList(zoneId);
                modifyZoneEmailInfo(emailForm);
                zoneReportEnable = true;
            } else {
                if (null != condMap.get("direction_combobox")) {
                    directionSystem = ((JsonValueItem) condMap.get("direction_combobox").getValueList().get(0))
                            .getValue();
                } else {
                    directionSystem = "1";
                }
                tempSysItem = condMap.get(sysDeviceConditionName);
                if (null != tempSysItem) {
                    systemDeviceName = ((JsonValueItem) tempSysItem.getValueList().get(0)).getText();
                    systemDeviceId = ((JsonValueItem) tempSysItem.getValueList().get(0)).getValue();

                } else {
                    systemDeviceName = ((JsonValueItem) condMap.get(sysAndZoneCondtionName).getValueList().get(0))
                            .getText();
                    systemDeviceId = ((JsonValueItem) condMap.get(sysAndZoneCondtionName).getValueList().get(0))
                            .getValue();

                }

                systemDeviceName = processDeviceName(systemDeviceId, systemDeviceName);
                // The stored system device also becomes the page default.
                defaultDevice = systemDeviceName;
                defaultDeviceId = systemDeviceId;
                modifySystemEmailInfo(emailForm);
                systemReportEnable = true;

            }
        } catch (SQLException e) {
            logger.error("ReportTaskAction processReportTypeName is fail");
            return reportTypeName;
        }
        return reportTypeName;
    }

    private String processDeviceName(String deviceId, String deviceName) {
        // 不含“_”的设备ID为特殊取值
        if (!deviceId.contains("_")) {
            // Ids without "_" must be numeric: -2 takes the detect label, -1 the "all" or clean
            // label depending on the report type, 0 the all-devices label, and any other id keeps
            // its stored name.
            if (-2 == Long.parseLong(deviceId)) {
                // 检测设备
                deviceName = getText("atic.analysis.common.netdevice.detect.nobracket");
            } else if (-1 == Long.parseLong(deviceId)) {
                // 检测设备(全部)
                if ("ips".equalsIgnoreCase(AnalysisConstants.getInstance().getReportType())) {
                    deviceName = getText("ips.analysis.common.netdevice.all");
                } else {
                    deviceName = getText("atic.analysis.common.netdevice.clean.nobracket");
                }
            }

            if (0 == Long.parseLong(deviceId)) {
                //IPS统计平台中,系统安全(全部)所属设备名称显示 全部(所有视域和安全设备(分组))
                deviceName = getText("ips.analysis.common.netdevice.all");
            }
        }
        // 将deviceName中的“(”替换为“-”，并去掉“)”
        if (deviceName.contains("(") || deviceName.contains(")")) {
            deviceName = deviceName.replace("(", "-");
            deviceName = deviceName.replace(")", "");
        }
        return deviceName;
    }

    /**
     * Reverses addZoneCondition: a stored zone id above 0 enables zone mail, and a non-empty
     * stored address list enables the other mail and is decrypted.
     */
    private void modifyZoneEmailInfo(ReportEmailInfoForm emailForm) {
        if (null != emailForm) {
            if (emailForm.getZoneId() > 0) {
                checkZoneEmail = 1;
            }

            if (StringUtils.isNotEmpty(emailForm.getEmailInfo())) {
                checkOtherEmail = 1;
                otherEmailInfo = LegoDataProtectorWrapper
                        .sdpDecryptLocal(emailForm.getEmailInfo());
            }
        }
    }

    //查找总覆盖收件人邮箱
    private void modifySystemEmailInfo(ReportEmailInfoForm emailForm) {
        // Reverses addSystemCondition by decrypting the stored system recipients when an email
        // record exists.
        if (null != emailForm) {
            systemEmailInfo = LegoDataProtectorWrapper
                    .sdpDecryptLocal(emailForm.getEmailInfo());
        }
    }

    /**
     * 描述：编辑策略任务
     *
     * @return String 提示信息
     */
    public String editReportTask4Inte() {
        // Replaces the stored templates, conditions and email records of an integrated-mode task
        // with newly built ones, then updates and reschedules the task.
        Boolean isEditSuccess = true;

        // The log entry is written first, while the stored templates still hold the old report
        // choices it compares against.
        addOperaLogForAddAndEditTask();
        List<Integer> taskIds = new ArrayList<Integer>();
        taskIds.add(taskId);
        checkReportTaskSecurity(taskIds);
        logger.info("Begin ReportTaskAction editReportTask function");

        Locale locale = LocaleUtil.getInstance().getCurrentUserLocale();

        List<String> systemReportIdList = new ArrayList<String>();
        List<Map<String, JsonValueObj>> systemReportQueryCondList = new ArrayList<Map<String, JsonValueObj>>();
        List<String> zoneReportIdList = new ArrayList<String>();
        List<Map<String, JsonValueObj>> zoneReportQueryCondList = new ArrayList<Map<String, JsonValueObj>>();

        // New condition maps are built before the old data is deleted.
        getQueryCondition4Inte(systemReportIdList, systemReportQueryCondList, zoneReportIdList,
                zoneReportQueryCondList);

        try {

            List<TaskCondition> taskConditionList = timeTaskService.getTaskCondition(taskId);
            List<ReportEmailInfoForm> delEmailInfoList
                    = new ArrayList<ReportEmailInfoForm>();
            // For each stored condition the template's conditions, the template itself and the
            // task link are deleted, and the email key is collected so all old email records can
            // be removed in one call.
            for (TaskCondition temp : taskConditionList) {
                reportTemplateService.delConditionByTemId(temp.getTemplateId().toString());
                reportTemplateService.delTemplate(temp.getTemplateId().toString());
                timeTaskService.delTaskConditionByTemId(temp.getTemplateId().toString());
                ReportEmailInfoForm emailForm = new ReportEmailInfoForm();
                emailForm.setTaskId(temp.getTaskId());
                emailForm.setConditionId(temp.getPkId());
                emailForm.setAuthId("VSM_ATIC");
                delEmailInfoList.add(emailForm);
            }

            reportEmailInfoService.removeReportEmailInfo(delEmailInfoList);
            TimeTask timeTask = timeTaskService.getTimeTask(taskId);

            // 任务不存在时报错
            if (null == timeTask) {
                throw new LegoCheckedException(571701L);
            }

            timeTask.setStartDate(AticUtil.convertTimeString(taskStartTime));
            timeTask.setEndDate(AticUtil.convertTimeString(taskEndTime));

            // The window is converted to milliseconds for getTaskNextRunTime; with no run left the
            // task is stored in state 2, otherwise state 1, and only state 1 tasks go to
            // IRTimeTaskMgr.
            long nextRunTime = IReportMgrUtil.getTaskNextRunTime(schedule, runTime,
                    AticUtil.convertTimeString(taskStartTime) * 1000,
                    AticUtil.convertTimeString(taskEndTime) * 1000);

            if (nextRunTime <= 0) {
                timeTask.setState(2);
            } else {
                timeTask.setState(1);
            }
            timeTask.setResultType(reportForm);
            timeTask.setRunTime(runTime);
            timeTask.setSchedule(schedule);
            timeTask.setTaskDesc(taskDesc);

            timeTask.setLocale(locale.toString());
            timeTask.setTaskName(taskName);

            timeTask.setAuthId("VSM_ATIC");
            //更新到数据库
            timeTaskService.updateTimeTask(timeTask, taskId);

            List<ReportEmailInfoForm> emailInfoList = new ArrayList<ReportEmailInfoForm>();
            Map<String, List<String>> idMap = new HashMap<String, List<String>>();
            Map<String, List<Map<String, JsonValueObj>>> condMap = new HashMap<String, List<Map<String, JsonValueObj>>>();
            idMap.put("systemReportIdList", systemReportIdList);
            idMap.put("zoneReportIdList", zoneReportIdList);
            condMap.put("systemReportQueryCondList", systemReportQueryCondList);
            condMap.put("zoneReportQueryCondList", zoneReportQueryCondList);
            //保存templateCondition
            boolean isSuccess
                    = addReportTaskTemplateAndCondition(idMap, condMap, taskId, emailInfoList);
            reportEmailInfoService.saveReportEmailInfo(emailInfoList);
            if (0x1 == timeTask.getState().intValue() && isSuccess) {
                IRTimeTaskMgr.getInstance().addTimeTask(timeTask);
            }

            logger.info("End ReportTaskAction editReportTask function");
        } catch (LegoCheckedException legoException) {
            logger.error("ReportTaskAction editReportTask is fail:" + legoException.getErrorCode()
                    + ". " + legoException.getMessage());
            throw legoException;
        } catch (Exception e) {
            logger.error("ReportTaskAction editReportTask is fail:" + e.getMessage());
            isEditSuccess = false;
        }

        if (!isEditSuccess) {
            throw new LegoCheckedException(571805L);
        }

        return "success";
    }

    /**
     * 描述：编辑策略任务
     *
     * @return String 提示信息
     */
    public String editReportTask4SelectInte() {
        // Select-mode counterpart of editReportTask4Inte that also checks permission on the chosen
        // devices and zone before rebuilding conditions.
        Boolean isEditSuccess = true;

        addOperaLogForAddAndEditTask();
        List<Integer> taskIds = new ArrayList<Integer>();
        taskIds.add(taskId);
        checkReportTaskSecurity(taskIds);
        // Aggregate device ids are left out because they map to values of 0 or below; the zone is
        // checked through its own object id.
        List<Long> moIDList = new ArrayList<Long>();
        //将设备id和区域id放到moids中进行安全性校验
        if (StringUtils.isNotBlank(zoneDeviceId)
                && ReportConditionUtil.getLongDeviceId(zoneDeviceId) > 0) {
            moIDList.add(ReportConditionUtil.getLongDeviceId(zoneDeviceId));
        }
        if (StringUtils.isNotBlank(systemDeviceId)
                && ReportConditionUtil.getLongDeviceId(systemDeviceId) > 0) {
            moIDList.add(ReportConditionUtil.getLongDeviceId(systemDeviceId));
        }
        if (null != zoneId) {
            moIDList.add(ReportBisUtil.getMoidByZoneid(zoneId));
        }
        ReportBisUtil.checkUserSecurity(moIDList);
        logger.info("Begin ReportTaskAction editReportTask4SelectInte function");

        Locale locale = LocaleUtil.getInstance().getCurrentUserLocale();

        List<String> systemReportIdList = new ArrayList<String>();
        List<Map<String, JsonValueObj>> systemReportQueryCondList = new ArrayList<Map<String, JsonValueObj>>();
        List<String> zoneReportIdList = new ArrayList<String>();
        List<Map<String, JsonValueObj>> zoneReportQueryCondList = new ArrayList<Map<String, JsonValueObj>>();

        // Must run before the old data is removed; it also sets the window and schedule fields the
        // condition builders read.
        getQueryCondition4SelectInte(systemReportIdList, systemReportQueryCondList,
                zoneReportIdList, zoneReportQueryCondList);

        try {

            // Same replacement sequence as editReportTask4Inte: delete every old template with its
            // conditions and links, remove old email records, update the task, store the new
            // templates.
            List<TaskCondition> taskConditionList = timeTaskService.getTaskCondition(taskId);
            List<ReportEmailInfoForm> delEmailInfoList
                    = new ArrayList<ReportEmailInfoForm>();
            for (TaskCondition temp : taskConditionList) {
                reportTemplateService.delConditionByTemId(temp.getTemplateId().toString());
                reportTemplateService.delTemplate(temp.getTemplateId().toString());
                timeTaskService.delTaskConditionByTemId(temp.getTemplateId().toString());
                ReportEmailInfoForm emailForm = new ReportEmailInfoForm();
                emailForm.setTaskId(temp.getTaskId());
                emailForm.setConditionId(temp.getPkId());
                emailForm.setAuthId("VSM_ATIC");
                delEmailInfoList.add(emailForm);
            }

            reportEmailInfoService.removeReportEmailInfo(delEmailInfoList);
            TimeTask timeTask = timeTaskService.getTimeTask(taskId);

            // 任务不存在时报错
            if (null == timeTask) {
                throw new LegoCheckedException(571701L);
            }

            timeTask.setStartDate(AticUtil.convertTimeString(taskStartTime));
            timeTask.setEndDate(AticUtil.convertTimeString(taskEndTime));

            // Seconds are converted to milliseconds; a window without a remaining run stores state
            // 2 and the task is not scheduled.
            long nextRunTime = IReportMgrUtil.getTaskNextRunTime(schedule, runTime,
                    AticUtil.convertTimeString(taskStartTime) * 1000,
                    AticUtil.convertTimeString(taskEndTime) * 1000);

            if (nextRunTime <= 0) {
                timeTask.setState(2);
            } else {
                timeTask.setState(1);
            }
            timeTask.setResultType(reportForm);
            timeTask.setRunTime(runTime);
            timeTask.setSchedule(schedule);
            timeTask.setTaskDesc(taskDesc);

            timeTask.setLocale(locale.toString());
            timeTask.setTaskName(taskName);

            timeTask.setAuthId("VSM_ATIC");
            //更新到数据库
            timeTaskService.updateTimeTask(timeTask, taskId);

            List<ReportEmailInfoForm> emailInfoList = new ArrayList<ReportEmailInfoForm>();
            Map<String, List<String>> idMap = new HashMap<String, List<String>>();
            Map<String, List<Map<String, JsonValueObj>>> condMap = new HashMap<String, List<Map<String, JsonValueObj>>>();
            idMap.put("systemReportIdList", systemReportIdList);
            idMap.put("zoneReportIdList", zoneReportIdList);
            condMap.put("systemReportQueryCondList", systemReportQueryCondList);
            condMap.put("zoneReportQueryCondList", zoneReportQueryCondList);
            //保存templateCondition
            boolean isSuccess
                    = addReportTaskTemplateAndCondition(idMap, condMap, taskId, emailInfoList);
            reportEmailInfoService.saveReportEmailInfo(emailInfoList);
            if (0x1 == timeTask.getState().intValue() && isSuccess) {
                IRTimeTaskMgr.getInstance().addTimeTask(timeTask);
            }

            logger.info("End ReportTaskAction editReportTask4SelectInte function");

        } catch (LegoCheckedException legoException) {
            // Business errors reach the caller unchanged; other exceptions are logged with line
            // breaks removed and turned into 571805.
            logger.error("ReportTaskAction editReportTask4SelectInte is fail::"
                    + legoException.getErrorCode() + legoException.getMessage());
            throw legoException;
        } catch (Exception e) {
            logger.error("ReportTaskAction editReportTask4SelectInte is fail: "
                    + getcleanedMessage(e.getMessage()));
            isEditSuccess = false;
        }

        if (!isEditSuccess) {
            throw new LegoCheckedException(571805L);
        }

        return "success";
    }

    /**
     * Delete the report task.
     *
     * @return String
     */
    public String deleteReportTask()
    {
        // Removes the templates and email records of one task after the ownership check; the task
        // record itself is not touched in this method, and errors are only logged.
        logger.info("Begin ReportTaskAction deleteReportTask function");
        List<Integer> deleteTaskIds = new ArrayList<Integer>();
        deleteTaskIds.add(taskId);
        checkReportTaskSecurity(deleteTaskIds);
        try
        {
            List<TaskCondition> taskCond = timeTaskService.getTaskCondition(taskId);
            List<ReportEmailInfoForm> emailInfoList = new ArrayList<ReportEmailInfoForm>();
            for (TaskCondition taskCondition : taskCond)
            {
                if (taskCondition.getTemplateId() != 0)
                {
                    reportTemplateService.delTemplate(taskCondition.getTemplateId().toString());
                    // update the report email info.
                    ReportEmailInfoForm emailForm = new ReportEmailInfoForm();
                    emailForm.setTaskId(taskCondition.getTaskId());
                    emailForm.setConditionId(taskCondition.getPkId());
                    emailForm.setAuthId("VSM_ATIC");
                    emailInfoList.add(emailForm);
                }
            }
            reportEmailInfoService.removeReportEmailInfo(emailInfoList);
            logger.info("End ReportTaskAction deleteReportTask function");
        }
        catch (Exception e)
        {
            logger.error("ReportTaskAction deleteReportTask is fail: " + e.getMessage());
        }
        return "success";
    }

    /**
     * Delete report task parameter validate.
     * @return boolean
     */
    public boolean validateDeleteReportTask()
    {
        // Only the taskId parameter is accepted for this request.
        String[] whiteList = { "taskId" };
        return AticUtil.validateParameterNames(fetchRequest(), whiteList);
    }

    /**
     * Delete the selected report tasks.
     *
     * @return String
     */
    public String deleteAllReportTask()
    {
        // Removes templates and email records for every task in batchTaskId after an ownership
        // check on all ids; only SQLException is caught.
        logger.info("Begin ReportTaskAction deleteAllReportTask function");
        checkChangeStateSecurity();
        try
        {
            List<ReportEmailInfoForm> emailInfoList = new ArrayList<ReportEmailInfoForm>();
            String[] taskIds = batchTaskId.split(",");
            for (int i = 0; i < taskIds.length; i++)
            {
                List<TaskCondition> taskCond = timeTaskService.getTaskCondition(Integer.parseInt(taskIds[i].trim()));
                for (TaskCondition taskCondition : taskCond)
                {
                    if (taskCondition.getTemplateId() != 0)
                    {
                        reportTemplateService.delTemplate(taskCondition.getTemplateId().toString());
                        // update the report email info.
                        ReportEmailInfoForm emailForm = new ReportEmailInfoForm();
                        emailForm.setTaskId(taskCondition.getTaskId());
                        emailForm.setConditionId(taskCondition.getPkId());
                        emailForm.setAuthId("VSM_ATIC");
                        emailInfoList.add(emailForm);
                    }
                }
            }
            reportEmailInfoService.removeReportEmailInfo(emailInfoList);
            logger.info("End ReportTaskAction deleteAllReportTask function");
        }
        catch (SQLException e)
        {
            logger.error("ReportTaskAction deleteAllReportTask is fail");
        }
        return "success";
    }

    /**
     * Delete report task parameter validate.
     * @return boolean
     */
    public boolean validateDeleteAllReportTask()
    {
        // Only the batchTaskId parameter is accepted for this request.
        String[] whiteList = { "batchTaskId" };
        return AticUtil.validateParameterNames(fetchRequest(), whiteList);
    }

    /**
     * Write the operation log
     * @param sucess operation result, true for successful,false for failure.
     * @param taskNameStr task name.
     * @param errorInfo error message
     */
    private void processOpeLog(Boolean sucess,String taskNameStr,String errorInfo)
    {
        // Writes one state-change entry: success is recorded with result 1 and a detail naming the
        // old and new state, failure with result 0 and the given message key.
        ISysOptLog sysOptLogMgr = ReportAnalysisUtil.getSysOptLog();

        com.hs.lego.core.system.syslog.sdk.model.SysOptLog sysOptLogLego = new com.hs.lego.core.system.syslog.sdk.model.SysOptLog();

        HttpServletRequest request = (HttpServletRequest) ActionContext.getContext()
                .get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");

        // Fill in the operating record form
        sysOptLogLego.setDate(new Date());
        sysOptLogLego.setLevel(SysoplogLevel.info.getValue());
        sysOptLogLego.setModule("lego.dic.module.AticAnalysis");

        sysOptLogLego.setOperation("atic.reportTask.changeState");
        sysOptLogLego.setTarget(taskNameStr);

        if (sucess)
        {
            sysOptLogLego.setResult(1);
            String fromState = "atic.report.task.runState";
            String toState = "atic.report.task.appendState";
            // taskState "0" selects the append-to-run wording; any other value the run-to-append
            // wording.
            if (taskState.equals("0"))
            {
                fromState = "atic.report.task.appendState";
                toState = "atic.report.task.runState";
            }
            sysOptLogLego.setDetail("atic.reportTask.changeState.success");
            // detail parameters: the state before and after the change
            String[] para =
            { fromState, toState };
            sysOptLogLego.setDetailPara(para);
        }
        else
        {
            sysOptLogLego.setResult(0);
            sysOptLogLego.setDetail(errorInfo);
        }

        // Without a request the operator stays unset and the terminal address falls back to the
        // local loopback value.
        String terminalIp = "127.0.0.1";
        if (null != request)
        {
            terminalIp = request.getRemoteAddr();
            User currentUser = (User) request.getSession().getAttribute("currentUser");
            sysOptLogLego.setOperator(currentUser.getUserName());
        }
        sysOptLogLego.setTerminalIp(terminalIp);

        sysOptLogMgr.writeOptLog(sysOptLogLego);
    }

    /**
     * security check of the selected tasks.
     */
    private void checkChangeStateSecurity()
    {
        // Parses every trimmed id, so a non-numeric entry throws NumberFormatException, then
        // applies the ownership check to the whole list.
        List<Integer> selectTaskIds = new ArrayList<Integer>();
        String[] taskIds = batchTaskId.split(",");
        for (String tempTaskId : taskIds)
        {
            Integer taskIdInt = Integer.parseInt(tempTaskId.trim());
            selectTaskIds.add(taskIdInt);
        }
        checkReportTaskSecurity(selectTaskIds);
    }

    /**
     * Batch enable or disable report tasks.
     */
    public void batchChangeTaskState()
    {
        // Switches each listed task whose current state matches taskState and answers "success" or
        // the concatenated failure messages.
        logger.info("Begin ReportTaskAction batchChangeTaskState function");
        HttpServletResponse response = (HttpServletResponse) ActionContext.getContext()
                .get("com.opensymphony.xwork2.dispatcher.HttpServletResponse");
        response.setContentType("application/xml;charset=UTF-8");
        String batchChangeState = "";
        // Names are matched to ids by position, so both lists need the same order and length.
        String[] taskIds = batchTaskId.split(",");
        String[] taskNames = batchTaskName.split(",");
        checkChangeStateSecurity();
        try
        {
            for (int i = 0; i < taskIds.length; i++)
            {
                TimeTask changeTask = timeTaskService.getTimeTask(Integer.parseInt(taskIds[i].trim()));
                if(null == changeTask)
                {
                    batchChangeState += getText("atic.reportTask.changeState.fail.notExist") + " : "
                            + taskNames[i].trim();
                    processOpeLog(false, taskNames[i].trim(), "atic.reportTask.changeState.fail.notExist");
                }else
                {
                    // Only a task whose current state text equals taskState is switched; a task
                    // already in the other state is logged as a success without calling
                    // changeState.
                    if(!changeTask.getState().toString().equals(taskState))
                    {
                        processOpeLog(true, taskNames[i].trim(), "");
                    }else
                    {
                        // The service answers "fail" for a database error and "error" for a
                        // missing task; each adds a localized message to the response and a
                        // failure log entry.
                        String result = timeTaskService.changeState(Integer.parseInt(taskIds[i].trim()));
                        if ("fail".equalsIgnoreCase(result))
                        {
                            batchChangeState += getText("atic.reportTask.changeState.SQLError") + " : "
                                    + taskNames[i].trim();
                            processOpeLog(false, taskNames[i].trim(), "atic.reportTask.changeState.SQLError");
                        }
                        else if ("error".equalsIgnoreCase(result))
                        {
                            batchChangeState += getText("atic.reportTask.changeState.fail.notExist") + " : "
                                    + taskNames[i].trim();
                            processOpeLog(false, taskNames[i].trim(), "atic.reportTask.changeState.fail.notExist");
                        }
                        else
                        {
                            batchChangeState += "";
                            processOpeLog(true, taskNames[i].trim(), "");
                        }
                    }
                }
            }
            // No collected messages means every task succeeded; messages are concatenated without
            // a separator.
            if (AticUtil.isNull(batchChangeState))
            {
                batchChangeState = "success";
            }
            response.getWriter().write(batchChangeState);
            logger.info("End ReportTaskAction deleteAllReportTask function");
        }
        catch (IOException e)
        {
            // If writing the result fails, writing "error" is attempted once; a second failure is
            // only logged.
            try
            {
                response.getWriter().write("error");
            }
            catch (IOException e1)
            {
                logger.error("batchChangeTaskState IOException ");
            }
            logger.error("ReportTaskAction batchChangeTaskState is fail: " + e.getMessage());
        }
    }

    /**
     * 
     *  validate batchChangeTaskState
     *  
     * @return true: success, false: failure
     *         
     */
    public boolean validateBatchChangeTaskState()
    {
        // Only the batchTaskId, batchTaskName and taskState parameters are accepted for this
        // request.
        String[] whiteList = { "batchTaskId", "batchTaskName", "taskState" };
        return AticUtil.validateParameterNames(fetchRequest(), whiteList);
    }

    /**
     * Show task result.
     *
     * @return String
     */
    public String showTaskResult()
    {
        // Lists the runs of one task after the ownership check, with a duration in seconds and a
        // display state per run.
        List<Integer> taskIds = new ArrayList<Integer>();
        taskIds.add(taskId);
        checkReportTaskSecurity(taskIds);
        if (null == taskLog)
        {
            taskLog = new ArrayList<TaskLogForm>();
        }
        logger.info("Begin ReportTaskAction showTaskResult function");
        try
        {
            List<TaskLogVO> taskLogVOList = timeTaskService.getLogInfo(taskId);
            TaskLogForm taskLogForm = null;

            for (int i = 0; i < taskLogVOList.size(); i++)
            {
                taskLogForm = new TaskLogForm();
                taskLogForm.setPkId(taskLogVOList.get(i).getPkId());
                taskLogForm.setReportName(taskLogVOList.get(i).getReportName());
                taskLogForm.setResultInfo(taskLogVOList.get(i).getResultInfo());
                taskLogForm.setRunTime(taskLogVOList.get(i).getRunTime());
                // A finished run costs end minus start, e.g. 10:00:00 to 10:02:30 gives 150, with
                // state 0 when resultInfo is "0" and 1 otherwise; a run without an end time uses
                // the current time and gets state 2.
                if (!"".equals(taskLogVOList.get(i).getEndTime()))
                {

                    taskLogForm.setCostTime(AticUtil.convertTimeString(taskLogVOList.get(i).getEndTime())
                            - AticUtil.convertTimeString(taskLogVOList.get(i).getRunTime()));
                    if ("0".equals(taskLogVOList.get(i).getResultInfo()))
                    {
                        taskLogForm.setState(0);
                    }
                    else
                    {
                        taskLogForm.setState(1);
                    }
                }
                else
                {
                    taskLogForm.setCostTime(System.currentTimeMillis() / 1000
                            - AticUtil.convertTimeString(taskLogVOList.get(i).getRunTime()));
                    taskLogForm.setState(2);
                }
                taskLog.add(taskLogForm);
            }
            taskName = IReportUtil.getTaskName(taskId);
            logger.info("End ReportTaskAction showTaskResult function");
        }
        catch (Exception e)
        {
            logger.error("ReportTaskAction showTaskResult query is fail: " + e.getMessage());
        }
        return "success";
    }

    /**
     * initialize the combobox data of the page.
     */
    private void initCombData()
    {
        // Combobox entries for the schedule and state filters on the list page.
        taskScheduleData = ReportConditionUtil.getTaskScheduleCombData();
        reportStatusData = ReportConditionUtil.getReportStateCombData();
    }

    public boolean validateLogIds()
    {
        // Accepts 1 to 100 ids, each an integer from 0 to 65535; a non-numeric entry raises
        // NumberFormatException, which the catch turns into false.
        boolean nameValidate = true;
        if (null == logId || logId.length == 0 || logId.length > 100)
        {
            nameValidate = false;
        }
        else
        {
            try
            {
                for (String s : logId)
                {
                    if (Integer.parseInt(s) < 0 || Integer.parseInt(s) > 65535)
                    {
                        nameValidate = false;
                        break;
                    }
                }
            }
            catch (RuntimeException e)
            {
                nameValidate = false;
            }

        }
        return nameValidate;
    }

    public boolean validateBatchTaskIds()
    {
        // Null fails; after splitting, at most 100 ids are allowed, each 0 to 65535 after
        // trimming, and an empty piece fails because parseInt rejects it.
        if (null == batchTaskId)
        {
            return false;
        }
        String[] taskIds = batchTaskId.split(",");
        if (taskIds.length > 100)
        {
            return false;
        }
        try
        {
            for (String id : taskIds)
            {
                if (Integer.parseInt(id.trim()) < 0 || Integer.parseInt(id.trim()) > 65535)
                {
                    return false;
                }
            }
        }
        catch (RuntimeException e)
        {
            return false;
        }
        return true;
    }

    /**
     * the report task parameters check.
     * 
     * @return if ok, return true, otherwise return false
     */
    public boolean checkParams()
    {
        // email check
        if (!AticUtil.isNullForVpn(otherEmailInfo))
        {
            if (!checkEmail(otherEmailInfo))
            {
                return false;
            }
        }

        // email check
        if (!AticUtil.isNullForVpn(systemEmailInfo))
        {
            if (!checkEmail(systemEmailInfo))
            {
                return false;
            }
        }

        // zone name check
        if (!AticUtil.validateSpecialStr(zoneName))
        {
            return false;
        }

        // report format check
        String reportFormRegex = "^(pdf|html|excel)?$";
        if (null == reportForm)
        {
            return false;
        }
        String[] reportTypes = reportForm.split(",");
        for (int i = 0; i < reportTypes.length; i++)
        {
            if (!reportTypes[i].matches(reportFormRegex))
            {
                return false;
            }
        }

        // start date: check date format
        if (schedule < 1 || schedule > 5)
        {
            return false;
        }
        else
        {
            if(!AticUtil.checkDateFormat("yyyy-MM-dd HH:mm:ss", taskStartTime) || !AticUtil.checkDateFormat("yyyy-MM-dd HH:mm:ss", taskEndTime))
                return false;
        }  
        //zone system reports ids check
        if(!AticUtil.validateSpecialStr(systemReportIds))
        {
            return false;
        }
        if(!AticUtil.validateSpecialStr(zoneReportIds))
        {
            return false;
        }
        if(null != systemTopNValues)
        {
            if(!AticUtil.validateSpecialStr(systemTopNValues))
            {
                return false;
            }
        }
        if(null != zoneTopNValues)
        {
            if(!AticUtil.validateSpecialStr(zoneTopNValues))
            {
                return false;
            }
        }
        
        //checkDeviceId
        if (!AticUtil.validateSpecialStr(systemDeviceId))
        {
            return false;
        }
        
        if (!AticUtil.validateSpecialStr(zoneDeviceId))
        {
            return false;
        }
        return true;
    }

    /**
     * checking the task result configurations.
     * @return true for success,false for failure
     */
    public boolean checkAddTimeParams()
    {
        // start date: check date format
        if (schedule < 1 || schedule > 5)
        {
            return false;
        }
        else
        {
            SimpleDateFormat smpDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            smpDateFormat.setLenient(false);
            try
            {
                smpDateFormat.parse(endDate);
                smpDateFormat.parse(startDate);
            }
            catch (ParseException e)
            {
                return false;
            }
            catch (RuntimeException e)
            {
                return false;
            }
        }
        return true;
    }

    /**
     * check task params for ATIC module.
     * @return boolean.
     */
    public boolean checkTaskParams()
    {
        // Requires a non-empty list of at most 100 non-negative integers; an empty piece such as
        // in "1,,2" fails, while a trailing comma is dropped by split.
        if(StringUtils.isEmpty(batchTaskId))
        {
            return false;
        }
        
        String[] taskIds = batchTaskId.split(",");
        
        if (taskIds.length > 100)
        {
            return false;
        }
        
        for (String testTaskIdStr : taskIds)
        {
            if(StringUtils.isEmpty(testTaskIdStr))
            {
                return false;
            }
            
            try
            {
                if (null == testTaskIdStr)
                {
                    continue;
                }
                int testTaskId = Integer.parseInt(testTaskIdStr.trim());
                if (testTaskId < 0)
                {
                    return false;
                }
            }
            catch (NumberFormatException e)
            {
                logger.error("Integer format is error");
                return false;
            }
        }
        return true;
    }

    /**
     * checking whether the value of checkZoneEmail and checkOtherEmail is 0 or 1,otherwise error
     */
    public void checkIsSend()
    {
        // Both email flags must be 0 or 1; other values fail with 570505.
        if(checkZoneEmail < 0 || checkZoneEmail > 1)
        {
            throw new LegoCheckedException(570505l);
        }
        if(checkOtherEmail < 0 || checkOtherEmail > 1)
        {
            throw new LegoCheckedException(570505l);
        }
    }

    /**
     * get query report start time.
     *
     * @return startTime
     */
    public String getStartTime()
    {
        return startTime;
    }

    public List<LangPair> getReportStatusData()
    {
        return reportStatusData;
    }

    public void setReportStatusData(List<LangPair> reportStatusData)
    {
        this.reportStatusData = reportStatusData;
    }

    /**
     * set query report start time.
     *
     * @param startTime
     *         query report start time
     */
    public void setStartTime(String startTime)
    {
        this.startTime = startTime;
    }

    /**
     * get query report end time.
     *
     * @return endTime
     */
    public String getEndTime()
    {
        return endTime;
    }

    /**
     * set query report end time.
     *
     * @param endTime
     *         query report end time
     */
    public void setEndTime(String endTime)
    {
        this.endTime = endTime;
    }

    /**
     * get report task start time.
     *
     * @return taskStartTime
     */
    public String getTaskStartTime()
    {
        return taskStartTime;
    }

    /**
     * set report task start time.
     *
     * @param taskStartTime
     *         report task start time
     */
    public void setTaskStartTime(String taskStartTime)
    {
        this.taskStartTime = taskStartTime;
    }

    /**
     * get report task end time.
     *
     * @return taskEndTime
     */
    public String getTaskEndTime()
    {
        return taskEndTime;
    }

    /**
     * set report task end time.
     *
     * @param taskEndTime
     *         report task end time
     */
    public void setTaskEndTime(String taskEndTime)
    {
        this.taskEndTime = taskEndTime;
    }

    /**
     * get the zone name.
     * 
     * @return zoneName.
     */
    public String getZoneName()
    {
        return zoneName;
    }

    /**
     * set the zone name.
     * 
     * @param zoneName
     *            : zone name.
     */
    public void setZoneName(String zoneName)
    {
        this.zoneName = zoneName;
    }

    /**
     * get reportForm.
     * @return reportForm.
     */
    public String getReportForm()
    {
        return reportForm;
    }

    /**
     * set reportForm.
     * @param reportForm: reportForm.
     */
    public void setReportForm(String reportForm)
    {
        this.reportForm = reportForm;
    }

    /**
     * get task Id.
     * @return taskId.
     */
    public Integer getTaskId()
    {
        return taskId;
    }

    /**
     * set taskId.
     * @param taskId: taskId.
     */
    public void setTaskId(Integer taskId)
    {
        this.taskId = taskId;
    }

    /**
     * get task name.
     * @return taskName.
     */
    public String getTaskName()
    {
        return taskName;
    }

    /**
     * set taskName.
     * @param taskName: taskName.
     */
    public void setTaskName(String taskName)
    {
        this.taskName = taskName;
    }

    /**
     * get task description.
     * @return taskDesc.
     */
    public String getTaskDesc()
    {
        return taskDesc;
    }

    /**
     * set taskDesc.
     * @param taskDesc: taskDesc.
     */
    public void setTaskDesc(String taskDesc)
    {
        this.taskDesc = taskDesc;
    }

    /**
     * get task runTime.
     * @return runTime.
     */
    public String getRunTime()
    {
        return runTime;
    }

    /**
     * set runTime.
     * @param runTime: runTime.
     */
    public void setRunTime(String runTime)
    {
        this.runTime = runTime;
    }

    /**
     * get the report task schedule type.
     * @return schedule.
     */
    public Integer getSchedule()
    {
        return schedule;
    }

    /**
     * set the report task schedule type.
     * @param schedule: the report task schedule type.
     */
    public void setSchedule(Integer schedule)
    {
        this.schedule = schedule;
    }

    /**
     * get the batch task Id.
     * 
     * @return batchTaskId.
     */
    public String getBatchTaskId()
    {
        return batchTaskId;
    }

    /**
     * set batch task Id.
     * 
     * @param batchTaskId
     *            batch task Id.
     */
    public void setBatchTaskId(String batchTaskId)
    {
        this.batchTaskId = batchTaskId;
    }

    /**
     * get the task schedule form minute.
     * @return selectMinute.
     */
    public SelectForm getSelectMinute()
    {
        return selectMinute;
    }

    /**
     * set the task schedule form minute.
     * @param selectMinute: the task schedule form minute.
     */
    public void setSelectMinute(SelectForm selectMinute)
    {
        this.selectMinute = selectMinute;
    }

    /**
     * get the task schedule form hour.
     * @return selectHour.
     */
    public SelectForm getSelectHour()
    {
        return selectHour;
    }

    /**
     * set the task schedule form hour.
     * @param selectHour: the task schedule form hour.
     */
    public void setSelectHour(SelectForm selectHour)
    {
        this.selectHour = selectHour;
    }

    /**
     * get the task schedule form day.
     * @return selectDay.
     */
    public SelectForm getSelectDay()
    {
        return selectDay;
    }

    /**
     * set the task schedule form day.
     * @param selectDay: the task schedule form day.
     */
    public void setSelectDay(SelectForm selectDay)
    {
        this.selectDay = selectDay;
    }

    /**
     * get the task schedule form month.
     * @return selectMonth.
     */
    public SelectForm getSelectMonth()
    {
        return selectMonth;
    }

    /**
     * set the task schedule form month.
     * @param selectMonth: the task schedule form month.
     */
    public void setSelectMonth(SelectForm selectMonth)
    {
        this.selectMonth = selectMonth;
    }

    /**
     * get TimeTask object.
     *
     * @return timeTaskVO
     */
    public TimeTask getTimeTaskVO()
    {
        return timeTaskVO;
    }

    /**
     * set TimeTask object.
     *
     * @param timeTaskVO
     *            the TimeTask object
     */
    public void setTimeTaskVO(TimeTask timeTaskVO)
    {
        this.timeTaskVO = timeTaskVO;
    }

    /**
     * get pageSize.
     * @return pageSize.
     */
    @Override
    public int getPageSize()
    {
        return pageSize;
    }

    /**
     * set pageSize.
     * @param pageSize: pageSize.
     */
    public void setPageSize(int pageSize)
    {
        this.pageSize = pageSize;
    }

    /**
     * get TimeTaskForm.
     * @return tempTasks.
     */
    public List<TimeTaskForm> getTempTasks()
    {
        return tempTasks;
    }

    /**
     * set TimeTaskForm.
     * @param tempTasks: TimeTaskForm.
     */
    public void setTempTasks(List<TimeTaskForm> tempTasks)
    {
        this.tempTasks = tempTasks;
    }

    /**
     * get query report task name.
     * @return queryReportTaskName.
     */
    public String getQueryReportTaskName()
    {
        return queryReportTaskName;
    }

    /**
     * set query report task name.
     * @param queryReportTaskName: query report task name.
     */
    public void setQueryReportTaskName(String queryReportTaskName)
    {
        this.queryReportTaskName = queryReportTaskName;
    }

    /**
     * get the result information.
     * @return tempResults.
     */
    public List<TaskLogVO> getTempResults()
    {
        return tempResults;
    }

    /**
     * set the result information.
     * @param tempResults: the result information.
     */
    public void setTempResults(List<TaskLogVO> tempResults)
    {
        this.tempResults = tempResults;
    }

    /**
     * get the task log.
     * @return taskLog.
     */
    public List<TaskLogForm> getTaskLog()
    {
        return taskLog;
    }

    /**
     * set the task log.
     * @param taskLog: the task log.
     */
    public void setTaskLog(List<TaskLogForm> taskLog)
    {
        this.taskLog = taskLog;
    }

    public TaskScheduleForm getTaskScheduleForm()
    {
        return taskScheduleForm;
    }

    public void setTaskScheduleForm(TaskScheduleForm taskScheduleForm)
    {
        this.taskScheduleForm = taskScheduleForm;
    }

    public TaskStateForm getTaskStateForm()
    {
        return taskStateForm;
    }

    public void setTaskStateForm(TaskStateForm taskStateForm)
    {
        this.taskStateForm = taskStateForm;
    }

    public List<TaskWeekForm> getTaskWeekList()
    {
        return taskWeekList;
    }

    public void setTaskWeekList(List<TaskWeekForm> taskWeekList)
    {
        this.taskWeekList = taskWeekList;
    }

	public TaskWeekForm getTaskWeekForm() {
		return taskWeekForm;
	}

	public void setTaskWeekForm(TaskWeekForm taskWeekForm) {
		this.taskWeekForm = taskWeekForm;
	}

	public String getTaskSchedule() {
		return taskSchedule;
	}

	public void setTaskSchedule(String taskSchedule) {
		this.taskSchedule = taskSchedule;
	}

	public String getTaskState() {
		return taskState;
	}

	public void setTaskState(String taskState) {
		this.taskState = taskState;
	}

	public String getQueryContent() {
		return queryContent;
	}

	public void setQueryContent(String queryContent) {
		this.queryContent = queryContent;
	}

	public List<TaskScheduleForm> getTaskScheduleList() {
		return taskScheduleList;
	}

	public void setTaskScheduleList(List<TaskScheduleForm> taskScheduleList) {
		this.taskScheduleList = taskScheduleList;
	}

	public List<ReportFileType> getReportFileTypeList() {
		return reportFileTypeList;
	}

	public void setReportFileTypeList(List<ReportFileType> reportFileTypeList) {
		this.reportFileTypeList = reportFileTypeList;
	}

	public String getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	public Long getZoneId() {
		return zoneId;
	}

	public void setZoneId(Long zoneId) {
		this.zoneId = zoneId;
	}

	public String getSynthesisReportType() {
		return synthesisReportType;
	}

	public void setSynthesisReportType(String synthesisReportType) {
		this.synthesisReportType = synthesisReportType;
	}

	public String getSystemDeviceId() {
		return systemDeviceId;
	}

	public void setSystemDeviceId(String systemDeviceId) {
		this.systemDeviceId = systemDeviceId;
	}

	public String getZoneDeviceId() {
		return zoneDeviceId;
	}

	public void setZoneDeviceId(String zoneDeviceId) {
		this.zoneDeviceId = zoneDeviceId;
	}

	public String getSystemDeviceName() {
		return systemDeviceName;
	}

	public void setSystemDeviceName(String systemDeviceName) {
		this.systemDeviceName = systemDeviceName;
	}

	public String getZoneDeviceName() {
		return zoneDeviceName;
	}

	public void setZoneDeviceName(String zoneDeviceName) {
		this.zoneDeviceName = zoneDeviceName;
	}

	public String getSystemReportIds() {
		return systemReportIds;
	}

	public void setSystemReportIds(String systemReportIds) {
		this.systemReportIds = systemReportIds;
	}

	public String getZoneReportIds() {
		return zoneReportIds;
	}

	public void setZoneReportIds(String zoneReportIds) {
		this.zoneReportIds = zoneReportIds;
	}

	public String getSystemTopNValues() {
		return systemTopNValues;
	}

	public void setSystemTopNValues(String systemTopNValues) {
		this.systemTopNValues = systemTopNValues;
	}

	public String getZoneTopNValues() {
		return zoneTopNValues;
	}

	public void setZoneTopNValues(String zoneTopNValues) {
		this.zoneTopNValues = zoneTopNValues;
	}

	public String getSystemReportIdTopNs() {
		return systemReportIdTopNs;
	}

	public void setSystemReportIdTopNs(String systemReportIdTopNs) {
		this.systemReportIdTopNs = systemReportIdTopNs;
	}

	public String getZoneReportIdTopNs() {
		return zoneReportIdTopNs;
	}

	public void setZoneReportIdTopNs(String zoneReportIdTopNs) {
		this.zoneReportIdTopNs = zoneReportIdTopNs;
	}

	public String getDefaultDeviceName() {
		return defaultDeviceName;
	}

	public void setDefaultDeviceName(String defaultDeviceName) {
		this.defaultDeviceName = defaultDeviceName;
	}

	public List<LangPair> getTaskScheduleData() {
		return taskScheduleData;
	}

	public void setTaskScheduleData(List<LangPair> taskScheduleData) {
		this.taskScheduleData = taskScheduleData;
	}

	public String getSystemEmailInfo() {
		return systemEmailInfo;
	}

	public void setSystemEmailInfo(String systemEmailInfo) {
		this.systemEmailInfo = systemEmailInfo;
	}

	public String getOtherEmailInfo() {
		return otherEmailInfo;
	}

	public void setOtherEmailInfo(String otherEmailInfo) {
		this.otherEmailInfo = otherEmailInfo;
	}

	public int getCheckZoneEmail() {
		return checkZoneEmail;
	}

	public void setCheckZoneEmail(int checkZoneEmail) {
		this.checkZoneEmail = checkZoneEmail;
	}

	public int getCheckOtherEmail() {
		return checkOtherEmail;
	}

	public void setCheckOtherEmail(int checkOtherEmail) {
		this.checkOtherEmail = checkOtherEmail;
	}

	public String getBatchTaskName() {
		return batchTaskName;
	}

	public void setBatchTaskName(String batchTaskName) {
		this.batchTaskName = batchTaskName;
	}

	public String getReportType() {
		return reportType;
	}

	public void setReportType(String reportType) {
		this.reportType = reportType;
	}

	public Boolean getZoneReportEnable() {
		return zoneReportEnable;
	}

	public void setZoneReportEnable(Boolean zoneReportEnable) {
		this.zoneReportEnable = zoneReportEnable;
	}

	public Boolean getSystemReportEnable() {
		return systemReportEnable;
	}

	public void setSystemReportEnable(Boolean systemReportEnable) {
		this.systemReportEnable = systemReportEnable;
	}

	public String getDateStartTime() {
		return dateStartTime;
	}

	public void setDateStartTime(String dateStartTime) {
		this.dateStartTime = dateStartTime;
	}

	public String getDateEndTime() {
		return dateEndTime;
	}

	public void setDateEndTime(String dateEndTime) {
		this.dateEndTime = dateEndTime;
	}

	public String getScheduleType() {
		return scheduleType;
	}

	public void setScheduleType(String scheduleType) {
		this.scheduleType = scheduleType;
	}

	public List<DeviceListForm> getZoneDeviceList() {
		return zoneDeviceList;
	}

	public void setZoneDeviceList(List<DeviceListForm> zoneDeviceList) {
		this.zoneDeviceList = zoneDeviceList;
	}

	public DeviceListForm getDeviceListForm() {
		return deviceListForm;
	}

	public void setDeviceListForm(DeviceListForm deviceListForm) {
		this.deviceListForm = deviceListForm;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String[] getLogId() {
		// Returns a copy, or an empty array instead of null, so callers cannot change the stored
		// ids.
		if (null != logId) {
			return (String[]) logId.clone();
		}
		return new String[0];
	}

	public void setLogId(String[] logId) {
		// Stores a copy of the submitted array.
		if (null != logId) {
			this.logId = (String[]) logId.clone();
		} else {
			this.logId = null;
		}
	}

	public IReportEmailInfoService getReportEmailInfoService() {
		return reportEmailInfoService;
	}

	public void setReportEmailInfoService(
			IReportEmailInfoService reportEmailInfoService) {
		this.reportEmailInfoService = reportEmailInfoService;
	}

	/**
	 * Every listed name must be one of the eight known system reports; duplicates pass, and a
	 * blank value passes because no system report is chosen.
	 */
	public boolean validateSystemReportIds() {

		String[] allReports = { "AttackDisCount",
				"FluxCompareBPS", "AttackTrend",
				"AbnormalOrAttackTopN",
				"AttackEventTopN", "FlowTopN",
				"ConnCompare", "IpLocationTopN" };
		ArrayList<String> allReportsList = new ArrayList<String>(
				Arrays.asList(allReports));
		if (AticUtil.isNullForVpn(systemReportIds)) {
			return true;
		} else {
			// the last character is a trailing separator and is dropped
			String[] testReports = systemReportIds.substring(0,
					systemReportIds.length() - 1).split(",");
			if (testReports.length == 0 || testReports.length > 100) { //如果为空或大于100，则返回false
				return false;
			}
			return allReportsList.containsAll(new ArrayList<String>(Arrays
					.asList(testReports)));
		}

	}

	/**
	 * Checks topN per report: the four non-ranking reports need 0, the four ranking reports 1 to
	 * 50, e.g. "FlowTopN,AttackTrend," with "10,0," passes and "FlowTopN," with "60," fails.
	 */
	public boolean validateSystemTopNValues() {
		String[] reportValue0 = { "AttackDisCount",
				"FluxCompareBPS", "AttackTrend",
				"ConnCompare" };
		String[] reportValue50 = { "AbnormalOrAttackTopN",
				"AttackEventTopN", "FlowTopN",
				"IpLocationTopN" };

		if (AticUtil.isNullForVpn(systemReportIds)) {
			return true;
		}
		String[] testReportNames = systemReportIds.substring(0,
				systemReportIds.length() - 1).split(",");
		if (testReportNames.length == 0 || testReportNames.length > 100) { //如果为空或大于100，则返回false
			return false;
		}
		if (AticUtil.isNull(systemTopNValues)) {
			return false;
		} else {
			// topN values also end with a separator, and their count must equal the report count.
			String[] testTopNValuess = systemTopNValues.substring(0,
					systemTopNValues.length() - 1).split(",");
			if (testTopNValuess.length == 0 || testTopNValuess.length > 100) {
				return false;
			}
			if (testReportNames.length != testTopNValuess.length) {
				return false;
			}
			Integer testReportTopN = 0;
			// Values are keyed by report name, so a repeated name keeps its last value; names
			// outside both groups are not range checked here.
			Map<String, Integer> map = new HashMap<String, Integer>();
			for (int i = 0; i < testReportNames.length; i++) {
				try {
					map.put(testReportNames[i],
							Integer.valueOf(testTopNValuess[i]));
				} catch (NumberFormatException e) {
					logger.error("Integer format is error");
					return false;
				}
			}

			for (String keyStr : reportValue0) {
				testReportTopN = map.get(keyStr);
				if (null != testReportTopN && testReportTopN != 0) {
					return false;
				}
			}

			for (String keyStr : reportValue50) {
				testReportTopN = map.get(keyStr);
				if (null != testReportTopN && (testReportTopN < 1 || testReportTopN > 50)) {
					return false;
				}
			}

		}
		return true;
	}

	/**
	 * Same rules as validateSystemReportIds, applied to zoneReportIds.
	 */
	public boolean validateZoneReportIds() {
		String[] allReports = { "AttackDisCount",
				"FluxCompareBPS", "AttackTrend",
				"AbnormalOrAttackTopN",
				"AttackEventTopN", "FlowTopN",
				"ConnCompare", "IpLocationTopN" };
		ArrayList<String> allReportsList = new ArrayList<String>(
				Arrays.asList(allReports));
		if (AticUtil.isNullForVpn(zoneReportIds)) {
			return true;
		} else {
			String[] testReports = zoneReportIds.substring(0,
					zoneReportIds.length() - 1).split(",");
			if (testReports.length == 0 || testReports.length > 100) { //如果为空或大于100，则返回false
				return false;
			}
			return allReportsList.containsAll(new ArrayList<String>(Arrays
					.asList(testReports)));
		}
	}

	/**
	 * Same rules as validateSystemTopNValues, applied to zoneReportIds and zoneTopNValues.
	 */
	public boolean validateZoneTopNValues() {
		String[] reportValue0 = { "AttackDisCount",
				"FluxCompareBPS", "AttackTrend",
				"ConnCompare" };
		String[] reportValue50 = { "AbnormalOrAttackTopN",
				"AttackEventTopN", "FlowTopN",
				"IpLocationTopN" };

		if (AticUtil.isNullForVpn(zoneReportIds)) {
			return true;
		}
		String[] testReportNames = zoneReportIds.substring(0,
				zoneReportIds.length() - 1).split(",");
		if (testReportNames.length == 0 || testReportNames.length > 100) { //如果为空或大于100，则返回false
			return false;
		}
		if (AticUtil.isNull(zoneTopNValues)) {
			return false;
		} else {
			String[] testTopNValuess = zoneTopNValues.substring(0,
					zoneTopNValues.length() - 1).split(",");
			if (testTopNValuess.length == 0 || testTopNValuess.length > 100) {
				return false;
			}
			if (testReportNames.length != testTopNValuess.length) {
				return false;
			}
			Integer testReportTopN = 0;
			Map<String, Integer> map = new HashMap<String, Integer>();
			for (int i = 0; i < testReportNames.length; i++) {
				try {
					map.put(testReportNames[i],
							Integer.valueOf(testTopNValuess[i]));
				} catch (NumberFormatException e) {
					logger.error("Integer format is error");
					return false;
				}
			}

			for (String keyStr : reportValue0) {
				testReportTopN = map.get(keyStr);
				if (null != testReportTopN && testReportTopN != 0) {
					return false;
				}
			}

			for (String keyStr : reportValue50) {
				testReportTopN = map.get(keyStr);
				if (null != testReportTopN && (testReportTopN < 1 || testReportTopN > 50)) {
					return false;
				}
			}

		}
		return true;
	}

	public boolean validateBatchBatchTaskName() {
		// Requires a non-empty list of at most 100 names, each a valid report task name and not
		// "null" in any case.
		if (AticUtil.isNull(batchTaskName)) {
			return false;
		}
		String[] tempName = batchTaskName.split(",");
		if (tempName.length > 100) {
			return false;
		}
		for (int i = 0; i < tempName.length; i++) {
			if (tempName[i].trim().equalsIgnoreCase("null")) {
				return false;
			}
			if (!AticUtil.isValidReportTaskName(tempName[i].trim())) {
				return false;
			}
		}
		return true;
	}

	public boolean validateDate(String date) {
		// A blank date passes; any other value must match "yyyy-MM-dd HH:mm:ss" as
		// AticUtil.checkDateFormat checks it.
		if (!(AticUtil.isNullForVpn(date))) {
			if (!(AticUtil.checkDateFormat("yyyy-MM-dd HH:mm:ss", date))) {
				return false;
			}
		}
		return true;
	}

	private static boolean checkEmail(String otherEmailInfo) {
		String[] each = otherEmailInfo.split(";");
		for (String tempeach : each) {
			if (tempeach.length() > 64) {
				return false;
			}
			String emailFormat = "^\\w+([-\\.]\\w+)*@\\w+([-\\.]\\w+)*\\.\\w+([-\\.]\\w+)*$";
			if (!tempeach.matches(emailFormat)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Reads the user from the session of the current request; the result is null when no user is
	 * stored.
	 */
	private User getSessionUser() {
		HttpServletRequest request = (HttpServletRequest) ActionContext
				.getContext().get(
						org.apache.struts2.StrutsStatics.HTTP_REQUEST);
		User currentUser = (User) request.getSession().getAttribute(
				"currentUser");
		return currentUser;
	}

	public String getDirectionSystem() {
		return directionSystem;
	}

	public void setDirectionSystem(String directionSystem) {
		this.directionSystem = directionSystem;
	}

	public String getDirectionZone() {
		return directionZone;
	}

	public void setDirectionZone(String directionZone) {
		this.directionZone = directionZone;
	}

	public List<DeviceListForm> getInitDeviceList() {
		return initDeviceList;
	}

	public void setInitDeviceList(List<DeviceListForm> initDeviceList) {
		this.initDeviceList = initDeviceList;
	}

	public String getDefaultDevice() {
		return defaultDevice;
	}

	public void setDefaultDevice(String defaultDevice) {
		this.defaultDevice = defaultDevice;
	}

	public String getDefaultDeviceId() {
		return defaultDeviceId;
	}

	public void setDefaultDeviceId(String defaultDeviceId) {
		this.defaultDeviceId = defaultDeviceId;
	}
}
