/*
 * Serializable form for one IP entry of a zone's list. It holds the address, the mask both as text
 * and as an int, a start and end address, type codes, a deploy flag and a delete flag. Each field
 * is read and written only through plain getters and setters.
 */
package com.hs.atic.sdk.zone.form;

import java.io.Serializable;

public class ZoneListIpForm implements Serializable {
    private static final long serialVersionUID = -5680611488787064586L;

    /**
     * Boxed, so it stays null until set; zoneId behaves the same way.
     */
    private Long id;

    private Long zoneId;

    private String zoneIp;

    private String stringMask;

    /**
     * Primitive, so an unset form reports 0 here and in ipType and maskType, and deployState
     * reports false.
     */
    private int intMask;

    /**
     * startIp and endIp are stored apart from zoneIp and the masks, and no setter derives one from
     * another, so callers must keep them consistent.
     */
    private String startIp;

    private String endIp;

    private int ipType;

    private int maskType;

    private boolean deployState;

    // 是否删除标志
    private Integer deleteFlag;

    public Long getId() {
        return this.id;
    }


    public void setId(Long id) {
        this.id = id;
    }


    public Long getZoneId() {
        return this.zoneId;
    }


    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }


    public String getZoneIp() {
        return this.zoneIp;
    }


    public void setZoneIp(String zoneIp) {
        this.zoneIp = zoneIp;
    }


    public String getStringMask() {
        return this.stringMask;
    }


    public void setStringMask(String stringMask) {
        this.stringMask = stringMask;
    }

    public int getIntMask() {
        return this.intMask;
    }


    public void setIntMask(int intMask) {
        this.intMask = intMask;
    }


    public String getStartIp() {
        return this.startIp;
    }


    public void setStartIp(String startIp) {
        this.startIp = startIp;
    }


    public String getEndIp() {
        return this.endIp;
    }


    public void setEndIp(String endIp) {
        this.endIp = endIp;
    }


    public int getIpType() {
        return this.ipType;
    }


    public void setIpType(int ipType) {
        this.ipType = ipType;
    }


    public int getMaskType() {
        return this.maskType;
    }


    public void setMaskType(int maskType) {
        this.maskType = maskType;
    }


    public boolean isDeployState() {
        return this.deployState;
    }


    public void setDeployState(boolean deployState) {
        this.deployState = deployState;
    }

    /**
     * Can return null, because deleteFlag is an Integer with no initial value.
     */
    public Integer getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(Integer deleteFlag) {
        this.deleteFlag = deleteFlag;
    }
}
