/*
 * Holds per-slot traffic counters, in packets per second and kilobits per second, for total, TCP,
 * UDP, ICMP and other traffic. The merge methods add another event's counters onto these fields.
 * The biz-flow variants add one protocol's totals into both the total and that protocol. max keeps
 * the larger value of each pair, and average divides each counter by a sample count. The nested
 * type object is the event's grouping key: it gets the class name at construction and a drop flag
 * that the constructors and setDropFlow keep equal to the superclass flag.
 */
package com.hs.atic.collector.entity.event;

import com.hs.atic.collector.biz.event.process.Type;

import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

public class SlotTotalFlowEvent extends TotalFlowEvent {
	/**
	 * Counters come in pps/kbps pairs for the total and each protocol group. They start at 0 and
	 * are written only through the setters below.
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
	/**
	 * One key per event, returned by getType as this same object. A later setDropFlow therefore
	 * also changes a key that was already handed out.
	 */
	private SlotTotalBizFlowType type = new SlotTotalBizFlowType();

	/**
	 * 输出类型
	 */
	private static class SlotTotalBizFlowType implements Type {

		boolean isDrop;
		private String clazzName;

		@Override
		public boolean equals(Object o) {
			// Keys match only when both the drop flag and the class name match. clazzName is set
			// by both outer constructors, so it is not null here.
			if (o instanceof SlotTotalBizFlowType) {
				SlotTotalBizFlowType type = (SlotTotalBizFlowType) o;
				return isDrop == type.isIsDrop() && clazzName.equals(type.getClazzName());
			}
			return false;
		}

		public String getClazzName() {
			return clazzName;
		}

		@Override
		public int hashCode() {
			// Every drop key hashes to 0 whatever its class. A non-drop key hashes to 1 plus the
			// name's hash, e.g. a name hash of 41 gives 42. Equal keys share flag and name, so
			// this agrees with equals.
			return this.isDrop ? 0 : (1 + clazzName.hashCode());

		}

		public boolean isIsDrop() {
			return isDrop;
		}

		public void setClazzName(String clazzName) {
			this.clazzName = clazzName;
		}

		public void setDrop(boolean isDrops) {
			isDrop = isDrops;
		}
	}

	public SlotTotalFlowEvent(EventIdentifier identifer, boolean isDrop) {
		// Delegating first puts the class name on the key. super.setDropFlow skips the override,
		// so the key's flag is set by hand on the next line.
		this(identifer);
		super.setDropFlow(isDrop);
		this.type.setDrop(isDrop);
	}

	public SlotTotalFlowEvent(EventIdentifier identifer) {
		super(identifer);
		this.type.setClazzName(this.getClass().getName());
	}

