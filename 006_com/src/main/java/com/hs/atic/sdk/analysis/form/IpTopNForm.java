/*
 * Serializable row for one address in a top-N list. It implements TopNForm, so callers holding it
 * through that interface read kbps and pps from the fields here. Every field is boxed or a String
 * and stays null until set.
 */
package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

public class IpTopNForm implements Serializable, TopNForm {

	private static final long serialVersionUID = -6206198529441705592L;

	private String disIp;
	private String zoneIp;
	private Long zoneId;
	private Long kbps;
	private Long pps;
	private String zoneDesc;
	private Long xps;
	private Long logTime;

	private String deviceIp;

	public String getDeviceIp() {
		return deviceIp;
	}

	public void setDeviceIp(String deviceIp) {
		this.deviceIp = deviceIp;
	}

	public Long getLogTime() {
		return logTime;
	}

	public void setLogTime(Long logTime) {
		this.logTime = logTime;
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

	public Long getZoneId() {
		return zoneId;
	}

	public void setZoneId(Long zoneId) {
		this.zoneId = zoneId;
	}

	/**
	 * Implements the TopNForm accessor and returns the stored Long unchanged, or null if it was
	 * never set.
	 */
	@Override
	public Long getKbps() {
		return kbps;
	}

	public void setKbps(Long kbps) {
		this.kbps = kbps;
	}

	/**
	 * Also implements TopNForm, and like getKbps it does no conversion.
	 */
	@Override
	public Long getPps() {
		return pps;
	}

	public void setPps(Long pps) {
		this.pps = pps;
	}

	public String getZoneDesc() {
		return zoneDesc;
	}

	public void setZoneDesc(String zoneDesc) {
		this.zoneDesc = zoneDesc;
	}

	public Long getXps() {
		return xps;
	}

	public void setXps(Long xps) {
		this.xps = xps;
	}
}
