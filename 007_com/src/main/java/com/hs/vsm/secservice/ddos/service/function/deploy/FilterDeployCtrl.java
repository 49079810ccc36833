/*
 * Works out which filter rules to deploy to each device and which to remove, using the stored zone
 * and filter bindings and the recorded deploy status. It pushes them out with one task per device
 * and writes the results back to the binding, filter-device and zone status tables.
 * doDeployWithZone and doDeployWithFilter build the deploy and removal pair lists; doDeploy then
 * runs a fixed sequence of per-device removal map, config and payload, device tasks, result
 * handling and zone status. A FilterDeployInfo object carries the config data, the payload, the
 * thread pool and the four result maps from one step to the next. A separate path deploys or
 * removes the dst-ip items of one filter on the devices that already hold it, undoing the batch's
 * successes when any item fails.
 */
package com.hs.vsm.secservice.ddos.service.function.deploy;

import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.common.FilterDevicePair;
import com.hs.vsm.secservice.ddos.common.FilterDeviceZonePair;
import com.hs.vsm.secservice.ddos.common.FilterDstIpPair;
import com.hs.vsm.secservice.ddos.dao.FilterDao;
import com.hs.vsm.secservice.ddos.dao.FilterDeviceDao;
import com.hs.vsm.secservice.ddos.dao.FilterDeviceZoneInfoDao;
import com.hs.vsm.secservice.ddos.dao.FilterDeviceZoneStatusDao;
import com.hs.vsm.secservice.ddos.dao.HttpFilterDao;
import com.hs.vsm.secservice.ddos.dao.ZoneDeviceDeployStatusDao;
import com.hs.vsm.secservice.ddos.dao.ZoneFeatureStatusDao;
import com.hs.vsm.secservice.ddos.dao.ZonePolicyApplyDao;
import com.hs.vsm.secservice.ddos.model.FilterDeviceInfo;
import com.hs.vsm.secservice.ddos.model.FilterDeviceZoneInfo;
import com.hs.vsm.secservice.ddos.model.FilterDeviceZoneStatusInfo;
import com.hs.vsm.secservice.ddos.model.FilterInfo;
import com.hs.vsm.secservice.ddos.model.HttpFilterInfo;
import com.hs.vsm.secservice.ddos.model.ZoneDeviceDeployStatusInfo;
import com.hs.vsm.secservice.ddos.model.ZoneFeatureStatusInfo;
import com.hs.vsm.secservice.ddos.model.ZonePolicyApplyInfo;
import com.hs.vsm.secservice.ddos.service.data.FilterConfigData;
import com.hs.vsm.secservice.ddos.service.data.FilterConfigDataTool;
import com.hs.vsm.secservice.ddos.service.data.FilterToDeployData;
import com.hs.vsm.secservice.ddos.service.data.FilterToDeployDataTool;
import com.hs.vsm.secservice.ddos.service.data.feature.FilterDstIpData;
import com.huawei.atic.secservice.policyengine.commandutil.CrcUtil;
import com.hs.vsm.secservice.sdk.common.util.ProgressBar;
import com.hs.vsm.secservice.sdk.frame.model.IFeature;
import com.hs.vsm.secservice.sdk.frame.model.LogicDev;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpFilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceDeployStatusForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneModifyDetailForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterDeviceZoneInfoService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyMgrService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.device.model.AticDeviceNfaCluster;
import com.huawei.atic.secne.resource.dao.AticDeviceNfaClusterDao;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secne.sdk.service.IClusterService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

public class FilterDeployCtrl {

    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /**
     * Injected through its setter and used by initFilterConfigData with no null check, so every
     * doDeploy path needs it set first.
     */
    private FilterConfigDataTool filterConfigDataTool;

    /**
     * The only collaborator with a default instance, so initFilterToDepolyData works even if its
     * setter is never called.
     */
    private FilterToDeployDataTool filterToDeployDataTool = new FilterToDeployDataTool();

    private FilterDeviceZoneInfoDao filterDeviceZoneInfoDao;

    private FilterDeviceZoneStatusDao filterDeviceZoneStatusDao;

    private FilterDeviceDao filterDeviceDao;

    private FilterDao filterDao;

    private ZoneFeatureStatusDao zoneFeatureStatusDao;

    private ZoneDeviceDeployStatusDao zoneDeviceDeployStatusDao;

    private ZonePolicyApplyDao zonePolicyApplyDao;

    private IZonePolicyApplyService zonePolicyApplyService;

    private IZonePolicyMgrService zonePolicyMgrService;

    private IClusterService clusterService;

    private IAticDeviceService aticDeviceService;

    private HttpFilterDao httpFilterDao;

    /**
     * 按照zone下发过滤规则
     */
    public FilterDeployInfo doDeployWithZone(List<Long> zoneIdList, Long progressBarId, ProgressBar progressBar,
            Long adminId) {
        // Three lists are gathered across all zones: the current bindings, with cluster devices
        // expanded; the pairs recorded as deployed; and the pairs recorded as failed. Every
        // deployed pair is offered for removal, and initDeviceUnDeployFilterMap later skips those
        // that are still bound.
        List<FilterDeviceZonePair> deployTempList = new ArrayList<FilterDeviceZonePair>();
        List<FilterDeviceZonePair> deployedTempList = new ArrayList<FilterDeviceZonePair>();
        List<FilterDeviceZonePair> failedTempList = new ArrayList<FilterDeviceZonePair>();
        for (Long zoneId : zoneIdList) {
            // Bindings come through transTonfaId, so a binding on a device of type 9 becomes one
            // binding per device bound to it before the pairs are built.
            List<FilterDeviceZoneInfo> filterDeviceZoneInfoList = transTonfaId(zoneId);
            List<FilterDeviceZoneStatusInfo> filterDeviceZoneStatusInfoList = filterDeviceZoneStatusDao
                    .getDeployedByZoneId(zoneId);
            List<FilterDeviceZoneStatusInfo> failedInfoList = filterDeviceZoneStatusDao.getFailedByZoneId(zoneId);
            for (FilterDeviceZoneInfo filterDeviceZoneInfo : filterDeviceZoneInfoList) {
                // Pairs here use the four-argument constructor and carry no global-apply flag,
                // unlike most pairs built in doDeployWithFilter.
                FilterDeviceZonePair filterDeviceZonePair = new FilterDeviceZonePair(
                        filterDeviceZoneInfo.getZoneId(), filterDeviceZoneInfo.getFilterId(),
                        filterDeviceZoneInfo.getDeviceId(), filterDeviceZoneInfo.getDirection());
                deployTempList.add(filterDeviceZonePair);
                logger.info("pre deploy filter with zone by deploy: " + filterDeviceZonePair.toString());
            }
            for (FilterDeviceZoneStatusInfo filterDeviceZoneStatusInfo : filterDeviceZoneStatusInfoList) {
                FilterDeviceZonePair filterDeviceZonePair = new FilterDeviceZonePair(
                        filterDeviceZoneStatusInfo.getZoneId(), filterDeviceZoneStatusInfo.getFilterId(),
                        filterDeviceZoneStatusInfo.getDeviceId(), filterDeviceZoneStatusInfo.getDirection());
                deployedTempList.add(filterDeviceZonePair);
                logger.info("pre undeploy filter with zone by deploy: " + filterDeviceZonePair.toString());
            }
            for (FilterDeviceZoneStatusInfo info : failedInfoList) {
                FilterDeviceZonePair filterDeviceZonePair = new FilterDeviceZonePair(info.getZoneId(),
                        info.getFilterId(), info.getDeviceId(), info.getDirection());
                failedTempList.add(filterDeviceZonePair);
                logger.info("pre failed filter with zone by deploy: " + filterDeviceZonePair.toString());
            }
            // The check uses this zone's own bindings and deployed rules, so any zone in the loop
            // with neither gets this update. getByZoneId is assumed to return a row here.
            if (filterDeviceZoneInfoList.isEmpty() && filterDeviceZoneStatusInfoList.isEmpty()) {
                ZonePolicyApplyInfo zonePolicyApplyInfo = zonePolicyApplyDao.getByZoneId(zoneId);
                zonePolicyApplyInfo.setFilterState("SUCCESS");
                zonePolicyApplyDao.update(zonePolicyApplyInfo);
            }
        }
        // Worked example for zone 5, device 3, direction 1: filter 7 is bound, filters 7 and 8 are
        // deployed, and filter 9 failed. Deploy becomes [7], failed minus deploy is [9], and
        // undeploy becomes [7, 8, 9]. Filter 7 stays in the undeploy list, but
        // initDeviceUnDeployFilterMap finds its binding and does not mark it, so device 3 ends up
        // with filters 8 and 9 to remove.
        List<FilterDeviceZonePair> deployFilterDeviceZonePairTempList = new ArrayList<FilterDeviceZonePair>(
                deployTempList);
        List<FilterDeviceZonePair> undeployFilterDeviceZonePairTempList = new ArrayList<FilterDeviceZonePair>(
                deployedTempList);
        List<FilterDeviceZonePair> failedFilterDeviceZonePairTempList = new ArrayList<FilterDeviceZonePair>(
                failedTempList);
        // A failed pair that is bound again is deployed rather than removed; matching relies on
        // FilterDeviceZonePair equality.
        failedFilterDeviceZonePairTempList.removeAll(deployFilterDeviceZonePairTempList);
        undeployFilterDeviceZonePairTempList.addAll(failedFilterDeviceZonePairTempList);
        FilterDeployInfo filterDeployInfo = new FilterDeployInfo();
        filterDeployInfo.setProgressBar(progressBar);
        filterDeployInfo.setProgressBarId(progressBarId);

        // With isDeployWithFilter false, saveZoneStatus skips the stored-failure override and
        // saveZonePolicyApply skips the modification and device-failure checks. A null return
        // means doDeploy caught an exception.
        return doDeploy(deployFilterDeviceZonePairTempList, undeployFilterDeviceZonePairTempList, filterDeployInfo,
                adminId, false, null);
    }

