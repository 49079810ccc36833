/*
 * Carries the parameters of a traffic capture task as a serializable bean that is passed as input
 * to the capture box interface. It has no behaviour beyond getters and setters. A few fields start
 * with defaults: packet count 1000, start and stop time 0, and capture duration 0. Every other
 * field is null until set, so a caller that unboxes an unset Integer or Long gets a
 * NullPointerException.
 */
package com.hs.atic.bis.model;

import java.io.Serializable;

/**
 * 抓包盒接口调用的入参
 */
public class PacketTask implements Serializable {

	/**
	 * Fixes the version of the serialized form; changing it makes instances serialized earlier
	 * fail to deserialize.
	 */
	private static final long serialVersionUID = -4465724096693205356L;
	/*** 流量捕获任务ID **/
	private Long id;
	
	/*** 流量捕获任务名称 **/
	private String pcapTaskName;
	/*** 流量捕获任务类型：1.立即捕获，2.定时捕获 **/
	private Integer pcapType;
	
	/*** 流量捕获任务状态 **/
	private Integer pcapTaskState;
	/*** 设备ID **/
	private Long pcapDeviceId;
	/*** 区域id **/
	private Long zoneId;
	/*** 抽样率 **/
	private Integer samplingPercent;
	/*** 捕获包数量  **/
	private Integer pcapNumber = 1000;

	/*** 任务开始时间 **/
	private Long startTime = 0l;
	/*** 任务停止时间 **/
	private Long stopTime = 0l;
	/*** 操作者  **/
	private String operator;
	/*** 筛选状态：0.无筛选，1.有筛选  **/
	private Integer filterStatus;
	/*** Finger命中率  **/
	private Integer fingerHitChance;
	/*** Finger长度  **/
	private Integer fingerLength;
	/*** 关键字  **/
	private String fingerKeyword;
	/*** vpn name:用户指定设备所属的vpn  **/
	private String vpnName;
	/*** 包转发状态   **/
	private Integer forwardStatus;
    /*** 抓包时长   **/
	private Integer pcapTime=0;

	public String getVpnName() {
		return vpnName;
	}

	public void setVpnName(String vpnName) {
		this.vpnName = vpnName;
	}

	/**
	 * None of the coded Integer fields, such as this status, the capture type or the task state,
	 * is checked against its allowed values here, so any integer is accepted.
	 */
	public Integer getFilterStatus() {
		return filterStatus;
	}

	public void setFilterStatus(Integer filterStatus) {
		this.filterStatus = filterStatus;
	}

	public Integer getFingerHitChance() {
		return fingerHitChance;
	}

	public void setFingerHitChance(Integer fingerHitChance) {
		this.fingerHitChance = fingerHitChance;
	}

	public Integer getFingerLength() {
		return fingerLength;
	}
	public void setFingerLength(Integer fingerLength) {
		this.fingerLength = fingerLength;
	}
	public String getFingerKeyword() {
		return fingerKeyword;
	}
	public void setFingerKeyword(String fingerKeyword) {
		this.fingerKeyword = fingerKeyword;
	}
	
	public String getPcapTaskName() {
		return pcapTaskName;
	}
	public void setPcapTaskName(String pcapTaskName) {
		this.pcapTaskName = pcapTaskName;
	}
	public Integer getPcapType() {
		return pcapType;
	}
	public void setPcapType(Integer pcapType) {
		this.pcapType = pcapType;
	}
	public Integer getPcapTaskState() {
		return pcapTaskState;
	}
	public void setPcapTaskState(Integer pcapTaskState) {
		this.pcapTaskState = pcapTaskState;
	}
	public Long getPcapDeviceId() {
		return pcapDeviceId;
	}
	public void setPcapDeviceId(Long pcapDeviceId) {
		this.pcapDeviceId = pcapDeviceId;
	}
	public Long getZoneId() {
		return zoneId;
	}
	public void setZoneId(Long zoneId) {
		this.zoneId = zoneId;
	}
	/**
	 * Returns 0 rather than null until set, because the field starts at 0; setting null replaces
	 * that default.
	 */
	public Long getStartTime() {
		return startTime;
	}
	public void setStartTime(Long startTime) {
		this.startTime = startTime;
	}
	public Long getStopTime() {
		return stopTime;
	}
	/**
	 * The parameter is named endTime but writes stopTime; there is no separate end-time field.
	 */
	public void setStopTime(Long endTime) {
		this.stopTime = endTime;
	}
	public String getOperator() {
		return operator;
	}
	public void setOperator(String operator) {
		this.operator = operator;
	}
	public Integer getSamplingPercent() {
		return samplingPercent;
	}
	public void setSamplingPercent(Integer samplingPercent) {
		this.samplingPercent = samplingPercent;
	}
	/**
	 * Defaults to 1000 when the caller never sets a count; passing null clears that default.
	 */
	public Integer getPcapNumber() {
		return pcapNumber;
	}
	public void setPcapNumber(Integer pcapNumber) {
		this.pcapNumber = pcapNumber;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public Long getId() {
		return id;
	}

	public Integer getForwardStatus() {
		return forwardStatus;
	}

	public void setForwardStatus(Integer forwardStatus) {
		this.forwardStatus = forwardStatus;
	}
	/**
	 * Defaults to 0 until set, like the start and stop times.
	 */
	public Integer getPcapTime() {
		return pcapTime;
	}

	public void setPcapTime(Integer pcapTime) {
		this.pcapTime = pcapTime;
	}


}
