/*
 * Holds one row of an attack Top-N report as a plain mutable bean: raw values such as device IP,
 * zone ID, timestamps, duration, dropped packets and peak drop rates sit beside string fields
 * meant for display. Nothing in the class derives one from the other, so whoever fills a row must
 * set both the raw value and its text form. Only the getters for deviceIpStr and zoneName change
 * their value, passing it through AticUtil.htmlEncodeCore on each read. Every other accessor reads
 * or writes its field directly, with no validation.
 */
package com.hs.atic.analysis.report.attack.attacktopn;

import com.hs.atic.util.AticUtil;

/**
 * Has only the implicit no-argument constructor, so a new row has every reference field null
 * except limit (0L), with limit1 at 0 and multiCurrent false.
 */
public class AttackTopn{

    private String deviceIp;//设备ip
    private Long zoneId;//安全域ID
    private String zoneIp;//安全域IP列表
    private Long startTimeAlert;//告警开始时间
    private Long startTimeAttack;//攻击开始时间
    private Long endTime;//结束时间
    private Long duration;//攻击持续时间
    private Long dropPackets;//丢包数量
    private Integer attackType;//攻击类型
    private Integer attackStatus;//攻击状态
    /**
     * Stored exactly as given to the setter; the encoding happens only in getDeviceIpStr.
     */
    private String deviceIpStr;//设备ip
    /**
     * Stored exactly as given to the setter, like deviceIpStr, and encoded only when read through
     * getZoneName.
     */
    private String zoneName;//安全域名称
    private String zoneIpStr;//安全域IP列表
    private String startTimeAlertStr;//告警开始时间
    private String startTimeAttackStr;//攻击开始时间
    private String endTimeStr;//结束时间
    private String durationStr;//攻击持续时间
    private String dropPacketsStr;//丢包数量
    private String attackTypeName;//攻击类型
    private String attackStatusName;//攻击状态
    /**
     * Starts at 0L rather than null, so a row whose threshold was never set reports 0; calling
     * setLimit(null) still makes it null, and unboxing that value would throw.
     */
    private Long limit = 0L;//禁用阈值
    /**
     * Text form of the threshold, set on its own; nothing here builds it from limit or ppsOrKbps.
     */
    private String limitDis;//禁用阈值
    /**
     * Boxed and without an initial value, so it stays null until set; this class holds no mapping
     * from its integer values to units.
     */
    private Integer ppsOrKbps;//阈值单位（pps或kbps）
    /**
     * A primitive, unlike limit, so it can never be null and a value that was never set cannot be
     * told apart from a real zero.
     */
    private long limit1 = 0;
    /**
     * Boxed, so unlike limit1 it stays null until set.
     */
    private Integer ppsOrKbps1;
    /**
     * Primitive flag that is false until setMultiCurrent(true) is called.
     */
    private boolean multiCurrent;
    /**
     * Boxed peak value with no default; it is null until set, and so is maxDropPps below.
     */
    private Long maxDropKbps;
    private Long maxDropPps;
    private String maxDropKbpsStr;
    private String maxDropPpsStr;
    /**
     * Raw dropped volume; its display text lives separately in dropKbitsStr and must be set by the
     * caller.
     */
    private Long dropKbits;
    private String dropKbitsStr;
    //报告中查看攻击日志
    private String attackLogInfo;
    /**
     * Plain String beside attackLogInfo; neither of the two is encoded on read.
     */
    private String attackLogTimes;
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

    public String getDeviceIpStr() {
        // Encodes on every read instead of storing encoded text, so the stored value stays raw and
        // repeated calls never encode it twice.
        return AticUtil.htmlEncodeCore(deviceIpStr);
    }

    public void setDeviceIpStr(String deviceIpStr) {
        this.deviceIpStr = deviceIpStr;
    }

    public String getZoneName() {
        // Same read-time encoding as getDeviceIpStr, applied to the raw stored name.
        return AticUtil.htmlEncodeCore(zoneName);
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public String getZoneIpStr() {
        // Returned as stored, without the encoding that deviceIpStr and zoneName get.
        return zoneIpStr;
    }

    public void setZoneIpStr(String zoneIpStr) {
        this.zoneIpStr = zoneIpStr;
    }

    public String getStartTimeAlertStr() {
        return startTimeAlertStr;
    }

    public void setStartTimeAlertStr(String startTimeAlertStr) {
        this.startTimeAlertStr = startTimeAlertStr;
    }

    public String getStartTimeAttackStr() {
        return startTimeAttackStr;
    }

    public void setStartTimeAttackStr(String startTimeAttackStr) {
        this.startTimeAttackStr = startTimeAttackStr;
    }

    public String getEndTimeStr() {
        return endTimeStr;
    }

    public void setEndTimeStr(String endTimeStr) {
        this.endTimeStr = endTimeStr;
    }

    public String getDurationStr() {
        return durationStr;
    }

    public void setDurationStr(String durationStr) {
        this.durationStr = durationStr;
    }

    public String getDropPacketsStr() {
        return dropPacketsStr;
    }

    public void setDropPacketsStr(String dropPacketsStr) {
        this.dropPacketsStr = dropPacketsStr;
    }

    public String getAttackTypeName() {
        return attackTypeName;
    }

    public void setAttackTypeName(String attackTypeName) {
        this.attackTypeName = attackTypeName;
    }

    public String getAttackStatusName() {
        return attackStatusName;
    }

    public void setAttackStatusName(String attackStatusName) {
        this.attackStatusName = attackStatusName;
    }

    public Long getLimit() {
        // Can return null despite the 0L initial value if setLimit(null) was called earlier.
        return limit;
    }

    public void setLimit(Long limit) {
        this.limit = limit;
    }

    public String getLimitDis() {
        return limitDis;
    }

    public void setLimitDis(String limitDis) {
        this.limitDis = limitDis;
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

    /**
     * Returns a primitive, so callers get 0 rather than null when nothing was set.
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
     * Follows the boolean "is" getter naming rather than "get", as a primitive boolean field
     * allows.
     */
    public boolean isMultiCurrent() {
        return multiCurrent;
    }

    public void setMultiCurrent(boolean multiCurrent) {
        this.multiCurrent = multiCurrent;
    }

    public String getAttackLogInfo() {
        return attackLogInfo;
    }

    public void setAttackLogInfo(String attackLogInfo) {
        this.attackLogInfo = attackLogInfo;
    }

    public String getAttackLogTimes() {
        return attackLogTimes;
    }

    public void setAttackLogTimes(String attackLogTimes) {
        this.attackLogTimes = attackLogTimes;
    }

    public String getMaxDropKbpsStr() {
        return maxDropKbpsStr;
    }

    public void setMaxDropKbpsStr(String maxDropKbpsStr) {
        this.maxDropKbpsStr = maxDropKbpsStr;
    }

    public String getMaxDropPpsStr() {
        return maxDropPpsStr;
    }

    public void setMaxDropPpsStr(String maxDropPpsStr) {
        this.maxDropPpsStr = maxDropPpsStr;
    }

    public String getDropKbitsStr() {
        return dropKbitsStr;
    }

    public void setDropKbitsStr(String dropKbitsStr) {
        this.dropKbitsStr = dropKbitsStr;
    }

    public Long getMaxDropPps() {
        return maxDropPps;
    }

    public void setMaxDropPps(Long maxDropPps) {
        this.maxDropPps = maxDropPps;
    }
}
