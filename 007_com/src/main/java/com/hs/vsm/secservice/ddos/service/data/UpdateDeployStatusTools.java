/*
 * Turns the raw per-device results in a ZoneDeployData into aggregated deployment statuses and
 * persists them. updateDeployStatus first folds the per-(device, zone) results into one "SUCCESS"
 * or "PART_SUCCESS" string per zone, and the per-feature results into one boolean per service,
 * writing both back into the result object. It then calls saveDeployStatus, which persists zone
 * policy, service info, service status, device status with IP and port-map status, and feature
 * status in a fixed order, with Util.processNext calls between stages. The stages share
 * deployData: saveZonePolicyStatus stores the zone basic-info map that saveZoneFeatureStatus later
 * reads. Withdrawn protected subnets and flagged port maps are purged from the address-pool tables
 * after the device statuses are saved.
 */
package com.hs.vsm.secservice.ddos.service.data;

import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.form.ZoneIpForm;
import com.hs.atic.sdk.zone.form.ZoneUndoIpForm;
import com.hs.atic.zone.dao.ZoneIpDao;
import com.hs.atic.zone.dao.ZoneIpStatusDao;
import com.hs.atic.zone.dao.ZoneListIpDao;
import com.hs.atic.zone.dao.ZoneListPortMapDao;
import com.hs.atic.zone.dao.ZoneListPortMapStateDao;
import com.hs.atic.zone.model.ZoneIpStatusInfo;
import com.hs.atic.zone.model.ZoneListIpInfo;
import com.hs.atic.zone.model.ZonePortMapInfo;
import com.hs.atic.zone.model.ZonePortMapStatusInfo;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.secservice.ddos.common.CommandPair;
import com.hs.vsm.secservice.ddos.common.FeaturePair;
import com.hs.vsm.secservice.ddos.common.ServicePair;
import com.hs.vsm.secservice.ddos.dao.ZoneDeviceDeployStatusDao;
import com.hs.vsm.secservice.ddos.dao.ZoneFeatureStatusDao;
import com.hs.vsm.secservice.ddos.dao.ZoneServiceStatusDao;
import com.hs.vsm.secservice.ddos.model.ZoneDeviceDeployStatusInfo;
import com.hs.vsm.secservice.ddos.model.ZoneFeatureStatusInfo;
import com.hs.vsm.secservice.ddos.model.ZoneServiceStatusInfo;
import com.hs.vsm.secservice.ddos.service.function.Util;
import com.hs.vsm.secservice.ddos.service.function.deploy.ZoneDeployData;
import com.hs.vsm.secservice.sdk.common.util.CrcUtil;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.hs.vsm.secservice.sdk.module.ddos.common.ZonePair;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyServiceSimple;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyCustomService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneServiceService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.resource.dao.AticDeviceDao;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * <B>说明：</B><br>
 * 更新数据结构处理工具类， 核心部分。
 */
public class UpdateDeployStatusTools {

    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /**
     * 防护区策略数据的基础服务接口
     */
    private IZonePolicyApplyServiceSimple zonePolicyService;

    /**
     * 防护区业务数据的基础服务接口
     */
    private IZoneServiceService zoneService;

    /**
     * 防护区特征状态数据的数据访问接口
     */
    private ZoneFeatureStatusDao zoneFeatureStatusDao;

    /**
     * 防护区设备下发状态数据的数据访问接口
     */
    private ZoneDeviceDeployStatusDao zoneDeviceDeployStatusDao;

    /**
     * 防护区业务状态数据的数据访问接口
     */
    private ZoneServiceStatusDao zoneServiceStatusDao;

    /**
     * 防护区策略部署自定义服务接口
     */
    private IZonePolicyCustomService zonePolicyCustomService;

    /**
     * 设备数据的数据访问接口
     */
    private AticDeviceDao aticDeviceDao;

    /**
     * 设备资源接口
     */
    private IAticDeviceService aticDeviceService;

    /**
     * 防护区地址池信息的数据访问接口
     */
    private ZoneListIpDao zoneListIpDao;

    /**
     * 防护区端口绑定信息的数据访问接口
     */
    private ZoneListPortMapDao zoneListPortMapDao;

    /**
     * 防护区端口绑定状态信息的数据访问接口
     */
    private ZoneListPortMapStateDao zoneListPortMapStateDao;

    /**
     * 防护区IP的数据访问接口
     */
    private ZoneIpDao zoneIpDao;

    /**
     * IP状态的数据访问接口
     */
    private ZoneIpStatusDao zoneIpStatusDao;

