/*
 * Consumes clean-task start requests from a blocking buffer and runs each one on a fixed thread
 * pool whose size is read from unicom.xml. For each task it moves the requested protected IP
 * ranges into the target zone in the zone tables. It then queues per-device removal and deployment
 * items to worker threads keyed by device IP and task id, and polls a shared concurrent map until
 * the expected number of results arrives or no worker remains registered. Afterwards it saves
 * deploy status and records a failure for each listed cleaning device the zone is not deployed to.
 * Finally it folds the per-device batch results into an overall status, stores that on the task
 * entity and posts it as JSON to the configured URL; all service fields must be injected through
 * the setters before start() is called.
 */
package com.hs.vsm.secservice.unicom.restful.daemon;

import com.hs.atic.bis.unicom.service.impl.UnicomConfigServiceImpl;
import com.hs.atic.sdk.bis.form.DivertTacticsForm;
import com.hs.atic.sdk.bis.unicom.entity.DeployResult;
import com.hs.atic.sdk.bis.unicom.entity.RestCleanStartProtectDetailInfo;
import com.hs.atic.sdk.bis.unicom.entity.RestCleanStartTaskInfo;
import com.hs.atic.sdk.bis.unicom.entity.TaskOperateUnicomEntity;
import com.hs.atic.sdk.bis.unicom.entity.TaskUnicomEntity;
import com.hs.atic.sdk.bis.unicom.service.OperateTaskUnicomService;
import com.hs.atic.sdk.bis.unicom.service.TaskUnicomService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.form.ZoneIpForm;
import com.hs.atic.sdk.zone.form.ZoneListIpForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.secservice.ddos.common.CommandPair;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.nfa.util.JSONUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceDeployStatusForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceDeployStatusService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceService;
import com.hs.vsm.secservice.sdk.unicom.restful.model.RestCleanEqStatus;
import com.hs.vsm.secservice.sdk.unicom.restful.model.RestCleanTaskStartResultInfo;
import com.hs.vsm.secservice.sdk.unicom.restful.service.CleanTaskBufferService;
import com.hs.vsm.secservice.sdk.unicom.restful.service.RestfulCleanService;
import com.hs.vsm.secservice.unicom.model.UnicomConfigInfoForm;
import com.hs.vsm.secservice.unicom.util.AticUtil;
import com.hs.vsm.secservice.unicom.util.UnicomConfigStartup;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.policy.third.service.IDivertForPolicy;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.south.model.TelnetPara;
import com.huawei.atic.util.AticInstallUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * RestCleanTaskStartThread
 * <p>Description:调度线程</p>
 * 
 */
public class RestCleanTaskStartThread extends Thread {
    private static final Object LOCK = new Object();

    /**
     * Pattern for the start time reported in each result; handleBatchOperationResult builds a new
     * SimpleDateFormat on every call, so pool threads never share one formatter instance.
     */
    private static final String DATEFORMATE = "yyyy-MM-dd HH:mm:ss";

    /**
     * 清洗启动
     */
    private static final String CLEANTASKSTART = "cleanTaskStart";

    /**
     * 启动状态
     */
    private boolean isOpen = false;

    /**
     * 并发数量。默认值为3
     */
    private int conCurNum = 3;

    /**
     * 通信地址
     */
    private String cleanTaskStartUrl = "http://host:port/rest";

    /**
     * 证书别名
     */
    private String alias;

    /**
     * 日志
     */
    private Log logger = LogFactory.getInstance(Module.ATIC_UNICOM_SOC);

    /**
     * restfulCleanService
     */
    private RestfulCleanService restfulCleanService;

    /**
     * 配置文件
     */
    private UnicomConfigStartup unicomConfigStartup;

    /**
     * CleanTaskBufferService
     */
    private CleanTaskBufferService cleanTaskBufferService;

    /**
     * zoneService
     */
    private IZoneService zoneService;

    /**
     * aticDeviceService
     */
    private IAticDeviceService aticDeviceService;

    /**
     * zoneDeviceDeployStatusService
     */
    private IZoneDeviceDeployStatusService zoneDeviceDeployStatusService;

    /**
     * zoneDeviceService
     */
    private IZoneDeviceService zoneDeviceService;

    /**
     * TaskUnicomService
     */
    private TaskUnicomService taskUnicomService;

    /**
     * operateTaskService
     */
    private OperateTaskUnicomService operateTaskService;

    /**
     * UpdateZoneStatus
     */
    private UpdateZoneStatusTools updateZoneStatusTools;

    /**
     * unicomConfigService
     */
    @Autowired
    @Qualifier("unicomConfigService")
    private UnicomConfigServiceImpl unicomConfigService;

    /**
     * RestCleanTaskStartThread
     */
    public RestCleanTaskStartThread() {
        // Only the thread name is set here; every collaborator arrives later through the setters
        // or field injection and must be in place before start(), since run() dereferences them
        // straight away.
        setName("RestCleanTaskStartThread");
    }

