/*
 * Holds the state of one NP filter deploy run, shared by NPFilterDeployCtrl and the per-device
 * deploy threads. The controller fills the per-device deploy and undeploy feature lists, the
 * device set, the filter and rule caches and the CRC map before starting threads. The two result
 * maps keyed by filter/device pair are read afterwards. The thread pool field is set during init
 * and is shut down after the tasks are submitted.
 */
package com.hs.vsm.secservice.ddos.service.npfilter.data;

import com.hs.vsm.secservice.ddos.common.FilterDevicePair;
import com.hs.vsm.secservice.ddos.model.NPFilterInfo;
import com.hs.vsm.secservice.ddos.model.NPFilterRuleInfo;
import com.hs.vsm.secservice.sdk.common.util.ProgressBar;
import com.hs.vsm.secservice.sdk.frame.model.IFeature;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;

public class NPFilterDeployInfo {

    /**
     * Device id to the filters to deploy on it. It stays null when a run has no pairs to deploy.
     */
    private Map<Long, List<IFeature>> filterInfoToDeployData;

    /**
     * Device id to the filters to remove from it. It stays null unless the undeploy list was
     * non-empty or addFilterInfoToUnDeployData was called.
     */
    private Map<Long, List<IFeature>> filterInfoToUnDeployData;

    /**
     * Every device that gets one deploy thread, from both the undeploy and deploy steps; as a set,
     * it never holds a device twice.
     */
    private Set<Long> deviceIdSet = new HashSet<Long>();

    /**
     * Filter id to the CRC stamped on successful and failed status rows alike.
     */
    private Map<Long, Long> npFilterCrcMap = new HashMap<Long, Long>();

    /**
     * Caches filled during init so each filter and rule record is fetched once per run.
     */
    private Map<Long, NPFilterInfo> npFilterInfoMap = new HashMap<Long, NPFilterInfo>();

    private Map<Long, NPFilterRuleInfo> npFilterRuleInfoMap = new HashMap<Long, NPFilterRuleInfo>();

    /**
     * Outcomes keyed by FilterDevicePair, so lookups depend on its equality; an empty errorMsgKey
     * is read as success by the controller.
     */
    private Map<FilterDevicePair, NPFilterDeployResult> filterDeployResult =
            new HashMap<FilterDevicePair, NPFilterDeployResult>();

    private Map<FilterDevicePair, NPFilterDeployResult> filterUnDeployResult =
            new HashMap<FilterDevicePair, NPFilterDeployResult>();

    /**
     * progressBar
     */
    private ProgressBar progressBar;
    /**
     * progressBarId
     */
    private Long progressBarId;

    /**
     * Stays null until initFilterDeployInfo sets it, and one pool serves one run because it is
     * shut down after the tasks are submitted.
     */
    private ThreadPoolExecutor filterDeployThreadPool = null;

    /**
     * Method: getProgressBar
     * 
     * @return progressBar
     * @see <code>getProgressBar</code>
     */
    public ProgressBar getProgressBar() {
        return progressBar;
    }

    /**
     * Method: setProgressBar
     * 
     * @param progressBar
     * @see <code>setProgressBar</code>
     */
    public void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    /**
     * Method: getProgressBarId
     * 
     * @return progressBarId
     * @see <code>getProgressBarId</code>
     */
    public Long getProgressBarId() {
        return progressBarId;
    }

    /**
     * Method: setProgressBarId
     * 
     * @param progressBarId
     * @see <code>setProgressBarId</code>
     */
    public void setProgressBarId(Long progressBarId) {
        this.progressBarId = progressBarId;
    }

    /**
     * Method: getFilterDeployThreadPool
     * 
     * @return filterDeployThreadPool
     * @see <code>getFilterDeployThreadPool</code>
     */
    public ThreadPoolExecutor getFilterDeployThreadPool() {
        return filterDeployThreadPool;
    }

    /**
     * Method: setFilterDeployThreadPool
     * 
     * @param filterDeployThreadPool
     * @see <code>setFilterDeployThreadPool</code>
     */
    public void setFilterDeployThreadPool(ThreadPoolExecutor filterDeployThreadPool) {
        this.filterDeployThreadPool = filterDeployThreadPool;
    }

    /**
     * Method: getFilterInfoToDeployData
     * 
     * @return filterInfoToDeployData
     * @see <code>getFilterInfoToDeployData</code>
     */
    public Map<Long, List<IFeature>> getFilterInfoToDeployData() {
        return filterInfoToDeployData;
    }