    /**
     * 更新防护区下发状态数据
     * 
     * @param deployData data structure
     */
    public void updateDeployStatus(ZoneDeployData deployData) {
        logger.info("enter updateDeployStatus");

        // 更新防护区下发状态
        // 一个防护区可能部署到多个device
        for (Entry<Long, List<Long>> zone2device : deployData.getZoneConfigData().getZoneID2DeviceIdsMapToDeploy().entrySet()) {
            Long zoneId = zone2device.getKey();
            // Counts devices of this zone that are treated as deployed; the zone is "SUCCESS" only
            // if this reaches the size of its device list.
            int zoneDeployOkDevice = 0; // 防护区已下发成功的device数量
            // 如果该防护区成功下发到了所有的设备， 则该防护区的下发状态为“SUCCESS”;
            // 如果该防护区没有下发到所有的设备， 则该防护区的下发状态为“PART_SUCCESS”;
            for (Long deviceId : zone2device.getValue()) {
                // Built as (deviceId, zoneId) so that it equals the keys of zoneDeployResult; a
                // pair with the arguments swapped would never be found.
                ZonePair pair = new ZonePair(deviceId, zoneId);
                // containsKey is checked before get so that a missing pair counts as a failure
                // instead of unboxing a null Boolean.
                if (deployData.getResult().getZoneDeployResult().containsKey(pair) && deployData.getResult().getZoneDeployResult().get(pair)) {
                    zoneDeployOkDevice++;
                }
                else {
                    // A device without a positive result is looked up by its moid; the result is
                    // dereferenced directly, so every device id in the map must resolve to a
                    // device.
                    AticDevice aticDevice = aticDeviceDao.getDeviceByMoid(deviceId);
                    // Only for device type 8, the zone's stored policy deploy state is used in
                    // place of the missing per-device result; other device types stay uncounted.
                    if (aticDevice.getDeviceType() == 8) {
                        ZonePolicyApplyForm zonePolicyApplyForm = zonePolicyService.queryByZoneId(zoneId);
                        // The stored state is compared against "SUCCESS" from the form's side, so
                        // a form that exists must carry a non-null deploy state.
                        if (null != zonePolicyApplyForm && zonePolicyApplyForm.getDeployState().equals("SUCCESS")) {
                            zoneDeployOkDevice++;
                        }
                    }
                }
            }
            // Example: a zone mapped to 3 devices with 2 counted gives 2 != 3, so "PART_SUCCESS";
            // a zone with an empty device list gives 0 == 0, so "SUCCESS".
            if (zoneDeployOkDevice == zone2device.getValue().size()) {
                deployData.getResult().getDeployResult().put(zoneId, "SUCCESS");
            }
            else {
                deployData.getResult().getDeployResult().put(zoneId, "PART_SUCCESS");
            }
        }
        // 更新防护区业务的下发状态
        // 该防护区业务对应多个特征码
        for (Entry<ServicePair, List<FeaturePair>> service2Features : deployData.getZoneConfigData().getServicePair2FeaturePair().entrySet()) {
            // Same roll-up one level down: a service counts as deployed only when every one of its
            // feature pairs has a true result.
            int deployOkFeatures = 0;
            for (FeaturePair pair : service2Features.getValue()) {
                // A feature pair with no entry in featureDeployResult is treated as failed, the
                // same as an explicit false.
                if (deployData.getResult().getFeatureDeployResult().containsKey(pair) && deployData.getResult().getFeatureDeployResult().get(pair)) {
                    deployOkFeatures++;
                }
            }
            // Example: 4 features with 4 successes stores true; 4 with 3 stores false; a service
            // with no features stores true, because 0 equals 0.
            if (deployOkFeatures == service2Features.getValue().size()) {
                deployData.getResult().getZoneServiceDeployResult().put(service2Features.getKey(), true);
            }
            else {
                deployData.getResult().getZoneServiceDeployResult().put(service2Features.getKey(), false);
            }
        }

        // Persistence runs only after both roll-ups are filled in, because saveZonePolicyStatus
        // reads deployResult and the two service stages read zoneServiceDeployResult.
        saveDeployStatus(deployData);

        logger.info("leave updateDeployStatus");
    }

    /**
     * 保存各类下发状态
     * 
     * @param deployData
     */
    private void saveDeployStatus(ZoneDeployData deployData) {
        // The stage order matters: the zone policy stage must come first, because it stores the
        // basic-info map that saveZoneFeatureStatus reads for the defend mode.
        logger.info("enter saveDeployStatus");
        // 更新防护区策略状态
        saveZonePolicyStatus(deployData);
        // Util.processNext is called after each group of stages, always with the same shared
        // deployData.
        Util.getInstance().processNext(deployData);
        // 更新业务下发状态
        saveServicePolicyStatus(deployData); // 更新防护区业务信息
        Util.getInstance().processNext(deployData);

        // Runs after saveServicePolicyStatus and, unlike it, writes a status row for every service
        // result, including services on device types that the previous stage skips.
        saveServiceStatus(deployData); // 更新业务状态表
        Util.getInstance().processNext(deployData);
        // 保存防护区设备下发状态
        saveZoneDeviceStatus(deployData);
        // Device status saving also updates the IP and port-map command states and purges
        // withdrawn address-pool rows, before the feature stage runs.
        Util.getInstance().processNext(deployData);
        // 更新防护区特征下发状态
        saveZoneFeatureStatus(deployData);
        // 删除已取消下发的业务状态及其特征码状态
        deleteServiceStatusInfoUndeployed(deployData);
        // A single processNext call follows both the feature-status stage and the cleanup of
        // undeployed services.
        Util.getInstance().processNext(deployData);
        logger.info("leave saveDeployStatus");

    }

    /*
     * 保存防护区业务数据
     */
    private void saveZonePolicyStatus(ZoneDeployData deployData) {
        // Loads the policy forms of every zone in the deployment, refreshes their abnormal state,
        // and then writes the defend state, CRC and deploy state for each zone that has a roll-up
        // result.
        logger.info("enter saveZonePolicyStatus");
        Map<Long, String> deployResult = deployData.getResult().getDeployResult();
        Map<Long, ZonePolicyApplyForm> zonePolicyMap = new HashMap<Long, ZonePolicyApplyForm>();
        List<Long> zoneIds = deployData.getZoneIdList();
        // One batch query covers all zone ids. The resulting map is also kept in deployData, so it
        // holds forms even for zones that get no result below.
        List<ZonePolicyApplyForm> policyForms = zonePolicyService.queryByZoneIds(zoneIds);
        for (ZonePolicyApplyForm zonePolicyApplyForm : policyForms) {
            // The abnormal state is re-read per zone from the custom service and set on the form
            // before it is cached, so later stages see the fresh value.
            String state = zonePolicyCustomService.getZoneStateByZoneID(zonePolicyApplyForm.getZoneId());
            zonePolicyApplyForm.setAbnormalState(state);
            // Keyed by zone id; if the query returned two forms for one zone, the later one
            // replaces the earlier in the map.
            zonePolicyMap.put(zonePolicyApplyForm.getZoneId(), zonePolicyApplyForm);
        }
        // Stored for saveZoneFeatureStatus, which reads each zone's defend mode from this map.
        deployData.getZoneConfigData().setZoneBasicInfoMap(zonePolicyMap);
        Map<Long, Long> zoneId2CrcMap = deployData.getZoneConfigData().getZoneId2CrcToDeployMap();
        // Only zones present in deployResult are updated, and each gets exactly one
        // zonePolicyService.update call.
        for (Entry<Long, String> result : deployResult.entrySet()) {
            // "SUCCESS" maps to the all-devices-succeeded defend state. Any other value, in
            // practice "PART_SUCCESS", maps to the has-failed-device constant.
            if ("SUCCESS".equals(result.getValue())) {
                // Each zone in deployResult must have a form from queryByZoneIds, since the map
                // lookup is dereferenced without a null check.
                zonePolicyMap.get(result.getKey()).setDefendState(Constant.ALL_DEVICE_DEFENDMODE_DEPLOY_SUCCESS);
            }
            else {
                zonePolicyMap.get(result.getKey()).setDefendState(Constant.HAS_DEVICE_DEFENDMODE_DEPLOY_FAILED);
            }
            // The deployed CRC comes from the to-deploy CRC map; a zone absent from that map gets
            // a null CRC through Map.get.
            zonePolicyMap.get(result.getKey()).setDeployedCrc(zoneId2CrcMap.get(result.getKey()));
            zonePolicyMap.get(result.getKey()).setDeployState(result.getValue());
            zonePolicyService.update(zonePolicyMap.get(result.getKey()));

        }

        logger.info("leave saveZonePolicyStatus");
    }

