/*
 * Identifies a zone on a device as a (deviceId, zoneId) pair fit for use as a map key or set
 * element, with value equality over both ids.
 */
package com.hs.vsm.secservice.sdk.module.ddos.common;

import java.io.Serializable;

/**
 * Key of one zone on one device, device first.
 */
public class ZonePair implements Serializable {
    private Long deviceId;
    private Long zoneId;

    public ZonePair() {
    }

    public ZonePair(Long deviceId, Long zoneId) {
        this.deviceId = deviceId;
        this.zoneId = zoneId;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal pairs hash alike; either id may be
        // null.
        return java.util.Objects.hash(deviceId, zoneId);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class must match, so a subclass instance never equals a ZonePair.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ZonePair other = (ZonePair) obj;
        // A null id matches only a null id: (5, null) equals (5, null) but not (5, 7).
        return java.util.Objects.equals(deviceId, other.deviceId)
            && java.util.Objects.equals(zoneId, other.zoneId);
    }

    @Override
    public String toString() {
        return "ZonePair [deviceId=" + deviceId + ", zoneId=" + zoneId + "]";
    }

    private static final long serialVersionUID = 1L;
}
