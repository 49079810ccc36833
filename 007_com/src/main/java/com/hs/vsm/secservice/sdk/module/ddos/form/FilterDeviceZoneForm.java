/*
 * Serializable link between one filter and one device zone, carrying deployment outcome,
 * preference, delete flag and traffic direction, plus lists of filter IDs and filter preferences.
 * Several fields start with fixed defaults (delete flag 0, deploy state UNDEPLOY, direction 1,
 * define state false), so a new form carries these values until a setter overwrites them. Every
 * accessor is a plain read or write with no validation or link between fields.
 */
package com.hs.vsm.secservice.sdk.module.ddos.form;

import java.io.Serializable;
import java.util.List;

/**
 * FilterConfig
 */
public class FilterDeviceZoneForm implements Serializable {
    private static final long serialVersionUID = 3139466528675060532L;

    private Long id;

    private Long filterId;

    private Long deviceId;

    private Long zoneId;

    /**
     * Primitive boolean, so it reads false until setDeploySuccess is called; its getter is
     * isIsDeploySuccess.
     */
    private boolean isDeploySuccess;

    private Long preference;

    /**
     * Boxed but initialised to 0L, so a new form returns 0 rather than null.
     */
    private Long deleteFlag = 0L;

    /**
     * Not initialised, so this list and filterPreferenceList are null until set; check before
     * iterating either one.
     */
    private List<Long> filterIdList;
    
    private List<Long> filterPreferenceList;

    /**
     * Held as a string here, starting at UNDEPLOY, whereas FilterDeviceZoneStatusForm keeps deploy
     * state as a Boolean.
     */
    private String deployState = "UNDEPLOY";

    /**
     * Defaults to 1 and, as an int, can never be null.
     */
    private int direction = 1;

    /**
     * Boxed but set to false, so it is non-null unless a caller passes null to the setter.
     */
    private Boolean filterDefineState = false;

    /**
     * Primitive int left at 0 until set.
     */
    private int gloApplyFlag;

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

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public boolean isIsDeploySuccess() {
        return isDeploySuccess;
    }

    public void setDeploySuccess(boolean iSDeploySuccess) {
        isDeploySuccess = iSDeploySuccess;
    }

    public Long getPreference() {
        return preference;
    }

    public void setPreference(Long preference) {
        this.preference = preference;
    }

    public Long getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(Long deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public List<Long> getFilterIdList() {
        return filterIdList;
    }

    public void setFilterIdList(List<Long> filterIdList) {
        this.filterIdList = filterIdList;
    }

    public List<Long> getFilterPreferenceList() {
        return filterPreferenceList;
    }

    public void setFilterPreferenceList(List<Long> filterPreferenceList) {
        this.filterPreferenceList = filterPreferenceList;
    }

    public String getDeployState() {
        return deployState;
    }

    public void setDeployState(String deployState) {
        this.deployState = deployState;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public Boolean getFilterDefineState() {
        return filterDefineState;
    }

    public void setFilterDefineState(Boolean filterDefineState) {
        this.filterDefineState = filterDefineState;
    }

    public int getGloApplyFlag() {
        return gloApplyFlag;
    }

    public void setGloApplyFlag(int gloApplyFlag) {
        this.gloApplyFlag = gloApplyFlag;
    }

}
