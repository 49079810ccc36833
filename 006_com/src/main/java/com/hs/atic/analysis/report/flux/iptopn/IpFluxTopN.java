/*
 * Holds one row of an IP traffic top-N result: an address, its zone name, kbps and pps rates, and
 * display forms of the address, exposed through plain getters and setters.
 */
package com.hs.atic.analysis.report.flux.iptopn;

import com.hs.atic.util.AticUtil;

public class IpFluxTopN {
	String zoneIp;
	String zoneName;
	long kbps;
	long pps;
	String displayZoneIp;
	String ipDomain;
	private String disIpForChart;

	public String getIpDomain() {
		return ipDomain;
	}

	public void setIpDomain(String ipDomain) {
		this.ipDomain = ipDomain;
	}

	public String getZoneIp() {
		return zoneIp;
	}

	public void setZoneIp(String zoneIp) {
		this.zoneIp = zoneIp;
	}

	/**
	 * The zone name is stored raw and HTML-encoded only on read, so a value passed to setZoneName
	 * may come back changed.
	 */
	public String getZoneName() {
		return AticUtil.htmlEncodeCore(zoneName);
	}

	public void setZoneName(String zoneName) {
		this.zoneName = zoneName;
	}

	public long getKbps() {
		return kbps;
	}

	public void setKbps(long kbps) {
		this.kbps = kbps;
	}

	public long getPps() {
		return pps;
	}

	public void setPps(long pps) {
		this.pps = pps;
	}

	public String getDisplayZoneIp() {
		return displayZoneIp;
	}

	public void setDisplayZoneIp(String displayZoneIp) {
		this.displayZoneIp = displayZoneIp;
	}

	public String getDisIpForChart() {
		return disIpForChart;
	}

	public void setDisIpForChart(String disIpForChart) {
		this.disIpForChart = disIpForChart;
	}

}
