/*
 * Process-wide map from session id to that session's connection rows, which the table data set
 * reads. Each put, get and remove is synchronized on its own. getConnDataList returns null for an
 * unknown id, and a second addConnDataList for the same id replaces the earlier list.
 */
package com.hs.atic.analysis.report.flux.conncompare;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 数据接收处理类，单例
 * 
 * 说明：存在会话Id 与 数据映射关系
 */
public final class TransmitConnCompareData {

	/**
	 * Lazy singleton created under the class lock, and connDataMap is synchronized.
	 */
	private static TransmitConnCompareData transmitData = null;

	private Map<Long, List<ConnCompare>> connDataMap = Collections.synchronizedMap(new HashMap<Long, List<ConnCompare>>());

	private TransmitConnCompareData() {
	}

	public static synchronized TransmitConnCompareData getInstance() {
		if (null == transmitData) {
			transmitData = new TransmitConnCompareData();
		}
		return transmitData;
	}

	public List<ConnCompare> getConnDataList(Long sessionId) {
		return connDataMap.get(sessionId);
	}

	public void addConnDataList(List<ConnCompare> dataList, Long sessionId) {
		connDataMap.put(sessionId, dataList);
	}
	
	public void removeConnData(Long sessionId) {
		connDataMap.remove(sessionId);
	}

}
