/*
 * Jackson-mapped model of account, protect_ip and traffic_mbps. No constructor is declared, so
 * Java supplies the public no-argument one that Jackson needs.
 */
package com.torvirio.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class RestFaultSeverityRuleInfo {
	@JsonProperty("account")
	private String account;
    
	@JsonProperty("protect_ip")
	private String protectIp;
    
	/**
	 * The key traffic_mbps maps to inTrafficMbps and is kept as a string, so no number format is
	 * enforced.
	 */
	@JsonProperty("traffic_mbps")
	private String inTrafficMbps;

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getProtectIp() {
		return protectIp;
	}

	public void setProtectIp(String protectIp) {
		this.protectIp = protectIp;
	}

	public String getInTrafficMbps() {
		return inTrafficMbps;
	}

	public void setInTrafficMbps(String inTrafficMbps) {
		this.inTrafficMbps = inTrafficMbps;
	}
}
