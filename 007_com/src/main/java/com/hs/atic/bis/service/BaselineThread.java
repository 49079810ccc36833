/*
 * Runs a background polling loop that drives zone baseline-learning tasks held in memory, keyed by
 * study id. Every ten seconds excuteBaseLine checks each task against its configured learning
 * window and its current learning cycle. initBaseLineTask fills the map from the database at
 * startup, and addTask and removeTask change it while the loop runs. When a window ends, the
 * device side is told to stop and the row is marked stopped. When a cycle ends and auto-apply is
 * set, learned baseline values become suggested thresholds for every service on every zone device,
 * the services are saved and the zone is redeployed; a still-running task then rolls its start
 * time forward, and a pending task starts once its start time passes and its zone has no started
 * baseline. All collaborators come in through setters and are used without null checks, so they
 * must be set before run or initBaseLineTask is called.
 */
package com.hs.atic.bis.service;

import com.hs.atic.bis.dao.ZoneBaseLineStudyDao;
import com.hs.atic.sdk.bis.form.BaselineMetaDataForm;
import com.hs.atic.sdk.bis.model.ZoneBaseLineStudyInfo;
import com.hs.atic.sdk.bis.service.IBaselineDataService;
import com.hs.atic.sdk.util.BaseLineGetSuggestionValueQueryBean;
import com.hs.atic.sdk.util.TimeTransferUtil;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.ddos.policy.util.ZoneConstants;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.hs.vsm.secservice.sdk.module.ddos.form.NfaPolicyEditForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.INfaPolicyEditService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyMgrService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneServiceService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secservice.sdk.module.ddos.service.ICommonUtilService;
import com.huawei.atic.service.IAlarmInitService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang3.StringUtils;

/**
 * Holds no lock of its own: the only shared structure is the concurrent task map, and the
 * study-info objects in it are changed in place by the loop and then persisted through the DAO.
 */
public class BaselineThread extends Thread {

    /**
     * 基线策略项国际化键前缀.
     */
    private static final String POLICY_ITEM_PREFIX = "com.hs.vsm.secservice.ddos.policy.baseline.";
    /**
     * Used only when the startup query of study rows fails for the tenth time.
     */
    private IAlarmInitService alarmService;
    /**
     * Keyed by study id, so adding a task whose id is already present replaces the entry rather
     * than adding a second one. A concurrent map lets addTask and removeTask run while
     * excuteBaseLine is iterating, including the remove and re-add the loop does itself, without a
     * ConcurrentModificationException.
     */
    private Map<Long, ZoneBaseLineStudyInfo> tasks = new ConcurrentHashMap<Long, ZoneBaseLineStudyInfo>();

    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    private IBaselineDataService baselineDataService;

    private IAticDeviceService aticDeviceService;

    private IZoneDeviceService zoneDeviceService;

    private IZoneServiceService iZoneServiceService = null;

    private IZoneService iZoneService;

    private ZoneBaseLineStudyInfo info;

    private IZonePolicyMgrService zonePolicyMgrService;

    /**
     * Source of all tasks at startup and the place every status, start-time and stop-time change
     * is written back.
     */
    private ZoneBaseLineStudyDao zoneBaseLineStudyDao;

    private ICommonUtilService commonUtilService;

    private ISysOptLog sysOptLog;

    private INfaPolicyEditService nfaPolicyEditService;

    @Override
    public void run() {

        // The loop has no exit condition: an interrupt during the sleep is only logged, and the
        // next pass still runs.
        while (true) {
            try {
                try {

                    // The pause comes before each pass, so the first pass runs about ten seconds
                    // after the thread starts, and the time a pass takes is added to the interval.
                    Thread.sleep(10000L);
                } catch (InterruptedException e) {
                    logger.error("BaselineThread InterruptedException: " + e.getMessage());
                }
                // Any exception thrown here ends the current pass. The remaining tasks are
                // handled on the next tick.
                excuteBaseLine();
            } catch (Exception e) {
                logger.error("BaselineThread error." + e.getMessage());
            }
        }
    }

