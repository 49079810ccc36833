/*
 * Carries one dynamic blacklist entry: the ip, protocol, port and timeout, with the zone (id and
 * name) and the device it applies to, plus a bizId. It is a plain serializable bean; no field is
 * checked or defaulted, and every field is a wrapper type, so any of them may be null.
 */
package com.hs.vsm.secservice.sdk.module.ddos.form;

import java.io.Serializable;

/**
 * One dynamic blacklist entry to add to or remove from a device.
 */
public class DynamicBlacklistForm implements Serializable {
    private Long bizId;
    private Long zoneId;
    private String zoneName;
    private Long deviceId;
    private String ip;
    /**
     * Protocol is an Integer code here, while ZoneBlacklistForm keeps protocol as a String.
     */
    private Integer protocol;
    private Integer port;
    /**
     * Stored as given; this class fixes no unit for it.
     */
    private Integer timeout;

    public Long getBizId() {
        return bizId;
    }

    public void setBizId(Long bizId) {
        this.bizId = bizId;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public Integer getProtocol() {
        return protocol;
    }

    public void setProtocol(Integer protocol) {
        this.protocol = protocol;
    }

    public Integer getPort() {
        return port;
    }

    public void setPort(Integer port) {
        this.port = port;
    }

    public Integer getTimeout() {
        return timeout;
    }

    public void setTimeout(Integer timeout) {
        this.timeout = timeout;
    }

    private static final long serialVersionUID = 1L;
}
