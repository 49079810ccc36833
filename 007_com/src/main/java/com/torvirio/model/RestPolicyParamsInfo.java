/*
 * Jackson-mapped set of seven integer limits. Four TCP values and one ICMP value use keys ending
 * in _pps, and two UDP values use keys ending in _mbps.
 */
package com.torvirio.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class RestPolicyParamsInfo {

    /**
     * Every field is a primitive int, so a key missing from the JSON leaves 0 and callers can't
     * tell "not sent" from an explicit 0. A non-numeric value such as "abc" makes Jackson reject
     * the whole body.
     */
    @JsonProperty("tcp_syn_pps")
    private int tcpSynPps;

    @JsonProperty("tcp_abnormal_pps")
    private int tcpAbnormalPps;

    @JsonProperty("tcp_fragment_pps")
    private int tcpFragmentPps;

    @JsonProperty("tcp_fin_rst_pps")
    private int tcpFinRstPps;

    @JsonProperty("icmp_limit_pps")
    private int icmpLimitPps;

    /**
     * From here the keys switch from _pps to _mbps, so thresholds in the UDP group are not
     * directly comparable with the TCP and ICMP values above.
     */
    @JsonProperty("udp_limit_mbps")
    private int udpLimitMbps;

    @JsonProperty("udp_fragment_limit_mbps")
    private int udpFragmentLimitMbps;

    public RestPolicyParamsInfo() {
        super();
    }

    public int getTcpSynPps() {
        return tcpSynPps;
    }

    public void setTcpSynPps(int tcpSynPps) {
        this.tcpSynPps = tcpSynPps;
    }

    public int getTcpAbnormalPps() {
        return tcpAbnormalPps;
    }

    public void setTcpAbnormalPps(int tcpAbnormalPps) {
        this.tcpAbnormalPps = tcpAbnormalPps;
    }

    public int getTcpFragmentPps() {
        return tcpFragmentPps;
    }

    public void setTcpFragmentPps(int tcpFragmentPps) {
        this.tcpFragmentPps = tcpFragmentPps;
    }

    public int getTcpFinRstPps() {
        return tcpFinRstPps;
    }

    public void setTcpFinRstPps(int tcpFinRstPps) {
        this.tcpFinRstPps = tcpFinRstPps;
    }

    public int getIcmpLimitPps() {
        return icmpLimitPps;
    }

    public void setIcmpLimitPps(int icmpLimitPps) {
        this.icmpLimitPps = icmpLimitPps;
    }

    public int getUdpLimitMbps() {
        return udpLimitMbps;
    }

    public void setUdpLimitMbps(int udpLimitMbps) {
        this.udpLimitMbps = udpLimitMbps;
    }

    public int getUdpFragmentLimitMbps() {
        return udpFragmentLimitMbps;
    }

    public void setUdpFragmentLimitMbps(int udpFragmentLimitMbps) {
        this.udpFragmentLimitMbps = udpFragmentLimitMbps;
    }

}
