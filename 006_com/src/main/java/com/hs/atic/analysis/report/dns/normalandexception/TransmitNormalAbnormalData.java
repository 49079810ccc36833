/*
 * Keeps lists of normal/abnormal comparison forms keyed by session ID in one process-wide
 * instance, so one step can store data that a later step for the same session reads. getInstance
 * creates the instance on first use under the class lock. addDataList replaces any list already
 * stored for that session, getDataList returns null when none is stored, and removeData drops it.
 */
package com.hs.atic.analysis.report.dns.normalandexception;

import com.hs.atic.sdk.analysis.form.NormalAbnormalForm;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 正常流量与异常流量对比传递数据 类 TransmitNormalAbnormalData
 *
 */
public final class TransmitNormalAbnormalData {

    /**
     * Lazily created shared holder; getInstance is synchronized, so all threads share one instance.
     */
    private static TransmitNormalAbnormalData transmitData = null;

    /**
     * Wrapped with Collections.synchronizedMap because the single instance is reached from any
     * caller thread.
     */
    private Map<Long, List<NormalAbnormalForm>> formDataMap = Collections.synchronizedMap(new HashMap<>());

    private TransmitNormalAbnormalData() {

    }

    public static synchronized TransmitNormalAbnormalData getInstance() {
        if (null == transmitData) {
            transmitData = new TransmitNormalAbnormalData();
        }
        return transmitData;
    }

    public List<NormalAbnormalForm> getDataList(Long sessionId) {
        if (formDataMap.containsKey(sessionId)) {
            return formDataMap.get(sessionId);
        }
        return null;
    }

    public void addDataList(List<NormalAbnormalForm> dataList, Long sessionId) {
        formDataMap.put(sessionId, dataList);
    }

    public void removeData(Long sessionId) {
        formDataMap.remove(sessionId);
    }
}
