/*
 * Serializable set of filter and ranking values: device, zone and business identifiers, time
 * bounds, attack type and status as Integers, protocol and port, two limit and ppsOrKbps pairs,
 * peak drop rates and a flag. Every method is a plain getter or setter without checks or
 * conversion. Unset object fields stay null, except limit, which starts at 0; limit1 and the flag
 * are primitives starting at 0 and false.
 */
package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

public class AttackTopnForm implements Serializable {

    private static final long serialVersionUID = 7263596691009467198L;

    private String deviceIp;

    private Long zoneId;

    private String zoneIp;

    private Long bizId;

    private Long startTimeAlert;

    private Long startTimeAttack;

    private Long endTime;

    private Long duration;

    private Long dropPackets;

    /**
     * Integer here, while AttackExactLogForm stores attackType as a String and keeps a numeric
     * attackTypeValue beside it.
     */
    private Integer attackType;

    private Integer attackStatus;

    private Integer protocol;

    private Integer port;

    /**
     * Boxed Long preset to 0, unlike the primitive limit in AttackExactLogForm; setLimit(null) is
     * accepted and then getLimit returns null.
     */
    private Long limit = 0L;

    private Integer ppsOrKbps;

    private Long maxDropKbps;

    /**
     * Has matching getDropKbits and setDropKbits accessors, stored as given with no unit
     * conversion.
     */
    private Long dropKbits;


    /**
     * Primitive, so it defaults to 0 and cannot be null, unlike limit beside it; passing a null
     * Long into setLimit1 throws NullPointerException on unboxing.
     */
    private long limit1 = 0L;

    private Integer ppsOrKbps1;


    /**
     * Read through isIsMultiCurrent and written through setMultiCurrent; starts false.
     */
    private boolean isMultiCurrent;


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

    public Integer getAttackType() {
        return attackType;
    }

    public void setAttackType(Integer attackType) {
        this.attackType = attackType;
    }

    public Integer getAttackStatus() {
        return attackStatus;
    }

    public void setAttackStatus(Integer attackStatus) {
        this.attackStatus = attackStatus;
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

    public Long getLimit() {
        return limit;
    }

    public void setLimit(Long limit) {
        this.limit = limit;
    }

    public Integer getPpsOrKbps() {
        return ppsOrKbps;
    }

    public void setPpsOrKbps(Integer ppsOrKbps) {
        this.ppsOrKbps = ppsOrKbps;
    }

    public Long getMaxDropKbps() {
        return maxDropKbps;
    }

    public void setMaxDropKbps(Long maxDropKbps) {
        this.maxDropKbps = maxDropKbps;
    }

    public Long getDropKbits() {
        return dropKbits;
    }

    public void setDropKbits(Long dropKbits) {
        this.dropKbits = dropKbits;
    }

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
     * Returns false until setMultiCurrent(true) is called.
     */
    public boolean isIsMultiCurrent() {
        return isMultiCurrent;
    }

    public void setMultiCurrent(boolean isMultiCurrent) {
        this.isMultiCurrent = isMultiCurrent;
    }

    public Long getMaxDropPps() {
        return maxDropPps;
    }

    public void setMaxDropPps(Long maxDropPps) {
        this.maxDropPps = maxDropPps;
    }

    /**
     * Declared after its accessors; field position has no effect, and the value starts null.
     */
    private Long maxDropPps;
}
