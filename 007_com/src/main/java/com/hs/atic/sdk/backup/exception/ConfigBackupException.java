/*
 * Checked exception carrying an int error code, optional message parameters and an optional cause;
 * every constructor sets the message to "Code: " followed by the code.
 */
package com.hs.atic.sdk.backup.exception;

public class ConfigBackupException extends Exception {

	private static final long serialVersionUID = 9011476802795472574L;
	private int errcode;

	private String[] params;

	public ConfigBackupException(int code) {
		super("Code: " + code);
		this.errcode = code;
	}

	public ConfigBackupException(int errcode, Throwable e) {
		super("Code: " + errcode, e);
		this.errcode = errcode;
	}

	/**
	 * The array is cloned, so later changes by the caller do not reach this exception; a null
	 * array throws NullPointerException at the clone.
	 */
	public ConfigBackupException(int code, String[] params) {
		super("Code: " + code);
		this.errcode = code;
		this.params = params.clone();
	}

	public ConfigBackupException(int errcode, String[] params, Throwable e) {
		super("Code: " + errcode, e);
		this.errcode = errcode;
		this.params = params.clone();
	}

	public int getErrcode() {
		return errcode;
	}

	public void setErrcode(int errcode) {
		this.errcode = errcode;
	}

	/**
	 * Never returns null: it returns a copy when parameters are set and an empty array when they
	 * are not.
	 */
	public String[] getParams() {
		if (null != this.params) {
			return params.clone();
		}

		return new String[0];
	}

	public void setParams(String[] params) {
		if (null != params) {
			this.params = params.clone();
		} else {
			this.params = null;
		}
	}

	/**
	 * Builds a lookup key from the code; for example, code 1005 gives "lego.err.1005".
	 */
	public String getErrorResourceId() {
		String errorResourceId = "lego.err." + errcode;
		return errorResourceId;
	}
}
