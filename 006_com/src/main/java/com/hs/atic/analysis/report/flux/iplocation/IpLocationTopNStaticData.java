/*
 * Hands lists of forms, keyed by session id, to the table data set through one shared instance.
 * Callers store a list with addDataList, and IpLocationFlowTableDataSet.prepareData reads it with
 * getDataList and then calls removeData.
 */
package com.hs.atic.analysis.report.flux.iplocation;

import com.hs.atic.sdk.analysis.form.IpLocationTopNForm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 目的地区流量趋势分析报表-表格数据集-静态数据存储类(单例)
 * 
 *
 */
public final class IpLocationTopNStaticData {
    
    /**
     * Lazily created under the class lock; access to the HashMap is synchronized on the instance,
     * so concurrent callers are coordinated.
     */
    private static IpLocationTopNStaticData data = null;
    
    private Map<Long, List<IpLocationTopNForm>> dataMap = new HashMap<Long, List<IpLocationTopNForm>>(); 
    
    private IpLocationTopNStaticData(){
        
    }
    
    public static synchronized IpLocationTopNStaticData getInstance(){
        if(null == data){
            data = new IpLocationTopNStaticData();
        }
        return data;
    }
    
    /**
     * Returns the stored list itself, or a new empty list when the session has no entry.
     */
    public synchronized List<IpLocationTopNForm> getDataList(Long sessionId){
        
        if(this.dataMap.containsKey(sessionId)){
            return this.dataMap.get(sessionId);
        }
        return new ArrayList<IpLocationTopNForm>();
    }
    
    /**
     * A second call for the same session replaces the earlier list.
     */
    public synchronized void addDataList(List<IpLocationTopNForm> dataList,Long sessionId){
        this.dataMap.put(sessionId, dataList);
    }

    public synchronized void removeData(Long sessionId){
        this.dataMap.remove(sessionId);
    }
    
}
