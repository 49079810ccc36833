/*
 * A mutable, serializable holder that pairs a device with a collector and a zone, plus a boolean
 * flag and an int direction. Two constructors fill the fields at once; the no-arg one leaves them
 * at their defaults for the setters. The class has no equals or hashCode, so instances compare by
 * identity in collections.
 */
package com.hs.atic.sdk.homepage.model;

import java.io.Serializable;

public class ZoneCompareObj implements Serializable {
    
    private static final long serialVersionUID = 6150232856581284983L;
    // 防火墙ip
    private String deviceIp;
    private int devType;
    private String collectorIp;
    // 区域id
    private Long zoneId;
    private String zoneIp;
    /**
     * Exposed through isMax/setMax, so under JavaBeans rules the property is named "max", not
     * "isMax".
     */
    private boolean isMax;
    private int direction;
    public ZoneCompareObj(String deviceIp, int devType, String collectorIp, Long zoneId,
            String zoneIp, boolean isMax, int direction) {
        super();
        this.deviceIp = deviceIp;
        this.devType = devType;
        this.collectorIp = collectorIp;
        this.zoneId = zoneId;
        this.zoneIp = zoneIp;
        this.isMax = isMax;
        this.direction = direction;
    }
    /**
     * Does not set direction, which stays 0. Use the seven-argument form when direction matters.
     */
    public ZoneCompareObj(String deviceIp, int devType, String collectorIp, Long zoneId,
            String zoneIp, boolean isMax) {
        super();
        this.deviceIp = deviceIp;
        this.devType = devType;
        this.collectorIp = collectorIp;
        this.zoneId = zoneId;
        this.zoneIp = zoneIp;
        this.isMax = isMax;
    }
    
    /**
     * Leaves the strings and zoneId null, devType and direction 0, and isMax false.
     */
    public ZoneCompareObj() {
        super();
    }
    public String getDeviceIp() {
        return deviceIp;
    }
    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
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
    
    public String getCollectorIp() {
        return collectorIp;
    }
    public void setCollectorIp(String collectorIp) {
        this.collectorIp = collectorIp;
    }
    public int getDevType() {
        return devType;
    }
    public void setDevType(int devType) {
        this.devType = devType;
    }
    
    public boolean isMax() {
        return isMax;
    }
    public void setMax(boolean checkIsMax) {
        this.isMax = checkIsMax;
    }
    
    public int getDirection() {
        return direction;
    }
    
    public void setDirection(int direction) {
        this.direction = direction;
    }
    
    /**
     * Omits devType. Also, no separator is written before the direction label.
     */
    @Override
    public String toString()
    {
        String zoneCompareObjInfo = "ZoneCompareTrafficObj [deviceIp:" + deviceIp + ";zoneId:" + zoneId + ";zoneIp:" + zoneIp + ";isMax:" + isMax + ";collectorIp:"
                + collectorIp + "direction" + direction + "]";
        return zoneCompareObjInfo;
    }
}
