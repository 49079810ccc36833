/*
 * A serializable bean for a DNS name's request rate at one point in time, tagged with the device
 * IP and with zone, business and DNS ids. It holds no logic, only getters and setters.
 */
package com.hs.atic.collector.entity.log;

import java.io.Serializable;

public class DnsCache implements Serializable {


	private static final long serialVersionUID = -364936699726433548L;
	/**
	 * These fields have no access modifier, so other classes in this package can read and write
	 * them directly, bypassing the accessors.
	 */
	String dnsName;
    String requestType;
    /**
     * dateTime holds the time as a Long and disDateTime keeps a separate string. Nothing here
     * keeps the two in step, so callers must set both.
     */
    Long dateTime;
    String disDateTime;
    Long pps;
    String devIp;
    Long zoneId;
    Long bisId;
    Long dnsId;

    public String getDnsName() {
        return dnsName;
    }

    public void setDnsName(String dnsName) {
        this.dnsName = dnsName;
    }

    public Long getDateTime() {
        return dateTime;
    }

    public void setDateTime(Long dateTime) {
        this.dateTime = dateTime;
    }

    public String getDisDateTime() {
        return disDateTime;
    }

    public void setDisDateTime(String disDateTime) {
        this.disDateTime = disDateTime;
    }

    public Long getPps() {
        return pps;
    }

    public void setPps(Long pps) {
        this.pps = pps;
    }

    public String getDevIp() {
        return devIp;
    }

    public void setDevIp(String devIp) {
        this.devIp = devIp;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public Long getBisId() {
        return bisId;
    }

    public void setBisId(Long bisId) {
        this.bisId = bisId;
    }

    public Long getDnsId() {
        return dnsId;
    }

    public void setDnsId(Long dnsId) {
        this.dnsId = dnsId;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }
}
