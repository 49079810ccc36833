/*
 * Holds device-wide traffic counters and folds other events into them. The counters are packets
 * per second and kilobits per second in total and for TCP, UDP, ICMP and other traffic, rebound
 * counters for all, TCP and UDP traffic, and TCP new and concurrent connection counts. Each merge
 * method either adds the source's values or, for sources flagged as max events, keeps the larger
 * of each pair. average then divides the current values in place through the inherited devideUp,
 * so it belongs after the merging is done. getType returns a nested key built from the runtime
 * class name and the drop and forward flags, and the flag setters keep that key in step with the
 * flags stored in the superclass.
 */
package com.hs.atic.collector.entity.event;

import com.hs.atic.collector.biz.event.process.Type;

import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * The Class DevTotalFlowEvent.
 */
public class DevTotalFlowEvent extends TotalFlowEvent {

	/** Aggregation key: event class name plus drop and forward flags. */
	private static class DevTotalBizFlowType implements Type {

		/**
		 * Drop flag of the key; compared in equals, and it adds 17 to hashCode when false.
		 */
		boolean isDrop;
		/**
		 * Forward flag of the key; compared in equals, and it adds 19 to hashCode when false.
		 */
		boolean isForward;
		/**
		 * Runtime class name of the owning event, set by the outer constructor; equals and
		 * hashCode dereference it, so it must be non-null before a key is compared or hashed.
		 */
		private String clazzName;
		@Override
		public boolean equals(Object o) {
			// Two keys are equal only when the class name and both flags match; any other type,
			// including null, gives false because instanceof is false for null.
			if (o instanceof DevTotalBizFlowType) {
				DevTotalBizFlowType type = (DevTotalBizFlowType) o;
				return isDrop == type.isIsDrop() && isForward == type.isIsForward() && clazzName.equals(type.getClazzName());
			}
			return false;
		}
		public String getClazzName() {
			return clazzName;
		}

		@Override
		public int hashCode() {
			// Sums the flag weights and the name hash, so equal keys get equal hashes. Example:
			// isDrop false and isForward true give 17 + 0 + clazzName.hashCode(), while the
			// swapped flags give 19 instead, so the two cases differ.
			int result = 0;
			result += 17 * (isDrop ? 0 : 1);
			result += 19 * (isForward ? 0 : 1);
			result += clazzName.hashCode();
			return result;
		}

		public boolean isIsDrop() {
			return isDrop;
		}

		public boolean isIsForward() {
			return isForward;
		}
		public void setClazzName(String clazzName) {
			this.clazzName = clazzName;
		}
		/**
		 * Called by the outer class whenever its own drop flag changes, so the key tracks the
		 * event.
		 */
		public void setDrop(boolean isDrops) {
			this.isDrop = isDrops;
		}

		public void setForward(boolean isForwards) {
			this.isForward = isForwards;
		}

	}

	/** The total pps. */
	private long totalPps;

	/** The total kbps. */
	private long totalKbps;

	/** The tcp kbps. */
	private long tcpKbps;

	/** The tcp pps. */
	private long tcpPps;

	/** The udp kbps. */
	private long udpKbps;

	/** The udp pps. */
	private long udpPps;

	/** The icmp kbps. */
	private long icmpKbps;

	/** The icmp pps. */
	private long icmpPps;

	/** The other kbps. */
	private long otherKbps;

	/** The other pps. */
	private long otherPps;

	/**
	 * Rebound counters for all, TCP and UDP traffic; added by merge and by the zone, discard and
	 * TCP or UDP biz merges, kept at the larger value by max, and divided by average.
	 */
	private long allReboundPps;
	
	private long allReboundKbps;
	
	private long tcpReboundPps;
	
	private long tcpReboundKbps;
	
	private long udpReboundPps;
	
	private long udpReboundKbps;
	
	/** tcp 新建连接数 */
	private long tcpIncreaseCon;
	
