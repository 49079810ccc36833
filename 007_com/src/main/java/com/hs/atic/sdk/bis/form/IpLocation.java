/*
 * Holds one location entry with its id, mask, names in two languages, short name, type and
 * coordinates. Id and mask are primitive longs and country is a primitive boolean, so a new
 * instance reads 0, 0 and false rather than null. The coordinates are BigDecimal and stay null
 * until set.
 */
package com.hs.atic.sdk.bis.form;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A location of the IP location library or a custom location: id, mask, names and coordinates.
 */
public class IpLocation implements Serializable {
    private static final long serialVersionUID = 1L;

    private long locationId;
    /**
     * A primitive, so it reads 0 when unset; this class does no mask arithmetic itself.
     */
    private long locationMask;
    private String locationType;
    private String locationNameZh;
    private String locationNameEn;
    private String shortName;
    /**
     * BigDecimal keeps the decimal digits exactly as set, unlike double. Note that equals treats
     * 1.0 and 1.00 as different, while compareTo treats them as the same value.
     */
    private BigDecimal longitude;
    private BigDecimal latitude;
    /**
     * The accessor is named isCountry, the bean naming for a primitive boolean, so property tools
     * see this field as country.
     */
    private boolean country;

    public long getLocationId() {
        return locationId;
    }

    public void setLocationId(long locationId) {
        this.locationId = locationId;
    }

    public long getLocationMask() {
        return locationMask;
    }

    public void setLocationMask(long locationMask) {
        this.locationMask = locationMask;
    }

    public String getLocationType() {
        return locationType;
    }

    public void setLocationType(String locationType) {
        this.locationType = locationType;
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

    public BigDecimal getLongitude() {
        return longitude;
    }

    public void setLongitude(BigDecimal longitude) {
        this.longitude = longitude;
    }

    public BigDecimal getLatitude() {
        return latitude;
    }

    public void setLatitude(BigDecimal latitude) {
        this.latitude = latitude;
    }

    public boolean isCountry() {
        return country;
    }

    public void setCountry(boolean country) {
        this.country = country;
    }
}
