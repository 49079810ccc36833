/*
 * Carries the outcome of a deploy step as a success flag, an error message key and an error
 * parameter, and implements Serializable so an instance can be written out as a whole.
 */
package com.hs.atic.sdk.bis.unicom.entity;

import java.io.Serializable;

public class DeployResult implements Serializable{
	private static final long serialVersionUID = -1088422219446623256L;
	/**
	 * Boxed Boolean, null until set, so unboxing getIsDeployOk before setIsDeployOk throws
	 * NullPointerException.
	 */
	private Boolean isDeployOk;
	private String errorMsgKey;
    /**
     * Starts as an empty string, while errorMsgKey starts as null.
     */
    private String errorParam = "";

    public String getErrorParam() {
        return errorParam;
    }

    public void setErrorParam(String errorParam) {
        this.errorParam = errorParam;
    }

    public Boolean getIsDeployOk() {
		return isDeployOk;
	}

	public void setIsDeployOk(Boolean isDeployOk) {
		this.isDeployOk = isDeployOk;
	}

    public String getErrorMsgKey() {
        return errorMsgKey;
    }

    public void setErrorMsgKey(String errorMsgKey) {
        this.errorMsgKey = errorMsgKey;
    }
}
