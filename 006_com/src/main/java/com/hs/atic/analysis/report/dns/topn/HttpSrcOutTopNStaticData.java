/*
 * Lazily built single instance mapping session ids to DnsGraph row lists; HttpSrcOutTopNDataSet
 * removes a session's entry when its preparation fails.
 */
package com.hs.atic.analysis.report.dns.topn;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Process-wide map of graph rows per session id; creation and access are synchronized.
 */
public final class HttpSrcOutTopNStaticData {
	private static HttpSrcOutTopNStaticData data = null;
	private Map<Long, List<DnsGraph>> dataMap;

	private HttpSrcOutTopNStaticData() {
		dataMap = Collections.synchronizedMap(new HashMap<Long, List<DnsGraph>>());
	}

	public static synchronized HttpSrcOutTopNStaticData getInstance() {
		if (null == data) {
			data = new HttpSrcOutTopNStaticData();
		}
		return data;
	}

	/**
	 * Hands out the live synchronized map, so iterating it needs a lock on the map itself.
	 */
	public Map<Long, List<DnsGraph>> getDataList() {
		return dataMap;
	}

	/**
	 * Replaces any list already stored under the same session id.
	 */
	public void addDataList(List<DnsGraph> dataList, Long sessionId) {
		dataMap.put(sessionId, dataList);
	}

	public void removeData(Long sessionId) {
		dataMap.remove(sessionId);
	}
}
