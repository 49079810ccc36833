/*
 * A serializable record of one traffic sample: a log time, the device and zone it belongs to, a
 * direction, and in/out rates in kbps and pps. equals and hashCode treat the object as a key built
 * only from deviceIp, deviceType, direction and zoneIp. The time and rates are payload that plays
 * no part in identity.
 */
package com.hs.atic.sdk.homepage.model;

import java.io.Serializable;

public class SecReportTrafficObject implements Serializable {

    /**
     * The UID is fixed so recompiling keeps serialized instances readable. Change it only when
     * older streams must be refused.
     */
    private static final long serialVersionUID = 3206871385100834917L;
    /**
     * Not part of equals or hashCode. Two samples of the same device, zone and direction taken at
     * different times count as equal, so a HashSet keeps only the first one added.
     */
    private long logTime;
    private String deviceIp;
	private int deviceType;
    private String zoneIp;
    private int direction;
    /**
     * The four rate fields are also excluded from equality, so updating them on an object already
     * used as a map key does not move its hash bucket.
     */
    private long inKbps;
    private long inPps;
    private long outKbps;
    private long outPps;
    public String getDeviceIp() {
        return deviceIp;
    }
    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }
    public long getInKbps() {
        return inKbps;
    }
    public void setInKbps(long inKbps) {
        this.inKbps = inKbps;
    }
    public long getInPps() {
        return inPps;
    }
    public void setInPps(long inPps) {
        this.inPps = inPps;
    }
    public long getOutKbps() {
        return outKbps;
    }
    public void setOutKbps(long outKbps) {
        this.outKbps = outKbps;
    }
    public long getOutPps() {
        return outPps;
    }
    public void setOutPps(long outPps) {
        this.outPps = outPps;
    }
    public long getLogTime() {
        return logTime;
    }
    public void setLogTime(long logTime) {
        this.logTime = logTime;
    }
    public String getZoneIp() {
        return zoneIp;
    }
    public void setZoneIp(String zoneIp) {
        this.zoneIp = zoneIp;
    }
    public int getDeviceType() {
        return deviceType;
    }
    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }
    public int getDirection() {
        return direction;
    }
    public void setDirection(int direction) {
        this.direction = direction;
    }
    
    /**
     * Combines deviceIp, deviceType, direction and zoneIp with multiplier 31, mapping a null
     * string to 0. Example: with both strings null, deviceType 1 and direction 2, the result goes
     * 1, 31, 962, 29824, 924544. It uses the same four fields as equals, which keeps the two
     * consistent.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((deviceIp == null) ? 0 : deviceIp.hashCode());
        result = prime * result + deviceType;
        result = prime * result + direction;
        result = prime * result + ((zoneIp == null) ? 0 : zoneIp.hashCode());
        return result;
    }
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Uses exact class comparison rather than instanceof, so an instance of a subclass is
        // never equal to an instance of this class.
        if (getClass() != obj.getClass())
            return false;
        SecReportTrafficObject other = (SecReportTrafficObject) obj;
        if (deviceIp == null) {
            if (other.deviceIp != null)
                return false;
        } else if (!deviceIp.equals(other.deviceIp))
            return false;
        if (deviceType != other.deviceType)
            return false;
        if (direction != other.direction)
            return false;
        if (zoneIp == null) {
            if (other.zoneIp != null)
                return false;
        } else if (!zoneIp.equals(other.zoneIp))
            return false;
        return true;
    }
    /**
     * Unlike equals, this prints all nine fields, including logTime and the rates.
     */
    @Override
    public String toString() {
        return "SecReportTrafficObject [logTime=" + logTime + ", deviceIp=" + deviceIp
                + ", deviceType=" + deviceType + ", zoneIp=" + zoneIp + ", direction=" + direction
                + ", inKbps=" + inKbps + ", inPps=" + inPps + ", outKbps=" + outKbps + ", outPps="
                + outPps + "]";
    }
    
}
