/*
 * Holds one cloud cleaning task as a serializable bean, with plain getters and setters that check
 * nothing, so any field may be null and callers must fill what they need. Three fields start with
 * defaults, so a new instance already has an action, a scope and a provider before any setter
 * runs. Times are kept as strings, with separate fields for their display text, and nothing here
 * keeps the two in step. toString reports only six of the fields, for logs.
 */
package com.hs.atic.sdk.bis.form;

import java.io.Serializable;

/**
 * A cloud cleaning task of one protected IP: the device, the action and scope, its state and times.
 */
public class CloudCleanForm implements Serializable {
    /**
     * Fixed at 1, so serialized instances stay readable as long as the field set is compatible.
     * Changing the fields incompatibly without changing this value can break deserialization.
     */
    private static final long serialVersionUID = 1L;

    private Long id;
    private String ipMask;
    private Long deviceId;
    private String deviceName;
    /**
     * These defaults hold until a setter overwrites them. Because the setters store the argument
     * as given, setting null leaves null rather than going back to the default.
     */
    private String defendAction = "clean";
    private Integer defendScope = 1;
    /**
     * This is a String, while the unblock time in ConfigBlackholeApiForm is an Integer, so copying
     * between the two needs a conversion.
     */
    private String unblockTime;
    private String serviceProvider = "CTCC";
    private String status;
    private String beginTime;
    /**
     * beginTime and beginTimeStr are independent fields, so setting one leaves the other as it
     * was; the same holds for endTime and endTimeStr.
     */
    private String beginTimeStr;
    private String endTime;
    private String endTimeStr;
    private String operator;
    private String policyType;
    private String firstEnableTime;
    private String eventId;
    private Long protectIpId;
    private String reInjectDeviceName;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getIpMask() {
        return ipMask;
    }

    public void setIpMask(String ipMask) {
        this.ipMask = ipMask;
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

    public String getDefendAction() {
        return defendAction;
    }

    public void setDefendAction(String defendAction) {
        this.defendAction = defendAction;
    }

    public Integer getDefendScope() {
        return defendScope;
    }

    public void setDefendScope(Integer defendScope) {
        this.defendScope = defendScope;
    }

    public String getUnblockTime() {
        return unblockTime;
    }

    public void setUnblockTime(String unblockTime) {
        this.unblockTime = unblockTime;
    }

    public String getServiceProvider() {
        return serviceProvider;
    }

    public void setServiceProvider(String serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getBeginTimeStr() {
        return beginTimeStr;
    }

    public void setBeginTimeStr(String beginTimeStr) {
        this.beginTimeStr = beginTimeStr;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEndTimeStr() {
        return endTimeStr;
    }

    public void setEndTimeStr(String endTimeStr) {
        this.endTimeStr = endTimeStr;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getPolicyType() {
        return policyType;
    }

    public void setPolicyType(String policyType) {
        this.policyType = policyType;
    }

    public String getFirstEnableTime() {
        return firstEnableTime;
    }

    public void setFirstEnableTime(String firstEnableTime) {
        this.firstEnableTime = firstEnableTime;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public Long getProtectIpId() {
        return protectIpId;
    }

    public void setProtectIpId(Long protectIpId) {
        this.protectIpId = protectIpId;
    }

    public String getReInjectDeviceName() {
        return reInjectDeviceName;
    }

    public void setReInjectDeviceName(String reInjectDeviceName) {
        this.reInjectDeviceName = reInjectDeviceName;
    }

    @Override
    public String toString() {
        // Leaves out id, device id, action, scope, provider, times, operator, policy and first
        // enable time. A null field prints as the word null, so an empty form prints "device name
        // is: null; ipMask: null; eventId: null; ..." and so on.
        return "device name is: " + deviceName + "; ipMask: " + ipMask + "; eventId: " + eventId
                + "; the status is " + status + "; the reInjectDevice is " + reInjectDeviceName
                + "; the protectIp ID is " + protectIpId;
    }
}
