/*
 * Carries one cleaning device's report entry, serialized by Jackson under the snake_case keys
 * given in each @JsonProperty; the cleanEqStats service fills these and returns a list of them.
 */
package com.unicom.restful.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ResourceInfo {
	// 集团设备IP
	@JsonProperty("clean_eq_ip")
	private String cleanEqIp;
	// 采集时间
	@JsonProperty("stat_time")
	private String statTime;
	// 设备总体状态,0：正常，未定义（预留）
	@JsonProperty("clean_eq_status")
	private int cleanEqStatus;
	// 设备状态描述,"good",“not good"
	@JsonProperty("eq_status_desc")
	private String eqStatusDesc;
	// 设备总带宽能力
	@JsonProperty("total_ability")
	private double totalAbility;
	// 设备可用（剩余）带宽
	@JsonProperty("current_ability")
	private double currentAbility;

	public void setCleanEqIp(String cleanEqIp) {
		this.cleanEqIp = cleanEqIp;
	}

	public String getCleanEqIp() {
		return cleanEqIp;
	}

	public void setStatTime(String statTime) {
		this.statTime = statTime;
	}

	public String getStatTime() {
		return statTime;
	}

	public void setCleanEqStatus(int cleanEqStatus) {
		this.cleanEqStatus = cleanEqStatus;
	}

	public int getCleanEqStatus() {
		return cleanEqStatus;
	}

	public void setEqStatusDesc(String eqStatusDesc) {
		this.eqStatusDesc = eqStatusDesc;
	}

	public String getEqStatusDesc() {
		return eqStatusDesc;
	}

	/**
	 * Takes a boxed Double and unboxes it into the primitive field, so a null argument throws
	 * NullPointerException.
	 */
	public void setTotalAbility(Double totalAbility) {
		this.totalAbility = totalAbility;
	}

	public double getTotalAbility() {
		return totalAbility;
	}

	/**
	 * The service sets this to the share of total ability left after CPU usage, in the same unit
	 * as total ability.
	 */
	public void setCurrentAbility(double currentAbility) {
		this.currentAbility = currentAbility;
	}

	public double getCurrentAbility() {
		return currentAbility;
	}

}
