/*
 * Serializable holder pairing two strings with a BackupFile. The constructor ends each string with
 * a newline, so an fp of "abc" is stored as "abc\n", while the setters store values unchanged.
 */
package com.hs.atic.sdk.backup.form;

import java.io.Serializable;

public class BackupInfo implements Serializable {

	private static final long serialVersionUID = 8539270409390595750L;
	private String fp;
	private String cf;
	
	private BackupFile fileinfoObj;
	
	public BackupInfo(String fp, String cf, BackupFile fileinfoObj) {
		// Under Java string concatenation, a null argument is stored as the text "null\n".
		this.fp = fp + '\n';
		this.cf = cf + '\n';
		this.fileinfoObj = fileinfoObj;
	}
	
	public BackupFile getFileinfoObj() {
		return fileinfoObj;
	}

	public void setFileinfoObj(BackupFile fileinfoObj) {
		this.fileinfoObj = fileinfoObj;
	}

	public String getFp() {
		return fp;
	}

	public void setFp(String fp) {
		this.fp = fp;
	}

	public String getCf() {
		return cf;
	}

	public void setCf(String cf) {
		this.cf = cf;
	}

	
}
