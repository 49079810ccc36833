/*
 * Holds one chart point for the DNS defence Top-N report: a domain, a time and the request count
 * at that time. The chart dataset fills these in and serves them as rows.
 */
package com.hs.atic.analysis.report.dns.dnsdefendtopn;

/**
 * dnsdefendtopn model
 *
 */
public class DnsDefendTopN {
	
	private String domain;
	
	/**
	 * Point time in milliseconds. The dataset multiplies the collector's time by 1000, or copies a
	 * bucket key that is already in milliseconds.
	 */
	private Long dateTime;

	private String disDateTime;
	
	private int requestTime;

	public String getDomain() {
		return domain;
	}
	
	public void setDomain(String domain) {
		this.domain = domain;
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
	
	public int getRequestTime() {
		return requestTime;
	}

	public void setRequestTime(int requestTime) {
		this.requestTime = requestTime;
	}

}
