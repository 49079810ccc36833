/*
 * Jackson-bound pair of a zone address and a Long time value; @JsonProperty maps the JSON keys
 * zone_ip and time onto these fields.
 */
package com.torvirio.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class RestBlackholeInfo 
{
	@JsonProperty("zone_ip")
	private String zoneIp;
	@JsonProperty("time")
	private Long time;
	public String getZoneIp() {
		return zoneIp;
	}
	public void setZoneIp(String zoneIp) {
		this.zoneIp = zoneIp;
	}
	public Long getTime() {
		return time;
	}
	public void setTime(Long time) {
		this.time = time;
	}
	
}
