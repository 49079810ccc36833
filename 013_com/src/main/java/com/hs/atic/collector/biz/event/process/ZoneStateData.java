/*
 * Tracks one zone's overall state as the highest of its per-identifier part states, with 1 as the
 * baseline. addStateData records or clears a part and reports whether the overall value changed.
 * getZoneState packs the zoneId, deviceIp and current state into a ZoneState. Equality and hashing
 * separate zone 1 by deviceIp and every other zone by zoneId alone.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.EventIdentifier;
import com.hs.atic.rmi.ZoneState;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * 用于状态识别的内部数据集
 */
public class ZoneStateData {

    private long zoneId;

    private String deviceIp = "";

    private Map<EventIdentifier, Integer> partStates;

    public ZoneStateData(long zoneId) {
        partStates = new HashMap<EventIdentifier, Integer>();
        this.zoneId = zoneId;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    /**
     * 获取用于返回的状态对象
     */
    public ZoneState getZoneState() {
        ZoneState state = new ZoneState();
        state.setDeviceIp(this.getDeviceIp());
        state.setZoneId(this.getZoneId());
        state.setState(this.getCurrentState());
        return state;
    }

    /**
     * 
     * @param identifier
     * @param state
     * @return 是否有改变，true表示改变，false表示没改变
     */
    public boolean addStateData(EventIdentifier identifier, int state) {
        // For example, with parts {A:3}, setting A to 1 removes A, the overall state drops from 3
        // to 1 and the method returns true. Adding B=2 while A is 3 leaves the overall state at 3
        // and returns false.
        int oldState = this.getOverallStateState();
        // 状态为1时移除该部分状态
        if (state == 1) {
            partStates.remove(identifier);
        } else {
            partStates.put(identifier, state);
        }

        int currentState = this.getOverallStateState();
        return currentState != oldState;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ZoneStateData) {
            ZoneStateData data = (ZoneStateData) o;
            if (data.getZoneId() == zoneId) {
                // 区域1按设备IP区分
                if (data.getZoneId() == 1L) {
                    return data.getDeviceIp().equals(this.getDeviceIp());
                }

                return true;
            }
        }

        return false;
    }

    public int getCurrentState() {
        return this.getOverallStateState();
    }

    public long getZoneId() {
        return zoneId;
    }

    @Override
    public int hashCode() {
        // Matches equals: zone 1 hashes by deviceIp and other zones by the usual long hash of
        // zoneId. For zone 1, deviceIp must not change while the object is a key in a hash
        // collection.
        if (this.getZoneId() == 1L) {
            return deviceIp.hashCode();
        }

        return (int) (zoneId ^ (zoneId >>> 32));
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE).appendSuper(super.toString())
                .appendSuper("super").append("zoneId", zoneId).append("part state:", partStates).toString();
    }

    /**
     * Returns the maximum of 1 and all part values, so values below 1 never lower it: {2, 0} gives
     * 2 and an empty map gives 1.
     */
    private int getOverallStateState() {
        int state = 1;
        for (Integer partStateValue : partStates.values()) {
            state = state > partStateValue ? state : partStateValue;
        }

        return state;
    }
}
