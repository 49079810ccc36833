package com.hs.atic.report.action;
import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.report.model.SelectForm;
import com.hs.atic.report.model.TaskLogForm;
import com.hs.atic.report.model.TaskScheduleForm;
import com.hs.atic.report.model.TaskStateForm;
import com.hs.atic.report.model.TaskWeekForm;
import com.hs.atic.report.model.TimeTaskForm;
import com.hs.atic.report.util.ReportConditionUtil;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.common.sdk.ireport.form.ReportEmailInfoForm;
import com.hs.vsm.common.sdk.ireport.service.IReportEmailInfoService;
import com.opensymphony.xwork2.ActionContext;
import com.security.ireport.model.vo.SysOptLog;
import com.security.ireport.model.vo.TaskCondition;
import com.security.ireport.model.vo.TaskLogVO;
import com.security.ireport.model.vo.TimeTask;
import com.security.ireport.service.ReportTemplateService;
import com.security.ireport.service.TimeTaskService;
import com.security.ireport.service.impl.ReportTemplateServiceImpl;
import com.security.ireport.service.impl.TimeTaskServiceImpl;
import com.security.ireport.util.IReportUtil;
import java.io.IOException;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import org.apache.commons.lang3.StringUtils;

public class ReportTaskAction extends BaseAction
{
    /**
     * Logger.
     */
    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    /**
     * query report task name.
     */
    private String queryReportTaskName;

    /**
     * store the result information
     */
    private transient List<TaskLogVO> tempResults;

    /**
     * store the task log
     */
    private transient List<TaskLogForm> taskLog;

    /**
     * store all report task
     */
    private transient List<TimeTaskForm> tempTasks;

    /**
     * task schedule form
     */
    private transient TaskScheduleForm taskScheduleForm;
    
    /**
     * task state form
     */
    private transient TaskStateForm taskStateForm;
    
    private String taskState;
    
    /**
     * week form list
     */
    private transient List<TaskWeekForm> taskWeekList;

    /**
     * query report start time.
     */
    private String startTime;

    /**
     * query report end time.
     */
    private String endTime;
    /**
     * report task start time.
     */
    private String taskStartTime;

    /**
     * report task end time.
     */
    private String taskEndTime;
    
    /**
     * system device Id.
     */
    private String systemDeviceId;
    
    /**
     * zone device Id.
     */
    private String zoneDeviceId;
    
    /**
     * system report Ids.
     */
    private String systemReportIds;
    
    /**
     * zone report Ids.
     */
    private String zoneReportIds;
    
    /**
     * system top N values.
     */
    private String systemTopNValues;
    
    /**
     * zone top N values.
     */
    private String zoneTopNValues;
    
    /**
     * zone name.
     */
    private String zoneName;

    /**
     * report template form.
     */
    private String reportForm;

    /**
     * report task id.
     */
    private Integer taskId;
    
    /**
     * batch task id.
     */
    private String batchTaskId;

    /**
     * batch task name.
     */
    private String batchTaskName;

    /**
     * report task name.
     */
    private String taskName;

    /**
     * report task description.
     */
    private String taskDesc;

    /**
     * report task runTime when find all report task.
     */
    private String runTime;

    /**
     * get the schedule form minute.
     */
    private transient SelectForm selectMinute;

    /**
     * get the schedule form hour.
     */
    private transient SelectForm selectHour;

    /**
     * get the schedule form day.
     */
    private transient SelectForm selectDay;

    /**
     * get the schedule form month.
     */
    private transient SelectForm selectMonth;
    
    /**
     * get the report task schedule type.
     */
    private Integer schedule;

    /**
     * Object TimeTask.
     */
    private transient TimeTask timeTaskVO = null;

    /**
     * Service TimeTaskService.
     */
    private transient TimeTaskService timeTaskService = new TimeTaskServiceImpl();
    
    /**
     * Service reportTemplateService.
     */
    private transient ReportTemplateService reportTemplateService = new ReportTemplateServiceImpl();
    
    /**
     * the task schedule combobox data.
     */
    private List<LangPair> taskScheduleData;
    
    /**
     * the report state combobox data.
     */
    private List<LangPair> reportStatusData;
    
    /**
     * Service reportEmailInfoService.
     */
    private transient IReportEmailInfoService reportEmailInfoService = ReportAnalysisUtil.getReportEmailInfoService();
    
    /**
     * the report system email info.
     */
    private String systemEmailInfo;
    
    /**
     * the report other system email info.
     */
    private String otherEmailInfo;
    
    /**
     * the report zone is Email.
     */
    private int checkZoneEmail;
    
    /**
     * the report other is Email.
     */
    private int checkOtherEmail;

    /**
     * timePicker start time.
     */
    private String startDate;

    /**
     * timePicker end time.
     */
    private String endDate;
    
    /**
     * selected log IDs.
     */
    private String[] logId;
    
