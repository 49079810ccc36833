/*
 * Mutable serializable bean linking a zone id to a device id; it defines no equals or hashCode, so
 * identity comparison applies.
 */
package com.hs.vsm.secservice.ddos.model;

import java.io.Serializable;

/**
 * Stored relation of a zone to a device of it.
 */
public class ZoneDeviceInfo implements Serializable {
    private Long id;
    private Long zoneId;
    private Long deviceId;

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

    private static final long serialVersionUID = 1L;
}