    /**
     * 更新防护区业务下发状态数据
     * 
     * @param deployData
     */
    private void saveServicePolicyStatus(ZoneDeployData deployData) {

        // Copies the deployed CRC and, where one exists, the roll-up deploy state onto each
        // service form, then writes it through the service API.
        logger.info("enter saveServicePolicyStatus");

        Map<Long, Long> serviceId2Crc = deployData.getZoneConfigData().getServiceId2CrcToDeployMap();

        // 根据zoneserviceid 保存到业务表

        for (Entry<Long, ZoneServiceForm> serviceMap : deployData.getZoneConfigData().getZoneServiceMap().entrySet()) {
            Long deviceId = serviceMap.getValue().getDeviceId();
            // The device is fetched for every service to read its type; as in updateDeployStatus,
            // the lookup result is dereferenced without a null check.
            AticDevice aticDevice = aticDeviceDao.getDeviceByMoid(deviceId);
            // Services on device types 8 and 9 are skipped entirely here, so their basic info
            // keeps its previous CRC and deploy state.
            if ((aticDevice.getDeviceType() == 8
            		|| aticDevice.getDeviceType() == 9)) {
                continue;
            }
            // Only services with an entry in the to-deploy CRC map are written; a service without
            // a CRC is neither updated nor given a state.
            Long deployedCrc = serviceId2Crc.get(serviceMap.getKey());
            if (null != deployedCrc) {
                ZoneServiceForm form = serviceMap.getValue();
                form.setDeployedCrc(deployedCrc);
                // The pair is built in (zoneId, deviceId, serviceId) order to match the keys of
                // zoneServiceDeployResult filled in by updateDeployStatus.
                ServicePair servicePair = new ServicePair(serviceMap.getValue().getZoneId(), serviceMap.getValue().getDeviceId(), serviceMap.getKey());
                Boolean deployState = deployData.getResult().getZoneServiceDeployResult().get(servicePair);
                // With no roll-up result for the pair, the form keeps its current deploy state,
                // but the new CRC is still saved.
                if (null != deployState) {
                    form.setDeployState(deployState);
                }
                zoneService.updateServiceBasicInfo(form);
            }
        }

        logger.info("leave saveServicePolicyStatus");
    }

    /**
     * Upserts one service status row per service roll-up result, keyed by the (zone, device,
     * service) pair.
     */
    private void saveServiceStatus(ZoneDeployData deployData) {
        logger.info("enter saveServiceStatus");
        Map<ServicePair, ZoneServiceStatusInfo> serviceStatus = deployData.getZoneConfigData().getZoneServiceStatusMap();
        Map<Long, Long> serviceId2CrcToDeployMap = deployData.getZoneConfigData().getServiceId2CrcToDeployMap();
        for (Entry<ServicePair, Boolean> serviceResult : deployData.getResult().getZoneServiceDeployResult().entrySet()) {
            ZoneServiceStatusInfo info = null;
            // The form is found by service id alone and is dereferenced in both branches, so every
            // service id in the results must be present in zoneServiceMap.
            ZoneServiceForm serviceForm = deployData.getZoneConfigData().getZoneServiceMap().get(serviceResult.getKey().getServiceId());
            // An existing status row is reused and only its name refreshed. A new row gets its
            // identity fields plus the service type and protocol from the form.
            if (serviceStatus.containsKey(serviceResult.getKey())) {

                info = serviceStatus.get(serviceResult.getKey());
                info.setServiceName(serviceForm.getServiceName());
            }
            else {
                info = new ZoneServiceStatusInfo();
                Long serviceId = serviceResult.getKey().getServiceId();
                info.setZoneId(serviceResult.getKey().getZoneId());
                info.setServiceId(serviceId);
                info.setDeviceId(serviceResult.getKey().getDeviceId());
                info.setServiceName(serviceForm.getServiceName());
                info.setServiceType(serviceForm.getServiceType());
                info.setProtocol(serviceForm.getProtocol());
            }
            // The CRC, state and time are overwritten on both reused and new rows; a service
            // missing from the CRC map gets a null CRC.
            info.setDeployCrc(serviceId2CrcToDeployMap.get(serviceResult.getKey().getServiceId()));
            info.setDeployState(serviceResult.getValue());
            info.setDeployTime(new Date());
            zoneServiceStatusDao.save(info);
        }

        logger.info("leave saveServiceStatus");
    }

