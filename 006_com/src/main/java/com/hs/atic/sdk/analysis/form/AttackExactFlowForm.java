/*
 * Holds one exact attack flow record as a plain serializable bean, where every field is a wrapper
 * or a String, read and written only through its own getter and setter. Because nothing is
 * primitive, any field may be null, so code that unboxes a value such as dropKbps or port into a
 * primitive must handle null first.
 */
package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

/**
 * One exact attack flow record returned by a collector for a single attack event.
 */
public class AttackExactFlowForm implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long logTime;

    private String deviceIp;

    private Long zoneId;

    /**
     * The zone IP and zoneId are separate fields, and no link between them is kept here.
     */
    private String zoneIp;

    private Long bizId;

    private Long attackType;

    private Integer protocol;

    private Integer port;

    /**
     * Drop rates in Kbps and in pps are stored side by side, and this class does not convert one
     * into the other.
     */
    private Long dropKbps;

    private Long dropPps;

    public Long getLogTime() {
        return logTime;
    }

    public void setLogTime(Long logTime) {
        this.logTime = logTime;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneIp() {
        return zoneIp;
    }

    public void setZoneIp(String zoneIp) {
        this.zoneIp = zoneIp;
    }

    public Long getBizId() {
        return bizId;
    }

    public void setBizId(Long bizId) {
        this.bizId = bizId;
    }

    public Long getAttackType() {
        return attackType;
    }

    public void setAttackType(Long attackType) {
        this.attackType = attackType;
    }

    public Integer getProtocol() {
        return protocol;
    }

    public void setProtocol(Integer protocol) {
        this.protocol = protocol;
    }

    public Integer getPort() {
        return port;
    }

    public void setPort(Integer port) {
        this.port = port;
    }

    public Long getDropKbps() {
        return dropKbps;
    }

    public void setDropKbps(Long dropKbps) {
        this.dropKbps = dropKbps;
    }

    public Long getDropPps() {
        return dropPps;
    }

    public void setDropPps(Long dropPps) {
        this.dropPps = dropPps;
    }
}
