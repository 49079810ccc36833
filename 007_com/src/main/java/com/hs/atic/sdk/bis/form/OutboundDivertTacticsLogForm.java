/*
 * Records one outbound divert tactic operation. It holds the device and zone, the traffic match by
 * source and destination IPs, ports and protocol, and the action, next hop and threshold. It then
 * holds the time, operator, client IP, operation type, result, level and remark. It follows the
 * same pattern as DivertTacticsLogForm but matches on flows instead of an IP range and mask, and
 * its accessors copy values as given, with no checks.
 */
package com.hs.atic.sdk.bis.form;

import java.io.Serializable;

/**
 * One log record of an outbound divert tactic operation.
 */
public class OutboundDivertTacticsLogForm implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private Long deviceId;
    private String deviceName;
    private Long zoneId;
    private String zoneDesc;
    private Integer action;
    private String sourceIp;
    /**
     * Ports are strings, not numbers, so each value is kept exactly as given and no range check
     * applies here; the IPs are strings as well.
     */
    private String sourcePort;
    private String desIp;
    private String desPort;
    private String nextHop;
    /**
     * An Integer here but a Long in ServiceLearningForm, so copying the protocol between them
     * needs a conversion.
     */
    private Integer protocol;
    /**
     * A Long wrapper that is null until set; this class defines no unit for it.
     */
    private Long threshold;
    private Integer divertMode;
    /**
     * A primitive that defaults to 0; logTimeStr is kept separately and is not derived from it.
     */
    private long logTime;
    private String logTimeStr;
    private String operator;
    private String clientIp;
    /**
     * operType, result and level are primitive ints that default to 0, so an unset value cannot be
     * told apart from 0.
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
