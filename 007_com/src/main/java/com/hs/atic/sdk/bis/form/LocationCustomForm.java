/*
 * Describes one custom location with its name, description, type, coordinates and deploy state,
 * and holds the list of LocationIpForm ranges that make it up. The list is stored and returned by
 * reference, so changes made through getLocationIpList show in the form. deployTime and
 * deployStatus each have a separate page text field, and nothing here fills those.
 */
package com.hs.atic.sdk.bis.form;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * A custom location: its name, description, IP ranges and deploy state.
 */
public class LocationCustomForm implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long pkId;
    private String locationName;
    private String description;
    private String locationType;
    /**
     * BigDecimal, as in IpLocation, so values pass between the two without losing precision.
     */
    private BigDecimal longitude;
    private BigDecimal latitude;
    private String deployStatus;
    private String deployStatus4Jsp;
    /**
     * A Long wrapper that is null until set; deployTime4Jsp is not derived from it.
     */
    private Long deployTime;
    private String deployTime4Jsp;
    /**
     * Null until set, so callers that iterate over it must check for null first. Each element's
     * locationId is its own field and is not set from pkId here.
     */
    private List<LocationIpForm> locationIpList;

    public Long getPkId() {
        return pkId;
    }

    public void setPkId(Long pkId) {
        this.pkId = pkId;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLocationType() {
        return locationType;
    }

    public void setLocationType(String locationType) {
        this.locationType = locationType;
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

    public String getDeployStatus() {
        return deployStatus;
    }

    public void setDeployStatus(String deployStatus) {
        this.deployStatus = deployStatus;
    }

    public String getDeployStatus4Jsp() {
        return deployStatus4Jsp;
    }

    public void setDeployStatus4Jsp(String deployStatus4Jsp) {
        this.deployStatus4Jsp = deployStatus4Jsp;
    }

    public Long getDeployTime() {
        return deployTime;
    }

    public void setDeployTime(Long deployTime) {
        this.deployTime = deployTime;
    }

    public String getDeployTime4Jsp() {
        return deployTime4Jsp;
    }

    public void setDeployTime4Jsp(String deployTime4Jsp) {
        this.deployTime4Jsp = deployTime4Jsp;
    }

    public List<LocationIpForm> getLocationIpList() {
        return locationIpList;
    }

    public void setLocationIpList(List<LocationIpForm> locationIpList) {
        this.locationIpList = locationIpList;
    }
}
