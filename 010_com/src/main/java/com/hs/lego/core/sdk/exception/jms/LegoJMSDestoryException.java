/*
 * Unchecked Lego exception for failures while JMS resources are torn down; its constructors
 * forward message and cause unchanged.
 */
package com.hs.lego.core.sdk.exception.jms;

import com.hs.lego.core.sdk.exception.LegoUncheckedException;

/**
 * jms发生destory时所抛出的异常
 * 
 *
 */
public class LegoJMSDestoryException extends LegoUncheckedException {

	private static final long serialVersionUID = 1L;

	public LegoJMSDestoryException(String message, Throwable cause) {
		super(message, cause);
	}

	public LegoJMSDestoryException(String message) {
		super(message);
	}

	public LegoJMSDestoryException(Throwable cause) {
		super(cause);
	}
}
