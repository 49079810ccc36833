/*
 * Serializable data holder for one attack record: device, zone and business identifiers, alert,
 * attack and end times, drop and peak traffic counters, TCP connection peaks, and two sets of
 * paging values. Every method is a plain getter or setter that reads or writes one field, with no
 * validation, conversion or cross-field logic, so fields can be set in any order. Long times and
 * their dis-prefixed String forms, and attackStatus with attackStatuStr, match only if callers set
 * both. Unset object fields stay null, except current, current1 and dropPackets, which start at 0;
 * the primitives limit, limit1 and isMultiCurrent start at 0 or false.
 */
package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

public class AttackExactLogForm implements Serializable {

    /**
     * Fixed stream version for Java serialization; changing it makes instances serialized under
     * the old value fail to deserialize with InvalidClassException, while adding fields keeps
     * compatibility.
     */
    private static final long serialVersionUID = 1293610534617304768L;

    /**
     * Boxed and preset to 0, so getCurrent returns 0 rather than null until set, but setCurrent
     * accepts null and can put it back to null.
     */
    private Long current = 0L;

    /**
     * Primitive, so it defaults to 0 and can never be null; a caller passing a null Long into
     * setLimit would fail with NullPointerException on unboxing.
     */
    private long limit = 0L;


    /**
     * Reached only through setDropBytes and getDropBytes; no accessor carries the dropKbits name,
     * so bean-style mapping sees this value as the dropBytes property.
     */
    private Long dropKbits;

    /**
     * Numeric counterpart to the String attackType; the two are stored separately and never
     * derived from each other.
     */
    private Integer attackTypeValue;

    private Long id;

    private String deviceIp;

    private String zoneIp;

    private String disZoneIp;

    private Long zoneId;

    private Long startTimeAlert;

    private Long startTimeAttack;

    private Long endTime;

    private Long duration;

    private String attackType;

    /**
     * Preset to 0, unlike the other drop and peak counters here, which stay null until set.
     */
    private Long dropPackets = 0L;

    private Integer attackStatus;

    /**
     * Stored independently of attackStatus; setting either one never updates the other.
     */
    private String attackStatuStr;

    /**
     * Any Integer or null is accepted; nothing here gives meaning to its values.
     */
    private Integer ppsOrKbps;
    private String srcIp;
    private String attackSrcIpFlow;
    /**
     * String forms of startTimeAlert, startTimeAttack and endTime; no code here formats them from
     * the Long fields, so each pair must be filled separately.
     */
    private String disStartTimeAlert;
    private String disStartTimeAttack;
    private String disEndTime;
    private String zoneDesc;
    private Integer protocol;
    private Integer port;
    // 是否活跃
    private Integer interActive;

    private String checkPcapFile;

    private Integer deviceType;

    private String collectorIp;

    private Long bizId;

    //带宽攻击峰值
    private Long maxAttackPeakPps;

    // 峰值比特
    private Long maxAttackPeakbps;

    // 入网流量峰值Kbps
    private Long ipInPeakKbps;

    // 入网流量峰值pps
    private Long ipInPeakPps;

    // 攻击流量峰值Kbps
    private Long ipAttackPeakKbps;

    // 攻击流量峰值pps
    private Long ipAttackPeakPps;

    // TCP新建连接数峰值
    private Long tcpNewConnNum;

    // TCP并发连接数峰值
    private Long tcpCurConnNum;

    /**
     * Starts null until set, so callers that unbox it must expect a null.
     */
    private Integer attackCount;


    /**
     * Accessors for destinationPort appear before the field itself; field order in the source does
     * not affect behaviour.
     */
    public String getDestinationPort() {
        return destinationPort;
    }

    public void setDestinationPort(String destinationPort) {
        this.destinationPort = destinationPort;
    }

    /**
     * String, unlike the Integer port field; both are kept separately and nothing keeps them
     * consistent.
     */
    private String destinationPort;

    public String getCollectorIp() {
        return collectorIp;
    }

    public void setCollectorIp(String collectorIp) {
        this.collectorIp = collectorIp;
    }

    public Integer getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(Integer deviceType) {
        this.deviceType = deviceType;
    }

    public String getCheckPcapFile() {
        return checkPcapFile;
    }

    public void setCheckPcapFile(String checkPcapFile) {
        this.checkPcapFile = checkPcapFile;
    }

    public Long getCurrent() {
        return current;
    }

    public void setCurrent(Long current) {
        this.current = current;
    }

    public long getLimit() {
        return limit;
    }

    public void setLimit(long limit) {
        this.limit = limit;
    }

    /**
     * Writes the dropKbits field; the value is stored as given, with no unit conversion.
     */
    public void setDropBytes(Long dropBytes) {
        this.dropKbits = dropBytes;
    }

    public Long getDropBytes() {
        return dropKbits;
    }

    public Integer getAttackTypeValue() {
        return attackTypeValue;
    }

