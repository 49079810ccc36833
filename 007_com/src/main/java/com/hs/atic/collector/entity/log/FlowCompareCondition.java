/*
 * Holds the parameters of a flow trend or comparison query as a serializable bean, mostly plain
 * getters and setters. getQueryType sorts the query into one of five numbered cases from zoneId,
 * zoneIp and bizType. needPagination reports whether start or pageSize asks for paging. zoneId
 * starts at -2 and bizType at 0, so a fresh instance falls into case 4. Both of those fields must
 * stay non-null, because getQueryType unboxes them.
 */
package com.hs.atic.collector.entity.log;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class FlowCompareCondition implements Serializable {

    /**
     * The only case constant visible outside the class; the other four are private, so outside
     * code can refer to this one by name and must use the numbers 1 to 4 for the rest.
     */
    public static final Integer QUERY_TYPE_DEVICE_AND_ZONEID_AND_BISID_AND_ZONEIP = 5;  // 其余条件组合下的流量趋势

    private static final Integer QUERY_TYPE_ONLY_DEVICE = 1;  // 按设备查询所有租户所有应用的流量趋势

    private static final Integer QUERY_TYPE_DEVICE_AND_ZONEID = 2;  // 查询设备下对应租户的流量趋势

    private static final Integer QUERY_TYPE_DEVICE_AND_ZONEID_AND_ZONEIP = 3;   // 查询设备下对应租户指定IP的流量趋势

    private static final Integer QUERY_TYPE_DEVICE_AND_ZONEID_AND_BISID = 4;   // 查询设备下对应租户对应应用的流量趋势

    private static final long serialVersionUID = -6309656901354490590L;

    /**
     * A final instance field that gives zoneId its starting value of -2, so zoneId is non-null
     * until setZoneId(null) is called.
     */
    private final Long stL = -2L; 
    private int direction;
    private String deviceId;
    private List<String> deviceIpList;
    private Long zoneId = stL;
    private String zoneIp;
    private Long startTime;
    //私有查询条件
    private List<Long> zoneIdList;
    private Long endTime;
    private Integer protocol;
    private Integer deviceType;
    private Integer unit;
    private Long bizId;
    /**
     * Starts at 0 rather than -1, so getQueryType cannot return cases 1 to 3 until bizType is set
     * to -1.
     */
    private Integer bizType = 0;
    private long start;
    private Integer timeSpanType;  //清洗质量 按照算法需要显示的时间跨度来查询的值的设置
    private long pageSize;
    private String orderField;  // 排序字段
    private String orderType;   // 倒序和正序
    private Integer topn;


    //注集数据统计查询参数
    private Boolean isServiceGroup;
    private Map<String, List<Long>> serviceIds;

    //自定义安全策列查询参数
    private String requestOrReply;
    /**
     * Starts true; it is read through isIsQueryRequestOrReply and written through
     * setQueryRequestOrReply.
     */
    private boolean isQueryRequestOrReply = true;

    private Long sessionId;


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
     * 判断条件是否按租户、应用查询
     */
    public Integer getQueryType() {
        // The checks run in order and the first match wins; any non-null zoneIp with bizType -1
        // gives case 3, whatever zoneId is. With the defaults (zoneId -2, zoneIp null, bizType 0),
        // the first three tests fail on bizType or zoneIp and the fourth passes, giving 4. With
        // zoneId 0, zoneIp null and bizType -1, the first test returns 1. A null zoneId or bizType
        // throws NullPointerException on unboxing.
        if (0L == zoneId && null == zoneIp && bizType == -1) {
            return QUERY_TYPE_ONLY_DEVICE;
        } else if (zoneId != 0 && null == zoneIp && bizType == -1) {
            return QUERY_TYPE_DEVICE_AND_ZONEID;
        } else if (null != zoneIp && bizType == -1) {
            return QUERY_TYPE_DEVICE_AND_ZONEID_AND_ZONEIP;
        } else if (zoneId != 0 && bizType != -1 && null == zoneIp) {
            return QUERY_TYPE_DEVICE_AND_ZONEID_AND_BISID;
        } else {
            // Reached when zoneIp is set and bizType is not -1, and also when zoneId is 0 and
            // bizType is not -1; for example, zoneId 0 with bizType 5 gives 5.
            return QUERY_TYPE_DEVICE_AND_ZONEID_AND_BISID_AND_ZONEIP;
        }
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
     * True when either value is non-zero; for example, start 0 with pageSize 20 gives true. Both
     * primitives start at 0, so an instance with neither set reports no paging.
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

   

	public boolean isIsQueryRequestOrReply() {
		return isQueryRequestOrReply;
	}

	public void setQueryRequestOrReply(boolean isQueryRequestOrReplys) {
		isQueryRequestOrReply = isQueryRequestOrReplys;
	}

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    /**
     * Held as a single String; nothing here splits or checks it.
     */
    private String tablesPostfixList;

    public String getTablesPostfixList() {
        return tablesPostfixList;
    }

    public void setTablesPostfixList(String tablesPostfixList) {
        this.tablesPostfixList = tablesPostfixList;
    }
}
