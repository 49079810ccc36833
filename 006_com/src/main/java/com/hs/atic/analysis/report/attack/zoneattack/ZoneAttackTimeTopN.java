package com.hs.atic.analysis.report.attack.zoneattack;

import java.util.Date;

/**
 * One row of the zone attack-duration ranking: the zone's display name, its summed attack time, that time as display text, and its zone ID.
 */
public class ZoneAttackTimeTopN {

    private String zoneName;

    /**
     * The number behind disTotalDate; setting one does not update the other.
     */
    private Long totalDate;

    private String disTotalDate;

    /**
     * Boxed, so it may be null; it ties the row to its zone.
     */
    private Long zoneId;

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public Long getTotalDate() {
        return totalDate;
    }

    public void setTotalDate(Long totalDate) {
        this.totalDate = totalDate;
    }

    public String getDisTotalDate() {
        return disTotalDate;
    }

    public void setDisTotalDate(String disTotalDate) {
        this.disTotalDate = disTotalDate;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }
}