    public void setAttackTypeValue(Integer attackTypeValue) {
        this.attackTypeValue = attackTypeValue;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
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

    public String getZoneDesc() {
        return zoneDesc;
    }

    public void setZoneDesc(String zoneDesc) {
        this.zoneDesc = zoneDesc;
    }

    public String getZoneIp() {
        return zoneIp;
    }

    public void setZoneIp(String zoneIp) {
        this.zoneIp = zoneIp;
    }

    public String getDisZoneIp() {
        return disZoneIp;
    }

    public void setDisZoneIp(String disZoneIp) {
        this.disZoneIp = disZoneIp;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public Long getDuration() {
        return duration;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public Long getDropPackets() {
        return dropPackets;
    }

    public void setDropPackets(Long dropPackets) {
        this.dropPackets = dropPackets;
    }

    public Integer getAttackStatus() {
        return attackStatus;
    }

    public void setAttackStatus(Integer attackStatus) {
        this.attackStatus = attackStatus;
    }

    public Integer getPpsOrKbps() {
        return ppsOrKbps;
    }

    public void setPpsOrKbps(Integer ppsOrKbps) {
        this.ppsOrKbps = ppsOrKbps;
    }


    public String getSrcIp() {
        return srcIp;
    }

    public void setSrcIp(String srcIp) {
        this.srcIp = srcIp;
    }

    public String getAttackSrcIpFlow() {
        return attackSrcIpFlow;
    }

    public void setAttackSrcIpFlow(String attackSrcIpFlow) {
        this.attackSrcIpFlow = attackSrcIpFlow;
    }

    public String getDisEndTime() {
        return disEndTime;
    }

    public void setDisEndTime(String disEndTime) {
        this.disEndTime = disEndTime;
    }

    public String getAttackStatuStr() {
        return attackStatuStr;
    }

    public void setAttackStatuStr(String attackStatuStr) {
        this.attackStatuStr = attackStatuStr;
    }

    public Long getStartTimeAlert() {
        return startTimeAlert;
    }

    public void setStartTimeAlert(Long startTimeAlert) {
        this.startTimeAlert = startTimeAlert;
    }

    public Long getStartTimeAttack() {
        return startTimeAttack;
    }

    public void setStartTimeAttack(Long startTimeAttack) {
        this.startTimeAttack = startTimeAttack;
    }

    public String getAttackType() {
        return attackType;
    }

    public void setAttackType(String attackType) {
        this.attackType = attackType;
    }

    public String getDisStartTimeAlert() {
        return disStartTimeAlert;
    }

    public void setDisStartTimeAlert(String disStartTimeAlert) {
        this.disStartTimeAlert = disStartTimeAlert;
    }

    public String getDisStartTimeAttack() {
        return disStartTimeAttack;
    }

    public void setDisStartTimeAttack(String disStartTimeAttack) {
        this.disStartTimeAttack = disStartTimeAttack;
    }

    public Integer getInterActive() {
        return interActive;
    }

    public void setInterActive(Integer interActive) {
        this.interActive = interActive;
    }

    public Long getBizId() {
        return bizId;
    }

    public void setBizId(Long bizId) {
        this.bizId = bizId;
    }

    /**
     * Returns 0 until set, since current1 is preset like current; the two are independent paging
     * values.
     */
    public Long getCurrent1() {
        return current1;
    }

    public void setCurrent1(Long current1) {
        this.current1 = current1;
    }

    /**
     * Primitive return, so this is never null and reads 0 until setLimit1 is called.
     */
    public long getLimit1() {
        return limit1;
    }

    public void setLimit1(long limit1) {
        this.limit1 = limit1;
    }

    public Integer getPpsOrKbps1() {
        return ppsOrKbps1;
    }

    public void setPpsOrKbps1(Integer ppsOrKbps1) {
        this.ppsOrKbps1 = ppsOrKbps1;
    }

    /**
     * Returns false until setMultiCurrent(true) is called; the getter and setter names differ, so
     * bean-style tools pairing accessors by name see them under different property names.
     */
    public boolean isIsMultiCurrent() {
        return isMultiCurrent;
    }

    public void setMultiCurrent(boolean isMultiCurrent) {
        this.isMultiCurrent = isMultiCurrent;
    }

    /**
     * Second paging pair, held apart from current and limit; setting one pair never changes the
     * other.
     */
    private Long current1 = 0L;

    private long limit1 = 0L;

    private Integer ppsOrKbps1;

    /**
     * Primitive boolean, so it cannot be null and starts false.
     */
    private boolean isMultiCurrent;



    public Long getMaxAttackPeakPps() {
        return maxAttackPeakPps;
    }

    public void setMaxAttackPeakPps(Long maxAttackPeakPps) {
        this.maxAttackPeakPps = maxAttackPeakPps;
    }

    public Long getMaxAttackPeakbps() {
        return maxAttackPeakbps;
    }

    public void setMaxAttackPeakbps(Long maxAttackPeakbps) {
        this.maxAttackPeakbps = maxAttackPeakbps;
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

    public Integer getAttackCount() {
        return attackCount;
    }

    public void setAttackCount(Integer attackCount) {
        this.attackCount = attackCount;
    }
}
