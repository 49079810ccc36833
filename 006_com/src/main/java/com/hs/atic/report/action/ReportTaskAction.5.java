package com.hs.atic.report.action;

import com.hs.atic.analysis.util.AnalysisConstants;
import com.hs.atic.bis.util.ReportBisUtil;
import com.hs.atic.report.model.DeviceListForm;
import com.hs.atic.report.model.SelectForm;
import com.hs.atic.report.model.TaskScheduleForm;
import com.hs.atic.report.model.TaskWeekForm;
import com.hs.atic.sdk.res.service.ILicenseOutboundService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.dataprotect.util.LegoDataProtectorWrapper;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.common.sdk.ireport.form.ReportEmailInfoForm;
import com.opensymphony.xwork2.ActionContext;
import com.security.ireport.engine.exception.ParaException;
import com.security.ireport.model.vo.JsonValueItem;
import com.security.ireport.model.vo.JsonValueObj;
import com.security.ireport.model.vo.ReportTemplate;
import com.security.ireport.model.vo.TaskCondition;
import com.security.ireport.model.vo.TemplateCondition;
import com.security.ireport.model.vo.TimeTask;
import com.security.ireport.service.ReportTemplateService;
import com.security.ireport.service.TimeTaskService;
import com.security.ireport.service.impl.ReportTemplateServiceImpl;
import com.security.ireport.service.impl.TimeTaskServiceImpl;
import com.security.ireport.util.JSONUtil;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

public class ReportTaskAction extends BaseAction {

    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    private transient TaskScheduleForm taskScheduleForm;

    private List<DeviceListForm> initDeviceList;

    private transient TaskWeekForm taskWeekForm;

    private String taskStartTime;

    private String taskEndTime;

    // 域id
    private Long zoneId;

    // 区域名称
    private String zoneName;

    // 导出的文件类型
    private String reportForm;

    // 任务id
    private Integer taskId;

    // 任务名称
    private String taskName;

    // 任务描述
    private String taskDesc;

    // 运行时间
    private String runTime;

    // 选择的分钟
    private transient SelectForm selectMinute;

    // 选择的小时
    private transient SelectForm selectHour;

    // 选择的天
    private transient SelectForm selectDay;

    // 选择的月份
    private transient SelectForm selectMonth;

    // TOPN和报表Id的字符串
    private String systemReportIdTopNs;

    // TOPN和报表Id的字符串
    private String zoneReportIdTopNs;

    // 选择的周期
    private Integer schedule;

    private transient TimeTask timeTaskVO = null;

    private transient TimeTaskService timeTaskService = new TimeTaskServiceImpl();

    private transient ReportTemplateService reportTemplateService = new ReportTemplateServiceImpl();

    private String defaultDeviceName;

    private boolean isSupportOutbound;

    private String systemEmailInfo;

    private String otherEmailInfo;

    private int checkZoneEmail;

    private int checkOtherEmail;

    /**
     * 校验表达式是否符合要求
     *
     * @return 是否符合要求
     */
    public boolean validateRunTime() {
        if (null == runTime || "".equals(runTime.trim())) {
            return false;
        }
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
            if (null != systemReportIdList && !systemReportIdList.isEmpty()) {

                // 新增报表模板
                ReportTemplate reportTemplate = new ReportTemplate();
                reportTemplate.setName(taskName + "_" + getText("atic.report.task.systemReport4TaskName"));// 模板名称
                reportTemplate.setDesc("system");// 模板描述,
                Integer templateId = 0;
                templateId = reportTemplateService.addTemplate(reportTemplate);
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
        checkIsSend();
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
            if (checkZoneEmail == 1) {
                reportEmailInfoForm.setZoneId(zoneId);
            } else {
                reportEmailInfoForm.setZoneId(0l);
            }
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
        logger.info("Begin ReportTaskAction editReportTaskInit function");
        timeTaskVO = timeTaskService.getTimeTask(taskId);
        if (null == timeTaskVO) {
            logger.error("timeTask is not exist, id: " + taskId);
            throw new LegoCheckedException(571701L);
        }
        try {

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
            for (TaskCondition taskConditionItem : taskCondition) {
                if (taskConditionItem.getTemplateId() != 0) {
                    // 查出条件json串
                    Map<String, JsonValueObj> condMap = new HashMap<String, JsonValueObj>();
                    processTaskCondition(condMap, taskConditionItem);
                    processReportTypeName(condMap, taskConditionItem);
                }
            }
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
            systemReportIdTopNs = "";
            zoneReportIdTopNs = "";
            String reportTypeName;
            for (TaskCondition taskConditionItem : taskCondition) {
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
        String tempReportIdTopNs = "[";
        String tempJson = "";
        String condJson = "";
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


}
