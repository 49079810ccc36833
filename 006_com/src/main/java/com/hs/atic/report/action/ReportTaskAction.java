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

public class ReportTaskAction extends BaseAction {
	
    private static final long serialVersionUID = -474216707739491939L;

    // Constants of report module
    private static final String SYSTEM_REPORT = "system";
    private static final String ZONE_REPORT = "zone";
    private static final int TASK_MAX_LIST_NUM = 10000;

    private static com.hs.lego.core.sdk.log.Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    private String queryReportTaskName;

    private String queryContent;

    private transient TaskLogVO taskLogVO = null;

    private transient List<TaskLogVO> tempResults;

    private transient List<TaskLogForm> taskLog;

    private transient List<TimeTaskForm> tempTasks;

    private transient List<TaskScheduleForm> taskScheduleList;

    private transient TaskScheduleForm taskScheduleForm;

    private transient List<DeviceListForm> zoneDeviceList;

    private transient DeviceListForm deviceListForm;

    private String taskSchedule;

    private transient TaskStateForm taskStateForm;

    private String taskState;

    private transient List<TaskWeekForm> taskWeekList;
    private transient List<ReportFileType> reportFileTypeList;

    // Default device list
    private List<DeviceListForm> initDeviceList;

    // Default device id
    private String defaultDevice;
    private String defaultDeviceId;

    private transient TaskWeekForm taskWeekForm;

    private String startTime;
    private String endTime;

    private String taskStartTime;
    private String taskEndTime;

    // Whether the synthesis report type is system or zone
    private String synthesisReportType;

    private String systemDeviceId;
    private String zoneDeviceId;

    private String systemDeviceName;
    private String zoneDeviceName;
    // Direction for the system report and the zone report
    private String directionSystem;
    private String directionZone;

    // Separated by comma system report ids and zone report ids
    private String systemReportIds;
    private String zoneReportIds;

    // Separated by comma topN of system report ids and zone report ids
    private String systemTopNValues;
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
    private String batchTaskId;
    private String batchTaskName;
    private String taskName;
    private String taskDesc;
    private String runTime;
    private transient SelectForm selectMinute;
    private transient SelectForm selectHour;
    private transient SelectForm selectDay;
    private transient SelectForm selectMonth;

    // Separated by comma system report ids and topN
    private String systemReportIdTopNs;

    // Separated by comma zone report ids and topN of zone
    private String zoneReportIdTopNs;

    private Integer schedule;

    // Object of detailed task
    private transient TimeTask timeTaskVO = null;

    private transient TimeTaskService timeTaskService = new TimeTaskServiceImpl();

    private transient ReportTemplateService reportTemplateService = new ReportTemplateServiceImpl();

    private transient ResultReportService resultReportService = new ResultReportServiceImpl();

    private String defaultDeviceName;

    // 计划任务下拉框数据
    private List<LangPair> taskScheduleData;
    private List<LangPair> reportStatusData;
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
    
    private Boolean zoneReportEnable;
    private Boolean systemReportEnable;

    private String dateStartTime;
    private String dateEndTime;
    private String scheduleType;
    private String startDate;
    private String endDate;
    
	private String[] logId; 

