/*
 * JSON model of a zone account, a udp_block setting string and a detail string.
 */
package com.torvirio.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class RestUdpPolicyInfo {
	@JsonProperty("zone_account")
	private String zoneAccount;

	@JsonProperty("udp_block")
	private String udpBlock;
	
	private String detail;

	public RestUdpPolicyInfo() {
		super();
	}

	public String getZoneAccount() {
		return zoneAccount;
	}

	public void setZoneAccount(String zoneAccount) {
		this.zoneAccount = zoneAccount;
	}

	public String getUdpBlock() {
		return udpBlock;
	}

	public void setUdpBlock(String udpBlock) {
		this.udpBlock = udpBlock;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}
	
	
	
}