    /**
     * 将nfa集群替换成其绑定的nfa设备
     */
    private List<FilterDeviceZoneInfo> transTonfaId(Long zoneId) {
        // Expands each binding on a device of type 9 into one copy per device returned by
        // getBindNfaDevice for its moId; each copy keeps the zone, filter and direction. Bindings
        // on other devices pass through as the same objects. Example: a binding on device 10 of
        // type 9 with bound devices 11 and 12 yields two bindings, on 11 and 12. A type 9 device
        // with no bound devices contributes nothing.
        List<FilterDeviceZoneInfo> filterDeviceZoneInfoList = new ArrayList<FilterDeviceZoneInfo>();
        List<FilterDeviceZoneInfo> tempFilterDeviceZoneInfoList = filterDeviceZoneInfoDao.getByZoneId(zoneId);
        for (FilterDeviceZoneInfo tempFilterDeviceZoneInfo : tempFilterDeviceZoneInfoList) {
            Long deviceId = tempFilterDeviceZoneInfo.getDeviceId();
            // The binding's device id is passed as the moid for the device lookup.
            AticDevice aticDevice = aticDeviceService.getDeviceByMoid(deviceId);
            if (aticDevice.getDeviceType() == 9) {
                List<AticDeviceNfaCluster> aticDeviceNfaClusters = clusterService.getBindNfaDevice(aticDevice
                        .getMoId());
                for (AticDeviceNfaCluster nfaCluster : aticDeviceNfaClusters) {
                    FilterDeviceZoneInfo filterDeviceZoneInfo = new FilterDeviceZoneInfo();
                    AticUtil.copyProperties(tempFilterDeviceZoneInfo, filterDeviceZoneInfo);
                    filterDeviceZoneInfo.setDeviceId(nfaCluster.getDeviceId());
                    filterDeviceZoneInfoList.add(filterDeviceZoneInfo);
                }
            } else {
                filterDeviceZoneInfoList.add(tempFilterDeviceZoneInfo);
            }
        }
        return filterDeviceZoneInfoList;
    }

    /**
     * 按照filter下发过滤规则
     */
    public Map<Long, Set<Long>> doDeployWithFilter(Long filterId, Long progressBarId, ProgressBar progressBar,
            Long adminId, List<Long> deleteDeviceIds, Boolean isGlobalApplyFilter) {
        // deployZoneIdList collects every zone the filter is bound to, and zoneIdList every zone
        // where it has a deployed status row. Their difference is the set of zones the filter has
        // left, which getUndeployList resyncs.
        List<Long> zoneIdList = new ArrayList<Long>();
        List<Long> deployZoneIdList = new ArrayList<Long>();
        List<FilterDeviceZonePair> deployTempList = new ArrayList<FilterDeviceZonePair>();
        List<FilterDeviceZonePair> undeployTempList = new ArrayList<FilterDeviceZonePair>();
        List<FilterDeviceZoneInfo> filterDeviceZoneInfoList = filterDeviceZoneInfoDao.getByFilterId(filterId);
        List<FilterDeviceZoneStatusInfo> filterDeviceZoneStatusInfoList = filterDeviceZoneStatusDao
                .getInitFilterDefineByFilterId(filterId);
        List<FilterDeviceZoneStatusInfo> filterDeviceDeployZoneInfoList = filterDeviceZoneStatusDao
                .getDeployZonesByFilterId(filterId);
        for (FilterDeviceZoneInfo filterDeviceZoneInfo : filterDeviceZoneInfoList) {
            FilterDeviceZonePair filterDeviceZonePair = new FilterDeviceZonePair(filterDeviceZoneInfo.getZoneId(),
                    filterDeviceZoneInfo.getFilterId(), filterDeviceZoneInfo.getDeviceId(),
                    filterDeviceZoneInfo.getDirection(), filterDeviceZoneInfo.getGloApplyFlag());
            // A zone-0 binding on a device in deleteDeviceIds goes to removal. Any other binding
            // is deployed only when its global-apply flag matches isGlobalApplyFilter (1 for true,
            // 0 for false). A binding that matches none of these cases is still logged and its
            // zone still counted, but it is neither deployed nor removed here.
            if (filterDeviceZoneInfo.getZoneId() == 0 && null != deleteDeviceIds
                    && deleteDeviceIds.contains(filterDeviceZoneInfo.getDeviceId())) {
                // 如果是全局策略且为按策略下发的删除，则下发解绑
                undeployTempList.add(filterDeviceZonePair);
            } else if (isGlobalApplyFilter && filterDeviceZoneInfo.getGloApplyFlag() == 1) {
                // 如果isGlobalApplyFilter为true，则说明本次下发包含单设备应用全局策略的filter
                deployTempList.add(filterDeviceZonePair);
            } else if (!isGlobalApplyFilter && filterDeviceZoneInfo.getGloApplyFlag() == 0) {
                // 如果isGlobalApplyFilter为false，则说明本次下发不包含单设备应用全局策略的filter.
                deployTempList.add(filterDeviceZonePair);
            }
            logger.info("pre deploy filter with filter by deploy: " + filterDeviceZonePair.toString());
            if (!deployZoneIdList.contains(filterDeviceZoneInfo.getZoneId())) {
                deployZoneIdList.add(filterDeviceZoneInfo.getZoneId());

            }

        }
        // Only distinct zone ids are kept, via the contains check.
        for (FilterDeviceZoneStatusInfo filterDeviceZoneInfo : filterDeviceDeployZoneInfoList) {
            if (!zoneIdList.contains(filterDeviceZoneInfo.getZoneId())) {
                zoneIdList.add(filterDeviceZoneInfo.getZoneId());
            }
        }

        // Example: filter 7 has deployed rows in zones 4 and 5 but is now bound only in zone 5, so
        // zoneIdList ends as [4].
        if (!deployZoneIdList.isEmpty()) {
            zoneIdList.removeAll(deployZoneIdList);
        }

        // Rows from getInitFilterDefineByFilterId become removal candidates, except zone 0, whose
        // removal in this method comes only from the deleteDeviceIds branch above.
        if (filterDeviceZoneStatusInfoList != null) {
            for (FilterDeviceZoneStatusInfo filterDeviceZoneStatusInfo : filterDeviceZoneStatusInfoList) {
                Long zoneId = filterDeviceZoneStatusInfo.getZoneId();
                if (zoneId == 0) {
                    continue;
                }
                FilterDeviceZonePair filterDeviceZonePair = new FilterDeviceZonePair(zoneId,
                        filterDeviceZoneStatusInfo.getFilterId(), filterDeviceZoneStatusInfo.getDeviceId(),
                        filterDeviceZoneStatusInfo.getDirection());
                undeployTempList.add(filterDeviceZonePair);
                logger.info("pre undeploy filter with filter by deploy: " + filterDeviceZonePair.toString());
            }
        }
        List<FilterDeviceZonePair> deployFilterDeviceZonePairTempList = new ArrayList<FilterDeviceZonePair>(
                deployTempList);
        List<FilterDeviceZonePair> undeployFilterDeviceZonePairTempList = new ArrayList<FilterDeviceZonePair>(
                undeployTempList);
        // Pairs being deployed are taken out of the removal list before the left-zone pairs are
        // added. The added pairs cannot clash with deployTempList, because those zones hold no
        // binding for this filter.
        undeployFilterDeviceZonePairTempList.removeAll(deployTempList);
        undeployFilterDeviceZonePairTempList.addAll(getUndeployList(zoneIdList));
        FilterDeployInfo filterDeployInfo = new FilterDeployInfo();
        filterDeployInfo.setProgressBar(progressBar);
        filterDeployInfo.setProgressBarId(progressBarId);
        // isDeployWithFilter is true, and deleteDeviceIds is passed on so that
        // initDeviceUnDeployFilterMap can also remove zone-0 entries for those devices.
        filterDeployInfo = doDeploy(deployFilterDeviceZonePairTempList, undeployFilterDeviceZonePairTempList,
                filterDeployInfo, adminId, true, deleteDeviceIds);

        // The map holds only devices with failures. The value lists failed zone ids, or is empty
        // when the failure was at device level. A null filterDeployInfo means doDeploy threw, so
        // every device in either list is marked as failed at device level.
        Map<Long, Set<Long>> resultMap = getReturnResultMap(filterDeployInfo);
        if (null == filterDeployInfo) {
            markAllFailed(resultMap, deployFilterDeviceZonePairTempList);
            markAllFailed(resultMap, undeployFilterDeviceZonePairTempList);
        }
        logger.info("deploy filter, filter id : " + filterId + ", result : " + resultMap);

        return resultMap;

    }

    // Marks each device as failed at device level (empty zone set), as a failed device deploy
    // does; zone ids are not added, since callers read zone 0 in the set as success.
    private void markAllFailed(Map<Long, Set<Long>> resultMap, List<FilterDeviceZonePair> pairList) {
        for (FilterDeviceZonePair pair : pairList) {
            resultMap.put(pair.getDeviceId(), new HashSet<Long>());
        }
    }

    /**
     * For each zone given, collects the pairs recorded as deployed there for any filter, not just
     * the current one.
     */
    private List<FilterDeviceZonePair> getUndeployList(List<Long> zoneIdList) {
        List<FilterDeviceZoneInfo> infoList = new ArrayList<FilterDeviceZoneInfo>();
        List<FilterDeviceZoneStatusInfo> statusList = new ArrayList<FilterDeviceZoneStatusInfo>();
        List<FilterDeviceZonePair> deployList = new ArrayList<FilterDeviceZonePair>();
        List<FilterDeviceZonePair> undeployList = new ArrayList<FilterDeviceZonePair>();

        for (Long zoneId : zoneIdList) {
            infoList.addAll(filterDeviceZoneInfoDao.getByZoneId(zoneId));
            statusList.addAll(filterDeviceZoneStatusDao.getDeployedByZoneId(zoneId));
        }
        for (FilterDeviceZoneInfo info : infoList) {
            FilterDeviceZonePair pair = new FilterDeviceZonePair(info.getZoneId(), info.getFilterId(),
                    info.getDeviceId(), info.getDirection(), info.getGloApplyFlag());
            deployList.add(pair);
        }
        for (FilterDeviceZoneStatusInfo status : statusList) {
            FilterDeviceZonePair pair = new FilterDeviceZonePair(status.getZoneId(), status.getFilterId(),
                    status.getDeviceId(), status.getDirection());
            undeployList.add(pair);
        }

        // Subtracting the pairs still bound leaves only stale deployed rules. Deployed pairs use
        // the four-argument constructor and bindings the five-argument one, so the match depends
        // on how FilterDeviceZonePair equality treats the global-apply flag.
        undeployList.removeAll(deployList);
        return undeployList;
    }

