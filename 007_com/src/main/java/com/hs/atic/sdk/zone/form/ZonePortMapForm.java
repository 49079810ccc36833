/*
 * Serializable bean for one port mapping whose setters store values without any checks and whose
 * getters return them unchanged.
 */
package com.hs.atic.sdk.zone.form;

import java.io.Serializable;

/**
 * One port mapping of a zone: address, port and protocol, its delete mark and deploy state.
 */
public class ZonePortMapForm implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private Long zoneId;
    private String ipAddress;
    /**
     * Boxed and null until set, with no range check here, so a value above 65535 or below 0 is
     * kept as given.
     */
    private Integer ipPort;
    private String protocol;
    /**
     * Declared as Integer, not boolean, so it can be null or any number, and code reading it
     * should compare with equals.
     */
    private Integer deleteFlag;
    /**
     * Primitive, so a new form reads false until setDeployState(true) is called.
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

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public Integer getIpPort() {
        return ipPort;
    }

    public void setIpPort(Integer ipPort) {
        this.ipPort = ipPort;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public Integer getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(Integer deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public boolean isDeployState() {
        return deployState;
    }

    public void setDeployState(boolean deployState) {
        this.deployState = deployState;
    }
}
