package com.hs.atic.report.model;

import java.io.Serializable;

/**
 * One zone of the zone list handed to the report page: the zone ID as text and the zone name.
 */
public class ZoneListForm implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The zone ID is text here, but ReportCondModel and the analysis forms hold it as Long, so it
     * must be converted when passed on.
     */
    private String zoneId;

    private String zoneName;

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }
}
