/*
 * Contract that decides, per alarm, whether an SMS is sent and whether an email is sent.
 */
package com.hs.lego.nem.fault.sdk.service;

import com.hs.lego.nem.fault.sdk.model.LegoAlarm;

public interface IAlarmNotifyFilter {
	boolean isSendSms(LegoAlarm event);
	
	boolean isSendEmail(LegoAlarm event);
}
