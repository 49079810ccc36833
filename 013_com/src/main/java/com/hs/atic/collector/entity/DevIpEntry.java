/*
 * Pairs a zone IP with a device IP as a hash key; both start as empty strings, so equals and
 * hashCode work on a new instance but throw NullPointerException once a setter stores null.
 */
package com.hs.atic.collector.entity;

public class DevIpEntry {
	private String zoneIp = "";
	private String deviceIp = "";
	
	public String getZoneIp() {
		return zoneIp;
	}
	public void setZoneIp(String zoneIp) {
		this.zoneIp = zoneIp;
	}
	public String getDeviceIp() {
		return deviceIp;
	}
	public void setDeviceIp(String deviceIp) {
		this.deviceIp = deviceIp;
	}
	@Override
	public boolean equals(Object o) {
		if (o instanceof DevIpEntry) {
			DevIpEntry entity = (DevIpEntry) o;
			return (zoneIp.equals(entity.zoneIp) && deviceIp.equals(entity.deviceIp));
		} else {
			return false;
		}
	}
	@Override
	public int hashCode() {
		int result = 17;
		result += 19 * zoneIp.hashCode();
		result += 19 * deviceIp.hashCode();
		return result;
	}
	
}
