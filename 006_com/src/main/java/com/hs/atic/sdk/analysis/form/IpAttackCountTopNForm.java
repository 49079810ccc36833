/*
 * Serializable row that pairs an address string with a Long count and its zone, given both as an
 * id and as an address string. The class only stores values and does no ranking itself.
 */
package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

public class IpAttackCountTopNForm implements Serializable {

	private static final long serialVersionUID = 1L;
	private String disIp;
	private Long attackTimes;
	private Long zoneId;
	private String zoneIp;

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

	public void setZoneId(Long zoneId) {
		this.zoneId = zoneId;
	}

	public Long getZoneId() {
		return zoneId;
	}
}
