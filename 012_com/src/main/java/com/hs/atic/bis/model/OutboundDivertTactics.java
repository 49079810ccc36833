/*
 * Describes one outbound traffic rule on one device as a serializable bean. It holds the match on
 * source and destination address, port and protocol, the action, a traffic threshold and the next
 * hop. It also records how the rule is sent to the device and its send state, along with the
 * device name, rule description, creation time, operator and client IP.
 */
package com.hs.atic.bis.model;

import java.io.Serializable;

/**
 * Outbound divert tactic: the traffic selected by source, destination and protocol is dropped or
 * diverted (action 0-drop 1-divert) on the device.
 */
public class OutboundDivertTactics implements Serializable {
    /**
     * A fixed version number, so deserializing stored tactics does not depend on a version
     * computed from the class layout.
     */
    private static final long serialVersionUID = 1L;

    private Long id;    // 序号
    private Long deviceId;    // 设备ID
    private Long zoneId;    // 出向流量控制策略ID
    private String sourceIp;    // 源IP
    /**
     * Ports are held as strings, so the text is kept as given; nothing here parses it or checks
     * its range.
     */
    private String sourcePort;    // 源端口
    private String desIp;    // 目的IP
    private String desPort;    // 目的端口
    /**
     * Integer wrapper, so an unset protocol reads as null.
     */
    private Integer protocol;    // 协议
    /**
     * Integer wrapper, so it is null until set, and null is neither of the two action values.
     */
    private Integer action;    // 动作 0-drop 1-divert
    /**
     * Long wrapper, so a rule without a threshold holds null, not 0.
     */
    private Long threshold;    // 流量阀值
    private String nextHop;    // VFW下一跳地址
    private Integer divertMode;    // 流量下发模式
    /**
     * Integer wrapper, so an unset send state reads as null.
     */
    private Integer divertStatus;    // 下发状态
    /**
     * Device name and rule description are stored beside deviceId and zoneId, not looked up from
     * them.
     */
    private String deviceName;    // 设备名称
    private String zoneDesc;    // 策略描述
    /**
     * Long wrapper; the unit of the time is not fixed by this class.
     */
    private Long createTime;    // 创建时间
    private String operator;    // 操作者
    private String clientIp;    // 客户端IP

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

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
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

    public Integer getProtocol() {
        return protocol;
    }

    public void setProtocol(Integer protocol) {
        this.protocol = protocol;
    }

    public Integer getAction() {
        return action;
    }

    public void setAction(Integer action) {
        this.action = action;
    }

    public Long getThreshold() {
        return threshold;
    }

    public void setThreshold(Long threshold) {
        this.threshold = threshold;
    }

    public String getNextHop() {
        return nextHop;
    }

    public void setNextHop(String nextHop) {
        this.nextHop = nextHop;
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

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getZoneDesc() {
        return zoneDesc;
    }

    public void setZoneDesc(String zoneDesc) {
        this.zoneDesc = zoneDesc;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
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
}
