/*
 * Serializable data holder for one traffic sample of a device interface: when it was taken, the
 * device and interface it belongs to, its status and type, and four inbound and outbound counters.
 * Values are set and read only through the paired accessors, and toString prints all ten fields
 * for logging.
 */
package com.hs.atic.sdk.homepage.model;

import java.io.Serializable;

public class DevTrafficObj implements Serializable {

    /**
     * Changing this value stops earlier serialized instances from deserializing into this class.
     */
    private static final long serialVersionUID = 5271121321474499052L;

    private long monitorTime;

    private String deviceIp;

    private int trafficType;

    private String ifName;

    /**
     * Boxed, unlike the other numeric fields, so it can be null, and a fresh object reports null
     * here but 0 for the primitives.
     */
    private Integer ifIndex;

    private int ifStatus;

    private long inKbps;

    private long inPps;

    private long outKbps;

    private long outPps;

    public Integer getIfIndex() {
        return ifIndex;
    }

    public void setIfIndex(Integer ifIndex) {
        this.ifIndex = ifIndex;
    }

    public long getMonitorTime() {
        return monitorTime;
    }

    public void setMonitorTime(long monitorTime) {
        this.monitorTime = monitorTime;
    }

    public int getTrafficType() {
        return trafficType;
    }

    public void setTrafficType(int trafficType) {
        this.trafficType = trafficType;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public String getIfName() {
        return ifName;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    public int getIfStatus() {
        return ifStatus;
    }

    public void setIfStatus(int ifStatus) {
        this.ifStatus = ifStatus;
    }

    public long getInKbps() {
        return inKbps;
    }

    public void setInKbps(long inKbps) {
        this.inKbps = inKbps;
    }

    public long getInPps() {
        return inPps;
    }

    public void setInPps(long inPps) {
        this.inPps = inPps;
    }

    public long getOutKbps() {
        return outKbps;
    }

    public void setOutKbps(long outKbps) {
        this.outKbps = outKbps;
    }

    public long getOutPps() {
        return outPps;
    }

    public void setOutPps(long outPps) {
        this.outPps = outPps;
    }

    @Override
    public String toString() {
        // Fields appear in a fixed order that differs from the declaration order, with ifStatus
        // before ifName, and null values print as "null".
        String devTrafficInfo = "DevTrafficObj [ monitorTime:" + monitorTime + ";deviceIp:" + deviceIp + ";"
                + "trafficType:" + trafficType + ";ifStatus:" + ifStatus + ";" + "ifName:" + ifName + ";ifIndex:" + ifIndex
                + ";" + "inKbps:" + inKbps + ";inPps:" + inPps + ";" + "outKbps:" + outKbps + ";outPps:" + outPps + "]";
        return devTrafficInfo;
    }

}