	/** tcp并发连接数 */
	private long tcpConcurCon;
	
	/**
	 * Key returned by getType, one per event and changed in place by setDropFlow and
	 * setForwardFlow; since the flags feed hashCode, set them before the key is used in any
	 * hash-based lookup.
	 */
	private DevTotalBizFlowType type = new DevTotalBizFlowType();

	/**
	 * Instantiates a new DevTotalFlowEvent.
	 *
	 * @param identifer
	 *          the event identifier
	 */
	public DevTotalFlowEvent(EventIdentifier identifer) {
		super(identifer);
		// The name comes from the runtime class, so a subclass instance gets a key distinct from a
		// plain DevTotalFlowEvent with the same flags.
		type.setClazzName(this.getClass().getName());
	}

	
	/**
	 * Sets both flags on the superclass and on the key, the same result as calling the overridden
	 * setDropFlow and setForwardFlow; it runs after this(identifer), so the class name is already
	 * in the key.
	 */
	public DevTotalFlowEvent(EventIdentifier identifer, boolean isDrop, boolean isForward) {
		this(identifer);
		super.setDropFlow(isDrop);
		super.setForwardFlow(isForward);
		type.setDrop(isDrop);
		type.setForward(isForward);
	}


	@Override
	public Type getType() {		
		// Returns the live key, not a copy, so later flag changes show through it.
		return type;
	}

	@Override
	public void average(int size) {
		// Each flow counter is replaced by devideUp(value, size) from the superclass; the two TCP
		// connection counters are not touched here.
		setTotalPps(devideUp(totalPps, size));
		setTotalKbps(devideUp(totalKbps, size));

		setTcpPps(devideUp(getTcpPps(), size));
		setTcpKbps(devideUp(getTcpKbps(), size));

		setUdpKbps(devideUp(getUdpKbps(), size));
		setUdpPps(devideUp(getUdpPps(), size));

		setIcmpKbps(devideUp(getIcmpKbps(), size));
		setIcmpPps(devideUp(getIcmpPps(), size));

		setOtherKbps(devideUp(getOtherKbps(), size));
		setOtherPps(devideUp(getOtherPps(), size));
		
		// Rebound counters are divided the same way as the flow rates.
		setAllReboundPps(devideUp(allReboundPps, size));
		setAllReboundKbps(devideUp(allReboundKbps, size));

		setTcpReboundPps(devideUp(tcpReboundPps, size));
		setTcpReboundKbps(devideUp(tcpReboundKbps, size));

		setUdpReboundPps(devideUp(udpReboundPps, size));
		setUdpReboundKbps(devideUp(udpReboundKbps, size));
	}

	public long getIcmpKbps() {
		return icmpKbps;
	}

	public long getIcmpPps() {
		return icmpPps;
	}


	public long getOtherKbps() {
		return otherKbps;
	}

	public long getOtherPps() {
		return otherPps;
	}

	public long getTcpKbps() {
		return tcpKbps;
	}

	public long getTcpPps() {
		return tcpPps;
	}

	public long getTotalKbps() {
		return totalKbps;
	}

	public long getTotalPps() {
		return totalPps;
	}

	public long getUdpKbps() {
		return udpKbps;
	}

	public long getUdpPps() {
		return udpPps;
	}
	public long getAllReboundPps() {
		return allReboundPps;
	}

	public void setAllReboundPps(long allReboundPps) {
		this.allReboundPps = allReboundPps;
	}

	public long getAllReboundKbps() {
		return allReboundKbps;
	}

	public void setAllReboundKbps(long allReboundKbps) {
		this.allReboundKbps = allReboundKbps;
	}

	public long getTcpReboundPps() {
		return tcpReboundPps;
	}

	public void setTcpReboundPps(long tcpReboundPps) {
		this.tcpReboundPps = tcpReboundPps;
	}

	public long getTcpReboundKbps() {
		return tcpReboundKbps;
	}

