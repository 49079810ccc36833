/*
 * Serializable bean holding a zone ID, device ID, divert mode and pro type. zoneId, devId and
 * divertMode are boxed and may be null, while proType is a primitive int that reads 0 until it is
 * set.
 */
package com.hs.atic.sdk.util;

import java.io.Serializable;

public class ZoneInfoData implements Serializable {
    private static final long serialVersionUID = -5030355849227093476L;
    private Long zoneId;
    private Long devId;
    private Integer divertMode;
    private int proType;

    public Long getDevId() {
        return devId;
    }

    public void setDevId(Long devId) {
        this.devId = devId;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public int getProType() {
        return proType;
    }

    public void setProType(int proType) {
        this.proType = proType;
    }

    public Integer getDivertMode() {
        return divertMode;
    }

    public void setDivertMode(Integer divertMode) {
        this.divertMode = divertMode;
    }
}
