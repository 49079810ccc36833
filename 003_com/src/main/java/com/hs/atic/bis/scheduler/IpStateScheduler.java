/*
 * Runs as a background thread that drains IP-state reports from IpStateDataBuffer about every 100
 * ms and turns them into divert start and stop tasks for security devices. For each
 * "zoneIp,zoneId" key it tracks which devices currently report the IP as abnormal, and it queues a
 * stop only when that set empties and no other abnormal IP shares the mask subnet. Pending inbound
 * tasks are kept per device IP and action in deviceDivertTaskMap, merged by subnet, and sent in
 * batches of 40 to a REST or telnet thread pool keyed by device IP. Outbound tasks are passed to a
 * single FlowSpec thread. Each cycle runs in a fixed order: refresh devices, convert reports,
 * submit inbound tasks, submit outbound tasks, then resubmit failed batches.
 */
package com.hs.atic.bis.scheduler;

import com.hs.atic.bis.dao.DivertTacticsDao;
import com.hs.atic.bis.dao.DivertTacticsLogDao;
import com.hs.atic.bis.dao.FaultSeverityRuleDao;
import com.hs.atic.bis.dao.OutboundDivertTacticsDao;
import com.hs.atic.bis.dao.OutboundDivertTacticsLogDao;
import com.hs.atic.bis.model.DivertTactics;
import com.hs.atic.bis.model.DivertTask;
import com.hs.atic.bis.model.FlowSpecBGP;
import com.hs.atic.bis.model.OutboundDivertTactics;
import com.hs.atic.bis.service.DeviceAtom;
import com.hs.atic.bis.util.BisDivertUtil;
import com.hs.atic.rmi.IpStateData;
import com.hs.atic.sdk.bis.form.CloudCleanForm;
import com.hs.atic.sdk.bis.form.DivertTacticsForm;
import com.hs.atic.sdk.bis.form.FaultSeverityRuleForm;
import com.hs.atic.sdk.bis.service.IDateTableFileService;
import com.hs.atic.sdk.bis.service.IDivertTacticsService;
import com.hs.atic.sdk.bis.service.IFlowSpecBGPService;
import com.hs.atic.sdk.bis.service.IOutboundDivertTacticsService;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.atic.util.CrashThreadHandler;
import com.hs.atic.util.DivertByRestThread;
import com.hs.atic.util.DivertData;
import com.hs.atic.util.DivertOutboundThread;
import com.hs.atic.util.DivertOutboundThreadPool;
import com.hs.atic.util.DivertRetryDataMangement;
import com.hs.atic.util.DivertThread;
import com.hs.atic.util.DivertThreadPool;
import com.hs.atic.util.IpStateDataBuffer;
import com.hs.atic.util.OutboundDivertData;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceDeployStatusForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceDeployStatusService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneMgrNorthSerice;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.diversion.third.service.ICloudCleanForDiversionService;
import com.huawei.atic.flowspec.bgp.FlowSpecUtil;
import com.huawei.atic.sdk.bis.model.DefendGroup;
import com.huawei.atic.sdk.bis.service.IDefendGroupService;
import com.huawei.atic.sdk.bis.service.dao.DefendGroupDao;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secservice.ddos.restful.util.DdosRestThreadPool;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 处理异常IP清单定时任务。
 */
public class IpStateScheduler extends Thread {

    public final static int DIVERT_TASK_DISABLED = 0;
    /**
     * Action keys of deviceDivertTaskMap: start tasks are stored under DIVERT_TASK_ENABLED, while
     * stop tasks are stored under action 9 by prepareStopForDivertThreads.
     */
    public final static int DIVERT_TASK_ENABLED = 1;
    /**
     * Default masks, used until initDivertIpMask replaces them from configuration; MASK_32 is also
     * passed to the conflict query in deleteGroupDeviceDivert.
     */
    public final static int MASK_24 = 24;
    public final static int MASK_32 = 32;
    public final static int MASK_128 = 128;

    private static final int RETRAY_DIVERT_NUM = 2;
    /**
     * Largest number of DivertData entries handed to one divert thread; for example 95 pending
     * tasks go out as batches of 40, 40 and 15.
     */
    private static final int BATCH_DIVERT_SIZE = 40;
    /**
     * Minimum gap in milliseconds between two refreshes of allDeviceMap.
     */
    private static final long SYNC_DEVICE_TIME = 1000;

