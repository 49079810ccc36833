/*
 * Holds one attack flow record: when it was logged, on which device and zone, the attack type,
 * protocol and port, and the dropped traffic in kbps and pps. It also carries display-name fields
 * and a business id.
 */
package com.hs.atic.collector.entity.log;

import java.io.Serializable;

public class AttackExactFlow implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Raw values set by callers; all are boxed and stay null until assigned.
     */
    private Long logTime;
    private String deviceIp;
    private Long zoneId;
    private String zoneIp;
    /**
     * Numeric attack type; its display name goes into displayAttackType separately.
     */
    private Long attackType;
    private Integer protocol;
    private Integer port;
    /**
     * Dropped traffic as a kbps rate; dropPps below holds the packet rate.
     */
    private Long dropKbps;
    private Long dropPps;

    /**
     * The display fields are independent strings; setting deviceIp or zoneIp does not fill them.
     */
    private String dispalyDeviceIp;//设备索引名称
    private String displayDeviceName;//攻击防护索引名称

    /**
     * zoneName and displayZoneIp are set separately from zoneId and zoneIp.
     */
    private String zoneName;//攻击目标索引名称
    private String displayZoneIp;//攻击目标用于显示

    private String displayAttackType;//攻击类型索引名称


    public String getDisplayDeviceName() {
        return displayDeviceName;
    }

    public void setDisplayDeviceName(String displayDeviceName) {
        this.displayDeviceName = displayDeviceName;
    }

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

    /**
     * Port and protocol are boxed Integers and can be null.
     */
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

    //===========================以下是展示字段对应的get,set方法=====================================

    public String getDispalyDeviceIp() {
        return dispalyDeviceIp;
    }

    /**
     * The accessor names keep the field's spelling dispalyDeviceIp, so bean-style property lookups
     * must use that spelling.
     */
    public void setDispalyDeviceIp(String dispalyDeviceIp) {
        this.dispalyDeviceIp = dispalyDeviceIp;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public String getDisplayZoneIp() {
        return displayZoneIp;
    }

    public void setDisplayZoneIp(String displayZoneIp) {
        this.displayZoneIp = displayZoneIp;
    }

    public String getDisplayAttackType() {
        return displayAttackType;
    }

    public void setDisplayAttackType(String displayAttackType) {
        this.displayAttackType = displayAttackType;
    }

    /** 业务ID */
    private Long bizId;

    public Long getBizId() {
        return bizId;
    }

    /**
     * Business id, declared after the display fields; null until set.
     */
    public void setBizId(Long bizId) {
        this.bizId = bizId;
    }
}
