/*
 * Describes one service-learning task: the zone, the device IP, and the start and stop times.
 */
package com.hs.atic.collector.entity;

import java.io.Serializable;

/**
 * 业务学习任务
 */
public class ServiceLearningTask implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 防护对象ID */
    private Long zoneId;

    /** 设备IP */
    private String deviceIp;

    /** 开始时间 */
    private String startTime;

    /** 结束时间 */
    private String stopTime;

    /**
     * Boxed Long, so an unset zone stays null.
     */
    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    /**
     * Start and stop times are plain strings; no format or ordering between them is checked here.
     */
    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStopTime() {
        return stopTime;
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }
}
