/*
 * Serializable holder for one zone's attack-time figures: a zone id, a total, start and end
 * values, and a device IP, all with plain getters and setters.
 */
package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

public class ZoneAttackTimeTopNForm implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long zoneId;
    private Long totalDate;
    private Long startDate;
    /**
     * The field and its accessors are spelled endData, so bean-style mapping by property name has
     * to use endData, not endDate.
     */
    private Long endData;

    private String deviceIp;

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

    public Long getTotalDate() {
        return totalDate;
    }

    public void setTotalDate(Long totalDate) {
        this.totalDate = totalDate;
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
}
