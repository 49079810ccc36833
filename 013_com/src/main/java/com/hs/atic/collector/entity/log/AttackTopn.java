/*
 * Holds one row of attack data for a device and protection zone: addresses, business id, alert and
 * attack times, filtered traffic, attack type and status, protocol and port, two thresholds with
 * their unit flags, and peak rates. Each field is read and written only through its own getter and
 * setter pair. There are no checks, conversions or cross-field rules, so a value such as duration
 * is stored exactly as given and is not derived from the start and end times. The class implements
 * Serializable so that whole instances can be written out and read back.
 */
package com.hs.atic.collector.entity.log;

import java.io.Serializable;

public class AttackTopn implements Serializable{

	/**
	 * Fixed serial version id; changing it makes previously serialized instances fail to
	 * deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = -2536119519358385669L;

	private String deviceIp; // 设备ip
	private Long zoneId; // 防护域编号
	private String zoneIp; // 防护域ip
	private Long bizId; // 业务编号

	private Long startTimeAlert; // 告警时间
	private Long startTimeAttack; // 攻击起始时间
	private Long endTime; // 攻击结束时间

	private Long duration; // 攻击时长

	private Long dropKbits; // 流量过滤
	private Long dropPackets; // 报文过滤
	private Integer attackType; // 攻击类型
	private Integer attackStatus;// 攻击状态
	private Integer protocol; // 协议
	private Integer port; // 端口
	/**
	 * Starts at 0 rather than null, so getLimit returns 0 until it is set; setLimit(null) still
	 * stores null.
	 */
	private Long limit = 0L; // 业务阈值
	private Integer ppsOrKbps; // 异常流量 0：kbps 1：pps
	/**
	 * A primitive long, so it defaults to 0 and can never be null, unlike the boxed limit above;
	 * setLimit1 takes a primitive, so passing a null Long throws NullPointerException on unboxing.
	 */
	private long limit1 = 0l; // 产品阈值
	private Integer ppsOrKbps1; // 异常流量 0：kbps 1：pps
	/**
	 * Primitive boolean, so it reads false until setMultiCurrent is called.
	 */
	private boolean isMultiCurrent;
	private Long maxDropKbps; // 实时最大流量
	private Long maxDropPps; // 实时最大流量
	public String getDeviceIp() {
		return deviceIp;
	}
	public void setDeviceIp(String deviceIp) {
		this.deviceIp = deviceIp;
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
	public Long getStartTimeAlert() {
		return startTimeAlert;
	}
	public void setStartTimeAlert(Long startTimeAlert) {
		this.startTimeAlert = startTimeAlert;
	}
	public Long getStartTimeAttack() {
		return startTimeAttack;
	}
	public void setStartTimeAttack(Long startTimeAttack) {
		this.startTimeAttack = startTimeAttack;
	}
	public Long getEndTime() {
		return endTime;
	}
	public void setEndTime(Long endTime) {
		this.endTime = endTime;
	}
	public Long getDuration() {
		return duration;
	}
	public void setDuration(Long duration) {
		this.duration = duration;
	}
	public Long getDropKbits() {
		return dropKbits;
	}
	public void setDropKbits(Long dropKbits) {
		this.dropKbits = dropKbits;
	}
	public Long getDropPackets() {
		return dropPackets;
	}
	public void setDropPackets(Long dropPackets) {
		this.dropPackets = dropPackets;
	}
	public Integer getAttackType() {
		return attackType;
	}
	public void setAttackType(Integer attackType) {
		this.attackType = attackType;
	}
	public Integer getAttackStatus() {
		return attackStatus;
	}
	public void setAttackStatus(Integer attackStatus) {
		this.attackStatus = attackStatus;
	}
	public Integer getProtocol() {
		return protocol;
	}
	public void setProtocol(Integer protocol) {
		this.protocol = protocol;
	}
	public Integer getPort() {
		return port;
	}
	public void setPort(Integer port) {
		this.port = port;
	}
	/**
	 * Returns the boxed value, which is 0 for a new instance because of the field initializer.
	 */
	public Long getLimit() {
		return limit;
	}
	public void setLimit(Long limit) {
		this.limit = limit;
	}
	public Integer getPpsOrKbps() {
		return ppsOrKbps;
	}
	public void setPpsOrKbps(Integer ppsOrKbps) {
		this.ppsOrKbps = ppsOrKbps;
	}
	public Long getMaxDropKbps() {
		return maxDropKbps;
	}
	public void setMaxDropKbps(Long maxDropKbps) {
		this.maxDropKbps = maxDropKbps;
	}
	public long getLimit1() {
		return limit1;
	}
	public void setLimit1(long limit1) {
		this.limit1 = limit1;
	}
	public Integer getPpsOrKbps1() {
		return ppsOrKbps1;
	}
	public void setPpsOrKbps1(Integer ppsOrKbps1) {
		this.ppsOrKbps1 = ppsOrKbps1;
	}
	public boolean isIsMultiCurrent() {
		return isMultiCurrent;
	}
	public void setMultiCurrent(boolean isMultiCurrent) {
		this.isMultiCurrent = isMultiCurrent;
	}
	public Long getMaxDropPps() {
		return maxDropPps;
	}
	public void setMaxDropPps(Long maxDropPps) {
		this.maxDropPps = maxDropPps;
	}
	
}
