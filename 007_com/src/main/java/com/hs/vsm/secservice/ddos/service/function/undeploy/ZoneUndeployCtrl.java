/*
 * Withdraws zone protection configuration from devices, then brings the zone, device, service,
 * feature, IP, port-map and black/white status records in line with each device's outcome. Each of
 * the three entry points does the same preparation. It loads a ZoneConfigData through
 * configDataTools, turns it into a map from logical device to the features to remove, and submits
 * one ZoneUndeployThread per device to a fresh cached thread pool. The tasks all write into the
 * shared result object of ZoneUndeployData, which is read only after the pool has been shut down
 * and awaited. The status savers, the filter undeploy and the default-zone refresh then run in
 * sequence on that result, advancing a per-call progress bar sized to the feature count plus five.
 * The zone-list path also locks zones and admin-feature pairs around the work, and the zone-list
 * and zone-deletion paths release their locks and advance the bar to its total in finally.
 */
package com.hs.vsm.secservice.ddos.service.function.undeploy;

import com.hs.atic.sdk.bis.service.IBaseLineService;
import com.hs.atic.sdk.bis.service.IFoundDefaultIdService;
import com.hs.atic.sdk.util.ZonePairCopy;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.zone.dao.ZoneIpStatusDao;
import com.hs.atic.zone.dao.ZoneListIpDao;
import com.hs.atic.zone.dao.ZoneListPortMapDao;
import com.hs.atic.zone.dao.ZoneListPortMapStateDao;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.common.FeaturePair;
import com.hs.vsm.secservice.ddos.common.ServicePair;
import com.hs.vsm.secservice.ddos.dao.BlackWhiteStatusDao;
import com.hs.vsm.secservice.ddos.dao.FilterDeviceZoneStatusDao;
import com.hs.vsm.secservice.ddos.dao.ZoneDeviceDeployStatusDao;
import com.hs.vsm.secservice.ddos.dao.ZoneFeatureStatusDao;
import com.hs.vsm.secservice.ddos.dao.ZoneServiceStatusDao;
import com.hs.vsm.secservice.ddos.model.BlackWhiteStatusInfo;
import com.hs.vsm.secservice.ddos.model.ZoneDeviceDeployStatusInfo;
import com.hs.vsm.secservice.ddos.model.ZoneFeatureStatusInfo;
import com.hs.vsm.secservice.ddos.model.ZoneServiceStatusInfo;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.ddos.service.data.ConfigDataTools;
import com.hs.vsm.secservice.ddos.service.data.ZoneConfigData;
import com.hs.vsm.secservice.ddos.service.data.ZoneToUndeployData;
import com.hs.vsm.secservice.ddos.service.data.feature.ZoneDefineInfo;
import com.hs.vsm.secservice.ddos.service.function.Util;
import com.hs.vsm.secservice.sdk.common.util.CrcUtil;
import com.hs.vsm.secservice.sdk.common.util.Pair;
import com.hs.vsm.secservice.sdk.common.util.ProgressBar;
import com.hs.vsm.secservice.sdk.common.util.ProgressMgr;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.frame.model.IFeature;
import com.hs.vsm.secservice.sdk.frame.model.LogicDev;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.hs.vsm.secservice.sdk.module.ddos.common.ZonePair;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterDeviceZoneInfoService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IServiceLearningParamService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyServiceSimple;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.policy.third.service.IPacketTaskService;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secservice.sdk.module.ddos.service.ICommonUtilService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Keeps no per-call state in fields apart from the lazily found services; each call builds its own
 * ZoneUndeployData, pool and progress bar, so concurrent calls share only the injected
 * collaborators and those cached services.
 */
public class ZoneUndeployCtrl
{

    /**
     * Milliseconds slept after each lookup attempt in getFoundDefaultIdService and
     * getBaseLineService.
     */
    private static final int SLLEEP_TIME = 1000;
    /**
     * Maximum lookup attempts; together with SLLEEP_TIME this bounds the wait for a service that
     * never appears at about 100 seconds (100 × 1000 ms).
     */
    private static final int LOOP_COUNT = 100;
    /**
     * Static, so once found the baseline service is shared by every instance and never looked up
     * again.
     */
    private static IBaseLineService baseLineService;
    IServiceLearningParamService serviceLearningParamService;
    private ConfigDataTools configDataTools;
    private IZonePolicyApplyServiceSimple zonePolicyService;
    private ZoneFeatureStatusDao zoneFeatureStatusDao;
    private ZoneDeviceDeployStatusDao zoneDeviceDeployStatusDao;
    private ZoneServiceStatusDao zoneServiceStatusDao;
    private IAticDeviceService aticDeviceService;
    /**
     * Filled lazily by getFoundDefaultIdService and stays null until a lookup succeeds; unlike
     * baseLineService it is kept per instance.
     */
    private IFoundDefaultIdService foundDefaultIdService;
    private ICommonUtilService commonUtilService;
    private IZoneService userService;
    private IFilterDeviceZoneInfoService filterZoneService;
    /**
     * Performs the filter undeploy that unDeployFilter delegates to.
     */
    private FilterUnDeployCtrl filterUnDeployCtrl;
    private IZoneService zoneService;
    private FilterDeviceZoneStatusDao filterDeviceZoneStatusDao;
    private ZoneListIpDao zoneListIpDao;
    
    private ZoneIpStatusDao zoneIpStatusDao;
    private ZoneListPortMapDao zoneListPortMapDao;
    
