/*
 * Builds a FilterConfigData for a DDoS filter deploy or undeploy run. It walks the requested
 * filter/device/zone pairs, checks stored status and preference records, and registers into one
 * FilterInitDeployData accumulator only the devices, filters, zones and apply entries that still
 * need work. Each public init method creates a fresh accumulator, runs the private passes in a
 * fixed order, then copies the accumulator's maps into the result. Zone id 0 marks a global
 * filter, whose state comes from the zone-info DAO rather than the per-zone status record. All
 * DAOs and services are supplied through setters and must be set before either public method runs.
 */
package com.hs.vsm.secservice.ddos.service.data;

import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.vsm.secservice.ddos.common.FilterDeviceZonePair;
import com.hs.vsm.secservice.ddos.dao.FilterDao;
import com.hs.vsm.secservice.ddos.dao.FilterDeviceZoneInfoDao;
import com.hs.vsm.secservice.ddos.dao.FilterDeviceZoneStatusDao;
import com.hs.vsm.secservice.ddos.dao.HttpFilterDao;
import com.hs.vsm.secservice.ddos.model.FilterDeviceZoneInfo;
import com.hs.vsm.secservice.ddos.model.FilterDeviceZoneStatusInfo;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterDeviceZoneStatusForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterDeviceZoneInfoService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterDeviceZoneStatusService;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class FilterConfigDataTool {
    /**
     * Each dependency is null until its setter runs, and no method here checks for null, so a
     * missing one fails with NullPointerException on first use.
     */
    private IZoneService zoneService;
    private IFilterDeviceZoneStatusService statusService;
    private IFilterDeviceZoneInfoService service;
    private HttpFilterDao httpFilterDao;
    private FilterDao filterDao;
    private FilterDeviceZoneStatusDao filterDeviceZoneStatusDao;
    private FilterDeviceZoneInfoDao filterDeviceZoneInfoDao;

    /**
     * 初始化下发逻辑所需要的数据
     */
    public FilterConfigData initDeployFilterConfigData(
            List<FilterDeviceZonePair> deployFilterDeviceZonePairList,
            List<FilterDeviceZonePair> undeployFilterDeviceZonePairList,
            Map<Long,Set<Long>> deviceUnDeployFiltersMap,Boolean isDeployWithFilter){
        FilterConfigData filterConfigData = new FilterConfigData();
        // One accumulator is shared by the three passes below: the deploy list first, then the
        // undeploy list, then the removed-filter map. A device or filter that appears in several
        // inputs is passed to the same add methods each time.
        FilterInitDeployData filterInitDeployData = new FilterInitDeployData();
        // 根据下发参数决定待下发数据map
        initDeployConfigDataMapByDeploy(deployFilterDeviceZonePairList,filterInitDeployData);
        // 根据解除参数决定待解除数据map
        initUnDeployConfigDataMapByDeploy(undeployFilterDeviceZonePairList,filterInitDeployData);
        // 根据(已删除)的待解除数据map更新相关数据信息
        initUnDeployConfigDataMapByDeploy(deviceUnDeployFiltersMap,filterInitDeployData);

        filterConfigData.setNeInfoMap(filterInitDeployData.getNeInfoMap());
        filterConfigData.setZoneInfoMap(filterInitDeployData.getZoneInfoMap());
        filterConfigData.setFilterInfoMap(filterInitDeployData.getFilterInfoMap());
        filterConfigData.setFilterPolicyMap(filterInitDeployData.getFilterPolicyMap());
        filterConfigData.setDeviceDeployFiltersMap(filterInitDeployData.getDeviceDeployFiltersMap());
        // Stores the caller's map object rather than anything from the accumulator, so the result
        // and the caller share it; the third pass above only reads it to register devices and
        // filters.
        filterConfigData.setDeviceUnDeployFiltersMap(deviceUnDeployFiltersMap);
        filterConfigData.setDeviceFilterDeployZoneMap(filterInitDeployData.getDeviceFilterDeployZoneMap());
        filterConfigData.setDeviceFilterUnDeployZoneMap(filterInitDeployData.getDeviceFilterUnDeployZoneMap());

        return filterConfigData;
    }

    /**
     *  根据（已删除的）待解除数据map，初始化FilterConfigData数据信息
     */
    private void initUnDeployConfigDataMapByDeploy(Map<Long, Set<Long>> deviceUnDeployFiltersMap,
                                                FilterInitDeployData filterInitDeployData) {
        // Returns early on a null or empty map. Otherwise every device key reaches addToNeInfoMap,
        // even when its filter set is null.
        if(deviceUnDeployFiltersMap == null || deviceUnDeployFiltersMap.isEmpty()){
            return ;
        }
        Set<Map.Entry<Long, Set<Long>>> deviceUnDeployFiltersMapEntrys = deviceUnDeployFiltersMap.entrySet();
        Long deviceId = null;
        for(Map.Entry<Long, Set<Long>> deviceUnDeployFiltersMapEntry : deviceUnDeployFiltersMapEntrys){
            deviceId = deviceUnDeployFiltersMapEntry.getKey();
            filterInitDeployData.addToNeInfoMap(deviceId);
            if(deviceUnDeployFiltersMapEntry.getValue()==null){
                continue;
            }
            FilterDeviceZonePair filterDeviceZonePair = null;
            for(Long filterId : deviceUnDeployFiltersMapEntry.getValue()){
                // Only filter and device ids are known here, so the pair is built with a null
                // first argument; each filter id in the set gives one addToFilterInfoMap call.
                filterDeviceZonePair = new FilterDeviceZonePair(null,filterId,deviceId);
                filterInitDeployData.addToFilterInfoMap(filterDeviceZonePair,filterDao,filterDeviceZoneInfoDao);
            }
        }
    }


    /**
     * 初始化解除所需要的相关筛选数据信息
     */
    public FilterConfigData initUnDeployFilterConfigData(
            List<FilterDeviceZonePair> undeployFilterDeviceZonePairList,
            Map<Long,Set<Long>> deviceUnDeployFiltersMap,Boolean isDeployWithFilter){
        FilterConfigData filterConfigData = new FilterConfigData();
        FilterInitDeployData filterInitDeployData = new FilterInitDeployData();
        // 根据解除参数决定待解除数据map
        initUnDeployConfigDataMapByUnDeploy(undeployFilterDeviceZonePairList,isDeployWithFilter,
                filterInitDeployData);
        // 根据(已删除的)待解除数据map，更新相关数据map
        initUnDeployConfigDataMapByDeploy(deviceUnDeployFiltersMap,filterInitDeployData);

        filterConfigData.setNeInfoMap(filterInitDeployData.getNeInfoMap());
        filterConfigData.setZoneInfoMap(filterInitDeployData.getZoneInfoMap());
        filterConfigData.setFilterInfoMap(filterInitDeployData.getFilterInfoMap());
        filterConfigData.setFilterPolicyMap(filterInitDeployData.getFilterPolicyMap());
        // Only six maps are set for an undeploy run; the deploy-filter and deploy-zone maps keep
        // FilterConfigData's empty defaults. As in the deploy builder, the caller's undeploy map
        // is shared, not copied.
        filterConfigData.setDeviceUnDeployFiltersMap(deviceUnDeployFiltersMap);
        filterConfigData.setDeviceFilterUnDeployZoneMap(filterInitDeployData.getDeviceFilterUnDeployZoneMap());

        return filterConfigData;
    }

    /**
     * 根据解除筛选列表参数，获取相关数据信息
     */
    private void initUnDeployConfigDataMapByUnDeploy(List<FilterDeviceZonePair> undeployFilterDeviceZonePairList,
                                                Boolean isDeployWithFilter,
                                                FilterInitDeployData filterInitDeployData) {
        if(undeployFilterDeviceZonePairList == null||undeployFilterDeviceZonePairList.isEmpty()){
            return ;
        }
        Long filterId = null;
        Long deviceId = null;
        Long zoneId = null;
        int direction = -1;
        for(FilterDeviceZonePair filterDeviceZonePair : undeployFilterDeviceZonePairList){
            filterId = filterDeviceZonePair.getFilterId();
            deviceId = filterDeviceZonePair.getDeviceId();
            zoneId = filterDeviceZonePair.getZoneId();
            direction = filterDeviceZonePair.getDirection();

            // 更新相关数据map
            filterInitDeployData.addToNeInfoMap(deviceId);
            // Device and filter are registered for every pair before the zone check, so pairs
            // without a zone still contribute them.
            filterInitDeployData.addToFilterInfoMap(filterDeviceZonePair, filterDao,filterDeviceZoneInfoDao);
            // A null zone skips both the apply removal and the zone-info lookup.
            if(zoneId == null){
                continue;
            }

            /*
             * 如果筛选逻辑下发同时下发筛选定义,则进行筛选定义待解除处理
             */
            if(isDeployWithFilter){
                // The flag is unboxed in the if above, so a null isDeployWithFilter throws
                // NullPointerException once a pair with a zone is reached. Zone info is added on
                // the next line whatever the flag.
                filterInitDeployData.addToFilterUnDeployZoneMap(filterId,deviceId,zoneId,direction);
            }
            filterInitDeployData.addToZoneInfoMap(zoneId,zoneService);
        }
    }

    /**
     * 根据下发list初始化数据
     */
    private void initDeployConfigDataMapByDeploy(List<FilterDeviceZonePair> filterDeviceZonePairList,
                                                FilterInitDeployData filterInitDeployData) {
        if(filterDeviceZonePairList == null || filterDeviceZonePairList.isEmpty()){
            return ;
        }
        Long filterId =  null;
        Long deviceId = null;
        Long zoneId = null;
        int direction = -1;
        
        for(FilterDeviceZonePair filterDeviceZonePair : filterDeviceZonePairList){
            filterId = filterDeviceZonePair.getFilterId();
            deviceId = filterDeviceZonePair.getDeviceId();
            zoneId = filterDeviceZonePair.getZoneId();
            direction = filterDeviceZonePair.getDirection();
            
            // Both flags start false for each pair, so a pair with no matching records counts as
            // never deployed.
            boolean lastFilterDefineStatus = false; // 筛选定义是否已经应用成功过[安全区域]
            boolean lastGloFilterDefineStatus = false; // 筛选定义是否已经应用成功过[全局]
                        
            // Any row returned for this filter and device counts as a deployed zone definition.
            // For the global case, only the first record's define state is used.
            List<FilterDeviceZoneStatusInfo> filterInfos = filterDeviceZoneStatusDao
                    .getFilterDefineDeployedByFilterIdAndDeviceId(filterId, deviceId);
            List<FilterDeviceZoneInfo> gloFilterInfos = filterDeviceZoneInfoDao
                    .getFilterDefineDeployedForGlo(filterId, deviceId);
            
            /*
             * 如果筛选定义没有下发,则进行筛选定义待下发处理
             */
            if (null != filterInfos && !filterInfos.isEmpty()) {
                lastFilterDefineStatus = true;
            }
            if (null != gloFilterInfos && !gloFilterInfos.isEmpty()) {
                FilterDeviceZoneInfo gloInfo = gloFilterInfos.get(0);
                lastGloFilterDefineStatus = gloInfo.getFilterDefineState();
            }
            
            // 获得本次应用对应的筛选定义是否需要设置
            boolean isGolFilter01 = (zoneId == 0);
            // [筛选定义] - 安全区筛选
            boolean updateFilterDefineForZone = ((!lastFilterDefineStatus) && (!isGolFilter01));
            // [筛选定义] - 全局筛选
            boolean updateFilterDefineForGlo = ((!lastGloFilterDefineStatus) && isGolFilter01);

            // zoneId == 0 unboxes the Long, so a null zone throws NullPointerException here. A
            // definition is queued when the pair's kind, zone or global, has no earlier successful
            // definition. For example, zone 5 with no status rows gives updateFilterDefineForZone
            // true and all four registrations below.
            if (updateFilterDefineForZone || updateFilterDefineForGlo) {
                filterInitDeployData.addToDeviceDeployFiltersMap(filterId, deviceId, httpFilterDao);
                filterInitDeployData.addToNeInfoMap(deviceId);
                filterInitDeployData.addToFilterInfoMap(filterDeviceZonePair, filterDao, filterDeviceZoneInfoDao);
                filterInitDeployData.addToZoneInfoMap(zoneId, zoneService);
            }

            /*
             * 单个安全区域或全局筛选应用处理
             */
            // 下发的筛选定义的preference
            Long deploydFilterPreference = null;
            // 当前筛选的preference
            Long filterPreference = null;
            // 下发是否成功
            boolean deployState = false;
            // 下发的状态
            String gloDeployState = "";
            
            // Zone pairs read the exact status row for filter, device, zone and direction, plus
            // the currently configured preference from the info service.
            if(zoneId != 0){
                FilterDeviceZoneStatusInfo filterZoneStatus = filterDeviceZoneStatusDao.getByFilterIdAndDeviceIdAndZoneId(
                        filterId, deviceId, zoneId, direction);
                Long curFilterPreference = getFilterPreference(filterId, deviceId, zoneId, direction);
                if(filterZoneStatus != null){
                    deploydFilterPreference = filterZoneStatus.getFilterPreference();
                    deployState = filterZoneStatus.getDeployState();
                }
                if (null != curFilterPreference) {
                    filterPreference = curFilterPreference;
                }
            }else {
                // With no global record, the pair skips the apply step entirely, although the
                // definition step above may already have registered it.
                FilterDeviceZoneInfo filterGloInfo = filterDeviceZoneInfoDao.getByFilterIdAndDeviceIdAndZoneId(
                        filterId, deviceId, zoneId, direction);
                if (null != filterGloInfo) {
                    gloDeployState = filterGloInfo.getDeployState();
                } else {
                    // 没有全局筛选记录时跳过应用处理
                    continue;
                }
            }

            // 获得本次应用是否为全局筛选
            boolean isGolFilter = (zoneId == 0);
            // [筛选应用] - 安全区筛选
            boolean updateFilterApplyForZone = ((filterPreference == null ||
                    deploydFilterPreference == null ||
                    filterPreference.intValue() != deploydFilterPreference.intValue()
                    || !deployState) && !isGolFilter);
            // [筛选应用]- 全局筛选
            boolean updateFilterApplyForGlo = (!"SUCCESS".equals(gloDeployState) && isGolFilter);

            // A zone apply is redone when either preference is missing, when they differ, or when
            // the last deploy failed. Current 3, deployed 3 and deployState true skips; deployed 2
            // re-applies. Preferences are compared as int values. A global apply is redone unless
            // the stored state is exactly "SUCCESS", so an empty or null state also re-applies.
            if (updateFilterApplyForZone || updateFilterApplyForGlo) {
                filterInitDeployData.addToFilterDeployZoneMap(filterId, deviceId, zoneId, direction);
                // 上面未加入筛选定义时，补充设备和筛选信息
                if (!(updateFilterDefineForZone || updateFilterDefineForGlo)) {
                    // Skipped when the definition branch already made these two calls for the
                    // pair; the zone is registered again in either case.
                    filterInitDeployData.addToNeInfoMap(deviceId);
                    filterInitDeployData.addToFilterInfoMap(filterDeviceZonePair, filterDao, filterDeviceZoneInfoDao);
                }
                filterInitDeployData.addToZoneInfoMap(zoneId, zoneService);
            }
        }
    }

    /**
     * 根据filterId,deviceId,zoneId,direction,查询筛选的filterPreference
     */
   private Long getFilterPreference(Long filterId, Long deviceId, Long zoneId, int direction) {
       // Asks the info service for the preference configured now. It may return null, which the
       // callers treat as missing.
       return service.queryFilterPreference(filterId, deviceId, zoneId, direction);
    }


    /**
    * 根据filterId,deviceId,zones,查询设备已 下发的安全区域的filterPreference
    */
    private Long deployedFilterPreference(Long filterId, Long deviceId, Long zoneId, int direction){
        // Reads the preference recorded at deploy time from the status service rather than the
        // DAO; returns null when no status form exists.
        FilterDeviceZoneStatusForm  filterDeviceZoneStatusForm =
                statusService.getFilterStatusByIdAndDeviceIdAndZoneId(filterId, deviceId, zoneId, direction);
        Long filterPerference = null;
        if(null!=filterDeviceZoneStatusForm){
            filterPerference = filterDeviceZoneStatusForm.getFilterPreference();
        }
        return filterPerference;
    }

    /**
     * Overload of the map-based method above, chosen by the List parameter type. It decides per
     * pair whether the definition and the apply must be removed. The raw List returned by
     * queryFilterForGlo is cast, hence the warning suppression.
     */
    @SuppressWarnings("unchecked")
    private void initUnDeployConfigDataMapByDeploy(
            List<FilterDeviceZonePair> undeployFilterDeviceZonePairList, FilterInitDeployData filterInitDeployData) {
        if(undeployFilterDeviceZonePairList == null || undeployFilterDeviceZonePairList.isEmpty()){
            return ;
        }
        Long filterId = null;
        Long deviceId = null;
        Long zoneId = null;
        int direction = -1;

        for(FilterDeviceZonePair filterDeviceZonePair : undeployFilterDeviceZonePairList){
            filterId = filterDeviceZonePair.getFilterId();
            deviceId = filterDeviceZonePair.getDeviceId();
            zoneId = filterDeviceZonePair.getZoneId();
            direction = filterDeviceZonePair.getDirection();

            // 获取设备下filter的相关状态信息
            boolean filterDefineStatus = false;
            boolean gloFilterDefineStatus = false;
            FilterDeviceZoneStatusInfo filterDeviceZoneStatusInfo = null;
            FilterDeviceZoneInfo filterDeviceZoneInfo = null;

            // 安全区筛选取安全区状态信息，全局筛选另取筛选定义-全局信息
            String errorCode ="error.";
            // errorCode starts as "error.", so a pair with no status row counts as having an
            // error. With a row, the stored code is used. Only an exactly empty code counts as
            // clean; a null code does not.
            if(zoneId != 0){
                filterDeviceZoneStatusInfo = filterDeviceZoneStatusDao.getByFilterIdAndDeviceIdAndZoneId(
                        filterId, deviceId, zoneId, direction);
                if (null != filterDeviceZoneStatusInfo) {
                    filterDefineStatus = filterDeviceZoneStatusInfo.getFilterDefineState();
                    errorCode = filterDeviceZoneStatusInfo.getErrorCode();
                } 
            }
            else
            {
                // Global pairs still read the error code from the status DAO with zone 0. They
                // take the define and deploy states from the first record of queryFilterForGlo,
                // which takes the device id before the filter id.
                FilterDeviceZoneStatusInfo globalFilterDeviceZoneStatusInfo = filterDeviceZoneStatusDao
                        .getByFilterIdAndDeviceIdAndZoneId(filterId, deviceId, zoneId, direction);
                if (null != globalFilterDeviceZoneStatusInfo) {
                    errorCode = globalFilterDeviceZoneStatusInfo.getErrorCode();
                }
                
                List gloFilterInfos = filterDeviceZoneInfoDao.queryFilterForGlo(deviceId, filterId);
                if (null != gloFilterInfos && !gloFilterInfos.isEmpty()) {
                    filterDeviceZoneInfo = (FilterDeviceZoneInfo) gloFilterInfos.get(0);
                }
                if (null != filterDeviceZoneInfo) {
                    gloFilterDefineStatus = filterDeviceZoneInfo.getFilterDefineState();
                }
            }
            /*
             * 如果筛选定义下发成功, 则进行筛选定义待解除处理
             * 或者errorCode不为""也需要进行
             */
            if (filterDefineStatus || gloFilterDefineStatus || !"".equals(errorCode)) {
                // Device and filter are registered when a definition was deployed or any error
                // code is present. For example, no status row at all leaves errorCode as "error."
                // and still registers them.
                filterInitDeployData.addToNeInfoMap(deviceId);
                filterInitDeployData.addToFilterInfoMap(filterDeviceZonePair, filterDao, filterDeviceZoneInfoDao);
            } 

            /*
             *  单个安全区域或全局筛选解除处理
             */
            Long filterPreference = null;
            Long deploydFilterPreference = null;
            // 更新操作是否成功.
            boolean deployState = false;
            // 更新状态
            String gloDeployState = "";
            
            // For zone pairs both preferences come from the services, not from the status row read
            // above; only deployState comes from that row.
            if(zoneId != 0){
                filterPreference = getFilterPreference(filterId, deviceId, zoneId, direction);
                deploydFilterPreference = deployedFilterPreference(filterId, 
                        deviceId, zoneId, direction);
                if(filterDeviceZoneStatusInfo != null){
                    deployState = filterDeviceZoneStatusInfo.getDeployState();
                }
            }
            else if (null != filterDeviceZoneInfo) {
                gloDeployState = filterDeviceZoneInfo.getDeployState();
            }
            // 获得本次应用是否为全局筛选
            boolean isGlobalFilter = (zoneId == 0);
            // [筛选应用] - 安全区筛选: 缺省时当前按0、已下发按1比较
            boolean undoZoneApply = ((filterPreference == null ? 0 : filterPreference.intValue())
                    != (deploydFilterPreference == null ? 1 : deploydFilterPreference.intValue())
                    && (deployState || !"".equals(errorCode)) && !isGlobalFilter);
            // [筛选应用] - 全局筛选
            boolean undoGlobalApply = (("SUCCESS".equals(gloDeployState) && isGlobalFilter) ||
                    (!"".equals(errorCode)));

            // undoZoneApply treats a missing current preference as 0 and a missing deployed one as
            // 1, so both missing counts as differing. Current 4 and deployed 4 undoes nothing;
            // current 4, deployed 2 with deployState true does. The error-code clause of
            // undoGlobalApply is not limited to global pairs, so any pair with a non-empty code is
            // queued for removal and its zone registered.
            if (undoZoneApply || undoGlobalApply) {
                filterInitDeployData.addToFilterUnDeployZoneMap(filterId, deviceId, zoneId, direction);
                filterInitDeployData.addToZoneInfoMap(zoneId, zoneService);
            }
        }

    }

    /**
     * Accessors for the supplied dependencies; each setter stores the reference given, with no
     * copy or check.
     */
    public IZoneService getZoneService() {
        return zoneService;
    }

    public void setZoneService(IZoneService zoneService) {
        this.zoneService = zoneService;
    }

    public IFilterDeviceZoneStatusService getStatusService() {
        return statusService;
    }

    public void setStatusService(IFilterDeviceZoneStatusService statusService) {
        this.statusService = statusService;
    }

    public IFilterDeviceZoneInfoService getService() {
        return service;
    }

    public void setService(IFilterDeviceZoneInfoService service) {
        this.service = service;
    }

    public HttpFilterDao getHttpFilterDao() {
        return httpFilterDao;
    }

    public void setHttpFilterDao(HttpFilterDao httpFilterDao) {
        this.httpFilterDao = httpFilterDao;
    }

    /**
     * filterDao and filterDeviceZoneInfoDao are passed into every addToFilterInfoMap call, so
     * every pass needs both.
     */
    public FilterDao getFilterDao() {
        return filterDao;
    }

    public void setFilterDao(FilterDao filterDao) {
        this.filterDao = filterDao;
    }

    public FilterDeviceZoneStatusDao getFilterDeviceZoneStatusDao() {
        return filterDeviceZoneStatusDao;
    }

    public void setFilterDeviceZoneStatusDao(FilterDeviceZoneStatusDao filterDeviceZoneStatusDao) {
        this.filterDeviceZoneStatusDao = filterDeviceZoneStatusDao;
    }

    public FilterDeviceZoneInfoDao getFilterDeviceZoneInfoDao() {
        return filterDeviceZoneInfoDao;
    }

    public void setFilterDeviceZoneInfoDao(FilterDeviceZoneInfoDao filterDeviceZoneInfoDao) {
        this.filterDeviceZoneInfoDao = filterDeviceZoneInfoDao;
    }
}
