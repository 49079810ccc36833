/*
 * Keeps one shared map from session id to DnsGraph lists, created on the first getInstance call.
 * The inbound source-IP top-N data set removes a session's entry when its preparation fails.
 */
package com.hs.atic.analysis.report.dns.topn;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Per-session store of DnsGraph lists, keyed by session id. The lazy singleton and the HashMap
 * are synchronized.
 */
public final class DnsRequestSrcIpInTopNStaticData {

	private static DnsRequestSrcIpInTopNStaticData data = null;

	private Map<Long, List<DnsGraph>> dataMap;

	private DnsRequestSrcIpInTopNStaticData(){
		dataMap = Collections.synchronizedMap(new HashMap<Long, List<DnsGraph>>());
	}

	public static synchronized DnsRequestSrcIpInTopNStaticData getInstance(){

		if (null == data){
			data = new DnsRequestSrcIpInTopNStaticData();
		}
		return data;
	}

	/**
	 * Returns the live synchronized map itself, so a caller that iterates over it must hold the
	 * map's lock.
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
