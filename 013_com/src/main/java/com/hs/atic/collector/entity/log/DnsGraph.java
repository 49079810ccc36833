/*
 * Serializable holder for one DNS record's figures: a name, a request type, a timestamp, source
 * and device addresses, and packet and kilobit rates. Each is reached through a plain getter and
 * setter pair, with no checks or conversion.
 */
package com.hs.atic.collector.entity.log;

import java.io.Serializable;

public class DnsGraph implements Serializable{

    /**
     * Fixed serialization id; changing it makes previously serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = 7384281846158506910L;

    String dnsName;

    String requestType;

    /**
     * Boxed, so it stays null until set, while pps and kbps below are primitives that default to
     * 0.
     */
    Long dateTime;

    String srcIp;

    /**
     * Kept as a String separate from dateTime; no setter derives one from the other, so callers
     * must fill both.
     */
    String disDateTime;

    String disSrcIp;

    long pps;

    String deviceIp;

    long kbps;

    public long getKbps() {
        return kbps;
    }

    public void setKbps(long kbps) {
        this.kbps = kbps;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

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

    public String getSrcIp() {
        return srcIp;
    }

    public void setSrcIp(String srcIp) {
        this.srcIp = srcIp;
    }

    public String getDisDateTime() {
        return disDateTime;
    }

    public void setDisDateTime(String disDateTime) {
        this.disDateTime = disDateTime;
    }

    public String getDisSrcIp() {
        return disSrcIp;
    }

    public void setDisSrcIp(String disSrcIp) {
        this.disSrcIp = disSrcIp;
    }

    public long getPps() {
        return pps;
    }

    public void setPps(long pps) {
        this.pps = pps;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

}
