package com.hs.atic.analysis.report.integration;

import com.hs.atic.analysis.report.attack.attackcounttrend.AttackCountTrend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 攻击次数趋势表格 KEY为会话id，表示每次生成报表时的数据列表对象
 */
public final class TransmitAttackCountTrendData {

    /**
     * Lazily created singleton shared by all report sessions; creation and map access are
     * synchronized.
     */
    private static TransmitAttackCountTrendData transmitData = null;

    /**
     * form 数据
     */
    private Map<Long, List<AttackCountTrend>> formDataMap = new HashMap<Long, List<AttackCountTrend>>();

    private TransmitAttackCountTrendData() {

    }

    /**
     * 获得单例表格数据
     * 
     * @return
     */
    public static synchronized TransmitAttackCountTrendData getInstance() {
        if (null == transmitData) {
            transmitData = new TransmitAttackCountTrendData();
        }
        return transmitData;
    }

    /**
     * 获得数据
     * 
     * @param sessionId sessionId
     * @return List<AttackCountTrend>
     */
    public synchronized List<AttackCountTrend> getDataList(Long sessionId) {
        // An unknown session gets a new empty list, never null, and that list is not stored.
        if (formDataMap.containsKey(sessionId)) {
            return formDataMap.get(sessionId);
        }
        else {
            return new ArrayList<AttackCountTrend>();
        }
    }

    /**
     * 增加数据
     * 
     * @param dataList List<AttackCountTrend>
     * @param sessionId sessionId
     */
    public synchronized void addDataList(List<AttackCountTrend> dataList, Long sessionId) {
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
