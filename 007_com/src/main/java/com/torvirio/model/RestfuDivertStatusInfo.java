/*
 * Serializable bean pairing a device name with a free-form message text; both are plain strings
 * passed through unchanged with no checks.
 */
package com.torvirio.model;

import java.io.Serializable;

/**
 * Divert state of one device as returned by the REST interface.
 */
public class RestfuDivertStatusInfo implements Serializable {
    private String deviceName;
    private String message;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    private static final long serialVersionUID = 1L;
}
