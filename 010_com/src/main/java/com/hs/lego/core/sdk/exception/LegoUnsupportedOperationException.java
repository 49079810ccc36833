/*
 * Unchecked Lego exception for an unsupported operation; its constructors only forward message and
 * cause to LegoUncheckedException.
 */
package com.hs.lego.core.sdk.exception;

public class LegoUnsupportedOperationException extends LegoUncheckedException {

	private static final long serialVersionUID = 45804850789046062L;

	public LegoUnsupportedOperationException(String message, Throwable cause) {
		super(message, cause);
	}

	public LegoUnsupportedOperationException(String message) {
		super(message);
	}

	public LegoUnsupportedOperationException(Throwable cause) {
		super(cause);
	}
}