    private ZoneListPortMapStateDao zonePortMapStatusDao;
    private BlackWhiteStatusDao blackWhiteStatusDao;
    
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);


    /**
     * Undeploys one zone from the given devices. It returns, for every device that the loaded
     * config lists under the zone, "UNDEPLOY" when that device's task reported success or
     * "PART_SUCCESS" otherwise. Unlike the zone-list path, it takes no locks and passes the packet
     * task service to the tasks without a null check.
     */
    public Map<Long, String> doUnDeploy(Long zoneId, List<Long> devices, Boolean hasNewRelDevices)
    {
        logger.info("enter doUndeploy");
        
        ZoneUndeployData deployData = new ZoneUndeployData();
        
        // Here the bar id is a constant; the zone-deletion path uses the current time and the
        // zone-list path takes it from the caller.
        Long progressBarId = 54321L;
        ProgressBar progressBar = ProgressMgr.getInstance().createProgressBar(100, progressBarId);
        deployData.setProgressBar(progressBar);
        deployData.setProgressBarId(progressBarId);
        
        List<Long> zoneIdList = new ArrayList<Long>();
        zoneIdList.add(zoneId);
        deployData.setZoneIdList(zoneIdList);
        
        logger.info("params zoneIdList:" + zoneIdList);
        logger.info("params progressBarId:" + progressBarId);
        
        // Loads config for this zone limited to the given devices; everything below reads from the
        // ZoneConfigData stored here.
        ZoneConfigData zoneConfigData = configDataTools.initUndeployData(zoneId, devices, deployData.getProgressBar());
        deployData.setZoneConfigData(zoneConfigData);
        
        ZoneToUndeployData toUndeploy = new ZoneToUndeployData();
        // Groups the features to remove by logical device; each map entry becomes one task below.
        toUndeploy.initToUndeployData(zoneConfigData);
        
        Map<LogicDev, List<IFeature>> toUndeployData = toUndeploy.getToUndeployData();
        deployData.setToUndeployData(toUndeployData);
        
        IPacketTaskService packetTaskService = getPacketTaskService();
        
        // One step per feature to remove, summed over all devices.
        int totalStep = calcTotalSteps(deployData.getToUndeployData());
        logger.info("totalStep:" + totalStep);
        
        // A cached pool starts a new thread whenever no idle one is free, so the per-device tasks
        // run in parallel.
        ThreadPoolExecutor threadPool = (ThreadPoolExecutor) Executors.newCachedThreadPool();
        deployData.setThreadPool(threadPool);
        
        if (null != deployData.getProgressBar())
        {
            // The extra five match the five processNext calls this method makes afterwards: four
            // in the save sequence and one inside unDeployFilter. Example: devices with 3 and 4
            // features give 7 + 5 = 12 steps.
            deployData.getProgressBar().setTotalStep(totalStep + 5);
        }
        
        for (Map.Entry<LogicDev, List<IFeature>> deviceData : deployData.getToUndeployData().entrySet())
        {
            // All tasks write into the same result object, which is read only after the pool has
            // terminated.
            ZoneUndeployThread task = new ZoneUndeployThread(deviceData.getKey(), deviceData.getValue(), progressBar, deployData.getResult());
            
            task.setPacketTaskService(packetTaskService);
            
            // Only this entry point sets this flag; the zone-list and zone-deletion paths leave it
            // at its default.
            task.setUndoZoneDeviceRel(true);
            deployData.getThreadPool().submit(task);
        }
        
        // shutdown lets the submitted tasks finish but accepts no new ones, which awaitTermination
        // needs in order to return true.
        deployData.getThreadPool().shutdown();
        
        try
        {
            // Waits at most 30 minutes. On timeout awaitTermination returns false, nothing is
            // logged, and the method goes on with whatever results the tasks have written so far.
            if (deployData.getThreadPool().awaitTermination(30, TimeUnit.MINUTES))
            {
                logger.info("zone undeploy thread execute finished.");
            }
        }
        catch (InterruptedException e1)
        {
            // An interrupt during the wait is only logged; status saving still continues.
            logger.error("zone undeploy thread execute timeout." + e1.getMessage());
        }
        
        Map<Long, String> resultMap = new HashMap<Long, String>();
        // For each zone this decides which learning and baseline tasks to stop and fills resultMap
        // per device.
        for (Map.Entry<Long, List<Long>> zone2device : deployData.getZoneConfigData().getZoneID2DeviceIdsMap().entrySet())
        {
            // Collects the ids of succeeded devices; it is passed to the per-device learning stop
            // when not every device succeeded.
            Set<Long> deviceIds = new HashSet<Long>();
            int zoneUndeployOkDevice = 0;
            
            for (Long deviceId : zone2device.getValue())
            {
                ZonePair pair = new ZonePair(deviceId, zoneId);
                // A pair with no entry counts the same as one whose task returned false.
                if (deployData.getResult()
                    .getZoneDeviceUndeployResult()
                    .containsKey(pair) && deployData.getResult().getZoneDeviceUndeployResult().get(pair))
                {
                    deviceIds.add(deviceId);
                    zoneUndeployOkDevice++;
                    resultMap.put(pair.getDeviceId(), "UNDEPLOY");
                }
                else
                {
                    resultMap.put(pair.getDeviceId(), "PART_SUCCESS");
                }
            }
            
            // True when every device of the zone succeeded; an empty device list also passes,
            // since 0 equals 0.
            if (zoneUndeployOkDevice == zone2device.getValue().size())
            {
                //只删除与解除部署相关区域的学习任务
                if(0 == zoneAssociatedDevicesNum(zoneId, devices))
                {
                    // zoneAssociatedDevicesNum returned 0, so no device stays linked to the zone
                    // besides the ones being removed; the zone's baseline task and its whole
                    // learning task are stopped.
                    getBaseLineService().stopBaseLineTaskByZoneId(zoneId);
                    serviceLearningParamService.stopServiceLearningTask(zoneId);
                }
                else
                {
                	// Some devices stay linked. Learning is stopped only for the removed devices,
                	// and then the remaining devices are checked for learning support.
                	List<ZoneDeviceForm> zoneAssociatedDeviceForms = zoneAssociatedDevices(zoneId);
                	// Every device succeeded in this branch, so the full list has the same
                	// contents as the success set built above.
                	deviceIds = changeListToSet(zone2device.getValue());
                    serviceLearningParamService.stopServiceLearnintTaskByDevice(zoneId, deviceIds);
                    
                    dealServAndBaseLineRemainDev(zoneAssociatedDeviceForms, deviceIds, zoneId);
                }
                
                // The zone-level state is derived from the devices that stay linked; see
                // setZoneDeployStatus.
                setZoneDeployStatus(zoneId, zone2device.getValue(), deployData);
            }
            else
            {
                // Only devices whose task succeeded have learning stopped; failed ones keep their
                // tasks.
                serviceLearningParamService.stopServiceLearnintTaskByDevice(zoneId, deviceIds);
                setZoneDeployStatus(zoneId, zone2device.getValue(), deployData);
            }
        }
        
        logger.info("enter saveDeployStatus");
        // The four savers run in a fixed order, each followed by one progress step.
        saveZonePolicyStatus(deployData);
        
        Util.getInstance().processNext(deployData);
        
        // With true, every loaded service-status row is deleted, whatever its device's result.
        saveServiceStatus(deployData, true);
        Util.getInstance().processNext(deployData);
        
        // A non-null resultMap makes this overload delete the zone-device status row of every pair
        // that has a result.
        saveZoneDeviceStatus(deployData, resultMap);
        Util.getInstance().processNext(deployData);
        
        // Passing zoneId and devices switches feature-status cleanup to deleting all rows of each
        // given device in this zone.
        saveZoneFeatureStatus(deployData, zoneId, devices);
        Util.getInstance().processNext(deployData);
        logger.info("leave saveDeployStatus");
        
        logger.info("enter doUndeploy");
        // Runs whether or not the device tasks succeeded; its own errors are only logged.
        notifyRefeshDefaultZoneData(deployData);
        // 要单独处理,不依赖于区域解除部署的接口解除部署返回值。
        try
        {
            // With isRemove true, a non-empty device list removes only those devices' filter
            // relations; a null or empty list removes the relations of the whole zone.
            unDeployFilter(deployData, devices, true);
        }
        catch (Exception e)
        {
            ProgressBar pbr = deployData.getProgressBar();
            // On failure the bar is pushed straight to its total; when no step is left, nothing is
            // advanced.
            if (null != pbr && pbr.getTotalStep() > pbr.getCurrentStep())
            {
                pbr.next(pbr.getTotalStep() - pbr.getCurrentStep());
            }
            logger.error("deploy filter exception!" + e.getMessage());
        }
        
        // Devices absent from the loaded zone-to-device map get no entry.
        return resultMap;
    }

    
    /**
     * Stops the zone's whole service learning task when no device that stays linked to the zone
     * supports service learning. Remaining devices are the zone's linked devices minus deviceIds.
     * A device that the device service cannot find is skipped and so does not count as supporting.
     * Example: linked {1,2,3} and removed {1,2} leave only device 3 to check; if it is unknown or
     * lacks support, the task is stopped. The baseline task is not touched here.
     */
    private void dealServAndBaseLineRemainDev(List<ZoneDeviceForm> zoneAssociatedDeviceForms, Set<Long> deviceIds, Long zoneId)
    {
    	List<Long> deviceIdsAssociatedAll = new ArrayList<Long>();
    	
    	List<Long> deviceIdsAssociatedRemain = new ArrayList<Long>();
    	
    	Boolean supportServiceLearn = false;
    	
    	for(ZoneDeviceForm zoneDeviceForm : zoneAssociatedDeviceForms)
    	{
    		deviceIdsAssociatedAll.add(zoneDeviceForm.getDeviceId());
    	}
    	
    	for(Long deviceIdInAll : deviceIdsAssociatedAll)
    	{
    		if(!deviceIds.contains(deviceIdInAll))
    		{
    			deviceIdsAssociatedRemain.add(deviceIdInAll);
    		}
    	}
    	
    	for(Long deviceId : deviceIdsAssociatedRemain)
    	{
    		AticDevice device = aticDeviceService.getDeviceByMoid(deviceId);
    		if (null == device)
            {
                continue;
            }
    		
    		Boolean deviceSupportsLearning = getCommonUtilService().isSupportSrvLearning(device.getIpAddress());
    		
    		if(deviceSupportsLearning)
    		{
    			// Once any device supports learning the flag stays true; later devices cannot
    			// reset it.
    			supportServiceLearn = deviceSupportsLearning;
    		}
    	}
    	
    	// With no remaining devices the flag stays false and the task is stopped.
    	if(!supportServiceLearn)
    	{
    		serviceLearningParamService.stopServiceLearningTask(zoneId);
    	}
    }
    
    /**
     * Writes a zone-level state into the result, based on the devices that stay linked after
     * deviceIds are removed and on each one's stored deploy-status row. The put below replaces any
     * entry specialProcess wrote, so the first matching branch at the end decides.
     */
    private void setZoneDeployStatus(Long zoneId, List<Long> deviceIds, ZoneUndeployData deployData)
    {
        ZonePolicyApplyForm basePolicy = zonePolicyService.query(zoneId);
        List<ZoneDeviceForm> zoneDeviceForms = basePolicy.getZoneDeviceForms();
        
        int deployOkDevice = 0;
        // Counts linked devices not in deviceIds; the loop below visits that same set of devices.
        int remainAssociatedDevices = zoneAssociatedDevicesNum(zoneId, deviceIds);
        specialProcess(remainAssociatedDevices, deployData, zoneId);
        
        Boolean hasFailed = false;
        Boolean hasChanged = false;
        
        int undeployDevice = 0;
        
        for (ZoneDeviceForm deviceForm : zoneDeviceForms)
        {
            // Devices being removed do not affect the zone's remaining state.
            if (deviceIds.contains(deviceForm.getDeviceId()))
            {
                continue;
            }
            
            Map<Integer, Object> condition = new HashMap<Integer, Object>();
            int index = 0;
            condition.put(index++, zoneId);
            condition.put(index++, deviceForm.getDeviceId());
            // The positional HQL parameters ?0 and ?1 are bound from map keys 0 and 1.
            List<ZoneDeviceDeployStatusInfo> zoneDeviceDeployStatusInfos =
                zoneDeviceDeployStatusDao.queryByHql(" from ZoneDeviceDeployStatusInfo where zoneId = ?0  and deviceId = ?1 ", condition);
            
            // A remaining device with no status row counts as never deployed.
            if (null == zoneDeviceDeployStatusInfos || zoneDeviceDeployStatusInfos.isEmpty())
            {
                undeployDevice++;
                continue;
            }
            
            else if (zoneDeviceDeployStatusInfos.get(0).getDeployState() && !zoneDeviceDeployStatusInfos.get(0).getHasChange())
            {
                // Only the first row is examined. Deployed and unchanged counts as deployed,
                // undeployed and unchanged sets hasFailed, and any changed row sets hasChanged
                // whatever its deploy state.
                deployOkDevice++;
            }
            else if (!zoneDeviceDeployStatusInfos.get(0).getDeployState() && !zoneDeviceDeployStatusInfos.get(0).getHasChange())
            {
                hasFailed = true;
            }
            
            else if (zoneDeviceDeployStatusInfos.get(0).getHasChange())
            {
                hasChanged = true;
            }
        }
        
        // Example with 3 remaining devices: all deployed and unchanged gives SUCCESS; all without
        // rows gives UNDEPLOY; 2 deployed and 1 failed gives PART_SUCCESS; 2 deployed and 1
        // without a row gives INCREAMENT_UNDEPLOY. With 0 remaining the first test fails and the
        // second (0 == 0) gives UNDEPLOY.
        if (0 != remainAssociatedDevices && deployOkDevice == remainAssociatedDevices)
        {
            deployData.getResult().getZonePolicyUndeployResult().put(zoneId, "SUCCESS");
        }
        else if (undeployDevice == remainAssociatedDevices)
        {
            deployData.getResult().getZonePolicyUndeployResult().put(zoneId, "UNDEPLOY");
        }
        else if (hasFailed && !hasChanged)
        {
            deployData.getResult().getZonePolicyUndeployResult().put(zoneId, "PART_SUCCESS");
        }
        else
        {
            deployData.getResult().getZonePolicyUndeployResult().put(zoneId, "INCREAMENT_UNDEPLOY");
        }
    }
    
    /**
     * Records UNDEPLOY when nothing stays linked; setZoneDeployStatus then writes the same value
     * again for that case.
     */
    private void specialProcess(int remainAssociatedDevices, ZoneUndeployData deployData, Long zoneId)
    {
        // 区域已无关联设备时，标记为未部署
        if (0 == remainAssociatedDevices)
        {
            deployData.getResult().getZonePolicyUndeployResult().put(zoneId, "UNDEPLOY");
            return;
        }
    }
    
    /**
     * Returns a new set that may be empty: null or empty input yields an empty set, and duplicates
     * collapse.
     */
    private Set<Long> changeListToSet(List<Long> value)
    {
        Set<Long> deviceIds = new HashSet<Long>();
        
        if (null == value || value.isEmpty())
        {
            return deviceIds;
        }
        
        for (Long deviceId : value)
        {
            deviceIds.add(deviceId);
        }
        
        return deviceIds;
    }
    
    /**
     * Counts the zone's linked devices that are not in delDeviceIds; a null or empty list excludes
     * none, so the full count is returned. Example: linked {1,2,3} with delDeviceIds [2] gives 2.
     */
    private int zoneAssociatedDevicesNum(Long zoneId, List<Long> delDeviceIds)
    {
        List<ZoneDeviceForm> zoneDeviceList = zoneAssociatedDevices(zoneId);
        if(null == delDeviceIds || delDeviceIds.isEmpty())
        {
            return zoneDeviceList.size();
        }
        int num = 0;
        for(ZoneDeviceForm zoneDevice : zoneDeviceList)
        {
            if(!delDeviceIds.contains(zoneDevice.getDeviceId()))
            {
                num ++;
            }
        }
        return num;
    }

    
    /**
     * Never returns null, since a missing policy or a missing device list gives an empty list;
     * each call queries the policy service again.
     */
    private List<ZoneDeviceForm> zoneAssociatedDevices(Long zoneId)
    {
        ZonePolicyApplyForm zoneBasiPolicy = zonePolicyService.query(zoneId);
        List<ZoneDeviceForm> zoneDevices = new ArrayList<ZoneDeviceForm>();
        if(null != zoneBasiPolicy) 
        {
            zoneDevices = zoneBasiPolicy.getZoneDeviceForms();
            if(null == zoneDevices)
            {
                zoneDevices = new ArrayList<ZoneDeviceForm>();
            }
        }
        return zoneDevices;
    }

    /**
     * 解除部署指定区域
     * @param zoneIdList  需要解除部署的区域ID列表
     * @param progressBarId 进度条ID
     * @param adminId 管理员ID
     */
    public void doUndeploy(List<Long> zoneIdList, Long progressBarId, Long adminId)
    {
    	// initData dereferences the bar without a check, so createProgressBar has to return one
    	// for this path.
    	logger.info("enter doUndeploy");
        
        ZoneUndeployData deployData = new ZoneUndeployData();
        
        ProgressBar progressBar = ProgressMgr.getInstance().createProgressBar(100, progressBarId);
        deployData.setProgressBar(progressBar);
        deployData.setProgressBarId(progressBarId);
        deployData.setZoneIdList(zoneIdList);
        
        logger.info("params zoneIdList:" + zoneIdList);
        logger.info("params progressBarId:" + progressBarId);
        
        // 获取数据
        logger.info("undeployAllZone : doUndeploy initdata start ----------------------------------------------!");
        initData(deployData);
        logger.info("undeployAllZone : doUndeploy initdata end ----------------------------------------------!");
        
        // These flags record what was actually locked, so finally releases only that; the undeploy
        // work itself runs whether or not the locks were granted.
        Boolean isLockZoneOK = false;
        Boolean isLockAdminPairsOk = false;
        List<Pair> pairs = new ArrayList<Pair>();
        
        try
        {
            IPacketTaskService packetTaskService = getPacketTaskService();
            
            // Without the packet task service no tasks are submitted. The pool is then shut down
            // empty and the wait returns at once, while filter undeploy and status update still
            // run on an empty result, which marks every zone with devices PART_SUCCESS.
            if (null != packetTaskService)
            {
                List<ZonePair> zonePairListHasEnableCaptureTasks = new ArrayList<ZonePair>();
                // Fills the list in place with the zone pairs that have started capture tasks;
                // every task receives the same list.
                getZonePairListHasEnableCaptureTasks(zonePairListHasEnableCaptureTasks, zoneIdList, packetTaskService);
                
                getToUndeployAdminPairs(pairs, deployData);
                
                // Admin pairs are locked before zones; finally releases the zones first.
                isLockAdminPairsOk = VsmUtil.getInstance().lockAdminPairs(adminId, pairs);
                
                isLockZoneOK = VsmUtil.getInstance().lockZones(zoneIdList, "deployOrUndeploy");
                
                //生产者  根据不同逻辑设备下发配置
                for (Map.Entry<LogicDev, List<IFeature>> deviceData : deployData.getToUndeployData().entrySet())
                {
                    ZoneUndeployThread task = new ZoneUndeployThread(deviceData.getKey(),
                        deviceData.getValue(),
                        progressBar,
                        deployData.getResult());
                    
                    
                    task.setZonePairListHasEnableCaptureTasks(zonePairListHasEnableCaptureTasks);
                    task.setPacketTaskService(packetTaskService);
                    deployData.getThreadPool().submit(task);
                }
            }
            
            //关闭线程池
            deployData.getThreadPool().shutdown();
            
            //等待线程执行结束，超时后继续走下面流程
            try
            {
                // Waits up to 400 minutes here, against 30 in the other entry points; on timeout
                // the flow continues with partial results.
                if (deployData.getThreadPool().awaitTermination(400, TimeUnit.MINUTES))
                {
                    logger.info("zone undeploy thread execute finished.");
                }
                
            }
            catch (InterruptedException e1)
            {
                logger.error("zone undeploy thread execute timeout." + e1.getMessage());
            }
            
            try
            {
                // With isRemove false only the filter undeploy runs and the filter-zone relations
                // are kept. It runs before the status update, the reverse of the zone-deletion
                // path.
                unDeployFilter(deployData, null, false);
            }
            catch (Exception e)
            {
                ProgressBar pbr = deployData.getProgressBar();
                // No null check is needed here because initData already used the bar.
                if (pbr.getTotalStep() > pbr.getCurrentStep())
                {
                    pbr.next(pbr.getTotalStep() - pbr.getCurrentStep());
                }
                logger.error("unDeployFilter exception!" + e.getMessage());
            }
            
            // 根据配置的解除部署下发结果，更新各个表中的数据（状态）
            updateUndeployStatus(deployData);
            // Reached only if nothing above threw; finally still releases the locks and fills the
            // bar.
            notifyRefeshDefaultZoneData(deployData);
        }
        finally
        {
            // Locks are released even when an exception escapes, and only if they were granted.
            if(isLockZoneOK)
            {
                VsmUtil.getInstance().unlockZones(zoneIdList);
            }
            
            if(isLockAdminPairsOk)
            {
                VsmUtil.getInstance().unLockAdminPairs(adminId, pairs);
            }
            
            if (null != deployData.getProgressBar())
            {
            	// Advances the bar by whatever steps remain, so it ends at its total on every exit
            	// from the try block.
            	int totalStep = deployData.getProgressBar().getTotalStep();
                int currentStep = deployData.getProgressBar().getCurrentStep();
                
                if (totalStep > currentStep)
                {
                    progressBar.next(totalStep - currentStep);
                }
            }
        }
        
        logger.info("enter doUndeploy");
    }
   
    /**
     * Failures of the packet service are logged and leave the list empty; each returned copy is
     * turned into a ZonePair by a property copy.
     */
    private void getZonePairListHasEnableCaptureTasks(List<ZonePair> zonePairListHasEnableCaptureTasks, List<Long> zoneIdList, IPacketTaskService packetTaskService)
    {
        List<ZonePairCopy> zonePairListHasEnableCaptureTasksCopy = null;
        
        try
        {
            zonePairListHasEnableCaptureTasksCopy = packetTaskService.getStartPacketTaskList(zoneIdList);
        }
        catch (Exception e)
        {
            logger.error("call getStartPacketTaskList Exception. " + e.getMessage());
        }
        
        if (null == zonePairListHasEnableCaptureTasksCopy || zonePairListHasEnableCaptureTasksCopy.isEmpty())
        {
            return;
        }
        
        for (ZonePairCopy zonePairCopy : zonePairListHasEnableCaptureTasksCopy)
        {
            ZonePair zonePair = new ZonePair();
            
            VsmUtil.getInstance().copyProperties(zonePairCopy, zonePair);
            zonePairListHasEnableCaptureTasks.add(zonePair);
        }
    }
    
    /**
     * Collects one (feature id, device id) pair per ZoneDefineInfo feature and ignores other
     * feature types. Duplicates are skipped through List.contains, which relies on Pair's equals
     * and scans linearly, so n pairs cost O(n²) checks.
     */
    private void getToUndeployAdminPairs(List<Pair> pairs, ZoneUndeployData deployData)
    {
        List<IFeature> tmps;
        for (Map.Entry<LogicDev, List<IFeature>> deviceData : deployData.getToUndeployData().entrySet())
        {
            tmps = deviceData.getValue();
            for (IFeature zoneData : tmps)
            {
                if (!(zoneData instanceof ZoneDefineInfo))
                {
                    continue;
                }
                
                ZoneDefineInfo defineInfo = (ZoneDefineInfo) zoneData;
                
                Pair pair = new Pair(defineInfo.getFeatureId(), deviceData.getKey().getDeviceId());
                
                if (!pairs.contains(pair))
                {
                    pairs.add(pair);
                }
            }
        }
    }
    
    /**
     * 初始化数据
     */
    private void initData(ZoneUndeployData deployData)
    {
        // Does the same preparation as the single-zone path, but for a zone list and without a
        // device filter. It sizes the bar and creates a fresh cached pool for each call, because a
        // pool cannot be reused after shutdown.
        ZoneConfigData zoneConfigData = configDataTools.initUndeployData(deployData.getZoneIdList(), deployData.getProgressBar());
        
        deployData.setZoneConfigData(zoneConfigData);
        
        ZoneToUndeployData toUndeploy = new ZoneToUndeployData();
        toUndeploy.initToUndeployData(zoneConfigData);
        
        Map<LogicDev, List<IFeature>> toUndeployData = toUndeploy.getToUndeployData();
        deployData.setToUndeployData(toUndeployData);
        
        int totalStep = calcTotalSteps(deployData.getToUndeployData());
        logger.info("totalStep:" + totalStep);
        
        // The five extra steps cover the four savers and the filter undeploy step, as in the
        // single-zone path.
        deployData.getProgressBar().setTotalStep(totalStep + 5);
        
        ThreadPoolExecutor threadPool = (ThreadPoolExecutor) Executors.newCachedThreadPool();
        
        deployData.setThreadPool(threadPool);
    }
    
    //计算总下发点数量
    private int calcTotalSteps(Map<LogicDev, List<IFeature>> toUndeployData)
    {
        // Sum of all feature list sizes; an empty map gives 0, which makes the bar total 5.
        int steps = 0;
        for (Map.Entry<LogicDev, List<IFeature>> deviceData : toUndeployData.entrySet())
        {
            steps += deviceData.getValue().size();
        }
        return steps;
    }
    
    /**
     * 根据配置的解除部署下发结果，更新各个表中的数据（状态）
     * @param deployData
     */
    private void updateUndeployStatus(ZoneUndeployData deployData)
    {
        // A zone counts as UNDEPLOY only when every device in its loaded list succeeded, and an
        // empty device list also qualifies. Example: 3 devices with 2 succeeded stops learning for
        // those 2 only and marks the zone PART_SUCCESS.
        for (Map.Entry<Long, List<Long>> zone2device : deployData.getZoneConfigData().getZoneID2DeviceIdsMap().entrySet())
        {
            Long zoneId = zone2device.getKey();
            int zoneUndeployOkDevice = 0;
            Set<Long> deviceIds = new HashSet<Long>();
            for (Long deviceId : zone2device.getValue())
            {
                ZonePair pair = new ZonePair(deviceId, zoneId);
                if (deployData.getResult()
                    .getZoneDeviceUndeployResult()
                    .containsKey(pair) && deployData.getResult().getZoneDeviceUndeployResult().get(pair))
                {
                    deviceIds.add(deviceId);
                    zoneUndeployOkDevice++;
                }
            }
            
            if (zoneUndeployOkDevice == zone2device.getValue().size())
            {
                // Full success stops both the zone's baseline task and its whole learning task;
                // partial success leaves the baseline running.
                getBaseLineService().stopBaseLineTaskByZoneId(zoneId);
                serviceLearningParamService.stopServiceLearningTask(zoneId);
                deployData.getResult().getZonePolicyUndeployResult().put(zoneId, "UNDEPLOY");
            }
            else
            {
                serviceLearningParamService.stopServiceLearnintTaskByDevice(zoneId, deviceIds);
                deployData.getResult().getZonePolicyUndeployResult().put(zoneId, "PART_SUCCESS");
            }
        }
        
        // Statuses are persisted only after every zone has a result entry, since
        // saveZonePolicyStatus iterates that map.
        saveDeployStatus(deployData);
    }

    /**
     * Updates the deploy state of the zone's IP list entries through the DAO, then deletes the IP
     * status rows tied to those entries; the delete is skipped when the zone has no IP entries.
     */
    private void updateZoneIpListState(Long zoneId)
    {
        zoneListIpDao.updateDeployStateByZoneId(zoneId);
        
        List<Long> pkIds = zoneListIpDao.getPkIdsByZoneId(zoneId);
        if(null != pkIds && !pkIds.isEmpty())
        {
            zoneIpStatusDao.deleteIpByPkIds(pkIds);
        }
    }
    
    /**
     * Does the same two steps for port-map entries.
     */
    private void updateZonePortMapListState(Long zoneId)
    {
        zoneListPortMapDao.updateDeployStateByZoneId(zoneId);
        
        List<Long> portMapIds = zoneListPortMapDao.getPkIdsByZoneId(zoneId);
        if(null != portMapIds && !portMapIds.isEmpty())
        {
            zonePortMapStatusDao.deleteIpByPortMapIds(portMapIds);
        }
    }
    
    /**
     * Runs the four savers in order, each followed by one progress step. delNE false and a null
     * zone and device list make the savers act on each pair's result, unlike the single-zone path.
     */
    private void saveDeployStatus(ZoneUndeployData deployData)
    {
        logger.info("enter saveDeployStatus");
        saveZonePolicyStatus(deployData);
        
        Util.getInstance().processNext(deployData);
        
        saveServiceStatus(deployData, false);
        Util.getInstance().processNext(deployData);
        
        saveZoneDeviceStatus(deployData);
        Util.getInstance().processNext(deployData);
        
        saveZoneFeatureStatus(deployData, null, null);
        Util.getInstance().processNext(deployData);
        logger.info("leave saveDeployStatus");
    }
    
    private void saveZonePolicyStatus(ZoneUndeployData deployData)
    {
        // Each zone with a result has its form reloaded, its deploy state set to that result, and
        // its deployedCrc set to the CRC of the string "0" before the update.
        Map<Long, String> zonePolicyUndeployResult = deployData.getResult().getZonePolicyUndeployResult();
        
        // Every zone in the result map must also be in this map, because its entry is dereferenced
        // for each zone below.
        Map<Long, ZonePolicyApplyForm> zonePolicyMap = deployData.getZoneConfigData().getZoneBasicInfoMap();
        for (Map.Entry<Long, String> result : zonePolicyUndeployResult.entrySet())
        {
            ZonePolicyApplyForm zonePolicyApplyForm = zonePolicyService.query(result.getKey());
            
            zonePolicyApplyForm.setDeployState(result.getValue());
            
            // SUCCESS and UNDEPLOY also copy the state into the filter state; PART_SUCCESS and
            // INCREAMENT_UNDEPLOY leave the filter state as it was.
            if ("SUCCESS".equals(result.getValue()))
            {
                zonePolicyApplyForm.setFilterState(result.getValue());
            }
            else if ("UNDEPLOY".equals(result.getValue()))
            {
                Long zoneId = result.getKey();
                zonePolicyApplyForm.setFilterState(result.getValue());
                // The abnormal state is read from the loaded config form but written on the
                // freshly queried one.
                if (!String.valueOf("NORMAL").equals(zonePolicyMap.get(zoneId).getAbnormalState()))
                {
                    zonePolicyApplyForm.setAbnormalState("NORMAL");
                }
                
                //更新数据库中IP和端口映射列表的部署状态
                updateZoneIpListState(zoneId);
                updateZonePortMapListState(zoneId);
                
                //删除区域的黑白名单状态记录
                updateZoneBlackWhiteState(zoneId);
            }
            zonePolicyMap.get(result.getKey()).setDefendState(0);
            zonePolicyApplyForm.setDeployedCrc(CrcUtil.getCrcValue(String.valueOf(0)));
            zonePolicyService.update(zonePolicyApplyForm);
        }
    }
    
    /**
     * Deletes all black/white status rows of the zone in one call; when none are found, no delete
     * is issued.
     */
    private void updateZoneBlackWhiteState(Long zoneId)
    {
        List<BlackWhiteStatusInfo> infos = blackWhiteStatusDao.queryAllByZoneId(zoneId);
        if(infos.size() > 0)
        {
            blackWhiteStatusDao.deleteList(infos);
        }
    }

    /**
     * Handles each loaded zone-device status row. A succeeded pair has its row deleted by id and
     * again through deleteByDeviceIdAndZoneId. A failed pair with error detail is updated with the
     * error key, state false and the current time. A failed pair without detail, or one with no
     * result, is left untouched.
     */
    private void saveZoneDeviceStatus(ZoneUndeployData deployData)
    {
        Map<ZonePair, Boolean> zoneDeviceStatus = deployData.getResult().getZoneDeviceUndeployResult();
        for (Map.Entry<ZonePair, ZoneDeviceDeployStatusInfo> zoneDevice : deployData.getZoneConfigData()
            .getZoneDeviceStatusMap()
            .entrySet())
        {
            
            Boolean flag = zoneDeviceStatus.get(zoneDevice.getKey());
            // A missing result is treated like a failure.
            if (null != flag && flag)
            {
                zoneDeviceDeployStatusDao.delete(zoneDevice.getValue().getId());
                zoneDeviceDeployStatusDao.deleteByDeviceIdAndZoneId(zoneDevice.getValue().getDeviceId(), zoneDevice.getValue().getZoneId());
                continue;
            }
            
            if (deployData.getResult().getErrorDetail().containsKey(zoneDevice.getKey()))
            {
                String errorMsgKey = deployData.getResult().getErrorDetail().get(zoneDevice.getKey());
                zoneDevice.getValue().setErrorMsgKey(errorMsgKey);
                zoneDevice.getValue().setDeployState(false);
                zoneDevice.getValue().setDeployTime(new Date());
                zoneDeviceDeployStatusDao.update(zoneDevice.getValue());
            }
        }
        // Afterwards, failed pairs may get new rows; see addErrorMsg.
        addErrorMsg(deployData, zoneDeviceStatus);
    }
    
    /**
     * Overload used by the single-zone path. Pairs without a result are skipped. For every other
     * pair, succeeded or not, the IP and port-map status rows of that device in the zone are
     * deleted, and with a non-null resultMap the zone-device status row too.
     */
    private void saveZoneDeviceStatus(ZoneUndeployData deployData, Map<Long, String> resultMap)
    {
        Map<ZonePair, Boolean> zoneDeviceStatus = deployData.getResult().getZoneDeviceUndeployResult();
        for (Map.Entry<ZonePair, ZoneDeviceDeployStatusInfo> zoneDevice : deployData.getZoneConfigData()
            .getZoneDeviceStatusMap()
            .entrySet())
        {
            
            if(!zoneDeviceStatus.containsKey(zoneDevice.getKey()))
            {
                continue;
            }
            if(null != resultMap)
            {
                zoneDeviceDeployStatusDao.deleteByDeviceIdAndZoneId(zoneDevice.getKey().getDeviceId(), zoneDevice.getKey().getZoneId());
            }
            
            // The list ids are looked up per pair, so a zone with several devices is queried once
            // for each.
            List<Long> pkIds = zoneListIpDao.getPkIdsByZoneId(zoneDevice.getKey().getZoneId());
            if(null != pkIds && !pkIds.isEmpty())
            {
                zoneIpStatusDao.deleteIpByPkIdsAndDeviceId(pkIds, zoneDevice.getKey().getDeviceId());
            }
            
            List<Long> pkIdList = zoneListPortMapDao.getPkIdsByZoneId(zoneDevice.getKey().getZoneId());
            if(null != pkIdList && !pkIdList.isEmpty())
            {
                zonePortMapStatusDao.deleteIpByPkIdsAndDeviceId(pkIdList, zoneDevice.getKey().getDeviceId());
            }
        }
    }
    
    //失败设备数多于已有状态记录数时，为每个失败设备保存状态记录
    private void addErrorMsg(ZoneUndeployData deployData, Map<ZonePair, Boolean> zoneDeviceStatus)
    {
        // Compares counts only, not which pairs have rows. Example: 1 loaded row and 3 failed
        // pairs saves 3 new rows, including one for a pair that may already have a row; 2 loaded
        // rows and 2 failed pairs saves nothing.
        long zoneDeviceStatusInDBSize = deployData.getZoneConfigData().getZoneDeviceStatusMap().size();
        
        int deployFailedSize = 0;
        for (Map.Entry<ZonePair, Boolean> deviceStatus : zoneDeviceStatus.entrySet())
        {
            if (!deviceStatus.getValue())
            {
                deployFailedSize++;
            }
        }
        if (deployFailedSize > zoneDeviceStatusInDBSize)
        {
            for (Map.Entry<ZonePair, Boolean> zoneDeviceStatusEntry : zoneDeviceStatus.entrySet())
            {
                if (!zoneDeviceStatusEntry.getValue())
                {
                    ZoneDeviceDeployStatusInfo statusInfo = new ZoneDeviceDeployStatusInfo();
                    
                    statusInfo.setZoneId(zoneDeviceStatusEntry.getKey().getZoneId());
                    statusInfo.setDeviceId(zoneDeviceStatusEntry.getKey().getDeviceId());
                    statusInfo.setDeployState(zoneDeviceStatusEntry.getValue());
                    // Deploy time and error key are set only when error detail exists; otherwise
                    // the new row keeps their defaults.
                    if (deployData.getResult().getErrorDetail().containsKey(zoneDeviceStatusEntry.getKey()))
                    {
                        statusInfo.setDeployTime(new Date());
                        statusInfo.setErrorMsgKey(deployData.getResult()
                            .getErrorDetail()
                            .get(zoneDeviceStatusEntry.getKey()));
                    }
                    zoneDeviceDeployStatusDao.save(statusInfo);
                    
                }
            }
        }
    }
    
    /**
     * delNE true deletes every loaded service-status row regardless of results. delNE false
     * deletes only rows whose zone-device pair succeeded, so rows of failed pairs and pairs
     * without a result are kept.
     */
    private void saveServiceStatus(ZoneUndeployData deployData, Boolean delNE)
    {
        for (Map.Entry<ServicePair, ZoneServiceStatusInfo> zoneServiceStatus : deployData.getZoneConfigData()
            .getZoneServiceStatusMap()
            .entrySet())
        {
            
            // ZonePair takes the device id first and the zone id second, matching how result keys
            // are built elsewhere.
            ZonePair zonePair = new ZonePair(zoneServiceStatus.getKey().getDeviceId(), zoneServiceStatus.getKey().getZoneId());
            Boolean flag = deployData.getResult().getZoneDeviceUndeployResult().get(zonePair);
            
            if (delNE)
            {
                zoneServiceStatusDao.deleteByDeviceIdAndZoneIdAndServiceId(zoneServiceStatus.getValue().getDeviceId(),
                    zoneServiceStatus.getValue().getZoneId(),
                    zoneServiceStatus.getValue().getServiceId());
                
                continue;
            }
            
            if (null != flag && flag)
            {
                zoneServiceStatusDao.deleteByDeviceIdAndZoneIdAndServiceId(zoneServiceStatus.getValue().getDeviceId(),
                    zoneServiceStatus.getValue().getZoneId(),
                    zoneServiceStatus.getValue().getServiceId());
            }
            
        }
    }
    
    /**
     * With both zoneId and devices given, all feature rows of each listed device in that zone are
     * deleted. This repeats once per loaded feature-status entry, so nothing is deleted when no
     * entries were loaded. Otherwise a single feature row is deleted, and only when its
     * zone-device pair succeeded.
     */
    private void saveZoneFeatureStatus(ZoneUndeployData deployData, Long zoneId, List<Long> devices)
    {
        for (Map.Entry<FeaturePair, ZoneFeatureStatusInfo> featurestatus : deployData.getZoneConfigData()
            .getZoneFeatureStatusMap()
            .entrySet())
        {
            
            ZonePair zonePair = new ZonePair(featurestatus.getKey().getDeviceId(), featurestatus.getKey().getZoneId());
            Boolean flag = deployData.getResult().getZoneDeviceUndeployResult().get(zonePair);
            
            if (null != zoneId && null != devices)
            {
                for (Long deviceId : devices)
                {
                    zoneFeatureStatusDao.deleteByDeviceIdAndZoneId(deviceId, zoneId);
                }
            }
            else if (null != flag && flag)
            {
                zoneFeatureStatusDao.deleteByDeviceIdAndZoneIdAndFeatureId(featurestatus.getValue().getDeviceId(),
                    featurestatus.getValue().getZoneId(),
                    featurestatus.getValue().getFeatureId(),
                    featurestatus.getValue().getFeatureType());
            }
        }
    }
    
    /**
     * Undeploys a zone that is being deleted. Only admin pairs are locked, not the zone;
     * capture-task pairs come from the loaded config instead of the packet task service; and
     * unConnDevices is handed to every task. Status is updated before the filter undeploy, the
     * reverse of the zone-list path.
     */
    public void doUndeploy(Long zoneId, Long adminId, List<Long> unConnDevices)
    {
        logger.info("enter doUndeploy for del zone");
        
        List<Long> zoneIdList = new ArrayList<Long>();
        zoneIdList.add(zoneId);
        
        // The current time serves as a per-call bar id.
        Long progressBarId = System.currentTimeMillis();
        
        ZoneUndeployData deployData = new ZoneUndeployData();
        
        ProgressBar progressBar = ProgressMgr.getInstance().createProgressBar(100, progressBarId);
        deployData.setProgressBar(progressBar);
        deployData.setProgressBarId(progressBarId);
        deployData.setZoneIdList(zoneIdList);
        
        logger.info("params zoneIdList:" + zoneIdList);
        logger.info("params progressBarId:" + progressBarId);
        
        initData(deployData);
        
        Boolean isLockAdminPairsOk = false;
        List<Pair> pairs = new ArrayList<Pair>();
        
        try
        {
            getToUndeployAdminPairs(pairs, deployData);
            
            isLockAdminPairsOk = VsmUtil.getInstance().lockAdminPairs(adminId, pairs);
            
            //生产者  根据不同逻辑设备下发配置
            for (Map.Entry<LogicDev, List<IFeature>> deviceData : deployData.getToUndeployData().entrySet())
            {
                ZoneUndeployThread task = new ZoneUndeployThread(deviceData.getKey(),
                    deviceData.getValue(),
                    progressBar,
                    deployData.getResult());
                task.setZonePairListHasEnableCaptureTasks(deployData.getZoneConfigData()
                    .getZonePairListHasEnableCaptureTasks());
                
                task.setUnConnDevices(unConnDevices);
                
                deployData.getThreadPool().submit(task);
            }
            
            //关闭线程池
            deployData.getThreadPool().shutdown();
            
            //等待线程执行结束，超时后继续走下面流程
            try
            {
                if (deployData.getThreadPool().awaitTermination(30, TimeUnit.MINUTES))
                {
                    logger.info("zone undeploy thread execute finished.");
                }
            }
            catch (InterruptedException e1)
            {
                logger.error("zone undeploy thread execute timeout. " + e1.getMessage());
            }
            
            updateUndeployStatus(deployData);
            
            try
            {
                // unDeployFilter runs once for each to-undeploy device that the device service
                // still finds, and with no device ids it removes the zone's filter relations. If
                // no device is found it is not called, and its progress step is made up in
                // finally.
                for (Map.Entry<LogicDev, List<IFeature>> deviceData : deployData.getToUndeployData().entrySet())
                {
                    AticDevice aticDevice = aticDeviceService.getDeviceByMoid(deviceData.getKey().getDeviceId());
                    
                    if (null == aticDevice)
                    {
                        continue;
                    }
                    
                    unDeployFilter(deployData, null, true);
                }
            }
            catch (Exception e)
            {
                ProgressBar pbr = deployData.getProgressBar();
                if (null != pbr && pbr.getTotalStep() > pbr.getCurrentStep())
                {
                    pbr.next(pbr.getTotalStep() - pbr.getCurrentStep());
                }
                logger.error("deploy filter exception!" + e.getMessage());
            }
            
            notifyRefeshDefaultZoneData(deployData);
        }
        finally
        {
            // This path locked only admin pairs, so only they are released.
            if(isLockAdminPairsOk)
            {
                VsmUtil.getInstance().unLockAdminPairs(adminId, pairs);
            }
            
            if (null != deployData.getProgressBar())
            {
                int totalStep = deployData.getProgressBar().getTotalStep();
                int currentStep = deployData.getProgressBar().getCurrentStep();
                
                if (totalStep > currentStep)
                {
                    progressBar.next(totalStep - currentStep);
                }
            }
        }
        
        logger.info("leave doUndeploy for del zone");
        
    }
    
    /**
     * 存在设备id代表解除部署的是指定设备的过滤器映射，不存在则为所有设备
     * @param deployData
     * @param deviceIds
     */
    private void unDeployFilter(ZoneUndeployData deployData, List<Long> deviceIds, boolean isRemove)
    {
        // Needs a non-empty zone list, because the removal branches use only its first zone. With
        // isRemove and device ids, it removes those devices' filter relations in the first zone
        // and undeploys the filter for them. With isRemove and no ids, it removes all relations of
        // the first zone and undeploys for the whole list. Otherwise relations are kept and the
        // filter is undeployed for the whole list.
        List<Long> zoneIdList = deployData.getZoneIdList();
        if (isRemove)
        {
            if (null != deviceIds && !deviceIds.isEmpty())
            {
                Set<Long> filterIds = filterZoneService.delFilterRelationByDeviceIds(zoneIdList.get(0), deviceIds);
                logger.info("del zone device relation of filterids : " + filterIds);
                
                // The ids of filters whose relations were removed are only logged; the undeploy
                // call receives the devices, not these ids.
                filterUnDeployCtrl.doUnDeployWithZone(zoneIdList.get(0), deviceIds, null, null, null);
                
            }
            else
            {
                filterZoneService.delFilterRelationByZoneId(zoneIdList.get(0));
                filterUnDeployCtrl.doUnDeployWithZone(deployData.getZoneIdList(), null, null, null);
            }
        }
        else
        {
            filterUnDeployCtrl.doUnDeployWithZone(deployData.getZoneIdList(), null, null, null);
        }
        // Makes one progress step whichever branch ran; an exception above skips it, and the
        // callers then fill the bar themselves.
        Util.getInstance().processNext(deployData);
    }
    
