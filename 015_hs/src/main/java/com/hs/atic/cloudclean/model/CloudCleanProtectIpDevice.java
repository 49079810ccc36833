/*
 * Links a protected-IP record, by protectIpId, to a device, by devId, under its own id. It has
 * plain accessors only and, unlike its form counterpart, is not Serializable.
 */
package com.hs.atic.cloudclean.model;

public class CloudCleanProtectIpDevice {
    private Long id;
    private Long protectIpId;
    private Long devId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getProtectIpId() {
        return protectIpId;
    }

    public void setProtectIpId(Long protectIpId) {
        this.protectIpId = protectIpId;
    }

    public Long getDevId() {
        return devId;
    }

    public void setDevId(Long devId) {
        this.devId = devId;
    }
}
