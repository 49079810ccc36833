/*
 * Mutable serializable bean holding the match fields of one rule, tied to its filter through
 * filterId. Addresses, ports, TCP flag and fragment type are kept as strings exactly as set, with
 * no parsing or checks here, while the packet length bounds are nullable Integers. It has no
 * equals or hashCode, so identity comparison applies.
 */
package com.hs.vsm.secservice.ddos.model;

import java.io.Serializable;

/**
 * Stored rule of an NP filter.
 */
public class NPFilterRuleInfo implements Serializable {
    private Long id;
    private Long filterId;
    /**
     * Ips and ports are strings, so any format checking or range meaning is left to the code that
     * sets and reads them.
     */
    private String destinationIp;
    private String destinationPort;
    private String sourceIp;
    private String sourcePort;
    /**
     * Start and end length are independent nullable Integers; nothing here keeps start at or below
     * end, and either may stay null.
     */
    private Integer packetStartLength;
    private Integer packetEndLength;
    private String tcpFlag;
    private String fragmentType;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getFilterId() {
        return filterId;
    }

    public void setFilterId(Long filterId) {
        this.filterId = filterId;
    }

    public String getDestinationIp() {
        return destinationIp;
    }

    public void setDestinationIp(String destinationIp) {
        this.destinationIp = destinationIp;
    }

    public String getDestinationPort() {
        return destinationPort;
    }

    public void setDestinationPort(String destinationPort) {
        this.destinationPort = destinationPort;
    }

    public String getSourceIp() {
        return sourceIp;
    }

    public void setSourceIp(String sourceIp) {
        this.sourceIp = sourceIp;
    }

    public String getSourcePort() {
        return sourcePort;
    }

    public void setSourcePort(String sourcePort) {
        this.sourcePort = sourcePort;
    }

    public Integer getPacketStartLength() {
        return packetStartLength;
    }

    public void setPacketStartLength(Integer packetStartLength) {
        this.packetStartLength = packetStartLength;
    }

    public Integer getPacketEndLength() {
        return packetEndLength;
    }

    public void setPacketEndLength(Integer packetEndLength) {
        this.packetEndLength = packetEndLength;
    }

    public String getTcpFlag() {
        return tcpFlag;
    }

    public void setTcpFlag(String tcpFlag) {
        this.tcpFlag = tcpFlag;
    }

    public String getFragmentType() {
        return fragmentType;
    }

    public void setFragmentType(String fragmentType) {
        this.fragmentType = fragmentType;
    }

    private static final long serialVersionUID = 1L;
}