    /**
     * Delete the report task.
     *
     * @return String
     */
    public String deleteReportTask()
    {
        // Always returns "success", even when deletion fails, because the catch below only logs.
        // The security check runs before the try block, so anything it throws escapes the handler
        // below.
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
                // Only conditions with a template id other than 0 own a template. Only those have
                // their template deleted and an email record queued for removal.
                if (taskCondition.getTemplateId() != 0)
                {
                    reportTemplateService.delTemplate(taskCondition.getTemplateId().toString());
                    // update the report email info.
                    ReportEmailInfoForm emailForm = new ReportEmailInfoForm();
                    emailForm.setTaskId(taskCondition.getTaskId());
                    emailForm.setConditionId(taskCondition.getPkId());
                    // Each email record to remove is keyed by task id, condition id and the fixed
                    // auth id "VSM_ATIC".
                    emailForm.setAuthId("VSM_ATIC");
                    emailInfoList.add(emailForm);
                }
            }
            // Email records are removed in one call after every template is deleted. If a template
            // deletion throws first, no email records are removed.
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
        // Only the "taskId" request parameter is accepted for this action.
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
        logger.info("Begin ReportTaskAction deleteAllReportTask function");
        // Every id in batchTaskId goes through the security check before anything is deleted.
        checkChangeStateSecurity();
        try
        {
            List<ReportEmailInfoForm> emailInfoList = new ArrayList<ReportEmailInfoForm>();
            // Ids are comma separated and trimmed, e.g. "3, 7" gives tasks 3 and 7. A non-numeric
            // entry throws NumberFormatException, which the SQLException handler below does not
            // catch.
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
        // Only the "batchTaskId" request parameter is accepted for this action.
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
            // The detail pair depends on the requested taskState. When it is "0" the entry reads
            // appendState to runState, otherwise runState to appendState. taskState must be
            // non-null when sucess is true.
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
            // On failure the detail is the message key passed in as errorInfo, with no detail
            // parameters.
            sysOptLogLego.setResult(0);
            sysOptLogLego.setDetail(errorInfo);
        }

        String terminalIp = "127.0.0.1";
        if (null != request)
        {
            terminalIp = request.getRemoteAddr();
            // Assumes the session holds a "currentUser" attribute whenever a request is present.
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
        logger.info("Begin ReportTaskAction batchChangeTaskState function");
        HttpServletResponse response = (HttpServletResponse) ActionContext.getContext()
                .get("com.opensymphony.xwork2.dispatcher.HttpServletResponse");
        response.setContentType("application/xml;charset=UTF-8");
        String batchChangeState = "";
        String[] taskIds = batchTaskId.split(",");
        // Names are matched to ids by position. batchTaskName needs at least as many
        // comma-separated entries as batchTaskId.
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
                    // A change is made only when the task's current state equals the requested
                    // taskState. A task already in another state is logged as a success and left
                    // untouched.
                    if(!changeTask.getState().toString().equals(taskState))
                    {
                        processOpeLog(true, taskNames[i].trim(), "");
                    }else
                    {
                        // changeState reports through its return value: "fail" maps to the SQL
                        // error message and "error" to the not-exist message. Anything else counts
                        // as success.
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
            // No failure text was collected, so the client receives "success".
            if (AticUtil.isNull(batchChangeState))
            {
                batchChangeState = "success";
            }
            response.getWriter().write(batchChangeState);
            logger.info("End ReportTaskAction deleteAllReportTask function");
        }
        catch (IOException e)
        {
            // On a write failure the method tries once more to send "error". A second failure is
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
        // Only these three request parameters are accepted for batch state changes.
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
        List<Integer> taskIds = new ArrayList<Integer>();
        taskIds.add(taskId);
        // Security check runs before the try block, so anything it throws is not swallowed by the
        // handler below.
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
                // A non-empty end time marks a finished run. Cost is end minus start in the unit
                // of convertTimeString, e.g. start 100 and end 160 give 60. State is 0 when
                // resultInfo is "0", else 1.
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
                    // A run with no end time is still in progress. Cost is measured up to now in
                    // seconds, and state 2 marks it running.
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
        taskScheduleData = ReportConditionUtil.getTaskScheduleCombData();
        reportStatusData = ReportConditionUtil.getReportStateCombData();
    }

    /**
     * Accepts 1 to 100 log ids, each an integer from 0 to 65535. A null, empty or oversized array,
     * or any non-numeric id, fails.
     */
    public boolean validateLogIds()
    {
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

    
    /**
     * Accepts at most 100 comma-separated ids, each trimmed and from 0 to 65535. A null value or
     * any non-numeric entry fails.
     */
    public boolean validateBatchTaskIds()
    {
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
        // Top N values are optional, and only checked when present.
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
        // Null or empty input fails, as does more than 100 ids. An empty middle entry such as
        // "1,,2" fails, but a trailing comma is dropped by split and passes. Ids must be
        // non-negative integers.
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
        // Both flags must be 0 or 1. Any other value throws LegoCheckedException 570505.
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
    
}
