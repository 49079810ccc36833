/*
 * Records one operation on an outbound divert tactic as a serializable log row. The row holds its
 * own copies of the tactic's fields: device and zone, action, match fields, next hop, protocol,
 * threshold, divert mode and send state. It adds the log time, operator, client IP, operation
 * type, result, level and remark. Each copied field has the same name and type as in
 * OutboundDivertTactics, so values can be moved across field by field. The row holds no id of the
 * tactic itself.
 */
package com.hs.atic.bis.model;

import java.io.Serializable;

/**
 * Log row of one operation on an outbound divert tactic. logTime is in seconds.
 */
public class OutboundDivertTacticsLog implements Serializable {
    /**
     * A fixed version number, so reading back serialized log rows does not depend on a version
     * computed from the class layout.
     */
    private static final long serialVersionUID = 1L;

    private Long id;
    private Long deviceId;    // 设备ID
    private String deviceName;    // 设备名称
    /**
     * Zone id and description are both stored, so the row shows the description without looking up
     * the zone.
     */
    private Long zoneId;
    private String zoneDesc;
    private Integer action;    // 动作 0-drop 1-divert
    private String sourceIp;    // 源IP
    /**
     * Ports stay strings here as in the tactic, so the logged text is exactly what the tactic
     * held.
     */
    private String sourcePort;    // 源端口
    private String desIp;    // 目的IP
    private String desPort;    // 目的端口
    private String nextHop;    // 下一跳
    private Integer protocol;    // 协议
    /**
     * Long wrapper, so a tactic without a threshold logs null, not 0.
     */
    private Long threshold;    // 流量阀值
    private Integer divertMode;    // 流量下发模式
    /**
     * Integer wrapper, so an unset send state is logged as null.
     */
    private Integer divertStatus;    // 下发状态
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
    /**
     * Free text; this class puts no limit on its length or content.
     */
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

    public Integer getAction() {
        return action;
    }

    public void setAction(Integer action) {
        this.action = action;
    }

    public String getSourceIp() {
        return sourceIp;
    }

    public void setSourceIp(String sourceIp) {
        this.sourceIp = sourceIp;
    }

    public String getSourcePort() {
        return sourcePort;
    }

    public void setSourcePort(String sourcePort) {
        this.sourcePort = sourcePort;
    }

    public String getDesIp() {
        return desIp;
    }

    public void setDesIp(String desIp) {
        this.desIp = desIp;
    }

    public String getDesPort() {
        return desPort;
    }

    public void setDesPort(String desPort) {
        this.desPort = desPort;
    }

    public String getNextHop() {
        return nextHop;
    }

    public void setNextHop(String nextHop) {
        this.nextHop = nextHop;
    }

    public Integer getProtocol() {
        return protocol;
    }

    public void setProtocol(Integer protocol) {
        this.protocol = protocol;
    }

    public Long getThreshold() {
        return threshold;
    }

    public void setThreshold(Long threshold) {
        this.threshold = threshold;
    }

    public Integer getDivertMode() {
        return divertMode;
    }

    public void setDivertMode(Integer divertMode) {
        this.divertMode = divertMode;
    }

    public Integer getDivertStatus() {
        return divertStatus;
    }

    public void setDivertStatus(Integer divertStatus) {
        this.divertStatus = divertStatus;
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
