/*
 * Carries one attack-duration entry as a serializable bean: disIp, zoneIp, zone id, device IP, a
 * start and end value and a total. The total is stored as given and is never computed from
 * startDate and endData. Callers that set all three must keep them in agreement themselves.
 */
package com.hs.atic.collector.entity.log;

import java.io.Serializable;

/**
 * Top IP攻击时间类
 */
public class IpAttackTimeTopN implements Serializable {
    private static final long serialVersionUID = 1L;

    // 目的IP
    private String disIp;
    
    // 源IP
    private String zoneIp;
    
    // 攻击总时长
    private Long totalDate;
    
    private Long zoneId;
    
    private Long startDate;
    
    /**
     * Spelled endData, as are its accessors getEndData and setEndData, so callers must use that
     * spelling.
     */
    private Long endData;
    
    private String deviceIp;

    public Long getStartDate() {
        return startDate;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public Long getEndData() {
        return endData;
    }

    public void setEndData(Long endData) {
        this.endData = endData;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public String getDisIp() {
        return disIp;
    }

    public void setDisIp(String disIp) {
        this.disIp = disIp;
    }

    public String getZoneIp() {
        return zoneIp;
    }

    public void setZoneIp(String zoneIp) {
        this.zoneIp = zoneIp;
    }

    public Long getTotalDate() {
        return totalDate;
    }

    public void setTotalDate(Long totalDate) {
        this.totalDate = totalDate;
    }
    
    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public Long getZoneId() {
        return zoneId;
    }

}
