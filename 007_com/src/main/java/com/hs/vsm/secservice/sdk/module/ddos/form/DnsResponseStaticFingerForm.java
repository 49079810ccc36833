/*
 * Holds one static fingerprint for DNS responses, with its own id and a dnsFloodId, and renders
 * its content and offset as text.
 */
package com.hs.vsm.secservice.sdk.module.ddos.form;

import java.io.Serializable;

/**
 * Static fingerprint of DNS responses: content and offset.
 */
public class DnsResponseStaticFingerForm implements Serializable {
    private Long id;
    /**
     * Kept only as a link; it takes no part in the CRC text.
     */
    private Long dnsFloodId;
    private String content;
    private Integer offset;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getOffset() {
        return offset;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    private static final long serialVersionUID = 1L;

    /**
     * Ids are left out, and the class-name prefix differs from the request form, so a request and
     * a response with the same content and offset still give different strings.
     */
    public String getCalcCrcString() {
        return "DnsResponseStaticFingerForm [content=" + content + ", offset=" + offset + "]";
    }

    @Override
    public String toString() {
        // Reuses the CRC text, so logs show no ids.
        return getCalcCrcString();
    }
}
