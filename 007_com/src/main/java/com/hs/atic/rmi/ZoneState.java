/*
 * Serializable record of a zone's state whose identity depends on the zone. Zone 1 is treated as
 * shared by many devices, so equals and hashCode also use deviceIp there. Other zones compare by
 * id alone, and state never affects equality.
 */
package com.hs.atic.rmi;

import java.io.Serializable;
import java.util.Objects;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 区域状态.
 */
public class ZoneState implements Serializable {

    private static final long serialVersionUID = -1733479522334407859L;

    private long zoneId;

    private String deviceIp;

    private int state;

    @Override
    public String toString() {
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE).appendSuper(super.toString())
                .appendSuper("super").append("zoneId", zoneId).append("deviceIp", deviceIp)
                .append("state", state).toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ZoneState) {
            ZoneState data = (ZoneState) o;

            // Example: two zone-5 entries with different IPs are equal. Two zone-1 entries are
            // equal only if their IPs match, and two null IPs count as a match.
            if (data.getZoneId() == zoneId) {
                //区域ID为默认区域时，还需要对IP进行比较
                if (data.getZoneId() == 1) {
                    return Objects.equals(data.getDeviceIp(), getDeviceIp());
                }
                return true;
            }
            else {
                return false;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
      //默认区域的ID都一样
        if ((getZoneId() == 1) && (null != deviceIp)) {
            return deviceIp.hashCode();
        }
        else {
        	// Folds the long the same way Long.hashCode does, so zoneId 5 gives 5. Zone 1 with a
        	// null deviceIp also lands here and gives 1, which stays consistent with equals
        	// treating two null IPs as equal.
        	return (int) (zoneId ^ (zoneId >>> Integer.SIZE));
        }
    }

    public long getZoneId() {
        return zoneId;
    }

    public void setZoneId(long zoneId) {
        this.zoneId = zoneId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

}