    /**
     * 保存防护区设备下发状态
     * 
     * @param deployData
     */
    private void saveZoneDeviceStatus(ZoneDeployData deployData) {
        // Upserts one deploy-type-1 status row per (zone, device) result. It then records the IP
        // and port-map command outcomes and purges withdrawn pool entries for each zone.
        logger.info("enter saveZoneDeviceStatus");
        Map<ZonePair, String> errorDetail = deployData.getResult().getErrorDetail();
        Map<ZonePair, String> errorParams = deployData.getResult().getErrorParams();
        for (Entry<ZonePair, Boolean> deviceResult : deployData.getResult().getZoneDeployResult().entrySet()) {
            // A missing error detail is stored as "--", so a successful device still gets a
            // non-null error key.
            String errorMsgKey = errorDetail.get(deviceResult.getKey());
            if (null == errorMsgKey) {
                errorMsgKey = "--";
            }
            ZoneDeviceDeployStatusInfo info = null;
            long zoneId = deviceResult.getKey().getZoneId();
            long deviceId = deviceResult.getKey().getDeviceId();

            // All status rows of the zone are loaded and scanned in memory; only a row of deploy
            // type 1 for the same device is reused, and rows of other deploy types are left
            // untouched.
            List<ZoneDeviceDeployStatusInfo> statutList = zoneDeviceDeployStatusDao.queryByZoneId(zoneId);
            if (null != statutList && !statutList.isEmpty()) {
                for (ZoneDeviceDeployStatusInfo each : statutList) {
                    // Null rows are skipped, but getDeployType and getDeviceId are unboxed, so
                    // stored rows must have both set.
                    if (null != each && 1 == each.getDeployType().intValue() && deviceId == each.getDeviceId().longValue()) {
                        info = each;
                        break;
                    }
                }
            }
            // With no matching row, a new record is created and the fields below are applied to it
            // exactly as to a reused one.
            if (null == info) {
                info = new ZoneDeviceDeployStatusInfo();
                info.setZoneId(deviceResult.getKey().getZoneId());
                info.setDeviceId(deviceResult.getKey().getDeviceId());
            }
            info.setDeployType(1);
            info.setDeployState(deviceResult.getValue());
            info.setDeployTime(new Date());
            // 设置防护区下发“错误信息”
            info.setErrorMsgKey(errorMsgKey);
            // hasChange is cleared on every save, whether the deploy succeeded or failed.
            info.setHasChange(false);
            // The error parameter is taken as is from errorParams and may be null when none was
            // recorded.
            info.setErrorParam(errorParams.get(deviceResult.getKey()));
            zoneDeviceDeployStatusDao.save(info);
        }
        // 更新IP和端口的下发状态
        for (Entry<CommandPair, Boolean> ipResult : deployData.getResult().getCommandDeployResult().entrySet()) {
            // Successful commands are written first and failed ones second. The list-row state is
            // set by command id alone, so when one entry reaches two devices and one fails, the
            // row ends up false.
            if (ipResult.getValue()) {
                updateCommandResult(ipResult);
            }
        }
        // Second pass over the same map, handling only failures, so that a false always lands
        // after any true for the same command id.
        for (Entry<CommandPair, Boolean> ipResult : deployData.getResult().getCommandDeployResult().entrySet()) {
            if (!ipResult.getValue()) {
                updateCommandResult(ipResult);
            }
        }
        List<Long> zoneIdList = deployData.getZoneIdList();
        // The cleanup runs for every zone in the deployment, not only for zones with results. Each
        // zone id must have an entry in zoneInfoMap, because its id is read in
        // deleteDeployedIpList.
        for (Long zoneId : zoneIdList) {
            // 删除IP列表信息
            // 需求的下发根据策略信息中“undoList”项中的IP值判断并删除地址池中已下发当前设备且已删除的某个记录
            ZoneInfoForm zoneInfoForm = deployData.getZoneConfigData().getZoneInfoMap().get(zoneId);
            deleteDeployedIpList(zoneInfoForm);
            // Port maps are purged by zone id alone and do not depend on the zone info form.
            deletDeoloydPortMapList(zoneId);
        }
        logger.info("leave saveZoneDeviceStatus");
    }

    /**
     * 更新IP和Port的下发状态
     * 
     * @param ipResult
     */
    private void updateCommandResult(Entry<CommandPair, Boolean> ipResult) {

        // The command type is matched against the simple class names of ZoneListIpInfo and
        // ZonePortMapInfo; any other type is ignored without a write.
        if (ZoneListIpInfo.class.getSimpleName().equals(ipResult.getKey().getCommandType())) {
            // The list row state is set by command id across all devices, and the per-device
            // status row is then upserted separately.
            zoneListIpDao.updateDeployStateById(ipResult.getKey().getCommandId(), ipResult.getValue());
            updateZoneIpStatusInfo(ipResult);
        }
        else if (ZonePortMapInfo.class.getSimpleName().equals(ipResult.getKey().getCommandType())) {
            zoneListPortMapDao.updateDeployStateById(ipResult.getKey().getCommandId(), ipResult.getValue());
            saveZonePortMapStatusInfo(ipResult);
        }

    }

    /**
     * 更新zoneIpStatusInfo下发状态
     * 
     * @param ipResult
     */
    private void updateZoneIpStatusInfo(Entry<CommandPair, Boolean> ipResult) {
        // Upserts the status of one IP entry on one device: the command id is the IP entry's
        // primary key.
        CommandPair commandPair = ipResult.getKey();
        Long deviceId = commandPair.getDeviceId();
        Long pkId = commandPair.getCommandId();
        boolean deployState = ipResult.getValue();
        List<ZoneIpStatusInfo> zoneIpStatusInfoList = zoneIpStatusDao.findByIpIdAndDeviceId(pkId, deviceId);
        ZoneIpStatusInfo zoneIpStatusInfo = null;
        // The finder must return a list rather than null. When several rows match, only the first
        // one is updated.
        if (zoneIpStatusInfoList.isEmpty()) {
            zoneIpStatusInfo = new ZoneIpStatusInfo();
            zoneIpStatusInfo.setDeviceId(deviceId);
            zoneIpStatusInfo.setIpId(pkId);
            zoneIpStatusInfo.setDeployState(deployState);
        }
        else {
            zoneIpStatusInfo = zoneIpStatusInfoList.get(0);
            zoneIpStatusInfo.setDeployState(deployState);
        }
        zoneIpStatusDao.saveOrUpdate(zoneIpStatusInfo);

    }

    /**
     * 更新zonePortStatusInfo的下发状态
     * 
     * @param ipResult
     */
    private void saveZonePortMapStatusInfo(Entry<CommandPair, Boolean> ipResult) {
        // Same upsert pattern as updateZoneIpStatusInfo, applied to port-map status keyed by
        // port-map id and device.
        CommandPair commandPair = ipResult.getKey();
        Long deviceId = commandPair.getDeviceId();
        Long portMapId = commandPair.getCommandId();
        boolean deployState = ipResult.getValue();
        // If the finder returns more than one row for the pair, only the first one gets the new
        // state.
        List<ZonePortMapStatusInfo> zoneIpStatusInfoList = zoneListPortMapStateDao.findByIdAndDeviceId(portMapId, deviceId);
        ZonePortMapStatusInfo zonePortMapStatusInfo = null;
        if (zoneIpStatusInfoList.isEmpty()) {
            zonePortMapStatusInfo = new ZonePortMapStatusInfo();
            zonePortMapStatusInfo.setPortMapId(portMapId);
            zonePortMapStatusInfo.setDeviceId(deviceId);
            zonePortMapStatusInfo.setDeployState(deployState);
        }
        else {
            zonePortMapStatusInfo = zoneIpStatusInfoList.get(0);
            zonePortMapStatusInfo.setDeployState(deployState);
        }
        zoneListPortMapStateDao.saveOrUpdate(zonePortMapStatusInfo);
    }

