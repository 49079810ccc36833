/*
 * Serializable record of one CPU and memory usage sample: its key, the monitor time, the owning
 * device, a CPU index with that CPU's usage, and memory usage with total and used size. The fields
 * are plain mutable values with getters and setters and no validation, so any value, including a
 * negative one, is stored as given. Instances are the element type that ICpuMemUsageService saves
 * and returns in lists.
 */
package com.huawei.atic.sdk.perfmonitor.model;

import java.io.Serializable;

/**
 * cpu和内存使用率模型
 */
public class CpuMemUsage implements Serializable {

    /**
     * This is a fixed serial version, so changing it makes previously serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = 2365771325423698740L;
    /**
     * 主键
     */
    private long id;
    /**
     * 监测时间
     */
    private long monitorTime;
    /**
     * 关联设备
     */
    private long deviceId;
    /**
     * cpu索引
     */
    private int cpuIndex;
    /**
     * cpu使用率
     */
    private int cpuUsage;
    /**
     * 内存使用率
     */
    private int memUsage;
    /**
     * 内存整体大小
     */
    private long memSize;
    /**
     * 内存使用大小
     */
    private long memUsed;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getMonitorTime() {
        return monitorTime;
    }

    public void setMonitorTime(long monitorTime) {
        this.monitorTime = monitorTime;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public int getCpuIndex() {
        return cpuIndex;
    }

    public void setCpuIndex(int cpuIndex) {
        this.cpuIndex = cpuIndex;
    }

    public int getCpuUsage() {
        return cpuUsage;
    }

    public void setCpuUsage(int cpuUsage) {
        this.cpuUsage = cpuUsage;
    }

    public int getMemUsage() {
        return memUsage;
    }

    public void setMemUsage(int memUsage) {
        this.memUsage = memUsage;
    }

    public long getMemSize() {
        return memSize;
    }

    public void setMemSize(long memSize) {
        this.memSize = memSize;
    }

    public long getMemUsed() {
        return memUsed;
    }

    public void setMemUsed(long memUsed) {
        this.memUsed = memUsed;
    }

    @Override
    public String toString() {
        // Lists all eight fields in declaration order, which makes logged samples complete.
        return "CpuMemUsage [id=" + id + ", monitorTime=" + monitorTime + ", deviceId=" + deviceId
                + ", cpuIndex=" + cpuIndex + ", cpuUsage=" + cpuUsage + ", memUsage=" + memUsage
                + ", memSize=" + memSize + ", memUsed=" + memUsed + "]";
    }

}