	public void setTcpReboundKbps(long tcpReboundKbps) {
		this.tcpReboundKbps = tcpReboundKbps;
	}

	public long getUdpReboundPps() {
		return udpReboundPps;
	}

	public void setUdpReboundPps(long udpReboundPps) {
		this.udpReboundPps = udpReboundPps;
	}

	public long getUdpReboundKbps() {
		return udpReboundKbps;
	}

	public void setUdpReboundKbps(long udpReboundKbps) {
		this.udpReboundKbps = udpReboundKbps;
	}

	public long getTcpIncreaseCon() {
		return tcpIncreaseCon;
	}

	public void setTcpIncreaseCon(long tcpIncreaseCon) {
		this.tcpIncreaseCon = tcpIncreaseCon;
	}

	public long getTcpConcurCon() {
		return tcpConcurCon;
	}

	public void setTcpConcurCon(long tcpConcurCon) {
		this.tcpConcurCon = tcpConcurCon;
	}

	@Override
	public void max(Event e) {
		// A null argument, or one that is not a DevTotalFlowEvent, leaves every value unchanged.
		if (null == e) {
			return;
		}

		if (e instanceof DevTotalFlowEvent) {

			DevTotalFlowEvent devTotal = (DevTotalFlowEvent) e;
			// Each counter keeps the larger of the two values. Example: own tcpPps 100 and the
			// other's 250 give 250; a tie keeps the shared value.
			setTotalPps(getTotalPps() > devTotal.getTotalPps() ? getTotalPps()
			    : devTotal.getTotalPps());
			setTotalKbps(getTotalKbps() > devTotal.getTotalKbps() ? getTotalKbps()
			    : devTotal.getTotalKbps());

			setTcpPps(getTcpPps() > devTotal.getTcpPps() ? getTcpPps()
			    : devTotal.getTcpPps());
			setTcpKbps(getTcpKbps() > devTotal.getTcpKbps() ? getTcpKbps()
			    : devTotal.getTcpKbps());

			setUdpPps(getUdpPps() > devTotal.getUdpPps() ? getUdpPps()
			    : devTotal.getUdpPps());
			setUdpKbps(getUdpKbps() > devTotal.getUdpKbps() ? getUdpKbps()
			    : devTotal.getUdpKbps());

			setIcmpKbps(getIcmpKbps() > devTotal.getIcmpKbps() ? getIcmpKbps()
			    : devTotal.getIcmpKbps());
			setIcmpPps(getIcmpPps() > devTotal.getIcmpPps() ? getIcmpPps()
			    : devTotal.getIcmpPps());

			setOtherKbps(getOtherKbps() > devTotal.getOtherKbps() ? getOtherKbps()
			    : devTotal.getOtherKbps());
			setOtherPps(getOtherPps() > devTotal.getOtherPps() ? getOtherPps()
			    : devTotal.getOtherPps());
			
			// Rebound fields are read straight from the other instance, which private access
			// allows within the same class.
			setAllReboundPps(this.allReboundPps > devTotal.allReboundPps ? this.allReboundPps
					: devTotal.allReboundPps);
			setAllReboundKbps(this.allReboundKbps > devTotal.allReboundKbps ? this.allReboundKbps
					: devTotal.allReboundKbps);

			setTcpReboundPps(this.tcpReboundPps > devTotal.tcpReboundPps ? this.tcpReboundPps
					: devTotal.tcpReboundPps);
			setTcpReboundKbps(this.tcpReboundKbps > devTotal.tcpReboundKbps ? this.tcpReboundKbps
					: devTotal.tcpReboundKbps);
			
			setUdpReboundPps(this.udpReboundPps > devTotal.udpReboundPps ? this.udpReboundPps
					: devTotal.udpReboundPps);
			setUdpReboundKbps(this.udpReboundKbps > devTotal.udpReboundKbps ? this.udpReboundKbps
					: devTotal.udpReboundKbps);
			
			// Unlike merge, max also covers both TCP connection counters.
			setTcpConcurCon(getTcpConcurCon() > devTotal.getTcpConcurCon() ? getTcpConcurCon() : devTotal.getTcpConcurCon());
			setTcpIncreaseCon(getTcpIncreaseCon() > devTotal.getTcpIncreaseCon() ? getTcpIncreaseCon() : devTotal.getTcpIncreaseCon());
			
		}
	}