    /**
     * 判断某一网段是否在解保护网段列表里
     * 
     * @param zoneInfoForm
     * @param zoneIpForm
     * @return
     */
    private boolean isZoneUndoByUndoIpFormList(ZoneInfoForm zoneInfoForm, ZoneIpForm zoneIpForm) {
        // Returns true as soon as one undo entry matches the form, either by an equal computed
        // subnet range or by an identical IP and mask; an empty undo list gives false.
        boolean isUndo = false;
        // The undo list is iterated without a null check, so the zone info form must carry a list,
        // possibly empty.
        List<ZoneUndoIpForm> zoneUndoIpFormList = zoneInfoForm.getZoneUndoIpFromList();
        for (ZoneUndoIpForm zoneUndoIpForm : zoneUndoIpFormList) {
            // The first two elements of the computed range are compared with the form's start and
            // end IP; a match there skips the IP and mask comparison.
            String[] subnetRange = IPUtil.getSubnetRange(zoneUndoIpForm.getZoneIp(), zoneUndoIpForm.getMask());
            if (subnetRange[0].equals(zoneIpForm.getStartIp()) && subnetRange[1].equals(zoneIpForm.getEndIp())) { // 起始地址范围一样的情况下，就不再去比较网段大小
                isUndo = true;
                break;
            }
            else if(zoneIpForm.getZoneIp()
					.equals(zoneUndoIpForm.getZoneIp())
					&& zoneIpForm.getMask()
							.equals(zoneUndoIpForm.getMask())){
				isUndo = true;
	            break;
			}
            else {
                // A non-matching entry only leaves the flag false and moves on, so the result
                // depends on whether any entry matched, not on the last one.
                isUndo = false;
            }
        }
        return isUndo;
    }

    /**
     * 根据解保护网段列表，获取待删除的地址池信息
     * 
     * @param zoneInfoForm 策略信息
     * @param zoneIpUndoFormList 解保护网段
     * @param zoneIpDoFormList 保护网段
     * @return
     */
    private Set<Long> getDeletePkIdByUndoIpFormList(ZoneInfoForm zoneInfoForm, List<ZoneIpForm> zoneIpUndoFormList, List<ZoneIpForm> zoneIpDoFormList) {
        // Deletes zone IPs for undone subnets that no protected subnet also covers, and returns
        // the list-row ids whose subnets were deleted.
        Long zoneId = zoneInfoForm.getZoneId();
        Set<Long> pkIdSet = new HashSet<Long>();
        for (ZoneIpForm zoneIpForm : zoneIpUndoFormList) {
            boolean isUndo = isZoneUndoByUndoIpFormList(zoneInfoForm, zoneIpForm);
            // Each form carries the single id of its source row, from splitZoneIp. Example: a
            // range row with id 7 split into three subnets is deleted on the first match; the
            // other two pieces are skipped because 7 is already in the set.
            if (isUndo && !pkIdSet.contains(zoneIpForm.getPkIdList().get(0))) {
                // 过滤防护网段与解防护网段有重合的网段，不能删除
                boolean flag = false;
                // An undone subnet whose IP and mask exactly equal a protected subnet is kept, so
                // re-protecting the same subnet is not undone here.
                for (ZoneIpForm zoneIpDoForm : zoneIpDoFormList) {
                    if (zoneIpDoForm.getZoneIp().equals(zoneIpForm.getZoneIp()) && zoneIpDoForm.getMask().equals(zoneIpForm.getMask())) {
                        flag = true;
                        break;
                    }
                }
                if (!flag) {
                    // 过滤后的解防护网段的Ip段不能与删除的IP段有重合的地方
                    zoneIpDao.deleteIpByIp(zoneId, zoneIpForm.getZoneIp(), zoneIpForm.getMask());
                    // The id is recorded only after an actual delete, so a row blocked by a
                    // protected subnet stays out of the set and out of the later list-row delete.
                    pkIdSet.add(zoneIpForm.getPkIdList().get(0));
                }
            }
        }
        return pkIdSet;
    }

    /**
     * 根据解保护网段列表，删除IP状态记录
     * 
     * @param zoneInfoForm 策略信息
     * @param pkIdSet
     */
    private void deletezoneIpStatusInfoByUndoIpFormList(ZoneInfoForm zoneInfoForm, Set<Long> pkIdSet, List<ZoneListIpInfo> zoneListIpUndoInfo) {
        // Gathers the ids of undo rows that were either deleted above or match the undo list
        // directly, and removes their IP status rows in one call.
        List<Long> ipIds = new ArrayList<Long>();
        for (ZoneListIpInfo zoneListIpInfo : zoneListIpUndoInfo) {
            if (pkIdSet.contains(zoneListIpInfo.getId())) {
                ipIds.add(zoneListIpInfo.getId());
            }
            else {
                // Rows not in pkIdSet are matched against the undo list without consulting the
                // protected list, unlike getDeletePkIdByUndoIpFormList.
                boolean isUndo = isUndoByUndoIpFromList(zoneInfoForm, zoneListIpInfo);
                if (!isUndo) {
                    continue;
                }
                ipIds.add(zoneListIpInfo.getId());
            }
        }
        // The batch delete is skipped when nothing was collected.
        if (!ipIds.isEmpty()) {
            zoneIpStatusDao.deleteIpByPkIds(ipIds);
        }

    }

    /**
     * Same matching rule as isZoneUndoByUndoIpFormList, applied to a stored list row, with the
     * row's integer mask used for the mask comparison.
     */
    private boolean isUndoByUndoIpFromList(ZoneInfoForm zoneInfoForm, ZoneListIpInfo excludeIp) {
        boolean isUndo;
        List<ZoneUndoIpForm> zoneUndoIpFormList = zoneInfoForm.getZoneUndoIpFromList();
        isUndo = false;
        for (ZoneUndoIpForm zoneUndoIpForm : zoneUndoIpFormList) {
            String[] subnetRange = IPUtil.getSubnetRange(zoneUndoIpForm.getZoneIp(), zoneUndoIpForm.getMask());
            // Equal start and end of the computed undo subnet counts as a match before the IP and
            // mask are compared.
            if (subnetRange[0].equals(excludeIp.getStartIp()) && subnetRange[1].equals(excludeIp.getEndIp())) { // 起始地址范围一样的情况下，就不再去比较网段大小
                isUndo = true;
                break;
            }
            else if(zoneUndoIpForm.getZoneIp()
					.equals(excludeIp.getZoneIp())
					&& zoneUndoIpForm.getMask()
							.equals(excludeIp.getIntMask())){
				isUndo = true;
	            break;
			}
            else {
                isUndo = false;
            }
        }
        return isUndo;
    }

