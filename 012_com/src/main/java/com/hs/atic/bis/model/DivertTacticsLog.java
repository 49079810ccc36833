/*
 * Records one operation on a divert tactic as a serializable log row: the device and zone it
 * applied to, the diverted address with its mask or its start and end addresses, the divert mode,
 * who acted from which client, and the operation type, result, level and remark. Device and zone
 * names are kept beside their ids, so each row carries readable text next to the keys.
 */
package com.hs.atic.bis.model;

import java.io.Serializable;

/**
 * Log row of one operation on a divert tactic. logTime is in seconds.
 */
public class DivertTacticsLog implements Serializable {
    /**
     * A fixed version number, so reading back serialized rows does not depend on a version
     * computed from the class layout.
     */
    private static final long serialVersionUID = 1L;

    private Long id;
    private Long deviceId;    // 设备ID
    private String deviceName;    // 设备名称
    /**
     * Id of the zone the operation concerned; zoneDesc below holds its description text.
     */
    private Long zoneId;
    private String zoneDesc;
    private String vpnName;    // vpn名称
    private String divertIp;    // 分流ip
    /**
     * Integer wrapper, so a row without a mask holds null, not 0.
     */
    private Integer mask;    // 掩码
    /**
     * Start and end of an address range, kept as plain strings next to divertIp and mask; nothing
     * here checks that they agree.
     */
    private String startIp;
    private String endIp;
    /**
     * Integer wrapper, so an unset mode reads as null.
     */
    private Integer divertMode;    // 重定向模式
    private Long logTime;    // 日志时间
    private String operator;    // 操作者
    private String clientIp;    // 客户端IP
    /**
     * operType, result and level are primitive ints, so an unset row holds 0 for each, while the
     * wrapper-typed fields above hold null.
     */
    private int operType;    // 操作类型
    private int result;    // 操作结果
    private int level;    // 日志级别
    private String remark;    // 备注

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

    public Long getLogTime() {
        return logTime;
    }

    public void setLogTime(Long logTime) {
        this.logTime = logTime;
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
