package com.hs.atic.report.action;

import com.hs.atic.analysis.util.AnalysisConstants;
import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.bis.util.ReportBisUtil;
import com.hs.atic.report.model.DeviceListForm;
import com.hs.atic.report.util.ReportConditionUtil;
import com.hs.atic.util.AticUtil;
import com.hs.atic.util.LocaleUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.dataprotect.util.LegoDataProtectorWrapper;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.common.sdk.ireport.form.ReportEmailInfoForm;
import com.hs.vsm.common.sdk.ireport.service.IReportEmailInfoService;
import com.opensymphony.xwork2.ActionContext;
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
import com.security.ireport.task.IRTimeTaskMgr;
import com.security.ireport.util.IReportMgrUtil;
import com.security.ireport.util.JSONUtil;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import org.apache.commons.lang3.StringUtils;

public class ReportTaskAction extends BaseAction {

    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
    /**持久化对象列表元素*/
    private transient DeviceListForm deviceListForm;
    /**外部管理视图-系统分析-入侵检测设备名称*/
    private String defaultDevice;
    /**外部管理视图-系统分析-入侵检测设备Id*/
    private String defaultDeviceId;

    /**报表开始时间*/
    private String taskStartTime;
    /**报表结束时间*/
    private String taskEndTime;
    /** 系统分析条件 - 设备列表ID */
    private String systemDeviceId;
    private String zoneDeviceId;
    private String systemDeviceName;
    private String zoneDeviceName;
    private String directionSystem;
    private String directionZone;
    private Long zoneId;
    private String zoneName;
    /**报表格式*/
    private String reportForm;

    private Integer taskId;
    private String taskName;
    private String taskDesc;
    private String runTime;
    // 系统安全分析的所有的模板的ID和TOPN的Json算串
    private String systemReportIdTopNs;

    // 区域分析的所有的模板的ID和TOPN的Json算串
    private String zoneReportIdTopNs;
    private Integer schedule;
    /**对象转换用定时任务对象*/
    private transient TimeTask timeTaskVO = null;
    private transient TimeTaskService timeTaskService = new TimeTaskServiceImpl();
    private transient ReportTemplateService reportTemplateService = new ReportTemplateServiceImpl();

    /**外部管理视图-系统分析-入侵检测设备名称*/
    private String defaultDeviceName;

    private transient IReportEmailInfoService reportEmailInfoService = ReportAnalysisUtil
            .getReportEmailInfoService();

    private String systemEmailInfo;
    private String otherEmailInfo;
    private int checkZoneEmail;
    private int checkOtherEmail;

    private Boolean zoneReportEnable;

    private Boolean systemReportEnable;


    /**
     * 描述：初始化定时任务
     *
     * @return 返回值：String 提示信息
     */
    public String editReportTaskInit() {
        logger.info("Begin ReportTaskAction editReportTaskInit function");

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

            tempReportIdTopNs = buf.toString();
        } catch (SQLException e) {
            logger.error("ReportTaskAction processTaskCondition is fail");
            return "";
        } catch (Exception e) {
            logger.error("ReportTaskAction processTaskCondition is fail: " + e.getMessage());
            return "";
        }
        return tempReportIdTopNs;
    }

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
            ReportEmailInfoForm emailForm = new ReportEmailInfoForm();
            emailForm.setTaskId(taskConditionItem.getTaskId());
            emailForm.setConditionId(taskConditionItem.getPkId());
            emailForm.setAuthId("VSM_ATIC");
            emailForm = reportEmailInfoService.findByCondition(emailForm);
            if (StringUtils.equals("zone", templateType)) {
                reportTypeName = "zone";

                if (null != condMap.get("direction_combobox")) {
                    directionZone = ((JsonValueItem) condMap.get("direction_combobox").getValueList().get(0))
                            .getValue();
                } else {
                    directionZone = "1";
                }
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
                zoneName = ((JsonValueItem) condMap.get(zoneConditionName).getValueList().get(0)).getText();
                zoneId = Long.parseLong(((JsonValueItem) condMap.get(zoneConditionName).getValueList().get(0))
                        .getValue());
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
        Boolean isEditSuccess = true;

        addOperaLogForAddAndEditTask();
        logger.info("Begin ReportTaskAction editReportTask function");

        Locale locale = LocaleUtil.getInstance().getCurrentUserLocale();

        List<String> systemReportIdList = new ArrayList<String>();
        List<Map<String, JsonValueObj>> systemReportQueryCondList = new ArrayList<Map<String, JsonValueObj>>();
        List<String> zoneReportIdList = new ArrayList<String>();
        List<Map<String, JsonValueObj>> zoneReportQueryCondList = new ArrayList<Map<String, JsonValueObj>>();

        getQueryCondition4Inte(systemReportIdList, systemReportQueryCondList, zoneReportIdList,
                zoneReportQueryCondList);

        try {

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
        Boolean isEditSuccess = true;

        addOperaLogForAddAndEditTask();
        List<Integer> taskIds = new ArrayList<Integer>();
        taskIds.add(taskId);
        checkReportTaskSecurity(taskIds);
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

        getQueryCondition4SelectInte(systemReportIdList, systemReportQueryCondList,
                zoneReportIdList, zoneReportQueryCondList);

        try {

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

}
