/*
 * Reports how a zone stands on one device: whether it deployed, the deploy type and time, an error
 * message key with its parameter, and a hasChange flag. The device appears by id, name and ip. It
 * is a plain serializable bean, and nothing derives one field from another.
 */
package com.hs.vsm.secservice.sdk.module.ddos.form;

import java.io.Serializable;
import java.util.Date;

/**
 * Deploy state of a zone on one device, with the device shown by name and ip.
 */
public class ZoneDeviceDeployStatusForm implements Serializable {
    private Long id;
    private Long zoneId;
    private Long deviceId;
    private String deviceName;
    private String deviceIp;
    /**
     * A Boolean, so null is a third state beside true and false; check for null before unboxing.
     */
    private Boolean deployState;
    private Integer deployType;
    /**
     * The Date is stored and returned by reference, and deployTimeDesc is set separately, so
     * changing one does not update the other.
     */
    private Date deployTime;
    private String deployTimeDesc;
    /**
     * errorMsgKey and errorParam are kept as separate strings.
     */
    private String errorMsgKey;
    /**
     * Also a Boolean that may be null.
     */
    private Boolean hasChange;
    private String errorParam;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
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

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public Boolean getDeployState() {
        return deployState;
    }

    public void setDeployState(Boolean deployState) {
        this.deployState = deployState;
    }

    public Integer getDeployType() {
        return deployType;
    }

    public void setDeployType(Integer deployType) {
        this.deployType = deployType;
    }

    public Date getDeployTime() {
        return deployTime;
    }

    public void setDeployTime(Date deployTime) {
        this.deployTime = deployTime;
    }

    public String getDeployTimeDesc() {
        return deployTimeDesc;
    }

    public void setDeployTimeDesc(String deployTimeDesc) {
        this.deployTimeDesc = deployTimeDesc;
    }

    public String getErrorMsgKey() {
        return errorMsgKey;
    }

    public void setErrorMsgKey(String errorMsgKey) {
        this.errorMsgKey = errorMsgKey;
    }

    public Boolean getHasChange() {
        return hasChange;
    }

    public void setHasChange(Boolean hasChange) {
        this.hasChange = hasChange;
    }

    public String getErrorParam() {
        return errorParam;
    }

    public void setErrorParam(String errorParam) {
        this.errorParam = errorParam;
    }

    private static final long serialVersionUID = 1L;
}
