/*
 * Holds per-region flow counters for one event identifier and folds other flow events into them.
 * The counters are packets per second and kilobits per second, each for total, TCP, UDP, ICMP and
 * other traffic. The merge* methods add a source event's counters onto this one, max keeps the
 * larger value of each counter against a peer, and average divides every counter by a sample
 * count. A typical aggregate is therefore built by merging and then averaging or taking maxima. A
 * private Type object records the concrete class name and the drop flag; getType exposes it so
 * events can be told apart by class and drop state, and setDropFlow keeps it in step with the base
 * class flag.
 */
package com.hs.atic.collector.entity.event;

import com.hs.atic.collector.biz.event.process.Type;

import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * 地域流量
 */
public class IpLocationTotalFlowEvent extends TotalFlowEvent {

	/**
	 * Overall packets-per-second; the merge paths add each source's overall pps here as well as
	 * into the matching protocol counter, so this value is never recomputed from the protocol
	 * fields.
	 */
	private long totalPps;

	private long totalKbps;

	private long tcpKbps;

	private long tcpPps;

	private long udpKbps;

	private long udpPps;

	private long icmpKbps;

	private long icmpPps;

	private long otherKbps;

	private long otherPps;

	private IpLocationTotalFlowType type = new IpLocationTotalFlowType();

	/**
	 * Identity key of the event: two keys are equal only when both the class name and the drop
	 * flag match, so drop and non-drop events of the same class stay apart. clazzName must be set
	 * before equals is used, which the single-argument constructor always does.
	 */
	private static class IpLocationTotalFlowType implements Type {
		public void setClazzName(String clazzName) {
			this.clazzName = clazzName;
		}

		public void setDrop(boolean isDrop) {
			this.isDrop = isDrop;
		}

		boolean isDrop;

		@Override
		public boolean equals(Object o) {
			if (o instanceof IpLocationTotalFlowType) {
				IpLocationTotalFlowType type = (IpLocationTotalFlowType) o;
				return isDrop == type.isIsDrop()
						&& clazzName.equals(type.getClazzName());
			}
			return false;
		}

		public String getClazzName() {
			return clazzName;
		}

		@Override
		public int hashCode() {
			// The conditional binds looser than the addition, so a drop key hashes to 0 and a
			// non-drop key to 1 plus the class name hash; equal keys still get equal hashes
			// because equal keys share both the flag and the name.
			return isDrop ? 0 : 1 + clazzName.hashCode();
		}

		public boolean isIsDrop() {
			return isDrop;
		}

		private String clazzName;

	}

	/**
	 * Delegates to the one-argument constructor first so the class name is recorded, then sets the
	 * drop flag on both the base event and the type key.
	 */
	public IpLocationTotalFlowEvent(EventIdentifier identifer, boolean isDrop) {
		this(identifer);
		super.setDropFlow(isDrop);
		type.setDrop(isDrop);
	}

	public IpLocationTotalFlowEvent(EventIdentifier identifer) {
		super(identifer);
		// getClass() gives the runtime class, so a subclass instance is keyed under its own name
		// rather than this class's name.
		type.setClazzName(getClass().getName());
	}

	@Override
	public Type getType() {
		return type;
	}