    private void excuteBaseLine() {
        // Iteration over a concurrent map is weakly consistent: entries added or removed during
        // the pass may or may not be seen, and no exception is thrown.
        for (Map.Entry<Long, ZoneBaseLineStudyInfo> entry : tasks.entrySet()) {

            // Looked up again by key because the entry may have been removed after the iterator
            // returned it; in that case the lookup gives null and the task is skipped.
            ZoneBaseLineStudyInfo infos = tasks.get(entry.getKey());

            if (null == infos) {
                logger.error("excuteBaseLine() is error, infos is null.");
                continue;
            }

            // Captured once per task; stored times convert to epoch seconds, so this value is
            // divided by 1000 before every comparison.
            long curTimeMillis = System.currentTimeMillis();

            // Status 1 marks a running task. A window end that converts to 0 is treated as having
            // no end, so such a task is never stopped here.
            if (1 == infos.getStatus()) {
                long endTimeMillis = TimeTransferUtil.convertString2Long(infos.getNewEndTime());
                if ((curTimeMillis / 1000) >= endTimeMillis && endTimeMillis != 0) {
                    logger.info("baseline end start" + AticUtil.getcleanedMessage(infos.toString()));
                    // The first notification carries the current time. Only if it succeeds is a
                    // second one sent with the original start time, and only then is the stopped
                    // state set and persisted.
                    if (baselineDataService.modifyBaseLineTask(infos.getZoneId(), false,
                            TimeTransferUtil.transferlong2String(System.currentTimeMillis()), infos.getCyc(),
                            infos.getStudyId())) {
                        // 通知vsa停止基线重新获取
                        baselineDataService.modifyBaseLineTask(infos.getZoneId(), false, infos.getStartTime(),
                                infos.getCyc(), infos.getStudyId());
                        // After a stop the pass goes on with the same task: with status 0 the
                        // cycle step below will not restart it, and because the stop time is now
                        // non-empty the pending-start step at the end skips it as well.
                        infos.setStatus(0);
                        infos.setStopTime(TimeTransferUtil.transferlong2String(curTimeMillis));
                        zoneBaseLineStudyDao.update(infos);
                        logger.info("baseline end");
                    } else {
                        // The task stays running in memory and in the database, so the stop is
                        // tried again on the next tick.
                        logger.error("baseline stop notification failed, studyId:" + infos.getStudyId());
                        continue;
                    }
                }

            }

            // Checked whatever the status, so a task that was just stopped can still have its
            // finished cycle applied if auto-apply is set.
            boolean flag = isTimeToSet(infos);
            if (flag) {
                logger.info("baseline cycle start" + AticUtil.getcleanedMessage(infos.toString()));
                // A null auto-apply flag counts as false. The order is: write suggested thresholds
                // into the zone services, redeploy the zone, then drop the task from the map.
                if (null != infos.getAutoInure() && true == infos.getAutoInure()) {
                    logger.info("Automatic baseline learning results");

                    updateBaseline(infos);
                    depolyZoneService(infos);
                    // Removed here so a task that is no longer running leaves the map; a running
                    // one is put back at the end of this block.
                    removeTask(infos);
                }

                // Rolls the cycle forward: the end of the finished cycle, in seconds, is
                // multiplied by 1000 and becomes the new start, so if getEndTime returns E the
                // next cycle starts at E and the next end check uses the cycle after it.
                if (1 == infos.getStatus()) {
                    infos.setStartTime(
                            TimeTransferUtil.transferlong2String(infos.getEndTime(infos.getStartTime()) * 1000));
                    zoneBaseLineStudyDao.update(infos);
                    // The device side is told to keep learning from the new start, after the new
                    // start has been saved.
                    baselineDataService.modifyBaseLineTask(infos.getZoneId(), true, infos.getStartTime(), infos.getCyc(),
                            infos.getStudyId());
                    // Puts the task back under the same study id; if auto-apply was off it was
                    // never removed, and the put just replaces it with itself.
                    addTask(infos);
                }
                logger.info("baseline cycle end");
            }

            // Stop times are set when a task is stopped, so only tasks with status 0 that have
            // never stopped reach this step.
            if (StringUtils.equals("", infos.getStopTime()) && 0 == infos.getStatus()) {
                logger.info("update baseline status start");

                // Only one baseline may be started per zone: if the DAO counts one or more, this
                // task waits and is checked again on the next pass.
                int openBaselineNum = zoneBaseLineStudyDao.getStartedBaselineZoneNum(String.valueOf(infos.getZoneId()));
                if (openBaselineNum >= 1) {
                    continue;
                }
                // Starts once the current time reaches the window start; the device notification
                // carries the cycle start time, and the status change is then saved.
                if (curTimeMillis / 1000 >= TimeTransferUtil.convertString2Long(infos.getNewStartTime())) {
                    infos.setStatus(1);
                    baselineDataService.modifyBaseLineTask(infos.getZoneId(), true, infos.getStartTime(), infos.getCyc(),
                            infos.getStudyId());
                    zoneBaseLineStudyDao.update(infos);
                }
                logger.info("update baseline status end");
            }

        }
    }

