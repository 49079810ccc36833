/*
 * Serializable holder for two int values, moCount and maxMOId, both 0 until set through their
 * setters.
 */
package com.hs.atic.sdk.backup.form;

import java.io.Serializable;

public class BackupMoInfo implements Serializable {
	
	private static final long serialVersionUID = 5397238017131990390L;
	private int moCount;
	private int maxMOId;
	public int getMoCount() {
		return moCount;
	}
	public void setMoCount(int moCount) {
		this.moCount = moCount;
	}
	public int getMaxMOId() {
		return maxMOId;
	}
	public void setMaxMOId(int maxMOId) {
		this.maxMOId = maxMOId;
	}

	

	
}
