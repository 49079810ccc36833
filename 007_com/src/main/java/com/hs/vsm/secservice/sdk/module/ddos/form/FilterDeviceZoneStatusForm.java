/*
 * Serializable deployment status of a filter on a device zone: whether deployment succeeded, an
 * error code for a failure, whether the filter definition is in place, the filter's preference and
 * the zone traffic direction. Unlike FilterDeviceZoneForm, deploy state here is a Boolean, and
 * only direction has a default value.
 */
package com.hs.vsm.secservice.sdk.module.ddos.form;

import java.io.Serializable;

/**
 * 设备布置过滤器的状态
 */
public class FilterDeviceZoneStatusForm implements Serializable {

    private static final long serialVersionUID = -5869958468607711404L;
    private Long id;

    private Long filterId;

    private Long deviceId;

    private Long zoneId;

    /**
     * Boxed, so it has three states: true, false, or null when never set.
     */
    private Boolean deployState; // 布置状态

    private String errorCode; // 布置失败原因

    private Boolean filterDefineState; // 过滤器配置状态

    private Long filterPreference;// 过滤器优先级

    /**
     * Defaults to 1 and, being an int, cannot be null, while every other instance field starts as
     * null.
     */
    private int direction = 1; // 域流量方向

    public Boolean getFilterDefineState() {
        return filterDefineState;
    }

    public void setFilterDefineState(Boolean filterDefineState) {
        this.filterDefineState = filterDefineState;
    }

    public Long getFilterPreference() {
        return filterPreference;
    }

    public void setFilterPreference(Long filterPreference) {
        this.filterPreference = filterPreference;
    }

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

    public Boolean getDeployState() {
        return deployState;
    }

    public void setDeployState(Boolean deployState) {
        this.deployState = deployState;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

}
