/*
 * Bundles the inputs and outputs of one filter undeploy job: the filter configuration, the
 * per-device data to undeploy, a progress bar with its id, and the thread pool that runs the work.
 * The two result maps start as empty HashMaps and have the types that FilterUnDeployThread writes
 * into. They map a filter-device pair, or a filter-device-zone pair, to an error code, with an
 * empty string meaning no error. The getters return the live maps rather than copies, so anything
 * put through them changes this object.
 */
package com.hs.vsm.secservice.ddos.service.function.undeploy;

import com.hs.vsm.secservice.ddos.common.FilterDevicePair;
import com.hs.vsm.secservice.ddos.common.FilterDeviceZonePair;
import com.hs.vsm.secservice.ddos.service.data.FilterConfigData;
import com.hs.vsm.secservice.ddos.service.data.FilterToUnDeployData;
import com.hs.vsm.secservice.sdk.common.util.ProgressBar;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * @ClassName: FilterUnDeployInfo
 * @Description: filter undeploy info
 */
public class FilterUnDeployInfo {
	
	/**
	 * to undeploy filter config data 
	 */
	private FilterConfigData filterConfigData;
	
	/**
	 * filter to undeploy data which deploy to device
	 */
	private FilterToUnDeployData filterToUnDeployData;
	/**
	 * undeploy result which save deploy result
	 */
	private Map<FilterDevicePair,String> filterUnDeployResult = new HashMap<FilterDevicePair,String>();
	
	/**
	 * undeploy result which save deploy filter zone result
	 */
	private Map<FilterDeviceZonePair,String> filterZoneUnDeployResult = new HashMap<FilterDeviceZonePair,String>();
	
	/**
	 * progress bar
	 */
	private ProgressBar progressBar;
	
	/**
	 * progress bar id
	 */
	private Long progressBarId;
	
	/**
	 * undeploy thread pool
	 */
	private ThreadPoolExecutor filterUnDeployThreadPool  = null; 

	public FilterConfigData getFilterConfigData() {
		return filterConfigData;
	}

	public void setFilterConfigData(FilterConfigData filterConfigData) {
		this.filterConfigData = filterConfigData;
	}

	/**
	 * Holds the data that FilterUnDeployThread looks up by device id, for both filters and filter
	 * zones.
	 */
	public FilterToUnDeployData getFilterToUnDeployData() {
		return filterToUnDeployData;
	}

	public void setFilterToUnDeployData(FilterToUnDeployData filterToUnDeployData) {
		this.filterToUnDeployData = filterToUnDeployData;
	}

	public Map<FilterDevicePair, String> getFilterUnDeployResult() {
		return filterUnDeployResult;
	}

	/**
	 * Replaces the initial empty map; passing null here makes later calls to
	 * getFilterUnDeployResult return null.
	 */
	public void setFilterUnDeployResult(
			Map<FilterDevicePair, String> filterUnDeployResult) {
		this.filterUnDeployResult = filterUnDeployResult;
	}

	/**
	 * @return the filterZoneUnDeployResult
	 */
	public Map<FilterDeviceZonePair, String> getFilterZoneUnDeployResult() {
		return filterZoneUnDeployResult;
	}

	/**
	 * @param filterZoneUnDeployResult the filterZoneUnDeployResult to set
	 */
	public void setFilterZoneUnDeployResult(
			Map<FilterDeviceZonePair, String> filterZoneUnDeployResult) {
		this.filterZoneUnDeployResult = filterZoneUnDeployResult;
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

	/**
	 * Returns null until setFilterUnDeployThreadPool is called, since the field starts as null.
	 */
	public ThreadPoolExecutor getFilterUnDeployThreadPool() {
		return filterUnDeployThreadPool;
	}

	public void setFilterUnDeployThreadPool(
			ThreadPoolExecutor filterUnDeployThreadPool) {
		this.filterUnDeployThreadPool = filterUnDeployThreadPool;
	}
}
