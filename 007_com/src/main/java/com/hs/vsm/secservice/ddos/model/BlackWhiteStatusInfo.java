/*
 * Serializable bean describing an address entry for a zone as it stands on one device: zone and
 * device ids, IP address and mask, list type, and a deployState string. Unlike BlackWhiteListInfo
 * it has no delete flag, and its setters and constructor store values without checks.
 */
package com.hs.vsm.secservice.ddos.model;

import java.io.Serializable;

public class BlackWhiteStatusInfo implements Serializable {

    private static final long serialVersionUID = 3308272477534376338L;
    private Long pkid;
    private Long zoneId;
    private Long deviceId;
    private String ipAddress;
    private Integer mask;
    private Integer blackWhiteType;
    /**
     * Free-form text; nothing here limits which states can be stored.
     */
    private String deployState;

    /**
     * The no-argument form leaves every field null, so each getter returns null until its setter
     * is called.
     */
    public BlackWhiteStatusInfo() {
    }

    /**
     * The argument order differs from BlackWhiteListInfo: deviceId sits between zoneId and
     * ipAddress. mask comes before blackWhiteType, and both are Integer, so swapping them compiles
     * without error.
     */
    public BlackWhiteStatusInfo(Long pkid, Long zoneId, Long deviceId,String ipAddress, Integer mask,
            Integer blackWhiteType, String deployState) {
        super();
        this.pkid = pkid;
        this.zoneId = zoneId;
        this.deviceId = deviceId;
        this.ipAddress = ipAddress;
        this.mask = mask;
        this.blackWhiteType = blackWhiteType;
        this.deployState = deployState;
    }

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

    @Override
    public String toString() {
        // Lists all seven fields, and a field that is null prints as "null".
        return "BlackWhiteStatusInfo [pkid=" + pkid + ", zoneId=" + zoneId
                + ", deviceId=" + deviceId + ", ipAddress=" + ipAddress
                + ", mask=" + mask + ", blackWhiteType=" + blackWhiteType
                + ", deployState=" + deployState + "]";
    }
}
