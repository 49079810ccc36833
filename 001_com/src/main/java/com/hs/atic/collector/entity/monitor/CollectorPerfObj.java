package com.hs.atic.collector.entity.monitor;

import java.io.Serializable;

/**
 * 
 * collector性能数据实体
 *
 */
public class CollectorPerfObj implements Serializable {

    /**
     * Fixed UID keeps serialized instances compatible across builds while fields are unchanged.
     */
    private static final long serialVersionUID = 2414808459852676117L;

    /**
     * 采集性能数据的时间
     */
    private long monitorTime;

    /**
     * cpu使用百分比
     */
    private int cpuUseRatio;

    /**
     * 内存使用百分比
     */
    private int memUseRatio;

    /**
     * @param monitorTime
     * @param cpuUseRatio
     * @param memUseRatio
     */
    public CollectorPerfObj(long monitorTime, int cpuUseRatio, int memUseRatio) {
        // Ratios are percentages by the field comments; no range is enforced.
        this.monitorTime = monitorTime;
        this.cpuUseRatio = cpuUseRatio;
        this.memUseRatio = memUseRatio;
    }

    /**
     * 无参数
     */
    public CollectorPerfObj() {

    }

    /**
     * @return the monitorTime
     */
    public long getMonitorTime() {
        return monitorTime;
    }

    /**
     * @param monitorTime the monitorTime to set
     */
    public void setMonitorTime(long monitorTime) {
        this.monitorTime = monitorTime;
    }

    /**
     * @return the cpuUseRatio
     */
    public int getCpuUseRatio() {
        return cpuUseRatio;
    }

    /**
     * @param cpuUseRatio the cpuUseRatio to set
     */
    public void setCpuUseRatio(int cpuUseRatio) {
        this.cpuUseRatio = cpuUseRatio;
    }

    /**
     * @return the memUseRatio
     */
    public int getMemUseRatio() {
        return memUseRatio;
    }

    /**
     * @param memUseRatio the memUseRatio to set
     */
    public void setMemUseRatio(int memUseRatio) {
        this.memUseRatio = memUseRatio;
    }

    @Override
    public String toString() {
        StringBuilder collectorPerfInfo = new StringBuilder();
        // monitorTime is printed as the raw long, not as a date.
        collectorPerfInfo.append("CollectorPerfObj [ monitorTime:").append(monitorTime);
        collectorPerfInfo.append("; cpuUseRatio:").append(cpuUseRatio);
        collectorPerfInfo.append("; memUseRatio:").append(memUseRatio);
        collectorPerfInfo.append("]");
        return collectorPerfInfo.toString();
    }

}
