/*
 * Serializable holder for a filter window given by startDate and endData, a target IP and zone, a
 * device IP and an attackFlowPeak value, exposed only through plain getters and setters. All
 * fields start null, and nothing checks that startDate comes before endData or that the IP strings
 * are well formed.
 */
package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

public class AttackFlowPeakTopNForm implements Serializable {

    /**
     * Explicit value 1L; changing it breaks deserialization of instances written with the current
     * value.
     */
    private static final long serialVersionUID = 1L;

    // 目的ip
    private String disIp;

    // 过滤条件开始时间
    private Long startDate;

    // 过滤条件结束时间
    private Long endData;

    // 监控的IP
    private String zoneIp;

    // 监控的zone
    private Long zoneId;

    private String deviceIp;

    //攻击流量峰值
    private Long attackFlowPeak;


    public String getDisIp() {
        return disIp;
    }

    public void setDisIp(String disIp) {
        this.disIp = disIp;
    }

    public Long getStartDate() {
        return startDate;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    /**
     * The bean property name is endData, matching the field, so callers mapping by name must use
     * that spelling.
     */
    public Long getEndData() {
        return endData;
    }

    public void setEndData(Long endData) {
        this.endData = endData;
    }

    public String getZoneIp() {
        return zoneIp;
    }

    public void setZoneIp(String zoneIp) {
        this.zoneIp = zoneIp;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    /**
     * Boxed Long, so it may be null when no value was set.
     */
    public Long getAttackFlowPeak() {
        return attackFlowPeak;
    }

    public void setAttackFlowPeak(Long attackFlowPeak) {
        this.attackFlowPeak = attackFlowPeak;
    }
}
