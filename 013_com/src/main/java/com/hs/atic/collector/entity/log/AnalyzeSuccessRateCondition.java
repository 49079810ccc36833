/*
 * Bundles the query criteria for parse success rates: devices, device type, a time range, the
 * session and its visible zones, a single zone by id or IP, and a time-span type.
 */
package com.hs.atic.collector.entity.log;

import java.io.Serializable;
import java.util.List;

/**
 * 解析成功率查询条件
 */
public class AnalyzeSuccessRateCondition implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 设备IP列表 */
    private List<String> deviceIpList;

    /** 设备类型 */
    private Integer deviceType;

    /** 开始时间（10位） */
    private Long startTime;

    /** 结束时间（10位） */
    private Long endTime;

    /** 会话ID */
    private Long sessionId;

    /** 会话可见的防护对象ID列表 */
    private List<Long> zoneIdList;

    /** 防护对象ID */
    private Long zoneId;

    /** 防护对象IP */
    private String zoneIp;

    /** 时间跨度类型 */
    private Integer timeSpanType;

    /**
     * Every criterion is a boxed type or a list reference, so any of them can be left null when
     * not set.
     */
    public List<String> getDeviceIpList() {
        return deviceIpList;
    }

    public void setDeviceIpList(List<String> deviceIpList) {
        this.deviceIpList = deviceIpList;
    }

    public Integer getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(Integer deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * Start and end are documented as 10-digit values; nothing here checks their width or that
     * start is not after end.
     */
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

    public Long getSessionId() {
        return sessionId;
    }

    public void setSessionId(Long sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Holds the list reference as given, so later changes to the caller's list show through.
     */
    public List<Long> getZoneIdList() {
        return zoneIdList;
    }

    public void setZoneIdList(List<Long> zoneIdList) {
        this.zoneIdList = zoneIdList;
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

    /**
     * Time-span type is a bare Integer code whose meanings are not defined here.
     */
    public Integer getTimeSpanType() {
        return timeSpanType;
    }

    public void setTimeSpanType(Integer timeSpanType) {
        this.timeSpanType = timeSpanType;
    }
}
