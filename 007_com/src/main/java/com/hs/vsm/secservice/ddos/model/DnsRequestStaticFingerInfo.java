/*
 * Mutable serializable bean holding one fingerprint row, tied to its flood policy through
 * dnsFloodId and filled through the setters. Equality, hash and text are all built from the same
 * four fields, id included, so two beans are equal only when id, policy, content and offset all
 * match.
 */
package com.hs.vsm.secservice.ddos.model;

import java.io.Serializable;

/**
 * Stored static fingerprint of DNS requests of a DNS flood policy: content and offset.
 */
public class DnsRequestStaticFingerInfo implements Serializable {
    private Long id;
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

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal beans hash alike; keep the
        // fields unchanged while a bean is a key in a hash set or map, since the hash follows
        // them.
        return java.util.Objects.hash(id, dnsFloodId, content, offset);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses getClass rather than instanceof, so a subclass instance never equals an instance of
        // this class.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        DnsRequestStaticFingerInfo other = (DnsRequestStaticFingerInfo) obj;
        // Two unsaved beans with null ids and the same flood id, content and offset compare equal,
        // because Objects.equals treats two nulls as equal.
        return java.util.Objects.equals(id, other.id)
            && java.util.Objects.equals(dnsFloodId, other.dnsFloodId)
            && java.util.Objects.equals(content, other.content)
            && java.util.Objects.equals(offset, other.offset);
    }

    @Override
    public String toString() {
        return "DnsRequestStaticFingerInfo [id=" + id + ", dnsFloodId=" + dnsFloodId + ", content=" + content + ", offset=" + offset + "]";
    }

    private static final long serialVersionUID = 1L;
}