    /**
     * Replaces any task already stored under the same study id.
     */
    public void addTask(ZoneBaseLineStudyInfo infos) {
        tasks.put(infos.getStudyId(), infos);
        logger.info("BaselineThread addTask is [zoneId:" + infos.getZoneId() + "studyId:" + infos.getStudyId());
    }

    /**
     * Does nothing to the map if no task has this study id.
     */
    public void removeTask(ZoneBaseLineStudyInfo infos) {
        tasks.remove(infos.getStudyId());
        logger.info("remove  baseline task from memory  [zoneId:" + infos.getZoneId() + "studyId:" + infos.getStudyId()
                + "] ");
    }

    /**
     * Must run before the loop has anything to do, because the task map starts empty.
     */
    public void initBaseLineTask() {

        String hql = "from ZoneBaseLineStudyInfo";
        List<ZoneBaseLineStudyInfo> zoneBaseLineStudyInfos = null;
        int exceptionTimes = 0;
        while (true) {

            try {
                // Loads every study row, whatever its status.
                zoneBaseLineStudyInfos = zoneBaseLineStudyDao.queryByHql(hql);
                break;
            } catch (RuntimeException e) {
                logger.error("query zoneBaseLineStudyDao" + e.getMessage());
                exceptionTimes += 1;
                // Gives ten attempts in all: failures one to nine each wait two seconds and retry,
                // and the tenth raises the init alarm.
                if (exceptionTimes < 10) {
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException ex) {
                        logger.error("sleep error." + ex.getMessage());
                    }
                    continue;
                } else {
                    // After the alarm the loop exits with the list still null, so no task is
                    // loaded.
                    alarmService.callinitAlarm("com.hs.vsm.secservice.ddos.policy.dynamicbaseline",
                            "t_vsm_zone_baseline_study");
                }

            }
            break;
        }

