/*
 * Holds a user-defined location: its name, description, type and map coordinates, with the state
 * and time of its deployment.
 */
package com.hs.atic.bis.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * User-defined IP location (name, coordinates) and the state of its deployment to the devices.
 * Its ip ranges are held apart, linked through their locationId.
 */
public class LocationCustom implements Serializable {
    /**
     * A fixed version number, so deserializing stored locations does not depend on a version
     * computed from the class layout.
     */
    private static final long serialVersionUID = 1L;

    private Long pkId;
    private String locationName;    // 自定义位置名称
    private String description;    // 描述
    private String locationType;    // 位置类型
    /**
     * BigDecimal keeps longitude and latitude as exact decimal values, not binary doubles, so
     * digits written in are the digits read back.
     */
    private BigDecimal longitude;    // 经度
    private BigDecimal latitude;    // 纬度
    /**
     * Plain string; the listed values are not enforced by this class.
     */
    private String deployStatus;    // 部署状态: undeployed, deploying, success, part_suc, failure
    /**
     * Long wrapper, so a location that has never been deployed can hold null here.
     */
    private Long deployTime;    // 部署时间(秒)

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

    public Long getDeployTime() {
        return deployTime;
    }

    public void setDeployTime(Long deployTime) {
        this.deployTime = deployTime;
    }
}
