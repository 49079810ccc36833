/*
 * Describes one protect entry of a clean-start request: the cleaning-device IPs, a strategy name
 * and a clean type, bound to the JSON keys clean_eq_ips, strategy_name and clean_type;
 * RestCleanStartTaskInfo carries a list of these entries.
 */
package com.hs.atic.sdk.bis.unicom.entity;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

public class RestCleanStartProtectDetailInfo implements Serializable{
	private static final long serialVersionUID = 1L;

	/**
	 * The field name deviceIPs differs from the JSON key, and this annotation maps the two both
	 * when reading and when writing.
	 */
	@JsonProperty("clean_eq_ips")
	private List<String> deviceIPs;

	@JsonProperty("strategy_name")
	private String strategyName;

	@JsonProperty("clean_type")
	private String cleanType;
	
	public List<String> getDeviceIPs() {
		return deviceIPs;
	}
	public void setDeviceIPs(List<String> deviceIPs) {
		this.deviceIPs = deviceIPs;
	}
	public String getStrategyName() {
		return strategyName;
	}
	public void setStrategyName(String strategyName) {
		this.strategyName = strategyName;
	}
	public String getCleanType() {
		return cleanType;
	}
	public void setCleanType(String cleanType) {
		this.cleanType = cleanType;
	}
}
