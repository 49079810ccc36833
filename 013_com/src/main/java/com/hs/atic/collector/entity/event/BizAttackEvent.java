/*
 * Rolls per-IP attack events up into one zone-level event. sumElement adds up the drop totals,
 * keeps maxima of the peak and connection figures, and sorts each IP into the alert, attacking or
 * attacked sets according to that IP's state. It then derives currentState from which sets are not
 * empty. The sets persist between calls, so each call builds on the earlier ones.
 */
package com.hs.atic.collector.entity.event;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

public class BizAttackEvent extends AbnormalEvent implements
		SumAbnormalEvent<IpAttackEvent, BizAttackEvent> {

	/**
	 * IPs whose latest summed event was an alert; an IP leaves this set when it turns normal or
	 * attacking.
	 */
	private Set<String> alertZoneIps = new HashSet<String>();

	/**
	 * Only grows inside sumElement; the getter hands out a copy, but the setter stores the given
	 * set itself.
	 */
	private Set<AttackType> attackedTypes = new HashSet<AttackType>();
	/**
	 * Every IP that was attacking in any sumElement call; nothing in this class ever removes one.
	 */
	private Set<String> attackedZoneIps = new HashSet<String>();
	/**
	 * IPs under attack right now; a non-empty set forces state 2.
	 */
	private Set<String> attackingZoneIps = new HashSet<String>();

	public BizAttackEvent(EventIdentifier identifer) {
		super(identifer);
		// setZoneType is called on the caller's identifier object itself, not on a copy made here.
		identifer.setZoneType();
	}

	public Set<String> getAlertZoneIps() {
		return alertZoneIps;
	}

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
	 * Alias of getAttackedZoneIps; setAttackZoneIps likewise replaces the attacked set.
	 */
	public Set<String> getAttackZoneIps() {
		return attackedZoneIps;
	}

	@Override
	public BizAttackEvent getCopyEvent() {
		// The IP sets are passed as fresh copies, so a later sumElement on either event leaves the
		// other as it was.
		BizAttackEvent copy = new BizAttackEvent(getIdentifierCopy());
		copy.setAlertZoneIps(new HashSet<String>(getAlertZoneIps()));
		copy.setAttackingZoneIps(new HashSet<String>(getAttackingZoneIps()));
		// getAttackZoneIps returns the attacked set, so this line copies the attacked IPs.
		copy.setAttackedZoneIps(new HashSet<String>(getAttackZoneIps()));
		copy(copy);
		return copy;
	}

	@Override
	public List<String> getSysLogInfo() {
		return new ArrayList<String>();
	}

	@Override
	public boolean isDeviceEvent() {
		return false;
	}

	@Override
	public boolean isBizEvent() {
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
		this.attackedZoneIps = attackZoneIps;
	}

	@Override
	public BizAttackEvent sumElement(List<IpAttackEvent> ipEvents) {
		// The sums keep adding across calls, so passing the same events twice counts their drops
		// twice.
		for (IpAttackEvent each : ipEvents) {
			setDropPkgs(getDropPkgs() + each.getDropPkgs());
			setDropKbits(getDropKbits() + each.getDropKbits());
			setIpAttackPeakKbps(queryMaxValue(getIpAttackPeakKbps(),
					each.getIpAttackPeakKbps()));
			setIpAttackPeakPps(queryMaxValue(getIpAttackPeakPps(),
					each.getIpAttackPeakPps()));
			setIpInPeakKbps(queryMaxValue(getIpInPeakKbps(),
					each.getIpInPeakKbps()));
			setIpInPeakPps(queryMaxValue(getIpInPeakPps(), each.getIpInPeakPps()));
			setTcpCurConnNum(queryMaxValue(getTcpCurConnNum(),
					each.getTcpCurConnNum()));
			setTcpNewConnNum(queryMaxValue(getTcpNewConnNum(),
					each.getTcpNewConnNum()));
			setAttackPeakKbps(queryMaxValue(getAttackPeakKbps(),
					each.getAttackPeakKbps()));
			setAttackPeakPpsOrQps(queryMaxValue(getAttackPeakPpsOrQps(),
					each.getAttackPeakPpsOrQps()));

			updateTime(each);
			String zoneIp = each.getZoneIp();
			// The figures above are still taken in for a normal IP; it only leaves the attacking
			// and alert sets and stays in attackedZoneIps.
			if (each.isNormal()) {
				attackingZoneIps.remove(zoneIp);
				alertZoneIps.remove(zoneIp);
				continue;
			}

			if (each.isAlert()) {
				alertZoneIps.add(zoneIp);
				attackingZoneIps.remove(zoneIp);
			} else {
				// Only attacking IPs add attack counts, types and attackers. Example: A attacking
				// with count 3, B alert, C normal gives attacking {A}, alert {B}, attackCount up
				// by 3, and state 2.
				attackedZoneIps.add(zoneIp);
				attackingZoneIps.add(zoneIp);
				alertZoneIps.remove(zoneIp);
				setAttackCount(getAttackCount() + each.getAttackCount());
				attackedTypes.addAll(each.getAttackedTypes());
				addAttackers(each.getAttackers());
			}
		}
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
				.append("attackedTypes", attackedTypes).toString();
	}

	// 2 = under attack, 1 = alert, 0 = normal
	private void refreshState() {
		// Attacking takes priority, so one attacking IP yields 2 even while other IPs are in
		// alert.
		if (!attackingZoneIps.isEmpty()) {
			setCurrentState(2);
		} else if (!alertZoneIps.isEmpty()) {
			setCurrentState(1);
		} else {
			setCurrentState(0);
		}
	}
}
