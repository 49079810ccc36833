package com.hs.atic.analysis.report.dns.cache;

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
     * The instance is created lazily with no locking, and the map is a plain HashMap, so calls
     * from several threads at once are not guarded.
     */
    private static TransmitData data = null;
    private Map<Long, List<DnsCache>> dataMap = new HashMap<Long, List<DnsCache>>();
    
    public static TransmitData getInstance() 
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
