package com.hs.atic.analysis.report.dns.cache;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * 用于传递数据
 */
public final class TransmitData
{
    private TransmitData()
    {
        super();
    }
    
    /**
     * The instance is created lazily under a lock, and the map is synchronized, so calls
     * from several threads at once are guarded.
     */
    private static TransmitData data = null;
    private Map<Long, List<DnsCache>> dataMap = Collections.synchronizedMap(new HashMap<Long, List<DnsCache>>());
    
    public static synchronized TransmitData getInstance() 
    {
        if (null == data) 
        {
        	data = new TransmitData();
        }
        return data;
    }
    
    public Map<Long, List<DnsCache>> getDataList()
    {
        return dataMap;
    }

    /**
     * A second add for the same session replaces the earlier list.
     */
    public void addDataList(List<DnsCache> dataList, Long sessionId) 
    {
        dataMap.put(sessionId, dataList);
    }
    
    public void removeData(Long sessionId)
    {
    	dataMap.remove(sessionId);
    }
}
