/*
 * Serializable holder for a clear time, the user who cleared, a ttime, a sequence and a restored
 * entity, read and written through plain get and set pairs.
 */
package com.hs.lego.nem.fault.sdk.model;

import java.io.Serializable;

public class RestoreInfo implements Serializable {

	private static final long serialVersionUID = 4186816510225610384L;

	private long ttime;
	private long clearTime;
	private String clearUser;
	/**
	 * Starts at -1 rather than 0, so a sequence that was never set reads as -1.
	 */
	private long sequence = -1;

	private String restoredEntity;

	public long getTtime() {
		return ttime;
	}

	public void setTtime(long ttime) {
		this.ttime = ttime;
	}

	public long getClearTime() {
		return clearTime;
	}

	public void setClearTime(long clearTime) {
		this.clearTime = clearTime;
	}

	public String getClearUser() {
		return clearUser;
	}

	public void setClearUser(String clearUser) {
		this.clearUser = clearUser;
	}

	public long getSequence() {
		return sequence;
	}

	public void setSequence(long sequence) {
		this.sequence = sequence;
	}

	public String getRestoredEntity() {
		return restoredEntity;
	}

	public void setRestoredEntity(String restoredEntity) {
		this.restoredEntity = restoredEntity;
	}
}
