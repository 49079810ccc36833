/*
 * Holds a manual defence request: the zone (id and name) on a device, an ip, optionally a service
 * with its port, the attack type, and a custom flag. It has plain get/set pairs, and its only
 * logic is toString.
 */
package com.hs.vsm.secservice.sdk.module.ddos.form;

import java.io.Serializable;

/**
 * Manual defence request of an attack on a zone (or one service of it) on a device.
 */
public class ManualDefendForm implements Serializable {
    private Long zoneId;
    private String zoneName;
    private Long deviceId;
    private String ip;
    /**
     * serviceId, serviceName and port are wrapper types and may stay null.
     */
    private Long serviceId;
    private String serviceName;
    private Integer port;
    private Integer attackType;

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public Long getServiceId() {
        return serviceId;
    }

    public void setServiceId(Long serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public Integer getPort() {
        return port;
    }

    public void setPort(Integer port) {
        this.port = port;
    }

    public Integer getAttackType() {
        return attackType;
    }

    public void setAttackType(Integer attackType) {
        this.attackType = attackType;
    }

    private static final long serialVersionUID = 1L;

    /**
     * A primitive, so it defaults to false rather than null.
     */
    private boolean isCustom;

    /**
     * Named getIsCustom rather than isCustom, so JavaBeans introspection exposes the property as
     * "isCustom", and serializers that read getters see that name.
     */
    public boolean getIsCustom() {
        return isCustom;
    }

    public void setIsCustom(boolean isCustom) {
        this.isCustom = isCustom;
    }

    @Override
    public String toString() {
        // Lists every field, isCustom included, for logs.
        return "ManualDefendForm [zoneId=" + zoneId + ", zoneName=" + zoneName + ", deviceId=" + deviceId
            + ", ip=" + ip + ", serviceId=" + serviceId + ", serviceName=" + serviceName + ", port=" + port
            + ", attackType=" + attackType + ", isCustom=" + isCustom + "]";
    }
}