    /**
     * 根据解保护网段列表，删除地址池信息
     * 
     * @param pkIdSet
     * @param excludeZoneIpList
     * @param zoneListIpUndoInfo
     * @param zoneListIpDeleteAndNotDeployInfo
     */
    private void deleteZoneListIpByUndoIpFormList(Set<Long> pkIdSet, List<ZoneListIpInfo> excludeZoneIpList, List<ZoneListIpInfo> zoneListIpUndoInfo,
            List<ZoneListIpInfo> zoneListIpDeleteAndNotDeployInfo) {
        // Collects the excluded rows, the deleted-and-undeployed rows, and the undo rows whose ids
        // are in pkIdSet, and removes them with one deleteAll.
        List<ZoneListIpInfo> deleteList = new ArrayList<ZoneListIpInfo>();
        // When excludeZoneIpList is null, none of the three lists is added, and deleteAll receives
        // an empty list.
        if (null != excludeZoneIpList) {
            deleteList.addAll(excludeZoneIpList);
            deleteList.addAll(zoneListIpDeleteAndNotDeployInfo);
            for (ZoneListIpInfo zoneListIpInfo : zoneListIpUndoInfo) {
                // Only ids in pkIdSet are removed here; an undo row matched only in the status
                // cleanup keeps its list row.
                if (pkIdSet.contains(zoneListIpInfo.getId())) {
                    deleteList.add(zoneListIpInfo);
                }
            }
        }
        zoneListIpDao.deleteAll(deleteList);
    }

    /**
     * 删除IP列表信息
     * 需求的下发根据策略信息中“undoList”项中的IP值判断并删除地址池中已下发当前设备且已删除的某个记录
     * 
     * @param zoneInfoForm 防护区信息
     */
    private void deleteDeployedIpList(ZoneInfoForm zoneInfoForm) {
        // Reads the undo, protected and excluded rows of the zone, splits undo and protected rows
        // into per-subnet forms, deletes zone IPs, then IP status rows, and only then the list
        // rows.
        Long zoneId = zoneInfoForm.getZoneId();
        List<ZoneListIpInfo> zoneListIpUndoInfo = zoneListIpDao.getIpInitUndoDataByZoneId(zoneId);
        List<ZoneListIpInfo> zoneListIpDoInfo = zoneListIpDao.getByZoneIdAndFlag(zoneId);
        List<ZoneListIpInfo> excludeZoneIpList = zoneListIpDao.getByExcludeIpAndDeleteFlag(zoneId);

        List<ZoneIpForm> zoneIpUndoFormList = splitZoneIp(zoneListIpUndoInfo);
        List<ZoneIpForm> zoneIpDoFormList = splitZoneIp(zoneListIpDoInfo);
        // This call also deletes from the zone IP table; its returned ids drive both later
        // deletes.
        Set<Long> pkIdSet = getDeletePkIdByUndoIpFormList(zoneInfoForm, zoneIpUndoFormList, zoneIpDoFormList);
        // 删除zoneIpStatusInfo
        deletezoneIpStatusInfoByUndoIpFormList(zoneInfoForm, pkIdSet, zoneListIpUndoInfo);
        // Fetched after the status rows are removed and just before the list-row delete that
        // consumes it.
        List<ZoneListIpInfo> zoneListIpDeleteAndNotDeployInfo = zoneListIpDao.getDeletedAndUndeployedZoneIpList(zoneId);
        // 删除zoneListIp
        deleteZoneListIpByUndoIpFormList(pkIdSet, excludeZoneIpList, zoneListIpUndoInfo, zoneListIpDeleteAndNotDeployInfo);

    }

    /**
     * Removes the status rows of the port maps returned for the zone first, then the port maps
     * themselves.
     */
    private void deletDeoloydPortMapList(Long zoneId) {
        List<ZonePortMapInfo> zonePortMapInfos = zoneListPortMapDao.getByZoneIdAndFlag(zoneId);
        List<Long> ipIds = new ArrayList<Long>();
        for (ZonePortMapInfo zonePortMapInfo : zonePortMapInfos) {
            ipIds.add(zonePortMapInfo.getId());
        }
        // The status delete is skipped for an empty list, but deleteAll still runs with that empty
        // list.
        if (!ipIds.isEmpty()) {
            zoneListPortMapStateDao.deleteIpByPortMapIds(ipIds);
        }
        zoneListPortMapDao.deleteAll(zonePortMapInfos);

    }

    /**
     * Converts list rows into per-subnet forms. Mask type 0 gives one form per row, mask type 1
     * gives one form per network segment of the start-to-end range, and any other mask type gives
     * none.
     */
    private List<ZoneIpForm> splitZoneIp(List<ZoneListIpInfo> zoneListIpInfos) {
        List<ZoneIpForm> ipFormList = new ArrayList<ZoneIpForm>();
        for (ZoneListIpInfo zoneListIpInfo : zoneListIpInfos) {
            int maskType = zoneListIpInfo.getMaskType();
            List<Long> pkIdList = new ArrayList<Long>();
            Long pkId = zoneListIpInfo.getId();
            // The single-id list is shared by every form produced from the same row, which is how
            // getDeletePkIdByUndoIpFormList ties pieces back to their row.
            pkIdList.add(pkId);
            if (maskType == 0) {
                ZoneIpForm zoneIpForm = new ZoneIpForm();
                // The first element of the subnet range replaces the stored IP, so the form
                // carries the network address for the given mask.
                String[] srcIpRange = IPUtil.getSubnetRange(zoneListIpInfo.getZoneIp(), zoneListIpInfo.getIntMask());
                zoneIpForm.setZoneIp(srcIpRange[0]);
                zoneIpForm.setMask(zoneListIpInfo.getIntMask());
                zoneIpForm.setStartIp(zoneListIpInfo.getStartIp());
                zoneIpForm.setEndIp(zoneListIpInfo.getEndIp());
                zoneIpForm.setPkIdList(pkIdList);
                ipFormList.add(zoneIpForm);
            }
            else if (maskType == 1) {

                // Range rows set only the zone IP, mask and id on their forms; start and end IP
                // are not copied for them.
                String[] networkSegment = IPUtil.getNetworkSegment(zoneListIpInfo.getStartIp(), zoneListIpInfo.getEndIp());

                for (String ipAdress : networkSegment) {
                    ZoneIpForm zoneIpForm = new ZoneIpForm();
                    // Each segment is expected as "ip/prefix"; a prefix that is not numeric makes
                    // Integer.valueOf throw NumberFormatException.
                    String[] ipStrings = ipAdress.split("/");
                    zoneIpForm.setZoneIp(ipStrings[0]);
                    zoneIpForm.setMask(Integer.valueOf(ipStrings[1]));
                    zoneIpForm.setPkIdList(pkIdList);
                    ipFormList.add(zoneIpForm);
                }

            }
        }
        return ipFormList;
    }

