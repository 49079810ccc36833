package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

/**
 * One power-off period of a device returned by a collector: when it stopped, when it started again, whether it is usable (0 usable, 1 not), its alarm type and its collector.
 */
public class DeviceStopTimeForm implements Serializable {

    private static final long serialVersionUID = 1L;

    private String deviceIp;

    /**
     * Per the class comment, stopTime marks the power-off and startTime the restart, the reverse
     * order of DeviceWorkTimeForm's fields.
     */
    private Long startTime;

    private Long stopTime;

    /**
     * have is nullable: 0 means usable, 1 means not, and null means neither.
     */
    private Integer have;

    private Integer deviceType;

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

    public Long getStopTime() {
        return stopTime;
    }

    public void setStopTime(Long stopTime) {
        this.stopTime = stopTime;
    }

    public Integer getHave() {
        return have;
    }

    public void setHave(Integer have) {
        this.have = have;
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
