/*
 * Pairs a domain with its summed request count so the dataset can rank domains by that count
 * through a bean-property comparator.
 */
package com.hs.atic.analysis.report.dns.dnsdefendtopn;

public class DomainAndRequestTime {
	
	private String domian;
	private Integer requestTime;

	public String getDomian() {
		return domian;
	}

	public void setDomian(String domian) {
		this.domian = domian;
	}

	public Integer getRequestTime() {
		return requestTime;
	}

	public void setRequestTime(Integer requestTime) {
		this.requestTime = requestTime;
	}

}
