/*
 * Serializable entry for a DNS top-N list: a domain name, an IP address and a packet rate held as
 * a Long that stays null until set.
 */
package com.hs.atic.rmi;

import java.io.Serializable;

/**
 * DNS TOP N
 */
public class DnsTopNInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 域名 */
    private String dnsName;

    /** IP */
    private String ip;

    /** 包速率 */
    private Long pps;

    public String getDnsName() {
        return dnsName;
    }

    public void setDnsName(String dnsName) {
        this.dnsName = dnsName;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public Long getPps() {
        return pps;
    }

    public void setPps(Long pps) {
        this.pps = pps;
    }
}
