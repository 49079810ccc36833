/*
 * Jackson body holding only a list of zone addresses under the JSON key zone_ip.
 */
package com.torvirio.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class RestZoneIpInfo 
{
	@JsonProperty("zone_ip")
	private List<String> zoneIp;

	public List<String> getZoneIp() {
		return zoneIp;
	}

	public void setZoneIp(List<String> zoneIp) {
		this.zoneIp = zoneIp;
	}
	
}
