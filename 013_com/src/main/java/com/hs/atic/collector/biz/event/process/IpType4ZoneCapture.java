/*
 * A value object that pairs a device IP, a numeric device type and a zone IP with the type held by
 * FilterType. equals and hashCode cover all four fields, and the type is skipped when it is null.
 */
package com.hs.atic.collector.biz.event.process;

public class IpType4ZoneCapture extends FilterType {

    private String deviceIp;
    private int deviceType;
    private String zoneIp;
    

    public IpType4ZoneCapture(String deviceIp, int deviceType ,String zoneIp, Type type) {
        super(type);
        this.deviceIp = deviceIp;
        this.deviceType = deviceType;
        this.zoneIp = zoneIp;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getZoneIp() {
        return zoneIp;
    }

    public void setZoneIp(String zoneIp) {
        this.zoneIp = zoneIp;
    }
    
    

    @Override
    public boolean equals(Object o) {

        if (o instanceof IpType4ZoneCapture) {
            IpType4ZoneCapture ipType4ZoneCapture = (IpType4ZoneCapture) o;
            // When this object's type is null, the other object's type is not compared at all.
            // Only the three own fields then decide equality.
            if (null != this.type) {
                // A null deviceIp or zoneIp on this object throws NullPointerException. A null on
                // the other object just makes String.equals return false.
                return this.type.equals(ipType4ZoneCapture.getType()) && this.deviceIp.equals(ipType4ZoneCapture.getDeviceIp())
                        && this.deviceType == ipType4ZoneCapture.getDeviceType() && this.zoneIp.equals(ipType4ZoneCapture.zoneIp);
            } else
                return this.deviceIp.equals(ipType4ZoneCapture.getDeviceIp()) && this.deviceType == ipType4ZoneCapture.getDeviceType() 
                        && this.zoneIp.equals(ipType4ZoneCapture.zoneIp);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each part adds 19 times its hash to a base of 17, so deviceType 3 contributes 57. A null
        // type adds nothing.
        int result = 17;
        if (null != this.type) {
            result += 19 * type.hashCode();
        }
        result += 19 * this.deviceIp.hashCode();
        result += 19 * this.deviceType;
        result += 19 * this.zoneIp.hashCode();

        return result;
    }

}
