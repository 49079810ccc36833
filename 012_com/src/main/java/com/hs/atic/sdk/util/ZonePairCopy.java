package com.hs.atic.sdk.util;

import java.io.Serializable;
import java.util.Objects;

/**
 * Zone pair (one zone on one device) as the packet task service takes it; callers copy the
 * properties of their own zone pair into it. Equal when device and zone are equal, so it can key a map.
 */
public class ZonePairCopy implements Serializable {
    /**
     * The UID is fixed at 1, so serialized forms stay readable after fields change; any field
     * missing from a stream reads as null.
     */
    private static final long serialVersionUID = 1L;

    private Long deviceId;    // 设备ID
    private Long zoneId;    // zone ID

    public Long getDeviceId() {
        return deviceId;
    }

    /**
     * The IDs are mutable. Changing one while the pair keys a hash map leaves it filed under the
     * old hash.
     */
    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    /**
     * This hashes the same two fields that equals compares, so equal pairs always share a hash.
     * Either ID may be null.
     */
    @Override
    public int hashCode() {
        return Objects.hash(deviceId, zoneId);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The check uses getClass rather than instanceof, so a subclass instance never equals a
        // ZonePairCopy.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ZonePairCopy other = (ZonePairCopy) obj;
        return Objects.equals(deviceId, other.deviceId) && Objects.equals(zoneId, other.zoneId);
    }

    @Override
    public String toString() {
        return "ZonePairCopy [deviceId=" + deviceId + ", zoneId=" + zoneId + "]";
    }
}
