/*
 * Holds a single, lazily created map from session id to DnsGraph lists. The outbound source-IP
 * top-N data set removes a session's entry after a failed preparation.
 */
package com.hs.atic.analysis.report.dns.topn;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Per-session DnsGraph store kept in one lazily created instance, with synchronization.
 */
public final class DnsRequestSrcIpOutTopNStaticData {

	private static DnsRequestSrcIpOutTopNStaticData data = null;

	private Map<Long, List<DnsGraph>> dataMap;

	private DnsRequestSrcIpOutTopNStaticData(){
		dataMap = Collections.synchronizedMap(new HashMap<Long, List<DnsGraph>>());
	}

	public static synchronized DnsRequestSrcIpOutTopNStaticData getInstance(){

		if (null == data){
			data = new DnsRequestSrcIpOutTopNStaticData();
		}
		return data;
	}

	/**
	 * Hands out the live synchronized map, so iteration by a caller needs a lock on it.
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