	/**
	 * Casts without a check, so an event that is not a DevTotalFlowEvent throws
	 * ClassCastException. Adds every flow and rebound counter and leaves the two connection
	 * counters as they are; sums are plain long additions with no overflow check.
	 */
	protected void merge(Event event) {
		DevTotalFlowEvent devTotal = (DevTotalFlowEvent) event;
		setTotalPps(totalPps + devTotal.getTotalPps());
		setTotalKbps(totalKbps + devTotal.getTotalKbps());

		setTcpKbps(tcpKbps + devTotal.getTcpKbps());
		setTcpPps(tcpPps + devTotal.getTcpPps());

		setUdpKbps(udpKbps + devTotal.getUdpKbps());
		setUdpPps(udpPps + devTotal.getUdpPps());

		setIcmpKbps(icmpKbps + devTotal.getIcmpKbps());
		setIcmpPps(icmpPps + devTotal.getIcmpPps());

		setOtherKbps(otherKbps + devTotal.getOtherKbps());
		setOtherPps(otherPps + devTotal.getOtherPps());
		
		setAllReboundPps(this.allReboundPps + devTotal.allReboundPps);
		setAllReboundKbps(this.allReboundKbps + devTotal.allReboundKbps);
		setTcpReboundPps(this.tcpReboundPps + devTotal.tcpReboundPps);
		setTcpReboundKbps(this.tcpReboundKbps + devTotal.tcpReboundKbps);
		setUdpReboundPps(this.udpReboundPps + devTotal.udpReboundPps);
		setUdpReboundKbps(this.udpReboundKbps + devTotal.udpReboundKbps);
	}

	@Override
	public void merge(List<? extends Event> events) {
		// Folds each event in list order through the single-event merge; an empty list changes
		// nothing, and every element must be a DevTotalFlowEvent.
		for (Event event : events) {
			merge(event);
		}
	}

