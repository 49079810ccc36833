/*
 * Holds one device's flow threshold and current flow under a cloud-cleaning config, with the same
 * fields as CloudCleanConfigDevFlowForm. configId links it to the config, and deviceId, deviceIp
 * and deviceName identify the device.
 */
package com.hs.atic.cloudclean.model;

import java.io.Serializable;

/**
 * 云清洗配置中单台设备的流量阈值与当前流量
 */
public class CloudCleanConfigDevFlow implements Serializable {

    /**
     * Fixed at 1, so a changed field set is not caught by version checks when old serialized forms
     * are read.
     */
    private static final long serialVersionUID = 1L;

    /** ID */
    private Long id;

    /** 云清洗配置ID */
    private Long configId;

    /** 设备ID */
    private Long deviceId;

    /** 设备IP */
    private String deviceIp;

    /** 设备名称 */
    private String deviceName;

    /** 设备流量阈值 */
    private String devFlowValue;

    /** 设备当前流量 */
    private String curFlowValue;

    /**
     * The boxed Long ids read null until set.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getConfigId() {
        return configId;
    }

    public void setConfigId(Long configId) {
        this.configId = configId;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * Both flow values are strings, so they are neither compared nor range-checked here, and an
     * empty or non-numeric value is kept as given.
     */
    public String getDevFlowValue() {
        return devFlowValue;
    }

    public void setDevFlowValue(String devFlowValue) {
        this.devFlowValue = devFlowValue;
    }

    public String getCurFlowValue() {
        return curFlowValue;
    }

    public void setCurFlowValue(String curFlowValue) {
        this.curFlowValue = curFlowValue;
    }
}