    /**
     * Method: setFilterInfoToDeployData
     * 
     * @param filterInfoToDeployData
     * @see <code>setFilterInfoToDeployData</code>
     */
    public void setFilterInfoToDeployData(Map<Long, List<IFeature>> filterInfoToDeployData) {
        this.filterInfoToDeployData = filterInfoToDeployData;
    }

    /**
     * Method: getFilterInfoToUnDeployData
     * 
     * @return filterInfoToUnDeployData
     * @see <code>getFilterInfoToUnDeployData</code>
     */
    public Map<Long, List<IFeature>> getFilterInfoToUnDeployData() {
        return filterInfoToUnDeployData;
    }

    /**
     * Method: setFilterInfoToUnDeployData
     * 
     * @param filterInfoToUnDeployData
     * @see <code>setFilterInfoToUnDeployData</code>
     */
    public void setFilterInfoToUnDeployData(Map<Long, List<IFeature>> filterInfoToUnDeployData) {
        this.filterInfoToUnDeployData = filterInfoToUnDeployData;
    }

    /**
     * Creates the map on first use. putAll replaces rather than merges a device's list, so adding
     * {5:[f2]} to {5:[f1]} leaves only [f2] for device 5.
     */
    public void addFilterInfoToUnDeployData(Map<Long, List<IFeature>> filterToUnDeployData) {
        if (null == filterInfoToUnDeployData) {
            filterInfoToUnDeployData = new HashMap<Long, List<IFeature>>();
        }
        filterInfoToUnDeployData.putAll(filterToUnDeployData);
    }

    /**
     * Method: getFilterDeployResult
     * 
     * @return filterDeployResult
     * @see <code>getFilterDeployResult</code>
     */
    public Map<FilterDevicePair, NPFilterDeployResult> getFilterDeployResult() {
        return filterDeployResult;
    }

    /**
     * Method: setFilterDeployResult
     * 
     * @param filterDeployResult
     * @see <code>setFilterDeployResult</code>
     */
    public void setFilterDeployResult(Map<FilterDevicePair, NPFilterDeployResult> filterDeployResult) {
        this.filterDeployResult = filterDeployResult;
    }

    /**
     * Method: getFilterUnDeployResult
     * 
     * @return filterUnDeployResult
     * @see <code>getFilterUnDeployResult</code>
     */
    public Map<FilterDevicePair, NPFilterDeployResult> getFilterUnDeployResult() {
        return filterUnDeployResult;
    }

    /**
     * Method: setFilterUnDeployResult
     * 
     * @param filterUnDeployResult
     * @see <code>setFilterUnDeployResult</code>
     */
    public void setFilterUnDeployResult(Map<FilterDevicePair, NPFilterDeployResult> filterUnDeployResult) {
        this.filterUnDeployResult = filterUnDeployResult;
    }

    public Map<Long, NPFilterInfo> getNpFilterInfoMap() {
        return npFilterInfoMap;
    }

    public NPFilterInfo getNpFilterInfoByFilterId(Long filterId) {
        return npFilterInfoMap.get(filterId);
    }

    public void addNpFilterInfo4Map(Long filterId, NPFilterInfo npFilterInfo) {
        npFilterInfoMap.put(filterId, npFilterInfo);
    }

    public Map<Long, NPFilterRuleInfo> getNpFilterRuleInfoMap() {
        return npFilterRuleInfoMap;
    }

    public NPFilterRuleInfo getNpFilterRuleInfoByFilterId(Long filterId) {
        return npFilterRuleInfoMap.get(filterId);
    }

    public void addNpFilterRuleInfo4Map(Long filterId, NPFilterRuleInfo npFilterRuleInfo) {
        npFilterRuleInfoMap.put(filterId, npFilterRuleInfo);
    }

    public Set<Long> getDeviceIdSet() {
        return deviceIdSet;
    }

    public void addDeviceId4Set(Long deviceId) {
        deviceIdSet.add(deviceId);
    }

    /**
     * Returns null for a filter that was skipped or not part of the deploy list.
     */
    public Long getNpFilterCrcByFiledId(Long filterId) {
        return npFilterCrcMap.get(filterId);
    }

    public void addNpFilterCrc4Map(Long filterId, Long crc) {
        npFilterCrcMap.put(filterId, crc);
    }

    public Map<Long, Long> getNpFilterCrcMap() {
        return npFilterCrcMap;
    }

}
