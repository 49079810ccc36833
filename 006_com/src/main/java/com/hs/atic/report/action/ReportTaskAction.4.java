package com.hs.atic.report.action;

import com.hs.atic.analysis.util.AnalysisConstants;
import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.bis.util.ReportBisUtil;
import com.hs.atic.report.model.ReportCondModel;
import com.hs.atic.report.util.ReportConditionUtil;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.util.AticUtil;
import com.hs.atic.util.LocaleUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.common.sdk.ireport.form.ReportEmailInfoForm;
import com.hs.vsm.common.sdk.ireport.service.IReportEmailInfoService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceDeployStatusService;
import com.huawei.atic.device.model.AticDevice;
import com.security.ireport.model.vo.JsonValueObj;
import com.security.ireport.model.vo.TimeTask;
import com.security.ireport.service.TimeTaskService;
import com.security.ireport.service.impl.TimeTaskServiceImpl;
import com.security.ireport.task.IRTimeTaskMgr;
import com.security.ireport.util.ProductFaceUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import org.apache.commons.lang3.StringUtils;

public class ReportTaskAction extends BaseAction {
    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    private String taskStartTime;

    private String taskEndTime;

    private String systemDeviceId;

    private String zoneDeviceId;

    private String systemDeviceName;

    private String zoneDeviceName;

    //inbound  or  outbound
    private String directionSystem;

    private String directionZone;

    private String systemReportIds;

    private String zoneReportIds;

    private String systemTopNValues;

    private String zoneTopNValues;

    private Long zoneId;

    private String zoneName;

    private String reportForm;

    private String taskName;

    private String taskDesc;

    private String runTime;

    private Integer schedule;

    private transient TimeTaskService timeTaskService = new TimeTaskServiceImpl();

    private transient IReportEmailInfoService reportEmailInfoService = ReportAnalysisUtil.getReportEmailInfoService();

    private String dateStartTime;

    private String dateEndTime;

    private String scheduleType;

    private void getQueryCondition4SelectInte(List<String> systemReportIdList, List<Map<String, JsonValueObj>> systemReportQueryCondList, List<String> zoneReportIdList, List<Map<String, JsonValueObj>> zoneReportQueryCondList) {
        long curTime = System.currentTimeMillis() / 1000L;

        // The window is built from today's date in whole seconds: for example, a call made on some
        // day D gives a start of "D 00:00:00" and, for a daily schedule, an end of "D 23:59:59".
        dateStartTime = AticUtil.convertTime2DayString(curTime) + " 00:00:00";
        dateEndTime = AticUtil.convertTime2DayString(curTime) + " 23:59:59";
        // Any schedule other than 1 (daily) sets the end of the query window seven days ahead,
        // including 3 (month) and 4 (year); only schedule 1 keeps a single-day window. A null
        // schedule throws here on unboxing.
        if (1 != schedule) {
            dateEndTime = AticUtil.convertTime2DayString(curTime + AnalysisConstants.SEVEN_DAY_BY_SECOND) + " 23:59:59";
        }

        // Unknown schedule values leave scheduleType empty rather than failing.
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
        // System reports are processed before zone reports. Both loops overwrite the device id and
        // name fields per device, so the order decides which values are left on the action
        // afterwards.
        processSystemReport(systemReportQueryCondList, systemReportIdList);
        processZoneReport(zoneReportQueryCondList, zoneReportIdList);
    }

