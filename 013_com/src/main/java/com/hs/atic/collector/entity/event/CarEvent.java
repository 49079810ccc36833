/*
 * Holds per-protocol traffic for one event: packet and kilobit rates for TCP, UDP, ICMP and other
 * traffic, stored in eight fields. Totals are not stored; each call sums the four protocols, so
 * the totals always follow the current field values. merge adds other events protocol by protocol,
 * average passes each field through devideUp, and max keeps each field's larger value.
 * getSysLogInfo renders the fields and totals as key=value strings.
 */
package com.hs.atic.collector.entity.event;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

public class CarEvent extends Event {
    /**
     * create car event.
     */
    public CarEvent(EventIdentifier identifer) {
        super(identifer);
    }

    /**
     * Eight independent counters with no stored total, so changing a protocol field is the only
     * way the totals change.
     */
    private long icmpKbps;
    private long icmpPps;
    private long otherKbps;
    private long otherPps;
    private long tcpKbps;
    private long tcpPps;
    private long udpKbps;
    private long udpPps;

    /**
     * Averages each of the eight fields on its own, so the derived totals become sums of the
     * averaged fields rather than an averaged original total.
     */
    @Override
    public void average(int size) {
        this.setIcmpKbps(devideUp(this.getIcmpKbps(), size));
        this.setIcmpPps(devideUp(this.getIcmpPps(), size));

        this.setOtherKbps(devideUp(this.getOtherKbps(), size));
        this.setOtherPps(devideUp(this.getOtherPps(), size));

        this.setTcpKbps(devideUp(this.getTcpKbps(), size));
        this.setTcpPps(devideUp(this.getTcpPps(), size));

        this.setUdpKbps(devideUp(this.getUdpKbps(), size));
        this.setUdpPps(devideUp(this.getUdpPps(), size));
    }

    /**
     * getter.
     */
    public long getIcmpKbps() {
        return icmpKbps;
    }

    /**
     * getter.
     */
    public long getIcmpPps() {
        return icmpPps;
    }

    /**
     * getter.
     */
    public long getOtherKbps() {
        return otherKbps;
    }

    /**
     * getter.
     */
    public long getOtherPps() {
        return otherPps;
    }

    @Override
    public List<String> getSysLogInfo() {
        // A new list is built so that log_type=ip_car comes first, ahead of the base entries,
        // followed by the totals and then each protocol's pps and kbps.
        List<String> info = new ArrayList<>();
        info.add("log_type=ip_car");
        info.addAll(super.getSysLogInfo());
        info.add("total_pps=" + getTotalPps());
        info.add("total_kbps=" + getTotalKbps());
        info.add("tcp_pps=" + getTcpPps());
        info.add("tcp_kbps=" + getTcpKbps());
        info.add("udp_pps=" + getUdpPps());
        info.add("udp_kbps=" + getUdpKbps());
        info.add("icmp_pps=" + getIcmpPps());
        info.add("icmp_kbps=" + getIcmpKbps());
        info.add("other_pps=" + getOtherPps());
        info.add("other_kbps=" + getOtherKbps());
        return info;
    }

    /**
     * getter.
     */
    public long getTcpKbps() {
        return tcpKbps;
    }

    /**
     * getter.
     */
    public long getTcpPps() {
        return tcpPps;
    }

    /**
     * getter.
     */
    public long getTotalKbps() {
        // Sum of the four protocol rates, e.g. tcp 40, udp 30, icmp 5 and other 0 give 75.
        return icmpKbps + otherKbps + tcpKbps + udpKbps;
    }

    /**
     * getter.
     */
    public long getTotalPps() {
        return icmpPps + otherPps + tcpPps + udpPps;
    }

    /**
     * getter.
     */
    public long getUdpKbps() {
        return udpKbps;
    }

    /**
     * getter.
     */
    public long getUdpPps() {
        return udpPps;
    }

    @Override
    public void merge(List<? extends Event> events) {
        // Needs a non-null list holding only CarEvent instances; an empty list changes nothing.
        for (Event event : events) {
            this.add(event);
        }
    }

    /**
     * setter.
     */
    public void setIcmpKbps(long icmpDropedFlow) {
        this.icmpKbps = icmpDropedFlow;
    }

