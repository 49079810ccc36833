/*
 * Per-session handoff store for flow comparison data. One process-wide instance keeps each
 * session's FlowCompareForm list under its session id until removeData deletes it; writers call
 * addDataList and readers call getDataList.
 */
package com.hs.atic.analysis.report.flux.flowcompare;

import com.hs.atic.sdk.analysis.form.FlowCompareForm;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * 流量对比数据中心
 */
public final class TransmitFlowCompareData {
    /**
     * The lazy singleton is created under the class lock, and the map below is synchronized.
     */
    private static TransmitFlowCompareData transmitData = null;

    /**
     * 报表数据，按会话号存放
     */
    private Map<Long, List<FlowCompareForm>> formDataMap = Collections.synchronizedMap(new HashMap<Long, List<FlowCompareForm>>());

     //禁止外部实例化
     private TransmitFlowCompareData()
     {
     }

    /**
     * 单例的实现
     */
    public static synchronized TransmitFlowCompareData getInstance()
    {
        if (null == transmitData)
        {

             transmitData = new TransmitFlowCompareData();
        }
        return transmitData;
    }

    /**
     * Returns the stored list itself, not a copy, or null when the session has no entry.
     */
    public List<FlowCompareForm> getDataList(Long sessionId)
    {
        if (formDataMap.containsKey(sessionId))
        {
            return formDataMap.get(sessionId);
        }
        return null;
    }

    public void addDataList(List<FlowCompareForm> dataList, Long sessionId)
    {
        // Replaces any list already stored for the session; the map holds the caller's reference,
        // so later changes to that list are seen by readers.
        formDataMap.put(sessionId, dataList);
    }

    public void removeData(Long sessionId)
    {
        // Removing a session that has no entry does nothing.
        formDataMap.remove(sessionId);
    }
}
