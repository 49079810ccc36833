/*
 * Keeps lists of SecReportTrafficObject in memory, one per SecReportDataKey, in a single instance
 * that getInstance creates on first use. Callers put, read and remove whole lists by key, or take
 * or swap the whole map.
 */
package com.hs.atic.homepage.util;

import com.hs.atic.sdk.homepage.model.SecReportDataKey;
import com.hs.atic.sdk.homepage.model.SecReportTrafficObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TrafficData4IpFlowSecReport {
	private static TrafficData4IpFlowSecReport secReportData = null;
	//存放在线监控数据
	private Map<SecReportDataKey,List<SecReportTrafficObject>> allSecReportDataMap = new HashMap<SecReportDataKey,List<SecReportTrafficObject>>();

	private TrafficData4IpFlowSecReport(){
		
	};
	
	/**
	 * 获取TrafficData4IpFlowSecReport的实例
	 * @return
	 */
	public static TrafficData4IpFlowSecReport getInstance() {
		// Creates the instance on the first call only, and later calls get the same object.
		if (null == secReportData) {
			secReportData = new TrafficData4IpFlowSecReport();
		} 
		return secReportData;
	}
	/**
	 * 根据key获取数据
	 * @param key
	 * @return
	 */
	public List<SecReportTrafficObject> getDataList(SecReportDataKey key) {
		// Null means no list is stored for this key.
		return allSecReportDataMap.get(key);
	}
	public void addDataList(List<SecReportTrafficObject> dataList,SecReportDataKey secReportDataKey) {

		// Replaces any list already stored under an equal key.
		allSecReportDataMap.put(secReportDataKey, dataList);
 	}

	public void removeData(SecReportDataKey key) {

		allSecReportDataMap.remove(key);
	}


	/**
	 * Gives the map itself, so callers can change the cache directly.
	 */
	public Map<SecReportDataKey, List<SecReportTrafficObject>> getAllSecReportDataMap() {
		return allSecReportDataMap;
	}

	public void setAllSecReportDataMap(Map<SecReportDataKey, List<SecReportTrafficObject>> allSecReportDataMap) {
		this.allSecReportDataMap = allSecReportDataMap;
	}
}
