/*
 * Exception for abnormal-traffic import failures that passes an error code, and optionally a
 * message, to LegoSecurityException.
 */
package com.hs.vsm.neglobal.action;

import com.hs.lego.ui.plat.common.exception.LegoSecurityException;

public class AbnormalException extends LegoSecurityException{

	
	
	
	public AbnormalException(long errorCode) {
		super(errorCode);
	}
	public AbnormalException(long errorCode, String message) {
		super(errorCode,message);
    }
	
	
}
