/*
 * Per-session store with the same add, get and remove behaviour as TransmitFlowCompareData, kept
 * as its own singleton so its entries stay apart from those of the other stores for the same
 * session id.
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
public final class TransmitFlowCompareOutBoundData {
    /**
     * Separate singleton store with the same per-session behaviour as the other transmit classes.
     * The lazy creation is synchronised.
     */
    private static TransmitFlowCompareOutBoundData transmitData = null;

    /**
     * 报表数据，按会话号存放
     */
    private Map<Long, List<FlowCompareForm>> formDataMap = Collections.synchronizedMap(new HashMap<Long, List<FlowCompareForm>>());

     //禁止外部实例化
     private TransmitFlowCompareOutBoundData()
     {
     }

    /**
     * 单例的实现
     */
    public static synchronized TransmitFlowCompareOutBoundData getInstance()
    {
        if (null == transmitData)
        {

             transmitData = new TransmitFlowCompareOutBoundData();
        }
        return transmitData;
    }

    /**
     * Returns the stored list reference, or null when the session has no entry.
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
        // Overwrites any earlier list for the session and keeps the caller's reference rather than
        // a copy.
        formDataMap.put(sessionId, dataList);
    }

    public void removeData(Long sessionId)
    {
        // Entries stay until this is called, since the class has no expiry of its own.
        formDataMap.remove(sessionId);
    }
}
