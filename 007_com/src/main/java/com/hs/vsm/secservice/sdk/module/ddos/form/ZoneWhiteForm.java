/*
 * Serializable, comparable bean for one zone list entry, naturally ordered by ip address text and
 * then by mask. compareTo and getIpAddressAndMask are its only members that compute anything; the
 * rest store and return values with no checks.
 */
package com.hs.vsm.secservice.sdk.module.ddos.form;

import java.io.Serializable;

/**
 * One whitelist entry (ip and mask) of a zone, with its deploy state on a device.
 */
public class ZoneWhiteForm implements Serializable, Comparable<ZoneWhiteForm> {
    private Long pkid;
    private Long zoneId;
    private Long deviceId;
    private String ipAddress;
    private Integer mask;
    /**
     * Only the Integer type limits the values of this flag and of blackWhiteType; neither is
     * checked here.
     */
    private Integer deleteFlag;
    private Integer blackWhiteType;
    private String deployState;

    public Long getPkid() {
        return pkid;
    }

    public void setPkid(Long pkid) {
        this.pkid = pkid;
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

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public Integer getMask() {
        return mask;
    }

    public void setMask(Integer mask) {
        this.mask = mask;
    }

    public Integer getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(Integer deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public Integer getBlackWhiteType() {
        return blackWhiteType;
    }

    public void setBlackWhiteType(Integer blackWhiteType) {
        this.blackWhiteType = blackWhiteType;
    }

    public String getDeployState() {
        return deployState;
    }

    public void setDeployState(String deployState) {
        this.deployState = deployState;
    }

    private static final long serialVersionUID = 1L;

    /**
     * The entry as "ip/mask".
     */
    public String getIpAddressAndMask() {
        return ipAddress + "/" + mask;
    }

    @Override
    public String toString() {
        return "ZoneWhiteForm [pkid=" + pkid + ", zoneId=" + zoneId + ", deviceId=" + deviceId + ", ipAddress="
            + ipAddress + ", mask=" + mask + ", deleteFlag=" + deleteFlag + ", blackWhiteType=" + blackWhiteType
            + ", deployState=" + deployState + "]";
    }

    /**
     * Orders entries by ip address, then by mask.
     */
    @Override
    public int compareTo(ZoneWhiteForm other) {
        int result = compareNullable(ipAddress, other.ipAddress);
        if (0 != result) {
            return result;
        }
        // Only reached on equal ip text; masks then compare as numbers, so /16 comes before /24.
        return compareNullable(mask, other.mask);
    }

    /**
     * Puts null before any value and treats two nulls as equal, so entries with a null ip or mask
     * never throw from this helper.
     */
    private static <T extends Comparable<T>> int compareNullable(T one, T two) {
        if (one == null) {
            return (two == null) ? 0 : -1;
        }
        if (two == null) {
            return 1;
        }
        return one.compareTo(two);
    }
}
