/*
 * Serializable set of report filters taken by IPacketFileService.listPcapFileFromReport. Every
 * field is a wrapper type, so each one reads null until its setter is called, which lets a caller
 * leave any filter unset.
 */
package com.hs.atic.sdk.util;

import java.io.Serializable;

public class ReportQueryBean implements Serializable{
	private static final long serialVersionUID = -5902069717561311043L;
	/**
	 * Start and end times are Long values rather than strings; nothing here checks that startTime
	 * is not after endTime.
	 */
	private Long startTime;
	private Long endTime;
	private Long deviceId;
	private Long attackType;
	private Long deviceType;
	private String collectorIp;
	/**
	 * zoneId is a String here, while PcapLogQueryBean keeps a Long zoneId, so a value moved
	 * between the two beans needs converting.
	 */
	private String zoneId;
	private String zoneIp;
	private String deviceIp;
	private Integer protocol;
	private Integer port;
	
	
	public Long getStartTime() {
		return startTime;
	}
	public void setStartTime(Long startTime) {
		this.startTime = startTime;
	}
	public String getZoneIp() {
		return zoneIp;
	}
	public void setZoneIp(String zoneIp) {
		this.zoneIp = zoneIp;
	}
	
	public void setDeviceIp(String deviceIp) {
		this.deviceIp = deviceIp;
	}
	public Long getEndTime() {
		return endTime;
	}
	public void setEndTime(Long endTime) {
		this.endTime = endTime;
	}
	public Long getDeviceId() {
		return deviceId;
	}
	public void setDeviceId(Long deviceId) {
		this.deviceId = deviceId;
	}
	public Long getAttackType() {
		return attackType;
	}
	public void setAttackType(Long attackType) {
		this.attackType = attackType;
	}
	public Long getDeviceType() {
		return deviceType;
	}
	public void setDeviceType(Long deviceType) {
		this.deviceType = deviceType;
	}
	public String getCollectorIp() {
		return collectorIp;
	}
	public void setCollectorIp(String collectorIp) {
		this.collectorIp = collectorIp;
	}
	public String getZoneId() {
		return zoneId;
	}
	public void setZoneId(String zoneId) {
		this.zoneId = zoneId;
	}
	
	public String getDeviceIp() {
		return deviceIp;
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
	
}
