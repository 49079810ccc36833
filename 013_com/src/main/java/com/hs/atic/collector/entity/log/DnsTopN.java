/*
 * Holds one top-N DNS traffic entry: the queried domain, request type and source IP, with
 * bandwidth in kbps, packets per second and a numeric log time. The request type is kept as text.
 * Values are boxed or String and read as null until set, so sorting or summing code must handle
 * null.
 */
package com.hs.atic.collector.entity.log;

import java.io.Serializable;

/**
 * DNS TOP N 实体类
 */
public class DnsTopN implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 域名 */
    private String dnsName;

    /** 请求类型 */
    private String requestType;

    /** 源IP */
    private String srcIp;

    /** 带宽 */
    private Long kbps;

    /** 包速率 */
    private Long pps;

    /** 时间 */
    private Long logTime;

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

    /**
     * kbps and pps are stored independently; neither is derived from the other.
     */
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

    public Long getLogTime() {
        return logTime;
    }

    public void setLogTime(Long logTime) {
        this.logTime = logTime;
    }
}
