/*
 * Holds one learnt baseline value of a zone service on a device, plus the device type, ids and IP
 * the value was really taken from. Equality and hashing use only the key and direction, so forms
 * for the same key and direction can be merged in hash collections; dataCopy then merges the
 * real-source fields of a better candidate into the kept form.
 */
package com.hs.atic.sdk.bis.form;

import java.io.Serializable;

/**
 * One learnt baseline value of a zone service on a device, with the device it was really taken from.
 */
public class BaselineMetaDataForm implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long serviceId;
    private Long zoneId;
    private String deviceIp;
    /**
     * Starts non-null because equals calls getKey().equals and hashCode calls key.hashCode(); the
     * key must stay non-null for both to work.
     */
    private String key = "";
    /**
     * A value of 0 or below counts as missing in dataCopy.
     */
    private long value;
    private long realBizId;
    /**
     * Compared numerically in dataCopy: a candidate with a larger type always wins.
     */
    private int realDevType;
    private String readDevIp;
    private long realZoneId;
    private int direction;
    private String serviceType;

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

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    @Override
    public boolean equals(Object o) {
        // Only key and direction decide equality; ids, value and device fields are ignored, so two
        // forms from different devices can be equal.
        if (o instanceof BaselineMetaDataForm) {
            BaselineMetaDataForm form = (BaselineMetaDataForm) o;
            if (form.getKey().equals(this.key) && form.getDirection() == this.direction) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses only the key, which keeps it consistent with equals: forms with the same key but
        // different directions share a hash but are not equal.
        return this.key.hashCode();
    }

    /**
     * Takes the value of data when it is the better one: any positive value over a missing one, a
     * smaller value from the same device type, or any value from a higher device type.
     */
    public void dataCopy(BaselineMetaDataForm data) {
        // A candidate without a positive value is never taken, even when this form has none
        // either.
        if (data.value <= 0) {
            return;
        }
        // Example: this has value 80 with type 1. Candidate 50 with type 1 is taken, being smaller
        // on the same type; candidate 90 with type 2 is taken, being from a higher type; candidate
        // 10 with type 0 is not.
        if (this.value <= 0
                || (this.realDevType == data.realDevType && data.value < this.value)
                || this.realDevType < data.realDevType) {
            // The value and the real-source fields are taken together, so they always describe the
            // same source; key, serviceId, zoneId, deviceIp and serviceType stay unchanged.
            this.value = data.getValue();
            this.realBizId = data.realBizId;
            this.realDevType = data.realDevType;
            this.readDevIp = data.readDevIp;
            this.realZoneId = data.realZoneId;
            // direction is taken as well, so the result of equals against other forms can change
            // after a copy, while hashCode, which depends only on key, does not.
            this.direction = data.direction;
        }
    }
}