	@Override
	public void mergeDiscardFlowEvent(DiscardFlowEvent discard) {
		// A max-event source is folded by per-counter maximum and any other source by addition;
		// the connection counters are left unchanged in both branches.
		if (discard.isIsMaxEvent()) {
			setTotalPps(getTotalPps() > discard.getTotalPps() ? getTotalPps()
			    : discard.getTotalPps());
			setTotalKbps(getTotalKbps() > discard.getTotalKbps() ? getTotalKbps()
			    : discard.getTotalKbps());

			setTcpPps(getTcpPps() > discard.getTcpPps() ? getTcpPps()
			    : discard.getTcpPps());
			setTcpKbps(getTcpKbps() > discard.getTcpKbps() ? getTcpKbps()
			    : discard.getTcpKbps());

			setUdpPps(getUdpPps() > discard.getUdpPps() ? getUdpPps()
			    : discard.getUdpPps());
			setUdpKbps(getUdpKbps() > discard.getUdpKbps() ? getUdpKbps()
			    : discard.getUdpKbps());

			setIcmpKbps(getIcmpKbps() > discard.getIcmpKbps() ? getIcmpKbps()
			    : discard.getIcmpKbps());
			setIcmpPps(getIcmpPps() > discard.getIcmpPps() ? getIcmpPps()
			    : discard.getIcmpPps());

			setOtherKbps(getOtherKbps() > discard.getOtherKbps() ? getOtherKbps()
			    : discard.getOtherKbps());
			setOtherPps(getOtherPps() > discard.getOtherPps() ? getOtherPps()
			    : discard.getOtherPps());
			
			setAllReboundPps(this.getAllReboundPps() > discard.getAllReboundPps() ? this.getAllReboundPps()
					: discard.getAllReboundPps());
			setAllReboundKbps(this.getAllReboundKbps() > discard.getAllReboundKbps() ? this.getAllReboundKbps()
					: discard.getAllReboundKbps());

			setTcpReboundPps(this.getTcpReboundPps() > discard.getTcpReboundPps() ? this.getTcpReboundPps()
					: discard.getTcpReboundPps());
			setTcpReboundKbps(this.getTcpReboundKbps() > discard.getTcpReboundKbps() ? this.getTcpReboundKbps()
					: discard.getTcpReboundKbps());
			
			setUdpReboundPps(this.getUdpReboundPps() > discard.getUdpReboundPps() ? this.getUdpReboundPps()
					: discard.getUdpReboundPps());
			setUdpReboundKbps(this.getUdpReboundKbps() > discard.getUdpReboundKbps() ? this.getUdpReboundKbps()
					: discard.getUdpReboundKbps());
			
		} else {
			// The additive branch reads getAllPps and getAllKbps for the totals, while the max
			// branch reads getTotalPps and getTotalKbps.
			setTotalPps(totalPps + discard.getAllPps());
			setTotalKbps(totalKbps + discard.getAllKbps());

			setTcpKbps(tcpKbps + discard.getTcpKbps());
			setTcpPps(tcpPps + discard.getTcpPps());

			setUdpKbps(udpKbps + discard.getUdpKbps());
			setUdpPps(udpPps + discard.getUdpPps());

			setIcmpKbps(icmpKbps + discard.getIcmpKbps());
			setIcmpPps(icmpPps + discard.getIcmpPps());

			setOtherKbps(otherKbps + discard.getOtherKbps());
			setOtherPps(otherPps + discard.getOtherPps());

			setAllReboundPps(this.allReboundPps + discard.getAllReboundPps());
			setAllReboundKbps(this.allReboundKbps + discard.getAllReboundKbps());

			setTcpReboundPps(this.tcpReboundPps + discard.getTcpReboundPps());
			setTcpReboundKbps(this.tcpReboundKbps + discard.getTcpReboundKbps());

			setUdpReboundPps(this.udpReboundPps + discard.getUdpReboundPps());
			setUdpReboundKbps(this.udpReboundKbps + discard.getUdpReboundKbps());
			
		}
	}

