/*
 * Serializable holder of the filters for the packet-to-attack-log detail query that
 * IPacketFileService.pcap2AttackLogDetail takes; it only stores and returns values through paired
 * getters and setters, with no checks.
 */
package com.hs.atic.sdk.util;

import java.io.Serializable;

public class PcapLogQueryBean implements Serializable {
  
	private static final long serialVersionUID = 2297747773473051468L;
	private Integer attackType;
	private String deviceIp;
	private Integer deviceType;
	/**
	 * Times are kept as strings here, unlike the Long times in ReportQueryBean, so whatever format
	 * the caller sets is passed on unparsed.
	 */
	private String endTime;
	private String ftpAddress;
	/**
	 * port and protocol are primitive ints, so an unset value reads as 0 and cannot be told apart
	 * from an explicit 0, unlike the wrapper fields, which stay null until set.
	 */
	private int port;
	private int protocol;
	private String startTime;
	private Long zoneId;
	private String zoneIp;
	
	public Integer getAttackType() {
		return attackType;
	}
	public String getDeviceIp() {
		return deviceIp;
	}
	public Integer getDeviceType() {
		return deviceType;
	}
	public String getEndTime() {
		return endTime;
	}
	public String getFtpAddress() {
		return ftpAddress;
	}
	public int getPort() {
		return port;
	}
	public int getProtocol() {
		return protocol;
	}
	public String getStartTime() {
		return startTime;
	}
	public Long getZoneId() {
		return zoneId;
	}
	public void setAttackType(Integer attackType) {
		this.attackType = attackType;
	}
	public void setDeviceIp(String deviceIp) {
		this.deviceIp = deviceIp;
	}
	public void setDeviceType(Integer deviceType) {
		this.deviceType = deviceType;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	public void setFtpAddress(String ftpAddress) {
		this.ftpAddress = ftpAddress;
	}
	public void setPort(int port) {
		this.port = port;
	}
	public void setProtocol(int protocol) {
		this.protocol = protocol;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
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
	
}
