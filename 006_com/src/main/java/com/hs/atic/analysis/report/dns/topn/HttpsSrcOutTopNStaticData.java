/*
 * Process-wide singleton that keeps a list of DnsGraph rows per session ID in a synchronized map.
 * addDataList stores a session's list and removeData drops it, and getInstance creates the single
 * instance lazily under the class lock.
 */
package com.hs.atic.analysis.report.dns.topn;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description 暂时保存多个TopN数据到静态对象中
 */
public final class HttpsSrcOutTopNStaticData {
	
	private Map<Long, List<DnsGraph>> dataMap = Collections.synchronizedMap(new HashMap<Long, List<DnsGraph>>());

	/**
     * 唯一实例对象
     */
    private static HttpsSrcOutTopNStaticData data = null;
    
    /**
     * 构造函数
     */
    private HttpsSrcOutTopNStaticData()
    {
    	
    }

    /**
     * 获得唯一实例的接口
     */
    public static synchronized HttpsSrcOutTopNStaticData getInstance()
    {
        // Lazy creation is synchronized, so concurrent first calls share one
        // instance.
        if(null == data)
        {
        	data = new HttpsSrcOutTopNStaticData();
        }

        return data;
    }
    
    /**
     * Returns the map itself, not a copy. Code that iterates it must hold a lock on the map, as
     * Collections.synchronizedMap requires.
     */
    public Map<Long, List<DnsGraph>> getDataList(){
    	return dataMap;
    }
    
    /**
     * Replaces any list already stored under the same session ID.
     */
    public void addDataList(List<DnsGraph> dataList, Long sessionId){
    	dataMap.put(sessionId, dataList);
    }

    public void removeData(Long sessionId)
    {	
    	// Removing an ID that has no entry changes nothing.
    	dataMap.remove(sessionId);
    }
}
