/*
 * Empty base type with no fields or methods; AlertAudioSetting extends it.
 */
package com.hs.lego.nem.fault.sdk.model;

public class AlertSetting {
	
}
