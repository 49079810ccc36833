/*
 * Keeps one process-wide map from session id to a list of success-rate forms, so one step can
 * store a result list under a session id and a later step can fetch it and then remove it.
 * getInstance creates the single instance on first call. The map is a synchronized HashMap, so
 * each single put, get or remove locks it.
 */
package com.hs.atic.analysis.report.dns.analyzesuccessrate;

import com.hs.atic.sdk.analysis.form.AnalyzeSuccessRateForm;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TransmitAnalyzeSuccessRateData {
	
	private static TransmitAnalyzeSuccessRateData transmitData = null;

	private Map<Long, List<AnalyzeSuccessRateForm>> formDataMap;

	// 私有构造方法，通过getInstance获取单例
	private TransmitAnalyzeSuccessRateData() {
		formDataMap = Collections.synchronizedMap(new HashMap<Long, List<AnalyzeSuccessRateForm>>());
	}

	/**
	 * Lazy creation is synchronized, so threads calling this together share one instance.
	 */
	public static synchronized TransmitAnalyzeSuccessRateData getInstance() {
		if (null == transmitData) {
			transmitData = new TransmitAnalyzeSuccessRateData();
		}
		return transmitData;
	}

	/**
	 * 获取Form数据列表
	 * 
	 */
	public List<AnalyzeSuccessRateForm> getDataList(Long sessionId) {
		// Returns null both for an id that was never added and for an id whose stored list was
		// null.
		if (formDataMap.containsKey(sessionId)) {
			return formDataMap.get(sessionId);
		} else {
			return null;
		}
	}

	/**
	 * 添加Form数据列表
	 * 
	 */
	public void addDataList(List<AnalyzeSuccessRateForm> dataList,
			Long sessionId) {
		// Replaces any list already stored under the same id and keeps a reference to the given
		// list rather than a copy.
		formDataMap.put(sessionId, dataList);
	}

	/**
	 * 删除数据
	 * */
	public void removeData(Long sessionId) {
		// Removing an id that is not present leaves the map unchanged.
		formDataMap.remove(sessionId);
	}
}
