/*
 * Callback contract that is notified with one alarm at a time.
 */
package com.hs.lego.nem.fault.sdk.service;

import com.hs.lego.nem.fault.sdk.model.LegoAlarm;

public interface IFaultHandler {
	void notify(LegoAlarm alarm);
}
