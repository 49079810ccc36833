/*
 * Serializable pair of a zone id and its attack count, both boxed Longs that stay null until set,
 * with no other state or logic.
 */
package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

public class ZoneAttackCountTopNForm implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long zoneId;
    private Long attackTimes;

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public Long getAttackTimes() {
        return attackTimes;
    }

    public void setAttackTimes(Long attackTimes) {
        this.attackTimes = attackTimes;
    }
}
