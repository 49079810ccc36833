/*
 * Keeps one process-wide map from session id to DnsGraph lists, reached through a lazily created
 * singleton, and Collections.synchronizedMap synchronizes each single put, get and remove on that
 * map.
 */
package com.hs.atic.analysis.report.dns.topn;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class HttpUrlInTopNStaticData {
	private static HttpUrlInTopNStaticData data = null;
    private Map<Long, List<DnsGraph>> dataMap = Collections.synchronizedMap(new HashMap<Long, List<DnsGraph>>());

    private HttpUrlInTopNStaticData(){

    }

    /**
     * Lazy creation is synchronized, so concurrent first calls share one instance.
     */
    public static synchronized HttpUrlInTopNStaticData getInstance(){
    	if(null == data){
    		data= new HttpUrlInTopNStaticData();
    	}
    	return data;
    }

    /**
     * Returns the live map, not a copy, so callers that iterate it must synchronize on it
     * themselves.
     */
    public Map<Long, List<DnsGraph>> getDataList(){
        return this.dataMap;
    }

    public void addDataList(List<DnsGraph> dataList, Long sessionId){
    	dataMap.put(sessionId, dataList);
    }

    public void removeData(Long sessionId){
    	dataMap.remove(sessionId);
    }

}
