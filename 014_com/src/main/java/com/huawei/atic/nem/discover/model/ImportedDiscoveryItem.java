/*
 * Bean for one device row imported from a spreadsheet: its own id, the discovery policy it belongs
 * to, and the IP address and device name. The policy is held as an object reference rather than as
 * an id.
 */
package com.huawei.atic.nem.discover.model;

import java.io.Serializable;

/**
 * 类名：ImportedDiscoveryItem.<br/>
 * 功能：从Excel导入的待发现设备（IP地址和设备名称）.<br/>
 */
public class ImportedDiscoveryItem implements Serializable {

    private static final long serialVersionUID = 6205384977155231094L;

    /**
     * Boxed Long, so the id stays null until it is assigned.
     */
    private Long importedDiscoveryItemId;

    /**
     * 所属的发现策略
     */
    private DiscoveryPolicy discoveryPolicy;

    private String ipAddress;

    private String deviceName;

    public Long getImportedDiscoveryItemId() {
        return importedDiscoveryItemId;
    }

    public void setImportedDiscoveryItemId(Long importedDiscoveryItemId) {
        this.importedDiscoveryItemId = importedDiscoveryItemId;
    }

    public DiscoveryPolicy getDiscoveryPolicy() {
        return discoveryPolicy;
    }

    public void setDiscoveryPolicy(DiscoveryPolicy discoveryPolicy) {
        this.discoveryPolicy = discoveryPolicy;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    /**
     * Stored as given; nothing here parses or trims the address.
     */
    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
}
