/*
 * Maps a device IP, zone and direction to a default business ID. equals compares deviceIp, zoneId
 * and direction, while hashCode leaves out direction, so entries differing only in direction share
 * a hash but stay distinct keys; bizId takes no part in identity. The no-argument constructor
 * leaves deviceIp null, which makes equals and hashCode throw until it is set.
 */
package com.hs.atic.collector.entity;

import java.io.Serializable;

public class DefaultBizMappingEntity implements Serializable {

    private static final long serialVersionUID = -3221581688355271654L;
    private String deviceIp;
    private long zoneId;
    private long bizId;
    /**
     * Stays 1 only with the no-argument constructor; the other constructor always overwrites it.
     */
    private int direction = 1;

    public DefaultBizMappingEntity(String deviceIp, long zoneId, int direction) {
        super();
        this.deviceIp = deviceIp;
        this.zoneId = zoneId;
        this.direction = direction;
    }

    public DefaultBizMappingEntity() {
    }

    public boolean equals(Object o) {
        if (o instanceof DefaultBizMappingEntity) {
            DefaultBizMappingEntity entity = (DefaultBizMappingEntity) o;
            return (deviceIp.equals(entity.deviceIp) && zoneId == entity.zoneId && direction == entity.direction);
        } else {
            return false;
        }
    }

    public long getBizId() {
        return bizId;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public long getZoneId() {
        return zoneId;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result += 19 * deviceIp.hashCode();
        result += 19 * (int) (zoneId ^ (zoneId >>> 16));
        return result;
    }

    public void setBizId(long bizId) {
        this.bizId = bizId;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public void setZoneId(long zoneId) {
        this.zoneId = zoneId;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

}
