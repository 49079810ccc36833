/*
 * Holds a source IP and an alert rate as a serializable bean. toString and getCalcCrcString build
 * the same text, labelled with this class name, and both omit id.
 */
package com.hs.vsm.secservice.sdk.module.ddos.form;

import java.io.Serializable;

public class SourceIpResponseMessageForm implements Serializable{
	
	private static final long serialVersionUID = 1L;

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
		return "SourceIpResponseMessageForm [alertRate=" + alertRate + ", sourceIp=" + sourceIp
				+ "]";
	}
	
	/**
	 * The fields match those of SourceIpRequestMessageForm but the label differs, so equal values
	 * still give different strings from the two classes.
	 */
	public String getCalcCrcString() {
		return "SourceIpResponseMessageForm [alertRate=" + alertRate + ", sourceIp=" + sourceIp
				+ "]";
	}

}
