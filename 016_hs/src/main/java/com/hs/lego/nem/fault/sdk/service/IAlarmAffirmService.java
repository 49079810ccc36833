/*
 * Contract with a single method that takes a list of alarms to affirm.
 */
package com.hs.lego.nem.fault.sdk.service;

import com.hs.lego.nem.fault.sdk.model.LegoAlarm;

import java.util.List;

public interface IAlarmAffirmService {
	public void affirmAlarm(List<LegoAlarm> clearAlarm);
}
