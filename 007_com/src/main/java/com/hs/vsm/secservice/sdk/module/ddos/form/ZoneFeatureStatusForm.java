/*
 * Records one feature of a zone on one device: the feature type and id, a deploy state, a defend
 * mode, and undeploy and audit states. It is a plain serializable bean with no logic.
 */
package com.hs.vsm.secservice.sdk.module.ddos.form;

import java.io.Serializable;

/**
 * Deploy state of one feature of a zone on one device.
 */
public class ZoneFeatureStatusForm implements Serializable {
    private Long id;
    private Long zoneId;
    private Long deviceId;
    /**
     * featureType (String) and featureId (Long) have the same types as the fields of those names
     * in AbstractFeature.
     */
    private String featureType;
    private Long featureId;
    /**
     * deployState, undeployState and auditState are Booleans, so each can be null as well as true
     * or false, and unboxing a null one throws NullPointerException.
     */
    private Boolean deployState;
    /**
     * An Integer code; this class fixes none of its values.
     */
    private Integer defendMode;
    private Boolean undeployState;
    private Boolean auditState;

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

    public Boolean getDeployState() {
        return deployState;
    }

    public void setDeployState(Boolean deployState) {
        this.deployState = deployState;
    }

    public Integer getDefendMode() {
        return defendMode;
    }

    public void setDefendMode(Integer defendMode) {
        this.defendMode = defendMode;
    }

    public Boolean getUndeployState() {
        return undeployState;
    }

    public void setUndeployState(Boolean undeployState) {
        this.undeployState = undeployState;
    }

    public Boolean getAuditState() {
        return auditState;
    }

    public void setAuditState(Boolean auditState) {
        this.auditState = auditState;
    }

    private static final long serialVersionUID = 1L;
}