    /**
     * The steps run in this order because each one reads what the previous one stored in
     * filterDeployInfo: removal map, config and payload with a fresh pool, device tasks, result
     * handling, then zone status. Any exception in any step is logged and becomes a null return,
     * and database writes already made by earlier steps are not reverted here.
     */
    public FilterDeployInfo doDeploy(List<FilterDeviceZonePair> deployFilterDeviceZonePairList,
            List<FilterDeviceZonePair> undeployFilterDeviceZonePairList, FilterDeployInfo filterDeployInfo,
            Long adminId, Boolean isDeployWithFilter, List<Long> deleteDeviceIds) {
        try {
            Map<Long, Set<Long>> deviceUnDeployFilterMap = initDeviceUnDeployFilterMap(
                    undeployFilterDeviceZonePairList, deleteDeviceIds);
            filterDeployInfo = initFilterDeployInfo(deployFilterDeviceZonePairList, undeployFilterDeviceZonePairList,
                    deviceUnDeployFilterMap, filterDeployInfo, isDeployWithFilter);
            startFilterDeployThreads(filterDeployInfo);
            dealDeployResult(filterDeployInfo);
            saveZoneStatus(filterDeployInfo, isDeployWithFilter);
            return filterDeployInfo;
        } catch (Exception e) {
            logger.error("deploy filter error : " + e.getMessage());
            return null;
        }
    }

    /**
     * Merges four per-device failure maps with putAll, so later maps overwrite earlier ones for
     * the same device; the order is zone removal, zone deploy, filter removal, then filter deploy.
     * Example: device 3 fails zone 5 in the zone deploy ({5}) and also fails its filter-level
     * deploy ({}), so the final value is {}. A null argument gives an empty map.
     */
    private Map<Long, Set<Long>> getReturnResultMap(FilterDeployInfo filterDeployInfo) {
        Map<Long, Set<Long>> returnResultMap = new HashMap<Long, Set<Long>>();
        if (null != filterDeployInfo) {
            Map<Long, Set<Long>> filterDeployResultMap = getResultMapWithFilterDeploy(filterDeployInfo
                    .getFilterDeployResult());
            Map<Long, Set<Long>> filterUnDeployResultMap = getResultMapWithFilterDeploy(filterDeployInfo
                    .getFilterUnDeployResult());
            Map<Long, Set<Long>> filterZoneDeployResultMap = getResultMapWithFilterZoneDeploy(filterDeployInfo
                    .getFilterZoneDeployResult());
            Map<Long, Set<Long>> filterZoneUnDeployResultMap = getResultMapWithFilterZoneDeploy(filterDeployInfo
                    .getFilterZoneUnDeployResult());

            returnResultMap.putAll(filterZoneUnDeployResultMap);
            returnResultMap.putAll(filterZoneDeployResultMap);
            returnResultMap.putAll(filterUnDeployResultMap);
            returnResultMap.putAll(filterDeployResultMap);
        }

        return returnResultMap;

    }

    /**
     * Groups failed zone ids per device; a null or empty code counts as success and leaves the
     * pair out. Example: (zone 5, device 3) failed and (zone 6, device 3) succeeded gives {3:
     * {5}}.
     */
    private Map<Long, Set<Long>> getResultMapWithFilterZoneDeploy(
            Map<FilterDeviceZonePair, String> filterZoneDeployResult) {
        Map<Long, Set<Long>> filterZoneDeployResultMap = new HashMap<Long, Set<Long>>();
        for (Entry<FilterDeviceZonePair, String> resultMapEntry : filterZoneDeployResult.entrySet()) {
            Long deviceId = resultMapEntry.getKey().getDeviceId();
            Long zoneId = resultMapEntry.getKey().getZoneId();
            String errorCode = resultMapEntry.getValue();

            if (errorCode != null && !"".equals(errorCode)) {
                if (filterZoneDeployResultMap.get(deviceId) == null) {
                    filterZoneDeployResultMap.put(deviceId, new HashSet<Long>());
                }
                filterZoneDeployResultMap.get(deviceId).add(zoneId);
            }
        }
        return filterZoneDeployResultMap;
    }

    /**
     * Device-level results have no zone, so a failed device only gets an empty set, which is never
     * filled here; getReturnResultMap lets that empty value override zone sets.
     */
    private Map<Long, Set<Long>> getResultMapWithFilterDeploy(Map<FilterDevicePair, String> filterDeployResult) {
        Map<Long, Set<Long>> filterDeployResultMap = new HashMap<Long, Set<Long>>();
        for (Entry<FilterDevicePair, String> resultMapEntry : filterDeployResult.entrySet()) {
            Long deviceId = resultMapEntry.getKey().getDeviceId();
            String errorCode = resultMapEntry.getValue();

            if (errorCode != null && !"".equals(errorCode)) {
                if (filterDeployResultMap.get(deviceId) == null) {
                    filterDeployResultMap.put(deviceId, new HashSet<Long>());
                }
            }
        }
        return filterDeployResultMap;
    }

    /**
     * 计算各设备需要卸载的filter
     */
    private Map<Long, Set<Long>> initDeviceUnDeployFilterMap(
            List<FilterDeviceZonePair> undeployFilterDeviceZonePairList, List<Long> deleteDeviceIds) {
        // Builds, per device, the set of filter ids to remove. A pair is marked when no binding
        // remains for its filter, zone and device, looking the binding up under the cluster id
        // when the device is a cluster member. The decision is cached per filter and device, so
        // the zone of the first pair seen for that filter and device decides for its other zones
        // too.
        Map<Long, Set<Long>> deviceUnDeployFilterMap = new HashMap<Long, Set<Long>>();
        if (undeployFilterDeviceZonePairList != null && !undeployFilterDeviceZonePairList.isEmpty()) {
            Map<FilterDevicePair, Boolean> filterDeviceDeployMap = new HashMap<FilterDevicePair, Boolean>();
            Set<Long> filterIdSet = new HashSet<Long>();
            for (FilterDeviceZonePair filterDeviceZonePair : undeployFilterDeviceZonePairList) {
                FilterDevicePair filterDevicePair = new FilterDevicePair(filterDeviceZonePair.getFilterId(),
                        filterDeviceZonePair.getDeviceId());
                if (filterDeviceDeployMap.get(filterDevicePair) == null) {
                    Long deviceId = filterDeviceZonePair.getDeviceId();
                    // 集群成员设备按所属集群查询绑定关系
                    if (clusterService.isBelongCluster(deviceId)) {
                        AticDeviceNfaCluster aticDeviceNfaCluster = clusterService.getClusterByNfaId(deviceId);
                        deviceId = aticDeviceNfaCluster.getClusterId();
                    }
                    List<FilterDeviceZoneInfo> filterDeviceZoneInfoList = filterDeviceZoneInfoDao
                            .getByDeviceIdAndFilterIdAndZoneId(deviceId, filterDeviceZonePair.getFilterId(),
                                    filterDeviceZonePair.getZoneId());
                    // 仍有绑定关系的不卸载
                    if (filterDeviceZoneInfoList != null && !filterDeviceZoneInfoList.isEmpty()) {
                        filterDeviceDeployMap.put(filterDevicePair, false);
                    } else {
                        filterDeviceDeployMap.put(filterDevicePair, true);
                    }
                }
                // Example: pairs (zone 5, filter 8, device 3) with no binding and (zone 5, filter
                // 7, device 3) still bound give {3: {8}}.
                if (filterDeviceDeployMap.get(filterDevicePair)) {
                    filterIdSet.add(filterDeviceZonePair.getFilterId());
                    // Each device key has its own set, holding only the filter ids marked for
                    // removal on that device.
                    if (deviceUnDeployFilterMap.get(filterDeviceZonePair.getDeviceId()) == null) {
                        deviceUnDeployFilterMap.put(filterDeviceZonePair.getDeviceId(), new HashSet<Long>());
                    }
                    deviceUnDeployFilterMap.get(filterDeviceZonePair.getDeviceId()).add(
                            filterDeviceZonePair.getFilterId());
                }
                // For devices being deleted, a filter is also marked when no binding is found for
                // it at zone 0 on that device (0L and 1 as the last two arguments), even if the
                // cached check above said to keep it.
                if (null != deleteDeviceIds && deleteDeviceIds.contains(filterDeviceZonePair.getDeviceId())) {
                    FilterDeviceZoneInfo filterDeviceZoneInfo = filterDeviceZoneInfoDao
                            .getByFilterIdAndDeviceIdAndZoneId(filterDeviceZonePair.getFilterId(),
                                    filterDeviceZonePair.getDeviceId(), 0L, 1);
                    if (null == filterDeviceZoneInfo) {
                        filterIdSet.add(filterDeviceZonePair.getFilterId());
                        if (deviceUnDeployFilterMap.get(filterDeviceZonePair.getDeviceId()) == null) {
                            deviceUnDeployFilterMap.put(filterDeviceZonePair.getDeviceId(), new HashSet<Long>());
                        }
                        deviceUnDeployFilterMap.get(filterDeviceZonePair.getDeviceId()).add(
                                filterDeviceZonePair.getFilterId());
                    }
                }
            }
        }
        return deviceUnDeployFilterMap;
    }

    /**
     * Zone-level results are handled before filter-level ones, so the filter-level handlers'
     * deletes and updates of zone-0 status and binding rows are applied last.
     */
    private void dealDeployResult(FilterDeployInfo filterDeployInfo) {
        dealFilterZoneDeployResult(filterDeployInfo.getFilterZoneDeployResult());
        dealFilterZoneUnDeployResult(filterDeployInfo.getFilterZoneUnDeployResult());
        dealFilterDeployResult(filterDeployInfo.getFilterDeployResult());
        dealFilterUnDeployResult(filterDeployInfo.getFilterUnDeployResult());
    }

