/*
 * Holds one row of an attacked-IP ranking: destination IP, chart label IP, zone IP, attack count
 * and zone name, with plain accessors.
 */
package com.hs.atic.analysis.report.attack.ipattack;

import com.hs.atic.util.AticUtil;

public class IpAttackCountTopN {
	
	private String disIp;
	
	private String disIpForChart;
	
	private String zoneIp;

	private Long attackTimes;
	
	private String zoneName;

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

	public Long getAttackTimes() {
		return attackTimes;
	}

	public void setAttackTimes(Long attackTimes) {
		this.attackTimes = attackTimes;
	}

	/**
	 * Returns the stored zone name passed through AticUtil.htmlEncodeCore, so it can differ from
	 * what the setter received.
	 */
	public String getZoneName() {
		return AticUtil.htmlEncodeCore(zoneName);
	}

	public void setZoneName(String zoneName) {
		this.zoneName = zoneName;
	}

	public String getDisIpForChart() {
		return disIpForChart;
	}

	public void setDisIpForChart(String disIpForChart) {
		this.disIpForChart = disIpForChart;
	}
	
	
}