        // A row can match both conditions below; both puts use the same study id, so it ends up in
        // the map once.
        if (null != zoneBaseLineStudyInfos && !zoneBaseLineStudyInfos.isEmpty()) {
            for (ZoneBaseLineStudyInfo zoneBaseLineStudyInfo : zoneBaseLineStudyInfos) {
                // 如果基线任务处于打开状态，则添加学习任务
                if (1 == zoneBaseLineStudyInfo.getStatus()) {
                    addTask(zoneBaseLineStudyInfo);
                }
                // 如果当前时间在基线学习的时间段内，则也需要加载最近一次的基线学习任务。
                long curTimeMillis = System.currentTimeMillis();
                // The window check is inclusive at both ends and compares epoch seconds.
                if ((curTimeMillis / 1000 >= TimeTransferUtil.convertString2Long(zoneBaseLineStudyInfo.getNewStartTime()))
                        && (curTimeMillis / 1000 <= TimeTransferUtil
                                .convertString2Long(zoneBaseLineStudyInfo.getNewEndTime()))) {
                    addTask(zoneBaseLineStudyInfo);
                }
            }
        }
        logger.info("init baseline task success");
    }

    /**
     * 查询基线数据，并根据设备类型过滤掉不支持的出向基线.
     *
     * @param map
     * @return List
     */
    private List<BaselineMetaDataForm> getR2BaseLineData(Map<String, String> map) {
        List<BaselineMetaDataForm> totalResult = baselineDataService.queryByPage(map);
        List<BaselineMetaDataForm> resultTemp = new ArrayList<BaselineMetaDataForm>();
        if (!totalResult.isEmpty()) {
            String policyItem = null;
            // Walks from the last index down so that removing element i does not shift the
            // elements still to be visited.
            for (int i = totalResult.size() - 1; i >= 0; i--) {
                BaselineMetaDataForm baselineMetaDataForm = totalResult.get(i);
                policyItem = baselineMetaDataForm.getKey();
                AticDevice device = ZoneReferUtil.getDeviceByIp(baselineMetaDataForm.getDeviceIp());
                // Only direction 2 rows are filtered. Device type 1 keeps them only for items in
                // the DDoS outbound map, and types 8 and 9 only for items in the NFA outbound map;
                // rows for other device types are kept.
                if (2 == baselineMetaDataForm.getDirection()) {
                    if (1 == device.getDeviceType()) {
                        if (!Constant.getDdosOubtoundPolicyItemMap().containsKey(policyItem)) {
                            totalResult.remove(i);
                        }
                    }
                    if (9 == device.getDeviceType() || 8 == device.getDeviceType()) {
                        if (!Constant.getNfaOubtoundPolicyItemMap().containsKey(policyItem)) {
                            totalResult.remove(i);
                        }
                    }
                }
            }
            // Returns the service's own list after the removals, or a new empty list when the
            // query returned nothing.
            resultTemp = totalResult;
        }
        return resultTemp;
    }

    /**
     * 查询某个域下某设备的业务信息.
     *
     * @param zoneId
     * @param devId
     * @return List
     */
    protected List<ZoneServiceForm> queryZoneService(long zoneId, long devId) {
        Map<String, String> queryMap = new HashMap<String, String>();
        queryMap.put("zoneId", zoneId + "");
        queryMap.put("deviceId", devId + "");
        // Asks for one page starting at 0 with a page size of Integer.MAX_VALUE, so that every
        // matching service comes back at once.
        List<ZoneServiceForm> zoneServiceForms = iZoneServiceService.queryByPage(queryMap, 0, Integer.MAX_VALUE)
                .getData();
        return zoneServiceForms;
    }

    /**
     * 针对同一serviceId下，入向和双向数据进行求和.
     *
     * @param list
     * @return list
     */
    protected List<BaselineMetaDataForm> sumBaselineMetaData(List<BaselineMetaDataForm> list) {
        List<BaselineMetaDataForm> result = new ArrayList<BaselineMetaDataForm>();
        if (list.isEmpty()) {
            return result;
        }
        for (BaselineMetaDataForm data : list) {
            // Matching uses the form's equals: the first element of each equal group is kept, and
            // each later equal element is merged into it through dataCopy.
            if (result.contains(data)) {
                result.get(result.indexOf(data)).dataCopy(data);
            } else {
                result.add(data);
            }
        }
        return result;
    }

    private void updateServiceBaselineDataByDev(ZoneBaseLineStudyInfo infos, AticDevice device, String zoneName) {
        List<ZoneServiceForm> zoneServiceForms = queryZoneService(infos.getZoneId(), device.getMoId());
        Map<Long, ZoneServiceForm> serviceForms = new HashMap<Long, ZoneServiceForm>();

        for (ZoneServiceForm zoneService : zoneServiceForms) {
            // The map holds a freshly queried form for each service id; these are the objects that
            // updateZoneService changes and that are saved below.
            serviceForms.put(zoneService.getPkid(), iZoneServiceService.query(zoneService.getPkid()));
            // 补充查询业务的NFA策略配置
            NfaPolicyEditForm nfaPolicyEditForm = nfaPolicyEditService.queryByServiceId(zoneService.getPkid());
            zoneService.setNfaPolicyEditForm(nfaPolicyEditForm);
        }
        String deviceIp = device.getIpAddress();
        String ddosVersion = commonUtilService.getDDoSVersion(deviceIp);
        List<BaselineMetaDataForm> totoalResult = new ArrayList<BaselineMetaDataForm>();

        Map<String, String> map = new HashMap<String, String>();
        map.put("version", ddosVersion);
        map.put("zoneId", infos.getZoneId().toString());
        map.put("deviceIp", deviceIp);
        map.put("studyId", infos.getStudyId().toString());
        // Baseline rows are requested with direction 3 for this zone, device, study and DDoS
        // version.
        map.put("direction", String.valueOf(3));
        // Only DDoS versions 1, 2, 4, 5 and 8 query baseline data; for any other version the list
        // stays empty and no service on this device is changed.
        if (ddosVersion.equalsIgnoreCase("4") || ddosVersion.equalsIgnoreCase("1")
                || ddosVersion.equalsIgnoreCase("2") || ddosVersion.equalsIgnoreCase("5")
                || ddosVersion.equalsIgnoreCase("8")) {
            totoalResult = getR2BaseLineData(map);
            logger.info("defaultResult size is " + totoalResult.size() + " defaultResult object is "
                    + AticUtil.getcleanedMessage(totoalResult.toString()));
        }
        // Collects service ids so that a service changed by several policy items is saved only
        // once.
        Set<Long> modifyBiz = new HashSet<Long>();

        // Rows whose service id is not among this device's zone services are skipped.
        for (BaselineMetaDataForm data : totoalResult) {
            long serviceId = data.getServiceId();
            if (serviceForms.containsKey(serviceId)) {
                boolean isModify = updateZoneService(data, infos, device, zoneName, serviceForms.get(data.getServiceId()));
                if (isModify) {
                    modifyBiz.add(serviceId);
                }
            }

        }

        for (Iterator<Long> it = modifyBiz.iterator(); it.hasNext(); ) {
            long serviceId = it.next().longValue();
            // Writes back the whole service form, including every threshold changed for it during
            // this pass.
            iZoneServiceService.create(serviceForms.get(serviceId));
            logger.info("updateServiceBaselineDataByDev serviceId is " + serviceId);
        }

    }

    private boolean isTimeToSet(ZoneBaseLineStudyInfo infos) {
        long now = System.currentTimeMillis() / 1000;
        // The cycle end is derived from the task's current start time and is in epoch seconds.
        long endTime = infos.getEndTime(infos.getStartTime());
        if (now >= endTime) {
            return true;
        } else {
            return false;
        }
    }

    private void depolyZoneService(ZoneBaseLineStudyInfo zoneInfo) {
        try {
            long zoneId = zoneInfo.getZoneId();
            List<Long> zoneIds = new ArrayList<Long>();
            zoneIds.add(zoneId);
            // Deploys just this one zone, passing the current time in epoch seconds; any failure
            // is logged and swallowed, so the caller still removes and restarts the task.
            zonePolicyMgrService.deploy(zoneIds, System.currentTimeMillis() / 1000);
        } catch (RuntimeException e) {
            logger.error("depolyZoneService failure");
        } catch (Exception e) {
            logger.error("depolyZoneService failure");
        }
    }

    private void updateBaseline(ZoneBaseLineStudyInfo infos) {
        try {
            Long zoneId = infos.getZoneId();
            // Each device bound to the zone is processed in turn.
            List<ZoneDeviceForm> zoneDeviceForms = zoneDeviceService.queryZoneDeviceFormsByZoneID(zoneId);
            AticDevice device = null;

            // Used only as log text, so a zone without a description is logged with an empty name.
            String zoneName = "";
            if (null != zoneId) {
                ZoneInfoForm zoneInfoForm = iZoneService.getZoneNOIpById(zoneId);
                if (null != zoneInfoForm) {
                    zoneName = zoneInfoForm.getZoneDesc();
                }
            }
            for (ZoneDeviceForm zoneDevice : zoneDeviceForms) {

                // Devices that cannot be found by id are skipped.
                device = aticDeviceService.getDeviceByMoid(zoneDevice.getDeviceId());
                if (null == device) {
                    continue;
                }
                updateServiceBaselineDataByDev(infos, device, zoneName);
            }
            logger.info(" update baseline over");
        } catch (Exception e) {
            logger.error("update baseline failure." + e.getMessage());
        }
    }

    /**
     * Maps short policy keys to the full item names used in the log text's i18n keys.
     */
    private Map<String, String> getOpeMap() {
        Map<String, String> opeMap = new HashMap<String, String>();

        opeMap.put("alertSpeed", "udpFloodAlertSpeed");
        opeMap.put("fragAlertSpeed", "udpFragAlertSpeed");
        opeMap.put("alertRate", "dnsRequsetAlertRate");
        opeMap.put("replyFloodAlertRate", "dnsReplyFloodAlertRate");
        opeMap.put("fingerAlert", "otherFingerAlert");
        return opeMap;

    }

    /**
     * Writes one operation-log entry per policy item: operator "system", result 1 or 0, and detail
     * parameters holding the localized item name and the value that was set or tried.
     */
    private void setOptLog(String zoneName, String key, Integer value, Boolean sucess) {
        try {
            // 组装日志对象
            SysOptLog sysOptLogLego = new SysOptLog();
            sysOptLogLego.setDate(new Date());
            sysOptLogLego.setLevel(SysoplogLevel.info.getValue());
            sysOptLogLego.setModule("lego.dic.module.ddosApp");
            sysOptLogLego.setOperation("com.hs.vsm.secservice.ddos.policy.operation.name.auto.confirmBaselineTask");
            sysOptLogLego.setOperator("system");
            sysOptLogLego.setTarget(zoneName);
            if (sucess) {
                sysOptLogLego.setResult(1);
                sysOptLogLego.setDetail("com.hs.vsm.secservice.ddos.policy.operation.detail.confirmBaselineTask");
            } else {
                sysOptLogLego.setResult(0);
                sysOptLogLego.setDetail(
                        "com.hs.vsm.secservice.ddos.policy.operation.detail.confirmBaselineTask.failure");
            }

            Map<String, String> opeMap = getOpeMap();
            String opeString = opeMap.get(key);
            // Keys with no entry in the map are used as they are. For example "alertSpeed" becomes
            // "udpFloodAlertSpeed", and the lookup below uses the prefix followed by that name.
            if (!AticUtil.isNull(opeString)) {
                key = opeString;
            }

            String policyItem = ZoneConstants.getI18nMrg().getString(POLICY_ITEM_PREFIX + key);
            String[] para = {policyItem, String.valueOf(value)};
            sysOptLogLego.setDetailPara(para);
            // Entries come from the system itself, so the loopback address is recorded as the
            // terminal.
            sysOptLogLego.setTerminalIp("127.0.0.1");
            sysOptLog.writeOptLog(sysOptLogLego);
        } catch (RuntimeException e) {
            // A failure to write the log is logged and does not change whether the threshold
            // counts as modified.
            logger.error("generate opt log error!!!" + e.getMessage());
        }
    }

    private boolean updateZoneService(BaselineMetaDataForm data, ZoneBaseLineStudyInfo infos, AticDevice device, String zoneName,
                                      ZoneServiceForm zoneForm) {
        // The log target reads as the zone name followed by the service name in parentheses, for
        // example "Z(S)".
        StringBuffer sb = new StringBuffer(zoneName).append("(").append(zoneForm.getServiceName()).append(")");
        boolean isModify = false;
        Integer confValue = 0;
        try {
            // Both HTTP QPS keys map to the same item; any other key goes through the policy-item
            // map, and the raw key is used when the map has no entry.
            String policyItem = Constant.getPolicyItemMap().get(data.getKey());
            if ("httpDestQpsAlertRate".equals(data.getKey()) || "httpQpsAlertRate".equals(data.getKey())) {
                policyItem = "httpDestQpsAlertRate";
            } else if (null == policyItem) {
                policyItem = data.getKey();
            }

            Integer currentValue = zoneForm.getCurrentValue(policyItem);

            BaseLineGetSuggestionValueQueryBean baseLineGetSuggestionValueQueryBean = new BaseLineGetSuggestionValueQueryBean();

            // 建连速率这个策略特殊处理，currentValue需要除以间隔时间后再参与计算。
            baseLineGetSuggestionValueQueryBean.setBaselineValue(data.getValue());
            // This rate is compared per interval: a current value of 100 with an interval of 30
            // becomes ceil(100 / 30) = 4. An interval of 0 leaves the value unchanged.
            if ("tcpNewSrctipRate".equals(policyItem)) {
                int interval = zoneForm.getCurrentValue("tcpNewSrctipInterval");
                if (0 != interval) {
                    // 向上取整
                    currentValue = (int) Math.ceil(Double.valueOf(currentValue.intValue()) / interval);
                }
            }

            baseLineGetSuggestionValueQueryBean.setCurrentValue(currentValue);
            baseLineGetSuggestionValueQueryBean.setCurrentValueWeight(infos.getHistoryHeft());
            baseLineGetSuggestionValueQueryBean.setPolicyItem(data.getKey());
            baseLineGetSuggestionValueQueryBean.setDevice(device);
            baseLineGetSuggestionValueQueryBean.setServiceType(data.getServiceType());
            // The suggestion is computed from the learned baseline value, the current value
            // weighted by the task's history weight, the raw key, the device and the service type;
            // the cast to int truncates any fraction.
            confValue = (int) baselineDataService.getSuggestionValue(baseLineGetSuggestionValueQueryBean);
            // 只增模式下，当前值不小于建议值时不修改
            if (infos.getEffectMode() == 1 && currentValue >= confValue) {
                return isModify;
            }

            // Converts the per-interval suggestion back to the configured unit: a suggestion of 5
            // with an interval of 30 is stored as 150.
            if ("tcpNewSrctipRate".equals(policyItem)) {
                int interval = zoneForm.getCurrentValue("tcpNewSrctipInterval");
                if (0 != interval) {
                    confValue = interval * confValue;
                }
                zoneForm.setCurrentValue(policyItem, confValue);
            }

            else {
                zoneForm.setCurrentValue(policyItem, confValue);
            }

            // Only reached after a value was written to the form, so the caller will save this
            // service.
            isModify = true;
            setOptLog(sb.toString(), data.getKey(), confValue, true);
        } catch (RuntimeException e) {
            logger.error("updateZoneService error.");
            setOptLog(sb.toString(), data.getKey(), confValue, false);
        } catch (Exception e) {
            logger.error("updateZoneService error.");
            setOptLog(sb.toString(), data.getKey(), confValue, false);
        }
        return isModify;
    }

    public void setBaselineDataService(IBaselineDataService baselineDataService) {
        this.baselineDataService = baselineDataService;
    }

    public void setInfo(ZoneBaseLineStudyInfo info) {
        this.info = info;
    }

    public void setiZoneServiceService(IZoneServiceService iZoneServiceServices) {
        iZoneServiceService = iZoneServiceServices;
    }

    public void setZoneDeviceService(IZoneDeviceService zoneDeviceService) {
        this.zoneDeviceService = zoneDeviceService;
    }

    public void setZonePolicyMgrService(IZonePolicyMgrService zonePolicyMgrService) {
        this.zonePolicyMgrService = zonePolicyMgrService;
    }

    public IAticDeviceService getAticDeviceService() {
        return aticDeviceService;
    }

    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }

    public INfaPolicyEditService getNfaPolicyEditService() {
        return nfaPolicyEditService;
    }

    public void setNfaPolicyEditService(INfaPolicyEditService nfaPolicyEditService) {
        this.nfaPolicyEditService = nfaPolicyEditService;
    }

    public ISysOptLog getSysOptLog() {
        return sysOptLog;
    }

    public void setSysOptLog(ISysOptLog sysOptLog) {
        this.sysOptLog = sysOptLog;
    }

    public ICommonUtilService getCommonUtilService() {
        return commonUtilService;
    }

    public void setCommonUtilService(ICommonUtilService commonUtilService) {
        this.commonUtilService = commonUtilService;
    }

    public ZoneBaseLineStudyDao getZoneBaseLineStudyDao() {
        return zoneBaseLineStudyDao;
    }

    public void setZoneBaseLineStudyDao(ZoneBaseLineStudyDao zoneBaseLineStudyDao) {
        this.zoneBaseLineStudyDao = zoneBaseLineStudyDao;
    }

    public IZoneService getiZoneService() {
        return iZoneService;
    }

    public void setiZoneService(IZoneService iZoneServices) {
        iZoneService = iZoneServices;
    }

    public IBaselineDataService getBaselineDataService() {
        return baselineDataService;
    }

    public ZoneBaseLineStudyInfo getInfo() {
        return info;
    }

    public IZoneServiceService getiZoneServiceService() {
        return iZoneServiceService;
    }

    public IZoneDeviceService getZoneDeviceService() {
        return zoneDeviceService;
    }

    public IZonePolicyMgrService getZonePolicyMgrService() {
        return zonePolicyMgrService;
    }

    public void setAlarmService(IAlarmInitService alarmService) {
        this.alarmService = alarmService;
    }

}
