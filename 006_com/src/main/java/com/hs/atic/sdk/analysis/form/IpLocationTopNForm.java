/*
 * Serializable row for one location entry. It holds a numeric id, full and short names, a
 * timestamp with its display string, flow, in-flow and attack-flow values, and a percentage kept
 * both as a number and as a preformatted string.
 */
package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

public class IpLocationTopNForm implements Serializable{

	private static final long serialVersionUID = 8602479766161809000L;
	/**
	 * This is a primitive int id, so it defaults to 0 rather than null when a row is built without
	 * it.
	 */
	private int ipLocationId;
	private String ipLocationName;
	private String ipLocationShortName;
	private Long dateTime;
	private String disDateTime;
	private Long flowValue;
	private Long inFlow;
	private Long attackFlow;
	/**
	 * percent and percentStr are set separately, so nothing keeps the string in step with the
	 * double. percent is primitive and reads 0.0 when unset.
	 */
	private double percent;
	private String percentStr;
	
	public String getIpLocationName() {
		return ipLocationName;
	}
	public void setIpLocationName(String ipLocationName) {
		this.ipLocationName = ipLocationName;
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
	public Long getFlowValue() {
		return flowValue;
	}
	public void setFlowValue(Long flowValue) {
		this.flowValue = flowValue;
	}
	public Long getInFlow() {
		return inFlow;
	}
	public void setInFlow(Long inFlow) {
		this.inFlow = inFlow;
	}
	public Long getAttackFlow() {
		return attackFlow;
	}
	public void setAttackFlow(Long attackFlow) {
		this.attackFlow = attackFlow;
	}
	public double getPercent() {
		return percent;
	}
	public void setPercent(double percent) {
		this.percent = percent;
	}
	public String getPercentStr() {
		return percentStr;
	}
	public void setPercentStr(String percentStr) {
		this.percentStr = percentStr;
	}
	public int getIpLocationId() {
		return ipLocationId;
	}
	public void setIpLocationId(int ipLocationId) {
		this.ipLocationId = ipLocationId;
	}
	public String getIpLocationShortName() {
		return ipLocationShortName;
	}
	public void setIpLocationShortName(String ipLocationShortName) {
		this.ipLocationShortName = ipLocationShortName;
	}
	
	
}
