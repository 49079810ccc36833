/*
 * Plain data bean for one DNS graph point: a name, request type, timestamp and source address,
 * with display strings for the time and address, plus pps and kbps values. The fields are
 * package-visible, so same-package code can set them without the setters. dateTime is a boxed Long
 * and may be null, while the numeric fields default to 0.
 */
package com.hs.atic.analysis.report.dns.topn;

public class DnsGraph {

	String dnsName;
	
	String requestType;
	
	Long dateTime;
	
	long srcIp;
	
	String disDateTime;
	
	String disSrcIp;
	
	long pps;
	
	long kbps;
	
	public long getKbps() {
		return kbps;
	}

	public void setKbps(long kbps) {
		this.kbps = kbps;
	}

	public String getDnsName() {
		return dnsName;
	}

	public void setDnsName(String dnsName) {
		this.dnsName = dnsName;
	}

	public Long getDateTime() {
		return dateTime;
	}

	public void setDateTime(Long dateTime) {
		this.dateTime = dateTime;
	}

	public long getSrcIp() {
		return srcIp;
	}

	public void setSrcIp(long srcIp) {
		this.srcIp = srcIp;
	}

	public String getDisDateTime() {
		return disDateTime;
	}

	public void setDisDateTime(String disDateTime) {
		this.disDateTime = disDateTime;
	}

	public String getDisSrcIp() {
		return disSrcIp;
	}

	public void setDisSrcIp(String disSrcIp) {
		this.disSrcIp = disSrcIp;
	}

	public long getPps() {
		return pps;
	}

	public void setPps(long pps) {
		this.pps = pps;
	}

	public String getRequestType() {
		return requestType;
	}

	public void setRequestType(String requestType) {
		this.requestType = requestType;
	}
}
