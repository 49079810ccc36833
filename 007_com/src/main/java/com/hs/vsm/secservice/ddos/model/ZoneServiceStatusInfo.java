/*
 * Mutable serializable bean keyed by zone, device and service ids that carries the deploy record
 * of a service on a device: its name, type, protocol and defend mode, a deploy checksum, success
 * state, type and time, an error message key with its parameter, the feature it belongs to and a
 * change flag. Every field is a nullable wrapper or reference set through the setters, and with no
 * equals or hashCode instances compare by identity.
 */
package com.hs.vsm.secservice.ddos.model;

import java.io.Serializable;
import java.util.Date;

/**
 * Stored deploy state of one zone service on one device.
 */
public class ZoneServiceStatusInfo implements Serializable {
    private Long id;
    private Long zoneId;
    private Long deviceId;
    private Long serviceId;
    private String serviceName;
    private Integer serviceType;
    private String protocol;
    private Integer defendMode;
    /**
     * Long holding a CRC of what was deployed; the bean only stores it, nothing is computed here.
     */
    private Long deployCrc;
    /**
     * Boolean wrapper, so there are three states: true, false, or null when no result is set;
     * callers that unbox it need a null check.
     */
    private Boolean deployState;
    private Integer deployType;
    /**
     * java.util.Date is mutable and the getter and setter pass the same instance through, so a
     * caller changing the returned Date changes this bean.
     */
    private Date deployTime;
    /**
     * The error is kept as a message key plus a separate parameter string rather than as finished
     * text.
     */
    private String errorMsgKey;
    private String errorParam;
    private String featureType;
    private Long featureId;
    /**
     * Boolean wrapper like deployState; null means the flag was never set.
     */
    private Boolean hasChange;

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

    public Long getServiceId() {
        return serviceId;
    }

    public void setServiceId(Long serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public Integer getServiceType() {
        return serviceType;
    }

    public void setServiceType(Integer serviceType) {
        this.serviceType = serviceType;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public Integer getDefendMode() {
        return defendMode;
    }

    public void setDefendMode(Integer defendMode) {
        this.defendMode = defendMode;
    }

    public Long getDeployCrc() {
        return deployCrc;
    }

    public void setDeployCrc(Long deployCrc) {
        this.deployCrc = deployCrc;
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

    public String getErrorMsgKey() {
        return errorMsgKey;
    }

    public void setErrorMsgKey(String errorMsgKey) {
        this.errorMsgKey = errorMsgKey;
    }

    public String getErrorParam() {
        return errorParam;
    }

    public void setErrorParam(String errorParam) {
        this.errorParam = errorParam;
    }

    public String getFeatureType() {
        return featureType;
    }

    public void setFeatureType(String featureType) {
        this.featureType = featureType;
    }

    public Long getFeatureId() {
        return featureId;
    }

    public void setFeatureId(Long featureId) {
        this.featureId = featureId;
    }

    public Boolean getHasChange() {
        return hasChange;
    }

    public void setHasChange(Boolean hasChange) {
        this.hasChange = hasChange;
    }

    private static final long serialVersionUID = 1L;
}