    /**
     * Loads the on/off flag, result URL and certificate alias from the stored unicom
     * configuration, then reads the pool size from unicom.xml under the install path; it runs once
     * per run(), before the pool is created.
     */
    private void configThread() {
        UnicomConfigInfoForm unicomConfigInfoForm = AticUtil.queryUnicomConfig(unicomConfigService);
        // isOpen is assigned only here and the dispatch loop never re-reads it, so a configuration
        // that is closed at startup makes run() return at once without draining the queue.
        isOpen = unicomConfigInfoForm.isOpen();
        cleanTaskStartUrl = unicomConfigInfoForm.getCleanTaskStartUri();
        alias = unicomConfigInfoForm.getCertAlias();

        String unicomPath = File.separator + "vsm_conf" + File.separator + "antiddos"
                + File.separator + "unicom" + File.separator + "unicom.xml";
        // Properties.loadFromXML expects the standard Java properties XML format, so unicom.xml
        // must use that layout for the concurrency key to be found.
        String pathName = AticInstallUtil.getInstance().getAticInstallPath() + unicomPath;
        Properties properties = new Properties();
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(pathName);
            properties.loadFromXML(fileInputStream);
            // A missing key makes getProperty return null and parseInt throw
            // NumberFormatException, which the RuntimeException branch catches, so conCurNum keeps
            // its default of 3.
            int conCurrentNum = Integer.parseInt(properties.getProperty("unicom.concurrent.num"));
            // Only values from 1 to 20 are accepted: a value of 8 sets a pool of 8 threads, while
            // 0 or 25 are ignored and the default 3 stays in effect.
            if (conCurrentNum > 0  && conCurrentNum <= 20) {
                conCurNum = conCurrentNum;
            }
        } catch (IOException e) {
            logger.error("IOException saveUnicomConfig");
        } catch (RuntimeException e) {
            logger.error("RuntimeException saveUnicomConfig");
        } finally {
            // Closing in finally releases the file handle even when parsing or number conversion
            // fails part way.
            try {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
            } catch (IOException e) {
                logger.error("load close file failed");
            }
        }
        logger.info("unicom.properties file:[" + "isOpen:" + isOpen + "]." );
    }

    /**
     * (non-Javadoc)
     * 
     * @see java.lang.Thread#run()
     */
    @Override
    public void run() {
        logger.info("RestCleanTaskStartThread is  open!");
        // Configuration must be loaded before the executor is built, because conCurNum is read
        // only once, on the next line.
        configThread();
        RestCleanStartTaskInfo cleanTaskStart = null;
        logger.info("RestCleanTaskStartThread start, concurnum=" + conCurNum);
        // The pool size is fixed for the life of this run; later edits to unicom.xml have no
        // effect until the thread is started again.
        Executor executor = Executors.newFixedThreadPool(conCurNum);
        subCleanTaskStartThread subStartTask = null;
        while (isOpen) {
            // 从缓存队列取出数据。
            try {
                // Blocks until a start request is queued, so this loop does not spin while the
                // buffer is empty.
                cleanTaskStart = cleanTaskBufferService.takeCleanStartTask();
                // 主线程没有拿到数据时，就一直阻塞；队列中有数据时，拿到后处理数据。
                logger.info("CleanTaskBuffer:  StartQueue data  has data,begin exec cleanTask:"
                        + cleanTaskStart.getTaskId());
                // Although subCleanTaskStartThread extends Thread, the executor only calls its
                // run() on a pool thread; at most conCurNum tasks run at once and the rest wait in
                // the executor's queue.
                subStartTask = new subCleanTaskStartThread(cleanTaskStart);
                executor.execute(subStartTask);
            } catch (RuntimeException e) {
                // 错误打印，防止线程崩掉
                logger.error("RestCleanTaskStartThread occur exception" + ":" + e.getMessage());
            }
        }
    }

    /**
     * Wraps one queued start request so it can be handed to the executor; the name it sets belongs
     * to this wrapper object, not to the pool thread that executes run().
     */
    private class subCleanTaskStartThread extends Thread {
        RestCleanStartTaskInfo cleanTask = null;

        subCleanTaskStartThread(RestCleanStartTaskInfo cleanTask) {
            this.setName("CleanTaskStartThread" + cleanTask.getTaskId());
            this.cleanTask = cleanTask;
        }

        /**
         * (non-Javadoc)
         * 
         * @see java.lang.Thread#run()
         */
        @Override
        public void run() {
            // All work for one task, from zone moves to the result post, happens inside this
            // single call on the pool thread.
            cleanTaskStart(cleanTask);
        }
    }

    /**
     * 清洗启动接口
     * @param restCleanStartInfo 接口数据
     */
    private void cleanTaskStart(RestCleanStartTaskInfo restCleanStartInfo) {
        // Runs one start request end to end: deploy and collect per-device results, derive an
        // overall status, store it on the task entity, then post the JSON result; resultMap is
        // filled both directly and through the MoveZoneIpData items handed to workers.
        String taskId = restCleanStartInfo.getTaskId();
        // 清洗启动后的清洗结果。
        // key 为设备ip。value 批量操作结果
        Map<String, BatchOperationResult> resultMap = new HashMap<String, BatchOperationResult>();
        // The user name is passed down so divert-tactic deletions are recorded against the
        // requesting user.
        String userName = restCleanStartInfo.getUserName();
        // 将清洗地址段， deploy 到对应的清洗设备中。
        this.moveDeployZoneIp(restCleanStartInfo, resultMap,  userName);
        logger.info("start taskId=" + taskId + ",resultMap=" + resultMap.size());
        // 将BatchOperationResult结果保存到taskentity 中。
        RestCleanTaskStartResultInfo cleanTaskStartResultInfo = handleBatchOperationResult(
                resultMap, taskId);
        // The task entity is read only after the deploy work has finished; if it is missing the
        // method returns, nothing is saved and no result is posted.
        TaskUnicomEntity taskEntity = taskUnicomService.getTaskUnicomById(taskId);
        if (null == taskEntity) {
            return;
        }
        // Overall start status "0", "1" and anything else map to task status "2", "3" and "4"
        // respectively; for example an empty resultMap gives start status "2" and so task status
        // "4".
        if ("0".equals(cleanTaskStartResultInfo.getStartStatus())) {
            taskEntity.setStatus("2");
        } else if ("1".equals(cleanTaskStartResultInfo.getStartStatus())) {
            taskEntity.setStatus("3");
        } else {
            taskEntity.setStatus("4");
        }
        // The status is saved before the post, so a failed post still leaves the updated status
        // stored.
        taskUnicomService.saveTaskUnicom(taskEntity);
        logger.info("RestCleanTaskStartThread update to TaskUnicomEntity success!");
        // 将批量操作的结果BatchOperationResult和,已经保存到TaskUnicomEntity中。
        try {
            String json = JSONUtil.getInstance().toJSON(cleanTaskStartResultInfo);
            // The configuration is queried again here, so the result goes to the URL and alias
            // configured at send time rather than those read when the thread started.
            UnicomConfigInfoForm unicomConfigInfoForm = AticUtil.queryUnicomConfig(unicomConfigService);
            cleanTaskStartUrl = unicomConfigInfoForm.getCleanTaskStartUri();
            alias = unicomConfigInfoForm.getCertAlias();
            restfulCleanService.restCleanTaskStartResult(json, cleanTaskStartUrl, alias);
            logger.info("RestCRestCleanTaskStartThread restful over");
        } catch (RuntimeException e) {
            logger.error("RestCleanTaskStartThread occur exception when Calling unicom interface.");
        }
    }

    /**
     * @param restCleanStartInfo RestCleanStartTaskInfo
     */
    private void moveDeployZoneIp(RestCleanStartTaskInfo restCleanStartInfo,
            Map<String, BatchOperationResult> resultMap, String userName) {
    	
        // Finds the destination zone from the first protect detail, hands the protected IPs to
        // moveZoneAndDeployZoneIp, saves deploy status, then checks every listed cleaning device
        // and records a failure for each one the destination zone is not deployed to.
        logger.info("RestCleanTaskStartThread  begin!");
        String taskId = restCleanStartInfo.getTaskId();
        List<RestCleanStartProtectDetailInfo> protectDetailInfos = restCleanStartInfo
                .getProtectDetail();
        // 所有IP新增到指定的策略组中。当前只处理第一个防护策略组，其余的策略组不处理。
        String destZoneName = "";
        Long destZoneId = null;
        // Only the first protect detail is read here; the break leaves destZoneName and destZoneId
        // from that entry, and an empty list leaves destZoneId null.
        for (RestCleanStartProtectDetailInfo reStartProtectDetailInfo : protectDetailInfos) {
            destZoneName = reStartProtectDetailInfo.getStrategyName();
            // 根据防护策略组对应的名字查询策略组id。
            ZoneInfoForm zoneInfoForm = zoneService.getZoneByName(destZoneName);
            // An unknown strategy name gives a null zone id, so the null check below also stops
            // the task in that case.
            destZoneId = (zoneInfoForm == null ? null : zoneInfoForm.getZoneId());
            break;
        }
        // 若获取的策略组id,为空，则直接退出任务启动调度。
        if (null == destZoneId) {
            // Returning here leaves resultMap empty, so handleBatchOperationResult sees totalCount
            // 0 equal to failCount 0 and reports status "2" ("all fail!").
            return;
        }
        // This call blocks until the queued worker items report back or no worker remains
        // registered.
        Map<CommandPair, DeployResult> commandDeployResult = moveZoneAndDeployZoneIp(
                restCleanStartInfo, destZoneName, destZoneId, userName, resultMap );
        try {
            // A failure while saving deploy status is only logged, so the per-device deploy check
            // below still runs.
            updateZoneStatusTools.saveDeployStatus(commandDeployResult);
        } catch (RuntimeException e1) {
            logger.error("saveDeployStatus error!" + e1.getMessage());
        }
        // Unlike the zone lookup above, this loop walks every protect detail, but checks each
        // device against the zone id taken from the first one.
        for (int k = 0; k < protectDetailInfos.size(); k++) {
            RestCleanStartProtectDetailInfo protectDetailInfo = protectDetailInfos.get(k);
            List<String> deviceIPs = protectDetailInfo.getDeviceIPs();
            TaskOperateUnicomEntity taskOperate = new TaskOperateUnicomEntity();
            // 每个清洗设备(ip)都会有一个清洗结果。
            BatchOperationResult result = null;
            int deviceIPsLeng = deviceIPs.size();
            for (int i = 0; i < deviceIPsLeng; i++) {
                // An IP with no known device gives a null device and a null deploy status, so it
                // is treated the same as a device the zone is not deployed to.
                AticDevice device = aticDeviceService.getDeviceByIp(deviceIPs.get(i));
                Long deviceId = (null == device ? null : device.getMoId());
                // 判断 SRG/Vsys 是否 deploy 到清洗设备中。(保存到ZONE_DEVICE_DEPLOY_STATUS 中)
                ZoneDeviceDeployStatusForm zoneDeviceDeployStatusForm = (null == device ? null
                        : zoneDeviceDeployStatusService.getByZoneIdAndDeviceId(destZoneId, deviceId));
                // 当前清洗设备没有将 SRG/Vsys deploy 到此清洗设备。
                if (null == zoneDeviceDeployStatusForm) {
                    // Builds a one-operation failure result for this device IP, which
                    // handleBatchOperation later turns into device status "1".
                    result = createStartResult(restCleanStartInfo, deviceIPs.get(i));
                    logger.warn("RestCleanTaskStartThread zone not deploy to device!");
                    // The first failure for an IP is stored as is; a repeat merges into the stored
                    // result, so an IP listed in two protect details ends with failCount 2 and
                    // totalCount 2.
                    if (null == resultMap.get(deviceIPs.get(i))) {
                        resultMap.put(deviceIPs.get(i), result);
                    } else {
                        // 若原来已经有值，比如从ip地址中获取了清洗设备A，
                        // 又从ip 地址中获取了清洗设备A。需要对清洗结果进行合并。
                        BatchOperationResult boLast = resultMap.get(deviceIPs.get(i));
                        List<BatchOperation> resultLast = boLast.getResult();
                        List<BatchOperation> resultTemp = result.getResult();
                        for (BatchOperation b : resultTemp) {
                            resultLast.add(b);
                        }
                        boLast.setResult(resultLast);
                        boLast.setFailCount(boLast.getFailCount() + result.getFailCount());
                        boLast.setSucceedCount(boLast.getSucceedCount() + result.getSucceedCount());
                        boLast.setTotalCount(boLast.getTotalCount() + result.getTotalCount());
                        resultMap.put(deviceIPs.get(i), boLast);
                    }
                    // One operation record is saved per not-deployed device, with protect IP "--",
                    // status 1 and error code 2.
                    taskOperate.setTaskId(taskId);
                    taskOperate.setCommand(CLEANTASKSTART);
                    taskOperate.setCleanEq(deviceIPs.get(i));
                    taskOperate.setProtectIp("--");
                    // Execution time is stored in whole seconds since the epoch.
                    taskOperate.setExecutTime((System.currentTimeMillis()) / 1000);
                    taskOperate.setStatus(1);
                    taskOperate.setErrorCode(2);
                    taskOperate.setDetail("create failed, because zone not deploy to device!");
                    operateTaskService.saveOperateTaskUnicom(taskOperate);
                }
            }
        }
        logger.info("RestCleanTaskStartThread over");
    }

    /**
     * @param restCleanStartInfo
     *            restCleanStartInfo
     * @param zoneId
     *            destZoneId
     */
    private Map<CommandPair, DeployResult> moveZoneAndDeployZoneIp(
            RestCleanStartTaskInfo restCleanStartInfo, String destZoneName, Long zoneId,
            String userName,Map<String, BatchOperationResult> resultMap) {
        // Written by worker threads through the MoveZoneIpData items and drained by this thread in
        // the wait loop below, hence a concurrent map.
        Map<CommandPair, DeployResult> moveIpDeployResult = new ConcurrentHashMap<CommandPair, DeployResult>();
        // count tracks results drained so far; totalCount tracks how many queued items the wait
        // loop expects results for.
        int count = 0;
        List<String> protectIPs = restCleanStartInfo.getProtectIPs();
        String terminalIp = restCleanStartInfo.getClientIp();
        String taskId = restCleanStartInfo.getTaskId();
        // 多线程处理
        int totalCount = 0;
        // Holds the worker keys used by this task, for the completion check and for deregistering
        // the workers at the end.
        Set<String> totalThreadName = new HashSet<String>();
        // Only this thread writes operationMap, so a plain HashMap is enough.
        Map<CommandPair, DeployResult> operationMap = new HashMap<CommandPair, DeployResult>();
        for (String proectIp : protectIPs) {
            String[] zoneIpDetails = proectIp.split("/");
            String zoneIp = zoneIpDetails[0];
            String mask = zoneIpDetails[1];
            // 判断是否为IPv4地址
            boolean isIpv4 = IPUtil.isIpv4(zoneIp);
            ZoneIpForm zoneIptemp = new ZoneIpForm();
            zoneIptemp.setZoneIp(zoneIp);
            zoneIptemp.setMask(Integer.parseInt(mask));
            // The computed start and end addresses serve both as the lookup key for existing
            // records and for the exact-match test against the source range below.
            String[] rangeIps = IPUtil.getSubnetRange(zoneIp, Integer.parseInt(mask));
            zoneIptemp.setStartIp(rangeIps[0]);
            zoneIptemp.setEndIp(rangeIps[1]);
            // 1.根据ip段查询zoneIp表。
            // 查找ZoneIP表中是否存在需要下发的ip地址段
            // 若不存在，直接进行deploy操作。
            List<ZoneIpForm> existForms = zoneService.findExistIp(zoneIptemp);
            // 判断当前ip段是否存在账户下
            if (null != existForms && !existForms.isEmpty()) {
                // 当前只处理存在一个账户的情况
                ZoneIpForm sourceZoneIpForm = existForms.get(0);
                // Only the first matching record is used as the source, even if several zones hold
                // overlapping ranges.
                String sourceZoneIp = sourceZoneIpForm.getZoneIp();
                Integer sourceMask = sourceZoneIpForm.getMask();
                String[] sourceRangeIps = IPUtil.getSubnetRange(sourceZoneIp, sourceMask);
                Long sourceZoneId = sourceZoneIpForm.getZoneId();
                ZoneInfoForm sourceZoneForm = zoneService.getZoneNOIpById(sourceZoneId);
                // Each continue in this branch skips the whole range, including the divert-tactic
                // deletion further down.
                if (null == sourceZoneForm) {
                    logger.info("sourceZoneForm data is null.");
                    continue;
                }
                // 通过zoneIp 表中的ZoneId 在 Zone 中获取 该ip所属账户的zoneId或zoneName。
                String sourceZoneName = sourceZoneForm.getZoneName();
                // destZoneIpForm is the same object as zoneIptemp, so the setZoneId and setId
                // calls below are also visible through it.
                ZoneIpForm destZoneIpForm = zoneIptemp;
                ZoneListIpForm destZoneListIpForm = new ZoneListIpForm();
                destZoneListIpForm.setEndIp(zoneIptemp.getEndIp());
                destZoneListIpForm.setStartIp(zoneIptemp.getStartIp());
                destZoneListIpForm.setIntMask(zoneIptemp.getMask());
                destZoneListIpForm.setIpType(0);
                destZoneListIpForm.setMaskType(0);
                destZoneListIpForm.setZoneIp(zoneIptemp.getZoneIp());
                destZoneListIpForm.setDeleteFlag(0);
                // The destination zone is looked up by name again here, and its id is used for the
                // device list and the stored range.
                ZoneInfoForm destZoneForm = zoneService.getCustomZoneByName(destZoneName);
                // 2. 查询zone-device 表。
                List<ZoneDeviceForm> sourceZoneDevicelist = zoneDeviceService
                        .queryZoneDeviceFormsByZoneID(sourceZoneForm.getZoneId());
                // 3. 对设备段进行 deploy 操作。
                // source zoneName and destZoneName
                if (null == sourceZoneDevicelist || sourceZoneDevicelist.isEmpty()) {
                    logger.info("sourceZone not bonded devices");
                    continue;
                }
                // 查询该账户或pac下是否有关联设备
                List<ZoneDeviceForm> destZoneDevicelist = zoneDeviceService
                        .queryZoneDeviceFormsByZoneID(destZoneForm.getZoneId());
                // Likewise, with no devices bound to the destination zone there is nowhere to
                // deploy the range, so it is skipped.
                if (null == destZoneDevicelist || destZoneDevicelist.isEmpty()) {
                    logger.info("destZone not bonded devices");
                    continue;
                }
                // ip段对应的起始ip不一样时，只进行ip段下发，不用执行下发地址段操作。
                zoneIptemp.setZoneId(destZoneForm.getZoneId());
                zoneIptemp.setId(sourceZoneIpForm.getId());
                // Three cases follow: same range in the same zone queues no removal; same range in
                // another zone moves the stored record and queues removal; a different range
                // queues no removal but is still deployed.
                if (rangeIps[0].equals(sourceRangeIps[0]) && rangeIps[1].equals(sourceRangeIps[1])) {
                    if (destZoneName.equalsIgnoreCase(sourceZoneName)) {
                        // 目的account和源account相同，无需下发
                        sourceZoneDevicelist = new ArrayList<ZoneDeviceForm>();
                    } else {
                        // Moves the stored range record from the source zone to the destination
                        // zone before any device work is queued.
                        zoneService.deleteSourceZoneIpAndZoneIpListAndAddDestZoneIp(sourceZoneIpForm,
                                sourceZoneId, zoneIp, destZoneIpForm, destZoneListIpForm,
                                destZoneForm.getZoneId());
                    }
                } else {
                    sourceZoneDevicelist = new ArrayList<ZoneDeviceForm>();
                }
                // 1. 源存储单元删除ip段，删除ip地址段。
                try {
                    // Queues one removal item per usable source device; a device is skipped unless
                    // both its record and telnet parameters exist and its type is neither 8 nor 9.
                    if (0 != sourceZoneDevicelist.size()) {
                        for (ZoneDeviceForm deviceForm : sourceZoneDevicelist) {
                            // 通过设备telnet ip地址判断设备mo 是否有效
                            TelnetPara telnetPara = aticDeviceService.getDeviceTelnetPara(deviceForm
                                    .getDeviceId());
                            AticDevice aticDevice = aticDeviceService.getDeviceByMoid(deviceForm
                                    .getDeviceId());
                            // 在删除地址段，增加校验，保证设备IP存在，且设备类型不是8或9
                            if (null != aticDevice && null != telnetPara
                                    && (8 != aticDevice.getDeviceType())
                                    && (9 != aticDevice.getDeviceType())) {
                                // This item carries only the source device and zone name with the
                                // destination fields null; the destination loop below builds the
                                // mirror image.
                                MoveZoneIpData moveIpData = new MoveZoneIpData();
                                moveIpData.setSrouceZoneDevice(deviceForm);
                                moveIpData.setSourceZoneName(sourceZoneName);
                                moveIpData.setDestZoneDevice(null);
                                moveIpData.setDestZoneName(null);
                                moveIpData.setZoneIptemp(zoneIptemp);
                                moveIpData.setIpv4(isIpv4);
                                moveIpData.setTaskId(taskId);
                                moveIpData.setResultMap(resultMap);
                                moveIpData.setCommandDeployResult(moveIpDeployResult);

                                // Workers are keyed by device IP plus task id, so all items for
                                // one device in one task go to a single worker; it is created,
                                // started and registered the first time the key is seen.
                                MoveZoneIpStartThread startThread = MoveZoneIpThreadPool
                                        .getStart(aticDevice.getIpAddress() + ":" + taskId);
                                if (null == startThread) {
                                    MoveZoneIpStartThread moveIpStartThread = new MoveZoneIpStartThread(
                                            deviceForm, aticDevice.getIpAddress() + ":" + taskId,
                                            aticDeviceService, operateTaskService);
                                    moveIpStartThread.start();
                                    MoveZoneIpThreadPool.putStart(
                                            aticDevice.getIpAddress() + ":" + taskId, moveIpStartThread);
                                }
                                // The worker is fetched again by key so that items reach it
                                // whether it already existed or was just registered.
                                MoveZoneIpThreadPool.getStart(aticDevice.getIpAddress() + ":" + taskId)
                                        .addMoveZoneIptData(moveIpData);
                                // Only items counted here are expected back in the wait loop, and
                                // only their worker keys are checked for completion.
                                if (null != zoneIptemp.getId()) {
                                    totalCount = totalCount + 1;
                                    totalThreadName.add(aticDevice.getIpAddress() + ":" + taskId);
                                }
                            }
                        }
                    }
                    // 2. 目的存储单元下发ip 段
                    for (ZoneDeviceForm deviceForm : destZoneDevicelist) {
                        // 通过设备telnet ip地址判断设备mo 是否有效
                        TelnetPara telnetPara = aticDeviceService.getDeviceTelnetPara(deviceForm
                                .getDeviceId());
                        AticDevice aticDevice = aticDeviceService.getDeviceByMoid(deviceForm
                                .getDeviceId());
                        // 保证设备IP存在，且设备类型不是8或9
                        if (null != aticDevice && null != telnetPara
                                && (8 != aticDevice.getDeviceType())
                                && (9 != aticDevice.getDeviceType())) {
                            // Deployment items carry the destination device and zone name with the
                            // source fields null; they are queued after the removal items, so a
                            // worker shared by both gets removals first.
                            MoveZoneIpData moveIpData = new MoveZoneIpData();
                            moveIpData.setSrouceZoneDevice(null);
                            moveIpData.setSourceZoneName(null);
                            moveIpData.setDestZoneDevice(deviceForm);
                            moveIpData.setDestZoneName(destZoneName);
                            moveIpData.setZoneIptemp(zoneIptemp);
                            moveIpData.setIpv4(isIpv4);
                            moveIpData.setTaskId(taskId);
                            moveIpData.setResultMap(resultMap);
                            moveIpData.setCommandDeployResult(moveIpDeployResult);

                            MoveZoneIpStartThread startThread = MoveZoneIpThreadPool
                                    .getStart(aticDevice.getIpAddress() + ":" + taskId);
                            if (null == startThread) {
                                MoveZoneIpStartThread moveIpStartThread = new MoveZoneIpStartThread(
                                        deviceForm, aticDevice.getIpAddress() + ":" + taskId,
                                        aticDeviceService, operateTaskService);
                                moveIpStartThread.start();
                                MoveZoneIpThreadPool.putStart(aticDevice.getIpAddress() + ":" + taskId,
                                        moveIpStartThread);
                            }
                            MoveZoneIpThreadPool.getStart(aticDevice.getIpAddress() + ":" + taskId)
                                    .addMoveZoneIptData(moveIpData);
                            if (null != zoneIptemp.getId()) {
                                totalCount = totalCount + 1;
                                totalThreadName.add(aticDevice.getIpAddress() + ":" + taskId);
                            }
                        }
                    }
                } catch (LegoCheckedException e) {
                    logger.error("deploy zoneIp error!" + e.getMessage());
                }
                // 删除 divertTactics 中该ip段对应的策略。
                IDivertForPolicy divertTacticsService = ZoneReferUtil.getDivertForPolicyService();
                List<DivertTacticsForm> divertTacticsForms = divertTacticsService
                        .getDivertTacticsByIp(zoneIptemp.getStartIp(), zoneIptemp.getEndIp());
                if (!divertTacticsForms.isEmpty()) {
                    List<BatchOperation> boList = new ArrayList<BatchOperation>();
                    for (DivertTacticsForm divertTacticsForm : divertTacticsForms) {
                        BatchOperation bo = new BatchOperation();
                        bo.setTargetId(divertTacticsForm.getId());
                        bo.setTargetName("(" + divertTacticsForm.getDeviceName() + ", " + "IP :"
                                + zoneIp + ")");
                        boList.add(bo);
                    }
                    // The deletion is recorded against the requesting user, with the client IP
                    // tagged "(restful)".
                    BatchOperationResult boResult = divertTacticsService.deleteDivertTactics(boList,
                            true, userName, terminalIp + "(restful)");
                    // Deletion failures are only logged; they do not enter resultMap or affect the
                    // reported start status.
                    if (boResult.getFailCount() > 0) {
                        logger.info("boResult is fail" + boResult.toString());
                    } else {
                        logger.info("boResult is ok" + boResult.toString());
                    }
                }
            } else {
                // zoneIp 表无该账户下ip相关信息，无需删除操作
                ZoneIpForm destZoneIpForm = zoneIptemp;
                ZoneListIpForm destZoneListIpForm = new ZoneListIpForm();
                destZoneListIpForm.setEndIp(zoneIptemp.getEndIp());
                destZoneListIpForm.setStartIp(zoneIptemp.getStartIp());
                destZoneListIpForm.setIntMask(zoneIptemp.getMask());
                destZoneListIpForm.setIpType(0);
                destZoneListIpForm.setMaskType(0);
                destZoneListIpForm.setZoneIp(zoneIptemp.getZoneIp());
                destZoneListIpForm.setDeleteFlag(0);

                // A null source form and source id 0 mean no source record is removed; zoneId here
                // is the destination zone id passed in by the caller.
                zoneService.deleteSourceZoneIpAndZoneIpListAndAddDestZoneIp(null, 0l, zoneIp,
                        destZoneIpForm, destZoneListIpForm, zoneId);
                // 2. 查询zone-device 表。
                List<ZoneDeviceForm> destZoneDevicelist = zoneDeviceService
                        .queryZoneDeviceFormsByZoneID(zoneId);
                // The same device filter as above applies: the record and telnet parameters must
                // exist, and the type must be neither 8 nor 9.
                try {
                    if (null != destZoneDevicelist && !destZoneDevicelist.isEmpty()) {
                        for (ZoneDeviceForm deviceForm : destZoneDevicelist) {
                            TelnetPara telnetPara = aticDeviceService
                                    .getDeviceTelnetPara(deviceForm.getDeviceId());
                            AticDevice aticDevice = aticDeviceService.getDeviceByMoid(deviceForm
                                    .getDeviceId());
                            // 保证设备IP存在，且设备类型不是8或9
                            if (null != aticDevice
                                    && null != telnetPara
                                    && (8 != aticDevice.getDeviceType())
                                    && (9 != aticDevice.getDeviceType())) {
                                
                                MoveZoneIpData moveIpData = new MoveZoneIpData();
                                moveIpData.setSrouceZoneDevice(null);
                                moveIpData.setSourceZoneName(null);
                                moveIpData.setDestZoneDevice(deviceForm);
                                moveIpData.setDestZoneName(destZoneName);
                                moveIpData.setZoneIptemp(zoneIptemp);
                                moveIpData.setIpv4(isIpv4);
                                moveIpData.setTaskId(taskId);
                                moveIpData.setResultMap(resultMap);
                                moveIpData.setCommandDeployResult(moveIpDeployResult);

                                MoveZoneIpStartThread startThread = MoveZoneIpThreadPool
                                        .getStart(aticDevice.getIpAddress() + ":" + taskId);
                                if (null == startThread) {
                                    MoveZoneIpStartThread moveIpStartThread = new MoveZoneIpStartThread(
                                            deviceForm, aticDevice.getIpAddress() + ":" + taskId,
                                            aticDeviceService, operateTaskService);
                                    moveIpStartThread.start();
                                    MoveZoneIpThreadPool.putStart(
                                            aticDevice.getIpAddress() + ":" + taskId, moveIpStartThread);
                                }
                                MoveZoneIpThreadPool.getStart(aticDevice.getIpAddress() + ":" + taskId)
                                        .addMoveZoneIptData(moveIpData);
                                // Here every queued item is counted, with no check on the record
                                // id.
                                totalCount = totalCount + 1;
                                totalThreadName.add(aticDevice.getIpAddress() + ":" + taskId);
                            }
                        }
                    }
                } catch (LegoCheckedException e) {
                    logger.error("deploy zoneIp error!" + e.getMessage());
                }
            }
        }
        // totalCount is final from here on; the wait loop compares drained results against it.
        logger.info("deploy ip totalCount is " + totalCount);
        // Polls until every expected result has arrived or no worker remains registered; for
        // example, 2 ranges on 3 usable devices each give totalCount 6, and the loop ends once 6
        // results have been drained.
        while (true) {
            Iterator<Map.Entry<CommandPair, DeployResult>> iterator = moveIpDeployResult.entrySet()
                    .iterator();
            while (iterator.hasNext()) {
                Map.Entry<CommandPair, DeployResult> rs = iterator.next();
                // Results are copied into operationMap and removed from the shared map, so each
                // one is counted only once across passes.
                operationMap.put(rs.getKey(), rs.getValue());
                count++;
                logger.info("taskId:" + taskId + "finish moveIPtask:" + count + ":" + totalCount);
                iterator.remove();
            }
            try {
                // A 500 ms pause between passes; an interrupt is logged and the loop simply goes
                // on.
                Thread.sleep(500);
            } catch (InterruptedException e) {
                logger.info("sleep with error:" + count);
            }
            // Once no worker of this task is registered, no further results can be expected, so
            // the loop ends even if count is still below totalCount.
            if (!this.checkAllThreadStatus(totalThreadName)) {
                logger.error("All thread is finish,but some task without excute");
                break;
            }
            // Worked case: with totalCount 6 and 4 results drained, the loop goes on; after the
            // next pass brings 2 more, count reaches 6 and it ends.
            if (count >= totalCount) {
                break;
            }
        }
        // Deregisters this task's workers so a later task with the same device IP and id does not
        // reuse them.
        for (String threadName : totalThreadName) {
            logger.info("finish thread Name:" + threadName);
            MoveZoneIpThreadPool.removeStart(threadName);
        }
        return operationMap;
    }

    /**
     * Returns true while any of the given worker keys is still registered; an empty set gives
     * false, so when nothing was queued the wait loop ends after its first sleep.
     */
    private Boolean checkAllThreadStatus(Set<String> totalThreadName) {
        for (String threadName : totalThreadName) {
            if (MoveZoneIpThreadPool.getStart(threadName) != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * 将BatchOperationResult 接口结果转换成RestCleanTaskStartResultInfo
     * @param resultMap 批量操作结果

     * @return RestCleanTaskStartResultInfo
     */
    private RestCleanTaskStartResultInfo handleBatchOperationResult(
            Map<String, BatchOperationResult> resultMap, String taskId) {
        // Builds one device entry per resultMap key and sums the counts to pick the overall
        // status: "0" all success, "1" partial, "2" all failed.
        logger.info("RestCleanTaskStartThread  begin convert  to RestCleanTaskStartResultInfo!");
        RestCleanTaskStartResultInfo cleanResult = new RestCleanTaskStartResultInfo();
        List<RestCleanEqStatus> restCleanEqStatus = new ArrayList<RestCleanEqStatus>();
        cleanResult.setCommand(CLEANTASKSTART);
        cleanResult.setTaskId(taskId);
        // 0:所有清洗流量牵引任务下发成功；1:部分成功；2:全部失败
        String status = "0";
        int totalCount = 0;
        int failCount = 0;
        BatchOperationResult bor = null;
        for (Map.Entry<String, BatchOperationResult> entry : resultMap.entrySet()) {
            RestCleanEqStatus cleanEqStatus = new RestCleanEqStatus();
            String deviceIp = entry.getKey();
            // This is the same value as entry.getValue().
            bor = resultMap.get(deviceIp);
            cleanEqStatus.setCleanEqIp(deviceIp);
            handleBatchOperation(bor, cleanEqStatus);
            restCleanEqStatus.add(cleanEqStatus);
            // Totals are summed across all devices; a device that appears once carries the counts
            // already merged for it.
            totalCount += bor.getTotalCount();
            failCount += bor.getFailCount();
        }
        // Partial success needs at least one failure but not all: totalCount 3 with failCount 1
        // gives "1".
        if (totalCount != failCount && 0 != failCount) {
            // 部分成功
            status = "1";
            logger.info("RestCleanTaskStartThread has success divert task!");
        }
        // Equal totals give "2"; this also covers an empty map, where both are 0, and leaves "0"
        // only when failCount is 0 and totalCount is above 0.
        if (totalCount == failCount) {
            // 清洗流量牵引任务下发失败
            status = "2";
        }
        // 流量导入时间
        java.text.SimpleDateFormat simpleDateFormat = new java.text.SimpleDateFormat(DATEFORMATE);
        // The start time is the moment this result is built, after all deploy work has finished.
        String startTime = simpleDateFormat.format(new Date());
        logger.info("RestCleanTaskStartThread  get startTime:" + startTime);
        cleanResult.setStartTime(startTime);
        cleanResult.setStartStatus(status);
        // The message follows the status one to one, so consumers may read either field.
        if ("0".equals(status)) {
            cleanResult.setStartMsg("all success!");
        } else if ("1".equals(status)) {
            cleanResult.setStartMsg("part success!");
        } else {
            cleanResult.setStartMsg("all fail!");
        }
        cleanResult.setCleanEqStatus(restCleanEqStatus);
        logger.info("RestCleanTaskStartThread  end convert  to RestCleanTaskStartResultInfo!");
        return cleanResult;
    }

    /**
     * 做BatchOperationResult 内容转换成RestCleanEqStatus
     * 
     * @param bor BatchOperationResult
     * @param cleanEqStatus RestCleanEqStatus
     */
    private void handleBatchOperation(BatchOperationResult bor, RestCleanEqStatus cleanEqStatus) {
        // Sets device status "0" when at least one operation succeeded and "1" otherwise, and
        // joins the detail texts of all operations into the message.
        logger.info("RestCleanTaskStartThread  begin  convert BatchOperationResult into RestCleanTaskStartResultInfo!");
        List<BatchOperation> operations = null;
        StringBuffer details = new StringBuffer();
        // 清洗牵引下发状态：0：成功；1：失败
        cleanEqStatus.setStatus("1");
        if (bor.getSucceedCount() > 0) {
            // 清洗牵引任务下发成功
            cleanEqStatus.setStatus("0");
        }
        // The operation list must not be null, since its size is read without a check.
        operations = bor.getResult();
        int size = operations.size();
        if (size > 0) {
            // The details are appended with no separator, so two results "a" and "b" give the
            // message "ab".
            for (int i = 0; i < size; i++) {
                // 每条操作结果追加一条记录
                details.append(operations.get(i).getOptDetail());
            }
            // With no operations the message is left unset, while the status is still set.
            cleanEqStatus.setMsg(details.toString());
        }
        logger.info("RestCleanTaskStartThread  RestCleanEqStatus infomation: " + details.toString());
        logger.info("RestCleanTaskStartThread  end  convert BatchOperationResult into RestCleanTaskStartResultInfo!");
    }

    /**
     * 创建启动失败的类
     * @param startTaskInfo
     *            RestCleanStartTaskInfo
     * @return BatchOperationResult
     */
    private BatchOperationResult createStartResult(RestCleanStartTaskInfo startTaskInfo,
            String deviceIp) {
        // Builds a single failed operation with counts 1 failed, 0 succeeded and 1 total, so the
        // device reports status "1" and adds one failure to the overall sums.
        logger.info("RestCleanTaskStartThread createStartResult ,because device not deploy!");
        BatchOperationResult operationResult = new BatchOperationResult();
        List<BatchOperation> result = new ArrayList<BatchOperation>();
        BatchOperation bo = new BatchOperation();
        bo.setOptDetail("zone not deploy to device!");
        result.add(bo);
        operationResult.setFailCount(1);
        operationResult.setSucceedCount(0);
        operationResult.setTotalCount(1);
        operationResult.setResult(result);
        logger.info("RestCleanTaskStartThread createStartResult ,because device not deploy!");
        return operationResult;
    }

    /**
     * The getters and setters below are how the collaborators are injected; each setter must be
     * called before start(), because run() and the methods it calls use these services without
     * null checks.
     */
    public RestfulCleanService getRestfulCleanService() {
        return restfulCleanService;
    }

    public void setRestfulCleanService(RestfulCleanService restfulCleanService) {
        this.restfulCleanService = restfulCleanService;
    }

    public CleanTaskBufferService getCleanTaskBufferService() {
        return cleanTaskBufferService;
    }

    public void setCleanTaskBufferService(CleanTaskBufferService cleanTaskBufferService) {
        this.cleanTaskBufferService = cleanTaskBufferService;
    }

    public IZoneService getZoneService() {
        return zoneService;
    }

    public void setZoneService(IZoneService zoneService) {
        this.zoneService = zoneService;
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

    public void setZoneDeviceDeployStatusService(
            IZoneDeviceDeployStatusService zoneDeviceDeployStatusService) {
        this.zoneDeviceDeployStatusService = zoneDeviceDeployStatusService;
    }

    public TaskUnicomService getTaskUnicomService() {
        return taskUnicomService;
    }

    public void setTaskUnicomService(TaskUnicomService taskUnicomService) {
        this.taskUnicomService = taskUnicomService;
    }

    public IZoneDeviceService getZoneDeviceService() {
        return zoneDeviceService;
    }

    public void setZoneDeviceService(IZoneDeviceService zoneDeviceService) {
        this.zoneDeviceService = zoneDeviceService;
    }

    public OperateTaskUnicomService getOperateTaskService() {
        return operateTaskService;
    }

    public void setOperateTaskService(OperateTaskUnicomService operateTaskService) {
        this.operateTaskService = operateTaskService;
    }

    public UpdateZoneStatusTools getUpdateZoneStatusTools() {
        return updateZoneStatusTools;
    }

    public void setUpdateZoneStatusTools(UpdateZoneStatusTools updateZoneStatusTools) {
        this.updateZoneStatusTools = updateZoneStatusTools;
    }

    public UnicomConfigStartup getUnicomConfigStartup() {
        return unicomConfigStartup;
    }

    public void setUnicomConfigStartup(UnicomConfigStartup unicomConfigStartup) {
        this.unicomConfigStartup = unicomConfigStartup;
    }
}
