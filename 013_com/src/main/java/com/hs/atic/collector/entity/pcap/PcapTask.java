/*
 * Serializable bean carrying the settings of one capture task: ids, device, file name, type, zone,
 * count and time. It holds no logic, and every field uses a boxed type, so each may be left null.
 */
package com.hs.atic.collector.entity.pcap;

import java.io.Serializable;

/**
 * Pcap task.
 */

public class PcapTask implements Serializable {

    /** serialVersionUID. */
    private static final long serialVersionUID = 7842160244952542205L;

    /** pcapId. */
    private Long pcapId;

    /** deviceIp. */
    private String deviceIp;

    /** deviceType. */
    private Integer deviceType;

    /** fileName. */
    private String fileName;

    /** pcapType. */
    private Integer pcapType;

    /** zoneId. */
    private Long zoneId;

    /** captureNum. */
    private Integer captureNum;

    /** pcapTime. */
    private Integer pcapTime;

    /**
     * Getters return boxed values, so a field never set comes back as null; unboxing it into a
     * primitive, for example assigning getCaptureNum() to an int, throws NullPointerException.
     */
    public Long getPcapId() {
        return pcapId;
    }

    public void setPcapId(Long pcapId) {
        this.pcapId = pcapId;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public Integer getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(Integer deviceType) {
        this.deviceType = deviceType;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public Integer getPcapType() {
        return pcapType;
    }

    public void setPcapType(Integer pcapType) {
        this.pcapType = pcapType;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public Integer getCaptureNum() {
        return captureNum;
    }

    public void setCaptureNum(Integer captureNum) {
        this.captureNum = captureNum;
    }

    public Integer getPcapTime() {
        return pcapTime;
    }

    public void setPcapTime(Integer pcapTime) {
        this.pcapTime = pcapTime;
    }
}
