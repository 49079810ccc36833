/*
 * Serializable value object carrying one license record for a DDoS device. It holds the license
 * number, device id and name, a switch count, IP quota figures, expiration date, an effectiveness
 * code and the last update time. Callers fill it through the setters, which store values without
 * range or null checks, and read it back through the getters. toString renders a bracketed summary
 * of a subset of the fields for logging.
 */
package com.huawei.atic.device.license.vo;

import java.io.Serializable;

/**
 * License状态码，名称，有效期等信息
 * 
 */
public class LicenseInfo implements Serializable {

    /**
     * 序列号
     */
    private static final long serialVersionUID = -516026503292372943L;

    /** license编号 */
    private String licenseNumber;

    /** ddos设备id */
    private long ddosDeviceId;

    /** ddos设备名称 */
    private String ddosDeviceName = "N/A";

    /**
     * 交换机数量
     */
    private int switchCount;

    /** 可用的License清洗IP配置个数 */
    private int remainingNumber;

    /** 设备最多可配置的License清洗IP限制个数 */
    private int configurableDefenseIpLimit;

    /** 设备最多能同时处理的License清洗IP限制个数 */
    private int conCurDefenseIpLimit;

    /** 设备每一个License清洗IP的带宽 */
    private int defenseBindwidth;

    /** 到期日期 */
    private String expirationDate;

    /** 该条License是否有效 */
    private int effectiveness;

    /** 最后更新日期 */
    private long updatedDateTime;

    /** 最后更新日期字符串 */
    private String updatedDateTimeStr;

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public void setLicenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    public long getDdosDeviceId() {
        return ddosDeviceId;
    }

    public void setDdosDeviceId(long ddosDeviceId) {
        this.ddosDeviceId = ddosDeviceId;
    }

    /**
     * The device name starts as "N/A", so this getter returns "N/A" until setDdosDeviceName is
     * called; passing null to the setter replaces it with null.
     */
    public String getDdosDeviceName() {
        return ddosDeviceName;
    }

    public void setDdosDeviceName(String ddosDeviceName) {
        this.ddosDeviceName = ddosDeviceName;
    }

    public int getSwitchCount() {
        return switchCount;
    }

    public void setSwitchCount(int switchCount) {
        this.switchCount = switchCount;
    }

    /**
     * Nothing here ties remainingNumber to configurableDefenseIpLimit or conCurDefenseIpLimit; any
     * int, including a negative one or one above the limits, is stored as given.
     */
    public int getRemainingNumber() {
        return remainingNumber;
    }

    public void setRemainingNumber(int remainingNumber) {
        this.remainingNumber = remainingNumber;
    }

    public int getConfigurableDefenseIpLimit() {
        return configurableDefenseIpLimit;
    }

    public void setConfigurableDefenseIpLimit(int configurableDefenseIpLimit) {
        this.configurableDefenseIpLimit = configurableDefenseIpLimit;
    }

    public int getConCurDefenseIpLimit() {
        return conCurDefenseIpLimit;
    }

    public void setConCurDefenseIpLimit(int conCurDefenseIpLimit) {
        this.conCurDefenseIpLimit = conCurDefenseIpLimit;
    }

    public int getDefenseBindwidth() {
        return defenseBindwidth;
    }

    public void setDefenseBindwidth(int defenseBindwidth) {
        this.defenseBindwidth = defenseBindwidth;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    /**
     * Returns the raw int stored by setEffectiveness rather than a boolean, so callers must
     * compare the value themselves; an unset record yields 0.
     */
    public int isEffectiveness() {
        return effectiveness;
    }

    public void setEffectiveness(int effectiveness) {
        this.effectiveness = effectiveness;
    }

    /**
     * The long timestamp and updatedDateTimeStr are independent fields, and setting one never
     * updates the other, so both must be set to stay consistent.
     */
    public long getUpdatedDateTime() {
        return updatedDateTime;
    }

    public void setUpdatedDateTime(long updatedDateTime) {
        this.updatedDateTime = updatedDateTime;
    }

    public String getUpdatedDateTimeStr() {
        return updatedDateTimeStr;
    }

    public void setUpdatedDateTimeStr(String updatedDateTimeStr) {
        this.updatedDateTimeStr = updatedDateTimeStr;
    }

    /**
     * The output omits licenseNumber, ddosDeviceId, switchCount and the long updatedDateTime.
     */
    @Override
    public String toString() {
        // Builds the text in a fixed field order; a null String field appends the literal "null".
        StringBuffer buffer = new StringBuffer("[ddosDeviceName:");
        buffer.append(this.ddosDeviceName).append(",remainingNumber:")
                .append(this.remainingNumber);
        buffer.append(",configurableDefenseIpLimit:").append(
                this.configurableDefenseIpLimit).append(",conCurDefenseIpLimit:")
                .append(this.conCurDefenseIpLimit);
        buffer.append(",defenseBindwidth:").append(this.defenseBindwidth).append(
                ",expirationDate:").append(this.expirationDate);
        // For a fresh object the whole string reads
        // "[ddosDeviceName:N/A,remainingNumber:0,configurableDefenseIpLimit:0,conCurDefenseIpLimit:0,defenseBindwidth:0,expirationDate:null,effectiveness:0,updatedDateTimeStr:null]".
        buffer.append(",effectiveness:").append(this.effectiveness).append(
                ",updatedDateTimeStr:").append(this.updatedDateTimeStr).append("]");
        return buffer.toString();
    }

}
