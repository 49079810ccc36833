/*
 * Gathers the query conditions that AnalyzeSuccessRateConditionForm and
 * NormalAbnormalConditionForm both inherit, and gives them their Serializable status. It keeps
 * values exactly as given: every field is a wrapper or a collection, so each one starts null, and
 * neither the map nor the list is copied on set or get.
 */
package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Query conditions shared by the analysis condition forms: the business filter, the device type and the user session with its zone list.
 */
public class BaseConditionForm implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long bizId;

    private Integer bizType;

    private Boolean isServiceGroup;

    /**
     * Maps a string key to a list of IDs and is stored by reference, so the caller and this form
     * share the same map and lists.
     */
    private Map<String, List<Long>> serviceIds;

    private Integer deviceType;

    private Long sessionId;

    private List<Long> zoneIdList;

    public Long getBizId() {
        return bizId;
    }

    public void setBizId(Long bizId) {
        this.bizId = bizId;
    }

    public Integer getBizType() {
        return bizType;
    }

    public void setBizType(Integer bizType) {
        this.bizType = bizType;
    }

    public Boolean getIsServiceGroup() {
        return isServiceGroup;
    }

    public void setIsServiceGroup(Boolean isServiceGroup) {
        this.isServiceGroup = isServiceGroup;
    }

    public Map<String, List<Long>> getServiceIds() {
        return serviceIds;
    }

    public void setServiceIds(Map<String, List<Long>> serviceIds) {
        this.serviceIds = serviceIds;
    }

    public Integer getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(Integer deviceType) {
        this.deviceType = deviceType;
    }

    public Long getSessionId() {
        return sessionId;
    }

    public void setSessionId(Long sessionId) {
        this.sessionId = sessionId;
    }

    public List<Long> getZoneIdList() {
        return zoneIdList;
    }

    public void setZoneIdList(List<Long> zoneIdList) {
        this.zoneIdList = zoneIdList;
    }
}
