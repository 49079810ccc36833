/*
 * Query form for performance data: a device id, a CPU index or an interface index, and a time
 * window in milliseconds. Every field is a primitive, so unset values read 0.
 */
package com.huawei.atic.sdk.perfmonitor.model;

import java.io.Serializable;

/**
 * 性能监控查询条件：设备、cpu索引或接口索引、时间段
 */
public class PerfMonitorForm implements Serializable {

    private static final long serialVersionUID = -5512986367042271384L;
    /**
     * 设备ID（网元moid）
     */
    private long deviceId;
    /**
     * cpu索引
     */
    private int cpuIndex;
    /**
     * 接口索引
     */
    private int ifIndex;
    /**
     * 查询开始时间（毫秒）
     */
    private long startTime;
    /**
     * 查询结束时间（毫秒）
     */
    private long endTime;

    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public int getCpuIndex() {
        return cpuIndex;
    }

    /**
     * Both indexes are always present as ints. An index that was never set reads 0, which cannot
     * be told apart from an explicit index 0.
     */
    public void setCpuIndex(int cpuIndex) {
        this.cpuIndex = cpuIndex;
    }

    public int getIfIndex() {
        return ifIndex;
    }

    public void setIfIndex(int ifIndex) {
        this.ifIndex = ifIndex;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * Nothing here checks that the start time comes before the end time.
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
