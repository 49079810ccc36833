package com.hs.atic.sdk.bis.unicom.entity;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Answer to a cleanStart or cleanStop request. status is "true" or "false"; error_code is "0"
 * (accepted), "1" (task id resent) or "2" (any other refusal); msg tells why.
 */
public class RestCleanResult implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * status is text. Compare it with "true" or "false", not as a boolean.
     */
    private String status;

    /**
     * error_code is also text, so compare it with "0", "1" or "2".
     */
    @JsonProperty("error_code")
    private String errorCode;

    private String msg;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
