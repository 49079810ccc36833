/*
 * Serializable DNS packet detection item carrying a statistic type code, a name and a description,
 * tied to a DNS flood configuration through dnsFloodId. Its signature string is identical to
 * toString and uses only dnsItemName and stasticTypeCode, so edits to id, dnsFloodId or
 * dnsItemDesc leave it unchanged.
 */
package com.hs.vsm.secservice.sdk.module.ddos.form;

import java.io.Serializable;

/**
 * DNS报文攻击检测项
 */

public class DnsStatisticItem implements Serializable {
    private static final long serialVersionUID = 5366294534648405774L;

    private Long id;

    private Long dnsFloodId;

    private Integer stasticTypeCode;

    private String dnsItemName;

    private String dnsItemDesc;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getStasticTypeCode() {
        return stasticTypeCode;
    }

    public void setStasticTypeCode(Integer stasticTypeCode) {
        this.stasticTypeCode = stasticTypeCode;
    }

    public String getDnsItemName() {
        return dnsItemName;
    }

    public void setDnsItemName(String dnsItemName) {
        this.dnsItemName = dnsItemName;
    }

    public Long getDnsFloodId() {
        return dnsFloodId;
    }

    public void setDnsFloodId(Long dnsFloodId) {
        this.dnsFloodId = dnsFloodId;
    }

    @Override
    public String toString() {
        return "DnsStatisticItem [dnsItemName=" + dnsItemName + ", stasticTypeCode=" + stasticTypeCode + "]";
    }

    /**
     * Example: name A with code 3 yields DnsStatisticItem [dnsItemName=A, stasticTypeCode=3]; keep
     * it in step with toString, which prints the same text.
     */
    public String getCalcCrcString() {
        return "DnsStatisticItem [dnsItemName=" + dnsItemName + ", stasticTypeCode=" + stasticTypeCode + "]";
    }

    public String getDnsItemDesc() {
        return dnsItemDesc;
    }

    public void setDnsItemDesc(String dnsItemDesc) {
        this.dnsItemDesc = dnsItemDesc;
    }
}
