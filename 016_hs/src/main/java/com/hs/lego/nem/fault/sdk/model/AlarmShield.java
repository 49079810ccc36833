/*
 * Holds one shielded alarm record as a serializable bean, filled and read through plain accessors
 * with no validation or derived values. The numeric fields are primitives, so an unset id, MO id
 * or time reads as 0 rather than null. The text fields read as null until they are set.
 */
package com.hs.lego.nem.fault.sdk.model;

import java.io.Serializable;

/**
 * A shielded alarm: an alarm that a shield rule kept from being raised, stored under its
 * uuid with its name, source, brief and level.
 */
public class AlarmShield implements Serializable {

    /**
     * Fixed version id for Java serialization; changing it makes previously serialized records
     * unreadable.
     */
    private static final long serialVersionUID = -1630468722163522370L;

    /**
     * ID
     */
    private long id;

    /**
     * 唯一标识
     */
    private String uuid;

    /**
     * 告警源MO ID
     */
    private long moId;

    /**
     * 告警ID
     */
    private String alarmId;

    /**
     * 告警名称
     */
    private String alarmName;

    /**
     * 告警源
     */
    private String alarmSource;

    /**
     * 告警摘要
     */
    private String alarmBrief;

    /**
     * 告警级别
     */
    private String alarmLevel;

    /**
     * 告警时间
     */
    private long alarmTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Primitive long, so a record built without a source reads MO id 0, which callers cannot tell
     * apart from a real id of 0.
     */
    public long getMoId() {
        return moId;
    }

    public void setMoId(long moId) {
        this.moId = moId;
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

    public String getAlarmSource() {
        return alarmSource;
    }

    public void setAlarmSource(String alarmSource) {
        this.alarmSource = alarmSource;
    }

    public String getAlarmBrief() {
        return alarmBrief;
    }

    public void setAlarmBrief(String alarmBrief) {
        this.alarmBrief = alarmBrief;
    }

    /**
     * The level is kept as text here, not as the int code of FaultEnum.AlarmSeverity that the
     * alarm items use, and this class converts nothing between the two.
     */
    public String getAlarmLevel() {
        return alarmLevel;
    }

    public void setAlarmLevel(String alarmLevel) {
        this.alarmLevel = alarmLevel;
    }

    /**
     * Stored as given with no unit fixed by this class; 0 means it was never set.
     */
    public long getAlarmTime() {
        return alarmTime;
    }

    public void setAlarmTime(long alarmTime) {
        this.alarmTime = alarmTime;
    }
}
