/*
 * Loads the stored configuration of one or more zones into a fresh ZoneConfigData, filling its
 * lookup maps from the zone, policy, service, filter and device services and from the
 * deploy-status DAOs. Each public init method looks up the zone info and the zone's policy. When a
 * policy exists, it runs private helpers that derive the zone-to-device, device-to-zone, status,
 * checksum and service maps from it. In the device maps a device of type 9 is replaced by the NFA
 * devices bound to it through the cluster service. The full-load variants end with
 * initZoneServiceToUndeploy, which must run after all services and status records are in place.
 */
package com.hs.vsm.secservice.ddos.service.data;

import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.form.ZoneIpForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.common.FeaturePair;
import com.hs.vsm.secservice.ddos.common.ServicePair;
import com.hs.vsm.secservice.ddos.dao.ZoneDeviceDeployStatusDao;
import com.hs.vsm.secservice.ddos.dao.ZoneFeatureStatusDao;
import com.hs.vsm.secservice.ddos.dao.ZoneServiceStatusDao;
import com.hs.vsm.secservice.ddos.model.ZoneDeviceDeployStatusInfo;
import com.hs.vsm.secservice.ddos.model.ZoneFeatureStatusInfo;
import com.hs.vsm.secservice.ddos.model.ZoneServiceStatusInfo;
import com.hs.vsm.secservice.sdk.common.util.ProgressBar;
import com.hs.vsm.secservice.sdk.module.ddos.common.ZonePair;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterDeviceZoneForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.NfaPolicyEditForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterDeviceZoneInfoService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterService;
import com.hs.vsm.secservice.sdk.module.ddos.service.INfaPolicyEditService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyServiceSimple;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneServiceService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.device.model.AticDeviceNfaCluster;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secne.sdk.service.IClusterService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps no per-call state: every init method builds and returns its own ZoneConfigData, so only
 * the injected services are shared between calls.
 */
public class ConfigDataTools {
    
    /**
     * Log output for this class is filed under the ATIC_CBB_POLICY module.
     */
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    
    private IZonePolicyApplyServiceSimple zonePolicyService;
    
    private IZoneServiceService zoneService;
    
    /**
     * Source of ZoneInfoForm records, read through getById or, with feature and IP filters,
     * getInitConfigById.
     */
    private IZoneService userService;
    
    
    /**
     * Feature, device and service deploy-status DAOs, each queried by zone id to fill the matching
     * status map.
     */
    private ZoneFeatureStatusDao zoneFeatureStatusDao;
    
    private ZoneDeviceDeployStatusDao zoneDeviceDeployStatusDao;
    
    private ZoneServiceStatusDao zoneServiceStatusDao;
    
    /**
     * Resolves device ids to AticDevice; a null result is read as a deleted device, and the
     * callers here skip that device.
     */
    private IAticDeviceService       aticDeviceService;
    
   private IFilterDeviceZoneInfoService filterZoneService;
   
   private IFilterService filterService;
    
   private INfaPolicyEditService nfaPolicyEditService;
   
