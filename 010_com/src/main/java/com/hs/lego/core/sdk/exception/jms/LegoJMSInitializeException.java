/*
 * Unchecked Lego exception for failures while JMS is initialized; its constructors forward message
 * and cause unchanged to LegoUncheckedException.
 */
package com.hs.lego.core.sdk.exception.jms;

import com.hs.lego.core.sdk.exception.LegoUncheckedException;

/**
 * jms初始化时所抛出的异常
 * 
 *
 */
public class LegoJMSInitializeException extends LegoUncheckedException {

	private static final long serialVersionUID = 1L;

	public LegoJMSInitializeException(String message, Throwable cause) {
		super(message, cause);
	}

	public LegoJMSInitializeException(String message) {
		super(message);
	}

	public LegoJMSInitializeException(Throwable cause) {
		super(cause);
	}
}
