/*
 * Serializable set of query parameters for flow-comparison lookups: device, zone, business, time
 * range, protocol, unit, paging, ordering, top-N and service filters. Callers fill it through
 * setters. getQueryType then sorts the request into one of five numeric types using zoneId, zoneIp
 * and bizType, and needPagination reports whether paging values were given. With the defaults,
 * zoneId -2 and bizType 0, an instance that sets none of the three is classified as type 4.
 */
package com.hs.atic.collector.entity.log;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 流量容量归档动态对比
 * */
public class FlowCompareCondition implements Serializable{
    /**
     * Only the fifth type code is public; codes 1 to 4 are private, so code outside this class can
     * compare getQueryType's result by constant only against 5.
     */
    public static final Integer QUERY_TYPE_DEVICE_AND_ZONEID_AND_BISID_AND_ZONEIP = 5;
    private static final long serialVersionUID = -6309656901354490590L;

    /**查询只按照设备id查询*/
    private static final Integer QUERY_TYPE_ONLY_DEVICE = 1;
    /**
     * 查询按照设备id 和zoneId，但是zoneip为空
     * */
    private static final Integer QUERY_TYPE_DEVICE_AND_ZONEID = 2;
    /**查询按照设备id 和zoneid,并且zoneip不为空*/
    private static final Integer QUERY_TYPE_DEVICE_AND_ZONEID_AND_ZONEIP = 3;
    /**查询按照设备id zoneid 和bizid*/
    private static final Integer QUERY_TYPE_DEVICE_AND_ZONEID_AND_BISID = 4;

    private int direction;

    /**
     * Initial value for zoneId; being neither 0 nor null, it counts as a set zone in getQueryType.
     */
    private final Long stL = -2L;

    private String deviceId;

    private List<String> deviceIpList;

    private Long zoneId = stL;

    private String zoneIp;

    /**
     * Boxed and null until set; nothing checks that startTime is at or before endTime.
     */
    private Long startTime;

    private List<Long> zoneIdList;

    private Long endTime;

    private Integer protocol;

    private Integer deviceType;

    /**流量单位*/
    private Integer unit;

    private Long bizId;

    /**
     * Starts at 0, not -1, so by default getQueryType takes the business branches (type 4 or 5);
     * set it to -1 to reach types 1 to 3.
     */
    private Integer bizType = 0;

    private long start;

    private Integer timeSpanType;

    private long pageSize;

    private String orderField;

    private String orderType;

    // 取前N条
    private Integer topn;

    private Boolean isServiceGroup;

    private Map<String, List<Long>> serviceIds;

    private String requestOrReply;

    private boolean isQueryRequestOrReply = true;

    private Long sessionId;

    private String tablesPostfixList;

    public String getTablesPostfixList() {
        return tablesPostfixList;
    }

    public void setTablesPostfixList(String tablesPostfixList) {
        this.tablesPostfixList = tablesPostfixList;
    }

    public Long getSessionId() {
        return sessionId;
    }

    public void setSessionId(Long sessionId) {
        this.sessionId = sessionId;
    }

    public List<Long> getZoneIdList() {
        return zoneIdList;
    }

    public void setZoneIdList(List<Long> zoneIdList) {
        this.zoneIdList = zoneIdList;
    }

    public String getRequestOrReply() {
        return requestOrReply;
    }

    public void setRequestOrReply(String requestOrReply) {
        this.requestOrReply = requestOrReply;
    }

    public Map<String, List<Long>> getServiceIds() {
        return serviceIds;
    }

    public void setServiceIds(Map<String, List<Long>> serviceIds) {
        this.serviceIds = serviceIds;
    }

    public Boolean getIsServiceGroup() {
        return isServiceGroup;
    }

    public void setIsServiceGroup(Boolean isServiceGroup) {
        this.isServiceGroup = isServiceGroup;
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

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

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
     * Checks run in order and the first match wins; zoneId and bizType are unboxed, so a null in
     * either throws NullPointerException. With zoneId 0, zoneIp null and bizType -1 the result is
     * 1. Changing only zoneId to 7 gives 2. Any non-null zoneIp with bizType -1 gives 3. zoneId 7,
     * zoneIp null and bizType 0 gives 4. Everything else falls through to 5, such as zoneId 0 with
     * bizType 0, or a zoneIp with bizType 2.
     */
    public Integer getQueryType() {

        if(0 == this.zoneId && null == zoneIp && bizType.intValue() == -1) {
            return QUERY_TYPE_ONLY_DEVICE;
        }
        if((0 != this.zoneId) && null == zoneIp && (bizType.intValue() == -1)){
            return QUERY_TYPE_DEVICE_AND_ZONEID;
        }

        // This check ignores zoneId, so a non-null zoneIp wins whenever bizType is -1, whatever
        // the zone.
        if(null != zoneIp && (bizType.intValue() == -1)){
            return QUERY_TYPE_DEVICE_AND_ZONEID_AND_ZONEIP;
        }

        if((0 != this.zoneId) && (bizType.intValue() != -1) && (null == zoneIp)){
            return QUERY_TYPE_DEVICE_AND_ZONEID_AND_BISID;
        }
        return QUERY_TYPE_DEVICE_AND_ZONEID_AND_BISID_AND_ZONEIP;
    }

    public Integer getBizType() {
        return bizType;
    }

    public void setBizType(Integer bizType) {
        this.bizType = bizType;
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

    /**
     * True when either start or pageSize is non-zero. Both default to 0, so paging stays off
     * unless one is set, and a start given alone with pageSize 0 still counts.
     */
    public boolean needPagination() {
        return start != 0 || pageSize != 0;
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

    public Long getBizId() {
        return bizId;
    }

    public void setBizId(Long bizId) {
        this.bizId = bizId;
    }

    public Integer getTopn() {
        return topn;
    }

    public void setTopn(Integer topn) {
        this.topn = topn;
    }

    /**
     * Neither accessor name matches the field name isQueryRequestOrReply, so code that finds
     * accessors by property name must use these exact names.
     */
    public boolean isIsQueryRequestOrReply() {
        return isQueryRequestOrReply;
    }

    public void setQueryRequestOrReply(boolean isQueryRequestOrReplys) {
        this.isQueryRequestOrReply = isQueryRequestOrReplys;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }
}