	@Override
	public void average(int size) {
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

	@Override
	public void max(Event e) {
		// A null or differently typed event leaves this one unchanged; otherwise each counter is
		// raised independently, e.g. tcpPps 30 against 50 and udpPps 20 against 10 give 50 and 20,
		// so the result may mix values from both events.
		if (null != e && e instanceof IpLocationTotalFlowEvent) {
			IpLocationTotalFlowEvent ipLocatioinTotal = (IpLocationTotalFlowEvent) e;
			setTotalPps(getTotalPps() > ipLocatioinTotal.getTotalPps() ? getTotalPps()
					: ipLocatioinTotal.getTotalPps());
			setTotalKbps(getTotalKbps() > ipLocatioinTotal.getTotalKbps() ? getTotalKbps()
					: ipLocatioinTotal.getTotalKbps());
			setTcpPps(getTcpPps() > ipLocatioinTotal.getTcpPps() ? getTcpPps()
					: ipLocatioinTotal.getTcpPps());
			setTcpKbps(getTcpKbps() > ipLocatioinTotal.getTcpKbps() ? getTcpKbps()
					: ipLocatioinTotal.getTcpKbps());
			setUdpPps(getUdpPps() > ipLocatioinTotal.getUdpPps() ? getUdpPps()
					: ipLocatioinTotal.getUdpPps());
			setUdpKbps(getUdpKbps() > ipLocatioinTotal.getUdpKbps() ? getUdpKbps()
					: ipLocatioinTotal.getUdpKbps());
			setIcmpKbps(getIcmpKbps() > ipLocatioinTotal.getIcmpKbps() ? getIcmpKbps()
					: ipLocatioinTotal.getIcmpKbps());
			setIcmpPps(getIcmpPps() > ipLocatioinTotal.getIcmpPps() ? getIcmpPps()
					: ipLocatioinTotal.getIcmpPps());
			setOtherKbps(getOtherKbps() > ipLocatioinTotal.getOtherKbps() ? getOtherKbps()
					: ipLocatioinTotal.getOtherKbps());
			setOtherPps(getOtherPps() > ipLocatioinTotal.getOtherPps() ? getOtherPps()
					: ipLocatioinTotal.getOtherPps());
		}
	}

	/**
	 * Adds every counter of the given event onto this one; the argument must be an
	 * IpLocationTotalFlowEvent, otherwise the cast throws ClassCastException.
	 */
	protected void merge(Event event) {
		IpLocationTotalFlowEvent ipLocatioinTotal = (IpLocationTotalFlowEvent) event;
		setTotalPps(this.totalPps + ipLocatioinTotal.getTotalPps());
		setTotalKbps(this.totalKbps + ipLocatioinTotal.getTotalKbps());
		setTcpKbps(this.tcpKbps + ipLocatioinTotal.getTcpKbps());
		setTcpPps(this.tcpPps + ipLocatioinTotal.getTcpPps());
		setUdpKbps(this.udpKbps + ipLocatioinTotal.getUdpKbps());
		setUdpPps(this.udpPps + ipLocatioinTotal.getUdpPps());
		setIcmpKbps(this.icmpKbps + ipLocatioinTotal.getIcmpKbps());
		setIcmpPps(this.icmpPps + ipLocatioinTotal.getIcmpPps());
		setOtherKbps(this.otherKbps + ipLocatioinTotal.getOtherKbps());
		setOtherPps(this.otherPps + ipLocatioinTotal.getOtherPps());
	}

	@Override
	public void merge(List<? extends Event> events) {
		// Each element goes through the cast in merge(Event), so one element of another type stops
		// the loop with an exception after the earlier elements were already added.
		for (Event event : events) {
			merge(event);
		}
	}

	@Override
	public void mergeDiscardFlowEvent(DiscardFlowEvent discard) {
		// Discard, inbound and zone events report their overall rate through getAllPps/getAllKbps,
		// which feed the total counters here and in the two methods below.
		setTotalPps(this.totalPps + discard.getAllPps());
		setTotalKbps(this.totalKbps + discard.getAllKbps());
		setTcpKbps(this.tcpKbps + discard.getTcpKbps());
		setTcpPps(this.tcpPps + discard.getTcpPps());
		setUdpKbps(this.udpKbps + discard.getUdpKbps());
		setUdpPps(this.udpPps + discard.getUdpPps());
		setIcmpKbps(this.icmpKbps + discard.getIcmpKbps());
		setIcmpPps(this.icmpPps + discard.getIcmpPps());
		setOtherKbps(this.otherKbps + discard.getOtherKbps());
		setOtherPps(this.otherPps + discard.getOtherPps());
	}

	@Override
	public void mergeInFlowEvent(InFlowEvent flowEvent) {
		setTotalPps(this.totalPps + flowEvent.getAllPps());
		setTotalKbps(this.totalKbps + flowEvent.getAllKbps());
		setTcpKbps(this.tcpKbps + flowEvent.getTcpKbps());
		setTcpPps(this.tcpPps + flowEvent.getTcpPps());
		setUdpKbps(this.udpKbps + flowEvent.getUdpKbps());
		setUdpPps(this.udpPps + flowEvent.getUdpPps());
		setIcmpKbps(this.icmpKbps + flowEvent.getIcmpKbps());
		setIcmpPps(this.icmpPps + flowEvent.getIcmpPps());
		setOtherKbps(this.otherKbps + flowEvent.getOtherKbps());
		setOtherPps(this.otherPps + flowEvent.getOtherPps());
	}

	@Override
	public void mergeZoneTotalFlowEvent(
			ZoneTotalFlowEvent zoneTotalFlowEvent) {
		setTotalPps(this.totalPps + zoneTotalFlowEvent.getAllPps());
		setTotalKbps(this.totalKbps + zoneTotalFlowEvent.getAllKbps());
		setTcpKbps(this.tcpKbps + zoneTotalFlowEvent.getTcpKbps());
		setTcpPps(this.tcpPps + zoneTotalFlowEvent.getTcpPps());
		setUdpKbps(this.udpKbps + zoneTotalFlowEvent.getUdpKbps());
		setUdpPps(this.udpPps + zoneTotalFlowEvent.getUdpPps());
		setIcmpKbps(this.icmpKbps + zoneTotalFlowEvent.getIcmpKbps());
		setIcmpPps(this.icmpPps + zoneTotalFlowEvent.getIcmpPps());
		setOtherKbps(this.otherKbps + zoneTotalFlowEvent.getOtherKbps());
		setOtherPps(this.otherPps + zoneTotalFlowEvent.getOtherPps());
	}

	@Override
	public void mergeTcpBizFlowEvent(TcpBizFlowEvent tcpBizFlow) {
		// A TCP business event has only totals, so its totals are added both to the overall
		// counters and to the TCP counters; e.g. totalPps 100 and tcpPps 40 plus a business
		// totalPps of 10 give 110 and 50, while the UDP, ICMP and other counters stay as they
		// were.
		setTotalPps(this.totalPps + tcpBizFlow.getTotalPps());
		setTotalKbps(this.totalKbps + tcpBizFlow.getTotalKbps());
		setTcpKbps(this.tcpKbps + tcpBizFlow.getTotalKbps());
		setTcpPps(this.tcpPps + tcpBizFlow.getTotalPps());
	}

	@Override
	public void mergeUdpBizFlowEvent(UdpBizFlowEvent udpBizFlow) {
		// Same pattern as the TCP case, with the business totals credited to the UDP counters.
		setTotalPps(this.totalPps + udpBizFlow.getTotalPps());
		setTotalKbps(this.totalKbps + udpBizFlow.getTotalKbps());
		setUdpKbps(this.udpKbps + udpBizFlow.getTotalKbps());
		setUdpPps(this.udpPps + udpBizFlow.getTotalPps());
	}

	@Override
	public void mergeOtherBizFlowEvent(OtherBizFlowEvent otherBizFlow) {
		// Same pattern again, with the business totals credited to the other-protocol counters.
		setTotalPps(this.totalPps + otherBizFlow.getTotalPps());
		setTotalKbps(this.totalKbps + otherBizFlow.getTotalKbps());
		setOtherKbps(this.otherKbps + otherBizFlow.getTotalKbps());
		setOtherPps(this.otherPps + otherBizFlow.getTotalPps());
	}

	@Override
	public void setDropFlow(boolean isDropFlow) {
		super.setDropFlow(isDropFlow);
		type.setDrop(isDropFlow);
	}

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
		// An event for which isValid returns false prints a fixed marker instead of its counters.
		if (isValid()) {
			return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
					.appendSuper(super.toString())
					.append("IpLocationTotalFlowEvent is dorp flow: ",
							isIsDropFlow())
					.append("is hour event: ", isIsHourEvent())
					.append("is max event: ", isIsMaxEvent())
					.append("totolPps", getTotalPps())
					.append("allBkps", getTotalKbps())
					.append("icmpKbps", icmpKbps).append("icmpPps", icmpPps)
					.append("otherKbps", otherKbps)
					.append("otherPps", otherPps).append("tcpKbps", tcpKbps)
					.append("tcpPps", tcpPps).append("udpPps", udpPps)
					.append("udpKbps", udpKbps).toString();
		} else {
			return "invalide flow event";
		}

	}
}