	@Override
	public void mergeInFlowEvent(InFlowEvent flowEvent) {
		// Max-event inputs are folded by maximum and others by addition, covering the flow and TCP
		// connection counters; rebound counters stay as they are in both branches.
		if (flowEvent.isIsMaxEvent()) {
			setTotalPps(getTotalPps() > flowEvent.getTotalPps() ? getTotalPps()
			    : flowEvent.getTotalPps());
			setTotalKbps(getTotalKbps() > flowEvent.getTotalKbps() ? getTotalKbps()
			    : flowEvent.getTotalKbps());

			setTcpPps(getTcpPps() > flowEvent.getTcpPps() ? getTcpPps()
			    : flowEvent.getTcpPps());
			setTcpKbps(getTcpKbps() > flowEvent.getTcpKbps() ? getTcpKbps()
			    : flowEvent.getTcpKbps());

			setUdpPps(getUdpPps() > flowEvent.getUdpPps() ? getUdpPps()
			    : flowEvent.getUdpPps());
			setUdpKbps(getUdpKbps() > flowEvent.getUdpKbps() ? getUdpKbps()
			    : flowEvent.getUdpKbps());

			setIcmpKbps(getIcmpKbps() > flowEvent.getIcmpKbps() ? getIcmpKbps()
			    : flowEvent.getIcmpKbps());
			setIcmpPps(getIcmpPps() > flowEvent.getIcmpPps() ? getIcmpPps()
			    : flowEvent.getIcmpPps());

			setOtherKbps(getOtherKbps() > flowEvent.getOtherKbps() ? getOtherKbps()
			    : flowEvent.getOtherKbps());
			setOtherPps(getOtherPps() > flowEvent.getOtherPps() ? getOtherPps()
			    : flowEvent.getOtherPps());
			
			setTcpIncreaseCon(getTcpIncreaseCon() > flowEvent.getTcpIncreaseCon() ? getTcpIncreaseCon() : flowEvent.getTcpIncreaseCon());
			setTcpConcurCon(getTcpConcurCon() > flowEvent.getTcpConcurCon() ? getTcpConcurCon() : flowEvent.getTcpConcurCon());
		} else {
			// Example: own totalPps 300 and flowEvent.getAllPps() of 120 give 420.
			setTotalPps(totalPps + flowEvent.getAllPps());
			setTotalKbps(totalKbps + flowEvent.getAllKbps());

			setTcpKbps(tcpKbps + flowEvent.getTcpKbps());
			setTcpPps(tcpPps + flowEvent.getTcpPps());

			setUdpKbps(udpKbps + flowEvent.getUdpKbps());
			setUdpPps(udpPps + flowEvent.getUdpPps());

			setIcmpKbps(icmpKbps + flowEvent.getIcmpKbps());
			setIcmpPps(icmpPps + flowEvent.getIcmpPps());

			setOtherKbps(otherKbps + flowEvent.getOtherKbps());
			setOtherPps(otherPps + flowEvent.getOtherPps());
			
			setTcpIncreaseCon(tcpIncreaseCon + flowEvent.getTcpIncreaseCon());
			setTcpConcurCon(tcpConcurCon + flowEvent.getTcpConcurCon());
		}
	}

	/**
	 * Same scheme as mergeInFlowEvent, except that the max branch leaves the connection counters
	 * unchanged while the additive branch adds them; rebound counters are untouched.
	 */
	public void mergeForwardFlowEvent(ForwardFlowEvent flowEvent) {
		if (flowEvent.isIsMaxEvent()) {
			setTotalPps(getTotalPps() > flowEvent.getTotalPps() ? getTotalPps()
			    : flowEvent.getTotalPps());
			setTotalKbps(getTotalKbps() > flowEvent.getTotalKbps() ? getTotalKbps()
			    : flowEvent.getTotalKbps());

			setTcpPps(getTcpPps() > flowEvent.getTcpPps() ? getTcpPps()
			    : flowEvent.getTcpPps());
			setTcpKbps(getTcpKbps() > flowEvent.getTcpKbps() ? getTcpKbps()
			    : flowEvent.getTcpKbps());

			setUdpPps(getUdpPps() > flowEvent.getUdpPps() ? getUdpPps()
			    : flowEvent.getUdpPps());
			setUdpKbps(getUdpKbps() > flowEvent.getUdpKbps() ? getUdpKbps()
			    : flowEvent.getUdpKbps());

			setIcmpKbps(getIcmpKbps() > flowEvent.getIcmpKbps() ? getIcmpKbps()
			    : flowEvent.getIcmpKbps());
			setIcmpPps(getIcmpPps() > flowEvent.getIcmpPps() ? getIcmpPps()
			    : flowEvent.getIcmpPps());

			setOtherKbps(getOtherKbps() > flowEvent.getOtherKbps() ? getOtherKbps()
			    : flowEvent.getOtherKbps());
			setOtherPps(getOtherPps() > flowEvent.getOtherPps() ? getOtherPps()
			    : flowEvent.getOtherPps());
		} else {
			setTotalPps(totalPps + flowEvent.getAllPps());
			setTotalKbps(totalKbps + flowEvent.getAllKbps());

			setTcpKbps(tcpKbps + flowEvent.getTcpKbps());
			setTcpPps(tcpPps + flowEvent.getTcpPps());

			setUdpKbps(udpKbps + flowEvent.getUdpKbps());
			setUdpPps(udpPps + flowEvent.getUdpPps());

			setIcmpKbps(icmpKbps + flowEvent.getIcmpKbps());
			setIcmpPps(icmpPps + flowEvent.getIcmpPps());

			setOtherKbps(otherKbps + flowEvent.getOtherKbps());
			setOtherPps(otherPps + flowEvent.getOtherPps());
			
			setTcpIncreaseCon(tcpIncreaseCon + flowEvent.getTcpIncreaseCon());
			setTcpConcurCon(tcpConcurCon + flowEvent.getTcpConcurCon());
		}
	}

