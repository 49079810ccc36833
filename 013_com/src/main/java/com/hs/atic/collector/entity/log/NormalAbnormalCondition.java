/*
 * Bundles the filters for a query of normal and abnormal traffic: device IPs and type, a time
 * window, the session and the zones it may see, one zone by id and IP, a business id, and a map of
 * service ids grouped by kind. It is a mutable bean with no checks, and fields left unset stay
 * null. Getters hand back the stored list and map objects, so a caller that changes them changes
 * this condition too.
 */
package com.hs.atic.collector.entity.log;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 正常异常流量查询条件
 */
public class NormalAbnormalCondition implements Serializable {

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

    /** 业务ID */
    private Long bizId;

    /** 是否业务组 */
    private Boolean isServiceGroup;

    /** key是(group\host\et\el), value是对应的id列表 */
    private Map<String, List<Long>> serviceIds;

    /** 时间跨度类型 */
    private Integer timeSpanType;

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
     * startTime and endTime are boxed, so an unset bound reads as null. This class neither orders
     * nor validates them.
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
     * zoneIdList and the single zoneId are kept separately. Setting one leaves the other as it
     * was, so a query may receive both.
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

    public Long getBizId() {
        return bizId;
    }

    public void setBizId(Long bizId) {
        this.bizId = bizId;
    }

    /**
     * This is a Boolean, not a boolean: null means not set and is distinct from false. Test it
     * with Boolean.TRUE.equals, because unboxing a null throws.
     */
    public Boolean getIsServiceGroup() {
        return isServiceGroup;
    }

    public void setIsServiceGroup(Boolean isServiceGroup) {
        this.isServiceGroup = isServiceGroup;
    }

    /**
     * Returns the map as stored. Looking up a key that has no entry gives null from get, not an
     * empty list.
     */
    public Map<String, List<Long>> getServiceIds() {
        return serviceIds;
    }

    public void setServiceIds(Map<String, List<Long>> serviceIds) {
        this.serviceIds = serviceIds;
    }

    public Integer getTimeSpanType() {
        return timeSpanType;
    }

    public void setTimeSpanType(Integer timeSpanType) {
        this.timeSpanType = timeSpanType;
    }
}
