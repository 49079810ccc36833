/*
 * Holds one zone ranking entry as a serializable bean: zone id and description, kbps, pps and xps
 * values, log time and device IP, each reached only through its getter and setter.
 */
package com.hs.atic.collector.entity.log;

import java.io.Serializable;

/**
 * TOP N 域实体类
 */
public class ZoneTopN implements Serializable {
    private static final long serialVersionUID = 2910792486886782682L;

    // 域ID
    private Long zoneId;

    private Long kbps;

    private Long pps;
    
    /**
     * Like kbps and pps, this is a boxed Long that is stored as given and stays null until set.
     * None of the three is computed from another.
     */
    private Long xps;

    /**
     * Not looked up from zoneId, so the two agree only if the caller sets both.
     */
    private String zoneDesc;
    
    private Long logTime;
    
    private String deviceIp;

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public Long getLogTime() {
        return logTime;
    }

    public void setLogTime(Long logTime) {
        this.logTime = logTime;
    }

    public String getZoneDesc() {
        return zoneDesc;
    }

    public void setZoneDesc(String zoneDesc) {
        this.zoneDesc = zoneDesc;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public Long getKbps() {
        return kbps;
    }

    public void setKbps(Long kbps) {
        this.kbps = kbps;
    }

    public Long getPps() {
        return pps;
    }

    public void setPps(Long pps) {
        this.pps = pps;
    }

	public Long getXps() {
		return xps;
	}

	public void setXps(Long xps) {
		this.xps = xps;
	}

}
