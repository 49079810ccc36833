/*
 * Mutable serializable row holding zone id, name and description plus four strings; udpBlock,
 * deployState and ipAddress hold comma separated per-device values, and detail is free text kept
 * alongside them. Nothing here splits or checks these strings, so splitting is left to whoever
 * reads them.
 */
package com.hs.vsm.secservice.ddos.service.data;

import java.io.Serializable;

/**
 * UDP block summary of one zone as read by the native query: per-device udp block flags, deploy states and ip addresses, comma separated.
 */
public class ZoneUdpBlockInfo implements Serializable {
    private Long zoneId;
    private String zoneName;
    private String zoneDesc;
    /**
     * Each of these is a single string rather than a list; for a zone on two devices it holds two
     * comma separated entries.
     */
    private String udpBlock;
    private String deployState;
    private String ipAddress;
    private String detail;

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

    public String getZoneDesc() {
        return zoneDesc;
    }

    public void setZoneDesc(String zoneDesc) {
        this.zoneDesc = zoneDesc;
    }

    public String getUdpBlock() {
        return udpBlock;
    }

    public void setUdpBlock(String udpBlock) {
        this.udpBlock = udpBlock;
    }

    public String getDeployState() {
        return deployState;
    }

    public void setDeployState(String deployState) {
        this.deployState = deployState;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    private static final long serialVersionUID = 1L;
}
