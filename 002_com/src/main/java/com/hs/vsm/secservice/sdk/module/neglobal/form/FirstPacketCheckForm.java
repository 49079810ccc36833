package com.hs.vsm.secservice.sdk.module.neglobal.form;

import java.io.Serializable;

/**
 * Serializable form holding per-protocol first-packet check settings. Each protocol has an enable
 * flag and limits; UDP and ICMP carry only an upper limit.
 */
public class FirstPacketCheckForm implements Serializable {
    /**
     * Changing this value makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 4701771650955922679L;
    private Long id;
    private Long serviceId;

    //SYN
    private Boolean synEnable;
    /**
     * Boxed types, so every limit and flag can be null when unset, and toString prints "null" for
     * it.
     */
    private Integer synLowerLimit;
    private Integer synUpperLimit;

    //TCP
    private Boolean tcpEnable;
    private Integer tcpLowerLimit;
    private Integer tcpUpperLimit;

    //UDP
    private Boolean udpEnable;
    private Integer udpUpperLimit;

    //DNS
    private Boolean dnsEnable;
    private Integer dnsLowerLimit;
    private Integer dnsUpperLimit;

    //ICMP
    private Boolean icmpEnable;
    private Integer icmpUpperLimit;
        
    /**
     * The CRC input string is exactly toString, so any change to toString's field order, labels or
     * formatting changes every computed CRC value.
     */
    public String getCalcCrcString() {
    	return this.toString();
    }

    /**
     * Feeds getCalcCrcString. id and serviceId are left out, so two forms with the same settings
     * give the same CRC string whatever their identifiers are. Fields appear in alphabetical
     * order: dns, icmp, syn, tcp, udp.
     */
    @Override
    public String toString() {
        return "FirstPacketCheckForm [dnsEnable=" + dnsEnable
                + ", dnsLowerLimit=" + dnsLowerLimit + ", dnsUpperLimit="
                + dnsUpperLimit + ", icmpEnable=" + icmpEnable
                + ", icmpUpperLimit=" + icmpUpperLimit + ", synEnable="
                + synEnable + ", synLowerLimit=" + synLowerLimit
                + ", synUpperLimit=" + synUpperLimit + ", tcpEnable="
                + tcpEnable + ", tcpLowerLimit=" + tcpLowerLimit
                + ", tcpUpperLimit=" + tcpUpperLimit + ", udpEnable="
                + udpEnable + ", udpUpperLimit=" + udpUpperLimit + "]";
    }

    /**
     * @param id the id to set
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * @return the id
     */
    public Long getId() {
        return id;
    }

    /**
     * @param serviceId the serviceId to set
     */
    public void setServiceId(Long serviceId) {
        this.serviceId = serviceId;
    }

    /**
     * @return the serviceId
     */
    public Long getServiceId() {
        return serviceId;
    }

    /**
     * @return the synEnable
     */
    public Boolean getSynEnable() {
        return synEnable;
    }

    /**
     * @param synEnable the synEnable to set
     */
    public void setSynEnable(Boolean synEnable) {
        this.synEnable = synEnable;
    }

    /**
     * @return the synLowerLimit
     */
    public Integer getSynLowerLimit() {
        return synLowerLimit;
    }

    /**
     * @param synLowerLimit the synLowerLimit to set
     */
    public void setSynLowerLimit(Integer synLowerLimit) {
        this.synLowerLimit = synLowerLimit;
    }

    /**
     * @return the synUpperLimit
     */
    public Integer getSynUpperLimit() {
        return synUpperLimit;
    }

    /**
     * @param synUpperLimit the synUpperLimit to set
     */
    public void setSynUpperLimit(Integer synUpperLimit) {
        this.synUpperLimit = synUpperLimit;
    }

    /**
     * @return the tcpEnable
     */
    public Boolean getTcpEnable() {
        return tcpEnable;
    }

    /**
     * @param tcpEnable the tcpEnable to set
     */
    public void setTcpEnable(Boolean tcpEnable) {
        this.tcpEnable = tcpEnable;
    }

    /**
     * @return the tcpLowerLimit
     */
    public Integer getTcpLowerLimit() {
        return tcpLowerLimit;
    }

    /**
     * @param tcpLowerLimit the tcpLowerLimit to set
     */
    public void setTcpLowerLimit(Integer tcpLowerLimit) {
        this.tcpLowerLimit = tcpLowerLimit;
    }

    /**
     * @return the tcpUpperLimit
     */
    public Integer getTcpUpperLimit() {
        return tcpUpperLimit;
    }

    /**
     * @param tcpUpperLimit the tcpUpperLimit to set
     */
    public void setTcpUpperLimit(Integer tcpUpperLimit) {
        this.tcpUpperLimit = tcpUpperLimit;
    }

    /**
     * @return the udpEnable
     */
    public Boolean getUdpEnable() {
        return udpEnable;
    }

    /**
     * @param udpEnable the udpEnable to set
     */
    public void setUdpEnable(Boolean udpEnable) {
        this.udpEnable = udpEnable;
    }

    /**
     * @return the udpUpperLimit
     */
    public Integer getUdpUpperLimit() {
        return udpUpperLimit;
    }

    /**
     * @param udpUpperLimit the udpUpperLimit to set
     */
    public void setUdpUpperLimit(Integer udpUpperLimit) {
        this.udpUpperLimit = udpUpperLimit;
    }

    /**
     * @return the dnsEnable
     */
    public Boolean getDnsEnable() {
        return dnsEnable;
    }

    /**
     * @param dnsEnable the dnsEnable to set
     */
    public void setDnsEnable(Boolean dnsEnable) {
        this.dnsEnable = dnsEnable;
    }

    /**
     * @return the dnsLowerLimit
     */
    public Integer getDnsLowerLimit() {
        return dnsLowerLimit;
    }

    /**
     * @param dnsLowerLimit the dnsLowerLimit to set
     */
    public void setDnsLowerLimit(Integer dnsLowerLimit) {
        this.dnsLowerLimit = dnsLowerLimit;
    }

    /**
     * @return the dnsUpperLimit
     */
    public Integer getDnsUpperLimit() {
        return dnsUpperLimit;
    }

    /**
     * @param dnsUpperLimit the dnsUpperLimit to set
     */
    public void setDnsUpperLimit(Integer dnsUpperLimit) {
        this.dnsUpperLimit = dnsUpperLimit;
    }

    /**
     * @return the icmpEnable
     */
    public Boolean getIcmpEnable() {
        return icmpEnable;
    }

    /**
     * @param icmpEnable the icmpEnable to set
     */
    public void setIcmpEnable(Boolean icmpEnable) {
        this.icmpEnable = icmpEnable;
    }

    /**
     * @return the icmpUpperLimit
     */
    public Integer getIcmpUpperLimit() {
        return icmpUpperLimit;
    }

    /**
     * @param icmpUpperLimit the icmpUpperLimit to set
     */
    public void setIcmpUpperLimit(Integer icmpUpperLimit) {
        this.icmpUpperLimit = icmpUpperLimit;
    }

}
