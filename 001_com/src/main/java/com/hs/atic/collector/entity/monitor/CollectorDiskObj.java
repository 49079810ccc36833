package com.hs.atic.collector.entity.monitor;

import java.io.Serializable;
import java.util.Date;

/**
 * collector磁盘实体
 *
 */
public class CollectorDiskObj implements Serializable {

    /**
     * Fixed so that serialized instances stay compatible while fields are unchanged.
     */
    private static final long serialVersionUID = 8562668850776427195L;

    /**
     * collector采集磁盘的时间
     */
    private long monitorTime;

    /**
     * 磁盘名称
     */
    private String diskName;

    /**
     * 磁盘大小(单位为M)
     */
    private int diskSize;

    /**
     * 磁盘使用百分比
     */
    private int diskUseRatio;

    /**
     * @param monitorTime
     * @param diskName
     * @param diskSize
     * @param diskUseRatio
     */
    public CollectorDiskObj(long monitorTime, String diskName, int diskSize, int diskUseRatio) {
        // Values are stored as given; size is in M and ratio in percent, with no range check.
        this.monitorTime = monitorTime;
        this.diskName = diskName;
        this.diskSize = diskSize;
        this.diskUseRatio = diskUseRatio;
    }

    /**
     * 无参构造函数
     */
    public CollectorDiskObj() {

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
     * @return the diskName
     */
    public String getDiskName() {
        return diskName;
    }

    /**
     * @param diskName the diskName to set
     */
    public void setDiskName(String diskName) {
        this.diskName = diskName;
    }

    /**
     * @return the diskSize
     */
    public int getDiskSize() {
        return diskSize;
    }

    /**
     * @param diskSize the diskSize to set
     */
    public void setDiskSize(int diskSize) {
        this.diskSize = diskSize;
    }

    /**
     * @return the diskUseRatio
     */
    public int getDiskUseRatio() {
        return diskUseRatio;
    }

    /**
     * @param diskUseRatio the diskUseRatio to set
     */
    public void setDiskUseRatio(int diskUseRatio) {
        this.diskUseRatio = diskUseRatio;
    }

    @Override
    public String toString() {
        StringBuilder collectorDiskInfo = new StringBuilder();
        // monitorTime is read as epoch milliseconds here, unlike CollectorPerfObj, which prints
        // the raw number.
        collectorDiskInfo.append("CollectorDiskObj [ monitorTime:").append(new Date(monitorTime));
        collectorDiskInfo.append(";diskName:").append(diskName);
        // Example output: "; diskSize:512M; diskUseRatio:40%".
        collectorDiskInfo.append("; diskSize:").append(diskSize).append("M");
        collectorDiskInfo.append("; diskUseRatio:").append(diskUseRatio).append("%");
        collectorDiskInfo.append("]");

        return collectorDiskInfo.toString();
    }

}
