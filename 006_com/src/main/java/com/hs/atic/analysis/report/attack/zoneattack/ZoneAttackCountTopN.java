/*
 * Holds one row of the zone attack ranking: the zone's display name, its summed attack count and
 * its zone id, read and written through plain getters and setters.
 */
package com.hs.atic.analysis.report.attack.zoneattack;

public class ZoneAttackCountTopN {
	String zoneName;
	Long attackTimes;
	Long zoneId;
	
	public String getZoneName() {
		return zoneName;
	}
	public void setZoneName(String zoneName) {
		this.zoneName = zoneName;
	}
	public Long getAttackTimes() {
		return attackTimes;
	}
	public void setAttackTimes(Long attackTimes) {
		this.attackTimes = attackTimes;
	}
	public Long getZoneId() {
		return zoneId;
	}
	public void setZoneId(Long zoneId) {
		this.zoneId = zoneId;
	}
}
