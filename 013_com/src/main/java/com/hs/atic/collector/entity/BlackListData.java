/*
 * Carries one blacklist record: the blocked IP, the device and zone it applies to, port, protocol,
 * type, status, enable flag, business ID, zone IP and a start and end time. It implements
 * java.rmi.Remote as well as Serializable yet declares no remote methods, and it defines no equals
 * or hashCode, so two records are equal only when they are the same object.
 */
package com.hs.atic.collector.entity;

import java.io.Serializable;
import java.rmi.Remote;

public class BlackListData  implements Remote, Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Every field is a wrapper type left null until its setter is called, so callers must check
	 * before unboxing, e.g. comparing port to an int.
	 */
	private Long pkId;
	private String deviceIp;
	private Long zoneId;
	private Long status;
	private String blackIp;
	private Long port;
	private Long protocol;
	private Long blackType;
	private Long enable;
	
	private Long bizId;
	private String zoneIp;
	private Long startTime;
	private Long endTime;
	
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
	public Long getBizId() {
		return bizId;
	}
	public void setBizId(Long bizId) {
		this.bizId = bizId;
	}
	public Long getPkId() {
		return pkId;
	}
	public void setPkId(Long pkId) {
		this.pkId = pkId;
	}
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
	public Long getStatus() {
		return status;
	}
	public void setStatus(Long status) {
		this.status = status;
	}
	public String getBlackIp() {
		return blackIp;
	}
	public void setBlackIp(String blackIp) {
		this.blackIp = blackIp;
	}
	public Long getPort() {
		return port;
	}
	public void setPort(Long port) {
		this.port = port;
	}
	public Long getProtocol() {
		return protocol;
	}
	public void setProtocol(Long protocol) {
		this.protocol = protocol;
	}
	public Long getBlackType() {
		return blackType;
	}
	public void setBlackType(Long blackType) {
		this.blackType = blackType;
	}
	public Long getEnable() {
		return enable;
	}
	public void setEnable(Long enable) {
		this.enable = enable;
	}
	public Long getEndTime() {
		return endTime;
	}
	public void setEndTime(Long endTime) {
		this.endTime = endTime;
	}
	
}
