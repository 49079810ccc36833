package com.hs.atic.analysis.util;

/**
 * Zone query condition posted from the report zone page: the zone name and the zone type code.
 */
public class ZoneInfoQueryBean {

    private String zoneName;

    /**
     * The type code is kept as posted text and is not checked here, so it may be null or empty.
     */
    private String zoneType;

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public String getZoneType() {
        return zoneType;
    }

    public void setZoneType(String zoneType) {
        this.zoneType = zoneType;
    }
}