/**
 * Refreshes default-zone data once if any loaded zone has the default zone type. Any exception,
 * including one caused by a null service after failed lookups, is logged and not rethrown.
 */
private void notifyRefeshDefaultZoneData(ZoneUndeployData deployData)
{
        try
        {

            Boolean hasDefaultZone = false;
            Map<Long, ZoneInfoForm> zoneInfoMap = deployData.getZoneConfigData().getZoneInfoMap();
            for (Map.Entry<Long, ZoneInfoForm> entry : zoneInfoMap.entrySet())
            {
                // The constant comes first in equals, so a null zone type counts as non-default.
                if (Constant.ZONE_TYPE_OF_DEFAULT.equals(entry.getValue().getZoneType()))
                {
                    hasDefaultZone = true;
                }
            }

            if (hasDefaultZone)
            {
                getFoundDefaultIdService().refeshDefaultZoneData();
            }
        }
        catch (Exception e)
        {
            logger.error("refeshDefaultZoneData error : " + e.getMessage());
        }
    }

    /**
     * Looks the service up only while the field is null, at most LOOP_COUNT times, sleeping
     * SLLEEP_TIME after each attempt, including a successful one, so the first call waits at least
     * one second. It returns null if every attempt fails; once found, the instance keeps the
     * service.
     */
    private IFoundDefaultIdService getFoundDefaultIdService()
    {
        for (int i = 0; null == foundDefaultIdService && i < LOOP_COUNT; i++)
        {
            try
            {
                foundDefaultIdService = ZoneReferUtil.getFoundDefaultIdService();
                Thread.sleep(SLLEEP_TIME);
            }
            catch (Exception e)
            {
                logger.error(e.getMessage());
            }
        }
        return foundDefaultIdService;
    }

