/*
 * Serializable bean that joins a zone id, a port-map id and a device id with one deploy flag, and
 * none of the ids is checked against anything.
 */
package com.hs.atic.zone.model;

import java.io.Serializable;

/**
 * The deploy state of one port mapping of a zone on one device.
 */
public class ZonePortMapStatusInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private Long zoneId;
    /**
     * Boxed like the other ids, so it is null until set.
     */
    private Long portMapId;
    private Long deviceId;
    /**
     * Primitive, so a new record reads false until it is set to true.
     */
    private boolean deployState;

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

    public Long getPortMapId() {
        return portMapId;
    }

    public void setPortMapId(Long portMapId) {
        this.portMapId = portMapId;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public boolean isDeployState() {
        return deployState;
    }

    public void setDeployState(boolean deployState) {
        this.deployState = deployState;
    }
}
