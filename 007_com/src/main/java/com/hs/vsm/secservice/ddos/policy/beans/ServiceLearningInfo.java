/*
 * Mutable serializable bean holding one learned service row for display: protocol in raw and
 * display form, port, zone ip and id, device id and name, service name and flow rate, with a log
 * time. It has no equals or hashCode, and every field is a nullable wrapper or string.
 */
package com.hs.vsm.secservice.ddos.policy.beans;

import java.io.Serializable;

/**
 * One learned service of a zone on a device, as shown on the service learning page.
 */
public class ServiceLearningInfo implements Serializable {
    /**
     * Log time is a Long rather than a Date, so its unit and epoch are whatever the code filling
     * it uses.
     */
    private Long logTime;
    private String protocol;
    /**
     * Set independently of protocol; nothing here keeps the two in step.
     */
    private String protocolDisplay;
    private Integer port;
    private String zoneIp;
    private Long zoneId;
    private Long deviceId;
    private String deviceName;
    private String serviceName;
    /**
     * Nullable Integer; a missing rate stays null instead of 0.
     */
    private Integer flowRate;

    public Long getLogTime() {
        return logTime;
    }

    public void setLogTime(Long logTime) {
        this.logTime = logTime;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public String getProtocolDisplay() {
        return protocolDisplay;
    }

    public void setProtocolDisplay(String protocolDisplay) {
        this.protocolDisplay = protocolDisplay;
    }

    public Integer getPort() {
        return port;
    }

    public void setPort(Integer port) {
        this.port = port;
    }

    public String getZoneIp() {
        return zoneIp;
    }

    public void setZoneIp(String zoneIp) {
        this.zoneIp = zoneIp;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public Integer getFlowRate() {
        return flowRate;
    }

    public void setFlowRate(Integer flowRate) {
        this.flowRate = flowRate;
    }

    private static final long serialVersionUID = 1L;
}
