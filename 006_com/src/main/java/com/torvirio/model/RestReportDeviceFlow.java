/*
 * Holds one device's traffic sample as Jackson binds it: the device IP, a datetime value and three
 * figures read from in_kbps, drop_kbps and forwardflow_kbps.
 */
package com.torvirio.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class RestReportDeviceFlow {

    /**
     * 设备ip
     */
    @JsonProperty("device_ip")
    private String deviceIp;

    /**
     * 时间
     */
    @JsonProperty("datetime")
    private Long logTime;

    /**
     * 入流量
     */
    @JsonProperty("in_kbps")
    private Long maxInFlow;

    /**
     * 攻击流量
     */
    @JsonProperty("drop_kbps")
    private Long maxAttackFlow;

    /**
     * 出流量
     */
    @JsonProperty("forwardflow_kbps")
    private Long maxOutFlow;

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
     * @return 对象的logTime
     */
    public Long getLogTime() {
        // logTime is filled from the JSON key "datetime".
        return logTime;
    }

    /**
     * @param 对logTime进行赋值
     */
    public void setLogTime(Long logTime) {
        this.logTime = logTime;
    }

    /**
     * @return 对象的maxInFlow
     */
    public Long getMaxInFlow() {
        // The three max-prefixed fields are filled from in_kbps, drop_kbps and forwardflow_kbps;
        // only the Java names carry the max prefix.
        return maxInFlow;
    }

    /**
     * @param 对maxInFlow进行赋值
     */
    public void setMaxInFlow(Long maxInFlow) {
        this.maxInFlow = maxInFlow;
    }

    /**
     * @return 对象的maxAttackFlow
     */
    public Long getMaxAttackFlow() {
        return maxAttackFlow;
    }

    /**
     * @param 对maxAttackFlow进行赋值
     */
    public void setMaxAttackFlow(Long maxAttackFlow) {
        this.maxAttackFlow = maxAttackFlow;
    }

    /**
     * @return 对象的maxOutFlow
     */
    public Long getMaxOutFlow() {
        return maxOutFlow;
    }

    /**
     * @param 对maxOutFlow进行赋值
     */
    public void setMaxOutFlow(Long maxOutFlow) {
        this.maxOutFlow = maxOutFlow;
    }

}