	/**
	 * 对事件进行求平均处理
	 */
	@Override
	public void average(int size) {
		// All ten counters go through the same devideUp(counter, size) call. size is passed on
		// unchecked.
		this.setTotalPps(devideUp(totalPps, size));
		this.setTotalKbps(devideUp(totalKbps, size));

		this.setTcpPps(devideUp(getTcpPps(), size));
		this.setTcpKbps(devideUp(getTcpKbps(), size));

		this.setUdpKbps(devideUp(getUdpKbps(), size));
		this.setUdpPps(devideUp(getUdpPps(), size));

		this.setIcmpKbps(devideUp(getIcmpKbps(), size));
		this.setIcmpPps(devideUp(getIcmpPps(), size));

		this.setOtherKbps(devideUp(getOtherKbps(), size));
		this.setOtherPps(devideUp(getOtherPps(), size));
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
	public Type getType() {
		return this.type;
	}


	/**
	 * 对事件进行最大值处理
	 */
	@Override
	public void max(Event e) {
		// A null event or any other event type leaves this one unchanged. Each counter takes the
		// larger value on its own, so the result can mix both events: totalPps 500 vs 700 and
		// tcpKbps 90 vs 40 give 700 and 90.
		if (null != e && e instanceof SlotTotalFlowEvent) {
			SlotTotalFlowEvent slotTotal = (SlotTotalFlowEvent) e;
			this.setTotalPps(
					this.getTotalPps() > slotTotal.getTotalPps() ? this.getTotalPps() : slotTotal.getTotalPps());
			this.setTotalKbps(
					this.getTotalKbps() > slotTotal.getTotalKbps() ? this.getTotalKbps() : slotTotal.getTotalKbps());

			this.setTcpPps(this.getTcpPps() > slotTotal.getTcpPps() ? this.getTcpPps() : slotTotal.getTcpPps());
			this.setTcpKbps(this.getTcpKbps() > slotTotal.getTcpKbps() ? this.getTcpKbps() : slotTotal.getTcpKbps());

			this.setUdpPps(this.getUdpPps() > slotTotal.getUdpPps() ? this.getUdpPps() : slotTotal.getUdpPps());
			this.setUdpKbps(this.getUdpKbps() > slotTotal.getUdpKbps() ? this.getUdpKbps() : slotTotal.getUdpKbps());

			this.setIcmpKbps(this.getIcmpKbps() > slotTotal.getIcmpKbps() ? this.getIcmpKbps() : slotTotal.getIcmpKbps());
			this.setIcmpPps(this.getIcmpPps() > slotTotal.getIcmpPps() ? this.getIcmpPps() : slotTotal.getIcmpPps());

			this.setOtherKbps(
					this.getOtherKbps() > slotTotal.getOtherKbps() ? this.getOtherKbps() : slotTotal.getOtherKbps());
			this.setOtherPps(this.getOtherPps() > slotTotal.getOtherPps() ? this.getOtherPps() : slotTotal.getOtherPps());
		}
	}

	protected void merge(Event event) {

		// The cast is unchecked, so the event must be a SlotTotalFlowEvent.
		SlotTotalFlowEvent slotTotal = (SlotTotalFlowEvent) event;
		this.setTotalPps(totalPps + slotTotal.getTotalPps());
		this.setTotalKbps(totalKbps + slotTotal.getTotalKbps());

		this.setTcpKbps(tcpKbps + slotTotal.getTcpKbps());
		this.setTcpPps(tcpPps + slotTotal.getTcpPps());

		this.setUdpKbps(udpKbps + slotTotal.getUdpKbps());
		this.setUdpPps(udpPps + slotTotal.getUdpPps());

		this.setIcmpKbps(icmpKbps + slotTotal.getIcmpKbps());
		this.setIcmpPps(icmpPps + slotTotal.getIcmpPps());

		this.setOtherKbps(otherKbps + slotTotal.getOtherKbps());
		this.setOtherPps(otherPps + slotTotal.getOtherPps());
	}

	/**
	 * 对事件进行合并处理
	 */
	@Override
	public void merge(List<? extends Event> events) {
		// Sums the list into this event in order; an empty list changes nothing.
		for (Event event : events) {
			merge(event);
		}
	}

	@Override
	public void mergeDiscardFlowEvent(DiscardFlowEvent discard) {
		// The source's all* counters feed the total fields and its protocol counters feed the
		// matching fields. The InFlowEvent and ZoneTotalFlowEvent merges below do the same.
		this.setTotalPps(totalPps+discard.getAllPps());
		this.setTotalKbps(totalKbps+discard.getAllKbps());

		this.setTcpKbps(tcpKbps + discard.getTcpKbps());
		this.setTcpPps(tcpPps + discard.getTcpPps());

		this.setUdpKbps(udpKbps + discard.getUdpKbps());
		this.setUdpPps(udpPps + discard.getUdpPps());

		this.setIcmpKbps(icmpKbps + discard.getIcmpKbps());
		this.setIcmpPps(icmpPps + discard.getIcmpPps());

		this.setOtherKbps(otherKbps + discard.getOtherKbps());
		this.setOtherPps(otherPps + discard.getOtherPps());
	}

	@Override
	public void mergeInFlowEvent(InFlowEvent flowEvent) {
		this.setTotalPps(totalPps+flowEvent.getAllPps());
		this.setTotalKbps(totalKbps+flowEvent.getAllKbps());

		this.setTcpKbps(tcpKbps + flowEvent.getTcpKbps());
		this.setTcpPps(tcpPps + flowEvent.getTcpPps());

		this.setUdpKbps(udpKbps + flowEvent.getUdpKbps());
		this.setUdpPps(udpPps + flowEvent.getUdpPps());

		this.setIcmpKbps(icmpKbps + flowEvent.getIcmpKbps());
		this.setIcmpPps(icmpPps + flowEvent.getIcmpPps());

		this.setOtherKbps(otherKbps + flowEvent.getOtherKbps());
		this.setOtherPps(otherPps + flowEvent.getOtherPps());
	}

	@Override
	public void mergeZoneTotalFlowEvent(ZoneTotalFlowEvent zoneTotalFlowEvent) {
		this.setTotalPps(totalPps+zoneTotalFlowEvent.getAllPps());
		this.setTotalKbps(totalKbps+zoneTotalFlowEvent.getAllKbps());

		this.setTcpKbps(tcpKbps + zoneTotalFlowEvent.getTcpKbps());
		this.setTcpPps(tcpPps + zoneTotalFlowEvent.getTcpPps());

		this.setUdpKbps(udpKbps + zoneTotalFlowEvent.getUdpKbps());
		this.setUdpPps(udpPps + zoneTotalFlowEvent.getUdpPps());

		this.setIcmpKbps(icmpKbps + zoneTotalFlowEvent.getIcmpKbps());
		this.setIcmpPps(icmpPps + zoneTotalFlowEvent.getIcmpPps());

		this.setOtherKbps(otherKbps + zoneTotalFlowEvent.getOtherKbps());
		this.setOtherPps(otherPps + zoneTotalFlowEvent.getOtherPps());
	}

	@Override
	public void mergeTcpBizFlowEvent(TcpBizFlowEvent tcpBizFlow) {
		// A TCP biz flow carries only totals, which count as TCP. They are added to both the total
		// and the TCP fields. E.g. totalPps 100 and tcpPps 60 plus a biz totalPps of 20 give 120
		// and 80.
		this.setTotalPps(totalPps+tcpBizFlow.getTotalPps());
		this.setTotalKbps(totalKbps+tcpBizFlow.getTotalKbps());

		this.setTcpKbps(tcpKbps + tcpBizFlow.getTotalKbps());
		this.setTcpPps(tcpPps + tcpBizFlow.getTotalPps());
	}

	@Override
	public void mergeUdpBizFlowEvent(UdpBizFlowEvent udpBizFlow) {
		this.setTotalPps(totalPps+udpBizFlow.getTotalPps());
		this.setTotalKbps(totalKbps+udpBizFlow.getTotalKbps());

		// As in the TCP case, with the biz totals credited to UDP.
		this.setUdpKbps(udpKbps + udpBizFlow.getTotalKbps());
		this.setUdpPps(udpPps + udpBizFlow.getTotalPps());
	}

	@Override
	public void mergeOtherBizFlowEvent(OtherBizFlowEvent otherBizFlow) {
		this.setTotalPps(totalPps+otherBizFlow.getTotalPps());
		this.setTotalKbps(totalKbps+otherBizFlow.getTotalKbps());

		// Same again, credited to the other fields.
		this.setOtherKbps(otherKbps + otherBizFlow.getTotalKbps());
		this.setOtherPps(otherPps + otherBizFlow.getTotalPps());
	}

	@Override
	public void setDropFlow(boolean isDropFlow) {
		super.setDropFlow(isDropFlow);
		// Keeps the key's drop flag equal to the superclass flag, so getType reflects the change.
		this.type.setDrop(isDropFlow);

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
		// Events that fail isValid print a fixed text instead of their counters.
		if (isValid()) {
			return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE).appendSuper(super.toString())
					.append("is dorp flow: ", isIsDropFlow()).append("is hour event: ", isIsHourEvent())
					.append("is max event: ", isIsMaxEvent())
					.append("totolPps", getTotalPps())
					.append("allBkps", getTcpKbps())

					.append("icmpKbps", icmpKbps)
					.append("icmpPps", icmpPps)
					.append("otherKbps", otherKbps)
					.append("otherPps", otherPps)

					.append("tcpKbps", tcpKbps)
					.append("tcpPps", tcpPps)
					.append("udpPps", udpPps)
					.append("udpKbps", udpKbps)
					.toString();
		} else {
			return "invalide flow event";
		}
	}

	
}
