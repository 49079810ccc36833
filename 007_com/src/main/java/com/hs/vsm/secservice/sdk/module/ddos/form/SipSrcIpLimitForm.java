/*
 * Holds one source IP and its alert rate as a serializable bean. toString and getCalcCrcString
 * return the same text, and both leave out id.
 */
package com.hs.vsm.secservice.sdk.module.ddos.form;

import java.io.Serializable;

public class SipSrcIpLimitForm implements Serializable{

	/**
	 * Changing this constant breaks deserializing instances written under the old value.
	 */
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
		return "SipSrcIpLimitForm [alertRate=" + alertRate + ", sourceIp=" + sourceIp
				+ "]";
	}
	
	/**
	 * SipDefendPolicyForm sorts and appends this text; unset fields print as "null".
	 */
	public String getCalcCrcString(){
		return "SipSrcIpLimitForm [alertRate=" + alertRate + ", sourceIp=" + sourceIp
				+ "]";
	}
	

	
}
