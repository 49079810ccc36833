/*
 * Carries the filter and paging parameters for statistics queries as a serializable bean; almost
 * every member is a plain getter or setter that stores or returns a field unchanged. The one
 * derived accessor, getZoneIdForCollector, combines zoneId with the default-zone flag, so the zone
 * a caller sees through it can differ from getZoneId. Boxed fields start as null, meaning not set.
 * Direction, dropByte, showDropPacket, portalQuery and the default-zone flag are primitives that
 * start at 0 or false. statisticalDimension is the only field given a non-null starting value.
 */
package com.hs.atic.collector.entity.log;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 各种统计查询的查询条件
 *
 */
public class DataStatCondition implements Serializable {

    /**
     * Java checks this value when reading a serialized object, so changing it makes instances
     * serialized with the old value fail to deserialize.
     */
    private static final long serialVersionUID = -4619713184571603830L;
    
    /**
     * Read and written only through isDefaultZone and setDefaultZone, so the bean property is
     * named defaultZone rather than after the field; getZoneIdForCollector also reads it.
     */
    private boolean isDefZone = false;
    /**
     * A primitive int, so an unset direction reads as 0 and cannot be told apart from an explicit
     * 0.
     */
    private int direction;
    private Long deviceId;
    private String deviceIp;
    private Long zoneId;
    private Long bisId;
    private String zoneIp;
    private Long startTime;
    private Long endTime;
    private String bisType;
    
    private Long sessionId;
    
    //私有查询条件
    private List<Long> zoneIdList;
    private Integer protocol;
    private Integer unit;
    private Integer topn;
    private Integer isClean;
    private Integer appType;
    private Integer port;
    private Integer devSerType;
    private Integer abnormalType;
    /**
     * startRow and limit are stored independently; nothing here checks that they are non-negative
     * or set together.
     */
    private Integer startRow;
    private Integer limit;
    private Integer attackType;
    private List<String> deviceIpList;
    private List<String> requestTrendType;
    private List<String> attackTypeKey;
    private List<String> attackTypeValue;
    /**
     * Boxed, so it can be null as well as true or false; a caller that unboxes the result of
     * getIsServiceGroup must handle null first.
     */
    private Boolean isServiceGroup;
    /**
     * The setter stores the caller's map reference itself, so changes the caller makes to that map
     * after setting it are visible through this condition.
     */
    private Map<String, List<Long>> serviceIds;
    private Integer botId;
    private String botType;
    private String souceIp;
    private String descIp;
    private String domain;
    
    //线班占比
    private String schedule;

    //注集数据统计bizType参数
    private List<BizTypePoJo> bizTypeList4App;
    //存放根据设备类型以及业务类型查询出来的业务应用类型
    private Map<String, List<BizTypePoJo>> bizTypeMap4AppDevice;
    
    //查询租户时区分是按照少小多查询，还是按照多小名查询
    private Integer topnType;

    //注集数据统计 直连portal查询标志
    private boolean portalQuery;
    //丢包数
	private Long dropPacket;
	/**
	 * Unlike dropPacket, this is a primitive long, so it reads as 0 rather than null when unset.
	 */
	private long dropByte;
	private boolean showDropPacket;


    
	//控制台仪表盘下流量最小值
    private Long minInFlow;
    //控制台左下角攻击类型分布最小值
	private Long minAttackFlowPeak;
	//防护详情数据弹窗分钟值的类型
	private Integer timeSpanType;
	
	//预定义查询dns服务-外网dns的安全数据 需要的dns类型
	private String statisticalDimension = "-1";

	/**
	 * Boxed and without a default, so it is null until setRestfulType is called.
	 */
	private Integer restfulType;

    public boolean isPortalQuery() {
		return portalQuery;
	}

	public void setPortalQuery(boolean portalQuery) {
		this.portalQuery = portalQuery;
	}

	/**
	 * Returns the same list reference passed to setBizTypeList4App, with no copy or null check.
	 */
	public List<BizTypePoJo> getBizTypeList4App() {
        return bizTypeList4App;
    }

