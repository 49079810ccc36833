package com.hs.atic.bis.model;

import java.io.Serializable;

/**
 * Location corresponds to IP resources.
 */
public class LocationIp implements Serializable {
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 7319566385529158048L;
    /**
     * pkId
     */
    private Long pkId;
    /**
     * locationId
     */
    private Long locationId;
    /**
     * ipString
     */
    private String ipString;
    /**
     * startIp
     */
    private String startIp;
    /**
     * endIp
     */
    private String endIp;

    /**
     * @return locationId Long
     */
    public Long getLocationId() {
        // Several IP rows can share one locationId, since nothing here makes it unique.
        return locationId;
    }

    /**
     * @param locationId Long
     */
    public void setLocationId(Long locationId) {
        this.locationId = locationId;
    }

    /**
     * @return ipString String
     */
    public String getIpString() {
        // ipString is stored apart from startIp and endIp, and this class never keeps them
        // consistent.
        return ipString;
    }

    /**
     * @param ipString String
     */
    public void setIpString(String ipString) {
        this.ipString = ipString;
    }

    /**
     * @return startIp String
     */
    public String getStartIp() {
        return startIp;
    }

    /**
     * @param startIp String
     */
    public void setStartIp(String startIp) {
        this.startIp = startIp;
    }

    /**
     * @return endIp String
     */
    public String getEndIp() {
        // The range bounds are strings, so comparing them as text does not give numeric IP order.
        return endIp;
    }

    /**
     * @param endIp String
     */
    public void setEndIp(String endIp) {
        this.endIp = endIp;
    }

    /**
     * @return pkId Long
     */
    public Long getPkId() {
        return pkId;
    }

    /**
     * @param pkId Long
     */
    public void setPkId(Long pkId) {
        this.pkId = pkId;
    }

}
