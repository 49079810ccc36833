/*
 * Unchecked Lego exception for failures in creating an instance; each constructor passes its
 * arguments straight to LegoUncheckedException.
 */
package com.hs.lego.core.sdk.exception;

public class LegoNewInstanceException extends LegoUncheckedException {

	public LegoNewInstanceException(String message, Throwable cause) {
		super(message, cause);
	}

	public LegoNewInstanceException(String message) {
		super(message);
	}

	public LegoNewInstanceException(Throwable cause) {
		super(cause);
	}

}
