/*
 * Aggregates per-IP attack events of one zone into a single zone-level event, building on the
 * counters inherited from AbnormalEvent. sumElement walks a list of IpAttackEvent, adds up the
 * drop totals and combines the peak values through queryMaxValue. It sorts each IP, keyed by zone
 * IP and biz id, into the alert, attacking or attacked entry sets according to that event's state.
 * It then hands the entry sets to CommonUtil.bizIpEntry2Ip with their String counterparts and sets
 * the zone state from the entry sets. The sets persist across calls, so repeated sumElement calls
 * keep updating the same membership.
 */
package com.hs.atic.collector.entity.event;

import com.hs.atic.collector.entity.BizIpEntry;
import com.hs.atic.collector.util.CommonUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

public class ZoneAttackEvent extends AbnormalEvent implements SumAbnormalEvent<IpAttackEvent, ZoneAttackEvent> {

    /**
     * Each BizIpEntry set below has a String counterpart, and each pair is passed together to
     * CommonUtil.bizIpEntry2Ip at the end of sumElement; a setter replaces only the one set it
     * names.
     */
    private Set<String> alertZoneIps = new HashSet<String>();
    private Set<BizIpEntry>  alertZoneIpEntry = new HashSet<BizIpEntry>();
    private Set<AttackType> attackedTypes = new HashSet<AttackType>();
    private Set<String> attackedZoneIps = new HashSet<String>();
    private Set<BizIpEntry>  attackedZoneIpEntry = new HashSet<BizIpEntry>();
    private Set<String> attackingZoneIps = new HashSet<String>();
    private Set<BizIpEntry>  attackingZoneIpEntry = new HashSet<BizIpEntry>();

    public ZoneAttackEvent(EventIdentifier identifer) {
        super(identifer);
        identifer.setZoneType();
    }

    public Set<BizIpEntry> getAlertZoneIpEntry() {
        return alertZoneIpEntry;
    }

    public void setAlertZoneIpEntry(Set<BizIpEntry> alertZoneIpEntry) {
        this.alertZoneIpEntry = alertZoneIpEntry;
    }

    public Set<BizIpEntry> getAttackedZoneIpEntry() {
        return attackedZoneIpEntry;
    }

    public void setAttackedZoneIpEntry(Set<BizIpEntry> attackedZoneIpEntry) {
        this.attackedZoneIpEntry = attackedZoneIpEntry;
    }

    public Set<BizIpEntry> getAttackingZoneIpEntry() {
        return attackingZoneIpEntry;
    }

    public void setAttackingZoneIpEntry(Set<BizIpEntry> attackingZoneIpEntry) {
        this.attackingZoneIpEntry = attackingZoneIpEntry;
    }

    public Set<String> getAlertZoneIps() {
        return alertZoneIps;
    }

    /**
     * Returns a new set holding the current types, so callers can change it without touching this
     * event; the other getters hand out the live sets.
     */
    public Set<AttackType> getAttackedTypes() {
        Set<AttackType> copy = new HashSet<AttackType>();
        copy.addAll(attackedTypes);
        return copy;
    }

    public Set<String> getAttackedZoneIps() {
        return attackedZoneIps;
    }

    public Set<String> getAttackingZoneIps() {
        return attackingZoneIps;
    }

    /**
     * Returns the same set as getAttackedZoneIps; setAttackZoneIps likewise writes
     * attackedZoneIps.
     */
    public Set<String> getAttackZoneIps() {
        return attackedZoneIps;
    }

    /**
     * The copy receives the very set objects held here for the IP and entry fields, so adding to
     * one of those sets on either event shows in both; only attackedTypes gets its own set,
     * because getAttackedTypes returns a new one.
     */
    @Override
    public ZoneAttackEvent getCopyEvent() {
        ZoneAttackEvent copy = new ZoneAttackEvent(getIdentifierCopy());
        copy.setAlertZoneIps(getAlertZoneIps());
        copy.setAttackingZoneIps(getAttackingZoneIps());
        copy.setAttackedZoneIps(getAttackZoneIps());
        copy.setAlertZoneIpEntry(getAlertZoneIpEntry());
        copy.setAttackingZoneIpEntry(getAttackingZoneIpEntry());
        copy.setAttackedZoneIpEntry(getAttackedZoneIpEntry());
        copy.setAttackedTypes(getAttackedTypes());
        copy(copy);
        return copy;

    }

    @Override
    public List<String> getSysLogInfo() {
        List<String> syslogs = new ArrayList<String>();
        return syslogs;
    }