    /**
     * Static and set when the class loads, so the first device refresh waits until more than
     * SYNC_DEVICE_TIME has passed since then, and allDeviceMap stays empty until that refresh.
     */
    private static long lastSynDbTime = System.currentTimeMillis();
    /**
     * Static flag shared by every instance; when true, reports from clean devices neither add to
     * nor remove from the abnormal-device sets.
     */
    private static boolean cancelDivertByDetect = false;
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_DIVERSION);

    /**
     * Mask used for policy-2 IPv4 tasks; this field and the two below are overwritten by
     * initDivertIpMask when run starts.
     */
    private int linkageDivertIpMask = MASK_24;
    private int userDefineDivertIpMask = MASK_32;
    private int userDefineDivertIpv6Mask = MASK_128;
    /**
     * When true, policy-2 IPv4 tasks are merged with the linkage mask, group clean devices also
     * receive linkage diverts, and existing /32 diverts on group devices may be deleted first.
     */
    private boolean isOpenKIO = false;
    /**
     * When false, linkage diverts are skipped for a zone IP that lies inside an enabled cloud
     * clean task.
     */
    private boolean isLinkageWhenCloudClean = false;
    private IAticDeviceService aticDeviceService;
    private IZoneMgrNorthSerice zoneMgrNorthSerice;
    private DivertTacticsDao divertTacticsDao;
    private OutboundDivertTacticsDao outboundDivertTacticsDao;
    private IZoneService zoneService;
    private IZoneDeviceDeployStatusService zoneDeviceDeployStatusService;
    private DefendGroupDao defendGroupDao;
    private DivertTacticsLogDao divertTacticsLogDao;
    private OutboundDivertTacticsLogDao outboundDivertTacticsLogDao;
    private IDivertTacticsService divertTacticsService;
    private IDefendGroupService defendGroupService;
    private IDateTableFileService dateTableFileService;
    private IOutboundDivertTacticsService outboundDivertTacticsService;

    private IZonePolicyApplyService zonePolicyApplyService;

    private IFlowSpecBGPService flowSpecBGPService;


    private FaultSeverityRuleDao faultSeverityRuleDao;

    /**
     * Key "zoneIp,zoneId" mapped to the devices (IP plus from-clean flag) that currently report
     * that IP as abnormal; an inbound stop is considered only once the set becomes empty.
     */
    private Map<String, Set<DeviceAtom>> abnormalIpStateMap = new HashMap<String, Set<DeviceAtom>>();
    /**
     * Outbound counterpart of abnormalIpStateMap, filled by policy 5 reports and emptied by policy
     * 98 reports.
     */
    private Map<String, Set<DeviceAtom>> abnormalIpOutboundStateMap = new HashMap<String, Set<DeviceAtom>>();
    /**
     * Device IP, then action, then the tasks still waiting to be sent; an action entry is removed
     * after all its batches are accepted, and a device entry is removed only when the device is
     * missing from allDeviceMap.
     */
    private Map<String, Map<Integer, List<DivertTask>>> deviceDivertTaskMap = new HashMap<String, Map<Integer, List<DivertTask>>>();
    /**
     * Outbound tasks waiting for the FlowSpec thread; they are sent and cleared only while
     * FlowSpec is open.
     */
    private List<DivertTask> outboundDivertTaskList = new ArrayList<DivertTask>();
    /**
     * Group clean devices found by the most recent processDivertLinkage call;
     * deleteGroupDeviceDivert reads it later, when tasks are submitted.
     */
    private List<AticDevice> groupDevices = new ArrayList<AticDevice>();
    /**
     * Device IP to device, rebuilt by synAllDevices; a device missing from it gets its pending
     * tasks dropped and its retry data discarded.
     */
    private Map<String, AticDevice> allDeviceMap = new HashMap<String, AticDevice>();
    /**
     * Loop flag for run; it starts false, so setStart(true) must be called before the thread
     * starts or run returns at once.
     */
    private  boolean start = false;

    @Override
    public void run() {
        // Configuration is read only once for each run, so later changes to the mask settings take
        // effect only when a new run starts.
        initDivertIpMask();//Init the divert mask
        while (start) {
            try {
                // Reports taken from the buffer for this cycle; checkIpBufferToDiverTaskMap clears
                // this list once it has converted them.
                List<IpStateData> ipStateDataList = IpStateDataBuffer.getInstance().getIpStateData();
                //如果buffer中数据不为空，或deviceDivertTaskMap的thread中有待阻断的ip数据，处理；否则只处理失败的重试数据
                if (!ipStateDataList.isEmpty() || !checkDeviceDivertTaskMapEmpty()) {
                    logger.info("start to divert, ipStateDataList.size=" + ipStateDataList.size());
                    synThreadPoolDevice();//同步所有安全设备,距上次同步超过1秒才同步
                    checkIpBufferToDiverTaskMap(ipStateDataList);//检查并写入start和stop数据到deviceDivertTaskMap
                    checkAndPutToDivertThread();//检查deviceDivertTaskMap队列中是否有待处理且无在处理事件的数据,放入对应的线程阻断
                    checkAndPutToOutboundDivertThread();
                }
                // Retries run every cycle, even when no new reports arrived and no tasks are
                // pending.
                checkRetryDataToDivertThread();//检测上次阻断失败的数据，重试
            } catch (Exception e) {
                // Any exception is only logged, so one failing cycle does not end the thread; the
                // loop goes on to the next cycle.
                logger.error("IpStateScheduler running error." + e.getMessage());
            }
            try {
                // Fixed 100 ms pause between cycles, which sets how often the buffer is drained.
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // Interruption is logged and the loop keeps going; only setStart(false) ends it.
                logger.error("sleep get error." + e.getMessage());
            }
        }
    }

    /**
     * Returns false as soon as any device and action holds a non-empty task list, including tasks
     * left behind by a failed submission. This keeps the main path running until the tasks are
     * accepted by a pool.
     */
    private boolean checkDeviceDivertTaskMapEmpty() {
        for (Map.Entry<String, Map<Integer, List<DivertTask>>> devMapEntry : deviceDivertTaskMap.entrySet()) {
            Map<Integer, List<DivertTask>> actionMap = devMapEntry.getValue();
            if (null != actionMap && !actionMap.isEmpty()) {
                for (Map.Entry<Integer, List<DivertTask>> actionEntry : actionMap.entrySet()) {
                    List<DivertTask> taskList = actionEntry.getValue();
                    if (taskList != null && !taskList.isEmpty()) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Takes failed batches from DivertRetryDataMangement, grouped by device IP and action, and
     * resubmits them for devices still present in allDeviceMap. Each list is cleared after it has
     * been handled, so data for a device that is no longer known is discarded.
     */
    private void checkRetryDataToDivertThread() {
        Map<String, Map<Integer, List<DivertData>>> tempDevMap = DivertRetryDataMangement.getRetryDivertData();
        if (null == tempDevMap || tempDevMap.isEmpty()) {
            return;
        } else {
            for (Map.Entry<String, Map<Integer, List<DivertData>>> devActionEntry : tempDevMap.entrySet()) {
                String deviceIp = devActionEntry.getKey();
                Map<Integer, List<DivertData>> devActionMap = devActionEntry.getValue();
                if (devActionMap.isEmpty()) {
                    continue;
                }
                for (Map.Entry<Integer, List<DivertData>> entry : devActionMap.entrySet()) {
                    List<DivertData> divertDataList = entry.getValue();
                    if (null != divertDataList && !divertDataList.isEmpty()) {
                        int action = entry.getKey();
                        AticDevice device = this.allDeviceMap.get(deviceIp);
                        if (null != device) {
                            dealRetryDivertToThread(device, divertDataList, action);
                        }
                        // The list is cleared whether or not the device was found, so the same
                        // entries are not submitted again in the next cycle.
                        divertDataList.clear();
                    }
                }
            }
        }
    }

    /**
     * Resubmits retry data in slices of BATCH_DIVERT_SIZE. At the first slice the pool refuses, it
     * puts that slice and everything after it back into the retry store and stops, so the rest are
     * tried in a later cycle.
     */
    private void dealRetryDivertToThread(AticDevice device, List<DivertData> divertDataList, int action) {
        String deviceIp = device.getIpAddress();
        boolean submitResult = false;
        int size = divertDataList.size();
        if (size > BATCH_DIVERT_SIZE) {
            int index = 0;
            // Number of slices, rounded up: 85 items give 85/40 + 1 = 3 slices, covering [0,40),
            // [40,80) and [80,85).
            if (0 == (size % BATCH_DIVERT_SIZE)) {
                index = size / BATCH_DIVERT_SIZE;
            } else {
                index = size / BATCH_DIVERT_SIZE + 1;
            }
            for (int i = 0; i < index; i++) {
                // Only the last slice may be shorter than BATCH_DIVERT_SIZE; every other slice
                // ends at the next multiple of 40.
                int endIndex = (i == (index - 1)) ? size : (i + 1) * BATCH_DIVERT_SIZE;
                submitResult = submitDivertThreadToPool(device, action, divertDataList.subList(i * BATCH_DIVERT_SIZE, endIndex));
                if (!submitResult) {
                    logger.info("submit retry divert thread error, " + divertDataList.size() + " diverts save to DivertRetryDataMangement next process of " + deviceIp + " action " + action);
                    // Everything from the refused slice to the end is requeued: a refusal at slice
                    // 1 of 85 items requeues items 40 to 84.
                    DivertRetryDataMangement.addRetryDivertDataList(deviceIp, divertDataList.subList(i * BATCH_DIVERT_SIZE, size), action);
                    return;
                }
            }
        } else {
            submitResult = submitDivertThreadToPool(device, action, divertDataList);
            if (!submitResult) {
                logger.info("submit retry divert thread error, " + divertDataList.size() + " diverts save to DivertRetryDataMangement next process of " + deviceIp + " action " + action);
                DivertRetryDataMangement.addRetryDivertDataList(deviceIp, divertDataList, action);
                return;
            }
        }
    }

    /**
     * Loads the IPv4 and IPv6 divert masks, the linkage mask, the cancel-by-detect flag and the
     * KIO and cloud-clean linkage switches; dateTableFileService must be set before run starts.
     */
    private void initDivertIpMask() {
        // init divert ip mask
        userDefineDivertIpMask = dateTableFileService.getDivertIpMask();
        userDefineDivertIpv6Mask = dateTableFileService.getDivertIpv6Mask();
        linkageDivertIpMask = dateTableFileService.getLinkageDivertIpMask();
        boolean cancelDivertByDetectValue = dateTableFileService.isCancelDivertByDetect();
        //从配表获取cancelDivertByDetect值
        setCancelDivertByDetectValue(cancelDivertByDetectValue);
        isOpenKIO = dateTableFileService.isOpenKIO();
        isLinkageWhenCloudClean = dateTableFileService.isLinkageWhenCloudClean();
    }

    /**
     * Merges pending outbound tasks by subnet and hands them to the outbound thread while FlowSpec
     * is open; otherwise the tasks stay queued and build up until FlowSpec opens.
     */
    private void checkAndPutToOutboundDivertThread() {
        if (!outboundDivertTaskList.isEmpty()) {

            // dealwithMask edits and returns the same list, so this assignment keeps the field
            // pointing to the merged tasks.
            outboundDivertTaskList = dealwithMask(outboundDivertTaskList);

            if (FlowSpecUtil.isOpenFlowSpec()) {
            	dealOutboundDivertTaskToThread(outboundDivertTaskList);
                outboundDivertTaskList.clear();
            }
        }
    }

    /**
     * For each device with pending tasks, it drops the device entry if the device is gone from
     * allDeviceMap, otherwise submits each action's tasks. Start tasks are first merged by subnet;
     * stop tasks are sent as they are. An action entry is removed only when every batch was
     * accepted, so the tasks that remain are retried next cycle.
     */
    private void checkAndPutToDivertThread() {
        Iterator<Map.Entry<String, Map<Integer, List<DivertTask>>>> iterator = deviceDivertTaskMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Map<Integer, List<DivertTask>>> devEntry = iterator.next();
            String deviceIp = devEntry.getKey();
            Map<Integer, List<DivertTask>> devActionMap = devEntry.getValue();
            if (devActionMap == null || devActionMap.isEmpty()) {
                continue;
            }

            AticDevice device = this.allDeviceMap.get(deviceIp);
            if (null == device) {
                logger.error("remove device divert task for device is removed, deviceIp=" + deviceIp);
                // Removing through the iterator allows the entry to be deleted while the map is
                // being walked without a ConcurrentModificationException.
                iterator.remove();
                continue;
            }
            Iterator<Map.Entry<Integer, List<DivertTask>>> it = devActionMap.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<Integer, List<DivertTask>> entry = it.next();
                List<DivertTask> divertTaskList = entry.getValue();
                if (null != divertTaskList && !divertTaskList.isEmpty()) {
                    int action = entry.getKey();
                    if (DIVERT_TASK_ENABLED == action) {
                        divertTaskList = dealwithMask(divertTaskList);
                    }
                    boolean submitResult = dealDivertTaskToThread(device, divertTaskList, action);
                    if (submitResult) {
                        it.remove();
                    }
                }
            }
        }
    }

    private List<DivertTask> dealwithMask(List<DivertTask> divertTaskList) {

        for (int i = divertTaskList.size(); i > 0; i--) {
            DivertTask div = divertTaskList.get(i - 1);
            String zoneIp = div.getZoneIp();
            String[] ipRange = null;
            boolean isHave = false;

            try {
                if (IPUtil.isIpv4(zoneIp)) {
                    // The linkage mask applies only to policy 2 when isOpenKIO is set; every other
                    // IPv4 task uses the user-defined mask, and IPv6 uses the IPv6 mask.
                    if (div.getPolicy().intValue() == 2 && isOpenKIO) {
                        ipRange = IPUtil.getSubnetRange(zoneIp, linkageDivertIpMask);
                    } else {
                        ipRange = IPUtil.getSubnetRange(zoneIp, userDefineDivertIpMask);
                    }
                } else {
                    ipRange = IPUtil.getSubnetRange(zoneIp, userDefineDivertIpv6Mask);
                }
                // The task object itself is changed, and IPs with a bad format leave it unchanged
                // because the catch skips both the rewrite and the duplicate check.
                div.setZoneIp(ipRange[0]);
            } catch (Exception e) {
                logger.error("catch Exception :" + e.getMessage());
                continue;
            }

            for (int j = 0; j < i - 1; j++) {
                DivertTask divJ = divertTaskList.get(j);
                //跳过停止阻断的任务
                if (divJ.getPolicy().intValue() != 9 && divJ.getPolicy().intValue() != 98
                        && div.getPolicy().intValue() != 98) {
                    try {
                        if (IPUtil.isInIpRange(ipRange, divJ.getZoneIp())) {
                            isHave = true;
                            break;
                        }
                    } catch (Exception e) {
                        logger.error("IPUtil.isInIpRange catch Exception : " + e.getMessage());
                    }
                }
            }

            if (isHave) {
                divertTaskList.remove(i - 1);
            }
        }

        return divertTaskList;
    }


    /**
     * Builds one DivertTactics per task and submits them in batches of BATCH_DIVERT_SIZE, flushing
     * at every 40th task and at the last one. On success the whole list is cleared. On a refusal
     * it stops and removes only the tasks of batches already accepted, so the refused batch and
     * the tasks after it stay for the next cycle.
     */
    private boolean dealDivertTaskToThread(AticDevice device, List<DivertTask> divertTaskList, Integer action) {
        List<DivertData> divertDataList = new ArrayList<DivertData>();
        int index = 1;
        int size = divertTaskList.size();
        boolean submitResult = true;
        for (int i = 0; i < size; i++) {
            DivertTask divert = divertTaskList.get(i);
            DivertTactics divertTactics = composeDevDivert(device.getMoId(), divert);
            if(!isOpenKIO){
            	logger.info("isOpenKIO is false .");
            }
            // For policy 2 with KIO, existing /32 diverts in the same segment on a group device
            // are deleted before the batch is submitted, even if that submission is later refused.
            if (2 == divert.getPolicy().intValue() && isOpenKIO) {
            	logger.info("isOpenKIO is true .");
                //联动阻断时，删除分组设备上同网段内的32掩码阻断
                deleteGroupDeviceDivert(divertTactics);
            }
            DivertData divertData = new DivertData(divertTactics, divert.getPolicy(), 2);
            divertDataList.add(divertData);
            // index counts tasks from 1: with size 45, a flush happens at index 40 and again at
            // index 45 for the last 5.
            if ((0 == (index % BATCH_DIVERT_SIZE)) || size == index) {
                submitResult = submitDivertThreadToPool(device, action, divertDataList);
                divertDataList.clear();
                if (!submitResult) {//提交线程池失败,则不下发
                    break;
                }
            }
            index++;
        }

        if (!submitResult) {
            // The break happens before index++, so index is the count at the refused flush. With
            // 100 tasks and a refusal at index 80, (79/40)*40 = 40 tasks are dropped and 60
            // remain; with a refusal at index 30, nothing is dropped.
            int endIndex = ((index - 1) / BATCH_DIVERT_SIZE) * BATCH_DIVERT_SIZE;
            divertTaskList.subList(0, endIndex).clear();
            logger.info("submit thread error, " + divertTaskList.size() + " diverts save to next process of " + device.getIpAddress() + " action " + action);
        } else {
            divertTaskList.clear();
        }
        return submitResult;
    }

    /**
     * Sends one batch to the device's pool: a REST thread to DdosRestThreadPool when the device's
     * restful flag is true, otherwise a telnet DivertThread to DivertThreadPool, both keyed by
     * device IP. A null restful flag counts as false. The returned pool result is what callers use
     * to keep or requeue the batch.
     */
    private boolean submitDivertThreadToPool(AticDevice device, Integer action,
                                             List<DivertData> divertDataList) {
        boolean result = false;
        String deviceIp = device.getIpAddress();
        if (null != device.getRestfulEnable() && device.getRestfulEnable()) {
            DivertByRestThread restDivertThread = new DivertByRestThread(device, divertTacticsLogDao
                    , divertTacticsDao, divertTacticsService, action);
            restDivertThread.addDivertData(divertDataList);
            result = DdosRestThreadPool.addThreadToPool(deviceIp, restDivertThread);
            if (result) {
                logger.info("submit a restful divert thread to threadPoolExecutor, name="
                        + restDivertThread.getName() + ", divert data size=" + divertDataList.size());
            }
        } else {
            DivertThread divertThread = new DivertThread(device, divertTacticsLogDao, divertTacticsDao
                    , divertTacticsService, zoneMgrNorthSerice, action);
            divertThread.addDivertData(divertDataList);
            result = DivertThreadPool.addThreadToPool(deviceIp, divertThread);
            if (result) {
                logger.info("submit a telnet divert thread to threadPoolExecutor, name="
                        + divertThread.getName() + ", divert data size=" + divertDataList.size());
            }
        }
        return result;
    }

    /**
     * Converts every outbound task into OutboundDivertData without batching. It creates and starts
     * the single outbound thread on first use, registers it with DivertOutboundThreadPool,
     * refreshes its BGP settings and then adds the data. Nothing is handed off when no BGP
     * configuration exists.
     */
    private void dealOutboundDivertTaskToThread(List<DivertTask> divertTaskList) {

        List<OutboundDivertData> divertDataList = new ArrayList<OutboundDivertData>();
        for (DivertTask divert : divertTaskList) {
            OutboundDivertTactics divertTactics = composeDevOutboundDivert(divert);
            OutboundDivertData divertData = new OutboundDivertData(divertTactics, divert.getPolicy(), 2);
            divertDataList.add(divertData);
        }

        FlowSpecBGP bgp = flowSpecBGPService.getFlowSpecBGP();
        if (bgp == null) {
            logger.error("dealOutboundDivertTaskToThread bgp is null");
            return;
        }

        DivertOutboundThread divertOutboundThread = DivertOutboundThreadPool.getThread();
        if (null == divertOutboundThread) {
            // 目前出流透明可以只启动一个线程。
            divertOutboundThread = new DivertOutboundThread(bgp, outboundDivertTacticsLogDao, outboundDivertTacticsDao
                    , outboundDivertTacticsService, zonePolicyApplyService);
            divertOutboundThread.setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
            divertOutboundThread.start();
            DivertOutboundThreadPool.setThread(divertOutboundThread);
            // BGP addresses pass through getcleanedMessage so that line breaks in them cannot
            // split the log entry.
            logger.info("Create and start outbound divert thread, LocalAddress=" + getcleanedMessage(bgp.getLocalAddress()) + ", BgpRouterId=" + getcleanedMessage(bgp.getBgpRouterId()));

        }
        // 更新bgp，与设备对接时的ip


        divertOutboundThread.setBgp(bgp);
        // The data goes to the thread registered in DivertOutboundThreadPool, which is the same
        // thread that was just created if none existed before.
        DivertOutboundThreadPool.getThread().addDivertData(divertDataList);
    }

    /**
     * Refreshes the device map only when more than SYNC_DEVICE_TIME ms have passed: with the last
     * sync at 10000, a call at 10800 does nothing and one at 11001 refreshes and records 11001.
     */
    private void synThreadPoolDevice() {
        long currTime = System.currentTimeMillis();
        if ((currTime - lastSynDbTime) > SYNC_DEVICE_TIME) {
            synAllDevices();
            lastSynDbTime = currTime;
        }

    }

    /**
     * Rebuilds allDeviceMap from all devices, keyed by IP address; if two devices share an IP, the
     * later one in the list wins. Errors are only logged.
     */
    private void synAllDevices() {
        try {
            List<AticDevice> allDeviceList = aticDeviceService.getAllDevice();
            allDeviceMap.clear();
            if (null != allDeviceList) {
                for (AticDevice device : allDeviceList) {
                    allDeviceMap.put(device.getIpAddress(), device);
                }
            }
        } catch (Exception e) {
            logger.error("synAllDevices error. " + e.getMessage());
        }
    }

    /**
     * Loads the defend groups once per batch and sends each report with a zone ID of at least 1 to
     * a handler by policy: 1 to processDivert, 2 to processDivertLinkage, 5 to
     * processOutboundDivert, 9 to processStopDivert and 98 to processOutboundStopDivert. Other
     * policies are ignored, and the passed list is emptied at the end.
     */
    private void checkIpBufferToDiverTaskMap(List<IpStateData> ipStateDataList) {
        List<DefendGroup> defendGroupList = defendGroupDao.getAll();
        for (IpStateData data : ipStateDataList) {
            logger.info("IpStateData = " + data);
            if (data.getZoneId() < 1) {
                logger.warn("zoneId is invalid. zoneId=" + data.getZoneId());
                continue;
            }

            int policy = data.getPolicy();
            switch (policy) {
                case 1:
                    processDivert(data, defendGroupList);
                    break;
                case 2:
                    processDivertLinkage(data);
                    break;
                case 5:
                    processOutboundDivert(data);
                    break;
                case 9:
                    processStopDivert(data);
                    break;
                case 98:
                	processOutboundStopDivert(data);
                	break;
                default:
                    break;
            }
        }

        ipStateDataList.clear();
    }

    /**
     * Records the reporting device as abnormal for the key "zoneIp,zoneId", unless
     * cancelDivertByDetect is set and the report comes from a clean device. Only reports not from
     * a clean device go on to queue start tasks, one for each clean device that getCleanDevices
     * returns.
     */
    private void processDivert(IpStateData data, List<DefendGroup> defendGroupList) {
        String deviceIp = data.getDeviceIp();
        String zoneIp = data.getZoneIp();
        long zoneId = data.getZoneId();

        try {
            //cancelDivertByDetect为true时，不记录来自清洗设备的数据
            if (!(cancelDivertByDetect && data.isFromCleanDevice())) {
                Set<DeviceAtom> deviceSet = abnormalIpStateMap.get(zoneIp + "," + zoneId);
                if (null == deviceSet) {
                    logger.info("the zoneIp " + zoneIp + "'s abnormalIpSet is null, create one.");
                    deviceSet = new HashSet<DeviceAtom>();
                    abnormalIpStateMap.put(zoneIp + "," + zoneId, deviceSet);
                }
                DeviceAtom deviceAtom = new DeviceAtom(deviceIp, data.isFromCleanDevice());
                // add returns false when an equal DeviceAtom is already present, so repeated
                // reports from one device leave a single entry and log nothing.
                if (deviceSet.add(deviceAtom)) {
                    logger.info("add to " + zoneIp + "'s abnormalIpSet: " + deviceAtom);
                }
            }

            if (data.isFromCleanDevice()) {
                return;
            }

            List<AticDevice> deviceList = getCleanDevices(deviceIp, defendGroupList);
            prepareStartForDivertThreads(data, deviceList);
        } catch (Exception e) {
            logger.error(e.getMessage());
        }
    }

    /**
     * Records the abnormal device in the outbound map in the same way as processDivert. A start
     * task is queued only for reports not from a clean device, only for IPv4 zone IPs, and only
     * while FlowSpec is open.
     */
    private void processOutboundDivert(IpStateData data) {
        String deviceIp = data.getDeviceIp();
        String zoneIp = data.getZoneIp();
        long zoneId = data.getZoneId();

        try {

            if (!(cancelDivertByDetect && data.isFromCleanDevice())) {
                Set<DeviceAtom> deviceSet = abnormalIpOutboundStateMap.get(zoneIp + "," + zoneId);
                if (null == deviceSet) {
                    logger.info("the zoneIp " + zoneIp + "'s abnormalIpSet is null, create one.");
                    deviceSet = new HashSet<DeviceAtom>();
                    abnormalIpOutboundStateMap.put(zoneIp + "," + zoneId, deviceSet);
                }
                DeviceAtom deviceAtom = new DeviceAtom(deviceIp, data.isFromCleanDevice());
                if (deviceSet.add(deviceAtom)) {
                    logger.info("add to " + zoneIp + "'s abnormalIpSet: " + deviceAtom);
                }
            }

            if (!data.isFromCleanDevice()) {
                if (FlowSpecUtil.isOpenFlowSpec() && IPUtil.isIpv4(data.getZoneIp())) {
                    prepareStartForOutboundDivertThreads(data);
                }
            }
        } catch (Exception e) {
            logger.error("processOutboundDivert, happen error: " + e.getMessage());

            return;
        }

    }

    /**
     * Handles a policy 9 report only when the key already has an abnormal set. Without the alarm
     * flag, the reporting device is removed from the set. When the set empties, the key is dropped
     * and a stop is queued for every device in deviceDivertTaskMap, unless another abnormal IP
     * shares the subnet. With the alarm flag and devices left, the stop is forced but the set is
     * kept.
     */
    private void processStopDivert(IpStateData data) {
        String deviceIp = data.getDeviceIp();
        String zoneIp = data.getZoneIp();
        long zoneId = data.getZoneId();
        Set<DeviceAtom> deviceSet = abnormalIpStateMap.get(zoneIp + "," + zoneId);

        if (null != deviceSet) {
        	//cancelDivertByDetect为true时，不处理来自清洗设备的数据
            if (!(cancelDivertByDetect && data.isFromCleanDevice())) {
                DeviceAtom deviceAtom = new DeviceAtom(deviceIp, data.isFromCleanDevice());
                if (!data.isAlarm()) {
                    // Removal relies on DeviceAtom equality, so the device IP and from-clean flag
                    // must match those recorded by the start report.
                    deviceSet.remove(deviceAtom);
                }
            }

            // Done after the map lookup, because the key holds the original IP; from here on the
            // report carries the subnet's first address, which is also what the stop tasks
            // receive.
            resetZoneIpForMask(data);

            if (deviceSet.isEmpty()) {
                logger.info("ZoneIp is normal, zoneIp=" + zoneIp + ", ZoneId is " + zoneId);
                abnormalIpStateMap.remove(zoneIp + "," + zoneId);
                // The own key is removed first so that it cannot block the check; other keys in
                // the subnet, including the same IP under another zone ID, do block it.
                boolean canStop = checkCanStopForMask(data, abnormalIpStateMap.keySet());
                if (canStop) {
                    List<String> deviceList = getAllDivertDeviceIp();
                    prepareStopForDivertThreads(data, deviceList);
                } else {
                    logger.info("Cannot stop divert, some ip is still abnormal for mask, zoneIp=" + zoneIp + " zoneId=" + zoneId);
                }
            } else if (data.isAlarm()) {
                List<String> deviceList = getAllDivertDeviceIp();
                prepareStopForDivertThreads(data, deviceList);
                logger.warn("Force stop divert, zoneIp=" + zoneIp);
            } else {
                logger.info("Cannot stop divert, some device is still abnormal, zoneIp=" + zoneIp + ", deviceSet=" + deviceSet);
            }
        }
    }

    /**
     * Outbound version of processStopDivert for policy 98: it removes the reporting device unless
     * the alarm flag is set, and queues an outbound stop only when the set empties and no other
     * abnormal outbound IP shares the subnet. There is no forced stop here; with the alarm flag
     * set, nothing is queued while devices remain.
     */
    private void processOutboundStopDivert(IpStateData data) {
        String deviceIp = data.getDeviceIp();
        String zoneIp = data.getZoneIp();
        long zoneId = data.getZoneId();
        Set<DeviceAtom> deviceSet = abnormalIpOutboundStateMap.get(zoneIp + "," + zoneId);
        if (null != deviceSet) {
            if (!(cancelDivertByDetect && data.isFromCleanDevice())) {
                DeviceAtom deviceAtom = new DeviceAtom(deviceIp, data.isFromCleanDevice());
                if (!data.isAlarm()) {
                    deviceSet.remove(deviceAtom);
                }
            }

            resetZoneIpForMask(data);

            if (deviceSet.isEmpty()) {
                logger.info("ZoneIp is normal, zoneIp=" + zoneIp + ", ZoneId is " + zoneId);
                abnormalIpOutboundStateMap.remove(zoneIp + "," + zoneId);
                boolean canStop = checkCanStopForMask(data, abnormalIpOutboundStateMap.keySet());
                if (canStop) {
                    prepareStopForOutboundDivertThreads(data);
                } else {
                    logger.info("Cannot stop divert, some ip is still abnormal for mask, zoneIp=" + zoneIp + " zoneId=" + zoneId);
                }
            } else {
                logger.info("Cannot stop divert, some device is still abnormal, zoneIp=" + zoneIp + ", deviceSet=" + deviceSet);
            }
        }
    }

    /**
     * Records the reporting device in the inbound abnormal map, including for clean-device reports
     * when cancelDivertByDetect is false. It skips the divert when the cloud-clean check applies
     * and finds a matching task, then queues start tasks for the linkage clean devices, plus the
     * group clean devices when KIO is open. The group list is also stored in groupDevices for
     * deleteGroupDeviceDivert.
     */
    private void processDivertLinkage(IpStateData data) {
        String deviceIp = data.getDeviceIp();
        String zoneIp = data.getZoneIp();
        long zoneId = data.getZoneId();

        try {
            Set<DeviceAtom> deviceSet;
            //cancelDivertByDetect为true时，不记录来自清洗设备的数据
            if (!(cancelDivertByDetect && data.isFromCleanDevice())) {
                deviceSet = abnormalIpStateMap.get(zoneIp + "," + zoneId);
                if (null == deviceSet) {
                    logger.info("the zoneIp " + zoneIp + "'s abnormalIpSet is null, create one.");
                    deviceSet = new HashSet<DeviceAtom>();
                    abnormalIpStateMap.put(data.getZoneIp() + "," + zoneId, deviceSet);
                }
                DeviceAtom deviceAtom = new DeviceAtom(deviceIp, data.isFromCleanDevice());
                if (deviceSet.add(deviceAtom)) {
                    logger.info("add to " + zoneIp + "'s abnormalIpSet: " + deviceAtom);
                }
            }

            // When cloud-clean linkage is off, a missing cloud clean service also stops the
            // divert, although the device has already been recorded as abnormal above.
            if (!isLinkageWhenCloudClean) {
                //调用CloudCleanForDiversionService获取云清洗任务清单
                ICloudCleanForDiversionService cloudCleanDiversion = getCloudCleanService();
                if (cloudCleanDiversion == null) {
                    logger.error("cloudCleanDiversion is null");
                    return;
                }
                List<CloudCleanForm> cloudCleanFormList = cloudCleanDiversion.findAll();
                if (isCloudCleanTaskExist(cloudCleanFormList, zoneIp)) {
                    return;
                }
            }

            List<AticDevice> deviceList = new ArrayList<AticDevice>();
            AticDevice aticDevice = allDeviceMap.get(deviceIp);

            List<AticDevice> linkageDeviceList = defendGroupService.getLinkageCleanDevices(aticDevice);
            logger.info("processDivertLinkage, linkageDeviceList.size = " + linkageDeviceList.size());


            List<AticDevice> groupDeviceList = defendGroupService.getGroupCleanDevices(aticDevice);
            logger.info("processDivertLinkage, groupDeviceList.size = " + groupDeviceList.size());
            // Overwritten on every linkage report, so deleteGroupDeviceDivert sees the group of
            // the most recent linkage report, not necessarily the one that produced the task being
            // sent.
            this.groupDevices = groupDeviceList;

            // Without linkage devices nothing is queued, even when group devices exist.
            if (linkageDeviceList.isEmpty()) {
                logger.warn("Cannot find linkage device. deviceIp=" + deviceIp + ", zoneId=" + zoneId + ", zoneIp=" + zoneIp);
                return;
            } else {
                deviceList.addAll(linkageDeviceList);
            }
            //added for KIO
            if (!groupDeviceList.isEmpty() && isOpenKIO) {
                deviceList.addAll(groupDeviceList);
            }

            prepareStartForDivertThreads(data, deviceList);
        } catch (RuntimeException e) {
            logger.error(e.getMessage());
        }
    }

    private void resetZoneIpForMask(IpStateData ipStateData) {
        if (32 != userDefineDivertIpMask || 128 != userDefineDivertIpv6Mask) {
            int mask = (IPUtil.isIpv4(ipStateData.getZoneIp())) ? userDefineDivertIpMask : userDefineDivertIpv6Mask;
            String[] ipRange = IPUtil.getSubnetRange(ipStateData.getZoneIp(), mask);
            ipStateData.setZoneIp(ipRange[0]);
        }
    }

    private boolean checkCanStopForMask(IpStateData ipStateData, Set<String> zoneIpIdSet) {
        int mask = (IPUtil.isIpv4(ipStateData.getZoneIp())) ? userDefineDivertIpMask : userDefineDivertIpv6Mask;
        String[] ipRange = IPUtil.getSubnetRange(ipStateData.getZoneIp(), mask);
        for (String keyZoneIpId : zoneIpIdSet) {
            String keyZoneIp = keyZoneIpId.split(",")[0];
            try {
                if (IPUtil.isInIpRange(ipRange, keyZoneIp)) {
                    return false;
                }
            } catch (Exception e) {
                logger.error("IPUtil.isInIpRange catch Exception :" + e.getMessage());
            }
        }
        return true;
    }

    /**
     * Replaces carriage returns and line feeds with underscores so a logged value stays on one
     * line; null becomes an empty string.
     */
    private String getcleanedMessage(String message) {
        if (message == null) {
            return "";
        } else {
            message = message.replace('\n', '_').replace('\r', '_');
            return message;
        }

    }

    /**
     * Queues one start task per device. If the zone is not deployed on a device, the task uses the
     * device's default deployed zone instead, and a device with no default zone (0) gets nothing.
     * When the default zone is used and the report has an NFA ID above 0, the policy becomes the
     * major rule's diversion action, from the zone rule for the report's direction or else the
     * rule for zone 0, direction 1.
     */
    private void prepareStartForDivertThreads(IpStateData ipStateData, List<AticDevice> deviceList) {
        // 写入deviceList中每个设备队列
        String zoneIp = ipStateData.getZoneIp();
        long zoneId = ipStateData.getZoneId();

        for (AticDevice device : deviceList) {
            ZoneDeviceDeployStatusForm zoneDeviceDeployStatusForm = zoneDeviceDeployStatusService.getByZoneIdAndDeviceId(zoneId, device.getMoId());
            if (null == zoneDeviceDeployStatusForm) {
                logger.info("Ip not belong to custom zone, zoneId=" + zoneId + ", zoneIp=" + zoneIp + ", deviceIp=" + getcleanedMessage(device.getIpAddress()) + ", policy=" + ipStateData.getPolicy() + ", deviceId=" + device.getMoId());
                long defaultZoneId = zoneService.getDeployDefaultZoneByDeviceId(device.getMoId());
                if (0 != defaultZoneId) {
                    ipStateData.setZoneId(defaultZoneId);

                    if (ipStateData.getNfaId() > 0) {
                        FaultSeverityRuleForm ruleFrom = faultSeverityRuleDao.listRuleByZoneId(defaultZoneId, ipStateData.getDirection());
                        if (ruleFrom == null) {
                            // Fallback rule lookup with zone 0 and direction 1 when the default
                            // zone has no rule for the report's direction.
                            ruleFrom = faultSeverityRuleDao.listRuleByZoneId(0L, 1);
                        }
                        int policy = ruleFrom.getMajorRule().getDiversionAction();
                        // Unlike the zone ID, the changed policy is not restored below, so devices
                        // later in the list see the replaced policy.
                        ipStateData.setPolicy(policy);
                    }
                } else {
                    logger.info("drop start data for not belong to any zone, zoneId=" + zoneId + ", zoneIp=" + zoneIp + ", deviceIp=" + getcleanedMessage(device.getIpAddress()) + ", policy=" + ipStateData.getPolicy());
                    continue;
                }
            }
            storeDivertIntoMap(device.getIpAddress(), ipStateData, DIVERT_TASK_ENABLED);
            logger.info("write start data to thread, zoneId=" + ipStateData.getZoneId() + ", zoneIp=" + zoneIp + ", deviceIp=" + getcleanedMessage(device.getIpAddress()) + ", policy=" + ipStateData.getPolicy());
            // The substitute zone ID applies only to this device's task, because
            // storeDivertIntoMap has already copied the values.
            ipStateData.setZoneId(zoneId);//恢复原始zoneId，避免影响下一个设备
        }
    }

    /**
     * Makes sure the single outbound thread exists and has the current BGP settings before queuing
     * the outbound start task; when no BGP configuration exists, nothing is queued.
     */
    private void prepareStartForOutboundDivertThreads(IpStateData ipStateData) {
        FlowSpecBGP bgp = flowSpecBGPService.getFlowSpecBGP();
        if (bgp == null) {
            logger.error("prepareStartForOutboundDivertThreads bgp is null");
            return;
        }

        DivertOutboundThread divertOutboundThread = DivertOutboundThreadPool.getThread();
        if (null == divertOutboundThread) {
            divertOutboundThread = new DivertOutboundThread(bgp, outboundDivertTacticsLogDao, outboundDivertTacticsDao
                    , outboundDivertTacticsService, zonePolicyApplyService);
            divertOutboundThread.setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
            divertOutboundThread.start();
            DivertOutboundThreadPool.setThread(divertOutboundThread);
            logger.info("Create and start outbound divert thread, LocalAddress=" + getcleanedMessage(bgp.getLocalAddress()) + ", BgpRouterId=" + getcleanedMessage(bgp.getBgpRouterId()));
        }
        // 更新bgp，与设备对接时的ip
        divertOutboundThread.setBgp(bgp);
        storeOutboundDivertIntoMap(ipStateData);
        logger.info("write start data to outbound thread, zoneId=" + ipStateData.getZoneId() + ", zoneIp=" + ipStateData.getZoneIp() + ", policy=" + ipStateData.getPolicy());
    }

    /**
     * Queues a stop task under action 9 for each given device IP; stop tasks are not merged by
     * subnet before they are sent.
     */
    private void prepareStopForDivertThreads(IpStateData ipStateData, List<String> deviceIpList) {
        // 写入deviceList中每个设备队列
        for (String deviceIp : deviceIpList) {
            storeDivertIntoMap(deviceIp, ipStateData, 9);
            logger.info("write stop data to thread, zoneId=" + ipStateData.getZoneId() + ", zoneIp=" + ipStateData.getZoneIp() + ", deviceIp=" + deviceIp + ", policy=" + ipStateData.getPolicy());
        }

    }

    private void prepareStopForOutboundDivertThreads(IpStateData ipStateData) {
        // 写入停止任务中的线程
        storeOutboundDivertIntoMap(ipStateData);
        logger.info("write stop data to thread, zoneId=" + ipStateData.getZoneId() + ", zoneIp=" + ipStateData.getZoneIp() + ", policy=" + ipStateData.getPolicy());
    }

    /**
     * Copies the report's zone ID, zone IP, policy and NFA ID into a new task and appends it to
     * the device's list for the given action, creating the device map and the list when they are
     * missing.
     */
    private void storeDivertIntoMap(String deviceIp, IpStateData ipStateData, int action) {
        DivertTask divert = new DivertTask();
        divert.setZoneId(ipStateData.getZoneId());
        divert.setZoneIp(ipStateData.getZoneIp());
        divert.setPolicy(ipStateData.getPolicy());
        divert.setNfaId(ipStateData.getNfaId());
        List<DivertTask> divertTaskList = null;
        Map<Integer, List<DivertTask>> deviceActionMap = deviceDivertTaskMap.get(deviceIp);
        if (null == deviceActionMap) {
            deviceActionMap = new HashMap<Integer, List<DivertTask>>();
            divertTaskList = new ArrayList<DivertTask>();

            divertTaskList.add(divert);
            deviceActionMap.put(action, divertTaskList);
            deviceDivertTaskMap.put(deviceIp, deviceActionMap);
        } else {
            divertTaskList = deviceActionMap.get(action);
            if (null == divertTaskList) {
                divertTaskList = new ArrayList<DivertTask>();
                deviceActionMap.put(action, divertTaskList);
            }
            divertTaskList.add(divert);
        }
    }

    /**
     * Copies the same four report fields into a task and appends it to the outbound queue, which
     * has no per-device or per-action split.
     */
    private void storeOutboundDivertIntoMap(IpStateData ipStateData) {
        DivertTask divert = new DivertTask();
        divert.setZoneId(ipStateData.getZoneId());
        divert.setZoneIp(ipStateData.getZoneIp());
        divert.setPolicy(ipStateData.getPolicy());
        divert.setNfaId(ipStateData.getNfaId());
        this.outboundDivertTaskList.add(divert);
    }


    /**
     * Builds the device divert from a task: the start and end addresses come from the subnet range
     * of the zone IP, and the create time is in seconds. Unlike dealwithMask, policy-2 IPv4 tasks
     * always use the linkage mask here, whether or not KIO is open. The divert mode comes from the
     * zone's policy, or 0 when the zone has none.
     */
    private DivertTactics composeDevDivert(long deviceId, DivertTask divert) {
        String[] ipRange = null;
        String zoneIp = divert.getZoneIp();
        DivertTactics divertTactics = new DivertTactics();
        divertTactics.setDeviceId(deviceId);
        divertTactics.setId(divert.getId());
        divertTactics.setDivertStatus(divert.getDivertStatus());
        divertTactics.setZoneId(divert.getZoneId());
        // Milliseconds divided by 1000 give whole seconds since the epoch.
        divertTactics.setCreateTime(Calendar.getInstance().getTimeInMillis() / 1000);
        divertTactics.setDivertIp(zoneIp);//阻断IP，在执行阻断策略时，需要填充
        if (IPUtil.isIpv4(divert.getZoneIp())) {
            if (2 == divert.getPolicy().intValue()) {
                ipRange = IPUtil.getSubnetRange(zoneIp, linkageDivertIpMask);
                divertTactics.setMask(linkageDivertIpMask);
            } else {
                ipRange = IPUtil.getSubnetRange(zoneIp, userDefineDivertIpMask);
                divertTactics.setMask(userDefineDivertIpMask);
            }
        } else {
            ipRange = IPUtil.getSubnetRange(zoneIp, userDefineDivertIpv6Mask);
            divertTactics.setMask(userDefineDivertIpv6Mask);
        }
        divertTactics.setStartIp(ipRange[0]);
        divertTactics.setEndIp(ipRange[1]);
        divertTactics.setNfaId(divert.getNfaId());


        // added for set divert mode
        ZonePolicyApplyForm zonePolicyApplyForm = zoneMgrNorthSerice.getDivertMode(divert.getZoneId());
        if (null != zonePolicyApplyForm) {
            divertTactics.setDivertMode(zonePolicyApplyForm.getDivertMode());
        } else {
            divertTactics.setDivertMode(0);
        }

        return divertTactics;
    }

    /**
     * Builds an outbound divert with no device ID, the zone IP as source IP and divert mode 0; no
     * mask or range is set here.
     */
    private OutboundDivertTactics composeDevOutboundDivert(DivertTask divert) {
        OutboundDivertTactics outboundDivertTactics = new OutboundDivertTactics();
        outboundDivertTactics.setDeviceId(null);
        outboundDivertTactics.setId(divert.getId());
        outboundDivertTactics.setDivertStatus(divert.getDivertStatus());
        outboundDivertTactics.setZoneId(divert.getZoneId());
        outboundDivertTactics.setCreateTime(Calendar.getInstance().getTimeInMillis() / 1000);
        outboundDivertTactics.setSourceIp(divert.getZoneIp());
        // added for set divert mode
        outboundDivertTactics.setDivertMode(0);

        return outboundDivertTactics;
    }

    /**
     * Chooses clean devices for a detecting device. If its device ID is in a defend group, the
     * group's members with DDoS type 0 or 2 are returned; the first matching group wins. Otherwise
     * every device of type 0 or 2 that belongs to no group is returned. An unknown detecting
     * device gives an empty list.
     */
    private List<AticDevice> getCleanDevices(String deviceIp, List<DefendGroup> defendGroupList) {
        List<AticDevice> deviceList = new ArrayList<AticDevice>();

        AticDevice device = allDeviceMap.get(deviceIp);

        if (null == device) {
            logger.info("cant find this detect device. deivce ip = " + deviceIp);
            return deviceList;
        }

        DefendGroup devDefendGroup = null;
        for (DefendGroup defendGroup : defendGroupList) {
            if (defendGroup.getFirewallIds().contains(device.getMoId())) {
                devDefendGroup = defendGroup;
                break;
            }
        }

        if (devDefendGroup != null) {
            logger.info("the detect device " + deviceIp + " if it is belong one  group");
            for (Long deviceId : devDefendGroup.getFirewallIds()) {
                for (Map.Entry<String, AticDevice> entry : allDeviceMap.entrySet()) {
                    AticDevice deviceTemp = entry.getValue();
                    // For each ID in the group, only the first matching device in the map is
                    // added, and IDs with no device in the map are skipped.
                    if (deviceTemp.getMoId() == deviceId
                            && ((0 == deviceTemp.getDdosType()) || (2 == deviceTemp.getDdosType()))) {
                        deviceList.add(deviceTemp);
                        break;
                    }
                }
            }

        } else {
            logger.info("the detect device " + deviceIp + " if it is belong default group");
            for (Map.Entry<String, AticDevice> entry : allDeviceMap.entrySet()) {
                boolean isInGroup = false;
                AticDevice temp_device = entry.getValue();
                if ((0 == temp_device.getDdosType()) || (2 == temp_device.getDdosType())) {
                    long temp_mo_id = temp_device.getMoId();
                    for (DefendGroup defendGroup : defendGroupList) {
                        if (defendGroup.getFirewallIds().contains(temp_mo_id)) {
                            isInGroup = true;
                            break;
                        }
                    }
                    if (!isInGroup) {
                        deviceList.add(temp_device);
                    }
                }
            }
        }

        StringBuffer buffer = new StringBuffer();
        for (AticDevice dev : deviceList) {
            buffer.append(dev.getIpAddress()).append("  ");
        }
        logger.info("the last clean deviceList is " + buffer.toString());
        return deviceList;
    }

    /**
     * Returns the IP addresses of the devices in order; a null or empty list gives an empty list.
     */
    private List<String> getDeviceIpList(List<AticDevice> deviceList) {
        List<String> deviceIpList = new ArrayList<String>();
        if (null == deviceList || deviceList.isEmpty()) {
            return deviceIpList;
        }
        for (AticDevice device : deviceList) {
            deviceIpList.add(device.getIpAddress());
        }

        return deviceIpList;
    }

    /**
     * For a linkage divert sent to a device in groupDevices, it deletes the stored diverts that
     * conflict with it, and only when every conflicting divert has mask 32. Example: three
     * conflicts that are all /32 are stopped and deleted; three conflicts of which two are /32
     * leave all of them in place. Devices outside groupDevices are left untouched.
     */
    private void deleteGroupDeviceDivert(DivertTactics divertTactics) {
        long deviceId = divertTactics.getDeviceId();
        String zoneIp = divertTactics.getDivertIp();
        AticDevice device = aticDeviceService.getDeviceByMoid(deviceId);
        String deviceIp = device.getIpAddress();
        List<String> deviceIps = getDeviceIpList(groupDevices);
        logger.warn("deleteGroupDeviceDivert, groupDevices.size = " + groupDevices.size());
        if (!deviceIps.contains(deviceIp)) {
            logger.warn("deleteGroupDeviceDivert, deviceIp=" + deviceIp + " is not in groupDevices");
            return;
        }

        logger.info("deleteGroupDeviceDivert, deviceIp=" + deviceIp + ", zoneIp=" + zoneIp);
        List<DivertTactics> divertInDBs = divertTacticsDao.getConflictDivert(divertTactics);  // 查找与zoneIp具有相同网段的分组内联动设备下的所有阻断

        if (!divertInDBs.isEmpty()) {
            // 在网段中只有32掩码的ip的情况下，才允许删除(已存在的32掩码的阻断)
            List<DivertTactics> divert32MaskInDBs = divertTacticsDao.getConflictDivert(divertTactics, IpStateScheduler.MASK_32);

            // The all-/32 rule is checked by comparing counts of the two query results, not by
            // comparing the records one by one.
            if (!divert32MaskInDBs.isEmpty() && divertInDBs.size() == divert32MaskInDBs.size()) {
                logger.info("deleteGroupDeviceDivert, all divertTactics is 32 mask in same segment " + zoneIp + "/" + divertTactics.getMask());
                logger.info("deleteGroupDeviceDivert, begin to delete....");
                for (DivertTactics divertTacticsTemp : divert32MaskInDBs) {
                    DivertTacticsForm dtDivertTacticsForm = new DivertTacticsForm();
                    AticUtil.copyProperties(divertTacticsTemp, dtDivertTacticsForm);
                    divertTacticsService.stopAndDelDivert(dtDivertTacticsForm);
                    logger.info("delete DB divert , deviceIp=" + deviceIp + ", zoneIp=" + divertTacticsTemp.getDivertIp()
                            + ",  divertMode =" + divertTacticsTemp.getDivertMode() + ", divertStatus=" + divertTacticsTemp.getDivertStatus());
                }
                logger.info("deleteGroupDeviceDivert, end to delete....");
            }
        }

    }

    private boolean isCloudCleanTaskExist(List<CloudCleanForm> ccFormList, String zoneIp) {

        logger.info("cloud clean task size : " + ccFormList.size() + ", zoneIp : " + zoneIp);

        for (CloudCleanForm cloudCleanForm : ccFormList) {
            try {
                if ("enable".equals(cloudCleanForm.getStatus()) && null != cloudCleanForm.getIpMask() && !cloudCleanForm.getIpMask().isEmpty() && IPUtil4Atic.isInIpRange(IPUtil.getSubnetRange(cloudCleanForm.getIpMask().split("/")[0], Integer.parseInt(cloudCleanForm.getIpMask().split("/")[1])), zoneIp)) {
                    logger.info("IP exists in the already started cloud clean task. " + " ip :" + zoneIp + ", cloud clean task :" + cloudCleanForm.getIpMask());
                    return true;
                }
            } catch (RuntimeException e) {
                logger.error("isCloudCleanTaskExist exception:" + e.getMessage());
            }
        }

        logger.info("zoneIp :" + zoneIp + "is not in started cloud clean task.");

        return false;
    }

    /**
     * Returns a copy of the map's keys, so the stop fan-out reaches every device that has had
     * inbound tasks and is still in the map, even if it has nothing pending now.
     */
    private List<String> getAllDivertDeviceIp() {
        return new ArrayList<String>(deviceDivertTaskMap.keySet());
    }


    public boolean isStart() {
        return start;
    }

    /**
     * Setting false ends the loop once the current cycle and its sleep are over.
     */
    public void setStart(boolean isStart) {
        this.start = isStart;
    }

    /**
     * Writes the static flag, so it changes the behaviour of every instance.
     */
    public void setCancelDivertByDetectValue(boolean cancelDivertByDetectValue) {
        setCancelDivertByDetect(cancelDivertByDetectValue);
    }

    public static void setCancelDivertByDetect(boolean isCancelDivertByDetect) {
        IpStateScheduler.cancelDivertByDetect = isCancelDivertByDetect;
    }

    public IDivertTacticsService getDivertTacticsService() {
        return divertTacticsService;
    }

    public void setDivertTacticsService(IDivertTacticsService divertTacticsService) {
        this.divertTacticsService = divertTacticsService;
    }

    public DivertTacticsLogDao getDivertTacticsLogDao() {
        return divertTacticsLogDao;
    }

    public void setDivertTacticsLogDao(DivertTacticsLogDao divertTacticsLogDao) {
        this.divertTacticsLogDao = divertTacticsLogDao;
    }

    public DivertTacticsDao getDivertTacticsDao() {
        return divertTacticsDao;
    }

    public void setDivertTacticsDao(DivertTacticsDao divertTacticsDao) {
        this.divertTacticsDao = divertTacticsDao;
    }

    public IZoneService getZoneService() {
        return zoneService;
    }

    public void setZoneService(IZoneService zoneService) {
        this.zoneService = zoneService;
    }

    public IZoneMgrNorthSerice getZoneMgrNorthSerice() {
        return zoneMgrNorthSerice;
    }

    public void setZoneMgrNorthSerice(IZoneMgrNorthSerice zoneMgrNorthSerice) {
        this.zoneMgrNorthSerice = zoneMgrNorthSerice;
    }

    public DefendGroupDao getDefendGroupDao() {
        return defendGroupDao;
    }

    public void setDefendGroupDao(DefendGroupDao defendGroupDao) {
        this.defendGroupDao = defendGroupDao;
    }

    public IAticDeviceService getAticDeviceService() {
        return aticDeviceService;
    }

    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }

    public IZoneDeviceDeployStatusService getZoneDeviceDeployStatusService() {
        return zoneDeviceDeployStatusService;
    }

    public void setZoneDeviceDeployStatusService(IZoneDeviceDeployStatusService zoneDeviceDeployStatusService) {
        this.zoneDeviceDeployStatusService = zoneDeviceDeployStatusService;
    }

    public FaultSeverityRuleDao getFaultSeverityRuleDao() {
        return faultSeverityRuleDao;
    }

    public void setFaultSeverityRuleDao(FaultSeverityRuleDao faultSeverityRuleDao) {
        this.faultSeverityRuleDao = faultSeverityRuleDao;
    }

    public IZonePolicyApplyService getZonePolicyApplyService() {
        return zonePolicyApplyService;
    }

    public void setZonePolicyApplyService(IZonePolicyApplyService zonePolicyApplyService) {
        this.zonePolicyApplyService = zonePolicyApplyService;
    }

    public OutboundDivertTacticsDao getOutboundDivertTacticsDao() {
        return outboundDivertTacticsDao;
    }

    public void setOutboundDivertTacticsDao(OutboundDivertTacticsDao outboundDivertTacticsDao) {
        this.outboundDivertTacticsDao = outboundDivertTacticsDao;
    }

    public OutboundDivertTacticsLogDao getOutboundDivertTacticsLogDao() {
        return outboundDivertTacticsLogDao;
    }

    public void setOutboundDivertTacticsLogDao(OutboundDivertTacticsLogDao outboundDivertTacticsLogDao) {
        this.outboundDivertTacticsLogDao = outboundDivertTacticsLogDao;
    }

    public IOutboundDivertTacticsService getOutboundDivertTacticsService() {
        return outboundDivertTacticsService;
    }

    public void setOutboundDivertTacticsService(IOutboundDivertTacticsService outboundDivertTacticsService) {
        this.outboundDivertTacticsService = outboundDivertTacticsService;
    }

    public IDefendGroupService getDefendGroupService() {
        return defendGroupService;
    }

    public void setDefendGroupService(IDefendGroupService defendGroupService) {
        this.defendGroupService = defendGroupService;
    }

    public IDateTableFileService getDateTableFileService() {
        return dateTableFileService;
    }

    public void setDateTableFileService(IDateTableFileService dateTableFileService) {
        this.dateTableFileService = dateTableFileService;
    }

    /**
     * Looked up through BisDivertUtil on every call; processDivertLinkage handles a null result by
     * skipping the divert.
     */
    private ICloudCleanForDiversionService getCloudCleanService() {
        return BisDivertUtil.getCloudCleanForDiversionService();
    }

    public IFlowSpecBGPService getFlowSpecBGPService() {
        return flowSpecBGPService;
    }

    public void setFlowSpecBGPService(IFlowSpecBGPService flowSpecBGPService) {
        this.flowSpecBGPService = flowSpecBGPService;
    }


}
