/*
 * Serializable record linking a device IP to a location ID, with its own pkId and an idFromDev
 * value. It has only getters and setters over nullable wrapper fields and defines no equals or
 * hashCode, so comparisons go by object identity.
 */
package com.hs.atic.collector.entity;

import java.io.Serializable;

public class LocationDev implements Serializable {
    private static final long serialVersionUID = 2244399477590094126L;
    private Long pkId;
    private Long locationId;
    private Integer idFromDev;
    private String deviceIp;

    public Long getPkId() {
        return pkId;
    }

    public void setPkId(Long pkId) {
        this.pkId = pkId;
    }

    public Long getLocationId() {
        return locationId;
    }

    public void setLocationId(Long locationId) {
        this.locationId = locationId;
    }

    public Integer getIdFromDev() {
        return idFromDev;
    }

    public void setIdFromDev(Integer idFromDev) {
        this.idFromDev = idFromDev;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }


}
