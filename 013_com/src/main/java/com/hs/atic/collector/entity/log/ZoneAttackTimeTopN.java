/*
 * Holds one zone's attack timing as a serializable bean: zone id, device IP, start and end values
 * and a total. These are stored independently, with no check that the total matches the start and
 * end.
 */
package com.hs.atic.collector.entity.log;

import java.io.Serializable;

/**
 * Top 域攻击时间类
 */
public class ZoneAttackTimeTopN implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long zoneId;

    private Long totalDate;

    private Long startDate;

    /**
     * Spelled endData, like its accessors getEndData and setEndData.
     */
    private Long endData;

    private String deviceIp;

    /**
     * The getter and setter pairs are not kept adjacent here; each field still has exactly one of
     * each.
     */
    public Long getZoneId() {
        return zoneId;
    }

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

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public Long getTotalDate() {
        return totalDate;
    }

    public void setTotalDate(Long totalDate) {
        this.totalDate = totalDate;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public String getDeviceIp() {
        return deviceIp;
    }
    
}
