package com.hs.lego.nem.fault.sdk.model;

import java.io.Serializable;

/**
 * One alarm named in an alarm registration: the alarm id and the MO type it is registered for.
 */
public class AlarmRegisterDetail implements Serializable {

    private static final long serialVersionUID = -4578021916541707655L;

    /**
     * 告警ID
     */
    private String alarmId;

    /**
     * MO类型
     */
    private String moType;

    public String getAlarmId() {
        return alarmId;
    }

    public void setAlarmId(String alarmId) {
        this.alarmId = alarmId;
    }

    /**
     * MO type this alarm id is registered under; both fields are plain strings and null until set.
     */
    public String getMoType() {
        return moType;
    }

    public void setMoType(String moType) {
        this.moType = moType;
    }
}
