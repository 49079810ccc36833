/*
 * Cleans up the state that a list of deleted devices leaves behind, then recomputes the zones
 * those devices belonged to. deleteDevice removes each device's deploy status. For device types 1,
 * 8 and 9 it also records the device's zones, deletes its zone, status, service and filter rows,
 * and passes those zone ids to updateZonePolicyDeployState. That method recounts the remaining
 * deploy rows per zone, writes the policy and filter deploy states, resets the abnormal state, and
 * stops baseline or service-learning tasks the remaining devices no longer support. Collaborators
 * arrive through the setters, except the baseline service, which is looked up lazily.
 */
package com.hs.vsm.secservice.ddos.service;

import com.hs.atic.bis.dao.GlobeDeployStatusDao;
import com.hs.atic.sdk.bis.service.IBaseLineService;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.zone.dao.ZoneIpStatusDao;
import com.hs.atic.zone.dao.ZoneListPortMapStateDao;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.dao.FilterDeviceDao;
import com.hs.vsm.secservice.ddos.dao.FilterDeviceZoneStatusDao;
import com.hs.vsm.secservice.ddos.dao.NPFilterDeviceInfoDao;
import com.hs.vsm.secservice.ddos.dao.NPFilterDeviceStatusDao;
import com.hs.vsm.secservice.ddos.dao.ZoneDeviceDao;
import com.hs.vsm.secservice.ddos.dao.ZoneDeviceDeployStatusDao;
import com.hs.vsm.secservice.ddos.dao.ZoneFeatureStatusDao;
import com.hs.vsm.secservice.ddos.dao.ZonePolicyApplyDao;
import com.hs.vsm.secservice.ddos.dao.ZoneServiceDao;
import com.hs.vsm.secservice.ddos.dao.ZoneServiceStatusDao;
import com.hs.vsm.secservice.ddos.model.FilterDeviceZoneStatusInfo;
import com.hs.vsm.secservice.ddos.model.ZoneDeviceDeployStatusInfo;
import com.hs.vsm.secservice.ddos.model.ZoneDeviceInfo;
import com.hs.vsm.secservice.ddos.model.ZonePolicyApplyInfo;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterDeviceZoneInfoService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IServiceLearningParamService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneServiceService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.device.model.AticDeviceForm;
import com.huawei.atic.device.model.AticDeviceNfaCluster;
import com.huawei.atic.secne.resource.dao.AticDeviceNfaClusterDao;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secne.sdk.service.IClusterService;
import com.huawei.atic.secservice.sdk.module.ddos.service.ICommonUtilService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Removes the zone, filter and deploy state belonging to deleted devices.
 */
public class DeleteDevicePolicyService {

    /**
     * Milliseconds passed to Thread.sleep after each lookup attempt in getBaseLineService.
     */
    private static final int  SLLEEP_TIME                = 1000;
    /**
     * Maximum number of lookup attempts in getBaseLineService; with the one-second sleep, a lookup
     * can run about 100 seconds before it gives up.
     */
    private static final int  LOOP_COUNT                 = 100;

    /**
     * Filled in lazily by getBaseLineService and reused on later calls once it is non-null.
     */
    private IBaseLineService  baseLineService;
    
    private IServiceLearningParamService serviceLearningParamService;

    private Log               logger                     = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    private ZoneDeviceDao     zoneDeviceDao;

    private ZoneServiceDao    zoneServiceDao;

    private ZoneFeatureStatusDao zoneFeatureStatusDao;

    private ZoneServiceStatusDao zoneServiceStatusDao;
    private ZoneDeviceDeployStatusDao zoneDeviceDeployStatusDao;
    private ZonePolicyApplyDao zonePolicyApplyDao;
    private ICommonUtilService commonUtilService;
    private IAticDeviceService aticDeviceService;
    private IZoneService userService;
    private IFilterDeviceZoneInfoService filterZoneService;
    private FilterDeviceZoneStatusDao filterDeviceZoneStatusDao;
    private FilterDeviceDao filterDeviceDao;
    private NPFilterDeviceInfoDao npFilterDeviceInfoDao;
    private NPFilterDeviceStatusDao npFilterDeviceStatusDao;
    private IZoneServiceService zoneServiceService;
    private IClusterService clusterService;
    private GlobeDeployStatusDao globeDeployStatusDao;
    private ZoneIpStatusDao zoneIpStatusDao;
    private ZoneListPortMapStateDao zoneListPortMapStateDao;
    private AticDeviceNfaClusterDao aticDeviceNfaClusterDao;

