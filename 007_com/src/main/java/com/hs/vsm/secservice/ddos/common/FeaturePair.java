/*
 * Value key for hash-based collections. equals and hashCode cover zone, device, feature type and
 * feature id through java.util.Objects, so null fields are allowed and match each other. All
 * fields are mutable, so a pair must not be changed while it sits in a HashSet or serves as a
 * HashMap key, since its hash would change.
 */
package com.hs.vsm.secservice.ddos.common;

import java.io.Serializable;

/**
 * Key of one feature deployed to one device in one zone: zone, device, feature type and feature id.
 */
public class FeaturePair implements Serializable {
    private Long zoneId;
    private Long deviceId;
    private String featureType;
    private Long featureId;

    /**
     * Leaves every field null, so two pairs built this way are equal and share one hash until the
     * setters fill them.
     */
    public FeaturePair() {
    }

    public FeaturePair(Long zoneId, Long deviceId, String featureType, Long featureId) {
        this.zoneId = zoneId;
        this.deviceId = deviceId;
        this.featureType = featureType;
        this.featureId = featureId;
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

    public String getFeatureType() {
        return featureType;
    }

    public void setFeatureType(String featureType) {
        this.featureType = featureType;
    }

    public Long getFeatureId() {
        return featureId;
    }

    public void setFeatureId(Long featureId) {
        this.featureId = featureId;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(zoneId, deviceId, featureType, featureId);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only the exact class FeaturePair can be equal; a subclass instance always compares as
        // different.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        FeaturePair other = (FeaturePair) obj;
        return java.util.Objects.equals(zoneId, other.zoneId)
            && java.util.Objects.equals(deviceId, other.deviceId)
            && java.util.Objects.equals(featureType, other.featureType)
            && java.util.Objects.equals(featureId, other.featureId);
    }

    @Override
    public String toString() {
        return "FeaturePair [zoneId=" + zoneId + ", deviceId=" + deviceId + ", featureType=" + featureType + ", featureId=" + featureId + "]";
    }

    private static final long serialVersionUID = 1L;
}
