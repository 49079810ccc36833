/*
 * General unchecked Lego exception for JMS errors; its constructors forward message and cause
 * unchanged to LegoUncheckedException.
 */
package com.hs.lego.core.sdk.exception.jms;

import com.hs.lego.core.sdk.exception.LegoUncheckedException;

/**
 * jms通用抛出的异常
 * 
 *
 */
public class LegoJMSRuntimeException extends LegoUncheckedException {

	private static final long serialVersionUID = 1L;

	public LegoJMSRuntimeException(String message) {
		super(message);
	}

	public LegoJMSRuntimeException(String message, Throwable cause) {
		super(message, cause);
	}

	public LegoJMSRuntimeException(Throwable cause) {
		super(cause);
	}
}
