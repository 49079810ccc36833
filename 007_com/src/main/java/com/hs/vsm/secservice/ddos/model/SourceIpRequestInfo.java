/*
 * Mutable serializable bean holding a source ip string and its alert rate, with equals, hashCode
 * and toString all driven by the same three fields: id, ip and rate.
 */
package com.hs.vsm.secservice.ddos.model;

import java.io.Serializable;

/**
 * Stored source ip with the alert rate of its DNS requests.
 */
public class SourceIpRequestInfo implements Serializable {
    private Long id;
    private String sourceIp;
    /**
     * Integer wrapper, so a rate never set is null, not 0; a null rate equals only another null
     * rate.
     */
    private Integer alertRate;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSourceIp() {
        return sourceIp;
    }

    public void setSourceIp(String sourceIp) {
        this.sourceIp = sourceIp;
    }

    public Integer getAlertRate() {
        return alertRate;
    }

    public void setAlertRate(Integer alertRate) {
        this.alertRate = alertRate;
    }

    @Override
    public int hashCode() {
        // Same fields as equals, so equal beans hash alike; do not change a bean while it sits in
        // a hash set or map.
        return java.util.Objects.hash(id, sourceIp, alertRate);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SourceIpRequestInfo other = (SourceIpRequestInfo) obj;
        // Beans not yet given ids match when ip and rate match, because two null ids are equal to
        // Objects.equals.
        return java.util.Objects.equals(id, other.id)
            && java.util.Objects.equals(sourceIp, other.sourceIp)
            && java.util.Objects.equals(alertRate, other.alertRate);
    }

    @Override
    public String toString() {
        return "SourceIpRequestInfo [id=" + id + ", sourceIp=" + sourceIp + ", alertRate=" + alertRate + "]";
    }

    private static final long serialVersionUID = 1L;
}
