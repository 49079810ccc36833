/*
 * Serializable alarm raised for a stream-monitoring rule. It carries the alarm type, the protected
 * IP, the device IP and name, the rule name and the protected object id, plus a list of
 * ConditionEvaluationResult entries.
 */
package com.hs.atic.rmi;

import java.io.Serializable;
import java.util.List;

/**
 * 流监控告警信息
 */
public class StreamMonitorAlarmInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 告警类型 */
    private Integer alarmType;

    /** 防护IP */
    private String defendIp;

    /** 设备IP */
    private String deviceIp;

    /** 设备名称 */
    private String deviceName;

    /** 规则名称 */
    private String ruleName;

    /** 防护对象ID */
    private Long zoneId;

    /** 条件判定结果 */
    private List<ConditionEvaluationResult> conEvaluationResult;

    public Integer getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(Integer alarmType) {
        this.alarmType = alarmType;
    }

    public String getDefendIp() {
        return defendIp;
    }

    public void setDefendIp(String defendIp) {
        this.defendIp = defendIp;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    /**
     * zoneId is a Long here, as in StreamMonitorRuleZoneMapping, while ZonePacket holds it as an
     * Integer, so conversions between them must respect the int range.
     */
    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    /**
     * Returns the stored list itself, or null if it was never set, so edits through it change this
     * alarm.
     */
    public List<ConditionEvaluationResult> getConEvaluationResult() {
        return conEvaluationResult;
    }

    public void setConEvaluationResult(List<ConditionEvaluationResult> conEvaluationResult) {
        this.conEvaluationResult = conEvaluationResult;
    }
}
