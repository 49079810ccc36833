/*
 * Serializable entry for a monitored domain with an alert rate, linked to a DNS flood
 * configuration through dnsFloodId. toString and getCalcCrcString build the same text from
 * alertRate and domain alone, leaving id and dnsFloodId out.
 */
package com.hs.vsm.secservice.sdk.module.ddos.form;

import java.io.Serializable;

/**
 * Dns监控域名
 */

public class DnsDomainDefendForm implements Serializable {
    private static final long serialVersionUID = 2766002189507280311L;

    private Long id;

    private Long dnsFloodId;

    private String domain;

    private Integer alertRate;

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

    public Integer getAlertRate() {
        return alertRate;
    }

    public void setAlertRate(Integer alertRate) {
        this.alertRate = alertRate;
    }

    @Override
    public String toString() {
        return "DnsDomainDefendForm [alertRate=" + alertRate + ", domain=" + domain + "]";
    }

    /**
     * Example: alertRate 100 and domain a.com give DnsDomainDefendForm [alertRate=100,
     * domain=a.com]; a null field prints as null.
     */
    public String getCalcCrcString() {
        return "DnsDomainDefendForm [alertRate=" + alertRate + ", domain=" + domain + "]";
    }

}
