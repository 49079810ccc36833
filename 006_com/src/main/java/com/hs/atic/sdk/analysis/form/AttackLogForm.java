/*
 * Serializable holder for one attack log row: identifiers, zone and device data, times kept both
 * as Long values and as Strings, drop counters, and peak traffic and TCP connection figures.
 * Fields have package-private access, so classes in com.hs.atic.sdk.analysis.form can read and
 * write them directly, bypassing the accessors, which do nothing beyond plain reads and writes.
 * Every field is an object type and starts null. No method converts between the Long and String
 * forms of a time or duration, or checks any range.
 */
package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

public class AttackLogForm implements Serializable {

    /**
     * Fixed serialization version; changing it makes previously serialized instances unreadable.
     */
    private static final long serialVersionUID = 2896538664222531346L;

    /**
     * Package-private like every field in this class, so a same-package caller may assign it
     * directly instead of through setPkid.
     */
    Long pkid;


    /**
     * A String, while pkid is a Long; the two identifiers are independent.
     */
    String exactLogId;


    String zoneIp;


    String deviceIp;
    Integer deviceType;
    Long zoneId;

    /**
     * Long forms of abnormalStartTime, attackStartTime and endTime; nothing links a Long to its
     * String, so each pair must be set separately.
     */
    Long abnormalTime;

    Long attackTime;

    Long endTimeLong;

    String displayZoneIp;

    String zoneName;

    String abnormalStartTime;

    String attackStartTime;

    /**
     * A String here, with the Long value held in endTimeLong, whereas AttackExactLogForm keeps
     * endTime as a Long.
     */
    String endTime;

    String duration;
    /**
     * Long held beside the String duration; nothing derives one from the other, so both must be
     * filled if both are read.
     */
    Long durationCompare;

    /**
     * Stored as a String, not a number, so any numeric use needs parsing by the caller.
     */
    String attackTimes;

    String abnormalType;

    String attackType;

    String status;

    /**
     * Here the field name matches its accessors, unlike AttackExactLogForm, where getDropBytes
     * reads a field named dropKbits.
     */
    Long dropBytes;

    Long dropPackets;

    String collectorIp;

    String checkExactLog;

    String checkGraph;

    Long bizId;


    // 攻击进出方向
    Integer direction;

    // 攻击包速率最大值（注意：单位转成PPS）
    Long dropPps;

    // 攻击流量kbit值，每秒峰值 最大值（采样数据保存）
    Long dropKbps;

    // 入网流量峰值Kbps
    Long ipInPeakKbps;

    // 入网流量峰值pps
    Long ipInPeakPps;

    // 攻击流量峰值Kbps
    Long ipAttackPeakKbps;

    // 攻击流量峰值pps
    Long ipAttackPeakPps;

    // TCP新建连接数峰值
    Long tcpNewConnNum;

    // TCP并发连接数峰值
    Long tcpCurConnNum;

    /**
     * A String, unlike the Integer port in AttackExactLogForm and AttackTopnForm.
     */
    String port;

    public String getCheckExactLog() {
        return checkExactLog;
    }

    public void setCheckExactLog(String checkExactLog) {
        this.checkExactLog = checkExactLog;
    }

    public String getCheckGraph() {
        return checkGraph;
    }

    public void setCheckGraph(String checkGraph) {
        this.checkGraph = checkGraph;
    }

    public String getCollectorIp() {
        return collectorIp;
    }

    public void setCollectorIp(String collectorIp) {
        this.collectorIp = collectorIp;
    }

    public String getExactLogId() {
        return exactLogId;
    }

    public void setExactLogId(String exactLogId) {
        this.exactLogId = exactLogId;
    }

    public String getZoneIp() {
        return zoneIp;
    }

    public void setZoneIp(String zoneIp) {
        this.zoneIp = zoneIp;
    }

    public String getDisplayZoneIp() {
        return displayZoneIp;
    }

