/*
 * Serializable bean that pairs a domain with a destination IP and carries a second IP string, with
 * all four fields stored and returned as given.
 */
package com.hs.atic.sdk.zone.form;

import java.io.Serializable;

/**
 * A server domain name and the destination IP it belongs to.
 */
public class IpDomainForm implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Boxed Long, so it reads null until it is set.
     */
    private Long id;
    private String destIp;
    private String domain;
    private String fullFormatIp;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDestIp() {
        return destIp;
    }

    public void setDestIp(String destIp) {
        this.destIp = destIp;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getFullFormatIp() {
        return fullFormatIp;
    }

    public void setFullFormatIp(String fullFormatIp) {
        this.fullFormatIp = fullFormatIp;
    }
}
