/*
 * Keeps running totals of uncleared and unconfirmed alarms per severity. The totals are fed by
 * adding AlarmStatistic values through update and read one severity at a time. All map access goes
 * through one private lock. The maps have no getter, so callers get single counts rather than the
 * live maps.
 */
package com.hs.lego.nem.fault.sdk.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class OverAllStatistic implements Serializable {

    private static final long serialVersionUID = -9087609352320137684L;

    private Map<FaultEnum.AlarmSeverity, Integer> unClearedMap = new HashMap<>();

    private Map<FaultEnum.AlarmSeverity, Integer> unConfirmedMap = new HashMap<>();

    /**
     * Single monitor guarding both maps; a zero-length array works as a lock like any other
     * object.
     */
    private final Object lock = new Object[0];

    /**
     * Seeds 0 for each severity from getAllSeverity. The count getters unbox the map value, so
     * they expect one of these seeded severities.
     */
    public OverAllStatistic() {
        this.unClearedMap = new HashMap<>();
        for (FaultEnum.AlarmSeverity severity : FaultEnum.AlarmSeverity.getAllSeverity()) {
            this.unClearedMap.put(severity, 0);
        }

        this.unConfirmedMap = new HashMap<>();
        for (FaultEnum.AlarmSeverity severity : FaultEnum.AlarmSeverity.getAllSeverity()) {
            this.unConfirmedMap.put(severity, 0);
        }
    }

    /**
     * 摘要：提供给外部统计使用，避免外部直接获取Map内容导致并发
     */
    public int getUnClearedCount(FaultEnum.AlarmSeverity alarmSeverity) {
        synchronized (lock) {
            return this.unClearedMap.get(alarmSeverity);
        }
    }

    /**
     * 摘要：提供给外部统计使用，避免外部直接获取Map内容导致并发
     */
    public int getUnConfirmedCount(FaultEnum.AlarmSeverity alarmSeverity) {
        synchronized (lock) {
            return this.unConfirmedMap.get(alarmSeverity);
        }
    }

    /**
     * 摘要：更新
     */
    public void update(AlarmStatistic alarmStatistic) {
        synchronized (lock) {
            FaultEnum.AlarmSeverity[] allAlarmSeverity = FaultEnum.AlarmSeverity.getAllSeverity();
            Integer unclearedCount;
            Integer unconfirmedCount;
            for (FaultEnum.AlarmSeverity alarmSeverity : allAlarmSeverity) {
                unclearedCount = alarmStatistic.getAlarmCount(alarmSeverity);
                this.addUnCleared(alarmSeverity, unclearedCount);
                unconfirmedCount = alarmStatistic.getUnConfirmedCount(alarmSeverity);
                this.addUnConfirmed(alarmSeverity, unconfirmedCount);
            }
        }
    }

    private void addUnCleared(FaultEnum.AlarmSeverity alarmSeverity, Integer count) {
        synchronized (lock) {
            Integer oldCount = this.unClearedMap.get(alarmSeverity);
            // A negative stored total is reset to 0 before adding, e.g. -3 plus an incoming 2
            // gives 2, not -1.
            if (oldCount < 0) oldCount = 0;
            this.unClearedMap.put(alarmSeverity, oldCount + count);
        }
    }

    private void addUnConfirmed(FaultEnum.AlarmSeverity alarmSeverity, Integer count) {
        synchronized (lock) {
            int oldCount = this.unConfirmedMap.get(alarmSeverity);
            // Same reset as addUnCleared, applied to the unconfirmed total.
            if (oldCount < 0) oldCount = 0;
            this.unConfirmedMap.put(alarmSeverity, oldCount + count);
        }
    }

}