	@Override
	public void mergeZoneTotalFlowEvent(ZoneTotalFlowEvent zoneTotalFlowEvent) {
		// Always adds, with no max-event branch: flow counters plus all six rebound counters; the
		// connection counters are untouched.
		setTotalPps(totalPps + zoneTotalFlowEvent.getAllPps());
		setTotalKbps(totalKbps + zoneTotalFlowEvent.getAllKbps());

		setTcpKbps(tcpKbps + zoneTotalFlowEvent.getTcpKbps());
		setTcpPps(tcpPps + zoneTotalFlowEvent.getTcpPps());

		setUdpKbps(udpKbps + zoneTotalFlowEvent.getUdpKbps());
		setUdpPps(udpPps + zoneTotalFlowEvent.getUdpPps());

		setIcmpKbps(icmpKbps + zoneTotalFlowEvent.getIcmpKbps());
		setIcmpPps(icmpPps + zoneTotalFlowEvent.getIcmpPps());

		setOtherKbps(otherKbps + zoneTotalFlowEvent.getOtherKbps());
		setOtherPps(otherPps + zoneTotalFlowEvent.getOtherPps());

		setAllReboundPps(this.allReboundPps + zoneTotalFlowEvent.getAllReboundPps());
		setAllReboundKbps(this.allReboundKbps + zoneTotalFlowEvent.getAllReboundKbps());

		setTcpReboundPps(this.tcpReboundPps + zoneTotalFlowEvent.getTcpReboundPps());
		setTcpReboundKbps(this.tcpReboundKbps + zoneTotalFlowEvent.getTcpReboundKbps());

		setUdpReboundPps(this.udpReboundPps + zoneTotalFlowEvent.getUdpReboundPps());
		setUdpReboundKbps(this.udpReboundKbps + zoneTotalFlowEvent.getUdpReboundKbps());
	}

	@Override
	public void mergeTcpBizFlowEvent(TcpBizFlowEvent tcpBizFlow) {

		// A TCP biz event's totals go into both the device totals and the TCP counters, and its
		// rebound totals into both all-rebound and TCP-rebound. Example: a source totalPps of 50
		// raises totalPps and tcpPps by 50 each.
		setTotalPps(totalPps + tcpBizFlow.getTotalPps());
		setTotalKbps(totalKbps + tcpBizFlow.getTotalKbps());

		setTcpKbps(tcpKbps + tcpBizFlow.getTotalKbps());
		setTcpPps(tcpPps + tcpBizFlow.getTotalPps());

		setAllReboundPps(this.allReboundPps + tcpBizFlow.getTotalReboundPps());
		setAllReboundKbps(this.allReboundKbps + tcpBizFlow.getTotalReboundKbps());

		setTcpReboundPps(this.tcpReboundPps + tcpBizFlow.getTotalReboundPps());
		setTcpReboundKbps(this.tcpReboundKbps + tcpBizFlow.getTotalReboundKbps());
	}

