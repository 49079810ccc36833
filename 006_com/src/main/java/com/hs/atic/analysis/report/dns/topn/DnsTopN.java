package com.hs.atic.analysis.report.dns.topn;

import com.hs.atic.util.AticUtil;

/**
 * One row of the DNS, HTTP and SIP Top N results: the name or source IP with its request type,
 * rate figures and time. The name is stored raw and returned HTML-encoded; the raw text stays
 * available through getBeforeEncodeDnsName.
 */
public class DnsTopN {

    private String dnsName;

    private String requestType;

    private String srcIp;

    private String displaySrcIp;

    private long kbps;

    private long pps;

    private long logTime;

    private String logtimeString;

    public String getDnsName() {
        // Encoded on every read. Code that needs the stored text must call getBeforeEncodeDnsName.
        return AticUtil.htmlEncodeCore(dnsName);
    }

    public void setDnsName(String dnsName) {
        // Stored as given, so the encoding happens once, on read, and is not applied twice.
        this.dnsName = dnsName;
    }

    public String getBeforeEncodeDnsName() {
        return dnsName;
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

    public String getDisplaySrcIp() {
        // Set apart from srcIp; neither one is derived from the other here.
        return displaySrcIp;
    }

    public void setDisplaySrcIp(String displaySrcIp) {
        this.displaySrcIp = displaySrcIp;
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

    public long getLogTime() {
        return logTime;
    }

    public void setLogTime(long logTime) {
        this.logTime = logTime;
    }

    public String getLogtimeString() {
        // Set on its own; it is not computed from logTime here.
        return logtimeString;
    }

    public void setLogtimeString(String logtimeString) {
        this.logtimeString = logtimeString;
    }
}
