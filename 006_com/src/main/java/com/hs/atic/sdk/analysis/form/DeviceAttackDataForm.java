/*
 * Serializable bean for one device's attack sample at logTime, holding attack flow, maximum attack
 * flow, attack count and the device IP.
 */
package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

public class DeviceAttackDataForm implements Serializable {

	private static final long serialVersionUID = -3948776693951069412L;

	/**
	 * logTime is a primitive long and reads 0 until set.
	 */
	private long logTime;
	
	/**
	 * attackFlow and maxAttackFlow start at 0 so that reads before any set give 0. attackCount has
	 * no initializer and stays null, and the setters can still assign null to either flow.
	 */
	private Long attackFlow=0l;
	
	private Long maxAttackFlow=0l;
	
	private Long attackCount;
	
	private String deviceIp;
	
	
	public String getDeviceIp() {
		return deviceIp;
	}
	public void setDeviceIp(String deviceIp) {
		this.deviceIp = deviceIp;
	}
	public long getLogTime() {
		return logTime;
	}
	public void setLogTime(long logTime) {
		this.logTime = logTime;
	}
	public Long getAttackFlow() {
		return attackFlow;
	}
	public void setAttackFlow(Long attackFlow) {
		this.attackFlow = attackFlow;
	}
	public Long getMaxAttackFlow() {
		return maxAttackFlow;
	}
	public void setMaxAttackFlow(Long maxAttackFlow) {
		this.maxAttackFlow = maxAttackFlow;
	}
	public Long getAttackCount() {
		return attackCount;
	}
	public void setAttackCount(Long attackCount) {
		this.attackCount = attackCount;
	}
}
