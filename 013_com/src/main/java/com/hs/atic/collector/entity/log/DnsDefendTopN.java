/*
 * A serializable bean for one domain entry: the domain, the time as a Long and as a separate
 * string, and an Integer request value. All fields start as null, since none is given a default.
 */
package com.hs.atic.collector.entity.log;

import java.io.Serializable;

public class DnsDefendTopN implements Serializable{
	
	private static final long serialVersionUID = -4875894881180413335L;

	private String domain;
	private Long dateTime;
	private String disDateTime;
    private Integer requestTime;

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

    public Integer getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(Integer requestTime) {
        this.requestTime = requestTime;
    }
}
