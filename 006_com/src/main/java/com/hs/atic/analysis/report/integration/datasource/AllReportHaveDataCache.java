/*
 * Records, per session id, which report ids have produced data. Data sources call addDataList
 * after they get rows, getDataList reads a session's list and removeData drops it; every access
 * locks the one shared instance.
 */
package com.hs.atic.analysis.report.integration.datasource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 报告读取到数据的缓存类
 * 
 */
public final class AllReportHaveDataCache {
    
    /**
     * One shared instance holds every session's entries; getInstance creates it lazily under
     * the class lock, so concurrent first calls share one instance.
     */
    private static AllReportHaveDataCache allReportDataCache = null;
    
    // 数据缓存Map，key为sessionId,value为reportId数据列表
    private Map<Long, List<String>> formDataMap = new HashMap<Long, List<String>>();
    
    
    /**
     * Private, so outside code reaches the cache only through getInstance.
     */
    private AllReportHaveDataCache(){
        
    }
    
    
    public static synchronized AllReportHaveDataCache getInstance() {
        if (null == allReportDataCache) {
            allReportDataCache = new AllReportHaveDataCache();
        }
        return allReportDataCache;
    }
    
    
    /**
     * Returns the stored list itself, so later adds for the session show through it; an unknown
     * session gets a new empty list that is not stored.
     */
    public synchronized List<String> getDataList(Long sessionId) {
        if (formDataMap.containsKey(sessionId)) {
            return formDataMap.get(sessionId);
        }
        return new ArrayList<String>();
    }
    
    
    /**
     * No duplicate check: adding "AttackEventTopN" twice for session 7 leaves it in that session's
     * list twice.
     */
    public synchronized void addDataList(String reportId, Long sessionId) {        
        List<String> tempReportId = formDataMap.get(sessionId);
        if (null == tempReportId) {
            tempReportId = new ArrayList<String>();
            formDataMap.put(sessionId, tempReportId);
        }
        tempReportId.add(reportId);
    }
    
    /**
     * 删除指定数据
     *@param sessionId sessionId
     */
    public synchronized void removeData(Long sessionId) {
        formDataMap.remove(sessionId); 
    }
}
