/*
 * Holds one shared map from session id to DnsGraph rows, built on the first getInstance call.
 * HttpSrcInTopNDataSet removes a session's entry when its preparation fails.
 */
package com.hs.atic.analysis.report.dns.topn;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Process-wide holder of graph rows keyed by session id; lazy creation and the HashMap are
 * synchronized.
 */
public final class HttpSrcInTopNStaticData {
    private static HttpSrcInTopNStaticData data = null;
    private Map<Long,List<DnsGraph>> dataMap;

    private HttpSrcInTopNStaticData(){
        dataMap=Collections.synchronizedMap(new HashMap<Long,List<DnsGraph>>());
    }

    public static synchronized HttpSrcInTopNStaticData getInstance(){
        if(null == data ){
            data = new HttpSrcInTopNStaticData();
        }
        return data;
    }

    /**
     * Returns the live synchronized map; iterating it needs a lock on the map, as
     * Collections.synchronizedMap requires.
     */
    public Map<Long,List<DnsGraph>> getDataList(){
        return dataMap;
    }

    /**
     * A repeated session id replaces the earlier list.
     */
    public void addDataList(List<DnsGraph> dataList, Long sessionId){
        dataMap.put(sessionId, dataList);
    }

    public void removeData(Long sessionId){
        dataMap.remove(sessionId);
    }
}
