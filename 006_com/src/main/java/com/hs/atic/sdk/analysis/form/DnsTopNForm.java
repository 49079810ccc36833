/*
 * Holds one Top N record as a plain serializable bean; dnsName and srcIp sit side by side, and the
 * caller decides which of them a record uses. dateTime is a nullable Long, while kbps and pps are
 * primitive longs that read 0 when unset.
 */
package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

/**
 * One DNS, HTTP or SIP Top N record returned by a collector: the name or source IP with its request type and rates.
 */
public class DnsTopNForm implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long dateTime;

    private String dnsName;

    /**
     * The request type is kept as free text, with no set of allowed values enforced here.
     */
    private String requestType;

    private String srcIp;

    private long kbps;

    private long pps;

    public Long getDateTime() {
        return dateTime;
    }

    public void setDateTime(Long dateTime) {
        this.dateTime = dateTime;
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
