/*
 * One protected IP with its mask and the devices linked to it. The device list is held by
 * reference and starts null, so getIpDevs returns null until setIpDevs is called.
 */
package com.hs.atic.cloudclean.model;

import java.io.Serializable;
import java.util.List;

/**
 * 云清洗防护IP
 */
public class CloudCleanProtectIp implements Serializable {

    private static final long serialVersionUID = 1L;

    /** ID */
    private Long id;

    /** 防护IP */
    private String protectIp;

    /** 掩码 */
    private int mask;

    /** 防护IP关联的设备 */
    private List<CloudCleanProtectIpDevice> ipDevs;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getProtectIp() {
        return protectIp;
    }

    public void setProtectIp(String protectIp) {
        this.protectIp = protectIp;
    }

    /**
     * Primitive int reading 0 until set; no range is checked.
     */
    public int getMask() {
        return mask;
    }

    public void setMask(int mask) {
        this.mask = mask;
    }

    public List<CloudCleanProtectIpDevice> getIpDevs() {
        return ipDevs;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show up here.
     */
    public void setIpDevs(List<CloudCleanProtectIpDevice> ipDevs) {
        this.ipDevs = ipDevs;
    }
}
