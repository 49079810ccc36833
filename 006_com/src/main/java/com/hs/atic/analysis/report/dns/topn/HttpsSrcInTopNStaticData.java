/*
 * Holds one shared map from session id to DnsGraph lists behind a lazily built singleton, and
 * Collections.synchronizedMap synchronizes each map call.
 */
package com.hs.atic.analysis.report.dns.topn;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class HttpsSrcInTopNStaticData {
	private static HttpsSrcInTopNStaticData data = null;
    private Map<Long, List<DnsGraph>> dataMap = Collections.synchronizedMap(new HashMap<Long, List<DnsGraph>>());

    private HttpsSrcInTopNStaticData(){

    }

    /**
     * Synchronized, so concurrent first calls share one instance.
     */
    public static synchronized HttpsSrcInTopNStaticData getInstance(){
    	if(null == data){
    		data= new HttpsSrcInTopNStaticData();
    	}
    	return data;
    }

    /**
     * The live map is returned, so changes made through it affect every user of the singleton.
     */
    public Map<Long, List<DnsGraph>> getDataList(){
        return this.dataMap;
    }

    /**
     * A second add for the same session replaces the earlier list.
     */
    public void addDataList(List<DnsGraph> dataList, Long sessionId){
    	dataMap.put(sessionId, dataList);
    }

    public void removeData(Long sessionId){
    	dataMap.remove(sessionId);
    }

}