    public void setBizTypeList4App(List<BizTypePoJo> bizTypeList4App) {
        this.bizTypeList4App = bizTypeList4App;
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

    public List<String> getAttackTypeKey() {
        return attackTypeKey;
    }

    public void setAttackTypeKey(List<String> attackTypeKey) {
        this.attackTypeKey = attackTypeKey;
    }

    public List<String> getAttackTypeValue() {
        return attackTypeValue;
    }

    public void setAttackTypeValue(List<String> attackTypeValue) {
        this.attackTypeValue = attackTypeValue;
    }

    public List<String> getRequestTrendType() {
        return requestTrendType;
    }

    public void setRequestTrendType(List<String> requestTrendType) {
        this.requestTrendType = requestTrendType;
    }

    public Long getSessionId() {
        return sessionId;
    }

    public void setSessionId(Long sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Held separately from zoneId: setting one does not change the other, and
     * getZoneIdForCollector looks only at zoneId.
     */
    public List<Long> getZoneIdList() {
        return zoneIdList;
    }

    public void setZoneIdList(List<Long> zoneIdList) {
        this.zoneIdList = zoneIdList;
    }

    public Integer getAttackType() {
        return attackType;
    }

    public void setAttackType(Integer attackType) {
        this.attackType = attackType;
    }

    public Integer getLimit() {
        return limit;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public Integer getPort() {
    	return port;
    }
    
    public void setPort(Integer port) {
    	this.port = port;
    }
    
    /**
     * Returns null when zoneId is null, whatever the default-zone flag says. Otherwise it returns
     * 1 when the flag is set and zoneId itself when it is not. For example, zoneId 37 gives 1 with
     * the flag set and 37 with it clear, and a null zoneId gives null either way.
     */
    public Long getZoneIdForCollector() {
        if (zoneId != null) {
            if (isDefZone)
                return 1L;
            else
                return zoneId;
        }
        return null;
    }

    /**
     * Returns the stored zone unchanged and ignores the default-zone flag; getZoneIdForCollector
     * is the accessor that applies the flag.
     */
    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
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

    /**
     * Null when unset; no bound is enforced, so zero or negative values are kept as given.
     */
    public Integer getTopn() {
        return topn;
    }

    public void setTopn(Integer topn) {
        this.topn = topn;
    }

    public Integer getAppType() {
        return appType;
    }

    public void setAppType(Integer appType) {
        this.appType = appType;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public Integer getIsClean() {
        return isClean;
    }

    public void setIsClean(Integer isClean) {
        this.isClean = isClean;
    }

    public String getZoneIp() {
        return zoneIp;
    }

    public void setZoneIp(String zoneIp) {
        this.zoneIp = zoneIp;
    }

    public Integer getStartRow() {
        return startRow;
    }

    public void setStartRow(Integer startRow) {
        this.startRow = startRow;
    }

    public Integer getDevSerType() {
		return devSerType;
	}

	public void setDevSerType(Integer devSerType) {
		this.devSerType = devSerType;
	}

	public Integer getAbnormalType() {
		return abnormalType;
	}

	public void setAbnormalType(Integer abnormalType) {
		this.abnormalType = abnormalType;
	}

	public boolean isDefaultZone() {
        return isDefZone;
    }

    /**
     * Also changes what getZoneIdForCollector returns for any non-null zoneId, including one set
     * before this call.
     */
    public void setDefaultZone(boolean isDefaultZone) {
        this.isDefZone = isDefaultZone;
    }

    public Long getBisId() {
        return bisId;
    }

    public void setBisId(Long bisId) {
        this.bisId = bisId;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public String getBisType() {
        return bisType;
    }

    public void setBisType(String bisType) {
        this.bisType = bisType;
    }

    public List<String> getDeviceIpList() {
        return deviceIpList;
    }

    public void setDeviceIpList(List<String> deviceIpList) {
        this.deviceIpList = deviceIpList;
    }

    public Integer getBotId() {
        return botId;
    }

    public void setBotId(Integer botId) {
        this.botId = botId;
    }

    public String getBotType() {
        return botType;
    }

    public void setBotType(String botType) {
        this.botType = botType;
    }

    public String getSouceIp() {
        return souceIp;
    }

    public void setSouceIp(String souceIp) {
        this.souceIp = souceIp;
    }

    public String getDescIp() {
        return descIp;
    }

    public void setDescIp(String descIp) {
        this.descIp = descIp;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }
    
    public String getSchedule() {
		return schedule;
	}

	public void setSchedule(String schedule) {
		this.schedule = schedule;
	}

    public Integer getTopnType() {
        return topnType;
    }

    /**
     * Returns the stored map reference itself, so changes a caller makes to it affect this
     * condition.
     */
    public Map<String, List<BizTypePoJo>> getBizTypeMap4AppDevice() {
        return bizTypeMap4AppDevice;
    }

    public void setBizTypeMap4AppDevice(Map<String, List<BizTypePoJo>> bizTypeMap4AppDevice) {
        this.bizTypeMap4AppDevice = bizTypeMap4AppDevice;
    }

    public void setTopnType(Integer topnType) {
        this.topnType = topnType;
    }

    public Long getDropPacket() {
		return dropPacket;
	}

	public void setDropPacket(Long dropPacket) {
		this.dropPacket = dropPacket;
	}

	public long getDropByte() {
		return dropByte;
	}

	public void setDropByte(long dropByte) {
		this.dropByte = dropByte;
	}

	public boolean isShowDropPacket() {
		return showDropPacket;
	}

	public void setShowDropPacket(boolean showDropPacket) {
		this.showDropPacket = showDropPacket;
	}

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }
	/**
	 * Null when unset; this class applies no minimum itself and only carries the value.
	 */
	public Long getMinInFlow() {
		return minInFlow;
	}

	public void setMinInFlow(Long minInFlow) {
		this.minInFlow = minInFlow;
	}

	public Long getMinAttackFlowPeak() {
		return minAttackFlowPeak;
	}



	public void setMinAttackFlowPeak(Long minAttackFlowPeak) {
		this.minAttackFlowPeak = minAttackFlowPeak;
	}

	public Integer getTimeSpanType() {
        return timeSpanType;
    }

	public void setTimeSpanType(Integer timeSpanType) {
        this.timeSpanType = timeSpanType;
    }

	/**
	 * Returns "-1" until a caller sets another value, and returns null only if null is set
	 * explicitly.
	 */
	public String getStatisticalDimension() {
		return statisticalDimension;
	}

	public void setStatisticalDimension(String statisticalDimension) {
		this.statisticalDimension = statisticalDimension;
	}

	public Integer getRestfulType() {
		return restfulType;
	}

	public void setRestfulType(Integer restfulType) {
		this.restfulType = restfulType;
	}
}
