/*
 * Value bean for one cached domain whose equals and hashCode use all five fields, including its
 * own id and dnsFloodId. Two records with the same domain, ip address and TTL but different ids
 * are therefore unequal. A record whose id is still null matches only another record with a null
 * id. Every field is mutable, so setting the id after adding the record to a HashSet changes its
 * hash.
 */
package com.hs.vsm.secservice.ddos.model;

import java.io.Serializable;

/**
 * Stored cached domain of a DNS flood policy: domain, ip address and cache TTL.
 */
public class DnsDomainCacheInfo implements Serializable {
    private Long id;
    private Long dnsFloodId;
    private String domain;
    private String ipAddress;
    /**
     * Boxed Long, so the TTL reads as null until set, and unboxing it then throws
     * NullPointerException.
     */
    private Long dnsCacheTtl;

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

    public Long getDnsCacheTtl() {
        return dnsCacheTtl;
    }

    public void setDnsCacheTtl(Long dnsCacheTtl) {
        this.dnsCacheTtl = dnsCacheTtl;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(id, dnsFloodId, domain, ipAddress, dnsCacheTtl);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses getClass(), so an instance of a subclass never equals a DnsDomainCacheInfo.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        DnsDomainCacheInfo other = (DnsDomainCacheInfo) obj;
        return java.util.Objects.equals(id, other.id)
            && java.util.Objects.equals(dnsFloodId, other.dnsFloodId)
            && java.util.Objects.equals(domain, other.domain)
            && java.util.Objects.equals(ipAddress, other.ipAddress)
            && java.util.Objects.equals(dnsCacheTtl, other.dnsCacheTtl);
    }

    @Override
    public String toString() {
        return "DnsDomainCacheInfo [id=" + id + ", dnsFloodId=" + dnsFloodId + ", domain=" + domain + ", ipAddress=" + ipAddress + ", dnsCacheTtl=" + dnsCacheTtl + "]";
    }

    private static final long serialVersionUID = 1L;
}
