/*
 * Data carrier for one alarm raise or clear as it moves from producers through the buffer to the
 * worker. It holds the alarm id and parameters, whether the entry is a raise or a clear, the
 * managed-object identity, and the event time and severity.
 */
package com.hs.atic.sdk.bis.model;

import com.hs.lego.nem.fault.sdk.model.FaultEnum;

import java.util.Arrays;

public class AticAlarmObject {
    private String alarmId;
    private String[] alarmParam;
    /**
     * Boxed flag that the worker unboxes, so it must be set before the object is queued.
     */
    private Boolean isAlarm;
    /**
     * Boxed so that absence can be tested; the worker treats a null moId as "no managed object".
     */
    private Long moId;
    private String moName;
    private String moIp;
    private Long extendMoId;
    /**
     * The worker uses this as the alarm or clear time, so an unset value reads as 0.
     */
    private long alertTime;
    private FaultEnum.AlarmSeverity alertLevel;

    public FaultEnum.AlarmSeverity getAlertLevel() {
        return alertLevel;
    }

    public void setAlertLevel(FaultEnum.AlarmSeverity alertLevel) {
        this.alertLevel = alertLevel;
    }

    public long getAlertTime() {
        return alertTime;
    }

    public void setAlertTime(long alertTime) {
        this.alertTime = alertTime;
    }

    public String getAlarmId() {
        return alarmId;
    }

    public void setAlarmId(String alarmId) {
        this.alarmId = alarmId;
    }

    /**
     * Returns a copy so callers cannot change the stored array. A null array reads here as an
     * empty array, while toString prints it as null.
     */
    public String[] getAlarmParam() {
        if (alarmParam != null){
            return alarmParam.clone();
        }
        return new String[0];
    }

    /**
     * Stores a copy so later changes to the caller's array do not reach the alarm; null stays
     * null.
     */
    public void setAlarmParam(String[] alarmParam) {
        if(null != alarmParam){
            this.alarmParam = alarmParam.clone();
        }
        else{
            this.alarmParam = null;
        }
    }

    public Boolean getIsAlarm() {
        return isAlarm;
    }

    public void setIsAlarm(Boolean isAlarm) {
        this.isAlarm = isAlarm;
    }

    public Long getMoId() {
        return moId;
    }

    public void setMoId(Long moId) {
        this.moId = moId;
    }

    public String getMoName() {
        return moName;
    }

    public void setMoName(String moName) {
        this.moName = moName;
    }

    public String getMoIp() {
        return moIp;
    }

    public void setMoIp(String moIp) {
        this.moIp = moIp;
    }

    public Long getExtendMoId() {
        return extendMoId;
    }

    public void setExtendMoId(Long extendMoId) {
        this.extendMoId = extendMoId;
    }

    @Override
    public String toString() {
        return "AticAlarmObject [alarmId=" + alarmId + ", alarmParam=" + Arrays.toString(alarmParam) + ", isAlarm="
                + isAlarm + ", moId=" + moId + ", moName=" + moName + ", moIp=" + moIp + ", extendMoId=" + extendMoId
                + ", alertTime=" + alertTime + ", alertLevel=" + alertLevel + "]";
    }
}
