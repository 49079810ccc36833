package com.hs.atic.collector.entity.monitor;

import java.io.Serializable;
import java.util.List;

/**
 * collector监控信息
 *
 */
public class CollectorMonitorInfo implements Serializable {
    /**
     * Fixed UID keeps serialized instances compatible across builds while fields are unchanged.
     */
    private static final long serialVersionUID = -154110734549173376L;
    /**
     * 主机状态
     */
    private int state;

    /**
     * cpu使用率
     */
    private int cpuUseRatio;

    /**
     * 内存使用率
     */
    private int memUseRatio;

    /**
     * 磁盘信息
     */
    private List<CollectorDiskObj> diskList;

    /**
     * @return CPU利用率
     */
    public int getCpuUseRatio() {
        return cpuUseRatio;
    }

    /**
     * @return 磁盘详情
     */
    public List<CollectorDiskObj> getDiskList() {
        // Returns the stored list itself, which may be null if never set.
        return diskList;
    }

    /**
     * @return 内存使用率
     */
    public int getMemUseRatio() {
        return memUseRatio;
    }

    /**
     * @return 状态
     */
    public int getState() {
        return state;
    }

    /**
     * @param cpuUseRatio 要设置的 cpuUseRatio
     */
    public void setCpuUseRatio(int cpuUseRatio) {
        this.cpuUseRatio = cpuUseRatio;
    }

    /**
     * @param diskList 要设置的 diskList
     */
    public void setDiskList(List<CollectorDiskObj> diskList) {
        // Keeps the caller's list reference, so later changes by the caller are seen here.
        this.diskList = diskList;
    }

    /**
     * @param memUseRatio 要设置的 memUseRatio
     */
    public void setMemUseRatio(int memUseRatio) {
        this.memUseRatio = memUseRatio;
    }

    /**
     * @param state 要设置的 state
     */
    public void setState(int state) {
        this.state = state;
    }

}
