/*
 * Bean of a numeric code and a message; code is a primitive int, so an unset result reads 0 rather
 * than null.
 */
package com.torvirio.model;

import java.io.Serializable;

/**
 * Result of a REST call: code and message.
 */
public class RestfuResult implements Serializable {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    private static final long serialVersionUID = 1L;
}
