/*
 * Serializable record of one domain's cached address and cache TTL, tied to a DNS flood
 * configuration through dnsFloodId. Besides plain accessors, it builds a text signature from
 * domain, ipAddress and dnsCacheTtl only, so two records that differ just in id or dnsFloodId give
 * the same string.
 */
package com.hs.vsm.secservice.sdk.module.ddos.form;

import java.io.Serializable;

/**
 * DNS缓存报表数据
 */

public class DnsDomainCacheForm implements Serializable {
    private static final long serialVersionUID = -1638029415675800177L;

    private Long id;

    private Long dnsFloodId;

    private String domain;

    private String ipAddress;

    /**
     * Boxed, so an unset TTL appears as the text null in both strings built below.
     */
    private Long dnsCacheTtl;

    public Long getDnsCacheTtl() {
        return dnsCacheTtl;
    }

    public void setDnsCacheTtl(Long dnsCacheTtl) {
        this.dnsCacheTtl = dnsCacheTtl;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getDnsFloodId() {
        return dnsFloodId;
    }

    public void setDnsFloodId(Long dnsFloodId) {
        this.dnsFloodId = dnsFloodId;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    /**
     * Returns exactly the same text as toString; changing one without the other makes them
     * diverge, and any CRC computed from this text changes with it.
     */
    public String getCalcCrcString() {
        return "DnsDomainCacheForm [domain=" + domain + ", ipAddress=" + ipAddress + "dnsCacheTtl" + dnsCacheTtl + "]";
    }

    @Override
    public String toString() {
        return "DnsDomainCacheForm [domain=" + domain + ", ipAddress=" + ipAddress + "dnsCacheTtl" + dnsCacheTtl + "]";
    }
}
