/*
 * Holds one location rule of a zone: which location, its names in two languages and a short name,
 * an action and a limit, plus a language field. compareTo orders rules by location id, and
 * toString prints the fields that define the rule.
 */
package com.hs.vsm.secservice.sdk.module.ddos.form;

import java.io.Serializable;

/**
 * One location (country or region) rule of a zone: the action and limit for traffic from it.
 */
public class ZoneIpLocationForm implements Serializable, Comparable<ZoneIpLocationForm> {
    /**
     * id and zoneId are primitive longs, so they read 0 until set, never null.
     */
    private long id;
    private long zoneId;
    /**
     * A Long, so a rule can exist with no location yet; compareTo handles that case.
     */
    private Long locationId;
    private String locationNameZh;
    private String locationNameEn;
    private String shortName;
    private Integer locationAction;
    private Integer locationLimit;
    /**
     * Stored as given; this class does not use it to choose between locationNameZh and
     * locationNameEn.
     */
    private String language;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getZoneId() {
        return zoneId;
    }

    public void setZoneId(long zoneId) {
        this.zoneId = zoneId;
    }

    public Long getLocationId() {
        return locationId;
    }

    public void setLocationId(Long locationId) {
        this.locationId = locationId;
    }

    public String getLocationNameZh() {
        return locationNameZh;
    }

    public void setLocationNameZh(String locationNameZh) {
        this.locationNameZh = locationNameZh;
    }

    public String getLocationNameEn() {
        return locationNameEn;
    }

    public void setLocationNameEn(String locationNameEn) {
        this.locationNameEn = locationNameEn;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public Integer getLocationAction() {
        return locationAction;
    }

    public void setLocationAction(Integer locationAction) {
        this.locationAction = locationAction;
    }

    public Integer getLocationLimit() {
        return locationLimit;
    }

    public void setLocationLimit(Integer locationLimit) {
        this.locationLimit = locationLimit;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    private static final long serialVersionUID = 1L;

    /**
     * Orders locations by location id; a missing id comes first.
     */
    @Override
    public int compareTo(ZoneIpLocationForm other) {
        if (locationId == null) {
            // Two rules with no location compare equal, and one with none sorts before one with
            // any id.
            return (other.locationId == null) ? 0 : -1;
        }
        if (other.locationId == null) {
            return 1;
        }
        // Numeric order: ids 12, null and 3 sort as null, 3, 12.
        return locationId.compareTo(other.locationId);
    }

    @Override
    public String toString() {
        // Leaves out the row id, both location names and the language.
        return "ZoneIpLocationForm [zoneId=" + zoneId + ", locationId=" + locationId + ", shortName=" + shortName
            + ", locationAction=" + locationAction + ", locationLimit=" + locationLimit + "]";
    }
}
