/*
 * Serializable bean for one stored IP range with the same six scalar fields as ZoneIpForm but no
 * id list, with every value kept as given.
 */
package com.hs.atic.zone.model;

import java.io.Serializable;

/**
 * One stored IP range of a zone.
 */
public class ZoneIpInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Boxed, so it stays null until set.
     */
    private Long id;
    private Long zoneId;
    private String zoneIp;
    /**
     * Boxed and unchecked, so it is null until set and accepts any Integer.
     */
    private Integer mask;
    private String startIp;
    private String endIp;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneIp() {
        return zoneIp;
    }

    public void setZoneIp(String zoneIp) {
        this.zoneIp = zoneIp;
    }

    public Integer getMask() {
        return mask;
    }

    public void setMask(Integer mask) {
        this.mask = mask;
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
