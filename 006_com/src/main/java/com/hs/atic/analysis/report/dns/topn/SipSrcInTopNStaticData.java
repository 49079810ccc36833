package com.hs.atic.analysis.report.dns.topn;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * static for top n, used the result to interactive report.
 */
public final class SipSrcInTopNStaticData {

	/**
	 * Lazily created; creation is synchronized so only one instance is built.
	 */
	private static SipSrcInTopNStaticData data = null;

	private Map<Long, List<DnsGraph>> dataMap ;

	private SipSrcInTopNStaticData() {
		dataMap = Collections.synchronizedMap(new HashMap<Long, List<DnsGraph>>());
	}

	public static synchronized SipSrcInTopNStaticData getInstance() {

		if (null == data) {
			data = new SipSrcInTopNStaticData();
		}
		return data;
	}

	/**
	 * Returns the live map, not a copy; changes through it affect every caller.
	 */
	public Map<Long, List<DnsGraph>> getDataList() {
		return dataMap;
	}

	/**
	 * 增加数据
	 * @param dataList
	 * @param sessionId
	 */
	public void addDataList(List<DnsGraph> dataList, Long sessionId) {
		// One list per session id; adding again for the same session replaces the earlier list.
		dataMap.put(sessionId, dataList);
	}

	/**
	 * 删除数据
	 * @param sessionId
	 */
	public void removeData(Long sessionId) {
		dataMap.remove(sessionId);
	}


}
