/*
 * Jackson wrapper whose JSON key npIps holds a list of BlackholeNpInfo entries; the getter returns
 * the stored list reference.
 */
package com.torvirio.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class RestBlackholeNPInfo 
{
	@JsonProperty("npIps")
	private List<BlackholeNpInfo> npIps;

	public List<BlackholeNpInfo> getNpIps() {
		return npIps;
	}

	public void setNpIps(List<BlackholeNpInfo> npIps) {
		this.npIps = npIps;
	}
	
}
