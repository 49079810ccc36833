package com.hs.atic.analysis.report.integration.zone;

/**
 * One row of the zone IP report: an included range and an excluded range at the same position.
 * Either side may be null when the lists differ in length.
 */
public class ZoneIpAddress {
	
	/**
	 * 区域IP地址列表_包含.
	 */
	String zoneIpAddressIn;
	
	/**
	 * 区域IP地址列表_排除.
	 */
	String zoneIpAddressOut;
	
	/**
	 * 获取区域IP地址列表_包含.
	 * 
	 * @return String
	 */
	public String getZoneIpAddressIn() {
		return zoneIpAddressIn;
	}
	
	/**
	 * 设置区域IP地址列表_包含.
	 * 
	 * @param zoneIpAddressIn
	 *            String
	 */
	public void setZoneIpAddressIn(final String zoneIpAddressIn) {
		this.zoneIpAddressIn = zoneIpAddressIn;
	}
	
	/**
	 * 获取区域IP地址列表_排除.
	 * 
	 * @return String
	 */
	public String getZoneIpAddressOut() {
		return zoneIpAddressOut;
	}
	
	/**
	 * 设置区域IP地址列表_排除.
	 * 
	 * @param zoneIpAddressOut
	 *            String
	 */
	public void setZoneIpAddressOut(final String zoneIpAddressOut) {
		this.zoneIpAddressOut = zoneIpAddressOut;
	}
}
