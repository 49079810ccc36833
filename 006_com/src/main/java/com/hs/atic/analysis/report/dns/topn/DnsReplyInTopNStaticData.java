/*
 * The single shared instance is created on the first getInstance call. addDataList replaces any
 * list already stored for a session, and removeData drops it. getDataList returns the live
 * synchronized map for all sessions, not one list, so callers iterating it must hold the map's
 * lock, as Collections.synchronizedMap requires.
 */
package com.hs.atic.analysis.report.dns.topn;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Process-wide map from session id to inbound DNS graph lists; lazily created and synchronized.
 */
public final class DnsReplyInTopNStaticData {

	private static DnsReplyInTopNStaticData data = null;
    
    private Map<Long,List<DnsGraph>> dataMap ;
    
    private DnsReplyInTopNStaticData(){
    	dataMap = Collections.synchronizedMap(new HashMap<Long, List<DnsGraph>>());
    }
    
    public static synchronized DnsReplyInTopNStaticData getInstance(){
        if(null == data){
        	data = new DnsReplyInTopNStaticData();
        }
        return data;
    }
    
    public Map<Long,List<DnsGraph>> getDataList(){
    	return dataMap;
    }
    
    public void addDataList(List<DnsGraph> dataList,Long sessionId){
    	dataMap.put(sessionId, dataList);
    }
    
    public void removeData(Long sessionId){
    	dataMap.remove(sessionId);
    }
}
