/*
 * Serializable row holding an address, its zone id and zone address, a device address, and three
 * Long values for a total, a start and an end. None of these is derived from the others here, so
 * totalDate equals endData minus startDate only if callers set it that way.
 */
package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

public class IpAttackTimeTopNForm implements Serializable {
	private static final long serialVersionUID = 1L;
	private String disIp;
	private Long zoneId;
	private String zoneIp;
	private Long totalDate;
	private Long startDate;
	private Long endData;
	private String deviceIp;
	
	public Long getStartDate() {
		return startDate;
	}
	public void setStartDate(Long startDate) {
		this.startDate = startDate;
	}
	public Long getEndData() {
		return endData;
	}
	public void setEndData(Long endData) {
		this.endData = endData;
	}
	public String getDeviceIp() {
		return deviceIp;
	}
	public void setDeviceIp(String deviceIp) {
		this.deviceIp = deviceIp;
	}
	public String getDisIp() {
		return disIp;
	}
	public void setDisIp(String disIp) {
		this.disIp = disIp;
	}
	public String getZoneIp() {
		return zoneIp;
	}
	public void setZoneIp(String zoneIp) {
		this.zoneIp = zoneIp;
	}
	public Long getTotalDate() {
		return totalDate;
	}
	public void setTotalDate(Long totalDate) {
		this.totalDate = totalDate;
	}
	public void setZoneId(Long zoneId) {
		this.zoneId = zoneId;
	}
	public Long getZoneId() {
		return zoneId;
	}
}
