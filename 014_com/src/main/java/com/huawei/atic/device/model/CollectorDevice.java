/*
 * Link row pairing one collector id with one device id under its own id; all three are boxed Long
 * and stay null until set.
 */
package com.huawei.atic.device.model;

import java.io.Serializable;

/**
 * 类CollectorDevice.采集器与其所管设备的关联
 * 
 */
public class CollectorDevice implements Serializable {
    /*
     * 序列号id
     */
    private static final long serialVersionUID = -4313025287441957820L;

    /**
     * 关联ID
     */
    private Long id;

    /**
     * 采集器ID
     */
    private Long collectorId;

    /**
     * 设备ID（网元moid）
     */
    private Long deviceId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCollectorId() {
        return collectorId;
    }

    /**
     * Each row joins one collector to one device, so a collector managing several devices needs
     * one row per device.
     */
    public void setCollectorId(Long collectorId) {
        this.collectorId = collectorId;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }
}