    private void processZoneReport(List<Map<String, JsonValueObj>> zoneReportQueryCondList, List<String> zoneReportIdList) {
        if (AticUtil.isNull(zoneReportIds)) {
            return;
        }
        // Zone reports need a positive zone id; a null or non-positive zone silently adds nothing.
        if (null != zoneId && zoneId > 0) {
            // "0", "-1" and "-2" are aggregate selections. They are expanded to one condition per
            // matching device; any other id is used as one device id.
            if ("0".equals(zoneDeviceId) || "-1".equals(zoneDeviceId) || "-2".equals(zoneDeviceId)) {
                JsonValueObj zoneDev4EditObj = new JsonValueObj("zoneDev4Edit", zoneDeviceId, zoneDeviceName);
                List<AticDevice> zoneDevList = getAllCleanOrDetectDevList(zoneDeviceId);
                List<AticDevice> devList = new ArrayList<>();

                //过滤当前区域下面的设备
                User currentUser = (User) getSession().getAttribute("currentUser");
                Long currentLogUserId = 1L;
                Boolean isAdmin = true;
                if (null != currentUser) {
                    currentLogUserId = currentUser.getUserID();
                    // A missing isAdmin value on the user throws here; with no session user the
                    // defaults are user 1 as admin.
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

                // When no device in the zone matches, no zone condition is added at all, so an
                // aggregate selection can yield zero zone reports.
                if (!devList.isEmpty()) {
                    for (AticDevice aticDevice : devList) {
                        String deviceIdTemp = String.valueOf(aticDevice.getMoId());
                        String devModel = ReportConditionUtil.getDeviceModelByCombId(deviceIdTemp);
                        int devType = aticDevice.getDdosType();
                        // The combined id has the form moId_ddosType_model, for example a device
                        // with moId 12 and ddosType 0 gives "12_0_" followed by its model.
                        deviceIdTemp = deviceIdTemp + '_' + devType + '_' + devModel;
                        // The shared field is overwritten on each pass because
                        // processZoneReportIdAndQuery reads zoneDeviceId and zoneDeviceName, not
                        // parameters. After the loop they hold the last device's combined id, not
                        // the original "0", "-1" or "-2".
                        zoneDeviceId = deviceIdTemp;
                        String name = "";
                        if (0 == devType) {
                            name = getText("atic.analysis.common.clean");
                        } else if (1 == devType) {
                            name = getText("atic.analysis.common.detect");
                        }
                        zoneDeviceName = aticDevice.getName() + name;

                        // Every device adds one entry with the same "zoneReport" id, so the id
                        // list and the condition list stay the same length and index-aligned.
                        processZoneReportIdAndQuery(zoneReportQueryCondList, zoneReportIdList, "zoneReport", zoneDev4EditObj);
                    }
                }
            } else {
                processZoneReportIdAndQuery(zoneReportQueryCondList, zoneReportIdList, "zoneReport", null);
            }
        }
    }

    /**
     * The id must parse as a long, or a NumberFormatException is thrown. "-2" loads detect devices
     * (ddosType 1), "-1" loads clean devices (ddosType 0), and "0" loads both, clean first. Any
     * other id returns an empty list.
     */
    private List<AticDevice> getAllCleanOrDetectDevList(String sysOrZoneDeviceId) {
        List<AticDevice> devList = new ArrayList<>();
        User currentUser = (User) getSession().getAttribute("currentUser");
        Long currentLogUserId = 1L;
        if (null != currentUser) {
            currentLogUserId = currentUser.getUserID();
        }

        Long devId = Long.parseLong(sysOrZoneDeviceId);
        DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
        datastatConditionForm.setDeviceId(devId);

        if (-2L == devId.longValue()) {
            devList = ReportAnalysisUtil.getFireWallOfCleanOrDetect(datastatConditionForm, currentLogUserId);
            if (!devList.isEmpty()) {
                for (AticDevice temp : devList) {
                    // The ddosType is set on the returned device objects themselves, and later
                    // naming and combined ids depend on it.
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
            // The same form is reused with -1 and then -2 to fetch the clean and detect sets
            // separately.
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
        devList = getDevListNotSyslog(devList);

        return devList;
    }

    /**
     * This always returns a new list, which is empty for null or empty input, so callers may call
     * isEmpty without a null check.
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

    private void processSystemReport(List<Map<String, JsonValueObj>> systemReportQueryCondList, List<String> systemReportIdList) {
        if (!AticUtil.isNull(systemReportIds)) {
            // The system path expands aggregates the same way as the zone path, but without any
            // zone-based filtering.
            if ("0".equals(systemDeviceId) || "-1".equals(systemDeviceId) || "-2".equals(systemDeviceId)) {
                JsonValueObj sysDev4Edit = new JsonValueObj("sysDev4Edit", systemDeviceId, systemDeviceName);
                List<AticDevice> devList = getAllCleanOrDetectDevList(systemDeviceId);
                if (!devList.isEmpty()) {
                    for (AticDevice aticDevice : devList) {
                        String deviceIdTemp = String.valueOf(aticDevice.getMoId());
                        String devModel = ReportConditionUtil.getDeviceModelByCombId(deviceIdTemp);
                        int devType = aticDevice.getDdosType();
                        deviceIdTemp = deviceIdTemp + '_' + devType + '_' + devModel;
                        // As in the zone path, the field is overwritten per device because
                        // processSystemReportIdAndQuery reads it.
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
        // Only the exact string "Inbound" maps to 1; anything else, including "inbound", maps to
        // 2. A null direction throws.
        if (directionZone.equals("Inbound")) {
            directionId = 1;
        } else {
            directionId = 2;
        }
        zoneQueryCond.setDirectionId(directionId);
        // A non-null marker means this condition came from an aggregate selection. It also stores
        // the original aggregate id so the selection can be shown again when editing.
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

    private void processSystemReportIdAndQuery(List<Map<String, JsonValueObj>> systemReportQueryCondList, List<String> systemReportIdList, String reportId, JsonValueObj sysDevice) {
        Locale locale = LocaleUtil.getInstance().getCurrentUserLocale();
        String localLanguageType = locale.toString();
        JsonValueObj localeObj = new JsonValueObj("", localLanguageType, localLanguageType);
        ReportCondModel systemQueryCond = new ReportCondModel();
        // System reports are not tied to a zone, so the zone id is 0 and the zone name is empty.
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

    public void addReportTask4Inte() {
        logger.info("Begin ReportTaskAction addReportTask function");
        addOperaLogForAddAndEditTask();

        Locale locale = LocaleUtil.getInstance().getCurrentUserLocale();

        List<String> systemReportIdList = new ArrayList<>();
        List<Map<String, JsonValueObj>> systemReportQueryCondList = new ArrayList<>();
        List<String> zoneReportIdList = new ArrayList<>();
        List<Map<String, JsonValueObj>> zoneReportQueryCondList = new ArrayList<>();
        // This calls getQueryCondition4Inte, not the SelectInte variant used by
        // addReportTask4SelectInte.
        getQueryCondition4Inte(systemReportIdList, systemReportQueryCondList, zoneReportIdList, zoneReportQueryCondList);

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
        // The task is stored before the templates. If the template step fails, the stored task
        // remains but is not scheduled.
        Integer taskID = timeTaskService.addTimeTask(timeTask);
        timeTask.setTaskId(taskID);
        // A non-positive id means the insert failed. A null id throws on unboxing instead.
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

        // The state is always set to 1 above, so scheduling depends only on isSuccess. The email
        // info is saved even when isSuccess is false.
        if (1 == timeTask.getState() && isSuccess) {
            IRTimeTaskMgr.getInstance().addTimeTask(timeTask);
        }
        logger.info("End ReportTaskAction addReportTask function");
    }

    public void addReportTask4SelectInte() {
        logger.info("Begin ReportTaskAction addReportTask4SelectInte function");
        addOperaLogForAddAndEditTask();

        List<Long> moIDList = new ArrayList<>();
        // Only positive device ids are checked, so aggregate ids such as "0", "-1" and "-2" skip
        // the permission check for devices.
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
     * This returns false instead of throwing. A null taskName throws on trim.
     */
    public boolean processPara() {
        String taskNameTemp = taskName.trim();
        // The name must be 1 to 32 characters after trimming, using Chinese characters, letters,
        // digits, and "@", ".", "_" or "-". It must not contain ".." or "null" in any case, so
        // "nullable" is rejected too.
        if (!AticUtil.isNull(taskNameTemp) && taskNameTemp.length() <= 32) {
            if (!taskNameTemp.matches("^[\\u4e00-\\u9fa5a-zA-Z0-9\\@\\.\\_\\-]{1,}$") || taskNameTemp.contains("..") || taskNameTemp.trim().toLowerCase().contains("null")) {
                return false;
            }
        } else {
            return false;
        }
        if (null != taskDesc && !"".equals(taskDesc)) {
            // A null or empty description is accepted. A non-empty one must be at most 255
            // characters.
            if (taskDesc.length() > 255) {
                return false;
            }
            // The lookaheads reject "null" as a separate word at the start, the middle or the end,
            // in any case, while words such as "nullable" pass. The character class then limits
            // the text to Chinese characters and punctuation, word characters, whitespace and the
            // listed ASCII symbols.
            if (!taskDesc.matches("^(?!(?i)\\s*null$)(?!(?i)[\\s\\S]*[\\s]+null$)(?!(?i)\\s*null\\s{1}[\\s\\S]*$)(?!(?i)[\\s\\S]*[\\s]+null[\\s]+[\\s\\S]*$)[\\u4E00-\\u9FA5\u3002\uff0c\uff1a\uff1b\uff01\uff1f\u3001\u300a\u300b\u201c\u201d\u2018\u2019\uffe5\uff08\uff09\u3010\u3011\u2026|\\w|\\s!@#$%^*_+\\-=\\[\\]{};\\\\\\:\\|,.\\/?\\r\\n]*$") || taskDesc.trim().equalsIgnoreCase("null")) {
                return false;
            }
        }
        return true;
    }
}
