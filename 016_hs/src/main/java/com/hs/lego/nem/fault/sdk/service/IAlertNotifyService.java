/*
 * Contract for alert audio settings keyed by a long type: read one or all, store one, and toggle
 * its use flag.
 */
package com.hs.lego.nem.fault.sdk.service;

import com.hs.lego.nem.fault.sdk.model.AlertAudioSetting;

import java.util.List;

public interface IAlertNotifyService {
	AlertAudioSetting getAudioSetting(long type);

	List<AlertAudioSetting> getAllAudioSetting();

	boolean setAudioSetting(AlertAudioSetting setting);

	boolean modifyAudioStatus(long type, boolean isUse);

}
