/*
 * Holds one process-wide, lazily created map from session id to DnsGraph rows, so inbound data can
 * be stored and discarded per report session. DnsRequestInTopNDataSet removes a session's entry
 * when its prepare fails.
 */
package com.hs.atic.analysis.report.dns.topn;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 按会话缓存的入方向静态数据
 */
public final class DnsRequestInTopNStaticData {
    
    /**
     * Lazily created singleton; creation is synchronized.
     */
    private static DnsRequestInTopNStaticData data = null;
    
    /**
     * The synchronized wrapper serializes single put, get and remove calls, but iterating over the
     * map returned by getDataList must hold the map's lock.
     */
    private Map<Long, List<DnsGraph>> dataMap = Collections.synchronizedMap(new HashMap<Long, List<DnsGraph>>());
    
    private DnsRequestInTopNStaticData() {}
    
    public static synchronized DnsRequestInTopNStaticData getInstance() {
        if (null == data) {
            data = new DnsRequestInTopNStaticData();
        }
        return data;
    }
    
    public Map<Long, List<DnsGraph>> getDataList() {
        return dataMap;
    }
    
    public void addDataList(List<DnsGraph> dataList, Long sessionId) {
        dataMap.put(sessionId, dataList);
    }
    
    public void removeData(Long sessionId) {
        dataMap.remove(sessionId);
    }
}
