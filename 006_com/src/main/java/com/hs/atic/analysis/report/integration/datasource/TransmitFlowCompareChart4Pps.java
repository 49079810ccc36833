/*
 * Holds, per session id, the raw FlowCompareForm rows that FlowCompareChart4Pps stores for
 * FlowCompareTable4Pps to read, in one shared instance. The chart side writes with addDataList and
 * drops the entry on failure. The table side reads with getDataList and then removes the entry.
 * Collections.synchronizedMap locks each map call.
 */
package com.hs.atic.analysis.report.integration.datasource;

import com.hs.atic.sdk.analysis.form.FlowCompareForm;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 综合报告FlowCompareTable4Pps数据集从FlowCompareChart4Pps传递数据的缓存类
 * 
 */
public final class TransmitFlowCompareChart4Pps {

    private static TransmitFlowCompareChart4Pps transmitData = null;

    // 数据缓存Map，key为sessionId,value为流量比较原始数据列表
    private Map<Long, List<FlowCompareForm>> formDataMap = Collections
            .synchronizedMap(new HashMap<Long, List<FlowCompareForm>>());

    private TransmitFlowCompareChart4Pps() {

    }

    /**
     * Lazy, synchronized singleton shared by the chart and table sources.
     */
    public static synchronized TransmitFlowCompareChart4Pps getInstance() {
        if (null == transmitData) {
            transmitData = new TransmitFlowCompareChart4Pps();
        }
        return transmitData;
    }

    /**
     * 获取指定的数据
     * 
     * @param sessionId
     *            sessionId
     * @return 数据列表，不存在时返回null
     */
    public List<FlowCompareForm> getDataList(Long sessionId) {
        // FlowCompareTable4Pps checks for that null and builds no table; a session stored with a
        // null list looks the same to it.
        if (formDataMap.containsKey(sessionId)) {
            return formDataMap.get(sessionId);
        }
        return null;
    }

    /**
     * 对指定数据添加数据
     * 
     * @param dataList
     *            数据列表
     * @param sessionId
     *            sessionId
     */
    public void addDataList(List<FlowCompareForm> dataList, Long sessionId) {
        // Replaces any earlier list for the session.
        formDataMap.put(sessionId, dataList);
    }

    /**
     * 删除指定数据
     * 
     * @param sessionId
     *            sessionId
     */
    public void removeData(Long sessionId) {
        formDataMap.remove(sessionId);
    }
}