   /**
    * Returns the NFA devices bound to a type-9 device.
    */
   private IClusterService clusterService;
    /**
     * 
     * 初始化管区配置，包括从另一个服务中取出的服务列表
     * @param zoneIdList
     * @return ZoneConfigData
     */
    public ZoneConfigData initZoneConfigData(List<Long> zoneIdList, ProgressBar pbr, List<String> features, List<String> zoneIp) {
        ZoneConfigData configData = new ZoneConfigData();
        for (Long zoneId :zoneIdList) {
            // A missing zone is only logged, so the policy and services are still loaded for that
            // id.
            ZoneInfoForm zoneInfoForm = userService.getInitConfigById(zoneId, features, zoneIp);
            if (null != zoneInfoForm) {
                configData.getZoneInfoMap().put(zoneId, zoneInfoForm);
            } else {
                logger.error("no info for zoneId:" + zoneId);
            }
            
            ZonePolicyApplyForm zoneBasiPolicy = zonePolicyService.query(zoneId,  features);
            if (null != zoneBasiPolicy) {
                configData.getZoneBasicInfoMap().put(zoneId, zoneBasiPolicy);
                // The first four helpers return early when the policy lists no devices, leaving no
                // entry for the zone in their maps.
                initZoneID2DeviceIdsMap(zoneBasiPolicy,configData);
                initDeviceID2ZoneIDsMap(zoneBasiPolicy,configData);
                initZoneId2CrcDeployedMap(zoneBasiPolicy,configData);
                initZoneId2PreDeployStatusMap(zoneBasiPolicy,configData);
                // Status records are read by zone id alone, independent of the policy's device
                // list.
                initZoneFeatureStatus(zoneId, configData);
                initZoneServiceStatusMap(zoneId,configData);
                initZoneDeviceStatusMap(zoneId,configData);
            } else {
                logger.error("no info for zoneId:" + zoneId);
            }
            
            // Services are loaded even when the zone has no policy.
            initZoneService(zoneId, configData, features);
            // A zone has no device entry here when its policy is missing or lists no devices. With
            // a progress bar, the bar is advanced by its remaining steps so it reads complete,
            // then error 630100 aborts the whole load. If every listed device was deleted, the
            // entry is an empty list rather than null, so no error is raised. Without a progress
            // bar, the zone is kept and the loop goes on.
            if (null == configData.getZoneID2DeviceIdsMap().get(zoneId)  && null != pbr) {
                pbr.next(pbr.getTotalStep() - pbr.getCurrentStep());
                throw new LegoCheckedException(630100L);
            }
        }
        // Runs once after the loop so it sees the services of all zones: a status record counts as
        // stale only if its service id is absent from every loaded zone's services.
        initZoneServiceToUndeploy(configData);
        return configData;
    }
    
    /**
     * Single-zone full load without feature or IP filtering. Unlike the list variant, it adds the
     * zone's filters and skips the device-to-zone, zone checksum and deploy-state maps. It also
     * never throws for a zone without devices.
     */
    public ZoneConfigData initZoneConfigData(Long zoneId) {
        ZoneConfigData configData = new ZoneConfigData();
            ZoneInfoForm zoneInfoForm = userService.getById(zoneId);
            if (null != zoneInfoForm) {
                configData.getZoneInfoMap().put(zoneId, zoneInfoForm);
            } else {
                logger.error("no info for zoneId:" + zoneId);
            }
            
            ZonePolicyApplyForm zoneBasiPolicy = zonePolicyService.query(zoneId);
            if (null != zoneBasiPolicy) {
                configData.getZoneBasicInfoMap().put(zoneId, zoneBasiPolicy);
                initZoneID2DeviceIdsMap(zoneBasiPolicy,configData);
                this.initZoneFilterMap(zoneId, configData);
                initZoneFeatureStatus(zoneId, configData);
                initZoneServiceStatusMap(zoneId,configData);
                initZoneDeviceStatusMap(zoneId,configData);
            } else {
                logger.error("no info for zoneId:" + zoneId);
            }
            
            // Passes null features through to zoneService.query for every service of the zone.
            initZoneService(zoneId, configData, null);
        initZoneServiceToUndeploy(configData);
        return configData;
    }
    
