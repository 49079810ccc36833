/*
 * Serializable value holding a zone id and a device id, compared by value over both so it can
 * serve as a map or lock key; hash and text use the same two fields.
 */
package com.hs.vsm.secservice.sdk.common.util;

import java.io.Serializable;

/**
 * Lock key of one zone (or other object id) on one device.
 */
public class Pair implements Serializable {
    private Long zoneId;
    private Long deviceId;

    public Pair() {
    }

    public Pair(Long zoneId, Long deviceId) {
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
        // Hash follows both ids, so a Pair must not change while it is a key; new Pair(1L, 2L)
        // equals and hashes like another new Pair(1L, 2L), but is not equal to new Pair(2L, 1L).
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
        Pair other = (Pair) obj;
        return java.util.Objects.equals(zoneId, other.zoneId)
            && java.util.Objects.equals(deviceId, other.deviceId);
    }

    @Override
    public String toString() {
        return "Pair [zoneId=" + zoneId + ", deviceId=" + deviceId + "]";
    }

    private static final long serialVersionUID = 1L;
}
