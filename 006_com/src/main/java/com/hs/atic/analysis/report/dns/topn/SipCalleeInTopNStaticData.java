/*
 * Singleton that holds a DnsGraph list per session ID in a synchronized map. getInstance creates
 * it lazily, and addDataList and removeData store and drop a session's list.
 */
package com.hs.atic.analysis.report.dns.topn;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description 暂时保存多个TopN数据到静态对象中
 */
public final class SipCalleeInTopNStaticData {
	
	private Map<Long, List<DnsGraph>> dataMap = Collections.synchronizedMap(new HashMap<Long, List<DnsGraph>>());

	/**
     * 唯一实例对象
     */
    private static SipCalleeInTopNStaticData data = null;
    
    /**
     * 构造函数
     */
    private SipCalleeInTopNStaticData()
    {
    	
    }

    /**
     * 获得唯一实例的接口
     */
    public static synchronized SipCalleeInTopNStaticData getInstance()
    {
        // Lazy creation under the class lock, so only one instance is created.
        if(null == data)
        {
        	data = new SipCalleeInTopNStaticData();
        }

        return data;
    }
    
    /**
     * Returns the live map rather than a copy. Callers that iterate it must synchronize on it.
     */
    public Map<Long, List<DnsGraph>> getDataList(){
    	return dataMap;
    }
    
    /**
     * Overwrites any earlier list stored for the same session. Calling removeData on an absent ID
     * changes nothing.
     */
    public void addDataList(List<DnsGraph> dataList, Long sessionId){
    	dataMap.put(sessionId, dataList);
    }

    public void removeData(Long sessionId)
    {	
    	dataMap.remove(sessionId);
    }
}
