/*
 * Holds one working period of a device as a plain serializable bean, whose fields are read and
 * written only through their getters and setters. Nothing here checks that startTime is set or
 * comes before endTime, and each wrapper field starts null.
 */
package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

/**
 * One working period of a device, from startTime to endTime, with the device's alarm type and its collector.
 */
public class DeviceWorkTimeForm implements Serializable {

    private static final long serialVersionUID = 1L;

    private String deviceIp;

    private Long startTime;

    private Long endTime;

    private Integer deviceType;

    /**
     * The collector IP is text like deviceIp, and this class does not check either as an address.
     */
    private String collectorIp;

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public Integer getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(Integer deviceType) {
        this.deviceType = deviceType;
    }

    public String getCollectorIp() {
        return collectorIp;
    }

    public void setCollectorIp(String collectorIp) {
        this.collectorIp = collectorIp;
    }
}
