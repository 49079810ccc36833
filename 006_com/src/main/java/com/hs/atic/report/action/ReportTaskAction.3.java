package com.hs.atic.report.action;

import com.hs.atic.analysis.util.AnalysisConstants;
import com.hs.atic.report.model.ReportCondModel;
import com.hs.atic.report.model.ReportFileType;
import com.hs.atic.report.util.ReportConditionUtil;
import com.hs.atic.util.AticUtil;
import com.hs.atic.util.LocaleUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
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

public class ReportTaskAction extends BaseAction {
    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    private transient List<ReportFileType> reportFileTypeList;

    private String taskStartTime;

    private String taskEndTime;

    private String systemDeviceId;

    private String zoneDeviceId;

    private String systemDeviceName;

    private String zoneDeviceName;

    private String systemReportIds;

    private String zoneReportIds;

    private String systemTopNValues;

    private String zoneTopNValues;

    private Long zoneId;

    private String zoneName;

    private Integer taskId;

    private String taskName;

    private Integer schedule;

    private transient TimeTaskService timeTaskService = new TimeTaskServiceImpl();

    private transient ReportTemplateService reportTemplateService = new ReportTemplateServiceImpl();

    private Boolean zoneReportEnable;

    private Boolean systemReportEnable;

    private void initExportFileTypeList() {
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

    private void getReportIdAndTopN(List<String> zoneReportIdList, List<String> sysReportIdList, List<String> zoneReportTopNList, List<String> sysReportTopNList) {
        try {
            List<TaskCondition> taskConditionLists = timeTaskService.getTaskCondition(taskId);
            for (TaskCondition temp : taskConditionLists) {
                ReportTemplate reportTemplate = reportTemplateService.getTemplateById(temp.getTemplateId().toString());
                // A missing template ends the whole scan at this point. Ids and TOPN values
                // gathered from earlier conditions stay in the lists, and later conditions are not
                // read.
                if (null == reportTemplate)
                    return;
                List<TemplateCondition> templates = reportTemplateService.getConditionByTemId(temp.getTemplateId().toString());
                for (TemplateCondition templateCondition : templates)
                    if (reportTemplate.getDesc().equals("system")) {
                        sysReportIdList.add(templateCondition.getReportId());
                        Map<String, JsonValueObj> keyMap = JSONUtil.transformKeyValueObjMap(templateCondition.getReportCondition());
                        // getJsonValueItemList never returns an empty list, so get(0) always has
                        // an element. When the condition has no TOPN entry, that element is a
                        // blank JsonValueItem whose value is passed on to processTopNValue.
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

    /**
     * Any TOPN value that AticUtil.isNull reports as empty is stored as "0". This lets a stored
     * report with no TOPN compare equal to a submitted "0".
     */
    private String processTopNValue(String topNValue) {
        if (AticUtil.isNull(topNValue)) {
            topNValue = "0";
        }
        return topNValue;
    }

    /**
     * Returns true when the submitted report selection differs from the stored one. The id and
     * TOPN strings from the request are split on commas and matched by position, while the stored
     * pairs are looked up by id. For example, stored [a, b] with TOPN [5, 10] matches a request of
     * ids "b,a" with TOPN "10,5", so nothing counts as edited. A different count, an unknown id,
     * or a changed TOPN returns true.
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
        // Stored ids go into a map, so a repeated id keeps only its last TOPN. The size check
        // below still compares against the full list length.
        Map<String, String> zoneReportIdMap = new HashMap<String, String>();
        for (int j = 0; j < reportIdList.size(); j++) {
            zoneReportIdMap.put(reportIdList.get(j), reportTopNList.get(j));
        }
        // A count mismatch is reported as an edit before any id is looked up.
        if (reportIds.length != reportIdList.size())
            return true;
        for (int i = 0; i < reportIds.length; i++) {
            if (!zoneReportIdMap.containsKey(reportIds[i])) {
                checkReportEdit = true;
                break;
            }
            String tempTopN = zoneReportIdMap.get(reportIds[i]);
            // This assumes the TOPN string has at least as many comma-separated parts as the id
            // string, because reportTopns is indexed by the position in reportIds.
            if (!reportTopns[i].equals(tempTopN)) {
                checkReportEdit = true;
                break;
            }
        }
        return checkReportEdit;
    }

    /**
     * Maps schedule to a message key: 2 is week, 3 is month, 4 is year, and 1 or any other value
     * is day. schedule must be set, because comparing it with an int unboxes it.
     */
    private String getTaskScheduleForOperaLog() {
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

    /**
     * Writes the operation log for a task save. A null taskId means a new task; otherwise the
     * stored task is loaded and compared with the submitted fields. No log is written when the
     * stored task is not found.
     */
    private void addOperaLogForAddAndEditTask() {
        String taskScheduleForLog = getTaskScheduleForOperaLog();
        boolean checkAll = false;
        // checkAll is true only when both system and zone report ids were submitted.
        if (!(AticUtil.isNull(systemReportIds)) && !(AticUtil.isNull(zoneReportIds)))
            checkAll = true;
        if (null == taskId) {
            addOperaLogForAddTask(checkAll, taskScheduleForLog);
        } else {
            TimeTask timeTaskCheck = timeTaskService.getTimeTask(taskId);
            if (null != timeTaskCheck) {
                List<String> paraDetailList = new ArrayList<String>();
                checkTaskInfoEdit(paraDetailList, timeTaskCheck, taskScheduleForLog);
                List<String> zoneReportIdList = new ArrayList<String>();
                List<String> sysReportIdList = new ArrayList<String>();
                List<String> zoneReportTopNList = new ArrayList<String>();
                List<String> sysReportTopNList = new ArrayList<String>();
                getReportIdAndTopN(zoneReportIdList, sysReportIdList, zoneReportTopNList, sysReportTopNList);
                boolean checkZoneReportEdit = false;
                boolean checkSysReportEdit = false;
                // Each report group is compared only when ids for it were submitted. An omitted
                // group is never reported as edited.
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

    /**
     * Appends one key/value pair for each changed field: name, schedule and duration. The list
     * therefore ends with 0, 2, 4 or 6 entries, which selects the summary message in
     * addOperaLogForEditTask. Times are compared as strings against the stored dates converted by
     * AticUtil.convertTimeLong, so the submitted format must match that conversion.
     */
    private void checkTaskInfoEdit(List<String> paraDetailList, TimeTask timeTaskCheck, String taskScheduleForLog) {
        if (!(taskName.equals(timeTaskCheck.getTaskName()))) {
            paraDetailList.add("atic.reportTask.editPart.name");
            paraDetailList.add(taskName);
        }
        if (!(schedule.equals(timeTaskCheck.getSchedule()))) {
            paraDetailList.add("atic.reportTask.editPart.schedule");
            paraDetailList.add(taskScheduleForLog);
        }
        String checkStartTime = AticUtil.convertTimeLong(timeTaskCheck.getStartDate());
        String checkEndTime = AticUtil.convertTimeLong(timeTaskCheck.getEndDate());
        if (!(taskStartTime.equals(checkStartTime)) || !(taskEndTime.equals(checkEndTime))) {
            paraDetailList.add("atic.reportTask.editPart.duration");
            paraDetailList.add(taskStartTime + " - " + taskEndTime);
        }
    }

    private void addOperaLogForAddTask(boolean checkAll, String taskScheduleForLog) {
        if (checkAll) {
            String[] paraDetail = {taskName, taskScheduleForLog, taskStartTime + " - " + taskEndTime, "atic.report.task.systemReport", "atic.report.task.zoneReport"};
            getOperateLog().normal("atic.report.task.addTask", "lego.dic.module.AticAnalysis", taskName, false, "atic.reportTask.addTaskSummary.sysAndZone", paraDetail);
        } else {
            // Used when fewer than both groups were submitted. Zone wins whenever zone ids are
            // present; otherwise the system key is logged.
            String reportTypeStr = "atic.report.task.systemReport";
            if (!(AticUtil.isNull(zoneReportIds)))
                reportTypeStr = "atic.report.task.zoneReport";
            String[] paraDetail = {taskName, taskScheduleForLog, taskStartTime + " - " + taskEndTime, reportTypeStr};
            getOperateLog().normal("atic.report.task.addTask", "lego.dic.module.AticAnalysis", taskName, false, "atic.reportTask.addTaskSummary", paraDetail);
        }
    }

    /**
     * The list size is twice the number of changed task fields: 2 means one field, 4 means two,
     * and 6 means three. Size 0 means only the reports changed, or nothing did.
     */
    private void addOperaLogForEditTask(boolean checkSysReportEdit, boolean checkZoneReportEdit, List<String> paraDetailList) {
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

    /**
     * Reached when no task field changed. Even when neither group changed, the system report key
     * is still added, so the message always has a report parameter to fill.
     */
    private void addOperaLogForReportEdit(boolean checkSysReportEdit, boolean checkZoneReportEdit, List<String> paraDetailList) {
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
     * The ".three" message keys carry three field pairs, followed by zero, one or two report keys.
     * The message key chosen must match the number of parameters appended.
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
     * Same scheme as the six-entry case, but with a single changed field and the ".one" message
     * keys.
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
     * Same scheme, but with two changed fields and the ".two" message keys.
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
     * Always returns a non-empty list: a missing or empty value under the key yields one default
     * JsonValueItem, so callers may read index 0 without checking. The cast assumes the map values
     * are JsonValueObj.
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
     * Builds one query condition for each enabled report group and appends it with a fixed id
     * ("systemReport" or "zoneReport"). The output lists are filled in parallel: id list i matches
     * condition list i.
     */
    private void getQueryCondition4Inte(List<String> systemReportIdList, List<Map<String, JsonValueObj>> systemReportQueryCondList, List<String> zoneReportIdList, List<Map<String, JsonValueObj>> zoneReportQueryCondList) {
        ReportCondModel systemQueryCond = new ReportCondModel();
        ReportCondModel zoneQueryCond = new ReportCondModel();

        // The current time is converted to seconds to match the unit of
        // AnalysisConstants.SEVEN_DAY_BY_SECOND when the end day is computed.
        long curTime = System.currentTimeMillis() / 1000;
        String dateStartTimeStr = AticUtil.convertTime2DayString(curTime) + " 00:00:00";
        String dateEndTimeStr = AticUtil.convertTime2DayString(curTime) + " 23:59:59";
        // A daily schedule covers today from 00:00:00 to 23:59:59. Every other schedule ends seven
        // days later at 23:59:59.
        if (1 != schedule) {
            dateEndTimeStr = AticUtil.convertTime2DayString(curTime + AnalysisConstants.SEVEN_DAY_BY_SECOND) + " 23:59:59";
        }

        // An unknown schedule value leaves the type as an empty string.
        String scheduleTypeStr = "";
        if (1 == schedule) {
            scheduleTypeStr = "day";
        } else if (2 == schedule) {
            scheduleTypeStr = "week";
        } else if (3 == schedule) {
            scheduleTypeStr = "month";
        } else if (4 == schedule) {
            scheduleTypeStr = "year";
        }

        // The same locale object is shared by both condition maps.
        String localLanguageType = LocaleUtil.getInstance().getCurrentUserLocale().toString();
        JsonValueObj localeObj = new JsonValueObj("", localLanguageType, localLanguageType);
        // systemReportEnable and zoneReportEnable are unboxed here, so both must be set before
        // this method runs.
        if (systemReportEnable) {
            // The system report is not tied to a zone, so it uses zone id 0 and an empty zone
            // name.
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
        // A zone report is built only for a positive zone id; a null or 0 id skips it even when
        // the zone report is enabled.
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
}
