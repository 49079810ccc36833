/*
 * Serializable record tying one IP entry, by ipId, to one device, with a flag telling whether it
 * has been deployed there.
 */
package com.hs.atic.zone.model;

import java.io.Serializable;

/**
 * 域中IP下发对象
 * 
 */
public class ZoneIpStatusInfo implements Serializable {

    private static final long serialVersionUID = -4349254910602800080L;

    private Long pkid;

    private Long deviceId;

    private Long ipId;

    /**
     * Primitive, so a new instance starts as false, meaning not deployed, until setDeployState is
     * called.
     */
    private boolean deployState;

    public Long getPkid() {
        return pkid;
    }

    public void setPkid(Long pkid) {
        this.pkid = pkid;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public Long getIpId() {
        return ipId;
    }

    public void setIpId(Long ipId) {
        this.ipId = ipId;
    }

    public boolean isDeployState() {
        return deployState;
    }

    public void setDeployState(boolean deployState) {
        this.deployState = deployState;
    }

}
