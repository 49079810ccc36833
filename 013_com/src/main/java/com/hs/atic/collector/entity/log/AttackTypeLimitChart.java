/*
 * Holds one point of a chart that compares a real value against its baseline at a log time, with
 * the time also kept as a display string. All fields are nullable and set directly.
 */
package com.hs.atic.collector.entity.log;

import java.io.Serializable;

public class AttackTypeLimitChart implements Serializable {

	private static final long serialVersionUID = 4412830508202433718L;
	
	private Long logTime; // 时间
	private Long realValue; // 实际值
	private Long normalValue; // 基线值
	/**
	 * Set separately from logTime, with no conversion between the two.
	 */
	private String disLogTime;
	public String getDisLogTime() {
		return disLogTime;
	}
	public void setDisLogTime(String disLogTime) {
		this.disLogTime = disLogTime;
	}
	public Long getLogTime() {
		return logTime;
	}
	public void setLogTime(Long logTime) {
		this.logTime = logTime;
	}
	public Long getRealValue() {
		return realValue;
	}
	public void setRealValue(Long realValue) {
		this.realValue = realValue;
	}
	public Long getNormalValue() {
		return normalValue;
	}
	public void setNormalValue(Long normalValue) {
		this.normalValue = normalValue;
	}
	
}