    /**
     * setter.
     */
    public void setIcmpPps(long icmpDropedPkts) {
        this.icmpPps = icmpDropedPkts;
    }

    /**
     * setter.
     */
    public void setOtherKbps(long otherDropedFlow) {
        this.otherKbps = otherDropedFlow;
    }

    /**
     * setter.
     */
    public void setOtherPps(long otherDropedPkts) {
        this.otherPps = otherDropedPkts;
    }

    /**
     * setter.
     */
    public void setTcpKbps(long tcpDropedFlow) {
        this.tcpKbps = tcpDropedFlow;
    }

    /**
     * setter.
     */
    public void setTcpPps(long tcpDropedPkts) {
        this.tcpPps = tcpDropedPkts;
    }

    /**
     * setter.
     */
    public void setUdpKbps(long udpDropedFlow) {
        this.udpKbps = udpDropedFlow;
    }

    /**
     * setter.
     */
    public void setUdpPps(long udpDropedPkts) {
        this.udpPps = udpDropedPkts;
    }

    @Override
    public String toString() {
        // Prints the eight stored fields but not the derived totals.
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
                .appendSuper(super.toString())
                .appendSuper(super.toString())
                .append("icmp_kbps", icmpKbps)
                .append("icmp_pps", icmpPps)
                .append("other_kbps", otherKbps)
                .append("other_pps", otherPps)
                .append("tcp_kbps", tcpKbps)
                .append("tcp_pps", tcpPps)
                .append("udp_pps", udpPps)
                .append("udp_kbps", udpKbps)
                .toString();
    }

    /**
     * Field-by-field sum; the cast throws ClassCastException for any other event type. For
     * example, tcpPps 10 plus 25 gives 35, and getTotalPps rises by those 25 plus whatever the
     * other protocols add.
     */
    private void add(Event event) {
        CarEvent carEvent = (CarEvent) event;
        this.setIcmpKbps(this.icmpKbps + carEvent.getIcmpKbps());
        this.setIcmpPps(this.icmpPps + carEvent.getIcmpPps());

        this.setOtherKbps(this.otherKbps + carEvent.getOtherKbps());
        this.setOtherPps(this.otherPps + carEvent.getOtherPps());

        this.setTcpKbps(this.tcpKbps + carEvent.getTcpKbps());
        this.setTcpPps(this.tcpPps + carEvent.getTcpPps());

        this.setUdpKbps(this.udpKbps + carEvent.getUdpKbps());
        this.setUdpPps(this.udpPps + carEvent.getUdpPps());

    }

    @Override
    public void max(Event event) {
        // Null or non-CarEvent arguments are ignored.
        if (null == event) {
            return;
        }
        if (!(event instanceof CarEvent)) {
            return;
        }
        // Each field takes its own maximum, so the result can mix peaks from different events.
        // With tcpPps 50 vs 20 and udpPps 10 vs 40 the result is 50 and 40, and getTotalPps gives
        // 90, although neither input summed to more than 60.
        CarEvent carEvent = (CarEvent) event;

        this.setIcmpKbps(this.getIcmpKbps() > carEvent.getIcmpKbps() ? this.getIcmpKbps()
                : carEvent.getIcmpKbps());
        this.setIcmpPps(this.getIcmpPps() > carEvent.getIcmpPps() ? this.getIcmpPps()
                : carEvent.getIcmpPps());

        this.setOtherKbps(this.getOtherKbps() > carEvent.getOtherKbps() ? this.getOtherKbps()
                : carEvent.getOtherKbps()
        );
        this.setOtherPps(this.getOtherPps() > carEvent.getOtherPps() ? this.getOtherPps()
                : carEvent.getOtherPps());

        this.setTcpKbps(this.getTcpKbps() > carEvent.getTcpKbps() ? this.getTcpKbps()
                : carEvent.getTcpKbps());
        this.setTcpPps(this.getTcpPps() > carEvent.getTcpPps() ? this.getTcpPps()
                : carEvent.getTcpPps());

        this.setUdpKbps(this.getUdpKbps() > carEvent.getUdpKbps() ? this.getUdpKbps()
                : carEvent.getUdpKbps()
        );
        this.setUdpPps(this.getUdpPps() > carEvent.getUdpPps() ? this.getUdpPps()
                : carEvent.getUdpPps());
    }

}
