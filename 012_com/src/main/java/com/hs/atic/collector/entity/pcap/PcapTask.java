/*
 * Holds the settings of one packet capture task as a serializable bean: task and zone ids, device
 * IP and type, capture file name, capture type, packet count and duration. It has no logic of its
 * own. Each value is read and written through a plain getter and setter pair. Every instance field
 * starts as null except the duration, which starts at 0.
 */
package com.hs.atic.collector.entity.pcap;

import java.io.Serializable;

/**
 * pcap抓包对象
 */
public class PcapTask implements Serializable {
    private static final long serialVersionUID = 7842160244952542205L;

    /**
     * 抓包任务id
     */
    private Long pcapId;
    /**
     * 设备ip
     */
    private String deviceIp;
    /**
     * 设备类型
     */
    private Integer deviceType;
    /**
     * 抓包文件名称
     */
    private String fileName;
    /**
     * 抓包类型
     */
    private Integer pcapType;
    /**
     * 设备所属的区域
     */
    private Long zoneId;
    /**
     * 抓包数量
     */
    private Integer captureNum;
    /**
     * 抓包时长
     */
    private Integer pcapTime = 0;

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

    /**
     * Returns 0 on a new object rather than null, unlike the other getters, until the setter
     * stores another value.
     */
    public Integer getPcapTime() {
        return pcapTime;
    }

    /**
     * Accepts null, which replaces the 0 default, so callers that unbox this value must allow for
     * it.
     */
    public void setPcapTime(Integer pcapTime) {
        this.pcapTime = pcapTime;
    }
}
