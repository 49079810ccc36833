package com.hs.lego.cbb.fault.sdk.service;

import com.hs.lego.nem.fault.sdk.model.AlertAudioSetting;

/**
 *
 * 音频设置Service
 *
 */
public interface IAlertNotifyParentService {

	/**
	 * 查询音频设置
	 */
	AlertAudioSetting getAudioSettingForm(long id);

}
