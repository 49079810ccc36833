/*
 * Holds the lookup maps and work lists for one filter deploy or undeploy run: device, zone and
 * filter details keyed by id, HTTP filter lists per filter id, per-device sets of filter ids to
 * deploy or undeploy, and per-device sets of filter/zone pairs to apply or remove. Every field
 * starts as an empty HashMap and is replaced whole by its setter. FilterConfigDataTool fills one
 * instance per run from its accumulator.
 */
package com.hs.vsm.secservice.ddos.service.data;

import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.vsm.secservice.ddos.common.FilterZonePair;
import com.hs.vsm.secservice.ddos.model.FilterInfo;
import com.hs.vsm.secservice.ddos.model.HttpFilterInfo;
import com.huawei.atic.device.model.AticDevice;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A plain holder with no logic: any map a builder never sets stays an empty, non-null HashMap, so
 * readers can iterate it without a null check unless a setter was handed null.
 */
public class FilterConfigData {
    // 设备id设备信息map
    private Map<Long, AticDevice> neInfoMap = new HashMap<Long, AticDevice>();

    // 安全区域id和安全区域信息map
    private Map<Long, ZoneInfoForm> zoneInfoMap = new HashMap<Long, ZoneInfoForm>();

    // filter id和filterInfo map
    private Map<Long, FilterInfo> filterInfoMap = new HashMap<Long, FilterInfo>();

    // filter id和httpfilter列表 map
    private Map<Long, List<HttpFilterInfo>> filterPolicyMap = new HashMap<Long, List<HttpFilterInfo>>();

    // 设备id和待下发的定义id列表 map
    private Map<Long, Set<Long>> deviceDeployFiltersMap = new HashMap<Long, Set<Long>>();

    // 设备id和待解除的定义id列表 map
    private Map<Long, Set<Long>> deviceUnDeployFiltersMap = new HashMap<Long, Set<Long>>();

    // 筛选下发逻辑待处理的<设备id<筛选定义id，安全区域id>> map
    private Map<Long, Set<FilterZonePair>> deviceFilterDeployZoneMap = new HashMap<Long, Set<FilterZonePair>>();

    // 筛选解除逻辑待处理的<下发设备id<筛选定义id，安全区域id>> map
    private Map<Long, Set<FilterZonePair>> deviceFilterUnDeployZoneMap = new HashMap<Long, Set<FilterZonePair>>();

    /**
     * Returns the stored map itself, not a copy, so entries a caller adds or removes change this
     * holder's content.
     */
    public Map<Long, AticDevice> getNeInfoMap() {
        return neInfoMap;
    }

    /**
     * Keeps the passed reference as it is; a null argument leaves the field null, and later
     * changes to the caller's map show up here.
     */
    public void setNeInfoMap(Map<Long, AticDevice> neInfoMap) {
        this.neInfoMap = neInfoMap;
    }

    public Map<Long, ZoneInfoForm> getZoneInfoMap() {
        return zoneInfoMap;
    }

    public void setZoneInfoMap(Map<Long, ZoneInfoForm> zoneInfoMap) {
        this.zoneInfoMap = zoneInfoMap;
    }

    public Map<Long, FilterInfo> getFilterInfoMap() {
        return filterInfoMap;
    }

    public void setFilterInfoMap(Map<Long, FilterInfo> filterInfoMap) {
        this.filterInfoMap = filterInfoMap;
    }

    public Map<Long, List<HttpFilterInfo>> getFilterPolicyMap() {
        return filterPolicyMap;
    }

    public void setFilterPolicyMap(Map<Long, List<HttpFilterInfo>> filterPolicyMap) {
        this.filterPolicyMap = filterPolicyMap;
    }

    public Map<Long, Set<Long>> getDeviceDeployFiltersMap() {
        return deviceDeployFiltersMap;
    }

    public void setDeviceDeployFiltersMap(Map<Long, Set<Long>> deviceDeployFiltersMap) {
        this.deviceDeployFiltersMap = deviceDeployFiltersMap;
    }

    public Map<Long, Set<Long>> getDeviceUnDeployFiltersMap() {
        return deviceUnDeployFiltersMap;
    }

    /**
     * The tool passes the caller's own undeploy map here, so the holder and the caller share one
     * map object.
     */
    public void setDeviceUnDeployFiltersMap(Map<Long, Set<Long>> deviceUnDeployFiltersMap) {
        this.deviceUnDeployFiltersMap = deviceUnDeployFiltersMap;
    }

    public Map<Long, Set<FilterZonePair>> getDeviceFilterDeployZoneMap() {
        return deviceFilterDeployZoneMap;
    }

    public void setDeviceFilterDeployZoneMap(Map<Long, Set<FilterZonePair>> deviceFilterDeployZoneMap) {
        this.deviceFilterDeployZoneMap = deviceFilterDeployZoneMap;
    }

    public Map<Long, Set<FilterZonePair>> getDeviceFilterUnDeployZoneMap() {
        return deviceFilterUnDeployZoneMap;
    }

    public void setDeviceFilterUnDeployZoneMap(Map<Long, Set<FilterZonePair>> deviceFilterUnDeployZoneMap) {
        this.deviceFilterUnDeployZoneMap = deviceFilterUnDeployZoneMap;
    }

}
