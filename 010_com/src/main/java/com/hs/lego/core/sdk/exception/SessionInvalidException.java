/*
 * Exception for an invalid session, built from a message only.
 */
package com.hs.lego.core.sdk.exception;

public class SessionInvalidException extends LegoCheckedException {


	private static final long serialVersionUID = 4766439881019385888L;

	public SessionInvalidException(String message) {
		super(message);
	}

}
