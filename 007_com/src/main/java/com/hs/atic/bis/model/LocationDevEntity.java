package com.hs.atic.bis.model;

import java.io.Serializable;

/**
 * Location corresponds to device resources.
 */
public class LocationDevEntity implements Serializable {
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -4898663382869125389L;
    /**
     * pkId
     */
    private Long pkId;
    /**
     * locationId
     */
    private Long locationId;
    /**
     * idFromDev
     */
    private Integer idFromDev;
    /**
     * deviceIp
     */
    private String deviceIp;

    /**
     * @return pkId Long
     */
    public Long getPkId() {
        // The wrapper types let every field stay null until loaded, so callers must check before
        // unboxing.
        return pkId;
    }

    /**
     * @param pkId Long
     */
    public void setPkId(Long pkId) {
        this.pkId = pkId;
    }

    /**
     * @return locationId Long
     */
    public Long getLocationId() {
        return locationId;
    }

    /**
     * @param locationId Long
     */
    public void setLocationId(Long locationId) {
        this.locationId = locationId;
    }

    /**
     * @return idFromDev Integer
     */
    public Integer getIdFromDev() {
        // This is an Integer where the other ids are Long, so values past the int range cannot be
        // held.
        return idFromDev;
    }

    /**
     * @param idFromDev Integer
     */
    public void setIdFromDev(Integer idFromDev) {
        this.idFromDev = idFromDev;
    }

    /**
     * @return deviceIp String
     */
    public String getDeviceIp() {
        // The device IP is kept as text and is never validated here.
        return deviceIp;
    }

    /**
     * @param deviceIp String
     */
    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }
}