/**
 * Uses the same lookup loop as getFoundDefaultIdService, but stores the result in the static
 * field, so one success serves all instances.
 */
private IBaseLineService getBaseLineService()
{
    for (int i = 0; null == baseLineService && i < LOOP_COUNT; i++)
    {
        try
        {
            baseLineService = ZoneReferUtil.getBaselineService();
            
            //等待服务可用
            Thread.sleep(SLLEEP_TIME);
        }
        catch (Exception e)
        {
            logger.error(e.getMessage());
        }
    }
    return baseLineService;
}

/**
 * Does a single lookup with no retry; the result may be null, and only the zone-list path checks
 * for that.
 */
public IPacketTaskService getPacketTaskService()
{
    IPacketTaskService packetTaskService = null;
    
    packetTaskService = ZoneReferUtil.getPacketTaskService();
    
    return packetTaskService;
}

/**
 * Collects the ids of all zones and runs the zone-list undeploy with progress bar id 0 and admin
 * id 0; nothing happens when there are no zones.
 */
public void undeployAllZone()
{
    List<ZoneInfoForm> allZone = zoneService.getAll();
    if (null == allZone || allZone.isEmpty())
    {
        return;
    }
    
    List<Long> zoneIds = new ArrayList<Long>();
    for (ZoneInfoForm each : allZone)
    {
        zoneIds.add(each.getZoneId());
    }
    
    doUndeploy(zoneIds, 0L, 0L);
}



