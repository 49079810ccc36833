/*
 * Passes per-session attack-type share rows (AtackTypeDistribute lists) from one report component
 * to another through one shared instance. Writers store a list with addDataList, readers fetch it
 * with getDataList and drop it with removeData. The map is wrapped by Collections.synchronizedMap,
 * so each single map call is locked.
 */
package com.hs.atic.analysis.report.integration.datasource;

import com.hs.atic.analysis.report.attack.attacktype.AtackTypeDistribute;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 攻击类报告中，攻击类型占比报告数据传递缓存类
 * 
 */
public final class TransmitAttackCountData {

    private static TransmitAttackCountData transmitData = null;

    // 数据缓存Map，key为sessionId,value为攻击类型数据列表
    private Map<Long, List<AtackTypeDistribute>> formDataMap = Collections.synchronizedMap(new HashMap<Long, List<AtackTypeDistribute>>());

    private TransmitAttackCountData() {

    }

    /**
     * Lazy, synchronized singleton; concurrent first calls share one instance.
     */
    public static synchronized TransmitAttackCountData getInstance() {
        if (null == transmitData) {
            transmitData = new TransmitAttackCountData();
        }
        return transmitData;
    }

    /**
     * 获取指定的数据
     * 
     * @param sessionId
     *            sessionId
     * @return 数据列表
     */
    public List<AtackTypeDistribute> getDataList(Long sessionId) {
        // A missing session yields a new empty list that is not stored; a session mapped to null
        // returns null.
        if (formDataMap.containsKey(sessionId)) {
            return formDataMap.get(sessionId);
        }
        return new ArrayList<AtackTypeDistribute>();
    }

    /**
     * 对指定数据添加数据
     * 
     * @param dataList
     *            数据列表
     * @param sessionId
     *            sessionId
     */
    public void addDataList(List<AtackTypeDistribute> dataList, Long sessionId) {
        // Replaces any earlier list for the session; the given list object itself is stored.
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