    /**
     * 保存zone设备特性下发状态，并更新zone策略应用表。
     */
    private void saveZoneStatus(FilterDeployInfo filterDeployInfo, Boolean isDeployWithFilter) {
        // Works per (zone, filter, device) entry of the map from getZoneDeviceDeployMap, where
        // each entry already carries the combined code for its zone and device. Zone 0 is skipped
        // throughout.
        Map<FilterDeviceZonePair, String> filterZoneDeployResult = filterDeployInfo.getFilterZoneDeployResult();
        Map<FilterDeviceZonePair, String> filterZoneUnDeployResult = filterDeployInfo.getFilterZoneUnDeployResult();
        Map<FilterDeviceZonePair, String> zoneDeviceDeployMap = getZoneDeviceDeployMap(filterZoneDeployResult,
                filterZoneUnDeployResult);
        Map<Long, String> zoneDeployMap = new HashMap<Long, String>();
        Map<Long, Long> zoneDeployCrcMap = new HashMap<Long, Long>();

        for (Entry<FilterDeviceZonePair, String> zoneDeviceDeployMapEntry : zoneDeviceDeployMap.entrySet()) {
            FilterDeviceZonePair filterDeviceZonePair = zoneDeviceDeployMapEntry.getKey();
            String errorCode = zoneDeviceDeployMapEntry.getValue();
            // The CRC depends only on the zone, so all entries of one zone get the same value. It
            // is computed before the zone-0 check.
            Long crc = getZoneFilterDeployCrc(filterDeviceZonePair.getZoneId());
            Long deviceId = filterDeviceZonePair.getDeviceId();
            Long zoneId = filterDeviceZonePair.getZoneId();
            Long filterId = filterDeviceZonePair.getFilterId();
            if (zoneId == 0) {
                continue;
            }

            // Applies only to filter-based deploys and only when this entry succeeded; the code of
            // the first stored failed row is used.
            if (isDeployWithFilter && errorCode.equals("")) {
                // 同一zone下同一台设备可能同时存在失败记录和成功记录，以失败记录为准
                List<FilterDeviceZoneStatusInfo> list = filterDeviceZoneStatusDao.getFailedByDeviceIdAndZoneId(
                        deviceId, zoneId);
                if (list != null && !list.isEmpty()) {
                    errorCode = list.get(0).getErrorCode();
                }
            }

            // The first non-blank code seen for a zone is kept, and a blank one is replaced by
            // later entries. Example: zone 5 entries arrive with codes empty, A, B; the map goes
            // from empty to A and stays at A.
            if (StringUtils.isBlank(zoneDeployMap.get(zoneId)))
                zoneDeployMap.put(zoneId, errorCode);

            if (zoneDeployCrcMap.get(zoneId) == null || String.valueOf(zoneDeployCrcMap.get(zoneId)).equals(""))
                zoneDeployCrcMap.put(zoneId, crc);

            // Both rows are one per zone and device, so with several filters on one device they
            // are rewritten for each entry. The last entry's filter is the one named in the device
            // deploy row's error text.
            saveZoneFeatureStatus(zoneId, deviceId, crc, errorCode);
            saveZoneDeviceDeployStatus(zoneId, deviceId, filterId, errorCode);
        }

        // Policy-apply state is saved once per zone after all device rows are written.
        // checkZoneIsNodeDeployFailed reads those rows, so this order matters.
        for (Entry<Long, String> entry : zoneDeployMap.entrySet()) {
            Long crc = zoneDeployCrcMap.get(entry.getKey());
            saveZonePolicyApply(entry.getKey(), crc, entry.getValue(), isDeployWithFilter);
        }

    }

    /**
     * Computes a CRC of the zone's filter set: the distinct filter ids from all status rows of the
     * zone, ordered by sortByPreferenceAsc and rendered with List.toString. Example: rows for
     * filters 8, 7, 8, where queryByZoneId lists 7 before 8, give the string "[7, 8]". A zone with
     * no status rows uses CrcUtil.getCrcValue(0) instead.
     */
    private Long getZoneFilterDeployCrc(Long zoneId) {
        Long crc = null;
        List<FilterDeviceZoneStatusInfo> filterDeviceZoneStatusInfoList = filterDeviceZoneStatusDao
                .getByZoneId(zoneId);
        if (filterDeviceZoneStatusInfoList != null && !filterDeviceZoneStatusInfoList.isEmpty()) {
            Set<Long> set = new HashSet<Long>();
            int j = filterDeviceZoneStatusInfoList.size();
            for (int i = 0; i < j; i++) {
                set.add(filterDeviceZoneStatusInfoList.get(i).getFilterId());
            }
            List<Long> filterIdList = sortByPreferenceAsc(zoneId, set);
            crc = CrcUtil.getCrcValue(filterIdList.toString());
        } else {
            crc = CrcUtil.getCrcValue(0);
        }

        return crc;
    }

    /**
     * 根据优先级从底到高排序
     */
    private List<Long> sortByPreferenceAsc(Long zoneId, Set<Long> filterIdSet) {
        // The order comes entirely from queryByZoneId: ids are taken in that list's order, keeping
        // only those in filterIdSet and only their first occurrence. Ids in the set that have no
        // binding row in the zone are dropped, and a null list gives an empty result.
        List<Long> filterIdList = new ArrayList<Long>();
        List<FilterDeviceZoneInfo> list = filterDeviceZoneInfoDao.queryByZoneId(zoneId);
        if (list != null) {
            for (FilterDeviceZoneInfo info : list) {
                Long filterId = info.getFilterId();
                if (filterIdSet.contains(filterId) && !filterIdList.contains(filterId)) {
                    filterIdList.add(filterId);
                }
            }
        }

        return filterIdList;
    }

    public Map<FilterDeviceZonePair, String> getZoneDeviceDeployMap(
            Map<FilterDeviceZonePair, String> filterZoneDeployResult,
            Map<FilterDeviceZonePair, String> filterZoneUndeployResult) {

        // Combines results per zone and device, dropping direction, then gives every recorded
        // (zone, filter, device) triple the combined code. Removal results come first and keep the
        // first failure per zone and device; in map iteration order, removal triples after that
        // failure are not recorded. Null codes become empty strings.
        Map<FilterDeviceZonePair, String> zoneResult = new HashMap<FilterDeviceZonePair, String>();
        Map<FilterDeviceZonePair, String> result = new HashMap<FilterDeviceZonePair, String>();
        List<FilterDeviceZonePair> filterList = new ArrayList<FilterDeviceZonePair>();

        for (Entry<FilterDeviceZonePair, String> entry : filterZoneUndeployResult.entrySet()) {
            Long deviceId = entry.getKey().getDeviceId();
            Long zoneId = entry.getKey().getZoneId();
            Long filterId = entry.getKey().getFilterId();
            String errorCode = entry.getValue();
            errorCode = errorCode != null ? errorCode : "";
            FilterDeviceZonePair filterDeviceZonePair = new FilterDeviceZonePair(zoneId, deviceId);
            // 若是已经存在失败的，则不再处理。只保存失败的
            String existErrorCode = zoneResult.get(filterDeviceZonePair);
            if (existErrorCode != null && !existErrorCode.equals("")) {
                continue;
            }
            FilterDeviceZonePair filterDeviceZonePair1 = new FilterDeviceZonePair(zoneId, filterId, deviceId);
            filterList.add(filterDeviceZonePair1);
            zoneResult.put(filterDeviceZonePair, errorCode);
        }

        // A deploy result fills a zone and device not yet seen, or overwrites with its code when
        // it failed, even over a removal failure. A deploy success for a zone and device already
        // seen is not added to the triple list.
        for (Entry<FilterDeviceZonePair, String> entry : filterZoneDeployResult.entrySet()) {
            Long deviceId = entry.getKey().getDeviceId();
            Long zoneId = entry.getKey().getZoneId();
            Long filterId = entry.getKey().getFilterId();
            String errorCode = entry.getValue();
            errorCode = errorCode != null ? errorCode : "";
            FilterDeviceZonePair filterDeviceZonePair = new FilterDeviceZonePair(zoneId, deviceId);

            // 若是之前没下发过，则更新为现在的errorCode
            String existErrorCode = zoneResult.get(filterDeviceZonePair);
            if (existErrorCode == null) {
                FilterDeviceZonePair filterDeviceZonePair1 = new FilterDeviceZonePair(zoneId, filterId, deviceId);
                filterList.add(filterDeviceZonePair1);
                zoneResult.put(filterDeviceZonePair, errorCode);
            } else if (!"".equals(errorCode)) {
                FilterDeviceZonePair filterDeviceZonePair1 = new FilterDeviceZonePair(zoneId, filterId, deviceId);
                filterList.add(filterDeviceZonePair1);
                zoneResult.put(filterDeviceZonePair, errorCode);
            }
        }
        // Example: removal (zone 5, filter 8, device 3) succeeds and deploy (zone 5, filter 7,
        // device 3) fails with code A. The zone and device gets A, and both triples (5, 8, 3) and
        // (5, 7, 3) map to A. Duplicate triples collapse into one key.
        for (Entry<FilterDeviceZonePair, String> entry : zoneResult.entrySet()) {
            for (FilterDeviceZonePair filter : filterList) {
                if (entry.getKey().getDeviceId().equals(filter.getDeviceId())
                        && entry.getKey().getZoneId().equals(filter.getZoneId())) {
                    result.put(filter, entry.getValue());
                }
            }

        }
        return result;
    }

    /**
     * 保存zone策略应用表
     */
    private void saveZonePolicyApply(Long zoneId, Long crc, String errorCode, Boolean isDeployWithFilter) {
        boolean isZoneModify = false;
        boolean isNoneDeployFailed = true; // 默认node 下发状态成功
        // zoneSecurity时，不用查询
        if (zoneId == 0) {
            return;
        }
        if (isDeployWithFilter) {
            isZoneModify = isZoneModify(zoneId);
            isNoneDeployFailed = !checkZoneIsNodeDeployFailed(zoneId);
        }
        boolean isUpdate = true;
        ZonePolicyApplyInfo zonePolicyApplyInfo = zonePolicyApplyDao.getByZoneId(zoneId);
        if (zonePolicyApplyInfo == null) {
            isUpdate = false;
            zonePolicyApplyInfo = new ZonePolicyApplyInfo();
        }

        if (isNoneDeployFailed && !isZoneModify) {
            // 有错误且无变更
            if (errorCode != null && !"".equals(errorCode)) {
                // 部分成功
                zonePolicyApplyInfo.setFilterState("PART_SUCCESS");
                zonePolicyApplyInfo.setDeployState("PART_SUCCESS");
            } else {
                // 下发成功
                zonePolicyApplyInfo.setFilterState("SUCCESS");
                zonePolicyApplyInfo.setDeployState("SUCCESS");
            }
        } else if (isNoneDeployFailed && isZoneModify) {
            // 有错误有变更
            if (errorCode != null && !"".equals(errorCode)) {
                // 部分成功
                zonePolicyApplyInfo.setFilterState("PART_SUCCESS");
                zonePolicyApplyInfo.setDeployState("PART_SUCCESS");
            } else {
                // 增量卸载
                zonePolicyApplyInfo.setFilterState("INCREAMENT_UNDEPLOY");
                zonePolicyApplyInfo.setDeployState("INCREAMENT_UNDEPLOY");
            }
        } else {
            // 下发成功
            zonePolicyApplyInfo.setFilterState("SUCCESS");
            zonePolicyApplyInfo.setDeployState("SUCCESS");
            return;
        }

        // The CRC stored is the first non-null one that saveZoneStatus recorded for the zone; a
        // new row is saved when none exists.
        zonePolicyApplyInfo.setDeployedCrc(crc);
        if (isUpdate) {
            zonePolicyApplyDao.update(zonePolicyApplyInfo);
        } else {
            zonePolicyApplyDao.save(zonePolicyApplyInfo);
        }
    }

