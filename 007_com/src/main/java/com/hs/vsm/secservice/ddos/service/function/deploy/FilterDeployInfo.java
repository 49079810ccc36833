/*
 * Holds the shared state of one filter deploy run. It keeps the config data, the deploy control
 * data, a progress bar with its id, an optional thread pool, and four result maps. Results are
 * kept separately for deploy and undeploy, both per filter/device pair and per filter/device/zone
 * pair. The result maps start empty, and their getters return the live maps, so callers record
 * outcomes by putting entries into them. This class does no locking of its own. Callers that write
 * results from filterDeployThreadPool share these HashMaps directly.
 */
package com.hs.vsm.secservice.ddos.service.function.deploy;

import com.hs.vsm.secservice.ddos.common.FilterDevicePair;
import com.hs.vsm.secservice.ddos.common.FilterDeviceZonePair;
import com.hs.vsm.secservice.ddos.service.data.FilterConfigData;
import com.hs.vsm.secservice.ddos.service.data.FilterToDeployData;
import com.hs.vsm.secservice.sdk.common.util.ProgressBar;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * 部署信息组装
 */
public class FilterDeployInfo {
    
    /**
     * deploy configData 部署配置内容
     */
    private FilterConfigData filterConfigData;
    
    /**
     * 部署信息组装控制单元
     */
    private FilterToDeployData filterToDeployData;
    
    /**
     * Deploy outcome per filter/device pair, stored as a String that callers put into the map
     * returned by the getter.
     */
    private Map<FilterDevicePair, String> filterDeployResult = new HashMap<FilterDevicePair, String>();
    /**
     * Undeploy outcome per filter/device pair, filled the same way as the deploy map.
     */
    private Map<FilterDevicePair, String> filterUnDeployResult = new HashMap<FilterDevicePair, String>();
    
    /**
     * Deploy outcome at zone level, with keys that also name the zone.
     */
    private Map<FilterDeviceZonePair, String> filterZoneDeployResult = new HashMap<FilterDeviceZonePair, String>();
    /**
     * Undeploy outcome at zone level.
     */
    private Map<FilterDeviceZonePair, String> filterZoneUnDeployResult = new HashMap<FilterDeviceZonePair, String>();

    
    /**
     * 进度条对象
     */
    private ProgressBar progressBar;

    /**
     * Only stored here and read back; this class never links it to the progressBar field.
     */
    private Long progressBarId;
    
    /**
     * Stays null until a caller sets it, because this class never creates a pool.
     */
    private ThreadPoolExecutor filterDeployThreadPool = null;

    public FilterConfigData getFilterConfigData() {
        return filterConfigData;
    }

    public void setFilterConfigData(FilterConfigData filterConfigData) {
        this.filterConfigData = filterConfigData;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public Long getProgressBarId() {
        return progressBarId;
    }

    public void setProgressBarId(Long progressBarId) {
        this.progressBarId = progressBarId;
    }

    public ThreadPoolExecutor getFilterDeployThreadPool() {
        return filterDeployThreadPool;
    }

    public void setFilterDeployThreadPool(
            ThreadPoolExecutor filterDeployThreadPool) {
        this.filterDeployThreadPool = filterDeployThreadPool;
    }

    public FilterToDeployData getFilterToDeployData() {
        return filterToDeployData;
    }

    public void setFilterToDeployData(FilterToDeployData filterToDeployData) {
        this.filterToDeployData = filterToDeployData;
    }

    public Map<FilterDevicePair, String> getFilterDeployResult() {
        return filterDeployResult;
    }

    public void setFilterDeployResult(Map<FilterDevicePair, String> filterDeployResult) {
        // Replaces the whole map, so any caller still holding the old map no longer sees later
        // results.
        this.filterDeployResult = filterDeployResult;
    }

    public Map<FilterDevicePair, String> getFilterUnDeployResult() {
        return filterUnDeployResult;
    }

    public void setFilterUnDeployResult(
            Map<FilterDevicePair, String> filterUnDeployResult) {
        this.filterUnDeployResult = filterUnDeployResult;
    }

    public Map<FilterDeviceZonePair, String> getFilterZoneDeployResult() {
        return filterZoneDeployResult;
    }

    public void setFilterZoneDeployResult(
            Map<FilterDeviceZonePair, String> filterZoneDeployResult) {
        this.filterZoneDeployResult = filterZoneDeployResult;
    }

    public Map<FilterDeviceZonePair, String> getFilterZoneUnDeployResult() {
        return filterZoneUnDeployResult;
    }

    public void setFilterZoneUnDeployResult(
            Map<FilterDeviceZonePair, String> filterZoneUnDeployResult) {
        this.filterZoneUnDeployResult = filterZoneUnDeployResult;
    }

}
