/*
 * Turns the maps of a FilterConfigData into per-device lists of IFeature objects for pushing to
 * devices. A FilterData is built for each filter id assigned to a device, and a FilterZoneData for
 * each filter-zone pair bound or unbound on a device. initFilterToDeployData builds all four
 * deploy and undeploy maps. initFilterToUnDeployData builds only the two removal maps. Both draw
 * filter definitions, HTTP contents and zone forms from the same shared lookup maps, keyed by id.
 */
package com.hs.vsm.secservice.ddos.service.data;

import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.vsm.secservice.ddos.common.FilterZonePair;
import com.hs.vsm.secservice.ddos.model.FilterDeviceZoneInfo;
import com.hs.vsm.secservice.ddos.model.FilterInfo;
import com.hs.vsm.secservice.ddos.model.HttpFilterInfo;
import com.hs.vsm.secservice.ddos.service.data.feature.FilterData;
import com.hs.vsm.secservice.ddos.service.data.feature.FilterZoneData;
import com.hs.vsm.secservice.sdk.frame.model.IFeature;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 过滤器 下发数据组装工具<br>
 */
public class FilterToDeployDataTool {

    /**
     * 初始化需要下发的数据
     * @param filterConfigData
     * @return FilterToDeployData
     */
    public FilterToDeployData initFilterToDeployData(FilterConfigData filterConfigData) {
        FilterToDeployData filterToDeployData = new FilterToDeployData();
        //  需要下发的过滤器数据， 需要下发的
        Map<Long, List<IFeature>> filterInfoToDeployData = initFilterInfoDeployData(
                filterConfigData.getDeviceDeployFiltersMap(), filterConfigData.getFilterInfoMap(),
                filterConfigData.getFilterPolicyMap());

        // 需要去除的过滤器数据， 不需要下发的
        Map<Long, List<IFeature>> filterInfoToUnDeployData = initFilterInfoDeployData(
                filterConfigData.getDeviceUnDeployFiltersMap(), filterConfigData.getFilterInfoMap(),
                filterConfigData.getFilterPolicyMap());
        // 需要下发的过滤器区域数据, 下发的
        Map<Long, List<IFeature>> filterZonesToDeployData = initFilterZoneDeployData(
                filterConfigData.getDeviceFilterDeployZoneMap(), filterConfigData.getFilterInfoMap(),
                filterConfigData.getZoneInfoMap());

        // 需要去除的过滤器区域数据,不需要下发的
        Map<Long, List<IFeature>> filterZonesToUnDeployData = initFilterZoneDeployData(
                filterConfigData.getDeviceFilterUnDeployZoneMap(), filterConfigData.getFilterInfoMap(),
                filterConfigData.getZoneInfoMap());


        filterToDeployData.setFilterInfoToDeployData(filterInfoToDeployData);
        filterToDeployData.setFilterInfoToUnDeployData(filterInfoToUnDeployData);
        filterToDeployData.setFilterZonesToDeployData(filterZonesToDeployData);
        filterToDeployData.setFilterZonesToUnDeployData(filterZonesToUnDeployData);

        return filterToDeployData;
    }

    /**
     * 初始化需要去除的数据
     * @param filterConfigData
     * @return FilterToUnDeployData
     */
    public FilterToUnDeployData initFilterToUnDeployData(FilterConfigData filterConfigData) {
        // Builds only the two removal maps with the same calls that initFilterToDeployData uses
        // for its undeploy half, so both methods give equal removal data for one FilterConfigData.
        FilterToUnDeployData filterToUnDeployData = new FilterToUnDeployData();
        
        // 需要去除的过滤器数据
        Map<Long, List<IFeature>> filterInfoToUnDeployData = initFilterInfoDeployData(
                filterConfigData.getDeviceUnDeployFiltersMap(), filterConfigData.getFilterInfoMap(),
                filterConfigData.getFilterPolicyMap());

        // 需要去除的过滤器区域数据
        Map<Long, List<IFeature>> filterZonesToUnDeployData = initFilterZoneDeployData(
                filterConfigData.getDeviceFilterUnDeployZoneMap(), filterConfigData.getFilterInfoMap(),
                filterConfigData.getZoneInfoMap());

        filterToUnDeployData.setFilterInfoToUnDeployData(filterInfoToUnDeployData);
        filterToUnDeployData.setFilterZonesToUnDeployData(filterZonesToUnDeployData);

        return filterToUnDeployData;

    }

