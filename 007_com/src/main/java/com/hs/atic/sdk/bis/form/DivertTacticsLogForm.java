/*
 * Records one divert tactic operation as a serializable bean: the same range fields as
 * DivertTacticsForm, plus the log time, who acted and from where, what was done and how it ended.
 * No equals or hashCode is defined, so instances compare by reference. The accessors copy fields
 * in and out unchanged, with no validation.
 */
package com.hs.atic.sdk.bis.form;

import java.io.Serializable;

/**
 * One log record of a divert tactic operation.
 */
public class DivertTacticsLogForm implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private Long deviceId;
    private String deviceName;
    private Long zoneId;
    private String zoneDesc;
    private String vpnName;
    private String divertIp;
    /**
     * An Integer here and in DivertTacticsForm, so copying the mask between the two needs no
     * conversion.
     */
    private Integer mask;
    private String startIp;
    private String endIp;
    private Integer divertMode;
    /**
     * A primitive long, so an unset time reads 0 rather than null. logTimeStr is a separate
     * display field and is not derived from it.
     */
    private long logTime;
    private String logTimeStr;
    private String operator;
    private String clientIp;
    /**
     * operType, result and level are primitive ints that default to 0, so a record that never had
     * them set looks the same as one set to 0. Their codes are not defined in this class.
     */
    private int operType;
    private int result;
    private int level;
    private String remark;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneDesc() {
        return zoneDesc;
    }

    public void setZoneDesc(String zoneDesc) {
        this.zoneDesc = zoneDesc;
    }

    public String getVpnName() {
        return vpnName;
    }

    public void setVpnName(String vpnName) {
        this.vpnName = vpnName;
    }

    public String getDivertIp() {
        return divertIp;
    }

    public void setDivertIp(String divertIp) {
        this.divertIp = divertIp;
    }

    public Integer getMask() {
        return mask;
    }

    public void setMask(Integer mask) {
        this.mask = mask;
    }

    public String getStartIp() {
        return startIp;
    }

    public void setStartIp(String startIp) {
        this.startIp = startIp;
    }

    public String getEndIp() {
        return endIp;
    }

    public void setEndIp(String endIp) {
        this.endIp = endIp;
    }

    public Integer getDivertMode() {
        return divertMode;
    }

    public void setDivertMode(Integer divertMode) {
        this.divertMode = divertMode;
    }

    public long getLogTime() {
        return logTime;
    }

    public void setLogTime(long logTime) {
        this.logTime = logTime;
    }

    public String getLogTimeStr() {
        return logTimeStr;
    }

    public void setLogTimeStr(String logTimeStr) {
        this.logTimeStr = logTimeStr;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getClientIp() {
        return clientIp;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    public int getOperType() {
        return operType;
    }

    public void setOperType(int operType) {
        this.operType = operType;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