public IZoneService getZoneService()
{
    return zoneService;
}

/**
 * Plain setters inject the collaborators without null checks; each entry point expects the
 * services and DAOs it uses to be set beforehand.
 */
public void setZoneService(IZoneService zoneService)
{
    this.zoneService = zoneService;
}



public FilterUnDeployCtrl getFilterUnDeployCtrl()
{
    return filterUnDeployCtrl;
}

public void setFilterUnDeployCtrl(FilterUnDeployCtrl filterUnDeployCtrl)
{
    this.filterUnDeployCtrl = filterUnDeployCtrl;
}



public IFilterDeviceZoneInfoService getFilterZoneService()
{
    return filterZoneService;
}

public void setFilterZoneService(IFilterDeviceZoneInfoService filterZoneService)
{
    this.filterZoneService = filterZoneService;
}

public FilterDeviceZoneStatusDao getFilterDeviceZoneStatusDao()
{
    return filterDeviceZoneStatusDao;
}

public void setFilterDeviceZoneStatusDao(FilterDeviceZoneStatusDao filterDeviceZoneStatusDao)
{
    this.filterDeviceZoneStatusDao = filterDeviceZoneStatusDao;
}


public IZoneService getUserService()
{
    return userService;
}

public void setUserService(IZoneService userService)
{
    this.userService = userService;
}

