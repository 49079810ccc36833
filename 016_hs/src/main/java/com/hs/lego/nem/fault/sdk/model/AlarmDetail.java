package com.hs.lego.nem.fault.sdk.model;

import java.io.Serializable;

/**
 * One occurrence of an alarm: the time it was reported and the parameters it came with.
 */
public class AlarmDetail implements Serializable {

    private static final long serialVersionUID = 2935114786471300962L;

    /**
     * ID
     */
    private long id;

    /**
     * 所属告警实体标示
     */
    private String entity;

    /**
     * 告警时间
     */
    private long alarmTime;

    /**
     * 告警参数
     */
    private String alarmParam;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Links this occurrence to its Alarm by the alarm's entity, so one alarm can own many details.
     */
    public String getEntity() {
        return entity;
    }

    public void setEntity(String entity) {
        this.entity = entity;
    }

    /**
     * Primitive long, so an unset time reads as 0, not null.
     */
    public long getAlarmTime() {
        return alarmTime;
    }

    public void setAlarmTime(long alarmTime) {
        this.alarmTime = alarmTime;
    }

    public String getAlarmParam() {
        return alarmParam;
    }

    public void setAlarmParam(String alarmParam) {
        this.alarmParam = alarmParam;
    }
}
