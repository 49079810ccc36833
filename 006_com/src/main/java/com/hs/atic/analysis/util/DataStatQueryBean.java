/*
 * Carries the parameters of one statistics query: a start and end time, a zone (IP, ID and
 * description), a device (ID and name), and protocol and unit codes with their display names. It
 * only stores and returns values. No setter checks or converts its input, and every field is a
 * boxed type or String that stays null until set.
 */
package com.hs.atic.analysis.util;

import java.io.Serializable;

public class DataStatQueryBean implements Serializable{

	/**
	 * The fixed serialization ID keeps serialized instances readable across builds as long as the
	 * fields stay compatible.
	 */
	private static final long serialVersionUID = -4483793081763359129L;

	/**
	 * Times are kept as strings and never parsed here. Their format is whatever the caller sets.
	 */
	private String startTime;

	 private String endTime;

	 private String zoneIp;

	 private Long deviceId;
	 
	 private String deviceName;
	 
	 private Long zoneId;
	 
	 private String zoneDesc;
	 
	 private Integer protocol;
	 
	 private Integer unit;
	 
	 private String unitName;

     private String protocolName;
	
	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getZoneIp() {
		return zoneIp;
	}

	public void setZoneIp(String zoneIp) {
		this.zoneIp = zoneIp;
	}

	public Long getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(Long deviceId) {
		this.deviceId = deviceId;
	}

	public Long getZoneId() {
		return zoneId;
	}

	public void setZoneId(Long zoneId) {
		this.zoneId = zoneId;
	}

	public Integer getProtocol() {
		return protocol;
	}

	public void setProtocol(Integer protocol) {
		this.protocol = protocol;
	}

	public Integer getUnit() {
		return unit;
	}

	public void setUnit(Integer unit) {
		this.unit = unit;
	}

	public String getZoneDesc() {
		return zoneDesc;
	}

	public void setZoneDesc(String zoneDesc) {
		this.zoneDesc = zoneDesc;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public String getUnitName() {
		return unitName;
	}

	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}
	
	

    public void setProtocolName(String protocolName) {
        this.protocolName = protocolName;
    }

    public String getProtocolName() {
        return protocolName;
    }
	
	
}
