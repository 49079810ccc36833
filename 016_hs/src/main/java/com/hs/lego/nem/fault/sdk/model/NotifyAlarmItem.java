package com.hs.lego.nem.fault.sdk.model;

import java.io.Serializable;

/**
 * One alarm entry of a remote notify rule: the alarm id and name and the severity code it is
 * sent at. It keeps a back reference to the rule that owns it.
 */
public class NotifyAlarmItem implements Serializable {

    private static final long serialVersionUID = -2741690457285331163L;

    /**
     * 摘要：ID
     */
    private long id;

    /**
     * 摘要：告警ID
     */
    private String alarmId;

    /**
     * 摘要：告警名称
     */
    private String alarmName;

    /**
     * 摘要：告警级别 (FaultEnum.AlarmSeverity code)
     */
    private int alarmLevel;

    /**
     * 摘要：通知规则
     */
    private RemoteNotifyRule remoteNotifyRule;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAlarmId() {
        return alarmId;
    }

    public void setAlarmId(String alarmId) {
        this.alarmId = alarmId;
    }

    public String getAlarmName() {
        return alarmName;
    }

    public void setAlarmName(String alarmName) {
        this.alarmName = alarmName;
    }

    /**
     * Holds an AlarmSeverity code, e.g. 4 for CRITICAL. AlarmSeverity.getSeverity maps it back and
     * gives ILLEGAL outside 1 to 4, including the unset 0.
     */
    public int getAlarmLevel() {
        return alarmLevel;
    }

    public void setAlarmLevel(int alarmLevel) {
        this.alarmLevel = alarmLevel;
    }

    /**
     * The setter only assigns the field; nothing here registers this item with the rule.
     */
    public RemoteNotifyRule getRemoteNotifyRule() {
        return remoteNotifyRule;
    }

    public void setRemoteNotifyRule(RemoteNotifyRule remoteNotifyRule) {
        this.remoteNotifyRule = remoteNotifyRule;
    }
}