    /**
     * Collects the distinct filter ids bound to the zone, joins them into a comma list and fetches
     * the filters in one call. For example, bindings to filters 7, 3 and 7 give the set {3, 7} and
     * the text "3,7,", cut to "3,7"; the order follows the HashSet. The zone always gets an entry,
     * an empty list when nothing is bound, so readers need no null check.
     */
    private void initZoneFilterMap(Long zoneId, ZoneConfigData configData){
        List<FilterForm> filterForms = new ArrayList<>();
        List<FilterDeviceZoneForm> filterDeviceZoneForms = filterZoneService.queryByZoneId(zoneId);
        if (null != filterDeviceZoneForms && !filterDeviceZoneForms.isEmpty()) {
            Set<Long> filterIdSet = new HashSet<>();
            for (FilterDeviceZoneForm filterDeviceForm : filterDeviceZoneForms) {
                filterIdSet.add(filterDeviceForm.getFilterId());
            }
            String filterIds = "";
            StringBuffer buf = new StringBuffer();
            if (!filterIdSet.isEmpty()) {
                for(Long id : filterIdSet) {
                    buf.append(id + ",");
                }
                filterIds = buf.toString();
                // Dropping the trailing comma needs at least one id, which the enclosing isEmpty
                // check guarantees.
                filterIds = filterIds.substring(0, filterIds.length()-1);
                filterForms = filterService.queryByFilterIds(filterIds);
            }
            configData.getZoneFilterInfoMap().put(zoneId, filterForms);
        } else {
            configData.getZoneFilterInfoMap().put(zoneId, filterForms);
        }
    }
    
    
    /**
     * Loads only zones whose policy state is not "UNDEPLOY", so zones already undeployed stay out
     * of every map. Zone services, checksums and the to-undeploy map are not filled here.
     */
    public ZoneConfigData initUndeployData(List<Long> zoneIdList, ProgressBar pbr) {
        ZoneConfigData configData = new ZoneConfigData();
        for (Long zoneId :zoneIdList) {
            ZoneInfoForm zoneInfoForm = userService.getById(zoneId);
            if (null != zoneInfoForm) {
                configData.getZoneInfoMap().put(zoneId, zoneInfoForm);
            } else {
                logger.error("no info for zoneId:" + zoneId);
            }
            
            ZonePolicyApplyForm zoneBasiPolicy = zonePolicyService.query(zoneId);
            if (null != zoneBasiPolicy && (!zoneBasiPolicy.getDeployState().equals("UNDEPLOY"))) {
                configData.getZoneBasicInfoMap().put(zoneId, zoneBasiPolicy);
                initZoneID2DeviceIdsMap(zoneBasiPolicy,configData);
                initDeviceID2ZoneIDsMap(zoneBasiPolicy,configData);
                initZoneFeatureStatus(zoneId, configData);
                initZoneServiceStatusMap(zoneId,configData);
                initZoneDeviceStatusMap(zoneId,configData);
            }
        }

        return configData;
    }
    
    /**
     * Prepares one zone for undeployment from a chosen set of devices. The policy's device list is
     * replaced by forms built from deviceIds, so every map derived below covers only those
     * devices. Ids whose device no longer exists are dropped: for example, ids [10, 11] with 11
     * deleted leave one form, for device 10. The zone is loaded whatever its deploy state.
     */
    public ZoneConfigData initUndeployData(Long zoneId,List<Long> deviceIds, ProgressBar pbr) {
        ZoneConfigData configData = new ZoneConfigData();
            ZoneInfoForm zoneInfoForm = userService.getById(zoneId);
            if (null != zoneInfoForm) {
                configData.getZoneInfoMap().put(zoneId, zoneInfoForm);
            } else {
                logger.error("no info for zoneId:" + zoneId);
            }
            
            ZonePolicyApplyForm zoneBasiPolicy = zonePolicyService.query(zoneId);
            if (null != zoneBasiPolicy) {
                List<ZoneDeviceForm> zoneDevice = new ArrayList<ZoneDeviceForm>();
                for (int i = 0;i<deviceIds.size();i++) {
                    AticDevice device = aticDeviceService.getDeviceByMoid(deviceIds.get(i));
                    if (null != device) {
                        ZoneDeviceForm zoneDeviceForm = new ZoneDeviceForm();
                        zoneDeviceForm.setDeviceId(deviceIds.get(i));
                        zoneDeviceForm.setZoneId(zoneId);
                        zoneDevice.add(zoneDeviceForm);
                    }
                }
                // Overwrites the device list on the form returned by query, so readers of
                // zoneBasicInfoMap see only the reduced list.
                zoneBasiPolicy.setZoneDeviceForms(zoneDevice);
                configData.getZoneBasicInfoMap().put(zoneId, zoneBasiPolicy);
                initZoneID2DeviceIdsMap(zoneBasiPolicy,configData);
                initDeviceID2ZoneIDsMap(zoneBasiPolicy,configData);
                initZoneFeatureStatus(zoneId, configData);
                initZoneServiceStatusMap(zoneId,configData);
                initZoneDeviceStatusMap(zoneId,configData);
            }

        return configData;
    }
 
    
    /**
     * Keyed by ZonePair(deviceId, zoneId), device first. A later record with the same pair
     * replaces the earlier one, and a null DAO result adds nothing.
     */
    private void initZoneDeviceStatusMap(Long zoneId,ZoneConfigData configData){
        List<ZoneDeviceDeployStatusInfo> list = zoneDeviceDeployStatusDao.queryByZoneId(zoneId);
        if (null != list ){
            for (ZoneDeviceDeployStatusInfo info:list){
                ZonePair pair = new ZonePair(info.getDeviceId(), info.getZoneId());
                configData.getZoneDeviceStatusMap().put(pair, info);
            }
        }
    }
    
