/*
 * Holds one RequestTrend list per session id in a single shared instance. addDataList stores a
 * list, replacing any earlier one for that session. RequestTrendTableDataSet.prepareData reads it
 * with getDataList and then calls removeData, so each list is consumed once. getDataList hands
 * back the stored list itself, and that reader then modifies it.
 */
package com.hs.atic.analysis.report.dns.request;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Per-session hand-off of request trend rows from producer to dataset; lazy creation and the
 * map are synchronized.
 */
public final class TransmitRequestTrendData {

    private static TransmitRequestTrendData transmitData = null;
    
    private Map<Long, List<RequestTrend>> dataMap ;
    
    private TransmitRequestTrendData(){
        dataMap = Collections.synchronizedMap(new HashMap<Long, List<RequestTrend>>());
    }
    
    public static synchronized TransmitRequestTrendData getInstance(){
        if(null == transmitData){
            transmitData = new TransmitRequestTrendData();
        }
        return transmitData;
    }
    
    public List<RequestTrend> getDataList(Long sessionId){
        return dataMap.get(sessionId);
    }
    
    public void addDataList(List<RequestTrend> dataList,Long sessionId){
        dataMap.put(sessionId, dataList);
    }
    
    public void removeData(Long sessionId){
        dataMap.remove(sessionId);
    }
}
