package com.hs.atic.collector.entity.log;

import java.io.Serializable;

/**
 * Serializable bean for one top-N attack flow peak row. Every field is a boxed type, so any value
 * may be null until its setter runs.
 */
public class AttackFlowPeakTopN implements Serializable {
	
	/**
	 * Fixed serialization version. Changing it breaks reading instances serialized under the
	 * current value.
	 */
	private static final long serialVersionUID = 1L;
	
	private String disIp;
	private Long startDate;
	private Long endData;
	private String zoneIp;
	private Long zoneId;
	private String deviceIp;
	private Long attackFlowPeak;
	public String getDisIp() {
		return disIp;
	}
	public void setDisIp(String disIp) {
		this.disIp = disIp;
	}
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
	public String getDeviceIp() {
		return deviceIp;
	}
	public void setDeviceIp(String deviceIp) {
		this.deviceIp = deviceIp;
	}
	public Long getAttackFlowPeak() {
		return attackFlowPeak;
	}
	public void setAttackFlowPeak(Long attackFlowPeak) {
		this.attackFlowPeak = attackFlowPeak;
	}
}
