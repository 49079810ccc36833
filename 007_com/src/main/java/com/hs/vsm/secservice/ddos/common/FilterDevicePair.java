/*
 * Value key over filter id and device id. equals and hashCode use both fields through
 * java.util.Objects, so either may be null and null matches null. For example, new
 * FilterDevicePair(3L, 7L) equals another new FilterDevicePair(3L, 7L) but not new
 * FilterDevicePair(7L, 3L), since the fields are compared by position.
 */
package com.hs.vsm.secservice.ddos.common;

import java.io.Serializable;

/**
 * Key of one filter deployed to one device.
 */
public class FilterDevicePair implements Serializable {
    private Long filterId;
    private Long deviceId;

    /**
     * Both ids can be changed later by setters; doing so while the pair is a hash key loses the
     * entry.
     */
    public FilterDevicePair(Long filterId, Long deviceId) {
        this.filterId = filterId;
        this.deviceId = deviceId;
    }

    public Long getFilterId() {
        return filterId;
    }

    public void setFilterId(Long filterId) {
        this.filterId = filterId;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(filterId, deviceId);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        FilterDevicePair other = (FilterDevicePair) obj;
        return java.util.Objects.equals(filterId, other.filterId)
            && java.util.Objects.equals(deviceId, other.deviceId);
    }

    @Override
    public String toString() {
        return "FilterDevicePair [filterId=" + filterId + ", deviceId=" + deviceId + "]";
    }

    private static final long serialVersionUID = 1L;
}
