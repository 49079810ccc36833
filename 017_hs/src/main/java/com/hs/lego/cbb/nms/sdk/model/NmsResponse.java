/*
 * Serializable result holder that pairs a numeric error code with a LocalConfig, both set and read
 * only through plain getters and setters.
 */
package com.hs.lego.cbb.nms.sdk.model;

import java.io.Serializable;

public class NmsResponse  implements Serializable{
	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 9000021683112750508L;
	
	private long errorCode;
	
	private LocalConfig localConfig;

	public long getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(long errorCode) {
		this.errorCode = errorCode;
	}

	public LocalConfig getLocalConfig() {
		return localConfig;
	}

	public void setLocalConfig(LocalConfig localConfig) {
		this.localConfig = localConfig;
	}

}
