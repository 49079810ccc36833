/*
 * Holds a source IP and an alert rate as a serializable bean. toString and getCalcCrcString build
 * the same text, labelled with this class name, and both omit id.
 */
package com.hs.vsm.secservice.sdk.module.ddos.form;

import java.io.Serializable;

public class SourceIpRequestMessageForm implements Serializable{


	private static final long serialVersionUID = -535827111119284841L;

	private Long id;
	
	private String sourceIp;
	
	private Integer alertRate;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getSourceIp() {
		return sourceIp;
	}

	public void setSourceIp(String sourceIp) {
		this.sourceIp = sourceIp;
	}

	public Integer getAlertRate() {
		return alertRate;
	}

	public void setAlertRate(Integer alertRate) {
		this.alertRate = alertRate;
	}

	@Override
	public String toString() {
		return "SourceIpRequestMessageForm [alertRate=" + alertRate + ", sourceIp=" + sourceIp
				+ "]";
	}

	/**
	 * Unset fields show as "null"; a fresh form gives "SourceIpRequestMessageForm [alertRate=null,
	 * sourceIp=null]".
	 */
	public String getCalcCrcString() {
		return "SourceIpRequestMessageForm [alertRate=" + alertRate + ", sourceIp=" + sourceIp
				+ "]";
	}
	

}