    /**
     * 更新防护区特征下发状态数据
     * 
     * @param deployData
     */
    private void saveZoneFeatureStatus(ZoneDeployData deployData) {
        // Upserts one feature status row per feature result, setting the deploy state, the defend
        // mode and the deployed CRC.
        logger.info("enter saveZoneFeatureStatus");
        // 下发失败时设置为自动，成功时设置为防护区的模式
        Map<FeaturePair, ZoneFeatureStatusInfo> zoneFeatureStatusMap = deployData.getZoneConfigData().getZoneFeatureStatusMap();
        for (Entry<FeaturePair, Boolean> featureResult : deployData.getResult().getFeatureDeployResult().entrySet()) {
            ZoneFeatureStatusInfo info = null;
            // An existing row keeps its defend mode on failure. A new row that failed starts in
            // automatic defend mode.
            if (zoneFeatureStatusMap.containsKey(featureResult.getKey())) {
                info = zoneFeatureStatusMap.get(featureResult.getKey());
            }
            else {
                info = new ZoneFeatureStatusInfo();
                info.setZoneId(featureResult.getKey().getZoneId());
                info.setDeviceId(featureResult.getKey().getDeviceId());
                info.setFeatureId(featureResult.getKey().getFeatureId());
                info.setFeatureType(featureResult.getKey().getFeatureType());
                if (!featureResult.getValue()) {
                    info.setDefendMode(Constant.DEFENDMODE_DEFEND_AUTO);
                }
            }
            info.setDeployState(featureResult.getValue());
            // On success the zone's current defend mode is copied from the basic-info map stored
            // by saveZonePolicyStatus; the zone must be present there, or the form lookup is null.
            if (featureResult.getValue()) { // 下发成功的时候，更新特征码的模式
                ZonePolicyApplyForm form = deployData.getZoneConfigData().getZoneBasicInfoMap().get(featureResult.getKey().getZoneId());
                info.setDefendMode(form.getDefendMode());
            }

            Long deployCrc = deployData.getZoneConfigData().getZoneFeature2CrcMap().get(featureResult.getKey());
            // A feature without a CRC entry is saved with the CRC of the string "0", so the stored
            // CRC is never null.
            if (null == deployCrc) {
                deployCrc = CrcUtil.getCrcValue("0");
            }
            info.setDeployCrc(deployCrc); // 保存防护区特征下发的CRC值
            zoneFeatureStatusDao.save(info);
        }
        logger.info("leave saveZoneFeatureStatus");
    }

    /**
     * 
     * 业务删除后，需要将业务等状态及业务下的特征码状态也一并删除
     * 
     * @param deployData
     */
    private void deleteServiceStatusInfoUndeployed(ZoneDeployData deployData) {
        // For each service scheduled for undeploy whose withdrawal succeeded, deletes its service
        // status and the matching feature status for that device and zone.
        logger.info("enter deleteServiceStatusInfoUndeployed");

        Map<ServicePair, ZoneServiceForm> serviceToUndeploy = deployData.getZoneConfigData().getZoneServiceToUndeploy();
        for (Entry<ServicePair, ZoneServiceForm> entry : serviceToUndeploy.entrySet()) {
            ServicePair servicePair = entry.getKey();
            // The undeploy outcome is looked up in featureDeployResult under a pair with type
            // "ZoneServiceToUndeploy" and the service id as the feature id.
            FeaturePair featurePair = new FeaturePair(servicePair.getZoneId(), servicePair.getDeviceId(), "ZoneServiceToUndeploy", servicePair.getServiceId());
            // A missing or false result keeps the status rows, so a failed withdrawal stays
            // visible.
            if (deployData.getResult().getFeatureDeployResult().containsKey(featurePair) && deployData.getResult().getFeatureDeployResult().get(featurePair)) {
                Map<Integer, Object> condition = new HashMap<Integer, Object>();
                condition.put(0, servicePair.getServiceId());
                // The lookup uses service id alone; the rows cleared are those of the undeployed
                // pair's device and zone, even when the service has rows on several devices.
                List<ZoneServiceStatusInfo> serviceStatusInfos = zoneServiceStatusDao.queryByHql("from ZoneServiceStatusInfo where serviceId = ?0 ", condition);
                // With no status row for the service id, nothing is deleted for this pair.
                if (null != serviceStatusInfos && !serviceStatusInfos.isEmpty()) {
                    ZoneServiceStatusInfo zoneServiceStatus = serviceStatusInfos.get(0);
                    zoneServiceStatusDao.deleteByDeviceIdAndZoneIdAndServiceId(servicePair.getDeviceId(), servicePair.getZoneId(), zoneServiceStatus.getServiceId());
                    // The feature status is deleted with the service id as the feature id and
                    // ZoneServiceForm's simple name as the type.
                    zoneFeatureStatusDao.deleteByDeviceIdAndZoneIdAndFeatureId(servicePair.getDeviceId(), servicePair.getZoneId(), zoneServiceStatus.getServiceId(),
                            ZoneServiceForm.class.getSimpleName());
                }
            }
        }

        logger.info("leave deleteServiceStatusInfoUndeployed");
    }

    /**
     * Getter method for property <tt>aticDeviceDao</tt>.
     * 
     * @return property value of aticDeviceDao
     */

    public AticDeviceDao getAticDeviceDao() {
        return aticDeviceDao;
    }

    /**
     * Setter method for property <tt>aticDeviceDao</tt>.
     * 
     * @param aticDeviceDao value to be assigned to property aticDeviceDao
     */

    public void setAticDeviceDao(AticDeviceDao aticDeviceDao) {
        // Injection point for the device DAO that updateDeployStatus and saveServicePolicyStatus
        // use to read each device's type.
        this.aticDeviceDao = aticDeviceDao;
    }

    /**
     * Getter method for property <tt>zonePolicyCustomService</tt>.
     * 
     * @return property value of zonePolicyCustomService
     */

    public IZonePolicyCustomService getZonePolicyCustomService() {
        return zonePolicyCustomService;
    }

    /**
     * Setter method for property <tt>zonePolicyCustomService</tt>.
     * 
     * @param zonePolicyCustomService value to be assigned to property zonePolicyCustomService
     */

    public void setZonePolicyCustomService(IZonePolicyCustomService zonePolicyCustomService) {
        // Injection point for the custom service that saveZonePolicyStatus queries for each zone's
        // abnormal state.
        this.zonePolicyCustomService = zonePolicyCustomService;
    }

    /**
     * Getter method for property <tt>zonePolicyService</tt>.
     * 
     * @return property value of zonePolicyService
     */

