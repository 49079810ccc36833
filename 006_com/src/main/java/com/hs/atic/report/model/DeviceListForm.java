/*
 * Plain holder pairing a system device's id and name with a zone device's id and name. Each setter
 * stores its argument as given and each getter returns it, with no validation, no default beyond
 * null and no link between the two pairs.
 */
package com.hs.atic.report.model;

public class DeviceListForm {

    private String systemDeviceId;

    private String systemDeviceName;

    private String zoneDeviceId;

    private String zoneDeviceName;

    public String getSystemDeviceId() {
        return systemDeviceId;
    }

    public void setSystemDeviceId(String systemDeviceId) {
        this.systemDeviceId = systemDeviceId;
    }

    public String getSystemDeviceName() {
        return systemDeviceName;
    }

    public void setSystemDeviceName(String systemDeviceName) {
        this.systemDeviceName = systemDeviceName;
    }

    public String getZoneDeviceId() {
        return zoneDeviceId;
    }

    public void setZoneDeviceId(String zoneDeviceId) {
        this.zoneDeviceId = zoneDeviceId;
    }

    public String getZoneDeviceName() {
        return zoneDeviceName;
    }

    public void setZoneDeviceName(String zoneDeviceName) {
        this.zoneDeviceName = zoneDeviceName;
    }

}
