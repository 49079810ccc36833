/*
 * One keyed baseline value for a service, zone and device, plus the "real" business, device type,
 * IP and zone it came from. Equality uses key plus direction, and hashing uses key alone. dataCopy
 * merges another record into this one, keeping a single winning value and its source. The rule
 * prefers a higher device type, and within the same type the smaller positive value. Positive
 * values always beat an empty (zero or negative) current value.
 */
package com.hs.atic.collector.entity.baseline;

import java.io.Serializable;
import java.rmi.Remote;

public class BaselineMetaData implements Remote, Serializable {
    private static final long serialVersionUID = 6770232608367462740L;
    private Long serviceId;
    private Long zoneId;
    private String deviceIp;
    /**
     * Starts non-null so hashCode, which calls key.hashCode(), works on a fresh instance.
     */
    private String key = "";
    private long value;

    private long realBizId;
    private int realDevType;
    private String readDevIp;
    private long realZoneId;
    private int direction;

    public Long getServiceId() {
        return serviceId;
    }

    public void setServiceId(Long serviceId) {
        this.serviceId = serviceId;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }

    public long getRealBizId() {
        return realBizId;
    }

    public void setRealBizId(long realBizId) {
        this.realBizId = realBizId;
    }

    public int getRealDevType() {
        return realDevType;
    }

    public void setRealDevType(int realDevType) {
        this.realDevType = realDevType;
    }

    public String getReadDevIp() {
        return readDevIp;
    }

    public void setReadDevIp(String readDevIp) {
        this.readDevIp = readDevIp;
    }

    public long getRealZoneId() {
        return realZoneId;
    }

    public void setRealZoneId(long realZoneId) {
        this.realZoneId = realZoneId;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    @Override
    public boolean equals(Object o) {
        // Two records are equal when their keys match and their directions match. Service, zone,
        // device and value are ignored, so records for different devices with the same key and
        // direction compare equal.
        if (o instanceof BaselineMetaData) {
            BaselineMetaData baselineMetaData = (BaselineMetaData) o;
            if (baselineMetaData.getKey().equals(this.key) && baselineMetaData.getDirection() == this.direction) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses key only. Equal objects share a key, so they always share a hash, even though
        // equals also checks direction.
        return this.key.hashCode();
    }


    /**
     * Only the value and the real* source fields plus direction are overwritten. serviceId,
     * zoneId, deviceIp and key stay as they were, and because direction changes, equals results
     * can change while the hash does not.
     */
    public void dataCopy(BaselineMetaData data) {
        // A zero or negative incoming value counts as no data and never replaces anything.
        if(data.value <=0) {
            return;
        }
        /**
         * 没有数据
         */
        if (this.value <=0) {
            this.value = data.getValue();
            this.realBizId = data.realBizId;
            this.realDevType = data.realDevType;
            this.readDevIp = data.readDevIp;
            this.realZoneId = data.realZoneId;
            this.direction = data.direction;
        } else if (this.realDevType == data.realDevType
                && data.value < this.value) {
            this.value = data.getValue();
            this.realBizId = data.realBizId;
            this.realDevType = data.realDevType;
            this.readDevIp = data.readDevIp;
            this.realZoneId = data.realZoneId;
            this.direction = data.direction;
            /**
             * 如果新数据的设备类型 大于 当前的设备类型,进行数据覆盖
             */
        } else if (this.realDevType < data.realDevType) {
            this.value = data.getValue();
            this.realBizId = data.realBizId;
            this.realDevType = data.realDevType;
            this.readDevIp = data.readDevIp;
            this.realZoneId = data.realZoneId;
            this.direction = data.direction;
        }
    }
}
