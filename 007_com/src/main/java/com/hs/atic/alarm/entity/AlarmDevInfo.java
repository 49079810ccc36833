/*
 * Plain holder pairing a device name with its moId, a boxed Long that stays null until set.
 */
package com.hs.atic.alarm.entity;

public class AlarmDevInfo {

    private String devName;

    private Long moId;

    public String getDevName() {
        return devName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public Long getMoId() {
        return moId;
    }

    public void setMoId(Long moId) {
        this.moId = moId;
    }
}
