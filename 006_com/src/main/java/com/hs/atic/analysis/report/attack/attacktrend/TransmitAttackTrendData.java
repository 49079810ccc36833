/*
 * Passes AttackTrend lists between components, keyed by session id, through one lazily created
 * instance per class loader. Its map is wrapped for synchronized access.
 */
package com.hs.atic.analysis.report.attack.attacktrend;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TransmitAttackTrendData {

    private static TransmitAttackTrendData transmitData = null;

    private Map<Long, List<AttackTrend>> dataMap = Collections.synchronizedMap(new HashMap<>());

    private TransmitAttackTrendData() {
    }

    public static synchronized TransmitAttackTrendData getInstance() {
        if (null == transmitData) {
            transmitData = new TransmitAttackTrendData();
        }
        return transmitData;
    }

    /**
     * Returns the stored list itself, or null when no list was added for the session or it was
     * already removed.
     */
    public List<AttackTrend> getDataList(Long sessionId) {
        return dataMap.get(sessionId);
    }

    /**
     * Replaces any list already stored for the session.
     */
    public void addDataList(List<AttackTrend> dataList, Long sessionId) {
        dataMap.put(sessionId, dataList);
    }

    public void removeData(Long sessionId) {
        dataMap.remove(sessionId);
    }
}
