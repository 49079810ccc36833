package com.hs.atic.cloudclean.form;

import java.io.Serializable;

/**
 * Link row tying one protected IP record to one device by id. Either id may be null until it is
 * assigned.
 */
public class CloudCleanProtectIpDeviceForm implements Serializable {
    /** serail version id */
    private static final long serialVersionUID = 1590995261426621395L;

    private Long id;
    private Long protectIpId;
    private Long devId;

    /** get id */
    public Long getId() {
        return id;
    }

    /** set id */
    public void setId(Long id) {
        this.id = id;
    }

    /** get protectIp id */
    public Long getProtectIpId() {
        return protectIpId;
    }

    /** set protectIp id. */
    public void setProtectIpId(Long protectIpId) {
        this.protectIpId = protectIpId;
    }

    /** get dev Id */
    public Long getDevId() {
        return devId;
    }

    /** set device id */
    public void setDevId(Long devId) {
        this.devId = devId;
    }
}
