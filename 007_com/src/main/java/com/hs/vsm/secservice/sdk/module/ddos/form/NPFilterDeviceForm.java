/*
 * Records how one NP filter (filterId) stands on one device (deviceId, deviceName): a deploy state
 * as text plus an error code and parameter. It is a plain serializable bean with no logic.
 */
package com.hs.vsm.secservice.sdk.module.ddos.form;

import java.io.Serializable;

/**
 * Deploy state of an NP filter on one device.
 */
public class NPFilterDeviceForm implements Serializable {
    /**
     * This row's own id, separate from filterId and deviceId.
     */
    private Long id;
    private Long filterId;
    private Long deviceId;
    private String deviceName;
    /**
     * A String, unlike the Boolean deploy states of the zone forms; this class sets no allowed
     * values.
     */
    private String deployState;
    /**
     * errorCode and errorParam are separate strings, and either may be null.
     */
    private String errorCode;
    private String errorParam;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getFilterId() {
        return filterId;
    }

    public void setFilterId(Long filterId) {
        this.filterId = filterId;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeployState() {
        return deployState;
    }

    public void setDeployState(String deployState) {
        this.deployState = deployState;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorParam() {
        return errorParam;
    }

    public void setErrorParam(String errorParam) {
        this.errorParam = errorParam;
    }

    private static final long serialVersionUID = 1L;
}
