/*
 * Mutable holder for one NP entry, an address string with integer time and threshold values,
 * carried in RestBlackholeNPInfo's npIps list.
 */
package com.torvirio.model;

public class BlackholeNpInfo 
{
	private String npIp;
	private int time;
	private int threshold;
	public String getNpIp() {
		return npIp;
	}
	public void setNpIp(String npIp) {
		this.npIp = npIp;
	}
	public int getTime() {
		return time;
	}
	public void setTime(int time) {
		this.time = time;
	}
	public int getThreshold() {
		return threshold;
	}
	public void setThreshold(int threshold) {
		this.threshold = threshold;
	}
	
}