    /**
     * Each device is handled on its own. A RuntimeException from any step is caught and only its
     * message is logged, so the remaining devices are still processed, but steps already done for
     * the failing device stay done. A null or empty list is only logged.
     */
    public void deleteDevice(List<AticDeviceForm> deviceList) {
        logger.info("MsgReceiverOnDeleteDevice");

        if (null != deviceList && !deviceList.isEmpty()) {
            for (AticDeviceForm device : deviceList) {
                try {
                    logger.info("device id:" + device.getMoId());

                    // Runs for every device type, before the type check.
                    globeDeployStatusDao.deleteIpDeployStatus(device.getMoId());
                    
                    logger.info("call abnormalDfnService.deleteByDeviceId");
                    // Devices of any other type get no zone or filter cleanup beyond the
                    // deploy-status removal above.
                    if(device.getDeviceType() == 1 || device.getDeviceType() == 8 || 9 == device.getDeviceType()){

                        // Zone ids are read before the zone-device rows are deleted. Afterwards
                        // the device would no longer be found in them, and the affected zones
                        // could not be recalculated.
                        List<Long> zoneIdList = zoneDeviceDao.getByDevId(device.getMoId());
                        if(9 == device.getDeviceType()){
                            // Cluster: copy the bound members before the cluster binding is removed
                            List<AticDeviceNfaCluster> nfaList = clusterService.getBindNfaDevice(device.getMoId());
                            List<AticDeviceNfaCluster> nfaListCopy = new ArrayList<>();
                            nfaListCopy.addAll(nfaList);
                            zoneDeviceDao.deleteByDeviceId(device.getMoId());
                            clusterService.deleteByClusterId(device.getMoId());
                            
                            // Status rows are kept per member device, so they are deleted under
                            // each member id from the copy rather than under the cluster id.
                            for(AticDeviceNfaCluster itemNfa :nfaListCopy){
                                zoneDeviceDeployStatusDao.deleteByDeviceId(itemNfa.getDeviceId());
                                zoneFeatureStatusDao.deleteByDeviceId(itemNfa.getDeviceId());
                                zoneServiceStatusDao.deleteByDeviceId(itemNfa.getDeviceId());
                                zoneIpStatusDao.deleteIpByDeviceId(itemNfa.getDeviceId());
                            }
                            // Zone services and filter relations are removed under the cluster id
                            // itself.
                            zoneServiceService.deleteByDeviceId(device.getMoId());
                            
                            filterZoneService.delFilterRelationByDeviceId(device.getMoId());
                            for(AticDeviceNfaCluster itemNfa :nfaListCopy){
                                filterDeviceZoneStatusDao.deleteByDeviceId(itemNfa.getDeviceId());
                                filterDeviceDao.deleteByDeviceId(itemNfa.getDeviceId());
                            }
                        }else{
                            // Non-cluster device: every table is cleaned directly by the device's
                            // own id.
                            zoneDeviceDao.deleteByDeviceId(device.getMoId());
                            zoneDeviceDeployStatusDao.deleteByDeviceId(device.getMoId());
                            zoneFeatureStatusDao.deleteByDeviceId(device.getMoId());
                            zoneServiceStatusDao.deleteByDeviceId(device.getMoId());
                            zoneServiceService.deleteByDeviceId(device.getMoId());
                            zoneIpStatusDao.deleteIpByDeviceId(device.getMoId());
                            zoneListPortMapStateDao.deleteByDeviceId(device.getMoId());
                            filterZoneService.delFilterRelationByDeviceId(device.getMoId());
                            filterDeviceZoneStatusDao.deleteByDeviceId(device.getMoId());
                            filterDeviceDao.deleteByDeviceId(device.getMoId());
                            npFilterDeviceInfoDao.deleteByDeviceId(device.getMoId());
                            npFilterDeviceStatusDao.deleteByDeviceId(device.getMoId());
                        }
                        // Runs after all deletions, so the recount sees only the devices that
                        // remain; a null or empty zone list does nothing there.
                        updateZonePolicyDeployState(zoneIdList);
                    }
                } catch (RuntimeException e) {
                    logger.error(e.getMessage());
                }
            }
        } else {
            logger.error("moidList is null or empty");
        }
    }
    
