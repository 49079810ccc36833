/*
 * Holds one lazily created, synchronized map from session id to DnsGraph lists. The inbound top-N
 * data set removes a session's entry when its preparation fails.
 */
package com.hs.atic.analysis.report.dns.topn;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Per-session DnsGraph store in one lazily created instance. Both the creation and the map are
 * synchronized.
 */
public final class HttpHostInTopNStaticData {

	private static HttpHostInTopNStaticData data = null;

	private Map<Long, List<DnsGraph>> dataMap;

	private HttpHostInTopNStaticData(){
		dataMap = Collections.synchronizedMap(new HashMap<Long, List<DnsGraph>>());
	}

	public static synchronized HttpHostInTopNStaticData getInstance(){

		if (null == data){
			data = new HttpHostInTopNStaticData();
		}
		return data;
	}

	/**
	 * Returns the live map, not a copy, so callers that iterate over it must lock on the map.
	 */
	public Map<Long, List<DnsGraph>> getDataList(){
		return dataMap;
	}

	public void addDataList(List<DnsGraph> dataList, Long sessionId){
		dataMap.put(sessionId, dataList);
	}
	
	public void removeData(Long sessionId){
		dataMap.remove(sessionId);
	}
}
