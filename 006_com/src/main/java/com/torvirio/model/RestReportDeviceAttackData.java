/*
 * Holds one device's attack figures at one time value: device IP, datetime, drop_bytes, drop_kbps
 * and attack_times, each bound by Jackson to the key in its annotation.
 */
package com.torvirio.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class RestReportDeviceAttackData {

    @JsonProperty("device_ip")
    private String deviceIp;

    /**
     * The key "datetime" maps to dateTime. All numbers are Long objects, so keys missing from the
     * JSON leave them null.
     */
    @JsonProperty("datetime")
    private Long dateTime;

    @JsonProperty("drop_bytes")
    private Long dropBytes;

    @JsonProperty("drop_kbps")
    private Long dropKbps;

    @JsonProperty("attack_times")
    private Long attackTimes;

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
     * @return 对象的dateTime
     */
    public Long getDateTime() {
        return dateTime;
    }

    /**
     * @param 对dateTime进行赋值
     */
    public void setDateTime(Long dateTime) {
        this.dateTime = dateTime;
    }

    /**
     * @return 对象的dropBytes
     */
    public Long getDropBytes() {
        return dropBytes;
    }

    /**
     * @param 对dropBytes进行赋值
     */
    public void setDropBytes(Long dropBytes) {
        this.dropBytes = dropBytes;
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

    /**
     * @return 对象的attackTimes
     */
    public Long getAttackTimes() {
        return attackTimes;
    }

    /**
     * @param 对attackTimes进行赋值
     */
    public void setAttackTimes(Long attackTimes) {
        this.attackTimes = attackTimes;
    }

}
