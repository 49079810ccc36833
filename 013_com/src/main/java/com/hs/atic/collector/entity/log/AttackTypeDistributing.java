/*
 * Describes one attack type's share for a device, zone and port: type id and name, count,
 * protocol, duration, percentage, peak dropped rate and a log id, plus labels and start times that
 * only the REST path fills. Fields are plain storage behind getters and setters. The percent value
 * is set by the caller and is not computed from count here.
 */
package com.hs.atic.collector.entity.log;

import java.io.Serializable;

public class AttackTypeDistributing implements Serializable{

	private static final long serialVersionUID = 5102497564228762193L;
	private String deviceIp; // 设备ip
	private Long zoneId;// 防护域
	/**
	 * Primitive int, as are protocol and duration, so an unset value reads 0 and cannot be told
	 * apart from a real 0.
	 */
	private int port;// 监视口
	private Long attackType;// 攻击类型
	private String attackTypeStr;// 攻击类型名称
	private Long count; // 攻击次数
	private int protocol; // 攻击协议
	/**
	 * An int in seconds holds up to 2147483647, which is about 68 years.
	 */
	private int duration;// 攻击时长,单位秒
	/**
	 * Boxed Float, so it stays null until set; code that unboxes it must handle that case.
	 */
	private Float percent; // 百分比
	private Long maxDropKbps;
	/**
	 * Plain string with no format check; it is stored as given.
	 */
	private String exactLogId;
	private String restfulDurationName;//只在restful接口有值
	private String restfulBandwidthName;//只在restful接口有值
	
	/**
	 * Both time fields here are boxed Long and stay null unless they are set.
	 */
	private Long startTimeAttack;//只在restful接口有值--告警中攻击开始时间
	private Long startTimeAlert;//只在restful接口有值--告警开始时间
	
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
	public int getPort() {
		return port;
	}
	public void setPort(int port) {
		this.port = port;
	}
	public Long getAttackType() {
		return attackType;
	}
	public void setAttackType(Long attackType) {
		this.attackType = attackType;
	}
	public String getAttackTypeStr() {
		return attackTypeStr;
	}
	public void setAttackTypeStr(String attackTypeStr) {
		this.attackTypeStr = attackTypeStr;
	}
	public Long getCount() {
		return count;
	}
	public void setCount(Long count) {
		this.count = count;
	}
	public Float getPercent() {
		return percent;
	}
	public void setPercent(Float percent) {
		this.percent = percent;
	}
	public int getProtocol() {
		return protocol;
	}
	public void setProtocol(int protocol) {
		this.protocol = protocol;
	}
	public int getDuration() {
		return duration;
	}
	public void setDuration(int duration) {
		this.duration = duration;
	}
	public String getExactLogId() {
		return exactLogId;
	}
	public void setExactLogId(String exactLogId) {
		this.exactLogId = exactLogId;
	}
	public Long getMaxDropKbps() {
		return maxDropKbps;
	}
	public void setMaxDropKbps(Long maxDropKbps) {
		this.maxDropKbps = maxDropKbps;
	}
	public Long getStartTimeAttack() {
		return startTimeAttack;
	}
	public void setStartTimeAttack(Long startTimeAttack) {
		this.startTimeAttack = startTimeAttack;
	}
	public Long getStartTimeAlert() {
		return startTimeAlert;
	}
	public void setStartTimeAlert(Long startTimeAlert) {
		this.startTimeAlert = startTimeAlert;
	}
	public String getRestfulDurationName() {
		return restfulDurationName;
	}
	public void setRestfulDurationName(String restfulDurationName) {
		this.restfulDurationName = restfulDurationName;
	}
	public String getRestfulBandwidthName() {
		return restfulBandwidthName;
	}
	public void setRestfulBandwidthName(String restfulBandwidthName) {
		this.restfulBandwidthName = restfulBandwidthName;
	}
	
}