    @Override
    public boolean isDeviceEvent() {
        return false;
    }

    @Override
    public boolean isZoneEvent() {
        return true;
    }

    @Override
    public boolean isZoneIp() {
        return false;
    }

    @Override
    public void merge(List<? extends Event> events) {

    }

    public void setAlertZoneIps(Set<String> alertZoneIps) {
        this.alertZoneIps = alertZoneIps;
    }

    public void setAttackedTypes(Set<AttackType> attackedTypes) {
        this.attackedTypes = attackedTypes;
    }

    public void setAttackedZoneIps(Set<String> attackedZoneIps) {
        this.attackedZoneIps = attackedZoneIps;
    }

    public void setAttackingZoneIps(Set<String> attackingZoneIps) {
        this.attackingZoneIps = attackingZoneIps;
    }

    public void setAttackZoneIps(Set<String> attackZoneIps) {
        attackedZoneIps = attackZoneIps;
    }

    /**
     * Events are processed in list order, so the last state seen for an IP decides its alert and
     * attacking membership. For example, IP A reported attacking and then normal ends in the
     * attacked set only, and the zone state becomes 1 if another IP is alerting, else 0.
     */
    @Override
    public ZoneAttackEvent sumElement(List<IpAttackEvent> ipEvents) {
        for (IpAttackEvent each : ipEvents) {
            updateTime(each);
            addPort(each.getPortData());
            // Drop counters are summed over every event, whatever its state.
            setDropPkgs(getDropPkgs() + each.getDropPkgs());
            setDropKbits(getDropKbits() + each.getDropKbits());
            setIpAttackPeakKbps(queryMaxValue(getIpAttackPeakKbps(), each.getIpAttackPeakKbps()));
            setIpAttackPeakPps(queryMaxValue(getIpAttackPeakPps(), each.getIpAttackPeakPps()));
            setIpInPeakKbps(queryMaxValue(getIpInPeakKbps(), each.getIpInPeakKbps()));
            setIpInPeakPps(queryMaxValue(getIpInPeakPps(), each.getIpInPeakPps()));
            setTcpCurConnNum(queryMaxValue(getTcpCurConnNum(), each.getTcpCurConnNum()));
            setTcpNewConnNum(queryMaxValue(getTcpNewConnNum(), each.getTcpNewConnNum()));
            setAttackPeakKbps(queryMaxValue(getAttackPeakKbps(), each.getAttackPeakKbps()));
            setAttackPeakPpsOrQps(queryMaxValue(getAttackPeakPpsOrQps(), each.getAttackPeakPpsOrQps()));
            String zoneIp = each.getZoneIp();
            long bizId = each.getBizId();
            BizIpEntry entity = new BizIpEntry(zoneIp, bizId);
            // A normal IP leaves both the attacking and alert sets but stays in the attacked set,
            // which this loop never removes from.
            if(each.isNormal()) {
                attackingZoneIpEntry.remove(entity);
                alertZoneIpEntry.remove(entity);
                continue;
            }

            if(each.isAlert()) {
                alertZoneIpEntry.add(entity);
                attackingZoneIpEntry.remove(entity);
                continue;
            }

            attackedZoneIpEntry.add(entity);
            attackingZoneIpEntry.add(entity);
            alertZoneIpEntry.remove(entity);

            // Attack count, types and attackers are gathered only from attacking events, since
            // normal and alert events skip these lines through continue.
            setAttackCount(getAttackCount() + each.getAttackCount());
            attackedTypes.addAll(each.getAttackedTypes());
            addAttackers(each.getAttackers());
        }

        CommonUtil.bizIpEntry2Ip(attackingZoneIpEntry, attackingZoneIps);
        CommonUtil.bizIpEntry2Ip(attackedZoneIpEntry, attackedZoneIps);
        CommonUtil.bizIpEntry2Ip(alertZoneIpEntry, alertZoneIps);
        refreshState();
        return this;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
                .appendSuper(super.toString())
                .append("attackedZoneIps", attackedZoneIps)
                .append("attackingZoneIps", attackingZoneIps)
                .append("alertZoneIps", alertZoneIps)
                .append("attackedTypes", attackedTypes)
                .toString();
    }

    /**
     * Attacking outranks alert: state 2 if any IP is attacking, 1 if none attack but some alert, 0
     * otherwise.
     */
    private void refreshState() {
        if(!attackingZoneIpEntry.isEmpty()) {
            setCurrentState(2);
        } else if(!alertZoneIpEntry.isEmpty()) {
            setCurrentState(1);
        } else
            setCurrentState(0);
    }

}
