/*
 * Base runtime exception for Lego code that can also carry a numeric error code.
 */
package com.hs.lego.core.sdk.exception;

public class LegoUncheckedException extends RuntimeException {

	private static final long serialVersionUID = 5625178995893882625L;
	
	private long errorCode;

	public LegoUncheckedException(String message, Throwable cause) {
		super(message, cause);
	}

	public LegoUncheckedException(String message) {
		super(message);
	}

	/**
	 * Only this constructor sets errorCode, and it leaves the message null; every other
	 * constructor leaves the code at 0.
	 */
	public LegoUncheckedException(long errorCode) {
		this.errorCode = errorCode;
	}
	
	public LegoUncheckedException(Throwable cause) {
		super(cause);
	}

	public long getErrorCode() {
		return errorCode;
	}

}
