/*
 * Mutable holder of one zone's name, moId, defendMode and zoneType, with plain getters and setters
 * and no validation.
 */
package com.hs.atic.alarm.entity;

public class AlarmZoneInfo {
    private String zoneName;

    /**
     * This is a primitive long, unlike the boxed moId in AlarmDevInfo, so an unset zone reads 0
     * rather than null.
     */
    private long moId;

    private int defendMode;

    private int zoneType;

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public long getMoId() {
        return moId;
    }

    public void setMoId(long moId) {
        this.moId = moId;
    }

    public int getDefendMode() {
        return defendMode;
    }

    public void setDefendMode(int defendMode) {
        this.defendMode = defendMode;
    }

    public int getZoneType() {
        return zoneType;
    }

    public void setZoneType(int zoneType) {
        this.zoneType = zoneType;
    }
}
