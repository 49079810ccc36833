/*
 * Serializable bean with the same seven fields as ZoneIpForm but as a separate type, so values
 * must be copied field by field to move between the two. Nothing here is validated.
 */
package com.hs.atic.sdk.zone.form;

import java.io.Serializable;
import java.util.List;

/**
 * One IP range taken out of a zone, kept until the zone is deployed again.
 */
public class ZoneUndoIpForm implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private Long zoneId;
    private String zoneIp;
    /**
     * Boxed and unchecked, so it is null until set and accepts any Integer.
     */
    private Integer mask;
    private String startIp;
    private String endIp;
    /**
     * The getter hands back this same list rather than a copy, so changes made through it affect
     * the form, and it is null until set.
     */
    private List<Long> pkIdList;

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

    public List<Long> getPkIdList() {
        return pkIdList;
    }

    public void setPkIdList(List<Long> pkIdList) {
        this.pkIdList = pkIdList;
    }
}
