/*
 * Holds one learnt service of a zone as a serializable bean. It records where the service was
 * learnt (device IP, id, name and type) and what was learnt (protocol, port, service type and
 * name, and the DPI, application and service ids and names). It also records the service's state,
 * flow and packet rate. Every field is a wrapper or a string, so any of them may be null until
 * set. Display text fields sit beside their raw values, and nothing here keeps the two in step.
 */
package com.hs.atic.sdk.bis.form;

import java.io.Serializable;

/**
 * One learnt service of a zone, as reported by a collector, with the device it was learnt on.
 */
public class ServiceLearningForm implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long logTime;
    private String deviceIp;
    /**
     * A String here, while the other forms hold deviceId as a Long, so matching a learnt service
     * to a device needs a conversion.
     */
    private String deviceId;
    private String deviceName;
    private Long zoneId;
    private String zoneIp;
    /**
     * protocol is a Long and protocolNum is an Integer; each is set separately, and no code here
     * ties one to the other.
     */
    private Long protocol;
    private Long port;
    private String serviceType;
    /**
     * Display text that is set apart from serviceType; it is not computed here.
     */
    private String serviceTypeDisplay;
    private String state;
    /**
     * A Long that is null until set; this class defines no unit for it.
     */
    private Long flow;
    private String serviceName;
    private Long deviceType;
    private Long dpiId;
    private String dpiName;
    private Long appId;
    private String appName;
    private Long srvId;
    private String srvName;
    /**
     * A Long wrapper, so unboxing a rate that was never set throws NullPointerException.
     */
    private Long bizPps;
    private Integer protocolNum;

    public Long getLogTime() {
        return logTime;
    }

    public void setLogTime(Long logTime) {
        this.logTime = logTime;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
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

    public Long getProtocol() {
        return protocol;
    }

    public void setProtocol(Long protocol) {
        this.protocol = protocol;
    }

    public Long getPort() {
        return port;
    }

    public void setPort(Long port) {
        this.port = port;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getServiceTypeDisplay() {
        return serviceTypeDisplay;
    }

    public void setServiceTypeDisplay(String serviceTypeDisplay) {
        this.serviceTypeDisplay = serviceTypeDisplay;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public Long getFlow() {
        return flow;
    }

    public void setFlow(Long flow) {
        this.flow = flow;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public Long getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(Long deviceType) {
        this.deviceType = deviceType;
    }

    public Long getDpiId() {
        return dpiId;
    }

    public void setDpiId(Long dpiId) {
        this.dpiId = dpiId;
    }

    public String getDpiName() {
        return dpiName;
    }

    public void setDpiName(String dpiName) {
        this.dpiName = dpiName;
    }

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public Long getSrvId() {
        return srvId;
    }

    public void setSrvId(Long srvId) {
        this.srvId = srvId;
    }

    public String getSrvName() {
        return srvName;
    }

    public void setSrvName(String srvName) {
        this.srvName = srvName;
    }

    public Long getBizPps() {
        return bizPps;
    }

    public void setBizPps(Long bizPps) {
        this.bizPps = bizPps;
    }

    public Integer getProtocolNum() {
        return protocolNum;
    }

    public void setProtocolNum(Integer protocolNum) {
        this.protocolNum = protocolNum;
    }
}
