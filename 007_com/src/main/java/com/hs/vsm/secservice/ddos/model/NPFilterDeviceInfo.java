/*
 * Mutable serializable bean pairing a filter id with a device id; without equals or hashCode, two
 * beans with the same ids are still different objects to sets and maps.
 */
package com.hs.vsm.secservice.ddos.model;

import java.io.Serializable;

/**
 * Stored relation of an NP filter to a device it is deployed to.
 */
public class NPFilterDeviceInfo implements Serializable {
    private Long id;
    private Long filterId;
    private Long deviceId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    private static final long serialVersionUID = 1L;
}
