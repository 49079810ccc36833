package com.hs.atic.analysis.report.integration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分区或IP TopN表格 KEY为会话id，表示每次生成报表时的数据列表对象
 */
public final class TransmitZoneOrIpTopNViewData {

    /**
     * Lazily created singleton shared by all report sessions; creation and map access are
     * synchronized.
     */
    private static TransmitZoneOrIpTopNViewData transmitData = null;

    /**
     * form 数据
     */
    private Map<Long, List<ZoneOrIpTopNView>> formDataMap = new HashMap<Long, List<ZoneOrIpTopNView>>();

    private TransmitZoneOrIpTopNViewData() {

    }

    /**
     * 获得单例表格数据
     * 
     * @return
     */
    public static synchronized TransmitZoneOrIpTopNViewData getInstance() {
        if (null == transmitData) {
            transmitData = new TransmitZoneOrIpTopNViewData();
        }
        return transmitData;
    }

    /**
     * 获得数据
     * 
     * @param sessionId sessionId
     * @return List<ZoneOrIpTopNView>
     */
    public synchronized List<ZoneOrIpTopNView> getDataList(Long sessionId) {
        // Unlike the attack-count store, an unknown session yields null, so callers must check for
        // it.
        if (formDataMap.containsKey(sessionId)) {
            return formDataMap.get(sessionId);
        }
        return null;
    }

    /**
     * 增加数据
     * 
     * @param dataList List<ZoneOrIpTopNView>
     * @param sessionId sessionId
     */
    public synchronized void addDataList(List<ZoneOrIpTopNView> dataList, Long sessionId) {
        // Replaces any earlier list for the same session; entries stay until removeData is called.
        formDataMap.put(sessionId, dataList);
    }

    /**
     * 移除数据
     * 
     * @param sessionId sessionId
     */
    public synchronized void removeData(Long sessionId) {
        formDataMap.remove(sessionId);
    }

}