    /**
     * Keys are ServicePair(zoneId, deviceId, serviceId), so a service deployed to several devices
     * yields one entry per device. These entries feed initZoneServiceToUndeploy.
     */
    private void initZoneServiceStatusMap(Long zoneId,ZoneConfigData configData){

        List<ZoneServiceStatusInfo> list = zoneServiceStatusDao.queryByZoneId(zoneId);
        for (ZoneServiceStatusInfo info:list){
            ServicePair pair = new ServicePair(info.getZoneId(),info.getDeviceId(),info.getServiceId());
            configData.getZoneServiceStatusMap().put(pair, info);
        }

    }

    
    /**
     * Keys combine zone, device, feature type and feature id, so each feature gets one status per
     * device. A null list adds nothing.
     */
    private void initZoneFeatureStatus(Long zoneId,ZoneConfigData configData){
        List<ZoneFeatureStatusInfo> list = zoneFeatureStatusDao.queryByZoneId(zoneId);
        if (null != list ){
            for (ZoneFeatureStatusInfo info:list){
                FeaturePair pair = new FeaturePair(info.getZoneId(),info.getDeviceId(),info.getFeatureType(),info.getFeatureId());
                configData.getZoneFeatureStatusMap().put(pair, info);
            }
        }
        
    }
    /**
     * For each stale record, builds a minimal ZoneServiceForm (id, name, type and protocol taken
     * from the status) under the same ServicePair, so a stale service recorded on two devices
     * gives two entries. A service that initZoneService skipped because its device was deleted
     * also lands here when it has status records.
     */
    private void initZoneServiceToUndeploy(ZoneConfigData configData) {

        //有部署状态记录但已不在当前服务列表中的服务，加入待撤销列表
        for(Map.Entry<ServicePair, ZoneServiceStatusInfo> service: configData.getZoneServiceStatusMap().entrySet()){
            if (!configData.getZoneServiceMap().containsKey(service.getKey().getServiceId())){
                ServicePair pair = service.getKey();
                ZoneServiceForm form = new ZoneServiceForm();
                ZoneServiceStatusInfo statusInfo = service.getValue();
                form.setPkid(statusInfo.getServiceId());
                form.setServiceName(statusInfo.getServiceName());
                form.setServiceType(statusInfo.getServiceType());
                form.setProtocol(statusInfo.getProtocol());
                configData.getZoneServiceToUndeploy().put(pair, form);
            }
        }
    }
    /**
     * Inverts the zone's device list into device id to zone ids, adding to lists left by earlier
     * zones without duplicates. For example, zone 5 with device 11 and type-9 device 10 bound to
     * NFA 20 gives 20 to [5] and 11 to [5]. Loading zone 6 with device 11 then makes 11 map to [5,
     * 6]. Device 10 itself gets no entry.
     */
    private void initDeviceID2ZoneIDsMap(ZonePolicyApplyForm form, ZoneConfigData configData){
        if (null == form  ||  form.getZoneDeviceForms().isEmpty()) {
            return;
        }
            
        List<ZoneDeviceForm> zoneDeviceInfos = form.getZoneDeviceForms();
        for (ZoneDeviceForm deviceform : zoneDeviceInfos) {

            AticDevice device = aticDeviceService.getDeviceByMoid(deviceform.getDeviceId());
            //若device为空，则表示该网络安全资源已被删除
            if(device == null){
                logger.error("securityNE has been deleted!! deviceId is : "+deviceform.getDeviceId());
                continue;
            }
            Map<Long, List<Long>> map = configData.getDeviceId2ZoneIDsMap();
            //根据网络安全资源Id构造网络安全资源与管区对应关系
            if (device.getDeviceType()== 9) {
                //设备类型为9时，映射到其绑定的NFA设备
                List<AticDeviceNfaCluster> nfaClusters =  clusterService.getBindNfaDevice(device.getMoId());
                for(AticDeviceNfaCluster nfaCluster : nfaClusters){ 
                    if (map.containsKey(nfaCluster.getDeviceId())) {
                        if (!map.get(nfaCluster.getDeviceId()).contains(form.getZoneId())) {                        
                            map.get(nfaCluster.getDeviceId()).add(form.getZoneId());
                        }
                    }else {
                        List<Long> list = new ArrayList<Long>();
                        if (!list.contains(form.getZoneId())) {
                            list.add(form.getZoneId());
                        }
                        map.put(nfaCluster.getDeviceId(), list);
                    }
                }
            }else {//其他类型直接映射到该网络安全资源
                if (map.containsKey(deviceform.getDeviceId())) {
                    if (!map.get(deviceform.getDeviceId()).contains(form.getZoneId())) {
                        map.get(deviceform.getDeviceId()).add(form.getZoneId());
                    }
                }else {
                    List<Long> list = new ArrayList<Long>();
                    if (!list.contains(form.getZoneId())) {
                        list.add(form.getZoneId());
                    }
                    map.put(deviceform.getDeviceId(), list);
                }
            }
        }
    }
    