    /**
     * 初始化 filter zone 下发数据
     * @param deviceFilterDeployZoneMap
     * @param filterInfoMap
     * @param zoneInfoMap
     * @return Map<Long,List<IFeature>>
     */
    private Map<Long, List<IFeature>> initFilterZoneDeployData(
            Map<Long, Set<FilterZonePair>> deviceFilterDeployZoneMap, Map<Long, FilterInfo> filterInfoMap,
            Map<Long, ZoneInfoForm> zoneInfoMap) {
    	// Result is keyed by device id; every device in the input appears in it, even when all its
    	// pairs are skipped and its list is empty.
    	Map<Long, List<IFeature>> filterZoneDeployData = new HashMap<Long, List<IFeature>>();
        for(Map.Entry<Long, Set<FilterZonePair>> deviceFilterDeployZoneMapEntry : deviceFilterDeployZoneMap
                .entrySet()) {
            Long deviceId = deviceFilterDeployZoneMapEntry.getKey();
            Set<FilterZonePair> filterZonePairSet = deviceFilterDeployZoneMapEntry.getValue();
            List<IFeature> featureList = new ArrayList<IFeature>();
            for(FilterZonePair filterZonePair : filterZonePairSet) {
                Long zoneId = filterZonePair.getZoneId();
                Long filterId = filterZonePair.getFilterId();
                int direction = filterZonePair.getDirection();
                ZoneInfoForm zoneInfoForm = zoneInfoMap.get(zoneId);
                // Pairs whose zone is not in zoneInfoMap produce no feature; a missing filter, by
                // contrast, is not skipped and is passed on as null.
                if(null==zoneInfoForm){
                    continue;
                }
                FilterInfo filterInfo = filterInfoMap.get(filterId);
                
                // The feature type string is the simple class name FilterDeviceZoneInfo, and the
                // direction comes from the pair itself.
                FilterZoneData filterZoneData = new FilterZoneData(
                        FilterDeviceZoneInfo.class.getSimpleName(), filterId, filterInfo, zoneInfoForm,
                        direction);
                featureList.add(filterZoneData);
            }
            filterZoneDeployData.put(deviceId, featureList);
        }
        return filterZoneDeployData;
    }

    /**
     * 初始化设备过滤器 下发数据
     * @param deviceDeployFiltersMap
     * @param filterInfoMap
     * @param filterPolicyMap
     * @return Map<Long,List<IFeature>>
     */
    private Map<Long, List<IFeature>> initFilterInfoDeployData(
            Map<Long, Set<Long>> deviceDeployFiltersMap, Map<Long, FilterInfo> filterInfoMap,
            Map<Long, List<HttpFilterInfo>> filterPolicyMap) {
        Map<Long, List<IFeature>> filterInfoDeployData = new HashMap<Long, List<IFeature>>();
        // Every device in the input gets a list with one FilterData per filter id in its set; a
        // device with an empty set maps to an empty list.
        for(Map.Entry<Long, Set<Long>> deviceDeployFiltersMapEntry : deviceDeployFiltersMap.entrySet()) {
            Long deviceId = deviceDeployFiltersMapEntry.getKey();
            Set<Long> filterIdSet = deviceDeployFiltersMapEntry.getValue();
            List<IFeature> filterFeatureList = new ArrayList<IFeature>();
            for(Long filterId : filterIdSet) {
                FilterInfo filterInfo = filterInfoMap.get(filterId);
                List<HttpFilterInfo> filterPolicyInfoList = filterPolicyMap.get(filterId);
                // Feature type is the simple name FilterInfo; filterInfo and the policy list are
                // looked up separately, and either is null when its map has no entry for the id.
                FilterData filterData = new FilterData(FilterInfo.class.getSimpleName(), filterId,
                        filterInfo, filterPolicyInfoList);
                filterFeatureList.add(filterData);
            }
            filterInfoDeployData.put(deviceId, filterFeatureList);
        }
        return filterInfoDeployData;
    }
}
