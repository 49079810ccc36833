/*
 * Records one bot access seen by a device: the bot id, name and type, the device, source and
 * target addresses, the access time, packet counts and the zone. Several values come in two forms,
 * a raw field and a Str field, each with its own setter. Nothing in the class converts one form
 * into the other, so both must be set for both to be filled. All fields are boxed and stay null
 * until set.
 */
package com.hs.atic.collector.entity.log;

import java.io.Serializable;

public class BotLog implements Serializable {

	private static final long serialVersionUID = -3517692207533514807L;
	private Integer botId; // 配置的botId(关联使用，整数类型)
	private String deviceIp; // 设备ip
	/**
	 * Filled separately from deviceIp; the two can differ if only one of them is set.
	 */
	private String deviceIpStr; // 设备ip
	private Long deviceId; // 设备编号

	private String name; // 名称
	private Integer type; // 类型
	private String sourceIp; // 攻击源ip
	private String sourceIpStr; // 攻击源ip
	private String descIp; // 目标ip
	private String descIpStr; // 目标ip
	/**
	 * accessTime and accessTimeStr are independent fields; setting one leaves the other unchanged.
	 */
	private Long accessTime; // 访问时间
	private String accessTimeStr; // 访问时间
	/**
	 * filterPackets and passPackets are separate counters and no total is kept here. The reader
	 * must compute any sum of the two, and either value may be null.
	 */
	private Long filterPackets; // 过滤包数
	private Long passPackets; // 通过包数
	private Long zoneId; // 防护域编号
	
	public String getDeviceIp() {
		return deviceIp;
	}

	public void setDeviceIp(String deviceIp) {
		this.deviceIp = deviceIp;
	}

	public String getDeviceIpStr() {
		return deviceIpStr;
	}

	public void setDeviceIpStr(String deviceIpStr) {
		this.deviceIpStr = deviceIpStr;
	}

	public Long getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(Long deviceId) {
		this.deviceId = deviceId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSourceIp() {
		return sourceIp;
	}

	public void setSourceIp(String sourceIp) {
		this.sourceIp = sourceIp;
	}

	public String getSourceIpStr() {
		return sourceIpStr;
	}

	public void setSourceIpStr(String sourceIpStr) {
		this.sourceIpStr = sourceIpStr;
	}

	public String getDescIp() {
		return descIp;
	}

	public void setDescIp(String descIp) {
		this.descIp = descIp;
	}

	public String getDescIpStr() {
		return descIpStr;
	}

	public void setDescIpStr(String descIpStr) {
		this.descIpStr = descIpStr;
	}

	public Long getAccessTime() {
		return accessTime;
	}

	public void setAccessTime(Long accessTime) {
		this.accessTime = accessTime;
	}

	public String getAccessTimeStr() {
		return accessTimeStr;
	}

	public void setAccessTimeStr(String accessTimeStr) {
		this.accessTimeStr = accessTimeStr;
	}

	public Integer getBotId() {
		return botId;
	}

	public void setBotId(Integer botId) {
		this.botId = botId;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public Long getFilterPackets() {
		return filterPackets;
	}

	public void setFilterPackets(Long filterPackets) {
		this.filterPackets = filterPackets;
	}

	public Long getPassPackets() {
		return passPackets;
	}

	public void setPassPackets(Long passPackets) {
		this.passPackets = passPackets;
	}

	public Long getZoneId() {
		return zoneId;
	}

	public void setZoneId(Long zoneId) {
		this.zoneId = zoneId;
	}
	
	
}