    /**
     * Recalculates the policy and filter deploy state of the given zones.
     * @param zoneIdList
     */
    private void updateZonePolicyDeployState(List<Long> zoneIdList){
        // Deploy state of the devices remaining in the zone
        if (zoneIdList != null && !zoneIdList.isEmpty()) {
            // Zones are handled one at a time. Policy and filter states come from two separate row
            // sets, with the counters reset in between.
            for (long zoneId : zoneIdList) {
                int deployTotal = 0;
                int deploySucess = 0;
                int deployFailed = 0;
                List<ZoneDeviceDeployStatusInfo> zoneDeviceDeployStatusInfoList = zoneDeviceDeployStatusDao.queryByZoneId(zoneId);
                if (zoneDeviceDeployStatusInfoList != null) {
                    for (ZoneDeviceDeployStatusInfo deployInfo : zoneDeviceDeployStatusInfoList) {
                        // A null deploy state counts as failed. For example, rows true, true, null
                        // give total 3, success 2, failed 1, so the zone becomes PART_SUCCESS;
                        // rows true, true give SUCCESS; no rows give UNDEPLOY.
                        if (deployInfo.getDeployState() != null && deployInfo.getDeployState()) {
                            deploySucess++;
                        } else {
                            deployFailed++;
                        }
                        deployTotal++;
                    }
                }
                // dealServAndBaseLineRemainDev later stops the zone's baseline task when its
                // policy record reads UNDEPLOY.
                if (deployTotal == 0) {
                    zonePolicyApplyDao.updateDeployStateByZoneId(zoneId, "UNDEPLOY");
                } else {
                    if (deployFailed > 0) {
                        zonePolicyApplyDao.updateDeployStateByZoneId(zoneId, "PART_SUCCESS");
                    } else {
                        zonePolicyApplyDao.updateDeployStateByZoneId(zoneId, "SUCCESS");
                    }
                }


                /** Filter  **/
                List<FilterDeviceZoneStatusInfo> zoneFilterStatusList = filterDeviceZoneStatusDao.getByZoneId(zoneId);
                deployTotal = 0;
                deploySucess = 0;
                deployFailed = 0;

                // Same counting as above for the filter rows: an all-true list yields SUCCESS, and
                // any false or null entry yields PART_SUCCESS.
                for (FilterDeviceZoneStatusInfo deployInfo : zoneFilterStatusList) {
                    if (deployInfo.getDeployState() != null && deployInfo.getDeployState()) {
                        deploySucess++;
                    } else {
                        deployFailed++;
                    }
                    deployTotal++;
                }

                if (deployTotal == 0) {
                    zonePolicyApplyDao.updateFilterDeployStateByZoneId(zoneId, "UNDEPLOY");
                } else {
                    if (deployFailed > 0) {
                        zonePolicyApplyDao.updateFilterDeployStateByZoneId(zoneId, "PART_SUCCESS");
                    } else if (deploySucess > 0) {
                        zonePolicyApplyDao.updateFilterDeployStateByZoneId(zoneId, "SUCCESS");
                    }
                }
                // Update the zone's abnormal detection state
                updateAbnormalState(zoneId);
                // Update the devices that remain after the deletion
                dealBaseLineAndServiceLearn(zoneId);
            }
        }
    }

    /**
     * Decides whether baseline or service learning tasks of the remaining devices must stop.
     * @param zoneId zoneId
     */
    private void dealBaseLineAndServiceLearn(Long zoneId) {
    	// A fresh empty set is created for each zone and passed as the device set to
    	// stopServiceLearnintTaskByDevice.
    	Set<Long> devSet = new HashSet<>();
    	serviceLearningParamService.stopServiceLearnintTaskByDevice(zoneId, devSet);
    	
    	// Read after the deletions in deleteDevice, so only devices still bound to the zone are
    	// returned.
    	List<ZoneDeviceInfo> zoneDeviceInfos = getZoneDeviceDao().getByZoneId(zoneId);

    	dealServAndBaseLineRemainDev(zoneDeviceInfos, zoneId);
		
	}

