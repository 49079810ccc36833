/*
 * Models one black or white list entry of a zone on a device: ip address and mask, list type,
 * delete flag, deploy state, and the range the entry covers, held as strings, as longs and as full
 * IPv6 text. Entries sort by ip address and then by mask through compareTo, which uses a
 * null-first helper, and getIpAddressAndMask joins address and mask into one text. No field is
 * derived from another inside this class, so callers must fill the range fields themselves.
 */
package com.hs.vsm.secservice.sdk.module.ddos.form;

import java.io.Serializable;

/**
 * One black or white list entry (ip and mask) of a zone, with its deploy state on a device and the ip range it covers.
 */
public class ZoneBlackWhiteForm implements Serializable, Comparable<ZoneBlackWhiteForm> {
    private Long pkid;
    private Long zoneId;
    private String zoneName;
    private Long deviceId;
    private String ipAddress;
    private Integer mask;
    private Integer deleteFlag;
    private Integer blackWhiteType;
    private String deployState;
    private String zoneBlackWhitePageId;
    private String startIp;
    private String endIp;
    /**
     * Primitive longs default to 0 until set, so an unfilled range reads as 0 to 0.
     */
    private long startIpLong;
    private long endIpLong;
    /**
     * Stored as given text; this class neither expands nor checks it.
     */
    private String startIpV6AllZero;
    private String endIpV6AllZero;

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

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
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

    public String getZoneBlackWhitePageId() {
        return zoneBlackWhitePageId;
    }

    public void setZoneBlackWhitePageId(String zoneBlackWhitePageId) {
        this.zoneBlackWhitePageId = zoneBlackWhitePageId;
    }

    public String getStartIp() {
        return startIp;
    }

    public void setStartIp(String startIp) {
        this.startIp = startIp;
    }

    public String getEndIp() {
        return endIp;
    }

    public void setEndIp(String endIp) {
        this.endIp = endIp;
    }

    public long getStartIpLong() {
        return startIpLong;
    }

    public void setStartIpLong(long startIpLong) {
        this.startIpLong = startIpLong;
    }

    public long getEndIpLong() {
        return endIpLong;
    }

    public void setEndIpLong(long endIpLong) {
        this.endIpLong = endIpLong;
    }

    public String getStartIpV6AllZero() {
        return startIpV6AllZero;
    }

    public void setStartIpV6AllZero(String startIpV6AllZero) {
        this.startIpV6AllZero = startIpV6AllZero;
    }

    public String getEndIpV6AllZero() {
        return endIpV6AllZero;
    }

    public void setEndIpV6AllZero(String endIpV6AllZero) {
        this.endIpV6AllZero = endIpV6AllZero;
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
        // Leaves out zoneName, the page id and all range fields.
        return "ZoneBlackWhiteForm [pkid=" + pkid + ", zoneId=" + zoneId + ", deviceId=" + deviceId
            + ", ipAddress=" + ipAddress + ", mask=" + mask + ", deleteFlag=" + deleteFlag + ", blackWhiteType="
            + blackWhiteType + ", deployState=" + deployState + "]";
    }

    /**
     * Orders entries by ip address, then by mask.
     */
    @Override
    public int compareTo(ZoneBlackWhiteForm other) {
        int result = compareNullable(ipAddress, other.ipAddress);
        if (0 != result) {
            return result;
        }
        return compareNullable(mask, other.mask);
    }

    /**
     * Null sorts before any value and two nulls are equal, so a missing address or mask does not
     * throw while sorting.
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
