package com.hs.atic.cloudclean.form;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Form for one protected address with its mask, the devices it is bound to and a reinject device
 * name.
 */
public class CloudCleanProtectIpForm implements Serializable {
    /** serail version id */
    private static final long serialVersionUID = 1229412498022505322L;

    private Long id;
    private String protectIp;
    /**
     * Primitive int, so an unset mask reads as 0, not null.
     */
    private int mask;

    /**
     * Starts empty, so iterating a new form needs no null check. The setter may replace it with
     * null.
     */
    private List<CloudCleanProtectIpDeviceForm> ipDevs = new ArrayList<CloudCleanProtectIpDeviceForm>();

    private String reInjectDeviceName;

    /** get Id */
    public Long getId() {
        return id;
    }

    /** set Id*/
    public void setId(Long id) {
        this.id = id;
    }

    /** get protect ip */
    public String getProtectIp() {
        return protectIp;
    }

    /** set protect Ip */
    public void setProtectIp(String protectIp) {
        this.protectIp = protectIp;
    }

    /** get ip mask */
    public int getMask() {
        return mask;
    }

    /** set ip mask */
    public void setMask(int mask) {
        this.mask = mask;
    }

    /** get list of ip devices */
    public List<CloudCleanProtectIpDeviceForm> getIpDevs() {
        return ipDevs;
    }

    /** set ip devices */
    public void setIpDevs(List<CloudCleanProtectIpDeviceForm> ipDevs) {
        this.ipDevs = ipDevs;
    }

    /** get reinject device name */
    public String getReInjectDeviceName() {
        return reInjectDeviceName;
    }

    /** set reinject device name */
    public void setReInjectDeviceName(String reInjectDeviceName) {
        this.reInjectDeviceName = reInjectDeviceName;
    }
}
