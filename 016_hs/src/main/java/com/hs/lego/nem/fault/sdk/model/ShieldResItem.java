/*
 * Serializable bean for one resource entry under a shield rule: an id, an alarm source string, the
 * managed object's name, IP, main type and sub type, and a reference to an AlarmShieldRule, all
 * set and read through plain accessors.
 */
package com.hs.lego.nem.fault.sdk.model;

import java.io.Serializable;

public class ShieldResItem implements Serializable{
	private static final long serialVersionUID = 8793478777477334782L;
	private long id;
	private String alarmSource;
	private String moName;
	private String moIp;
	private String moMainType;
	private String moSubType;
	/**
	 * The field is not transient, so serializing an item also serializes the AlarmShieldRule it
	 * refers to.
	 */
	private AlarmShieldRule alarmShieldRule;

	public long getId() {
		return this.id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getAlarmSource() {
		return alarmSource;
	}

	public void setAlarmSource(String alarmSource) {
		this.alarmSource = alarmSource;
	}

	public String getMoName() {
		return this.moName;
	}

	public void setMoName(String moName) {
		this.moName = moName;
	}

	public String getMoIp() {
		return this.moIp;
	}

	public void setMoIp(String moIp) {
		this.moIp = moIp;
	}

	public String getMoMainType() {
		return this.moMainType;
	}

	public void setMoMainType(String moMainType) {
		this.moMainType = moMainType;
	}

	public String getMoSubType() {
		return this.moSubType;
	}

	public void setMoSubType(String moSubType) {
		this.moSubType = moSubType;
	}

	public AlarmShieldRule getAlarmShieldRule() {
		return alarmShieldRule;
	}

	public void setAlarmShieldRule(AlarmShieldRule alarmShieldRule) {
		this.alarmShieldRule = alarmShieldRule;
	}
}
