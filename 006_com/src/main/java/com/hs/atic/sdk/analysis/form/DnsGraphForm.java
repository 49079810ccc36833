/*
 * Serializable bean for one point of a DNS graph: the domain name, log time, source IP, display
 * strings for the time and source IP, pps and kbps rates, the device IP and a request type.
 */
package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

public class DnsGraphForm implements Serializable {

	private static final long serialVersionUID = 318761609223886329L;

	/**
	 * The fields have no access modifier, so code in the same package can bypass the accessors.
	 */
	String dnsName; // dns域名

	Long dateTime; // 日志时间

	String srcIp; // 源ip

	String disDateTime;

	/**
	 * disSrcIp and disDateTime are separate display values; nothing here fills them from srcIp or
	 * dateTime.
	 */
	String disSrcIp;
	
	/**
	 * pps and kbps are primitive longs, so unset rates read as 0, unlike DnsCacheForm, where pps
	 * is a nullable Long.
	 */
	long pps;
	
	String deviceIp;
	
	long kbps;

	public long getKbps() {
		return kbps;
	}

	public void setKbps(long kbps) {
		this.kbps = kbps;
	}

	public String getDeviceIp() {
		return deviceIp;
	}

	public void setDeviceIp(String deviceIp) {
		this.deviceIp = deviceIp;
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

	public String getSrcIp() {
		return srcIp;
	}

	public void setSrcIp(String srcIp) {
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
	
	/**
	 * Although it is declared after the methods, requestType is an ordinary instance field and
	 * stays null until set.
	 */
	String requestType;

	public String getRequestType() {
		return requestType;
	}

	public void setRequestType(String requestType) {
		this.requestType = requestType;
	}
}
