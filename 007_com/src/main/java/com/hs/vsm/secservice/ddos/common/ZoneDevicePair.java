/*
 * Value key over zone id and device id. equals and hashCode use both through java.util.Objects, so
 * either may be null. new ZoneDevicePair(1L, 2L) equals another new ZoneDevicePair(1L, 2L), while
 * new ZoneDevicePair(2L, 1L) is a different key because the fields are compared by position.
 */
package com.hs.vsm.secservice.ddos.common;

import java.io.Serializable;

/**
 * Key of one zone on one device.
 */
public class ZoneDevicePair implements Serializable {
    private Long zoneId;
    private Long deviceId;

    /**
     * Both fields have setters; changing one while the pair is a hash key moves its hash and loses
     * the entry.
     */
    public ZoneDevicePair(Long zoneId, Long deviceId) {
        this.zoneId = zoneId;
        this.deviceId = deviceId;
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

    @Override
    public int hashCode() {
        return java.util.Objects.hash(zoneId, deviceId);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ZoneDevicePair other = (ZoneDevicePair) obj;
        return java.util.Objects.equals(zoneId, other.zoneId)
            && java.util.Objects.equals(deviceId, other.deviceId);
    }

    @Override
    public String toString() {
        return "ZoneDevicePair [zoneId=" + zoneId + ", deviceId=" + deviceId + "]";
    }

    private static final long serialVersionUID = 1L;
}