    private boolean checkZoneIsNodeDeployFailed(Long zoneId) {

        // A null or empty result from queryDeployResultByZoneId counts as no failure.
        List<ZoneDeviceDeployStatusForm> zoneDeviceDeployStatusFormList = zonePolicyMgrService
                .queryDeployResultByZoneId(zoneId);
        if (zoneDeviceDeployStatusFormList != null && !zoneDeviceDeployStatusFormList.isEmpty()) {
            int j = zoneDeviceDeployStatusFormList.size();
            for (int i = 0; i < j; i++) {
                ZoneDeviceDeployStatusForm zoneDeviceDeployStatusInfo = zoneDeviceDeployStatusFormList.get(i);
                // Any device whose deploy row has a non-empty error key counts as failed.
                if (null != zoneDeviceDeployStatusInfo.getErrorMsgKey()
                        && !"".equals(zoneDeviceDeployStatusInfo.getErrorMsgKey())) {
                    return true;
                }
            }
        }

        return false;

    }

    /**
     * Any modification detail row for the zone counts as a pending change, whatever its content; a
     * null or empty list means there is none.
     */
    private boolean isZoneModify(Long zoneId) {

        List<ZoneModifyDetailForm> zoneModifyDetailFormList = zonePolicyApplyService.getZoneModifyDetail(zoneId);
        if (zoneModifyDetailFormList != null && !zoneModifyDetailFormList.isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * Upserts the single row for this zone and device with deploy type 2. The deploy state is true
     * only for an empty code. On failure the error text names the filter's name and id, or stays
     * empty when no filter row is found.
     */
    private void saveZoneDeviceDeployStatus(Long zoneId, Long deviceId, Long filterId, String errorCode) {
        ZoneDeviceDeployStatusInfo zoneDeviceDeployStatusInfo = zoneDeviceDeployStatusDao.getOneByZoneIdAndDeviceId(
                zoneId, deviceId, 2);
        FilterInfo filterInfo = filterDao.get(filterId);
        String errorParam = "";
        if (null != filterInfo && !"".equals(errorCode)) {
            errorParam = "filter name:" + filterInfo.getFilterName() + " filter_Id:" + filterInfo.getFilterId();
        }
        if (null != zoneDeviceDeployStatusInfo) {
            zoneDeviceDeployStatusInfo.setZoneId(zoneId);
            zoneDeviceDeployStatusInfo.setDeviceId(deviceId);
            zoneDeviceDeployStatusInfo.setDeployState("".equals(errorCode));
            zoneDeviceDeployStatusInfo.setDeployType(2);
            zoneDeviceDeployStatusInfo.setErrorMsgKey(errorCode);
            zoneDeviceDeployStatusInfo.setDeployTime(new Date());
            zoneDeviceDeployStatusInfo.setErrorParam(errorParam);
            zoneDeviceDeployStatusDao.update(zoneDeviceDeployStatusInfo);
        } else {
            zoneDeviceDeployStatusInfo = new ZoneDeviceDeployStatusInfo();
            zoneDeviceDeployStatusInfo.setZoneId(zoneId);
            zoneDeviceDeployStatusInfo.setDeviceId(deviceId);
            zoneDeviceDeployStatusInfo.setDeployState("".equals(errorCode));
            zoneDeviceDeployStatusInfo.setDeployType(2);
            zoneDeviceDeployStatusInfo.setErrorMsgKey(errorCode);
            zoneDeviceDeployStatusInfo.setDeployTime(new Date());
            zoneDeviceDeployStatusInfo.setErrorParam(errorParam);
            zoneDeviceDeployStatusDao.save(zoneDeviceDeployStatusInfo);
        }

    }

    /**
     * Upserts one row per zone and device with FilterForm's simple name as feature type and the
     * zone id reused as feature id. It records the zone's CRC and counts the deploy as successful
     * when the code is null or empty; both branches set the same fields.
     */
    private void saveZoneFeatureStatus(Long zoneId, Long deviceId, Long crc, String errorCode) {
        ZoneFeatureStatusInfo zoneFeatureStatusInfo = zoneFeatureStatusDao.getByZoneIdAndDeviceIdAndTypeAndFeatureId(
                zoneId, deviceId, FilterForm.class.getSimpleName(), zoneId);
        if (zoneFeatureStatusInfo == null) {
            zoneFeatureStatusInfo = new ZoneFeatureStatusInfo();
            zoneFeatureStatusInfo.setZoneId(zoneId);
            zoneFeatureStatusInfo.setDeviceId(deviceId);
            zoneFeatureStatusInfo.setDeployState(errorCode == null || "".equals(errorCode));
            zoneFeatureStatusInfo.setDeployCrc(crc);
            zoneFeatureStatusInfo.setFeatureId(zoneId);
            zoneFeatureStatusInfo.setFeatureType(FilterForm.class.getSimpleName());
            zoneFeatureStatusDao.save(zoneFeatureStatusInfo);
        } else {
            zoneFeatureStatusInfo.setZoneId(zoneId);
            zoneFeatureStatusInfo.setDeviceId(deviceId);
            zoneFeatureStatusInfo.setDeployState(errorCode == null || "".equals(errorCode));
            zoneFeatureStatusInfo.setDeployCrc(crc);
            zoneFeatureStatusInfo.setFeatureId(zoneId);
            zoneFeatureStatusInfo.setFeatureType(FilterForm.class.getSimpleName());
            zoneFeatureStatusDao.update(zoneFeatureStatusInfo);
        }
    }

    /**
     * A successful removal drops the status row only when no binding with the same filter, zone
     * and direction remains. So a pair whose binding still exists keeps its row even after a
     * successful removal.
     */
    private void dealFilterZoneUnDeployResult(Map<FilterDeviceZonePair, String> filterZoneUnDeployResult) {
        for (Entry<FilterDeviceZonePair, String> filterZoneUnDeployResultEntry : filterZoneUnDeployResult.entrySet()) {
            Long deviceId = filterZoneUnDeployResultEntry.getKey().getDeviceId();
            Long filterId = filterZoneUnDeployResultEntry.getKey().getFilterId();
            Long zoneId = filterZoneUnDeployResultEntry.getKey().getZoneId();
            int direction = filterZoneUnDeployResultEntry.getKey().getDirection();
            String errorCode = filterZoneUnDeployResultEntry.getValue();
            int gloApplyFlag = filterZoneUnDeployResultEntry.getKey().getGloApplyFlag();

            Long filter2DeviceId = deviceId;
            // The cluster DAO is looked up by name from ServiceContext on each pass. When the
            // device is in several clusters, the first one returned is used for the binding check.
            AticDeviceNfaClusterDao aticDeviceNfaClusterDao = ServiceContext.getInstance()
                    .getService("aticDeviceNfaClusterDao", AticDeviceNfaClusterDao.class);
            List<AticDeviceNfaCluster> findClusterByDeviceId = aticDeviceNfaClusterDao.findClusterByDeviceId(deviceId);
            if (null != findClusterByDeviceId && !findClusterByDeviceId.isEmpty()) {
                filter2DeviceId = findClusterByDeviceId.get(0).getClusterId();
            }

            List<FilterDeviceZoneInfo> list = filterDeviceZoneInfoDao.getByDeviceIdAndFilterIdAndZoneId(filter2DeviceId,
                    filterId, zoneId, direction);
            boolean notExist = false;
            if (list == null || list.isEmpty()) {
                notExist = true;
            }
            // The status row is deleted under the real device id, while the binding check above
            // used the cluster id.
            if ("".equals(errorCode) && notExist) {
                // 成功卸载的，从zonefilter状态表删除状态
                filterDeviceZoneStatusDao.deleteByFilterIdAndDeviceIdAndZoneId(filterId, deviceId, zoneId, direction);
            }

            // A successful removal of a zone-0 global-apply entry also marks its binding UNDEPLOY,
            // updates its global-apply flag, and deletes the zone-0 status row by filter, device
            // and zone without direction.
            if (zoneId == 0 && gloApplyFlag == 1 && "".equals(errorCode)) {
                filterDeviceZoneInfoDao.updateFilterDeployStateForGlo(filterId, deviceId, "UNDEPLOY");
                filterDeviceZoneInfoDao.updateGlobalApplyFlag(filterId, deviceId);
                filterDeviceZoneStatusDao.deleteByFilterIdAndDeviceIdAndZoneId(filterId, deviceId, 0L);
            }
        }

        return;
    }

    /**
     * Upserts the status row keyed by filter, device, zone and direction. The deploy and define
     * states follow the code, the preference is read again from the binding service, and the code
     * itself is stored.
     */
    private void dealFilterZoneDeployResult(Map<FilterDeviceZonePair, String> filterZoneDeployResult) {
        for (Entry<FilterDeviceZonePair, String> filterZoneDeployResultEntry : filterZoneDeployResult.entrySet()) {
            Long deviceId = filterZoneDeployResultEntry.getKey().getDeviceId();
            Long filterId = filterZoneDeployResultEntry.getKey().getFilterId();
            Long zoneId = filterZoneDeployResultEntry.getKey().getZoneId();
            int direction = filterZoneDeployResultEntry.getKey().getDirection();
            String errorCode = filterZoneDeployResultEntry.getValue();
            int gloApplyFlag = filterZoneDeployResultEntry.getKey().getGloApplyFlag();
            // A null code counts as failure here, while getResultMapWithFilterZoneDeploy counts
            // null as success.
            Boolean deployState = false;
            if ("".equals(errorCode)) {
                deployState = true;
            }

            FilterDeviceZoneStatusInfo filterDeviceZoneStatusInfo = filterDeviceZoneStatusDao
                    .getByFilterIdAndDeviceIdAndZoneId(filterId, deviceId, zoneId, direction);
            if (filterDeviceZoneStatusInfo == null) {
                filterDeviceZoneStatusInfo = new FilterDeviceZoneStatusInfo();
                filterDeviceZoneStatusInfo.setFilterId(filterId);
                filterDeviceZoneStatusInfo.setDeviceId(deviceId);
                filterDeviceZoneStatusInfo.setZoneId(zoneId);
                filterDeviceZoneStatusInfo.setDirection(direction);
            }
            filterDeviceZoneStatusInfo.setDeployState(deployState);
            filterDeviceZoneStatusInfo.setFilterDefineState(deployState);
            Long preference = getPreference(filterId, zoneId, direction);
            filterDeviceZoneStatusInfo.setFilterPreference(preference);
            filterDeviceZoneStatusInfo.setErrorCode(errorCode);

            // The binding state of a global-apply entry is updated before the skip below, so
            // zone-0 successes still reach the binding table even though their status row is not
            // saved; zone-0 failures are saved.
            if (zoneId == 0 && gloApplyFlag == 1) {
                if (deployState) {
                    filterDeviceZoneInfoDao.updateFilterDeployStateForGlo(filterId, deviceId, "SUCCESS");
                } else {
                    filterDeviceZoneInfoDao.updateFilterDeployStateForGlo(filterId, deviceId, "UNDEPLOY");
                }
            }

            // zone security 下发成功的不保存状态
            if (deployState == true && zoneId == 0) {
                continue;
            }
            filterDeviceZoneStatusDao.save(filterDeviceZoneStatusInfo);
        }
    }

    /**
     * The service is looked up by name from ServiceContext on each call. The preference depends on
     * filter, zone and direction, not on the device.
     */
    private Long getPreference(Long filterId, Long zoneId, int direction) {
        IFilterDeviceZoneInfoService service = ServiceContext.getInstance().getService(
                "filterDeviceZoneInfoService", IFilterDeviceZoneInfoService.class);
        return service.queryPreferenceByFilterIdAndZoneId(filterId, zoneId, direction);
    }

    /**
     * On success, filter-device rows and zone-0 status rows are deleted for the device itself, or
     * for each device bound to it when its type is 9. On failure, the zone-0 binding and zone-0
     * status rows are deleted in the same way, but the filter-device rows are kept.
     */
    private void dealFilterUnDeployResult(Map<FilterDevicePair, String> filterUnDeployResult) {
        for (Entry<FilterDevicePair, String> filterUnDeployResultEntry : filterUnDeployResult.entrySet()) {
            Long filterId = filterUnDeployResultEntry.getKey().getFilterId();
            Long deviceId = filterUnDeployResultEntry.getKey().getDeviceId();

            if ("".equals(filterUnDeployResultEntry.getValue())) {
                AticDevice device = aticDeviceService.getDeviceByMoid(deviceId);
                if (null != device && device.getDeviceType() == 9) {
                    // nfa
                    List<AticDeviceNfaCluster> bindNfaDevices = clusterService.getBindNfaDevice(device.getMoId());
                    for (AticDeviceNfaCluster aticDeviceNfaCluster : bindNfaDevices) {
                        filterDeviceDao.deleteByFilterIdAndDeviceId(filterId, aticDeviceNfaCluster.getDeviceId());
                        filterDeviceZoneStatusDao.deleteByFilterIdAndDeviceIdAndZoneId(filterId,
                                aticDeviceNfaCluster.getDeviceId(), 0L);
                    }
                } else {
                    filterDeviceDao.deleteByFilterIdAndDeviceId(filterId, deviceId);
                    filterDeviceZoneStatusDao.deleteByFilterIdAndDeviceIdAndZoneId(filterId, deviceId, 0L);
                }
                // The zone-0 binding is deleted under the original device id, even when the device
                // rows above were deleted per bound device.
                filterDeviceZoneInfoDao.deleteByFilterIdAndDeviceIdAndZoneId(filterId, deviceId, 0L);
            } else {
                // 删除zone绑定filter的信息
                filterDeviceZoneInfoDao.deleteByFilterIdAndDeviceIdAndZoneId(filterId, deviceId, 0L);

                AticDevice device = aticDeviceService.getDeviceByMoid(deviceId);
                // 判断是否为NFA设备
                if (null != device && device.getDeviceType() == 9) {
                    // nfa
                    List<AticDeviceNfaCluster> bindNfaDevices = clusterService.getBindNfaDevice(device.getMoId());
                    for (AticDeviceNfaCluster aticDeviceNfaCluster : bindNfaDevices) {
                        filterDeviceZoneStatusDao.deleteByFilterIdAndDeviceIdAndZoneId(filterId,
                                aticDeviceNfaCluster.getDeviceId(), 0L);
                    }
                } else {
                    // 删除zonefilter状态表
                    filterDeviceZoneStatusDao.deleteByFilterIdAndDeviceIdAndZoneId(filterId, deviceId, 0L);
                }
            }
        }
    }

    /**
     * A success adds a filter-device row if none exists, and a failure deletes it; this is done
     * before the zone rows are touched.
     */
    private void dealFilterDeployResult(Map<FilterDevicePair, String> filterDeployResult) {
        for (Entry<FilterDevicePair, String> filterDeployResultEntry : filterDeployResult.entrySet()) {
            Long filterId = filterDeployResultEntry.getKey().getFilterId();
            Long deviceId = filterDeployResultEntry.getKey().getDeviceId();
            String errCode = filterDeployResultEntry.getValue();
            if ("".equals(filterDeployResultEntry.getValue())) {
                // 判重添加
                List<FilterDeviceInfo> filterDeviceInfoList = filterDeviceDao.getByFilterIdAndDeviceId(filterId,
                        deviceId);
                if (filterDeviceInfoList == null || filterDeviceInfoList.isEmpty()) {
                    FilterDeviceInfo filterDeviceInfo = new FilterDeviceInfo();
                    filterDeviceInfo.setDeviceId(deviceId);
                    filterDeviceInfo.setFilterId(filterId);
                    filterDeviceDao.save(filterDeviceInfo);
                }
            } else {
                // 删除filter设备表
                filterDeviceDao.deleteByFilterIdAndDeviceId(filterId, deviceId);
            }
            // 下发失败也需要写入zone filter状态表
            List<FilterDeviceZoneInfo> filterDeviceZoneInfos = filterDeviceZoneInfoDao.queryFilterForGlo(deviceId,
                    filterId);
            // For each global binding from queryFilterForGlo, a success updates its define state.
            // A failure writes a failed status row: it updates the row found for zone 0 (with 1 as
            // the last argument), or creates one with the binding's zone when none is found.
            for (FilterDeviceZoneInfo filterDeviceZoneInfo : filterDeviceZoneInfos) {
                Long zoneId = filterDeviceZoneInfo.getZoneId();
                if ("".equals(errCode)) {
                    // 成功-更新下发状态
                    filterDeviceZoneInfoDao.updateFilterDefineStateForGlo(filterId, deviceId, zoneId);
                } else {
                    // 失败-拆分zone 全部更新状态
                    FilterDeviceZoneStatusInfo info = filterDeviceZoneStatusDao.getByFilterIdAndDeviceIdAndZoneId(
                            filterId, deviceId, 0L, 1);
                    if (info == null) {
                        info = new FilterDeviceZoneStatusInfo();
                        info.setZoneId(zoneId);
                        info.setFilterId(filterId);
                        info.setDeviceId(deviceId);
                        info.setFilterDefineState(false);
                        info.setDeployState(false);
                        info.setDirection(filterDeviceZoneInfo.getDirection());
                        info.setFilterPreference(filterDeviceZoneInfo.getPreference());
                        info.setErrorCode(errCode);
                    } else {
                        info.setFilterDefineState(false);
                        info.setDeployState(false);
                        info.setDirection(filterDeviceZoneInfo.getDirection());
                        info.setFilterPreference(filterDeviceZoneInfo.getPreference());
                        info.setErrorCode(errCode);
                    }
                    filterDeviceZoneStatusDao.createOrUpdate(info);
                }
            }
            // 更新filter设备表过滤规则下发状态
            List<FilterDeviceZoneStatusInfo> filterDeviceZoneStatusInfos = filterDeviceZoneStatusDao
                    .getByFilterIdAndDeviceId(filterId, deviceId);
            // 下发成功时删除zoneId为0的全应用状态记录
            for (FilterDeviceZoneStatusInfo fInfo : filterDeviceZoneStatusInfos) {
                // On success, the zone-0 row is deleted and the define state of each other zone's
                // row is updated; on failure this loop changes nothing.
                Long zoneId = fInfo.getZoneId();
                if ("".equals(errCode)) {
                    if (0L == zoneId) {
                        FilterDeviceZoneStatusInfo statusInfo = filterDeviceZoneStatusDao
                                .getByFilterIdAndDeviceIdAndZoneId(filterId, deviceId, zoneId);
                        if (null != statusInfo) {
                            filterDeviceZoneStatusDao.deleteByFilterIdAndDeviceIdAndZoneId(filterId, deviceId, zoneId);
                        }
                        continue;
                    }
                    // 成功-更新下发状态
                    filterDeviceZoneStatusDao.updateDeploydFilterDefineState(filterId, deviceId, zoneId);
                }
            }
        }
    }

    /**
     * Submits one task per device key of the config data's neInfoMap, each with a LogicDev for
     * that id. The pool is shut down right after submission, so it accepts no more tasks; this is
     * why a fresh pool is made for each deploy.
     */
    private void startFilterDeployThreads(FilterDeployInfo filterDeployInfo) {
        Set<Long> deviceIdSet = filterDeployInfo.getFilterConfigData().getNeInfoMap().keySet();
        for (Long deviceId : deviceIdSet) {
            LogicDev logicDev = new LogicDev(deviceId, 1, "--");
            FilterDeployThread filterDeployThread = new FilterDeployThread(logicDev, filterDeployInfo);
            filterDeployInfo.getFilterDeployThreadPool().submit(filterDeployThread);
            logger.info("start filter deploy thread , deviceId : " + deviceId);
        }
        filterDeployInfo.getFilterDeployThreadPool().shutdown();
        // wait for all threads to finish, at most 10 minutes
        try {
            // Returns when all tasks end, when ten minutes pass, or on interrupt. Running tasks
            // are not cancelled when the wait ends early, and a timeout logs nothing.
            if (filterDeployInfo.getFilterDeployThreadPool().awaitTermination(10, TimeUnit.MINUTES)) {
                logger.info("filter deploy thread execute finished.");
            }
        } catch (InterruptedException e1) {
            logger.error("filter deploy thread execute timeout." + e1.getMessage());
        }
    }

    /**
     * Config data is built first because the deploy payload is derived from it. The
     * filterDeployInfo passed in, which already carries the progress bar, is filled and returned.
     */
    private FilterDeployInfo initFilterDeployInfo(List<FilterDeviceZonePair> deployFilterDeviceZonePairList,
            List<FilterDeviceZonePair> undeployFilterDeviceZonePairList,
            Map<Long, Set<Long>> deviceUnDeployFilterMap, FilterDeployInfo filterDeployInfo,
            Boolean isDeployWithFilter) {
        logger.info("init filter deploy info");
        FilterConfigData filterConfigData = initFilterConfigData(deployFilterDeviceZonePairList,
                undeployFilterDeviceZonePairList, deviceUnDeployFilterMap, isDeployWithFilter);
        filterDeployInfo.setFilterConfigData(filterConfigData);
        FilterToDeployData filterToDeployData = initFilterToDepolyData(filterConfigData);
        filterDeployInfo.setFilterToDeployData(filterToDeployData);
        ThreadPoolExecutor filterDeployThreadPool = initFilterDeployThreadPool();
        filterDeployInfo.setFilterDeployThreadPool(filterDeployThreadPool);

        return filterDeployInfo;
    }

    private FilterToDeployData initFilterToDepolyData(FilterConfigData filterConfigData) {
        logger.info("init filter to deploy data");
        FilterToDeployData filterToDeployData = filterToDeployDataTool.initFilterToDeployData(filterConfigData);
        return filterToDeployData;
    }

    /**
     * A cached pool creates threads as needed, so all device tasks can run at once with no upper
     * bound.
     */
    private ThreadPoolExecutor initFilterDeployThreadPool() {
        logger.info("init filter deploy thread pool");
        ThreadPoolExecutor filterDeployThreadPool = (ThreadPoolExecutor) Executors.newCachedThreadPool();
        return filterDeployThreadPool;
    }

    /**
     * deviceUnDeployFilterMap and isDeployWithFilter are passed straight to FilterConfigDataTool,
     * which decides how they shape the config data.
     */
    private FilterConfigData initFilterConfigData(List<FilterDeviceZonePair> deployFilterDeviceZonePairList,
            List<FilterDeviceZonePair> undeployFilterDeviceZonePairList,
            Map<Long, Set<Long>> deviceUnDeployFilterMap, Boolean isDeployWithFilter) {
        logger.info("init filter config data");
        FilterConfigData filterConfigData = filterConfigDataTool.initDeployFilterConfigData(deployFilterDeviceZonePairList,
                undeployFilterDeviceZonePairList, deviceUnDeployFilterMap, isDeployWithFilter);
        return filterConfigData;
    }

    /**
     * 下发过滤规则的dst-ip条目，有失败时卸载本次已下发的条目
     */
    public void doDeployWithFilterDstIp(FilterForm filter) {
        // Builds the payload for the devices that already hold the filter, deploys it on up to
        // five threads and waits for each task. backupFilterDstIpDeploy then either saves every
        // item or undoes the batch's successes and throws. A failure while waiting also goes
        // through backupFilterDstIpDeploy before it is rethrown.
        FilterDstIpDeployInfo filterDstIpDeployInfo = new FilterDstIpDeployInfo();
        List<LogicDev> deviceList = new ArrayList<LogicDev>();
        List<Future<String>> futures;

        try {
            logger.info("doDeployWithFilterDstIp : " + filter);
            initData4DeployWithFilterDstIp(filter, filterDstIpDeployInfo, deviceList);
            futures = startThread4DeployWithFilterDstIp(filterDstIpDeployInfo, deviceList, true);
            dealFilterDstIpDeployThreadResult(futures);
            // With no device holding the filter, no task is submitted and the result map holds
            // nothing, which dealFilterDstIpDeployResult treats as an error.
            backupFilterDstIpDeploy(filterDstIpDeployInfo);
        } catch (LegoCheckedException e) {
            backupFilterDstIpDeploy(filterDstIpDeployInfo);
            logger.error("Deploy filter dst-ip failed. " + e.getMessage());
            throw e;
        }
    }

    /**
     * Uses the same preparation and wait as the deploy path, with the deploy flag false.
     * Afterwards, each item removed from a device is deleted from the database. A failure while
     * waiting is rethrown without touching the database.
     */
    public void doUnDeployWithFilterDstIp(FilterForm filter) {
        FilterDstIpDeployInfo filterDstIpDeployInfo = new FilterDstIpDeployInfo();
        List<LogicDev> deviceList = new ArrayList<LogicDev>();
        List<Future<String>> futures;

        try {
            logger.info("doDeployWithFilterDstIp : " + filter);
            initData4DeployWithFilterDstIp(filter, filterDstIpDeployInfo, deviceList);
            futures = startThread4DeployWithFilterDstIp(filterDstIpDeployInfo, deviceList, false);
            dealFilterDstIpDeployThreadResult(futures);
            dealFilterDstIpUnDeployResult(filterDstIpDeployInfo);
        } catch (LegoCheckedException e) {
            logger.error("unDeploy filter dst-ip failed. " + e.getMessage());
            throw e;
        }
    }

    /**
     * Copies the form into a FilterInfo and its HTTP items into HttpFilterInfo objects. Then it
     * maps every device from filterDeviceDao.getByFilterId to one feature list and adds a LogicDev
     * for each. The list instance is shared by all devices, and dealFilterDstIpDeployResult
     * replaces a device's entry with a new list, so other devices are unaffected.
     */
    private void initData4DeployWithFilterDstIp(FilterForm filter, FilterDstIpDeployInfo filterDstIpDeployInfo,
            List<LogicDev> deviceList) {

        logger.info("init deploy filter dst-ip data.");
        FilterInfo filterInfo = new FilterInfo();
        AticUtil.copyProperties(filter, filterInfo);
        List<HttpFilterForm> httpFilterFormList = filter.getHttpFilterFormList();
        List<HttpFilterInfo> httpFilterInfos = new ArrayList<HttpFilterInfo>();
        if (null != httpFilterFormList && !httpFilterFormList.isEmpty()) {
            for (HttpFilterForm httpFilterForm : httpFilterFormList) {
                HttpFilterInfo httpFilterInfo = new HttpFilterInfo();
                AticUtil.copyProperties(httpFilterForm, httpFilterInfo);
                httpFilterInfos.add(httpFilterInfo);
            }
        }

        HashMap<Long, FilterInfo> filterInfoMap = new HashMap<Long, FilterInfo>();
        filterInfoMap.put(filter.getPkid(), filterInfo);
        FilterConfigData filterConfigData = new FilterConfigData();
        filterConfigData.setFilterInfoMap(filterInfoMap);

        FilterToDeployData filterToDeployData = new FilterToDeployData();
        Map<Long, List<IFeature>> filterInfoToDeployData = new HashMap<Long, List<IFeature>>();
        List<IFeature> featureList = new ArrayList<IFeature>();

        FilterDstIpData filterDstIpData = new FilterDstIpData(FilterInfo.class.getSimpleName(), filterInfo.getPkid(),
                filterInfo, httpFilterInfos);
        featureList.add(filterDstIpData);
        List<FilterDeviceInfo> filterDeviceInfos = filterDeviceDao.getByFilterId(filter.getPkid());
        if (null != filterDeviceInfos && !filterDeviceInfos.isEmpty()) {
            for (FilterDeviceInfo filterDeviceInfo : filterDeviceInfos) {
                long deviceId = filterDeviceInfo.getDeviceId();
                filterInfoToDeployData.put(deviceId, featureList);

                LogicDev logicDev = new LogicDev(deviceId, 1, "--");
                deviceList.add(logicDev);
            }
        }
        filterToDeployData.setFilterInfoToDeployData(filterInfoToDeployData);

        filterDstIpDeployInfo.setFilterConfigData(filterConfigData);
        filterDstIpDeployInfo.setFilterToDeployData(filterToDeployData);

    }

    /**
     * Gives each device one task on a fixed pool of five threads. The pool is shut down in
     * finally, which stops new submissions but lets submitted tasks run. The futures are returned
     * without waiting for them.
     */
    private List<Future<String>> startThread4DeployWithFilterDstIp(FilterDstIpDeployInfo filterDstIpDeployInfo,
            List<LogicDev> deviceList, boolean idDeploy) {
        List<Future<String>> futures = new ArrayList<Future<String>>();
        try {
            ThreadPoolExecutor filterDstIpDeployThreadPoll = initFilterDeployThreadPool(5);
            filterDstIpDeployInfo.setFilterDstIpDeployThreadPool(filterDstIpDeployThreadPoll);
            for (LogicDev logicDev : deviceList) {
                FilterDstIpDeployThread thread = new FilterDstIpDeployThread(logicDev, filterDstIpDeployInfo, idDeploy);
                futures.add(filterDstIpDeployInfo.getFilterDstIpDeployThreadPool().submit(thread));
            }
        } finally {
            filterDstIpDeployInfo.getFilterDstIpDeployThreadPool().shutdown();
        }
        return futures;
    }

    private ThreadPoolExecutor initFilterDeployThreadPool(int threadPoolSize) {
        logger.info("init filter deploy thread pool");
        ThreadPoolExecutor filterDeployThreadPool = (ThreadPoolExecutor) Executors.newFixedThreadPool(threadPoolSize);
        return filterDeployThreadPool;
    }

    /**
     * Waits on the futures in order. At the first failure, that future is cancelled and a
     * LegoCheckedException is thrown, so later futures are not waited on. Other exceptions are
     * replaced by a new LegoCheckedException with no text.
     */
    private void dealFilterDstIpDeployThreadResult(List<Future<String>> futures) {

        for (int i = 0; i < futures.size(); ++i) {
            try {
                futures.get(i).get();
            } catch (Exception e) {
                logger.info("deploy filter dst-ip error. " + e.getMessage());
                futures.get(i).cancel(true);
                if (e instanceof LegoCheckedException) {
                    LegoCheckedException ex = (LegoCheckedException) e;
                    throw ex;
                } else {
                    LegoCheckedException ex = new LegoCheckedException("");
                    throw ex;
                }
            }
        }
    }

    /**
     * A non-null map means some item failed. For each device in the map, an undeploy task is
     * started with the shared info, whose payload by then holds only that device's kept items, and
     * then the method throws. The undeploy futures are not waited on.
     */
    private void backupFilterDstIpDeploy(FilterDstIpDeployInfo filterDstIpDeployInfo) {
        Map<Long, FilterDstIpDeployInfo> backupMap = dealFilterDstIpDeployResult(filterDstIpDeployInfo);
        if (null != backupMap && backupMap.size() > 0) {
            logger.info("backupMap.size() = " + backupMap.size());
            for (Map.Entry<Long, FilterDstIpDeployInfo> entry : backupMap.entrySet()) {
                Long key = entry.getKey();
                LogicDev logicDev = new LogicDev(key, 1, "--");
                List<LogicDev> logicDevs = new ArrayList<LogicDev>();
                logicDevs.add(logicDev);
                startThread4DeployWithFilterDstIp(filterDstIpDeployInfo, logicDevs, false);
            }
            throw new LegoCheckedException("deploy filter dst-ip failed.");
        }
    }

    /**
     * Error codes per device are read from index 2 on, with entry i matching HTTP item i - 2. An
     * empty code keeps the item; lego.err.631038 is neither kept nor counted as a failure; any
     * other code fails the whole batch. Example: codes at indexes 2 to 4 being empty, A and
     * lego.err.631038 for items p, q and r keep only p and fail the batch.
     */
    private Map<Long, FilterDstIpDeployInfo> dealFilterDstIpDeployResult(FilterDstIpDeployInfo filterDstIpDeployInfo) {
        logger.info("deal filter dst-ip deploy result.");
        Map<FilterDstIpPair, List<String>> map = filterDstIpDeployInfo.getFilterDstIpDeployResult();

        // An empty result map raises error 571507 before any device is processed.
        if (map.isEmpty()) {
            throw new LegoCheckedException(571507L);
        }

        String isExisted = "lego.err.631038";
        Map<Long, FilterDstIpDeployInfo> backupMap = new HashMap<Long, FilterDstIpDeployInfo>();
        // if isFailed is true, the caller undeploys the dst-ip items deployed in this batch and nothing is saved
        boolean isFailed = false;
        // Every device maps to the same info object, so backupMap serves only as the set of device
        // ids to undo.
        for (Map.Entry<FilterDstIpPair, List<String>> filterDeployResultEntry : map.entrySet()) {
            // 提取下发的dst-ip相关信息
            FilterDstIpPair filterDstIpPair = filterDeployResultEntry.getKey();
            // 提取错误错误信息
            List<String> errorCodes = filterDeployResultEntry.getValue();
            List<HttpFilterInfo> httpFilterInfos = new ArrayList<HttpFilterInfo>();
            for (int i = 2; i < errorCodes.size(); i++) {
                String errorCode = errorCodes.get(i);
                if ("".equals(errorCode)) {
                    // remain dst-ip item which deploy success
                    HttpFilterInfo httpFilterInfo = filterDstIpPair.getHttpFilterInfos().get(i - 2);
                    httpFilterInfos.add(httpFilterInfo);
                } else if (!isExisted.equals(errorCode)) {
                    // deploy failed
                    isFailed = true;
                }

            }
            // 更新Map中的HttpFilter信息
            List<IFeature> list = filterDstIpDeployInfo.getFilterToDeployData().getFilterInfoToDeployData()
                    .get(filterDstIpPair.getDeviceId());
            // Only the first feature in the device's list is read for its FilterInfo. The device's
            // entry is replaced with a list holding just the kept items, and
            // backupFilterDstIpDeploy passes this to the undeploy tasks.
            FilterDstIpData filterDstIpData = (FilterDstIpData) list.get(0);
            FilterInfo filterInfo = filterDstIpData.getFilterInfo();
            List<IFeature> newList = new ArrayList<IFeature>();
            FilterDstIpData newFilterDstIpData = new FilterDstIpData(FilterInfo.class.getSimpleName(),
                    filterDstIpPair.getDeviceId(), filterInfo, httpFilterInfos);
            newList.add(newFilterDstIpData);
            filterDstIpDeployInfo.getFilterToDeployData().getFilterInfoToDeployData()
                    .put(filterDstIpPair.getDeviceId(), newList);

            // backup filterDstIpDeployInfo which holds the dst-ip items deployed in this batch
            backupMap.put(filterDstIpPair.getDeviceId(), filterDstIpDeployInfo);
        }
        // Saving happens only when no item on any device failed; the null return tells
        // backupFilterDstIpDeploy that there is nothing to undo.
        if (!isFailed) {
            // if all dst-ip deploy success, save them in db
            saveFilterDstIp2db(map);
            return null;
        }
        return backupMap;
    }

    /**
     * The filter id is set on each reported item before contains is checked, so the comparison
     * sees it. Saved items are added to the loaded list, so an item reported by several devices is
     * stored once. Items reported with lego.err.631038 are in these lists too, and they are saved
     * unless contains finds them.
     */
    private void saveFilterDstIp2db(Map<FilterDstIpPair, List<String>> map) {
        logger.info("deploy filter dst-ip success. save to db." + map.size());
        List<HttpFilterInfo> allHttpFilterInfos = httpFilterDao.queryAll();

        for (Map.Entry<FilterDstIpPair, List<String>> filterDstIpDeployResultEntry : map.entrySet()) {
            long filterId = filterDstIpDeployResultEntry.getKey().getFilterId();
            List<HttpFilterInfo> httpFilterInfos = filterDstIpDeployResultEntry.getKey().getHttpFilterInfos();
            for (HttpFilterInfo httpFilterInfo : httpFilterInfos) {
                httpFilterInfo.setFilterId(filterId);
                if (allHttpFilterInfos.contains(httpFilterInfo)) {
                    continue;
                } else {
                    // 数据库中无重复条目，可以进行持久化
                    httpFilterDao.save(httpFilterInfo);
                    allHttpFilterInfos.add(httpFilterInfo);
                }
            }
        }
    }

    /**
     * For each item whose removal code is empty (read from index 2, as in the deploy path), the
     * first matching stored row from queryDstIp is deleted. Failed items stay in the database.
     */
    private void dealFilterDstIpUnDeployResult(FilterDstIpDeployInfo filterDstIpDeployInfo) {

        Map<FilterDstIpPair, List<String>> map = filterDstIpDeployInfo.getFilterDstIpUnDeployResult();
        for (Map.Entry<FilterDstIpPair, List<String>> filterUnDeployResultEntry : map.entrySet()) {
            List<HttpFilterInfo> httpFilterInfos = filterUnDeployResultEntry.getKey().getHttpFilterInfos();

            List<String> errorCodes = filterUnDeployResultEntry.getValue();
            for (int i = 2; i < errorCodes.size(); i++) {
                String errorCode = errorCodes.get(i);
                if ("".equals(errorCode)) {
                    // dst-ip item which undeploy success
                    HttpFilterInfo httpFilterInfo = httpFilterInfos.get(i - 2);
                    List<HttpFilterInfo> queryDstIp = httpFilterDao.queryDstIp(httpFilterInfo);
                    if (null != queryDstIp && !queryDstIp.isEmpty()) {
                        // remove from db
                        httpFilterDao.delete(queryDstIp.get(0).getPkid());
                    }
                }
            }
        }
    }

    /**
     * Accessors used for injection. Every field except the logger and filterToDeployDataTool
     * starts null and must be set before the deploy methods run.
     */
    public FilterConfigDataTool getFilterConfigDataTool() {
        return filterConfigDataTool;
    }

    public void setFilterConfigDataTool(FilterConfigDataTool filterConfigDataTool) {
        this.filterConfigDataTool = filterConfigDataTool;
    }

    public FilterToDeployDataTool getFilterToDeployDataTool() {
        return filterToDeployDataTool;
    }

    public void setFilterToDeployDataTool(FilterToDeployDataTool filterToDeployDataTool) {
        this.filterToDeployDataTool = filterToDeployDataTool;
    }

    public FilterDeviceZoneInfoDao getFilterDeviceZoneInfoDao() {
        return filterDeviceZoneInfoDao;
    }

    public void setFilterDeviceZoneInfoDao(FilterDeviceZoneInfoDao filterDeviceZoneInfoDao) {
        this.filterDeviceZoneInfoDao = filterDeviceZoneInfoDao;
    }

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

    public FilterDao getFilterDao() {
        return filterDao;
    }

    public void setFilterDao(FilterDao filterDao) {
        this.filterDao = filterDao;
    }

    public ZoneFeatureStatusDao getZoneFeatureStatusDao() {
        return zoneFeatureStatusDao;
    }

    public void setZoneFeatureStatusDao(ZoneFeatureStatusDao zoneFeatureStatusDao) {
        this.zoneFeatureStatusDao = zoneFeatureStatusDao;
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

    public IZonePolicyApplyService getZonePolicyApplyService() {
        return zonePolicyApplyService;
    }

    public void setZonePolicyApplyService(IZonePolicyApplyService zonePolicyApplyService) {
        this.zonePolicyApplyService = zonePolicyApplyService;
    }

    public IZonePolicyMgrService getZonePolicyMgrService() {
        return zonePolicyMgrService;
    }

    public void setZonePolicyMgrService(IZonePolicyMgrService zonePolicyMgrService) {
        this.zonePolicyMgrService = zonePolicyMgrService;
    }

    public IClusterService getClusterService() {
        return clusterService;
    }

    public void setClusterService(IClusterService clusterService) {
        this.clusterService = clusterService;
    }

    public IAticDeviceService getAticDeviceService() {
        return aticDeviceService;
    }

    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }

    public HttpFilterDao getHttpFilterDao() {
        return httpFilterDao;
    }

    public void setHttpFilterDao(HttpFilterDao httpFilterDao) {
        this.httpFilterDao = httpFilterDao;
    }

}
