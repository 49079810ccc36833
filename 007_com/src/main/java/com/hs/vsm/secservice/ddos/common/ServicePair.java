/*
 * Value key over zone, device and service ids. equals and hashCode both use all three through
 * java.util.Objects, so nulls are allowed and two nulls match. Every field has a setter, so a pair
 * must stay unchanged while it is a HashSet member or HashMap key, or lookups stop finding it.
 */
package com.hs.vsm.secservice.ddos.common;

import java.io.Serializable;

/**
 * Key of one zone service deployed to one device.
 */
public class ServicePair implements Serializable {
    private Long zoneId;
    private Long deviceId;
    private Long serviceId;

    /**
     * Leaves all three ids null; such a pair equals any other pair whose ids are all null, until
     * the setters fill it.
     */
    public ServicePair() {
    }

    public ServicePair(Long zoneId, Long deviceId, Long serviceId) {
        this.zoneId = zoneId;
        this.deviceId = deviceId;
        this.serviceId = serviceId;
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

    public Long getServiceId() {
        return serviceId;
    }

    public void setServiceId(Long serviceId) {
        this.serviceId = serviceId;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(zoneId, deviceId, serviceId);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Because of the getClass() comparison, subclass instances never equal a ServicePair.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ServicePair other = (ServicePair) obj;
        return java.util.Objects.equals(zoneId, other.zoneId)
            && java.util.Objects.equals(deviceId, other.deviceId)
            && java.util.Objects.equals(serviceId, other.serviceId);
    }

    @Override
    public String toString() {
        return "ServicePair [zoneId=" + zoneId + ", deviceId=" + deviceId + ", serviceId=" + serviceId + "]";
    }

    private static final long serialVersionUID = 1L;
}
