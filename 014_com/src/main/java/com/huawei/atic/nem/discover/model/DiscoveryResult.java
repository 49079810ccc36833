/*
 * Records the outcome of discovering one IP address: success flag, error code and user-facing
 * message, finish time, and the device type and OS version found. Each result points back to the
 * DiscoveryPolicy whose discoveryResultSet may hold it.
 */
package com.huawei.atic.nem.discover.model;

import com.hs.lego.cbb.util.ArrayDeepClone;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * 类名：DiscoveryResult.<br/>
 * 功能：发现结果数据类.<br/>
 */
public class DiscoveryResult implements Serializable {

    private static final long serialVersionUID = -574178229690932777L;

    private Long discoveryResultId;
    /**
     * Back reference to the owning policy. toString leaves it out, so printing a result does not
     * print the whole policy.
     */
    private DiscoveryPolicy discoveryPolicy;

    private String errorMessageI18n;    // 显示给用户的消息
    /**
     * Starts at 0, while success starts as null until setSuccess is called. Readers cannot treat
     * an unset success as false.
     */
    private Long errorCode = 0L;
    private Timestamp finishTime;
    private String ipAddress;
    private Boolean success;
    
    //扩展字段
    private String deviceMainTypeI18n;
    private String deviceSubTypeI18n;
    private String deviceOsVersion;  

    public Long getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(Long errorCode) {
        this.errorCode = errorCode;
    }

    public String getDeviceMainTypeI18n() {
        return deviceMainTypeI18n;
    }

    public void setDeviceMainTypeI18n(String deviceMainTypeI18n) {
        this.deviceMainTypeI18n = deviceMainTypeI18n;
    }

    public String getDeviceSubTypeI18n() {
        return deviceSubTypeI18n;
    }

    public void setDeviceSubTypeI18n(String deviceSubTypeI18n) {
        this.deviceSubTypeI18n = deviceSubTypeI18n;
    }
    
    public Long getDiscoveryResultId() {
        return discoveryResultId;
    }

    public void setDiscoveryResultId(Long discoveryResultId) {
        this.discoveryResultId = discoveryResultId;
    }

    public DiscoveryPolicy getDiscoveryPolicy() {
        return discoveryPolicy;
    }

    public void setDiscoveryPolicy(DiscoveryPolicy discoveryPolicy) {
        this.discoveryPolicy = discoveryPolicy;
    }

    public String getErrorMessageI18n() {
        return errorMessageI18n;
    }

    public void setErrorMessageI18n(String errorMessageI18n) {
        this.errorMessageI18n = errorMessageI18n;
    }

    /**
     * The finish time passes through ArrayDeepClone.deepClone on both read and write, as the
     * policy's timestamps do.
     */
    public Timestamp getFinishTime() {
        return ArrayDeepClone.deepClone(finishTime);
    }

    public void setFinishTime(Timestamp finishTime) {
        this.finishTime = ArrayDeepClone.deepClone(finishTime);
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    /**
     * Prints only the id, error code, time, IP and success flag. The message, device type and OS
     * version fields are omitted.
     */
    public String toString() {
        return "DiscoveryResult [discoveryResultId=" + discoveryResultId + ", errorCode=" + errorCode
                        + ", finishTime=" + finishTime + ", ipAddress=" + ipAddress + ", success="
                        + success + "]";
    }

    public String getDeviceOsVersion() {
        return deviceOsVersion;
    }

    public void setDeviceOsVersion(String deviceOsVersion) {
        this.deviceOsVersion = deviceOsVersion;
    }
    
}