	@Override
	public void mergeUdpBizFlowEvent(UdpBizFlowEvent udpBizFlow) {

		// Same pattern for UDP: the totals feed the device totals and the UDP counters, and the
		// rebound totals feed all-rebound and UDP-rebound.
		setTotalPps(totalPps + udpBizFlow.getTotalPps());
		setTotalKbps(totalKbps + udpBizFlow.getTotalKbps());

		setUdpKbps(udpKbps + udpBizFlow.getTotalKbps());
		setUdpPps(udpPps + udpBizFlow.getTotalPps());

		setAllReboundPps(this.allReboundPps + udpBizFlow.getTotalReboundPps());
		setAllReboundKbps(this.allReboundKbps + udpBizFlow.getTotalReboundKbps());

		setUdpReboundPps(this.udpReboundPps + udpBizFlow.getTotalReboundPps());
		setUdpReboundKbps(this.udpReboundKbps + udpBizFlow.getTotalReboundKbps());
	}

	@Override
	public void mergeOtherBizFlowEvent(OtherBizFlowEvent otherBizFlow) {

		// Other traffic only updates the totals and the other counters; no rebound values are
		// read.
		setTotalPps(totalPps + otherBizFlow.getTotalPps());
		setTotalKbps(totalKbps + otherBizFlow.getTotalKbps());

		setOtherKbps(otherKbps + otherBizFlow.getTotalKbps());
		setOtherPps(otherPps + otherBizFlow.getTotalPps());
	}

	@Override
	public void setDropFlow(boolean isDropFlow) {
		// Updates the superclass flag and the key together, so getType keeps matching the stored
		// flag.
		super.setDropFlow(isDropFlow);
		type.setDrop(isDropFlow);
	}

	@Override
	public void setForwardFlow(boolean isForwardFlow) {
		// Keeps the key's forward flag in step with the superclass flag.
		super.setForwardFlow(isForwardFlow);
		type.setForward(isForwardFlow);

	}

	/**
	 * Plain setters; the merge, max and average methods route every update through these, so logic
	 * added here applies to all of them.
	 */
	public void setIcmpKbps(long icmpKbps) {
		this.icmpKbps = icmpKbps;
	}

	public void setIcmpPps(long icmpPps) {
		this.icmpPps = icmpPps;
	}

	public void setOtherKbps(long otherKbps) {
		this.otherKbps = otherKbps;
	}

	public void setOtherPps(long otherPps) {
		this.otherPps = otherPps;
	}

	public void setTcpKbps(long tcpKbps) {
		this.tcpKbps = tcpKbps;
	}

	public void setTcpPps(long tcpPps) {
		this.tcpPps = tcpPps;
	}

	public void setTotalKbps(long totalKbps) {
		this.totalKbps = totalKbps;
	}

	public void setTotalPps(long totalPps) {
		this.totalPps = totalPps;
	}

	public void setUdpKbps(long udpKbps) {
		this.udpKbps = udpKbps;
	}

	public void setUdpPps(long udpPps) {
		this.udpPps = udpPps;
	}

	@Override
	public String toString() {
		// Only events that pass the inherited isValid get the multi-line dump; the rebound
		// counters are not printed.
		if (isValid()) {
			return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
			    .appendSuper(super.toString())
			    .append("is dorp flow: ", isIsDropFlow())
			    .append("is hour event: ", isIsHourEvent())
			    .append("is max event: ", isIsMaxEvent())
			    .append("totolPps", getTotalPps())
			    .append("allBkps", getTotalKbps())
			    .append("icmpKbps", icmpKbps)
			    .append("icmpPps", icmpPps)
			    .append("otherKbps", otherKbps)
			    .append("otherPps", otherPps)
			    .append("tcpKbps", tcpKbps)
			    .append("tcpPps", tcpPps)
			    .append("udpPps", udpPps)
			    .append("udpKbps", udpKbps)
			    .append("tcpConcurCon", tcpConcurCon)
			    .append("tcpIncreaseCon", tcpIncreaseCon).toString();
		} else {
			return "invalide flow event";
		}
	}
}
