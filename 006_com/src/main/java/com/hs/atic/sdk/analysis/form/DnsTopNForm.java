package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

/**
 * One DNS, HTTP or SIP Top N record returned by a collector: the name or source IP with its request type and rates.
 */
public class DnsTopNForm implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long dateTime;

    private Long logTime;

    private String deviceIp;

    private Long zoneId;

    private String zoneIp;

    private String dnsName;

    private String requestType;

    private String srcIp;

    private String disSrcIp;

    private long kbps;

    private long pps;

    public Long getDateTime() {
        return dateTime;
    }

    public void setDateTime(Long dateTime) {
        this.dateTime = dateTime;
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

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneIp() {
        return zoneIp;
    }

    public void setZoneIp(String zoneIp) {
        this.zoneIp = zoneIp;
    }

    public String getDnsName() {
        return dnsName;
    }

    public void setDnsName(String dnsName) {
        this.dnsName = dnsName;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public String getSrcIp() {
        return srcIp;
    }

    public void setSrcIp(String srcIp) {
        this.srcIp = srcIp;
    }

    public String getDisSrcIp() {
        return disSrcIp;
    }

    public void setDisSrcIp(String disSrcIp) {
        this.disSrcIp = disSrcIp;
    }

    public long getKbps() {
        return kbps;
    }

    public void setKbps(long kbps) {
        this.kbps = kbps;
    }

    public long getPps() {
        return pps;
    }

    public void setPps(long pps) {
        this.pps = pps;
    }
}
