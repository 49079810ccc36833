/*
 * Carries an alarm registration request: a flag for registering all alarms, an on/off flag and a
 * list of per-alarm details. Both flags default to false and the list starts null.
 */
package com.hs.lego.nem.fault.sdk.model;

import java.io.Serializable;
import java.util.List;

public class AlarmRegisterInfo implements Serializable {
	private static final long serialVersionUID = -8068974353811630752L;
	
	/** 全量注册标记. */
	private boolean all = false;
	
	/** 开关标记. */
	private boolean onOff = false;
	
	/** 注册告警明细. */
	private List<AlarmRegisterDetail> alarmRegisterDetail;
	
	public boolean isAll() {
		return all;
	}

	public void setAll(boolean all) {
		this.all = all;
	}

	public boolean isOnOff() {
		return onOff;
	}

	public void setOnOff(boolean onOff) {
		this.onOff = onOff;
	}

	public List<AlarmRegisterDetail> getAlarmRegisterDetail() {
		return alarmRegisterDetail;
	}

	/**
	 * Stores the caller's list by reference.
	 */
	public void setAlarmRegisterDetail(List<AlarmRegisterDetail> alarmRegisterDetail) {
		this.alarmRegisterDetail = alarmRegisterDetail;
	}
}
