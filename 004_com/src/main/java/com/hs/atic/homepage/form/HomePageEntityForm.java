/*
 * A serializable form describing one home-page observation entity, moved between layers as plain
 * properties. HomePageDao reads its fields to build optional HQL filters: a null field adds no
 * filter, and flowType and topnType decide whether protocol, topnNum, zoneIp and
 * statisticalDimensionType are compared. Some fields have non-null defaults (direction,
 * statisticalDimensionType and isAbnormalConditionMonitoring), so a new form is never fully empty.
 * All members are plain getters and setters, with no checks on the values they store.
 */
package com.hs.atic.homepage.form;

import java.io.Serializable;

/**
 * 首页观察对象表单
 */
public class HomePageEntityForm implements Serializable {

	/**
	 * The serialVersionUID identifying this class for serialization.
	 */
	private static final long serialVersionUID = 8977126807312819384L;
	/**
	 * 编号
	 */
	private Long id;
	/**
	 * 用户id
	 */
	private Long userId;
	/**
	 * 流量类型维度，1为流量，2为应用分布（应用分布中的合并类型包含部分协议类型分布）,3为nbar应用分析（待定，暂时观察对象中不含,与应用分布的定义类似），4为业务分析
	 * ,5为TOPN，6为应用分析,7为接口状态，8为全网分析，9为域态势
	 * */
	private Integer flowType;
	/**
	 * 设备Ip(流量类型为流量、应用分布和nbar应用分析时，按照设备查询时使用)
	 * */
	private String deviceIp;
	/**
	 * 设备Ip类型\1为nbar,2为clickstream
	 * */
	private Integer deviceType;
	/**
	 * 接口名称(流量类型为流量、应用分布、nbar应用分析、应用分析、接口分析时必填,注意nbar管理的接口名,与clickstream可能不同,属于设备属性)
	 * */
	private String ifName;
	/**
	 * 接口索引(流量、应用分布、接口状态时必填)
	 * */
	private Integer ifIndex;
	/**
	 * 域id(流量类型为流量、应用分布、nbar应用分析时按照域查询时使用)
	 * */
	private Long zoneId;
	/**
	 * 域ip(流量类型为流量，应用分布，nbar应用分析时，按照域查询时更新)
	 * */
	private String zoneIp;
	/**
	 * 流量单位类型,1为BaseUnit,2为Kbps,3M为bps(流量类型为流量、应用分布、nbar应用分析和业务分析、应用分析、接口分析时必填)
	 * */
	private Integer flowUnit;
	/**
	 * 流入或流出,1为流入，2为流出(应用分类和接口分析时填写)
	 * */
	private Integer inOrDrop;
	/**
	 * 接口(或域)类型,1为总带宽,2为使用带宽(流量类型为流量、应用分布、nbar应用分析和业务分析、应用分析和接口分析时填写)
	 * */
	private Integer statisticType;
	/**
	 * 流向类型,1为总体,2为入（流入）,3为出（流出）
	 * */
	private Integer direction=1;
	/**
	 * TOP数目(流量类型为流量、应用分布、nbar应用分析和业务分析，应用分析和TOPN时填写)
	 * */
	private Integer topnNum;
	/**
	 * 统计类型2，6为d，7为h(应用分布中的应用类型与nbar应用分析中的应用类型，存在有重复的应用或业务，无法唯一标识一条业务协议，增加统计类型，
	 * 用于将重复的统计拆开。)
	 * 新增部分协议分布，有些是考试协议（TCP，UDP），有些又不是考试协议（如AppleMusic必须设置tag值）
	 * */
	private  String statisticalDimensionType="-1";
	/**
	 * This flag is a String, not a boolean, and none of the HomePageDao queries filter on it.
	 */
	private  String isAbnormalConditionMonitoring="false";// 流量趋势分析，未TRUE，TOPN中才为true
	/**
	 * TOPN流量类型,1为IP地址,2为应用,3为nbar应用组
	 * */
	private Integer topnType;
	/**
	 * 协议id
	 */
	private Integer protocol;
	public Integer getInOrDrop() {
		return inOrDrop;
	}

	public void setInOrDrop(Integer inOrDrop) {
		this.inOrDrop = inOrDrop;
	}
	
	/**
	 * A value of 3 makes isExists also compare statisticalDimensionType.
	 */
	public Integer getTopnType() {
		return topnType;
	}

	public void setTopnType(Integer topnType) {
		this.topnType = topnType;
	}

	public Integer getIfIndex() {
		return ifIndex;
	}

	public void setIfIndex(Integer ifIndex) {
		this.ifIndex = ifIndex;
	}
	
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * isExists compares this first, turned into a string, so duplicates are checked per user.
	 */
	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	/**
	 * In isExists, 2 adds a protocol filter, 5 a topnNum filter and 8 a zoneIp filter.
	 */
	public Integer getFlowType() {
		return flowType;
	}

	public void setFlowType(Integer flowType) {
		this.flowType = flowType;
	}

	public String getDeviceIp() {
		return deviceIp;
	}

	public void setDeviceIp(String deviceIp) {
		this.deviceIp = deviceIp;
	}

	public String getIfName() {
		return ifName;
	}

	public void setIfName(String ifName) {
		this.ifName = ifName;
	}

	public Long getZoneId() {
		return zoneId;
	}

	public void setZoneId(Long zoneId) {
		this.zoneId = zoneId;
	}

	/**
	 * With zoneId set, a null or empty value here makes isExists look for entries with no zone IP.
	 */
	public String getZoneIp() {
		return zoneIp;
	}

	public void setZoneIp(String zoneIp) {
		this.zoneIp = zoneIp;
	}

	public Integer getFlowUnit() {
		return flowUnit;
	}

	public void setFlowUnit(Integer flowUnit) {
		this.flowUnit = flowUnit;
	}

	public Integer getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(Integer deviceType) {
		this.deviceType = deviceType;
	}

	public Integer getStatisticType() {
		return statisticType;
	}

	public void setStatisticType(Integer statisticType) {
		this.statisticType = statisticType;
	}

	/**
	 * Because this starts at 1, isExists filters on direction unless it is set to null.
	 */
	public Integer getDirection() {
		return direction;
	}

	public void setDirection(Integer direction) {
		this.direction = direction;
	}

	public Integer getTopnNum() {
		return topnNum;
	}

	public void setTopnNum(Integer topnNum) {
		this.topnNum = topnNum;
	}

	/**
	 * The default "-1" is non-null, so for topnType 3 isExists matches "-1" unless another value
	 * is set.
	 */
	public String getStatisticalDimensionType() {
		return statisticalDimensionType;
	}

	public void setStatisticalDimensionType(String statisticalDimensionType) {
		this.statisticalDimensionType = statisticalDimensionType;
	}

	public String getIsAbnormalConditionMonitoring() {
		return isAbnormalConditionMonitoring;
	}

	public void setIsAbnormalConditionMonitoring(
			String isAbnormalConditionMonitoring) {
		this.isAbnormalConditionMonitoring = isAbnormalConditionMonitoring;
	}

	/**
	 * isExists calls toString on this when flowType is 2, so set it before checking that type.
	 */
	public Integer getProtocol() {
		return protocol;
	}

	public void setProtocol(Integer protocol) {
		this.protocol = protocol;
	}
}
