/*
 * Describes one device as Jackson binds it: a numeric id, a name, an IP address, a log IP and two
 * integer type codes, with plain getters and setters.
 */
package com.torvirio.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class RestReportDevice {

    /**
     * The JSON key "id" is read into moId, so code looking for an "id" field must use getMoId.
     */
    @JsonProperty("id")
    private Long moId;

    @JsonProperty("name")
    private String name;

    @JsonProperty("ip_address")
    private String ipAddress;

    @JsonProperty("log_ip")
    private String logIp;

    /**
     * deviceType and ddosType are Integer objects, so keys missing from the JSON leave them null
     * instead of 0.
     */
    @JsonProperty("device_type")
    private Integer deviceType;

    @JsonProperty("ddos_type")
    private Integer ddosType;

    /**
     * @return 对象的moId
     */

    public Long getMoId() {
        return moId;
    }

    /**
     * @param 对moId进行赋值
     */
    public void setMoId(Long moId) {
        this.moId = moId;
    }

    /**
     * @return 对象的name
     */
    public String getName() {
        return name;
    }

    /**
     * @param 对name进行赋值
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return 对象的ipAddress
     */
    public String getIpAddress() {
        return ipAddress;
    }

    /**
     * @param 对ipAddress进行赋值
     */
    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    /**
     * @return 对象的logIp
     */
    public String getLogIp() {
        return logIp;
    }

    /**
     * @param 对logIp进行赋值
     */
    public void setLogIp(String logIp) {
        this.logIp = logIp;
    }

    /**
     * @return 对象的deviceType
     */
    public Integer getDeviceType() {
        return deviceType;
    }

    /**
     * @param 对deviceType进行赋值
     */
    public void setDeviceType(Integer deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * @return 对象的ddosType
     */
    public Integer getDdosType() {
        return ddosType;
    }

    /**
     * @param 对ddosType进行赋值
     */
    public void setDdosType(Integer ddosType) {
        this.ddosType = ddosType;
    }

}
