/*
 * Holds per-interface traffic counters, grouped by protocol as packet rates and, for TCP, UDP,
 * ICMP, other and IPv6, also kbps values. All fields are plain longs, read and written only
 * through the accessors below. average and merge are no-ops, so an instance reports exactly what
 * was last set and is never combined with other events.
 */
package com.hs.atic.collector.entity.event;

import java.util.List;

/**
 * 接口流量事件
 *
 */
public class InterfaceFlowEvent extends Event {

    /**
     * Every counter starts at 0 and stays there until its setter is called, so an unset counter
     * cannot be told apart from a measured zero.
     */
    private long tcpPps;
    private long tcpKbps;
    private long synPps;
    private long synAckPps;
    private long ackPps;
    private long finRstPps;

    private long getPps;
    private long postPps;

    private long udpPps;
    private long udpKbps;

    private long requestPps;
    private long replyPps;

    private long icmpPps;
    private long icmpKbps;

    private long otherPps;
    private long otherKbps;

    private long ipv6Pps;
    private long ipv6Kbps;

    /**
     * Only the identifier is passed on; all counters remain 0.
     */
    public InterfaceFlowEvent(EventIdentifier identifer) {
        super(identifer);
    }

    /**
     * 接口流量事件不需要均值归约
     * @param number
     */
    @Override
    public void average(int number) {

    }

    public long getAckPps() {
        return ackPps;
    }

    public long getFinRstPps() {
        return finRstPps;
    }

    /**
     * The name follows the field getPps, hence the doubled "Get".
     */
    public long getGetPps() {
        return getPps;
    }

    public long getIcmpKbps() {
        return icmpKbps;
    }

    public long getIcmpPps() {
        return icmpPps;
    }

    public long getIpv6Kbps() {
        return ipv6Kbps;
    }

    public long getIpv6Pps() {
        return ipv6Pps;
    }

    public long getOtherKbps() {
        return otherKbps;
    }

    public long getOtherPps() {
        return otherPps;
    }

    public long getPostPps() {
        return postPps;
    }

    public long getReplyPps() {
        return replyPps;
    }

    public long getRequestPps() {
        return requestPps;
    }

    public long getSynAckPps() {
        return synAckPps;
    }

    public long getSynPps() {
        return synPps;
    }

    public long getTcpKbps() {
        return tcpKbps;
    }

    public long getTcpPps() {
        return tcpPps;
    }

    public long getUdpKbps() {
        return udpKbps;
    }

    public long getUdpPps() {
        return udpPps;
    }

    /**
     * Left empty, so a list of events passed here leaves this one unchanged.
     */
    @Override
    public void merge(List<? extends Event> events) {

    }

    /**
     * The setters do no validation; negative or out-of-range values are stored as given.
     */
    public void setAckPps(long ackPps) {
        this.ackPps = ackPps;
    }

    public void setFinRstPps(long finRstPps) {
        this.finRstPps = finRstPps;
    }

    public void setGetPps(long getPps) {
        this.getPps = getPps;
    }

    public void setIcmpKbps(long icmpKbps) {
        this.icmpKbps = icmpKbps;
    }

    public void setIcmpPps(long icmpPps) {
        this.icmpPps = icmpPps;
    }

    public void setIpv6Kbps(long ipv6Kbps) {
        this.ipv6Kbps = ipv6Kbps;
    }

    public void setIpv6Pps(long ipv6Pps) {
        this.ipv6Pps = ipv6Pps;
    }

    public void setOtherKbps(long otherKbps) {
        this.otherKbps = otherKbps;
    }

    public void setOtherPps(long otherPps) {
        this.otherPps = otherPps;
    }

    public void setPostPps(long postPps) {
        this.postPps = postPps;
    }

    public void setReplyPps(long replyPps) {
        this.replyPps = replyPps;
    }

    public void setRequestPps(long requestPps) {
        this.requestPps = requestPps;
    }

    public void setSynAckPps(long synAckPps) {
        this.synAckPps = synAckPps;
    }

    public void setSynPps(long synPps) {
        this.synPps = synPps;
    }

    public void setTcpKbps(long tcpKbps) {
        this.tcpKbps = tcpKbps;
    }

    public void setTcpPps(long tcpPps) {
        this.tcpPps = tcpPps;
    }

    public void setUdpKbps(long udpKbps) {
        this.udpKbps = udpKbps;
    }

    public void setUdpPps(long udpPps) {
        this.udpPps = udpPps;
    }
}
