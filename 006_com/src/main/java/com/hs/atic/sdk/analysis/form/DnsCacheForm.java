/*
 * Serializable bean for one DNS record row: a domain name, a request type, a log time with a
 * separate display string, a pps value, the device IP and zone, bis and dns ids.
 */
package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

public class DnsCacheForm implements Serializable {

	private static final long serialVersionUID = -8429752569565992231L;

	/**
	 * The fields have no access modifier, so classes in the same package can read and write them
	 * directly, bypassing the accessors.
	 */
	String dnsName; // dns域名
	
	String requestType;
	
	Long dateTime; // 日志时间
	
	/**
	 * disDateTime is independent of dateTime; nothing here formats one from the other, so the
	 * caller must set both.
	 */
	String disDateTime;
	
	/**
	 * pps is a nullable Long here.
	 */
	Long pps;
	
	String devIp;
	
	Long zoneId;
	
	Long bisId;
	
	Long dnsId;

	public String getRequestType() {
		return requestType;
	}

	public void setRequestType(String requestType) {
		this.requestType = requestType;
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

	public String getDisDateTime() {
		return disDateTime;
	}

	public void setDisDateTime(String disDateTime) {
		this.disDateTime = disDateTime;
	}

	public Long getPps() {
		return pps;
	}

	public void setPps(Long pps) {
		this.pps = pps;
	}

	public String getDevIp() {
		return devIp;
	}

	public void setDevIp(String devIp) {
		this.devIp = devIp;
	}

	public Long getZoneId() {
		return zoneId;
	}

	public void setZoneId(Long zoneId) {
		this.zoneId = zoneId;
	}

	public Long getBisId() {
		return bisId;
	}

	public void setBisId(Long bisId) {
		this.bisId = bisId;
	}

	public Long getDnsId() {
		return dnsId;
	}

	public void setDnsId(Long dnsId) {
		this.dnsId = dnsId;
	}
}