    public IZonePolicyApplyServiceSimple getZonePolicyService() {
        return zonePolicyService;
    }

    /**
     * Setter method for property <tt>zonePolicyService</tt>.
     * 
     * @param zonePolicyService value to be assigned to property zonePolicyService
     */

    public void setZonePolicyService(IZonePolicyApplyServiceSimple zonePolicyService) {
        // Injection point for the policy service, used for single-zone lookups in
        // updateDeployStatus and for the batch query and updates in saveZonePolicyStatus.
        this.zonePolicyService = zonePolicyService;
    }

    /**
     * Getter method for property <tt>zoneService</tt>.
     * 
     * @return property value of zoneService
     */

    public IZoneServiceService getZoneService() {
        return zoneService;
    }

    /**
     * Setter method for property <tt>zoneService</tt>.
     * 
     * @param zoneService value to be assigned to property zoneService
     */

    public void setZoneService(IZoneServiceService zoneService) {
        this.zoneService = zoneService;
    }

    /**
     * Getter method for property <tt>zoneFeatureStatusDao</tt>.
     * 
     * @return property value of zoneFeatureStatusDao
     */

    public ZoneFeatureStatusDao getZoneFeatureStatusDao() {
        return zoneFeatureStatusDao;
    }

/**
 * Setter method for property <tt>zoneFeatureStatusDao</tt>.
 * 
 * @param zoneFeatureStatusDao value to be assigned to property zoneFeatureStatusDao
 */

    public void setZoneFeatureStatusDao(ZoneFeatureStatusDao zoneFeatureStatusDao) {
        // Injection point for the DAO that saves feature status rows and deletes them for
        // undeployed services.
        this.zoneFeatureStatusDao = zoneFeatureStatusDao;
    }

    /**
     * Getter method for property <tt>zoneDeviceDeployStatusDao</tt>.
     * 
     * @return property value of zoneDeviceDeployStatusDao
     */

    public ZoneDeviceDeployStatusDao getZoneDeviceDeployStatusDao() {
        return zoneDeviceDeployStatusDao;
    }

    /**
     * Setter method for property <tt>zoneDeviceDeployStatusDao</tt>.
     * 
     * @param zoneDeviceDeployStatusDao value to be assigned to property zoneDeviceDeployStatusDao
     */

    public void setZoneDeviceDeployStatusDao(ZoneDeviceDeployStatusDao zoneDeviceDeployStatusDao) {
        this.zoneDeviceDeployStatusDao = zoneDeviceDeployStatusDao;
    }

    /**
     * Getter method for property <tt>zoneServiceStatusDao</tt>.
     * 
     * @return property value of zoneServiceStatusDao
     */

    public ZoneServiceStatusDao getZoneServiceStatusDao() {
        return zoneServiceStatusDao;
    }

    /**
     * Setter method for property <tt>zoneServiceStatusDao</tt>.
     * 
     * @param zoneServiceStatusDao value to be assigned to property zoneServiceStatusDao
     */

    public void setZoneServiceStatusDao(ZoneServiceStatusDao zoneServiceStatusDao) {
        this.zoneServiceStatusDao = zoneServiceStatusDao;
    }

    /**
     * Getter method for property <tt>aticDeviceService</tt>.
     * 
     * @return property value of aticDeviceService
     */

    public IAticDeviceService getAticDeviceService() {
        return aticDeviceService;
    }

    /**
     * Setter method for property <tt>aticDeviceService</tt>.
     * 
     * @param aticDeviceService value to be assigned to property aticDeviceService
     */

    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }

    /**
     * Getter method for property <tt>zoneListIpDao</tt>.
     * 
     * @return property value of zoneListIpDao
     */

    public ZoneListIpDao getZoneListIpDao() {
        return zoneListIpDao;
    }

    /**
     * Setter method for property <tt>zoneListIpDao</tt>.
     * 
     * @param zoneListIpDao value to be assigned to property zoneListIpDao
     */

    public void setZoneListIpDao(ZoneListIpDao zoneListIpDao) {
        // Injection point for the list DAO used both to set command deploy states and to read and
        // purge address-pool rows.
        this.zoneListIpDao = zoneListIpDao;
    }

    /**
     * Getter method for property <tt>zoneIpDao</tt>.
     * 
     * @return property value of zoneIpDao
     */

    public ZoneIpDao getZoneIpDao() {
        return zoneIpDao;
    }

    /**
     * Setter method for property <tt>zoneIpDao</tt>.
     * 
     * @param zoneIpDao value to be assigned to property zoneIpDao
     */

    public void setZoneIpDao(ZoneIpDao zoneIpDao) {
        this.zoneIpDao = zoneIpDao;
    }

    /**
     * Getter method for property <tt>zoneListPortMapDao</tt>.
     * 
     * @return property value of zoneListPortMapDao
     */

    public ZoneListPortMapDao getZoneListPortMapDao() {
        return zoneListPortMapDao;
    }

    /**
     * Setter method for property <tt>zoneListPortMapDao</tt>.
     * 
     * @param zoneListPortMapDao value to be assigned to property zoneListPortMapDao
     */

    public void setZoneListPortMapDao(ZoneListPortMapDao zoneListPortMapDao) {
        this.zoneListPortMapDao = zoneListPortMapDao;
    }

    /**
     * Getter method for property <tt>zoneListPortMapStateDao</tt>.
     * 
     * @return property value of zoneListPortMapStateDao
     */

    public ZoneListPortMapStateDao getZoneListPortMapStateDao() {
        return zoneListPortMapStateDao;
    }

    /**
     * Setter method for property <tt>zoneListPortMapStateDao</tt>.
     * 
     * @param zoneListPortMapStateDao value to be assigned to property zoneListPortMapStateDao
     */

    public void setZoneListPortMapStateDao(ZoneListPortMapStateDao zoneListPortMapStateDao) {
        this.zoneListPortMapStateDao = zoneListPortMapStateDao;
    }

    /**
     * Getter method for property <tt>zoneIpStatusDao</tt>.
     * 
     * @return property value of zoneIpStatusDao
     */

    public ZoneIpStatusDao getZoneIpStatusDao() {
        return zoneIpStatusDao;
    }

    /**
     * Setter method for property <tt>zoneIpStatusDao</tt>.
     * 
     * @param zoneIpStatusDao value to be assigned to property zoneIpStatusDao
     */

    public void setZoneIpStatusDao(ZoneIpStatusDao zoneIpStatusDao) {
        this.zoneIpStatusDao = zoneIpStatusDao;
    }
}