    /**
     * Records the policy's deployed checksum per zone, only when the policy lists devices.
     */
    private void initZoneId2CrcDeployedMap(ZonePolicyApplyForm form,ZoneConfigData configData){
    	if (null == form  || form.getZoneDeviceForms().isEmpty())
    		return ;
    	
    	configData.getZoneId2CrcDeployedMap().put(form.getZoneId(), form.getDeployedCrc());
    	
    	
    }
    
    /**
     * Records each loaded service's deployed checksum under its pkid; initZoneService calls it
     * only after the full service form is fetched.
     */
    private void initServiceId2CrcDeployedMap(ZoneServiceForm form,ZoneConfigData configData){
    	if (null == form)
    		return ;
    	
    	configData.getServiceId2CrcDeployedMap().put(form.getPkid(), form.getDeployedCrc());
    	
    	
    }
    
    /**
     * Fetches all of the zone's services in one page, from offset 0 with size Integer.MAX_VALUE.
     * For each service it reloads the full form with the feature filter and attaches its NFA
     * policy. It then registers the service in the service, zone-to-service and checksum maps.
     * Services whose device no longer exists are logged and skipped.
     */
    private void initZoneService(Long zoneId, ZoneConfigData configData, List<String> features) {
        long startTime=System.currentTimeMillis();
        logger.debug("The initZoneService() start time is "+startTime);
        Map<String,String> queryMap=new HashMap<String, String>();
        queryMap.put("zoneId", String.valueOf(zoneId));
        Paging page = zoneService.queryByPage(queryMap,0, Integer.MAX_VALUE);
        List<ZoneServiceForm> serviceForms = page.getData();
            // Caches device lookups across this zone's services and is read only to decide whether
            // a service's device still exists. For a type-9 device it stores the bound NFA devices
            // under their own ids, so the type-9 id itself is not cached.
            Map<Long, AticDevice> deviceMap=new HashMap<Long, AticDevice>();
            logger.debug("The for(){} start time is "+(System.currentTimeMillis()-startTime)+"ms");
            for (ZoneServiceForm service : serviceForms) {
                AticDevice device = deviceMap.get(service.getDeviceId());
                if (device == null) {
                    AticDevice deviceSec = aticDeviceService.getDeviceByMoid(service.getDeviceId());
                    //若deviceSec为空，则表示该网络安全资源已被删除
                    if(deviceSec == null){
                        logger.error("securityNE has been deleted!! ");
                        continue;
                    }
                    if (deviceSec.getDeviceType()== 9) {
                        List<AticDeviceNfaCluster> nfaClusters =  clusterService.getBindNfaDevice(deviceSec.getMoId());
                        for(AticDeviceNfaCluster nfaCluster : nfaClusters){ 
                            AticDevice aticDevice01 = aticDeviceService.getDeviceByMoid(nfaCluster.getDeviceId());
                            deviceMap.put(nfaCluster.getDeviceId(), aticDevice01);
                        }
                    }else{
                        deviceMap.put(service.getDeviceId(), deviceSec);
                    }
                }      
                // Full form for one service id; a null result is only logged and leaves the
                // service out of all maps.
                ZoneServiceForm serviceForm = zoneService.query(service.getPkid(), features);
                // Starts from an empty form, so a service still carries a non-null NFA policy when
                // nfaPolicyEditService is not injected. A null query result leaves the service
                // form's own value in place.
                NfaPolicyEditForm nfaPolicyEditForm = new NfaPolicyEditForm();
                if(null != nfaPolicyEditService){
                     nfaPolicyEditForm = nfaPolicyEditService.queryNfaPolicyByServiceId(service.getPkid());
                 }
                if (null != serviceForm) {
                	if(null != nfaPolicyEditForm){
                        serviceForm.setNfaPolicyEditForm(nfaPolicyEditForm);
                    }
                    configData.getZoneServiceMap().put(service.getPkid(), serviceForm);
                    // Uses the zone id stored on the service form, not the loop's zoneId.
                    initZoneId2ServiceIdsMap(serviceForm.getZoneId(), serviceForm.getPkid(), configData);
                    initServiceId2CrcDeployedMap(serviceForm, configData);
                } else {
                    logger.error("no info for zoneId:" + zoneId);
                }
        }
        logger.debug("The for(){} used times is "+(System.currentTimeMillis()-startTime)+"ms");
    }
     
  
    
