/*
 * Holds one IP range of a custom location, both as a single string and as start and end addresses,
 * with a locationId that ties it to its owner. No code here parses ipString or checks that the
 * start address comes before the end.
 */
package com.hs.atic.sdk.bis.form;

import java.io.Serializable;

/**
 * One IP range of a custom location.
 */
public class LocationIpForm implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long pkId;
    /**
     * Set by the caller; LocationCustomForm does not fill it in when the form is added to its
     * list.
     */
    private Long locationId;
    private String ipString;
    private String startIp;
    private String endIp;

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

    public String getIpString() {
        return ipString;
    }

    public void setIpString(String ipString) {
        this.ipString = ipString;
    }

    public String getStartIp() {
        return startIp;
    }

    public void setStartIp(String startIp) {
        this.startIp = startIp;
    }

    public String getEndIp() {
        return endIp;
    }

    public void setEndIp(String endIp) {
        this.endIp = endIp;
    }
}
