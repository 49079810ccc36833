/*
 * Per-session handoff store for the PPS table data source. A producer stores a session's
 * FlowCompareForm list with addDataList, and the table reads it with getDataList and then deletes
 * it with removeData. Its own singleton keeps these lists apart from those in the other transmit
 * stores, even for equal session ids.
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
public final class TransmitFlowCompareDataPPS4Integration {
    /**
     * Store read by FlowCompareTablePPS4Integration, which removes the session entry right after
     * reading it. The lazy creation is synchronised.
     */
    private static TransmitFlowCompareDataPPS4Integration transmitData = null;

    /**
     * 报表数据，按会话号存放
     */
    private Map<Long, List<FlowCompareForm>> formDataMap = Collections.synchronizedMap(new HashMap<Long, List<FlowCompareForm>>());

     //禁止外部实例化
     private TransmitFlowCompareDataPPS4Integration()
     {
     }

    /**
     * 单例的实现
     */
    public static synchronized TransmitFlowCompareDataPPS4Integration getInstance()
    {
        if (null == transmitData)
        {

             transmitData = new TransmitFlowCompareDataPPS4Integration();
        }
        return transmitData;
    }

    /**
     * Returns the stored list itself, which the table's getTimeNum then sorts in place; null means
     * no entry, and the table then reuses its previous rows.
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
        // A second add for the same session before it is read overwrites the first list.
        formDataMap.put(sessionId, dataList);
    }

    public void removeData(Long sessionId)
    {
        formDataMap.remove(sessionId);
    }
}
