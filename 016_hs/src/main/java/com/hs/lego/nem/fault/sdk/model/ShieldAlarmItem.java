package com.hs.lego.nem.fault.sdk.model;

import java.io.Serializable;

/**
 * One alarm entry of an alarm shield rule: the alarm id and name and the severity code it
 * covers. It keeps a back reference to the rule that owns it.
 */
public class ShieldAlarmItem implements Serializable {

    private static final long serialVersionUID = 6313452961408279512L;

    /**
     * ID
     */
    private long id;

    /**
     * 告警ID
     */
    private String alarmId;

    /**
     * 告警名称
     */
    private String alarmName;

    /**
     * 告警级别 (FaultEnum.AlarmSeverity code)
     */
    private int alarmLevel;

    /**
     * 所属屏蔽规则
     */
    private AlarmShieldRule alarmShieldRule;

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
     * AlarmSeverity code, from 1 WARNING to 4 CRITICAL; an unset item reads 0, which getSeverity
     * turns into ILLEGAL.
     */
    public int getAlarmLevel() {
        return alarmLevel;
    }

    public void setAlarmLevel(int alarmLevel) {
        this.alarmLevel = alarmLevel;
    }

    /**
     * Back reference to the owning shield rule; the setter only assigns it and does not register
     * this item with the rule.
     */
    public AlarmShieldRule getAlarmShieldRule() {
        return alarmShieldRule;
    }

    public void setAlarmShieldRule(AlarmShieldRule alarmShieldRule) {
        this.alarmShieldRule = alarmShieldRule;
    }
}
