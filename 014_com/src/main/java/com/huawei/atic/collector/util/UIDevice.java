/*
 * Bean carrying a device's id, name and IP address for display, filled and read only through its
 * setters and getters.
 */
package com.huawei.atic.collector.util;

import java.io.Serializable;

/**
 * 页面显示的设备（探针）
 */
public class UIDevice implements Serializable {
    private static final long serialVersionUID = 1859205731640442170L;

    /**
     * 设备ID
     */
    private long id;

    /**
     * 设备名称
     */
    private String name;

    /**
     * 设备IP
     */
    private String ipAddress;

    public long getId() {
        return id;
    }

    /**
     * The id is a primitive long, so an unset id reads 0 rather than null.
     */
    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }
}
