/*
 * Serializable record of one zone's traffic at a log time on a device, with kbps, pps and xps
 * rates and a zone description.
 */
package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

/**
 * Because this class implements TopNForm, getKbps and getPps serve both direct callers and callers
 * that hold only the interface, so renaming either breaks that contract.
 */
public class ZoneTopNForm implements Serializable,TopNForm {
    private static final long serialVersionUID = 2910792486886782682L;
    /**
     * Boxed Long, unlike SlotFlowForm's primitive log time, so an unset value here is null rather
     * than 0.
     */
    private Long logTime;
    private String deviceIp;
    private Long zoneId;
    private String zoneDesc;
    private Long kbps;
    private Long pps;
    private Long xps;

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

    public Long getLogTime() {
        return logTime;
    }

    public void setLogTime(Long logTime) {
        this.logTime = logTime;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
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
