package com.hs.atic.sdk.homepage.model;

import java.io.Serializable;

/**
 * Map key for zone traffic comparison; the zone IP is optional and is skipped when it is blank.
 */
public class ZoneCompareMemoryDataKey implements Serializable {
    private static final long serialVersionUID = -4453977827649037986L;

    private String deviceIp;

    private Long zoneId;

    private String zoneIp;

    private Integer deviceType;

    /**
     * Part of equals but not of hashCode; keys differing only here share a hash and are told apart
     * by equals.
     */
    private boolean isMax;

    private Integer direction;

    /**
     * @return the deviceIp
     */
    public String getDeviceIp() {
        return deviceIp;
    }

    /**
     * @param deviceIp
     *            the deviceIp to set
     */
    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    /**
     * @return the zoneId
     */
    public Long getZoneId() {
        return zoneId;
    }

    /**
     * @param zoneId
     *            the zoneId to set
     */
    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    /**
     * @return the zoneIp
     */
    public String getZoneIp() {
        return zoneIp;
    }

    /**
     * @param zoneIp
     *            the zoneIp to set
     */
    public void setZoneIp(String zoneIp) {
        this.zoneIp = zoneIp;
    }

    /**
     * @return the deviceType
     */
    public Integer getDeviceType() {
        return deviceType;
    }

    /**
     * @param deviceType
     *            the deviceType to set
     */
    public void setDeviceType(Integer deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * @return the isMax
     */
    public boolean isMax() {
        return isMax;
    }

    /**
     * @param checkIsMax
     *            the isMax to set
     */
    public void setMax(boolean checkIsMax) {
        this.isMax = checkIsMax;
    }

    /**
     * @return the direction
     */
    public Integer getDirection() {
        return direction;
    }

    /**
     * @param direction
     *            the direction to set
     */
    public void setDirection(Integer direction) {
        this.direction = direction;
    }
    
    /**
     * Treats null, whitespace-only text and the literal text "null" as empty.
     */
    public boolean isNull(String str){//判断是否为空的方法
        if(str==null||"".equals(str.trim())||"null".equals(str)){
            return true;
        }
        return false;
    }

    /**
     * Only this key's own zone IP decides whether the zone IP is hashed, which matches the branch
     * that equals takes.
     */
    @Override
    public int hashCode() {
        if(!isNull(zoneIp)){
            // With a zone IP, five field hashes each get the same weight of 361, plus 17.
            return 17+19*19*deviceIp.hashCode() + 19*19*deviceType.hashCode()+19*19*zoneIp.hashCode()+19*19*zoneId.hashCode()+19*19*direction.hashCode();
        }else{
            return 17+19*19*deviceIp.hashCode() + 19*19*deviceType.hashCode()+19*19*zoneId.hashCode()+19*19*direction.hashCode();
        }    
    }

    @Override
    public boolean equals(Object obj) {
        // If this key has a zone IP, the other key's zone IP must match too; otherwise the other
        // key must have no zone IP either.
        if (obj instanceof ZoneCompareMemoryDataKey) {
            ZoneCompareMemoryDataKey ifMemoryDataKey = (ZoneCompareMemoryDataKey) obj;
            if(!isNull(zoneIp)){
                if (ifMemoryDataKey.getDeviceIp().equals(this.deviceIp) && ifMemoryDataKey.getDeviceType().equals(this.deviceType)
                    && ifMemoryDataKey.isMax() == this.isMax && ifMemoryDataKey.getZoneId().equals(this.zoneId)
                    && this.zoneIp.equals(ifMemoryDataKey.getZoneIp())
                    && ifMemoryDataKey.getDirection().equals(this.direction)) {
                    return true;
                }
            }else{
                if (ifMemoryDataKey.getDeviceIp().equals(this.deviceIp) && ifMemoryDataKey.getDeviceType().equals(this.deviceType)
                    && ifMemoryDataKey.isMax() == this.isMax && ifMemoryDataKey.getZoneId().equals(this.zoneId)
                    && isNull(ifMemoryDataKey.getZoneIp())
                    && ifMemoryDataKey.getDirection().equals(this.direction)) {
                return true;
                }
            }
          
        }
        return false;
    }

}
