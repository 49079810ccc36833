/*
 * Holds one user's alert audio preferences: a record id, the user id, a master enable flag, and,
 * for each of four severity levels (info, warn, major, critical), an enable flag plus an int audio
 * value. The master flag starts true, while every level flag starts false and every audio value
 * starts at -1, so a fresh object enables no level until setters run. It gets no state from its
 * empty parent AlertSetting, and toString prints every field on one bracketed line.
 */
package com.hs.lego.nem.fault.sdk.model;

import java.io.Serializable;

public class AlertAudioSetting extends AlertSetting implements Serializable {

	private static final long serialVersionUID = -8353231137817869298L;
	private int id;
	private long alertUserId;
	/**
	 * Master switch kept apart from the four per-level flags; no method here combines it with
	 * them.
	 */
	private boolean isEnabled = true;

	private boolean isEnabledInfo  = false;
	/**
	 * Each level's flag and audio value are separate fields, and no setter here changes both at
	 * once.
	 */
	private int audioInfo = -1;

    private boolean isEnabledWarn = false;
    private int audioWarn = -1;
    
    private boolean isEnabledMajor = false;
    private int audioMajor = -1;
    
    private boolean isEnabledCritical = false;
    private int audioCritical = -1;

	public int getId() {
		return id;
	}
	
	public void setId(int id) {
		this.id = id;
	}
	
	public long getAlertUserId() {
		return alertUserId;
	}
	public void setAlertUserId(long userId) {
	    alertUserId = userId;
	}

	public boolean isIsEnabled() {
		return isEnabled;
	}

	public void setIsEnabled(boolean isEnabled) {
		this.isEnabled = isEnabled;
	}


	public boolean isIsEnabledInfo() {
		return isEnabledInfo;
	}


	public void setIsEnabledInfo(boolean isEnabledInfo) {
		this.isEnabledInfo = isEnabledInfo;
	}


	public boolean isIsEnabledWarn() {
		return isEnabledWarn;
	}


	public void setIsEnabledWarn(boolean isEnabledWarn) {
		this.isEnabledWarn = isEnabledWarn;
	}


	public boolean isIsEnabledMajor() {
		return isEnabledMajor;
	}


	public void setIsEnabledMajor(boolean isEnabledMajor) {
		this.isEnabledMajor = isEnabledMajor;
	}


	public boolean isIsEnabledCritical() {
		return isEnabledCritical;
	}


	public void setIsEnabledCritical(boolean isEnabledCritical) {
		this.isEnabledCritical = isEnabledCritical;
	}


	public int getAudioInfo() {
		return audioInfo;
	}


	public void setAudioInfo(int audioInfo) {
		this.audioInfo = audioInfo;
	}


	public int getAudioWarn() {
		return audioWarn;
	}


	public void setAudioWarn(int audioWarn) {
		this.audioWarn = audioWarn;
	}


	public int getAudioMajor() {
		return audioMajor;
	}


	public void setAudioMajor(int audioMajor) {
		this.audioMajor = audioMajor;
	}


	public int getAudioCritical() {
		return audioCritical;
	}


	public void setAudioCritical(int audioCritical) {
		this.audioCritical = audioCritical;
	}

	@Override
	public String toString() {
		return "AlertAudioSetting [id=" + id + ", alertUserId=" + alertUserId
				+ ", isEnabled=" + isEnabled + ", isEnabledInfo=" + isEnabledInfo 
				+ ", audioInfo=" + audioInfo 
				+ ", isEnabledWarn=" + isEnabledWarn+ ", audioWarn=" + audioWarn 
				+ ", isEnabledMajor=" + isEnabledMajor + ", audioMajor=" + audioMajor 
				+ ", isEnabledCritical=" + isEnabledCritical
				+ ", audioCritical=" + audioCritical 
				+ "]";
	}
	
}
