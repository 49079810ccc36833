/*
 * Serializable record of traffic on one device interface at one monitor time: the interface index
 * and name, in and out kbps values, in and out pps values, and an int flow unit code. The fields
 * are plain mutable values with no checks, and ifName is the only reference field, so it stays
 * null until set. Instances are the element type that IfTrafficService saves and queries in lists.
 * Unlike CpuMemUsage it defines no toString, so logging an instance prints only the default class
 * name and hash.
 */
package com.huawei.atic.sdk.perfmonitor.model;

import java.io.Serializable;

/**
 * 设备接口流量
 */
public class DeviceIfTraffic implements Serializable {

    /**
     * This is a fixed serial version that must stay stable for serialized instances to keep
     * deserializing.
     */
    private static final long serialVersionUID = 5236471321474495896L;
    /**
     * 主键
     */
    private long id;
    /**
     * 监测时间
     */
    private long monitorTime;
    /**
     * 关联设备id
     */
    private long deviceId;
    /**
     * 接口序号
     */
    private int ifIndex;
    /**
     * 接口名称
     */
    private String ifName;
    /**
     * 入流量
     */
    private long inKbps;
    /**
     * 出流量
     */
    private long outKbps;
    /**
     * 入包
     */
    private long inPps;

    /**
     * 出包
     */
    private long outPps;
    /**
     * 流量单位
     */
    private int flowUnit;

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

    public int getIfIndex() {
        return ifIndex;
    }

    public void setIfIndex(int ifIndex) {
        this.ifIndex = ifIndex;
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

    public int getFlowUnit() {
        return flowUnit;
    }

    /**
     * The unit is stored as given, and nothing in this class rescales the kbps or pps fields by
     * it.
     */
    public void setFlowUnit(int flowUnit) {
        this.flowUnit = flowUnit;
    }

    public String getIfName() {
        return ifName;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

}
