/*
 * Describes one VPN segment of a zone on a device: the VPN name and type, and its address given
 * both as ip/mask and as a start and end ip. It is a plain serializable bean with no checks.
 */
package com.hs.vsm.secservice.sdk.module.ddos.form;

import java.io.Serializable;

/**
 * VPN segment of a zone on a device.
 */
public class VpnDeviceForm implements Serializable {
    private Long id;
    private Long zoneId;
    private Long deviceId;
    /**
     * Kept beside deviceId; nothing here keeps the two in step.
     */
    private String deviceName;
    private String vpnName;
    /**
     * A primitive int, so it is 0 until set.
     */
    private int vpnType;
    /**
     * ipMask, startIp and endIp are stored separately; nothing here derives one from the others or
     * keeps them consistent.
     */
    private String ipMask;
    private String startIp;
    private String endIp;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getVpnName() {
        return vpnName;
    }

    public void setVpnName(String vpnName) {
        this.vpnName = vpnName;
    }

    public int getVpnType() {
        return vpnType;
    }

    public void setVpnType(int vpnType) {
        this.vpnType = vpnType;
    }

    public String getIpMask() {
        return ipMask;
    }

    public void setIpMask(String ipMask) {
        this.ipMask = ipMask;
    }

    public String getStartIp() {
        return startIp;
    }

    public void setStartIp(String startIp) {
        this.startIp = startIp;
    }

    public String getEndIp() {
        return endIp;
    }

    public void setEndIp(String endIp) {
        this.endIp = endIp;
    }

    private static final long serialVersionUID = 1L;
}
