/*
 * Holds drop figures for one device and one location id, read by Jackson from the device_ip,
 * location_id, drop_pps and drop_kbps keys.
 */
package com.torvirio.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class RestReportLocationAttack {

    @JsonProperty("device_ip")
    private String deviceIp;

    /**
     * locationId is an Integer and both drop figures are Long, so keys missing from the JSON leave
     * them null.
     */
    @JsonProperty("location_id")
    private Integer locationId;

    @JsonProperty("drop_pps")
    private Long dropPps;

    @JsonProperty("drop_kbps")
    private Long dropKbps;

    /**
     * @return 对象的deviceIp
     */

    public String getDeviceIp() {
        return deviceIp;
    }

    /**
     * @param 对deviceIp进行赋值
     */
    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    /**
     * @return 对象的locationId
     */
    public Integer getLocationId() {
        return locationId;
    }

    /**
     * @param 对locationId进行赋值
     */
    public void setLocationId(Integer locationId) {
        this.locationId = locationId;
    }

    /**
     * @return 对象的dropPps
     */
    public Long getDropPps() {
        return dropPps;
    }

    /**
     * @param 对dropPps进行赋值
     */
    public void setDropPps(Long dropPps) {
        this.dropPps = dropPps;
    }

    /**
     * @return 对象的dropKbps
     */
    public Long getDropKbps() {
        return dropKbps;
    }

    /**
     * @param 对dropKbps进行赋值
     */
    public void setDropKbps(Long dropKbps) {
        this.dropKbps = dropKbps;
    }

    
}
