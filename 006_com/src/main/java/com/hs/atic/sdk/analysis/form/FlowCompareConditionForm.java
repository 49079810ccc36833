/*
 * Query condition for flow comparison that extends BaseConditionForm with device, zone, time
 * range, protocol, unit, paging, ordering and top-N fields. Callers can use
 * initFlowCompareCondition to reset the inherited business filters and several local fields to
 * fixed defaults. Any field that method does not touch keeps its current value. Apart from that
 * method, every member only stores or returns a value. Four accessors override ones declared in
 * the base class, so code typed against BaseConditionForm reads this class's session and zone-list
 * fields.
 */
package com.hs.atic.sdk.analysis.form;

import java.util.List;

public class FlowCompareConditionForm extends BaseConditionForm {

    private static final long serialVersionUID = -5223981558843232160L;
    private int               direction;
    private Long              deviceId;
    private List<String>      deviceIpList;
    private Long              zoneId;
    private String            zoneIp;
    private Long              startTime;
    private Long              endTime;
    private Integer           protocol;
    private Integer           unit;
    private Long              sessionId;
    /**
     * start and pageSize are primitive longs, so an unset condition means 0 for both, not null.
     */
    private long              start;
    private long              pageSize;
    private Integer           timeSpanType;
    private String            orderField;
    private String            orderType;
    private List<Long>        zoneIdList;
    private Integer           topn;
    private String            requestOrReply;
    /**
     * This defaults to true and is the only field given a starting value here.
     * initFlowCompareCondition does not reset it.
     */
    private boolean           isQueryRequestOrReply = true;

    /**
     * Leaves bizType at -1, zoneId and bizId at 0, protocol and unit at 0, isServiceGroup false
     * and direction 1. Time range, device, paging and ordering fields are not touched. Call it
     * before applying caller values, because calling it afterwards overwrites zoneId, protocol,
     * unit and direction.
     */
    public void initFlowCompareCondition() {
        setBizType(-1);
        setZoneId(0L);
        setBizType(-1);
        setBizId(0L);
        setProtocol(0);
        setUnit(0);
        setIsServiceGroup(false);
        setDirection(1);
    }

    public String getRequestOrReply() {
        return requestOrReply;
    }

    public void setRequestOrReply(String requestOrReply) {
        this.requestOrReply = requestOrReply;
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

    public Integer getProtocol() {
        return protocol;
    }

    public void setProtocol(Integer protocol) {
        this.protocol = protocol;
    }

    public Integer getUnit() {
        return unit;
    }

    public void setUnit(Integer unit) {
        this.unit = unit;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public List<String> getDeviceIpList() {
        return deviceIpList;
    }

    public void setDeviceIpList(List<String> deviceIpList) {
        this.deviceIpList = deviceIpList;
    }

    public long getStart() {
        return start;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public long getPageSize() {
        return pageSize;
    }

    public void setPageSize(long pageSize) {
        this.pageSize = pageSize;
    }

    public Integer getTimeSpanType() {
        return timeSpanType;
    }

    public void setTimeSpanType(Integer timeSpanType) {
        this.timeSpanType = timeSpanType;
    }

    public String getOrderField() {
        return orderField;
    }

    public void setOrderField(String orderField) {
        this.orderField = orderField;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    @Override
    public Long getSessionId() {
        return sessionId;
    }

    @Override
    public void setSessionId(Long sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Because this overrides the base accessor, the zone list is held in this class's field. It is
     * separate from the single zoneId field, and the two are set independently.
     */
    @Override
    public List<Long> getZoneIdList() {
        return zoneIdList;
    }

    @Override
    public void setZoneIdList(List<Long> zoneIdList) {
        this.zoneIdList = zoneIdList;
    }

    public Integer getTopn() {
        return topn;
    }

    public void setTopn(Integer topn) {
        this.topn = topn;
    }

    public boolean isIsQueryRequestOrReply() {
        return isQueryRequestOrReply;
    }

    public void setQueryRequestOrReply(boolean iSQueryRequestOrReply) {
        this.isQueryRequestOrReply = iSQueryRequestOrReply;

    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

}
