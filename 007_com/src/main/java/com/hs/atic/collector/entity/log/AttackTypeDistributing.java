/*
 * Holds one entry of an attack-type distribution as a serializable bean. Each field is set and
 * read through its own getter and setter, with no checks, derived values or shared state. Boxed
 * fields stay null until set. Port, protocol and duration are primitives, so they read as 0 when
 * never set.
 */
package com.hs.atic.collector.entity.log;

import java.io.Serializable;

/**
 * 功能描述：攻击类型分布
 *
 */
public class AttackTypeDistributing implements Serializable{

	//流水号
	private static final long serialVersionUID = 5102497564228762193L;
	
	//设备IP
	private String deviceIp;

	//防护对象ID
	private Long zoneId;
	
	//端口
	private int port;

	//攻击类型
	private Long attackType;
	
	//攻击类型翻译
	private String attackTypeStr;
	
	//数量
	private Long count;
	
	//百分比
	private Float percent;

	//协议
	private int protocol;

	//持续时间
	private int duration;

	//最大丢弃速率(kbps)
	private Long maxDropKbps;

	//唯一编号，此值可用来关联攻击与告警
	private String exactLogId;

	//攻击开始时间
	private Long startTimeAttack;

	//告警开始时间
	private Long startTimeAlert;
	
	//算法名称
	private String restfulDurationName;
	/**
	 * This name field has no comment of its own. Like restfulDurationName, it is only stored and
	 * returned, never derived from other fields.
	 */
	private String restfulBandwidthName;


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

	/**
	 * Returns 0 for an entry whose port was never set, because the field is a primitive int;
	 * protocol and duration behave the same way.
	 */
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
	/**
	 * Stores the percentage as given. Nothing here relates it to count or keeps it between 0 and
	 * 100, so any such relation is up to the caller.
	 */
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
	public Long getMaxDropKbps() {
		return maxDropKbps;
	}

	public void setMaxDropKbps(Long maxDropKbps) {
		this.maxDropKbps = maxDropKbps;
	}

	public String getExactLogId() {
		return exactLogId;
	}

	/**
	 * The ID is kept as an opaque string; this class does no matching between attacks and alerts
	 * with it.
	 */
	public void setExactLogId(String exactLogId) {
		this.exactLogId = exactLogId;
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
