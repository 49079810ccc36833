/*
 * Holds the inputs and outputs of one dst-ip filter deploy or undeploy: the pending feature data,
 * the filter configuration, a thread pool, and two result maps keyed by FilterDstIpPair. Each
 * result value is a list with one code per returned command line, where "" marks a success.
 * FilterDstIpDeployThread reads the pending data and writes into the result maps.
 */
package com.hs.vsm.secservice.ddos.service.function.deploy;

import com.hs.vsm.secservice.ddos.common.FilterDstIpPair;
import com.hs.vsm.secservice.ddos.service.data.FilterConfigData;
import com.hs.vsm.secservice.ddos.service.data.FilterToDeployData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * 该类包含下发filter dst-ip流程当需要的数据
 */
public class FilterDstIpDeployInfo {
	// 保存下发数据
	private FilterConfigData filterConfigData;
	/**
	 * FilterDstIpDeployThread reads only its filter-info deploy map.
	 */
	private FilterToDeployData filterToDeployData;
	
	// filter dstIp 下发结果map
	private Map<FilterDstIpPair, List<String>> filterDstIpDeployResult = new HashMap<FilterDstIpPair, List<String>>();
	// filter dstIp 取消下发结果map
	private Map<FilterDstIpPair, List<String>> filterDstIpUnDeployResult = new HashMap<FilterDstIpPair, List<String>>();
	
	// filter dstIp下发线程池
	private ThreadPoolExecutor filterDstIpDeployThreadPool = null;
	
	
	public FilterConfigData getFilterConfigData() {
		return filterConfigData;
	}
	public void setFilterConfigData(FilterConfigData filterConfigData) {
		this.filterConfigData = filterConfigData;
	}
	public FilterToDeployData getFilterToDeployData() {
		return filterToDeployData;
	}
	public void setFilterToDeployData(FilterToDeployData filterToDeployData) {
		this.filterToDeployData = filterToDeployData;
	}
	/**
	 * Starts null; this class only stores and returns it.
	 */
	public ThreadPoolExecutor getFilterDstIpDeployThreadPool() {
		return filterDstIpDeployThreadPool;
	}
	public void setFilterDstIpDeployThreadPool(
			ThreadPoolExecutor filterDstIpDeployThreadPool) {
		this.filterDstIpDeployThreadPool = filterDstIpDeployThreadPool;
	}
	/**
	 * Created empty here; a setter can replace it, and the thread writes into whichever map this
	 * getter returns at that moment.
	 */
	public Map<FilterDstIpPair, List<String>> getFilterDstIpDeployResult() {
		return filterDstIpDeployResult;
	}
	public void setFilterDstIpDeployResult(
			Map<FilterDstIpPair, List<String>> filterDstIpDeployResult) {
		this.filterDstIpDeployResult = filterDstIpDeployResult;
	}
	public Map<FilterDstIpPair, List<String>> getFilterDstIpUnDeployResult() {
		return filterDstIpUnDeployResult;
	}
	public void setFilterDstIpUnDeployResult(
			Map<FilterDstIpPair, List<String>> filterDstIpUnDeployResult) {
		this.filterDstIpUnDeployResult = filterDstIpUnDeployResult;
	}
	
	
}
