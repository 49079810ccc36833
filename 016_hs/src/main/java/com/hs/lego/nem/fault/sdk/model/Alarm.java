package com.hs.lego.nem.fault.sdk.model;

/**
 * 告警: a fault that stays until it is cleared. Its entity is its identifier (see
 * HbnAlarmIdGenerator).
 */
public class Alarm extends Fault {

    private static final long serialVersionUID = -3525905981187498853L;

    /**
     * 实体标示
     */
    private String entity;

    /**
     * 告警ID
     */
    private String alarmId;

    /**
     * Identifier of this alarm; each AlarmDetail of it carries the same value in its own entity
     * field.
     */
    public String getEntity() {
        return entity;
    }

    public void setEntity(String entity) {
        this.entity = entity;
    }

    public String getAlarmId() {
        return alarmId;
    }

    public void setAlarmId(String alarmId) {
        this.alarmId = alarmId;
    }
}
