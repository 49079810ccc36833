/*
 * Singleton that keeps a DnsGraph list per session ID in a synchronized map, reached through
 * getInstance. SipCalleeInTopNDataSet calls removeData for a session whose preparation failed.
 */
package com.hs.atic.analysis.report.dns.topn;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description 暂时保存多个TopN数据到静态对象中
 */
public final class SipCallerInTopNStaticData {

	private Map<Long, List<DnsGraph>> dataMap = Collections.synchronizedMap(new HashMap<Long, List<DnsGraph>>());

	/**
	 * 唯一实例对象
	 */
	private static SipCallerInTopNStaticData data = null;

	/**
	 * 构造函数
	 */
	private SipCallerInTopNStaticData() {

	}

	/**
	 * 获得唯一实例的接口
	 */
	public static synchronized SipCallerInTopNStaticData getInstance() {
		// Lazy creation under the class lock.
		if (null == data) {
			data = new SipCallerInTopNStaticData();
		}

		return data;
	}

	/**
	 * Gives out the live map, so any iteration must synchronize on it.
	 */
	public Map<Long, List<DnsGraph>> getDataList() {
		return dataMap;
	}

	/**
	 * A second call for the same session replaces the first list.
	 */
	public void addDataList(List<DnsGraph> dataList, Long sessionId) {
		dataMap.put(sessionId, dataList);
	}

	public void removeData(Long sessionId) {
		dataMap.remove(sessionId);
	}
}