    /**
     * Replaces CR and LF with underscores so user input cannot start a new line in the log; null
     * becomes "".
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
        // Builds the weekday list once, starting with Sunday as week 7, followed by Monday to
        // Saturday as 1 to 6.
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

        // The default selection is Sunday, week 7, matching the first entry of the list.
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
        try {
            TimeTask timeTask = new TimeTask();
            // 当前登录用户
            User currentUser = (User) getSession().getAttribute("currentUser");
            // A missing "currentUser" session attribute throws NullPointerException, which the
            // RuntimeException catch only logs, so the page shows an empty list.
            timeTask.setUserName(currentUser.getUserName());
            timeTask.setAuthId("VSM_ATIC");
            // An invalid name filter throws a LegoCheckedException, which escapes the
            // RuntimeException catch only if that class is checked; either way the finally block
            // still sets the combo labels.
            if (queryReportTaskName != null && !queryReportTaskName.trim().equals("")) {
                boolean isReportTaskNamePass = AticUtil.isValidReportTaskName(queryReportTaskName.trim());
                if (!isReportTaskNamePass) {
                    logger.error("queryReportTask failed, because queryReportTaskName is invalid, queryReportTaskName:"
                            + getcleanedMessage(queryReportTaskName));
                    throw new LegoCheckedException(570712l);
                }
                timeTask.setTaskName(queryReportTaskName.trim());
            }
            // -1 stands for "all" in the state and schedule drop-downs, so no filter is applied
            // for it.
            if (null != taskStateForm && taskStateForm.getState() != -1) {
                timeTask.setState(taskStateForm.getState());
            }
            if (null != taskScheduleForm && taskScheduleForm.getSchedule() != -1) {
                timeTask.setSchedule(taskScheduleForm.getSchedule());
            }

            PageInfo pageInfo = timeTaskService.queryTask(new ParamPage(getStart(), getPageSize()), timeTask);
            setTotal(pageInfo.getTotal());
            List<TimeTask> taskLists = pageInfo.getResults();

            // New rows are appended to tempTasks, so a list already holding rows is added to, not
            // replaced.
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
                timeTaskForm.setStartDate(AticUtil.convertTimeLong(taskLists.get(i).getStartDate()));
                timeTaskForm.setEndDate(AticUtil.convertTimeLong(taskLists.get(i).getEndDate()));
                timeTaskForm.setState(taskLists.get(i).getState());
                timeTaskForm.setResultType(taskLists.get(i).getResultType());
                tempTasks.add(timeTaskForm);
            }
            initCombData();
        } catch (RuntimeException e) {
            logger.error("unknow error in queryReportTask function: " + e.getMessage());
        } finally {
            // initialize the action data
            if (taskScheduleForm != null && taskStateForm != null) {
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
        if (queryReportTaskName == null || queryReportTaskName.trim().equals("")) {
            return true;
        } else {
            // The literal "null" in any case is rejected, so it cannot be taken for an absent
            // filter; blank input is valid and means no filter.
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
        if (null != taskScheduleForm) {
            int scheduleNum = taskScheduleForm.getSchedule();
            // Allowed schedule values are -1 (all) up to 4; a missing form is valid.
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
        if (null != taskStateForm) {
            int state = taskStateForm.getState();
            // Allowed state values are -1 (all) up to 2; a missing form is valid.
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
        // Same ownership rule as checkReportTaskSecurity, applied to log ids: every requested id
        // must belong to a log of one of the user's own tasks, else error 630114.
        String userName = ProductFaceUtil.getInstance().getUserName();
        if ("admin".equals(userName)) {
            return;
        }
        // Collects the log ids of all the user's tasks with one getLogInfo call per task, so the
        // cost grows with the number of tasks.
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
        // Users named "admin" skip every ownership check and may act on any task id.
        String userName = ProductFaceUtil.getInstance().getUserName();
        if ("admin".equals(userName)) {
            return;
        }
        // When none of the given ids exists there is nothing to protect, so the check returns and
        // the caller goes on to handle absent tasks itself.
        if (timeTaskService.queryTaskNumInId(taskIds) == 0) {
            return;
        }
        // A non-admin user may only touch tasks returned by the per-user query; one foreign id in
        // the list rejects the whole request with error 630114.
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
    
    public List<TimeTask> getTimeTaskByUsername(String userName) {
        List<TimeTask> taskList  = null;
        TimeTask timeTask = new TimeTask();
        try {
            timeTask.setUserName(userName);
            timeTask.setAuthId("VSM_ATIC");
            // Page size Integer.MAX_VALUE asks for every task of the user in one page, so the
            // permission checks see the full set.
            PageInfo pageInfo = timeTaskService.queryTask(new ParamPage(0, Integer.MAX_VALUE), timeTask);
            taskList = pageInfo.getResults();
        }catch (Exception e) {
            logger.error("Failed to get time task of user \"" + userName + "\": " + e.getMessage());
        }
        return taskList;
    }

    /**
     * delete time task
     */
    public void delTask() {
        // A negative id is rejected with 570505; a null taskId throws NullPointerException here.
        if (taskId.intValue() < 0) {
            throw new LegoCheckedException(570505l);
        }
        String userName = ProductFaceUtil.getInstance().getUserName();
        int level = 2;
        HttpServletResponse response = (HttpServletResponse) ActionContext.getContext().get(
                "com.opensymphony.xwork2.dispatcher.HttpServletResponse");
        response.setContentType("application/xml;charset=UTF-8");

        TimeTask delTask = null;
        List<Integer> taskIds = new ArrayList<Integer>();
        taskIds.add(taskId);
        // The ownership check runs before the task is loaded, so a foreign task id fails with
        // 630114 instead of being reported as absent.
        checkReportTaskSecurity(taskIds);
        try {
            // A missing task counts as deleted and answers "success", so repeating a delete is
            // harmless.
            delTask = timeTaskService.getTimeTask(taskId);
            // 任务为空时不做任何操作
            if (null == delTask) {
                response.getWriter().write("success");
            } else {
                // The report file names must be read before the task is deleted, because once the
                // task rows are gone they can no longer be looked up.
                List<String> deleteFileNameList = timeTaskService.getLogPathInfo(taskIds);
                OperateResult delResult = timeTaskService.delTimeTask(taskId);
                resultReportService.updateResultReportByTaskId(taskIds);
                // A non-null OperateResult means the delete failed: the result is sent to the
                // client, the failure is logged and the report files are kept.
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
       // Every entry of logId must parse as an integer; a null array or a bad entry ends the
       // request with a runtime exception before anything is deleted.
       List<Integer> logIds=new ArrayList<Integer>();
       for (String logIdTemp : logId) {
    	   logIds.add(Integer.parseInt(logIdTemp));
       }
       
       // The permission check must come before getResults and delResultReport, since both act on
       // the raw logId array.
       isCurrentuserHasPermissionForLogReport(logIds);  
       
       String userName = ProductFaceUtil.getInstance().getUserName();
       int level=2;
       HttpServletResponse response = (HttpServletResponse) ActionContext.getContext().get(
               "com.opensymphony.xwork2.dispatcher.HttpServletResponse");
       response.setContentType("charset=UTF-8");
       // The result details are fetched before deletion so the system log can still name the
       // deleted reports afterwards.
       List<TaskLogVO> delResultInfo=resultReportService.getResults(logId);
       
       OperateResult delResult = resultReportService.delResultReport(logId);
       
       String deleteResult = ActionUtil
               .setDeleteResult(delResult);
       
       String module = "result.report";
       String operation = "del.task.log";
       String detail = "del.task.log.success";
       int result = 0;
       try {
           response.getWriter().write(deleteResult);
       } catch (IOException e) {
           logger.error("batchDelReports IOException");
           // Result 1 marks the operation log entry as failed; 0 means success.
           result = 1;
           detail = "del.task.log.fail";
       }
       ActionUtil.printSysLog(delResultInfo, module, operation, result, detail, userName, level);
    }
    
    // 批量删除计划任务
    public void batchDelTask() {
        // The comma-separated batchTaskId string is validated before any task is loaded; an
        // invalid value fails with 570505.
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
            timeTaskDel = timeTaskService.getTimeTasks(batchTaskId);
            // Ids that match no tasks answer "success" without a permission check, just as delTask
            // does for a missing task.
            if (timeTaskDel.isEmpty()) {
                response.getWriter().write("success");
                return;
            }

            for (int i = 0; i < timeTaskDel.size(); i++) {
                tasksDel.add(timeTaskDel.get(i).getTaskId());
            }
            // The permission check runs against the ids actually found, so ids that do not exist
            // cannot make the check fail.
            checkReportTaskSecurity(tasksDel);
            List<String> deleteFileNameList = timeTaskService.getLogPathInfo(tasksDel);
            delResult = timeTaskService.delTimeTask(tasksDel);
            resultReportService.updateResultReportByTaskId(tasksDel);
            // A non-empty result list reports failures to the client and keeps every report file
            // of the batch; files are deleted only when no failure came back.
            if (null != delResult && !delResult.isEmpty()) {
                String result = ActionUtil
                        .setDeleteResult(delResult);
                response.getWriter().write(result);
            } else {
                IReportUtil.deleteFile(IReportMgrUtil.getExportPath(), deleteFileNameList);
                response.getWriter().write("success");
            }
            // Each task of the batch is logged as deleted successfully, even in the branch where
            // failures were returned.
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
        try {
            taskLogVO = new TaskLogVO();
            // An invalid search text is silently dropped here, so the query returns every report
            // instead of failing.
            if (null != queryContent && !queryContent.trim().equals("")) {
                boolean isReportTaskNamePass = AticUtil.isValidReportTaskName(queryContent.trim());
                if (isReportTaskNamePass) {
                    taskLogVO.setReportName(queryContent.trim());
                }
            }

            // 当前登录用户
            User currentUser = (User) getSession().getAttribute("currentUser");
            taskLogVO.setUserName(currentUser.getUserName());
            taskLogVO.setAuthId("VSM_ATIC");
            // 查询所有分析结果

            PageInfo pageInfo = resultReportService.queryTask(new ParamPage(getStart(), getPageSize()),
                    taskLogVO);
            setTotal(pageInfo.getTotal());
            tempResults = pageInfo.getResults();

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
}
