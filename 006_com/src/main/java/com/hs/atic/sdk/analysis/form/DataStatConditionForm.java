/*
 * Carries the filter conditions for a statistics query as a Serializable bean: device, zone,
 * business, time range, protocol, paging, attack type, bot, source and destination IPs, domain,
 * business-type lists and drop or flow thresholds. Most fields are wrappers that stay null until
 * set. initDataStatCondition writes a fixed baseline into seven fields, and getZoneIdForCollector
 * derives a zone id from zoneId together with the isDefaultZone flag. List and map setters store
 * the reference they are given, so later changes the caller makes to that collection show through
 * the form.
 */
package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class DataStatConditionForm implements Serializable {

	private static final long serialVersionUID = -264485268598138669L;
	/**
	 * isDefaultZone affects only getZoneIdForCollector; getZoneId still returns the raw zoneId.
	 * Its reader is isGetDefaultZone and its writer is setDefaultZone, so bean tools see two
	 * different property names.
	 */
	private boolean isDefaultZone = false;
	/**
	 * direction is a primitive int and reads 0 until set.
	 */
	private int direction;
	private Long deviceId;
	private String deviceIp;
	private Long zoneId;
	private Long sessionId;
	private List<Long> zoneIdList;
	private Long bisId;
	private String zoneIp;
	private Long startTime;
	private Long endTime;
	private String bisType;
	private Integer protocol;
	private Integer unit;
	private Integer topn;
	private Integer isClean;
	private Integer appType;
	private Integer port;
	private Integer devSerType;
	private Integer abnormalType;
	/**
	 * startRow and limit are nullable Integers with no range check here.
	 */
	private Integer startRow;
	private Integer limit;
	private Integer attackType;
	private String attackTypeName;
	
	private List<String> deviceIpList;
	private List<String> requestTrendType;
	private List<String> attackTypeKey;
	private List<String> attackTypeValue;
	
	private Boolean isServiceGroup;
	/**
	 * The map from String keys to id lists is kept exactly as passed, including null.
	 */
	private Map<String,List<Long>> serviceIds;
	
	private Integer botId;
	private String botType;
	
	private String souceIp;
	private String descIp;
	
	private String domain;
	
	private String schedule;
	
	/**
	 * The setter for bizTypeList4App takes a parameter named bizTypeList and stores that list
	 * reference directly.
	 */
	private List<BizTypePoJo> bizTypeList4App;
	private Map<String,List<BizTypePoJo>> bizTypeMap4AppDevice;
	
	private Integer topnType;
	
	private boolean portalQuery;
	private Long dropPacket;
	
	/**
	 * dropByte is a primitive long that defaults to 0, while dropPacket is a Long that defaults to
	 * null.
	 */
	private long dropByte;
	private boolean showDropPacket;
	
	private Long minInFlow;
	private Long minAttackFlowPeak;
	//告警时间跨度枚举类型
	private Integer timeSpanType;
	
	//统计维度
	private String statisticalDimension="-1";
	
	//可用性监控类型
	private Integer restfulType;
	
	/**
	 * 方法用途: 初始化统计的条件
	 */
	public void initDataStatCondition(){
		// Applies a fixed baseline: attackType 2, defaultZone false, portalQuery false,
		// showDropPacket false, dimension "0", unit 0 and zoneId 0L. All other fields are left as
		// they were. Calling this after setting attackType, unit or zoneId overwrites those
		// values, so it has to come first.
		setAttackType(2);
		setDefaultZone(false);
		setPortalQuery(false);
		setShowDropPacket(false);
		setStatisticalDimension("0");
		setUnit(0);
		// After this, zoneId is non-null and isDefaultZone is false, so getZoneIdForCollector
		// returns 0L instead of null.
		setZoneId(0L);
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

	public boolean isPortalQuery() {
		return portalQuery;
	}

	public void setPortalQuery(boolean portalQuery) {
		this.portalQuery = portalQuery;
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

	public Long getZoneId() {
		return zoneId;
	}
	
	/**
	 * Returns null when zoneId is null, whatever the flag says. Otherwise it returns 1L if
	 * isDefaultZone is set, and zoneId if not. For example, zoneId 7 with the flag true gives 1L,
	 * and with the flag false gives 7.
	 */
	public Long getZoneIdForCollector(){
		if(zoneId != null){
			// The default-zone flag is checked only once a zone id exists, so setting the flag
			// alone never produces 1L.
			if(isDefaultZone){
				return 1L;
			}else{
				return zoneId;
			}
		}
		// Reached only when zoneId is null.
		return null;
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

	/**
	 * This getter's name breaks the bean pattern, so frameworks see a read-only property named
	 * getDefaultZone.
	 */
	public boolean isGetDefaultZone() {
		return isDefaultZone;
	}

	public void setDefaultZone(boolean isDefaultZone) {
		this.isDefaultZone = isDefaultZone;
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

	public void setBizTypeList4App(List<BizTypePoJo> bizTypeList) {
		this.bizTypeList4App = bizTypeList;
	}

	public List<BizTypePoJo> getBizTypeList4App() {
		return bizTypeList4App;
	}


	public Integer getTopnType() {
		return topnType;
	}


	public void setTopnType(Integer topnType) {
		this.topnType = topnType;
	}


	public Map<String, List<BizTypePoJo>> getBizTypeMap4AppDevice() {
		return bizTypeMap4AppDevice;
	}


	public void setBizTypeMap4AppDevice(Map<String, List<BizTypePoJo>> bizTypeMap4AppDevice) {
		this.bizTypeMap4AppDevice = bizTypeMap4AppDevice;
	}


	public Long getDropPacket() {
		return dropPacket;
	}


	public void setDropPacket(Long dropPacket) {
		this.dropPacket = dropPacket;
	}


	/**
	 * Returns a primitive, so an unset value reads as 0.
	 */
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


	public String getStatisticalDimension() {
		return statisticalDimension;
	}


	public void setStatisticalDimension(String statisticalDimension) {
		this.statisticalDimension = statisticalDimension;
	}


	public String getAttackTypeName() {
		return attackTypeName;
	}


	public void setAttackTypeName(String attackTypeName) {
		this.attackTypeName = attackTypeName;
	}


	public Integer getRestfulType() {
		return restfulType;
	}


	public void setRestfulType(Integer restfulType) {
		this.restfulType = restfulType;
	}

}
