/*
 * Holds one IP-level ranking entry as a serializable bean: disIp and zoneIp, zone id and
 * description, kbps and pps values, log time and device IP. Each field is set and read only
 * through its accessor pair, with no validation, and the boxed numeric fields stay null until
 * assigned.
 */
package com.hs.atic.collector.entity.log;

import java.io.Serializable;

/**
 * TOP N 域IP实体类
 */
public class IpTopN implements Serializable {
    private static final long serialVersionUID = 52029447421769246L;
    
    // 目的IP
    private String disIp;
    
    // 源IP
    private String zoneIp;

    private Long zoneId;

    /**
     * Stored as given. The kbps and pps values are independent, and neither is derived from the
     * other.
     */
    private Long kbps;

    private Long pps;

    /**
     * Kept alongside zoneId with no lookup, so the two match only if the caller sets both.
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

    public String getDisIp() {
        return disIp;
    }

    public void setDisIp(String disIp) {
        this.disIp = disIp;
    }

    public String getZoneIp() {
        return zoneIp;
    }

    public void setZoneIp(String zoneIp) {
        this.zoneIp = zoneIp;
    }
}