	/** 
	 * @param zoneDeviceInfos
	 * @param zoneId
	 */
	private void dealServAndBaseLineRemainDev(
			List<ZoneDeviceInfo> zoneDeviceInfos, Long zoneId) {
		// Becomes true as soon as any remaining device reports learning support and never goes
		// back to false.
		Boolean supportServiceLearn= false;
		// With no devices left in the zone, its baseline task is stopped.
		if(null == zoneDeviceInfos || zoneDeviceInfos.isEmpty()){
    		 getBaseLineService().stopBaseLineTaskByZoneId(zoneId);
    	}
		
    	if(null != zoneDeviceInfos){
    		for(ZoneDeviceInfo zoneDeviceInfo : zoneDeviceInfos){
    			// Each remaining device is looked up by moid, and its IP address is checked for
    			// service-learning support.
    			AticDevice device = aticDeviceService.getDeviceByMoid(zoneDeviceInfo.getDeviceId());
    			Boolean deviceSupportsLearning = getCommonUtilService().isSupportSrvLearning(device.getIpAddress());
    			if(deviceSupportsLearning){
    				supportServiceLearn = deviceSupportsLearning;
    			}
    		}
    	}
    	// If no remaining device supports learning, including the case of no devices at all, the
    	// zone's learning task is stopped. For example, device A unsupported and B supported gives
    	// true, so the task is kept.
    	if(!supportServiceLearn){
    		serviceLearningParamService.stopServiceLearningTask(zoneId);
    	}
		// Baseline is also stopped when the zone's policy record reads UNDEPLOY, the value
		// updateZonePolicyDeployState writes when no deploy-status rows remain.
		ZonePolicyApplyInfo policyForm = zonePolicyApplyDao.getBaseZonePolicyApplyInfoByZoneId(zoneId);
    	if(null != policyForm && "UNDEPLOY".equals(policyForm.getDeployState())){
    		getBaseLineService().stopBaseLineTaskByZoneId(zoneId);
    	}
		
	}

	/**
     *
     * Description: Updates the zone's abnormal detection state<br/>
     * <br/>
     * @param zoneId
     */
    private void updateAbnormalState(Long zoneId) {
        // Only the first policy record of the zone is checked and saved; an empty list leaves
        // nothing to update.
        List<ZonePolicyApplyInfo> zonePolicyApplyInfos = zonePolicyApplyDao.getListByZoneId(zoneId);

        if (!zonePolicyApplyInfos.isEmpty()) {
            // The state is reset to NORMAL only when it is not already NORMAL and the record has
            // no zone devices left; a null state also counts as not NORMAL.
            if (!String.valueOf("NORMAL").equals(zonePolicyApplyInfos.get(0).getAbnormalState()) && (null == zonePolicyApplyInfos.get(0).getZoneDeviceInfos() || zonePolicyApplyInfos.get(0).getZoneDeviceInfos().isEmpty())) {
                zonePolicyApplyInfos.get(0).setAbnormalState("NORMAL");

            }

            // Saved whether or not the state was changed.
            zonePolicyApplyDao.saveOrUpdate(zonePolicyApplyInfos.get(0));
        }
    }


    /**
     * Looks up the baseline service, retrying while it is not yet available.
     * @return IBaseLineService
     */
    private IBaseLineService getBaseLineService() {
        // The loop ends as soon as a lookup returns non-null or after LOOP_COUNT attempts. A
        // one-second sleep follows every attempt, including a successful one, so an uncached
        // lookup takes at least one second. Once the service is cached, the loop body is skipped.
        for (int i = 0; (null == baseLineService) && (i < LOOP_COUNT); i++) {
            try {
                baseLineService = ServiceContext.getInstance().getService("baselineService", IBaseLineService.class);
                Thread.sleep(SLLEEP_TIME);
            } catch (InterruptedException e) {
                // An interrupt during the sleep is logged, and the loop moves on to the next
                // attempt.
                logger.error(e.getMessage());
            }
        }
        // Null if every attempt found nothing.
        return baseLineService;
    }

    /**
     * The getter and setter pairs below expose the collaborators used by the cleanup methods
     * above.
     */
    public FilterDeviceZoneStatusDao getFilterDeviceZoneStatusDao() {
        return filterDeviceZoneStatusDao;
    }

    public void setFilterDeviceZoneStatusDao(FilterDeviceZoneStatusDao filterDeviceZoneStatusDao) {
        this.filterDeviceZoneStatusDao = filterDeviceZoneStatusDao;
    }

    public FilterDeviceDao getFilterDeviceDao() {
        return filterDeviceDao;
    }