    /**
     * Stores the zone's deployment targets: each existing device id, or, for a type-9 device, the
     * ids of its bound NFA devices instead. For example, devices [10 (type 9, bound to 20 and 21),
     * 11, 12 (deleted)] give [20, 21, 11]. An entry is written even when every device was deleted,
     * which lets initZoneConfigData tell "no devices listed" (null) from "none left" (empty).
     */
    private void initZoneID2DeviceIdsMap(ZonePolicyApplyForm form, ZoneConfigData configData){
        if (null == form  || form.getZoneDeviceForms().isEmpty())
        	return ;

        List<Long> deviceList = new ArrayList<Long>();
        for (ZoneDeviceForm deviceForm : form.getZoneDeviceForms()) {
        	Long deviceId = deviceForm.getDeviceId();
            AticDevice device = aticDeviceService.getDeviceByMoid(deviceId);
         //若device为空，则表示该网络安全资源已被删除
            if(device == null){
                logger.error("securityNE has been deleted!! deviceId is : "+deviceId);
                continue;
            }
            
            if (device.getDeviceType() == 9) {
                List<AticDeviceNfaCluster> nfaClusters =  clusterService.getBindNfaDevice(deviceId);
                for(AticDeviceNfaCluster nfaCluster : nfaClusters){ 
                    deviceList.add(nfaCluster.getDeviceId());
                }
            }else {
                deviceList.add(deviceId);
            }
        }
        configData.getZoneID2DeviceIdsMap().put( form.getZoneId(), deviceList);
    }
    
    /**
     * Records the policy's deploy state per zone as it stood at load time, only when the policy
     * lists devices.
     */
    private void initZoneId2PreDeployStatusMap(ZonePolicyApplyForm form,ZoneConfigData configData){
    	if (null == form  || form.getZoneDeviceForms().isEmpty())
    		return ;
    	
    	configData.getZoneId2PreDeployStatusMap().put(form.getZoneId(),form.getDeployState());
    	}
  

    
    /**
     * Appends serviceId to the zone's list, creating the list on first use. A repeated id is
     * ignored, so the list keeps first-seen order without duplicates.
     */
    private void initZoneId2ServiceIdsMap(Long zoneId,Long serviceId,ZoneConfigData configData){
        Map<Long, List<Long>> map = configData.getZoneId2ServiceIdsMap();
        if (map.containsKey(zoneId)) {
            if (!map.get(zoneId).contains(serviceId)) {
                map.get(zoneId).add(serviceId);
            }
        }else {
			List<Long> list = new ArrayList<Long>();
			list.add(serviceId);
            map.put(zoneId, list);
        }
    }

    /**
     * 属性zonePolicyService
     * 
     * @return zonePolicyService zonePolicyService
     */
    public IZonePolicyApplyServiceSimple getZonePolicyService() {
        return zonePolicyService;
    }

    /**
     * 设置zonePolicyService
     * 
     * @param zonePolicyService
     *            zonePolicyService
     */
    public void setZonePolicyService(IZonePolicyApplyServiceSimple zonePolicyService) {
        this.zonePolicyService = zonePolicyService;
    }