public ICommonUtilService getCommonUtilService()
{
    return commonUtilService;
}

public void setCommonUtilService(ICommonUtilService commonUtilService)
{
    this.commonUtilService = commonUtilService;
}

public ZoneFeatureStatusDao getZoneFeatureStatusDao()
{
    return zoneFeatureStatusDao;
}

public void setZoneFeatureStatusDao(ZoneFeatureStatusDao zoneFeatureStatusDao)
{
    this.zoneFeatureStatusDao = zoneFeatureStatusDao;
}

public ZoneDeviceDeployStatusDao getZoneDeviceDeployStatusDao()
{
    return zoneDeviceDeployStatusDao;
}

public void setZoneDeviceDeployStatusDao(ZoneDeviceDeployStatusDao zoneDeviceDeployStatusDao)
{
    this.zoneDeviceDeployStatusDao = zoneDeviceDeployStatusDao;
}

public ZoneServiceStatusDao getZoneServiceStatusDao()
{
    return zoneServiceStatusDao;
}

public void setZoneServiceStatusDao(ZoneServiceStatusDao zoneServiceStatusDao)
{
    this.zoneServiceStatusDao = zoneServiceStatusDao;
}

public ConfigDataTools getConfigDataTools()
{
    return configDataTools;
}

public void setConfigDataTools(ConfigDataTools configDataTools)
{
    this.configDataTools = configDataTools;
}

