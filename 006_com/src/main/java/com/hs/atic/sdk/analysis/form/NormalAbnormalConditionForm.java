/*
 * Adds device, zone, time range, time span and Top N conditions to the fields inherited from
 * BaseConditionForm, and is Serializable only through that base. It declares no serialVersionUID
 * of its own, so the runtime derives one from the class shape, and adding or removing a field
 * changes it.
 */
package com.hs.atic.sdk.analysis.form;

import java.util.List;

/**
 * Query conditions of the normal and abnormal traffic analysis; business, session and zone list come from BaseConditionForm.
 */
public class NormalAbnormalConditionForm extends BaseConditionForm {

    private List<String> deviceIpList;

    private Long zoneId;

    private String zoneIp;

    /**
     * startTime and endTime are nullable Longs with no range or order check, so a missing bound
     * stays null rather than 0.
     */
    private Long startTime;

    private Long endTime;

    private Integer timeSpanType;

    private Integer topn;

    public List<String> getDeviceIpList() {
        return deviceIpList;
    }

    public void setDeviceIpList(List<String> deviceIpList) {
        this.deviceIpList = deviceIpList;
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

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public Integer getTimeSpanType() {
        return timeSpanType;
    }

    public void setTimeSpanType(Integer timeSpanType) {
        this.timeSpanType = timeSpanType;
    }

    public Integer getTopn() {
        return topn;
    }

    public void setTopn(Integer topn) {
        this.topn = topn;
    }
}
