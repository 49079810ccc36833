/*
 * Serializable record of one IP entry of a zone, holding the address in several forms: the address
 * with its mask as a string and as a bit count, a start-to-end range, type codes, the deploy flag
 * and a delete flag. It is a plain holder: setters store values as given, and no code here checks
 * that the mask forms, the range or the types agree with each other.
 */
package com.hs.atic.zone.model;

import java.io.Serializable;

/**
 * IP记录表
 * 
 * 
 */
public class ZoneListIpInfo implements Serializable {

    private static final long serialVersionUID = -5680611488787064586L;

    /**
     * id
     */
    private Long id;
    /**
     * 域id
     */
    private Long zoneId;
    /**
     * 地址
     */
    private String zoneIp;
    /**
     * 掩码字符串
     */
    private String stringMask;
    /**
     * 掩码位数
     */
    private int intMask;
    /**
     * 起始地址
     */
    private String startIp;
    /**
     * 结束地址
     */
    private String endIp;
    /**
     * 地址类型
     */
    private int ipType;
    /**
     * 掩码类型
     */
    private int maskType;
    /**
     * 下发状态
     */
    private boolean deployState;

    /**
     * Boxed, unlike the int fields, so it stays null when never set, while intMask, ipType and
     * maskType read as 0 in that case.
     */
    private Integer deleteFlag;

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

    public String getStringMask() {
        return stringMask;
    }

    public void setStringMask(String stringMask) {
        this.stringMask = stringMask;
    }

    /**
     * Returns 0 if never set, which cannot be told apart from a stored 0.
     */
    public int getIntMask() {
        return intMask;
    }

    public void setIntMask(int intMask) {
        this.intMask = intMask;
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

    public int getIpType() {
        return ipType;
    }

    public void setIpType(int ipType) {
        this.ipType = ipType;
    }

    public int getMaskType() {
        return maskType;
    }

    public void setMaskType(int maskType) {
        this.maskType = maskType;
    }

    /**
     * False on a new instance, since the field is a primitive boolean.
     */
    public boolean isDeployState() {
        return deployState;
    }

    public void setDeployState(boolean deployState) {
        this.deployState = deployState;
    }

    public Integer getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(Integer deleteFlag) {
        this.deleteFlag = deleteFlag;
    }
}