public IZonePolicyApplyServiceSimple getZonePolicyService()
{
    return zonePolicyService;
}

public void setZonePolicyService(IZonePolicyApplyServiceSimple zonePolicyService)
{
    this.zonePolicyService = zonePolicyService;
}

public IServiceLearningParamService getServiceLearningParamService()
{
    return serviceLearningParamService;
}

public void setServiceLearningParamService(IServiceLearningParamService serviceLearningParamService)
{
    this.serviceLearningParamService = serviceLearningParamService;
}

public void setAticDeviceService(IAticDeviceService aticDeviceService)
{
    this.aticDeviceService = aticDeviceService;
}

public IAticDeviceService getAticDeviceService()
{
    return aticDeviceService;
}


public ZoneListIpDao getZoneListIpDao()
{
    return zoneListIpDao;
}

public void setZoneListIpDao(ZoneListIpDao zoneListIpDao)
{
    this.zoneListIpDao = zoneListIpDao;
}


public ZoneIpStatusDao getZoneIpStatusDao()
{
    return zoneIpStatusDao;
}

public void setZoneIpStatusDao(ZoneIpStatusDao zoneIpStatusDao)
{
    this.zoneIpStatusDao = zoneIpStatusDao;
}


public ZoneListPortMapDao getZoneListPortMapDao()
{
    return zoneListPortMapDao;
}

public void setZoneListPortMapDao(ZoneListPortMapDao zoneListPortMapDao)
{
    this.zoneListPortMapDao = zoneListPortMapDao;
}

public ZoneListPortMapStateDao getZonePortMapStatusDao()
{
    return zonePortMapStatusDao;
}

public void setZonePortMapStatusDao(ZoneListPortMapStateDao zonePortMapStatusDao)
{
    this.zonePortMapStatusDao = zonePortMapStatusDao;
}


public BlackWhiteStatusDao getBlackWhiteStatusDao()
{
    return blackWhiteStatusDao;
}

public void setBlackWhiteStatusDao(BlackWhiteStatusDao blackWhiteStatusDao)
{
    this.blackWhiteStatusDao = blackWhiteStatusDao;
}

}
