/*
 * Contract to transfer alarms chosen by an id string, returning a string, and events into a given
 * path and file.
 */
package com.hs.lego.nem.fault.sdk.service;

import java.io.File;

public interface IFaultBackupService {
	String transferAlarm(String alarmIDs, long moId, String queryCondition);

	void transferEvent(String eventIdStr, long moId, String savePath, String queryCondition, File fileZip);
}
