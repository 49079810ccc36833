/*
 * Serializable value object pairing a destination IP with a domain name under an id, plus a second
 * string form of the address kept in fullFormatIp.
 */
package com.hs.atic.zone.model;

import java.io.Serializable;

/**
 * 服务器域名管理
 */
public class IpDomain implements Serializable {
    private static final long serialVersionUID = 6867056888648754304L;

    private Long id;
    private String destIp;
    private String domain;

    /**
     * Set on its own; nothing here derives it from destIp or keeps the two in step.
     */
    private String fullFormatIp;


    public String getFullFormatIp() {
        return fullFormatIp;
    }

    public void setFullFormatIp(String fullFormatIp) {
        this.fullFormatIp = fullFormatIp;
    }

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
    
}
