package com.hs.vsm.secservice.sdk.module.ddos.form;

import java.io.Serializable;

/**
 * Serializable form, so changing fields or the fixed serialVersionUID affects any stored or
 * transmitted instances.
 */
public class ZoneDeviceForm  implements Serializable{
    private static final long serialVersionUID = -1260986029436896709L;
    
    private Long id;
    
    private Long zoneId;
    
    private Long deviceId;
    
    private String vpnName;
    
    private String deviceIp;
    
    /**
     * Primitive int, so an unset ddosType reads as 0 rather than null.
     */
    private int ddosType;

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public String getVpnName() {
        return vpnName;
    }

    public void setVpnName(String vpnName) {
        this.vpnName = vpnName;
    }

    /**
     * @return Returns the zoneId.
     */
    public Long getZoneId() {
        return zoneId;
    }

    /**
     * @param zoneId The zoneId to set.
     */
    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    /**
     * @return Returns the id.
     */
    public Long getId() {
        return id;
    }

    /**
     * @param id The id to set.
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * @return Returns the deviceId.
     */
    public Long getDeviceId() {
        return deviceId;
    }

    /**
     * @param deviceId The deviceId to set.
     */
    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }
    
    /**
     * Leaves out id, deviceIp and ddosType, so log lines cannot tell two forms apart by those
     * fields.
     */
    public String toString() {
        return "ZoneDeviceForm [deviceId=" + deviceId + ", vpnName=" + vpnName + ", zoneId=" + zoneId + "]";
    }

    /**
     * Only deviceId and zoneId enter this string, so any CRC built from it ignores vpnName,
     * deviceIp, ddosType and id; adding a field here changes every such CRC.
     */
    public String getCalcCrcString() {
        return "ZoneDeviceForm [deviceId=" + deviceId + ", zoneId=" + zoneId + "]";
    }

    /**
     * @return Returns the ddosType.
     */
    public int getDdosType() {
        return ddosType;
    }

    /**
     * @param ddosType The ddosType to set.
     */
    public void setDdosType(int ddosType) {
        this.ddosType = ddosType;
    }

}