    public void setDisplayZoneIp(String displayZoneIp) {
        this.displayZoneIp = displayZoneIp;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public String getAbnormalStartTime() {
        return abnormalStartTime;
    }

    public void setAbnormalStartTime(String abnormalStartTime) {
        this.abnormalStartTime = abnormalStartTime;
    }

    public String getAttackStartTime() {
        return attackStartTime;
    }

    public void setAttackStartTime(String attackStartTime) {
        this.attackStartTime = attackStartTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getAttackTimes() {
        return attackTimes;
    }

    public void setAttackTimes(String attackTimes) {
        this.attackTimes = attackTimes;
    }

    public String getAbnormalType() {
        return abnormalType;
    }

    public void setAbnormalType(String abnormalType) {
        this.abnormalType = abnormalType;
    }

    public String getAttackType() {
        return attackType;
    }

    public void setAttackType(String attackType) {
        this.attackType = attackType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Long getDropBytes() {
        return dropBytes;
    }

    public void setDropBytes(Long dropBytes) {
        this.dropBytes = dropBytes;
    }

    public Long getDropPackets() {
        return dropPackets;
    }

    public void setDropPackets(Long dropPackets) {
        this.dropPackets = dropPackets;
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

    public Long getAbnormalTime() {
        return abnormalTime;
    }

    public void setAbnormalTime(Long abnormalTime) {
        this.abnormalTime = abnormalTime;
    }

    public Long getAttackTime() {
        return attackTime;
    }

    public void setAttackTime(Long attackTime) {
        this.attackTime = attackTime;
    }

    public Long getEndTimeLong() {
        return endTimeLong;
    }

    public void setEndTimeLong(Long endTimeLong) {
        this.endTimeLong = endTimeLong;
    }

    public Long getPkid() {
        return pkid;
    }

    public void setPkid(Long pkid) {
        this.pkid = pkid;
    }

    public Long getBizId() {
        return bizId;
    }

    public void setBizId(Long bizId) {
        this.bizId = bizId;
    }

    public Integer getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(Integer deviceType) {
        this.deviceType = deviceType;
    }

    public Integer getDirection() {
        return direction;
    }

    public void setDirection(Integer direction) {
        this.direction = direction;
    }

    public Long getDropPps() {
        return dropPps;
    }

    public void setDropPps(Long dropPps) {
        this.dropPps = dropPps;
    }

    public Long getDropKbps() {
        return dropKbps;
    }

    public void setDropKbps(Long dropKbps) {
        this.dropKbps = dropKbps;
    }

    public Long getIpInPeakKbps() {
        return ipInPeakKbps;
    }

    public void setIpInPeakKbps(Long ipInPeakKbps) {
        this.ipInPeakKbps = ipInPeakKbps;
    }

    public Long getIpInPeakPps() {
        return ipInPeakPps;
    }

    public void setIpInPeakPps(Long ipInPeakPps) {
        this.ipInPeakPps = ipInPeakPps;
    }

    public Long getIpAttackPeakKbps() {
        return ipAttackPeakKbps;
    }

    public void setIpAttackPeakKbps(Long ipAttackPeakKbps) {
        this.ipAttackPeakKbps = ipAttackPeakKbps;
    }

    public Long getIpAttackPeakPps() {
        return ipAttackPeakPps;
    }

    public void setIpAttackPeakPps(Long ipAttackPeakPps) {
        this.ipAttackPeakPps = ipAttackPeakPps;
    }

    public Long getTcpNewConnNum() {
        return tcpNewConnNum;
    }

    public void setTcpNewConnNum(Long tcpNewConnNum) {
        this.tcpNewConnNum = tcpNewConnNum;
    }

    public Long getTcpCurConnNum() {
        return tcpCurConnNum;
    }

    public void setTcpCurConnNum(Long tcpCurConnNum) {
        this.tcpCurConnNum = tcpCurConnNum;
    }

    /**
     * Returns null until set, so sorting or comparing on it must handle null.
     */
    public Long getDurationCompare() {
        return durationCompare;
    }

    public void setDurationCompare(Long durationCompare) {
        this.durationCompare = durationCompare;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }
}
