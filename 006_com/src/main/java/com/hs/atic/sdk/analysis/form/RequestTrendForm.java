/*
 * Serializable point of a named trend series: a name, a numeric timestamp with a separately stored
 * display string, and a Long value. Every field is boxed or a String, so each stays null until
 * set, and nothing keeps disDateTime in step with dateTime.
 */
package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

public class RequestTrendForm implements Serializable{

	private static final long serialVersionUID = -5854959007803813634L;
	private String requestPackageName;
	private Long dateTime;
	private String disDateTime;
	private Long requestPackagePps;
	
	public String getRequestPackageName() {
		return requestPackageName;
	}
	public void setRequestPackageName(String requestPackageName) {
		this.requestPackageName = requestPackageName;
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
	public Long getRequestPackagePps() {
		return requestPackagePps;
	}
	public void setRequestPackagePps(Long requestPackagePps) {
		this.requestPackagePps = requestPackagePps;
	}
	
	
}
