/*
 * Holds one row of the IP attack flow peak report; IpAttackFlowPeakPPSDataSet fills it and sorts
 * it by property name through its getters.
 */
package com.hs.atic.analysis.report.attack.ipattack;

import com.hs.atic.util.AticUtil;

public class IpAttackFlowPeakTopN {

	private String zoneName;
	/**
	 * Display form of zoneIp; a repeated IP carries a "(n)" suffix.
	 */
	private String disIp;	// Ip
	private String zoneIp;	// IP地址
	private Long zoneId;
	private Long attackFlowPeak;	// 攻击流量峰值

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
	 * The zone name is HTML-encoded each time it is read, while the stored value stays raw.
	 */
	public String getZoneName() {
	    return AticUtil.htmlEncodeCore(zoneName);
	}

	public void setZoneName(String zoneName) {
		this.zoneName = zoneName;
	}

	public Long getAttackFlowPeak() {
		return attackFlowPeak;
	}

	public void setAttackFlowPeak(Long attackFlowPeak) {
		this.attackFlowPeak = attackFlowPeak;
	}
	
}