    /**
     * 属性zoneService
     * 
     * @return zoneService zoneService
     */
    public IZoneServiceService getZoneService() {
        return zoneService;
    }

    /**
     * 设置zoneService
     * 
     * @param zoneService
     *            zoneService
     */
    public void setZoneService(IZoneServiceService zoneService) {
        this.zoneService = zoneService;
    }

	public String getZoneInfoCalcCrcString(ZoneInfoForm form){
		StringBuffer buffer = new StringBuffer();
		
		buffer.append("ZoneInfoForm [").append("zoneName=" + form.getZoneName() + ",").append("zoneId=" + form.getZoneId() + "]"); 
		
		List<String> ipList = new ArrayList<String>();
		for (ZoneIpForm ip : form.getZoneIpFormList()) {
			ipList.add("ipitem[ip="+ip.getZoneIp()+",mask="+ip.getMask()+"]");
		}
		Collections.sort(ipList);
		buffer.append(ipList.toString());
		
		return buffer.toString();
	}
	/**
	 * 属性zoneFeatureStatusDao
	 * @return  zoneFeatureStatusDao
	 */
	public ZoneFeatureStatusDao getZoneFeatureStatusDao() {
	    return zoneFeatureStatusDao;
	}

	/**
	 * 设置zoneFeatureStatusDao
	 * @param   zoneFeatureStatusDao zoneFeatureStatusDao
	 */
	public void setZoneFeatureStatusDao(ZoneFeatureStatusDao zoneFeatureStatusDao) {
	    this.zoneFeatureStatusDao = zoneFeatureStatusDao;
	}

	/**
	 * 属性zoneDeviceDeployStatusDao
	 * @return  zoneDeviceDeployStatusDao
	 */
	public ZoneDeviceDeployStatusDao getZoneDeviceDeployStatusDao() {
	    return zoneDeviceDeployStatusDao;
	}

	/**
	 * 设置zoneDeviceDeployStatusDao
	 * @param   zoneDeviceDeployStatusDao zoneDeviceDeployStatusDao
	 */
	public void setZoneDeviceDeployStatusDao(ZoneDeviceDeployStatusDao zoneDeviceDeployStatusDao) {
	    this.zoneDeviceDeployStatusDao = zoneDeviceDeployStatusDao;
	}

	/**
	 * 属性zoneServiceStatusDao
	 * @return  zoneServiceStatusDao
	 */
	public ZoneServiceStatusDao getZoneServiceStatusDao() {
	    return zoneServiceStatusDao;
	}

	/**
	 * 设置zoneServiceStatusDao
	 * @param   zoneServiceStatusDao zoneServiceStatusDao
	 */
	public void setZoneServiceStatusDao(ZoneServiceStatusDao zoneServiceStatusDao) {
	    this.zoneServiceStatusDao = zoneServiceStatusDao;
	}

	/**
	 * Collaborators are injected through these setters and called without null checks, except
	 * nfaPolicyEditService. The filter services are needed only by the single-zone
	 * initZoneConfigData, and clusterService only when a type-9 device is met.
	 */
	public void setAticDeviceService(IAticDeviceService aticDeviceService) {
	    this.aticDeviceService = aticDeviceService;
	}
	public IAticDeviceService getAticDeviceService() {
	    return aticDeviceService;
	}

    public IClusterService getClusterService() {
        return clusterService;
    }

    public void setClusterService(IClusterService clusterService) {
        this.clusterService = clusterService;
    }

    public INfaPolicyEditService getNfaPolicyEditService() {
        return nfaPolicyEditService;
    }

    public void setNfaPolicyEditService(INfaPolicyEditService nfaPolicyEditService) {
        this.nfaPolicyEditService = nfaPolicyEditService;
    }

    public IFilterService getFilterService() {
        return filterService;
    }

    public void setFilterService(IFilterService filterService) {
        this.filterService = filterService;
    }

    public IFilterDeviceZoneInfoService getFilterZoneService() {
        return filterZoneService;
    }

    public void setFilterZoneService(IFilterDeviceZoneInfoService filterZoneService) {
        this.filterZoneService = filterZoneService;
    }

    public IZoneService getUserService() {
        return userService;
    }

    /**
     * Every init method reads zone info through this service.
     */
    public void setUserService(IZoneService userService) {
        this.userService = userService;
    }

}