    public void setFilterDeviceDao(FilterDeviceDao filterDeviceDao) {
        this.filterDeviceDao = filterDeviceDao;
    }

    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }

    public IAticDeviceService getAticDeviceService() {
        return aticDeviceService;
    }

    public IFilterDeviceZoneInfoService getFilterZoneService() {
        return filterZoneService;
    }

    public void setFilterZoneService(IFilterDeviceZoneInfoService filterZoneService) {
        this.filterZoneService = filterZoneService;
    }

    public NPFilterDeviceInfoDao getNpFilterDeviceInfoDao() {
        return npFilterDeviceInfoDao;
    }

    public void setNpFilterDeviceInfoDao(NPFilterDeviceInfoDao npFilterDeviceInfoDao) {
        this.npFilterDeviceInfoDao = npFilterDeviceInfoDao;
    }

    public NPFilterDeviceStatusDao getNpFilterDeviceStatusDao() {
        return npFilterDeviceStatusDao;
    }

    public void setNpFilterDeviceStatusDao(NPFilterDeviceStatusDao npFilterDeviceStatusDao) {
        this.npFilterDeviceStatusDao = npFilterDeviceStatusDao;
    }

    public IZoneService getUserService() {
        return userService;
    }

    public void setUserService(IZoneService userService) {
        this.userService = userService;
    }

    /**
     * Also used internally by dealServAndBaseLineRemainDev to check each remaining device for
     * learning support.
     */
    public ICommonUtilService getCommonUtilService() {
		return commonUtilService;
	}

	public void setCommonUtilService(ICommonUtilService commonUtilService) {
		this.commonUtilService = commonUtilService;
	}

	public IServiceLearningParamService getServiceLearningParamService() {
		return serviceLearningParamService;
	}

	public void setServiceLearningParamService(IServiceLearningParamService serviceLearningParamService) {
		this.serviceLearningParamService = serviceLearningParamService;
	}

	/**
	 * Also used internally by dealBaseLineAndServiceLearn to read the devices still bound to a
	 * zone.
	 */
	public ZoneDeviceDao getZoneDeviceDao() {
        return zoneDeviceDao;
    }

    public void setZoneDeviceDao(ZoneDeviceDao zoneDeviceDao) {
        this.zoneDeviceDao = zoneDeviceDao;
    }

    public ZoneServiceDao getZoneServiceDao() {
        return zoneServiceDao;
    }

    public void setZoneServiceDao(ZoneServiceDao zoneServiceDao) {
        this.zoneServiceDao = zoneServiceDao;
    }

    public ZoneFeatureStatusDao getZoneFeatureStatusDao() {
        return zoneFeatureStatusDao;
    }

    public void setZoneFeatureStatusDao(ZoneFeatureStatusDao zoneFeatureStatusDao) {
        this.zoneFeatureStatusDao = zoneFeatureStatusDao;
    }

    public ZoneServiceStatusDao getZoneServiceStatusDao() {
        return zoneServiceStatusDao;
    }

    public void setZoneServiceStatusDao(ZoneServiceStatusDao zoneServiceStatusDao) {
        this.zoneServiceStatusDao = zoneServiceStatusDao;
    }

    public ZoneDeviceDeployStatusDao getZoneDeviceDeployStatusDao() {
        return zoneDeviceDeployStatusDao;
    }

    public void setZoneDeviceDeployStatusDao(ZoneDeviceDeployStatusDao zoneDeviceDeployStatusDao) {
        this.zoneDeviceDeployStatusDao = zoneDeviceDeployStatusDao;
    }

    public ZonePolicyApplyDao getZonePolicyApplyDao() {
        return zonePolicyApplyDao;
    }

    public void setZonePolicyApplyDao(ZonePolicyApplyDao zonePolicyApplyDao) {
        this.zonePolicyApplyDao = zonePolicyApplyDao;
    }

    /**
     * Used only by the cluster branch of deleteDevice, to read and remove the bound members.
     */
    public IClusterService getClusterService() {
        return clusterService;
    }

    public void setClusterService(IClusterService clusterService) {
        this.clusterService = clusterService;
    }

    public IZoneServiceService getZoneServiceService() {
        return zoneServiceService;
    }

    public void setZoneServiceService(IZoneServiceService zoneServiceService) {
        this.zoneServiceService = zoneServiceService;
    }

    public GlobeDeployStatusDao getGlobeDeployStatusDao() {
        return globeDeployStatusDao;
    }

    public void setGlobeDeployStatusDao(GlobeDeployStatusDao globeDeployStatusDao) {
        this.globeDeployStatusDao = globeDeployStatusDao;
    }

    public ZoneIpStatusDao getZoneIpStatusDao() {
        return zoneIpStatusDao;
    }

    public void setZoneIpStatusDao(ZoneIpStatusDao zoneIpStatusDao) {
        this.zoneIpStatusDao = zoneIpStatusDao;
    }

    public ZoneListPortMapStateDao getZoneListPortMapStateDao() {
        return zoneListPortMapStateDao;
    }

    public void setZoneListPortMapStateDao(ZoneListPortMapStateDao zoneListPortMapStateDao) {
        this.zoneListPortMapStateDao = zoneListPortMapStateDao;
    }

    public AticDeviceNfaClusterDao getAticDeviceNfaClusterDao() {
        return aticDeviceNfaClusterDao;
    }

    public void setAticDeviceNfaClusterDao(AticDeviceNfaClusterDao aticDeviceNfaClusterDao) {
        this.aticDeviceNfaClusterDao = aticDeviceNfaClusterDao;
    }
}
