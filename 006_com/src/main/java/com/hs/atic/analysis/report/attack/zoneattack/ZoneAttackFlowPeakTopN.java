package com.hs.atic.analysis.report.attack.zoneattack;

/**
 * One row of the zone attack flow-peak ranking: the zone's display name, its attack flow peak and its zone ID.
 */
public class ZoneAttackFlowPeakTopN {

    private String zoneName;

    /**
     * Boxed, so it may be null for a row that was never filled.
     */
    private Long attackFlowPeak;

    /**
     * Boxed, so it may be null. It ties the row to its zone, while zoneName is only the display
     * text.
     */
    private Long zoneId;

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public Long getAttackFlowPeak() {
        return attackFlowPeak;
    }

    public void setAttackFlowPeak(Long attackFlowPeak) {
        this.attackFlowPeak = attackFlowPeak;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }
}
