/*
 * Holds one zone's traffic counters and combines several such events into one. The counters cover
 * packet and kilobit rates per protocol, fragment rates, TCP flag rates, connection counts and
 * rebound rates. Samples are added with merge or the protocol-specific merge*FlowEvent methods.
 * They are reduced with average, which passes each counter and a sample count to devideUp, or with
 * max, which keeps the larger of each pair, and caculateTotal rebuilds the all-protocol totals
 * from the per-protocol parts. The nested ZoneTotalFlowType holds the drop flag, the forward flag
 * and the concrete class name, and getType exposes it. Results leave the object through
 * getSysLogInfo as key=value strings, through toXml as dom4j attributes, and through toString.
 */
package com.hs.atic.collector.entity.event;

import com.hs.atic.collector.biz.event.process.Type;
import com.hs.atic.collector.util.EventUtil;

import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;
import org.dom4j.Element;

/** zone的各种总流量指标统计
 *
 */
public class ZoneTotalFlowEvent extends TotalFlowEvent {

	/**
	 * Identity of an event kind. Two instances are equal when the drop flag, the forward flag and
	 * the class name all match. Both equals and hashCode dereference clazzName, so it must be set
	 * before either runs; the outer single-argument constructor sets it, and the two-argument
	 * constructor reaches it through that constructor.
	 */
	private static class ZoneTotalFlowType implements Type {

		/**
		 * Both flags start false until a constructor or one of the outer setters changes them.
		 */
		boolean isDrop;
		boolean isForward;

		/**
		 * Holds the runtime class name of the owning event, so instances of different subclasses
		 * never share a type even when their flags match.
		 */
		private String clazzName;

		@Override
		public boolean equals(Object o) {
			// Only another ZoneTotalFlowType can be equal; instanceof is false for null, so null
			// falls through to false.
			if (o instanceof ZoneTotalFlowType) {
				ZoneTotalFlowType type = (ZoneTotalFlowType) o;
				return isDrop == type.isIsDrop() && isForward == type.isForward
						&& clazzName.equals(type.getClazzName());
			}

			// Any other kind of object, including a Type of another class, is unequal.
			return false;
		}

		public String getClazzName() {
			return clazzName;
		}

		/**
		 * Adds 17 when isDrop is false and 19 when isForward is false, then adds the class name's
		 * hash. For example, drop=true and forward=false give 0 + 19 + clazzName.hashCode(). Equal
		 * types share all three inputs, so equal objects always hash alike.
		 */
		@Override
		public int hashCode() {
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

		public void setDrop(boolean isDrops) {
			this.isDrop = isDrops;
		}

		public void setForward(boolean isForwards) {
			this.isForward = isForwards;
		}
	}
	/**
	 * Key and attribute names shared by getSysLogInfo and toXml, so both outputs name each counter
	 * the same way; TIME is used only by toXml.
	 */
	private final static String ACKPPS = "ack_pps";
	private final static String ALLPPS = "total_pps";
	private final static String FINRSTPPS = "finrst_pps";
	private final static String ICMPKBPS = "icmp_kbps";
	private final static String ICMPPPS = "icmp_pps";
	private final static String OTHERKBPS = "other_kbps";

	private final static String OTHERPPS = "other_pps";

	private final static String SYNACKPPS = "synack_pps";
	private final static String SYNPPS = "syn_pps";

	private final static String TALLKBPS = "total_kbps";

	private final static String TCPFRAGKBPS = "tcpfrag_kbps";
	private final static String TCPFRAGPPS = "tcpfrag_pps";
	private final static String TCPKBPS = "tcp_kbps";
	private final static String TCPPPS = "tcp_pps";
	private static final String TIME = "log_time";
	private final static String UDPFRAGKBPS = "udpfrag_kbps";
	private final static String UDPFRAGPPS = "udpfrag_pps";

	private final static String UDPKBPS = "udp_kbps";

	private final static String UDPPPS = "udp_pps";

	/**
	 * One mutable type object per event; getType hands it out, and the constructors and
	 * setDropFlow/setForwardFlow update it. Its hash code depends on the two flags, so changing a
	 * flag after the object is stored as a hash key changes its hash.
	 */
	private ZoneTotalFlowType type = new ZoneTotalFlowType();

	/**
	 * Every counter is a plain long starting at 0. Merges add to it, max keeps the larger value,
	 * and average divides it. The all* fields are accumulated on their own, and they equal the
	 * per-protocol sum only right after caculateTotal runs.
	 */
	private long allPps;
	private long allKbps;

	private long tcpKbps;
	private long tcpPps;

	private long udpKbps;
	private long udpPps;

	private long icmpKbps;
	private long icmpPps;

	private long otherKbps;
	private long otherPps;

	private long httpPps;
	private long httpKbps;

	private long httpsPps;
	private long httpsKbps;

	private long dnsRequestPps;
	private long dnsRequestKbps;

	private long dnsReplyPps;
	private long dnsReplyKbps;

	/**
	 * SIP invite has pps, kbps and qps. All three take part in average, max and the sums, but none
	 * of them is written by getSysLogInfo, toXml or toString.
	 */
	private long sipInvitePps;
	private long sipInviteKbps;
	private long sipInviteQps;

	/**
	 * Connection counters come as an IncreaseCon and a ConcurCon per protocol. The TCP and UDP
	 * business merges fill them from getIncreaseConPps and getCurConPps. mergeDiscardFlowEvent and
	 * mergeForwardFlowEvent leave them unchanged.
	 */
	private long tcpIncreaseCon;

	private long udpIncreaseCon;

	private long icmpIncreaseCon;

	private long otherIncreaseCon;

	private long tcpConcurCon;

	private long udpConcurCon;

	private long icmpConcurCon;

	private long otherConcurCon;

	private long tcpFragKbps;
	private long tcpFragPps;

	private long udpFragKbps;
	private long udpFragPps;

	private long synPps;
	private long synAckPps;
	private long ackPps;
	private long finRstPps;

	/**
	 * Rebound counters exist only for all, TCP, UDP, SYN and SYN-ACK. They are changed by merge,
	 * max, average, mergeDiscardFlowEvent and the TCP and UDP business merges, but not by
	 * mergeInFlowEvent or mergeForwardFlowEvent.
	 */
	private long allReboundPps;
	private long allReboundKbps;
	private long tcpReboundPps;
	private long tcpReboundKbps;
	private long udpReboundPps;
	private long udpReboundKbps;

	private long synReboundPps;

	private long synAckReboundPps;

	/**
	 * Stores getClass().getName() in the type, so a subclass instance gets its own class name
	 * there. The type's flags stay false until set.
	 */
	public ZoneTotalFlowEvent(EventIdentifier identifer) {
		super(identifer);
		type.setClazzName(getClass().getName());
	}

	/**
	 * Delegates to the other constructor first, so clazzName is already set before any flag is
	 * touched. It then writes each flag to both the superclass and the type, which has the same
	 * effect as calling the overridden setDropFlow and setForwardFlow.
	 */
	public ZoneTotalFlowEvent(EventIdentifier identifer, boolean isDrop, boolean isForward) {
		this(identifer);
		super.setDropFlow(isDrop);
		super.setForwardFlow(isForward);
		type.setDrop(isDrop);
		type.setForward(isForward);
	}

	/**
	 * Turns summed counters into per-sample values. Each counter, rebound ones included, is
	 * replaced by devideUp(counter, size). The counters must already be sums over size samples,
	 * for example after merge(List) over that many events. Calling it twice divides twice, and
	 * size is passed through unchecked, zero included.
	 */
	@Override
	public void average(int size) {

		// The all* totals are divided on their own, not recomputed from the divided parts, so
		// their result can differ from the sum of the divided per-protocol values.
		setAllPps(devideUp(getAllPps(), size));
		setAllKbps(devideUp(getAllKbps(), size));
		setTcpPps(devideUp(getTcpPps(), size));
		setTcpKbps(devideUp(getTcpKbps(), size));
		setUdpPps(devideUp(getUdpPps(), size));
		setUdpKbps(devideUp(getUdpKbps(), size));
		setIcmpKbps(devideUp(getIcmpKbps(), size));
		setIcmpPps(devideUp(getIcmpPps(), size));
		setOtherKbps(devideUp(getOtherKbps(), size));
		setOtherPps(devideUp(getOtherPps(), size));
		setHttpPps(devideUp(getHttpPps(), size));
		setHttpKbps(devideUp(getHttpKbps(), size));
		setHttpsPps(devideUp(getHttpsPps(), size));
		setHttpsKbps(devideUp(getHttpsKbps(), size));
		setDnsRequestPps(devideUp(getDnsRequestPps(), size));
		setDnsRequestKbps(devideUp(getDnsRequestKbps(), size));
		setDnsReplyPps(devideUp(getDnsReplyPps(), size));
		setDnsReplyKbps(devideUp(getDnsReplyKbps(), size));
		setSipInvitePps(devideUp(getSipInvitePps(), size));
		setSipInviteKbps(devideUp(getSipInviteKbps(), size));
		setSipInviteQps(devideUp(getSipInviteQps(), size));
		setTcpIncreaseCon(devideUp(getTcpIncreaseCon(), size));
		setTcpConcurCon(devideUp(getTcpConcurCon(), size));
		setUdpIncreaseCon(devideUp(getUdpIncreaseCon(), size));
		setUdpConcurCon(devideUp(getUdpConcurCon(), size));
		setIcmpIncreaseCon(devideUp(getIcmpIncreaseCon(), size));
		setIcmpConcurCon(devideUp(getIcmpConcurCon(), size));
		setOtherIncreaseCon(devideUp(getOtherIncreaseCon(), size));
		setOtherConcurCon(devideUp(getOtherConcurCon(), size));
		setTcpFragPps(devideUp(getTcpFragPps(), size));
		setTcpFragKbps(devideUp(getTcpFragKbps(), size));
		setUdpFragPps(devideUp(getUdpFragPps(), size));
		setUdpFragKbps(devideUp(getUdpFragKbps(), size));
		setSynPps(devideUp(getSynPps(), size));
		setSynAckPps(devideUp(getSynAckPps(), size));
		setAckPps(devideUp(getAckPps(), size));
		setFinRstPps(devideUp(getFinRstPps(), size));
		
		// Rebound fields are read directly rather than through getters; this gives the same
		// result, since each getter only returns its field.
		setAllReboundPps(devideUp(allReboundPps, size));
		setAllReboundKbps(devideUp(allReboundKbps, size));
		setTcpReboundPps(devideUp(tcpReboundPps, size));
		setTcpReboundKbps(devideUp(tcpReboundKbps, size));
		setUdpReboundPps(devideUp(udpReboundPps, size));
		setUdpReboundKbps(devideUp(udpReboundKbps, size));
		setSynReboundPps(devideUp(synReboundPps, size));
		setSynAckReboundPps(devideUp(synAckReboundPps, size));
	}

	public long getAckPps() {
		return ackPps;
	}

	public long getAllKbps() {
		return allKbps;
	}

	public long getAllPps() {
		return allPps;
	}

	public long getDnsReplyKbps() {
		return dnsReplyKbps;
	}

	public long getDnsReplyPps() {
		return dnsReplyPps;
	}

	public long getDnsRequestKbps() {
		return dnsRequestKbps;
	}

	public long getDnsRequestPps() {
		return dnsRequestPps;
	}

	public long getFinRstPps() {
		return finRstPps;
	}

	public long getHttpKbps() {
		return httpKbps;
	}

	public long getHttpPps() {
		return httpPps;
	}

	public long getHttpsKbps() {
		return httpsKbps;
	}

	public long getHttpsPps() {
		return httpsPps;
	}

	public long getIcmpConcurCon() {
		return icmpConcurCon;
	}

	public long getIcmpIncreaseCon() {
		return icmpIncreaseCon;
	}

	public long getIcmpKbps() {
		return icmpKbps;
	}

	public long getIcmpPps() {
		return icmpPps;
	}

	public long getOtherConcurCon() {
		return otherConcurCon;
	}

	public long getOtherIncreaseCon() {
		return otherIncreaseCon;
	}

	public long getOtherKbps() {
		return otherKbps;
	}

	public long getOtherPps() {
		return otherPps;
	}

	public long getSipInviteKbps() {
		return sipInviteKbps;
	}

	public long getSipInvitePps() {
		return sipInvitePps;
	}

	public long getSynAckPps() {
		return synAckPps;
	}

	public long getSynPps() {
		return synPps;
	}

	/**
	 * Adds to the list returned by the superclass and returns that same list. It appends 18
	 * key=value entries in a fixed order, such as total_pps=1200. HTTP, HTTPS, DNS, SIP,
	 * connection and rebound counters are not written.
	 */
	@Override
	public List<String> getSysLogInfo() {
		// The superclass entries stay first, so the zone counters always follow them.
		List<String> info = super.getSysLogInfo();
		info.add(ALLPPS + "=" + getAllPps());
		info.add(TALLKBPS + "=" + getAllKbps());
		info.add(TCPPPS + "=" + getTcpPps());
		info.add(TCPKBPS + "=" + getTcpKbps());
		info.add(TCPFRAGPPS + "=" + getTcpFragPps());
		info.add(TCPFRAGKBPS + "=" + getTcpFragKbps());
		info.add(UDPPPS + "=" + getUdpPps());
		info.add(UDPKBPS + "=" + getUdpKbps());
		info.add(UDPFRAGPPS + "=" + getUdpFragPps());
		info.add(UDPFRAGKBPS + "=" + getUdpFragKbps());
		info.add(ICMPPPS + "=" + getIcmpPps());
		info.add(ICMPKBPS + "=" + getIcmpKbps());
		info.add(OTHERPPS + "=" + getOtherPps());
		info.add(OTHERKBPS + "=" + getOtherKbps());
		info.add(SYNPPS + "=" + getSynPps());
		info.add(SYNACKPPS + "=" + getSynAckPps());
		info.add(ACKPPS + "=" + getAckPps());
		info.add(FINRSTPPS + "=" + getFinRstPps());
		return info;
	}

	public long getTcpConcurCon() {
		return tcpConcurCon;
	}

	public long getTcpFragKbps() {
		return tcpFragKbps;
	}

	public long getTcpFragPps() {
		return tcpFragPps;
	}

	public long getTcpIncreaseCon() {
		return tcpIncreaseCon;
	}

	public long getTcpKbps() {
		return tcpKbps;
	}

	public long getTcpPps() {
		return tcpPps;
	}

	/**
	 * Returns the live type object, not a copy, so later flag changes through the setters show
	 * through any reference already handed out.
	 */
	@Override
	public Type getType() {
		return type;
	}

	public long getUdpConcurCon() {
		return udpConcurCon;
	}

	public long getUdpFragKbps() {
		return udpFragKbps;
	}

	public long getUdpFragPps() {
		return udpFragPps;
	}

	public long getUdpIncreaseCon() {
		return udpIncreaseCon;
	}

	public long getUdpKbps() {
		return udpKbps;
	}

	public long getUdpPps() {
		return udpPps;
	}

	/**
	 * Keeps, field by field, the larger of this event's value and the other event's value; on a
	 * tie this event's own value stays, which is the same number. The all* fields are maxed on
	 * their own, so afterwards they need not equal the sum of the per-protocol maxima;
	 * mergeWithDesZone recomputes them.
	 */
	@Override
	public void max(Event e) {
		// A null argument, or one that is not a ZoneTotalFlowEvent, leaves every counter
		// unchanged. The null check is already covered by instanceof.
		if (null != e && e instanceof ZoneTotalFlowEvent) {
			ZoneTotalFlowEvent iptotal = (ZoneTotalFlowEvent) e;
			setAllPps(getAllPps() > iptotal.getAllPps() ? getAllPps() : iptotal.getAllPps());
			setAllKbps(getAllKbps() > iptotal.getAllKbps() ? getAllKbps() : iptotal.getAllKbps());
			setTcpPps(getTcpPps() > iptotal.getTcpPps() ? getTcpPps() : iptotal.getTcpPps());
			setTcpKbps(getTcpKbps() > iptotal.getTcpKbps() ? getTcpKbps() : iptotal.getTcpKbps());
			setUdpPps(getUdpPps() > iptotal.getUdpPps() ? getUdpPps() : iptotal.getUdpPps());
			setUdpKbps(getUdpKbps() > iptotal.getUdpKbps() ? getUdpKbps() : iptotal.getUdpKbps());
			setIcmpPps(getIcmpPps() > iptotal.getIcmpPps() ? getIcmpPps() : iptotal.getIcmpPps());
			setIcmpKbps(getIcmpKbps() > iptotal.getIcmpKbps() ? getIcmpKbps() : iptotal.getIcmpKbps());

			setOtherPps(getOtherPps() > iptotal.getOtherPps() ? getOtherPps() : iptotal.getOtherPps());
			setOtherKbps(getOtherKbps() > iptotal.getOtherKbps() ? getOtherKbps() : iptotal.getOtherKbps());
			setHttpPps(getHttpPps() > iptotal.getHttpPps() ? getHttpPps() : iptotal.getHttpPps());
			setHttpKbps(getHttpKbps() > iptotal.getHttpKbps() ? getHttpKbps() : iptotal.getHttpKbps());
			setHttpsPps(getHttpsPps() > iptotal.getHttpsPps() ? getHttpsPps() : iptotal.getHttpsPps());
			setHttpsKbps(getHttpsKbps() > iptotal.getHttpsKbps() ? getHttpsKbps() : iptotal.getHttpsKbps());
			setDnsRequestPps(getDnsRequestPps() > iptotal.getDnsRequestPps() ? getDnsRequestPps()
					: iptotal.getDnsRequestPps());
			setDnsRequestKbps(getDnsRequestKbps() > iptotal.getDnsRequestKbps() ? getDnsRequestKbps() : iptotal
					.getDnsRequestKbps());
			setDnsReplyPps(getDnsReplyPps() > iptotal.getDnsReplyPps() ? getDnsReplyPps() : iptotal.getDnsReplyPps());
			setDnsReplyKbps(getDnsReplyKbps() > iptotal.getDnsReplyKbps() ? getDnsReplyKbps() : iptotal
					.getDnsReplyKbps());
			setSipInvitePps(getSipInvitePps() > iptotal.getSipInvitePps() ? getSipInvitePps() : iptotal
					.getSipInvitePps());
			setSipInviteKbps(getSipInviteKbps() > iptotal.getSipInviteKbps() ? getSipInviteKbps() : iptotal
					.getSipInviteKbps());
			setSipInviteQps(getSipInviteQps() > iptotal.getSipInviteQps() ? getSipInviteQps() : iptotal.getSipInviteQps());
			setTcpIncreaseCon(getTcpIncreaseCon() > iptotal.getTcpIncreaseCon() ? getTcpIncreaseCon() : iptotal
					.getTcpIncreaseCon());
			setUdpIncreaseCon(getUdpIncreaseCon() > iptotal.getUdpIncreaseCon() ? getUdpIncreaseCon() : iptotal
					.getUdpIncreaseCon());
			setIcmpIncreaseCon(getIcmpIncreaseCon() > iptotal.getIcmpIncreaseCon() ? getIcmpIncreaseCon() : iptotal
					.getIcmpIncreaseCon());
			setOtherIncreaseCon(getOtherIncreaseCon() > iptotal.getOtherIncreaseCon() ? getOtherIncreaseCon() : iptotal
					.getOtherIncreaseCon());
			setTcpConcurCon(getTcpConcurCon() > iptotal.getTcpConcurCon() ? getTcpConcurCon() : iptotal
					.getTcpConcurCon());
			setUdpConcurCon(getUdpConcurCon() > iptotal.getUdpConcurCon() ? getUdpConcurCon() : iptotal
					.getUdpConcurCon());
			setIcmpConcurCon(getIcmpConcurCon() > iptotal.getIcmpConcurCon() ? getIcmpConcurCon() : iptotal
					.getIcmpConcurCon());
			setOtherConcurCon(getOtherConcurCon() > iptotal.getOtherConcurCon() ? getOtherConcurCon() : iptotal
					.getOtherConcurCon());

			setTcpFragPps(getTcpFragPps() > iptotal.getTcpFragPps() ? getTcpFragPps() : iptotal.getTcpFragPps());
			setTcpFragKbps(getTcpFragKbps() > iptotal.getTcpFragKbps() ? getTcpFragKbps() : iptotal.getTcpFragKbps());
			setUdpFragPps(getUdpFragPps() > iptotal.getUdpFragPps() ? getUdpFragPps() : iptotal.getUdpFragPps());
			setUdpFragKbps(getUdpFragKbps() > iptotal.getUdpFragKbps() ? getUdpFragKbps() : iptotal.getUdpFragKbps());

			setSynPps(getSynPps() > iptotal.getSynPps() ? getSynPps() : iptotal.getSynPps());
			setSynAckPps(getSynAckPps() > iptotal.getSynAckPps() ? getSynAckPps() : iptotal.getSynAckPps());
			setAckPps(getAckPps() > iptotal.getAckPps() ? getAckPps() : iptotal.getAckPps());
			setFinRstPps(getFinRstPps() > iptotal.getFinRstPps() ? getFinRstPps() : iptotal.getFinRstPps());

			// The other instance's private rebound fields are reachable here because both objects
			// are of the same class.
			setAllReboundPps(allReboundPps > iptotal.allReboundPps ? allReboundPps : iptotal.allReboundPps);
			setAllReboundKbps(allReboundKbps > iptotal.allReboundKbps ? allReboundKbps : iptotal.allReboundKbps);
			
			setTcpReboundPps(tcpReboundPps > iptotal.tcpReboundPps ? tcpReboundPps: iptotal.tcpReboundPps);
			setTcpReboundKbps(tcpReboundKbps > iptotal.tcpReboundKbps ? tcpReboundKbps : iptotal.tcpReboundKbps);
			setUdpReboundPps(udpReboundPps > iptotal.udpReboundPps ? udpReboundPps: iptotal.udpReboundPps);
			setUdpReboundKbps(udpReboundKbps > iptotal.udpReboundKbps ? udpReboundKbps : iptotal.udpReboundKbps);
			
			setSynReboundPps(synReboundPps > iptotal.synReboundPps ? synReboundPps: iptotal.synReboundPps);
			setSynAckReboundPps(synAckReboundPps > iptotal.synAckReboundPps ? synAckReboundPps : iptotal.synAckReboundPps);
		}
	}

	/**
	 * Adds every counter of the given event to this one, rebound and connection counters included.
	 * For example, allPps 500 plus an argument's 300 gives 800. Values are added as plain longs,
	 * so a sum past Long.MAX_VALUE wraps to a negative number.
	 */
	protected void merge(Event event) {
		// The argument must be a ZoneTotalFlowEvent. Any other type throws ClassCastException
		// here, and null throws NullPointerException at the first getter.
		ZoneTotalFlowEvent ipTotal = (ZoneTotalFlowEvent) event;
		setAllPps(allPps + ipTotal.getAllPps());
		setAllKbps(allKbps + ipTotal.getAllKbps());
		setTcpPps(tcpPps + ipTotal.getTcpPps());
		setTcpKbps(tcpKbps + ipTotal.getTcpKbps());
		setUdpPps(udpPps + ipTotal.getUdpPps());
		setUdpKbps(udpKbps + ipTotal.getUdpKbps());
		setIcmpPps(icmpPps + ipTotal.getIcmpPps());
		setIcmpKbps(icmpKbps + ipTotal.getIcmpKbps());
		setOtherPps(otherPps + ipTotal.getOtherPps());
		setOtherKbps(otherKbps + ipTotal.getOtherKbps());
		setHttpPps(httpPps + ipTotal.getHttpPps());
		setHttpKbps(httpKbps + ipTotal.getHttpKbps());
		setHttpsPps(httpsPps + ipTotal.getHttpsPps());
		setHttpsKbps(httpsKbps + ipTotal.getHttpsKbps());
		setDnsRequestPps(dnsRequestPps + ipTotal.getDnsRequestPps());
		setDnsRequestKbps(dnsRequestKbps + ipTotal.getDnsRequestKbps());
		setDnsReplyPps(dnsReplyPps + ipTotal.getDnsReplyPps());
		setDnsReplyKbps(dnsReplyKbps + ipTotal.getDnsReplyKbps());
		setSipInvitePps(sipInvitePps + ipTotal.getSipInvitePps());
		setSipInviteKbps(sipInviteKbps + ipTotal.getSipInviteKbps());
		setSipInviteQps(sipInviteQps + ipTotal.getSipInviteQps());
		setTcpIncreaseCon(tcpIncreaseCon + ipTotal.getTcpIncreaseCon());
		setUdpIncreaseCon(udpIncreaseCon + ipTotal.getUdpIncreaseCon());
		setIcmpIncreaseCon(icmpIncreaseCon + ipTotal.getIcmpIncreaseCon());
		setOtherIncreaseCon(otherIncreaseCon + ipTotal.getOtherIncreaseCon());
		setTcpConcurCon(tcpConcurCon + ipTotal.getTcpConcurCon());
		setUdpConcurCon(udpConcurCon + ipTotal.getUdpConcurCon());
		setIcmpConcurCon(icmpConcurCon + ipTotal.getIcmpConcurCon());
		setOtherConcurCon(otherConcurCon + ipTotal.getOtherConcurCon());
		setTcpFragPps(tcpFragPps + ipTotal.getTcpFragPps());
		setTcpFragKbps(tcpFragKbps + ipTotal.getTcpFragKbps());
		setUdpFragPps(udpFragPps + ipTotal.getUdpFragPps());
		setUdpFragKbps(udpFragKbps + ipTotal.getUdpFragKbps());

		setSynPps(synPps + ipTotal.getSynPps());
		setSynAckPps(synAckPps + ipTotal.getSynAckPps());
		setAckPps(ackPps + ipTotal.getAckPps());
		setFinRstPps(finRstPps + ipTotal.getFinRstPps());

		setAllReboundPps(allReboundPps + ipTotal.allReboundPps);
		setAllReboundKbps(allReboundKbps + ipTotal.allReboundKbps);
		setTcpReboundPps(tcpReboundPps + ipTotal.tcpReboundPps);
		setTcpReboundKbps(tcpReboundKbps + ipTotal.tcpReboundKbps);
		setUdpReboundPps(udpReboundPps + ipTotal.udpReboundPps);
		setUdpReboundKbps(udpReboundKbps + ipTotal.udpReboundKbps);
		setSynReboundPps(synReboundPps + ipTotal.synReboundPps);
		setSynAckReboundPps(synAckReboundPps + ipTotal.synAckReboundPps);
	}

	/**
	 * Sums the events into this one in list order. An empty list changes nothing, and each element
	 * must meet the rules of merge(Event). If average runs afterwards, its size must count every
	 * sample summed in, including whatever this event already held.
	 */
	@Override
	public void merge(List<? extends Event> events) {

		// A failing element stops the loop with an exception, leaving the earlier elements already
		// added.
		for (Event event : events) {
			merge(event);
		}
	}

	/**
	 * Adds a discard-flow sample's traffic, fragment, TCP flag and rebound counters; connection
	 * counters are left unchanged.
	 */
	@Override
	public void mergeDiscardFlowEvent(DiscardFlowEvent discardFlow) {
		setAllPps(allPps + discardFlow.getAllPps());
		setAllKbps(allKbps + discardFlow.getAllKbps());
		setTcpPps(tcpPps + discardFlow.getTcpPps());
		setTcpKbps(tcpKbps + discardFlow.getTcpKbps());
		setUdpPps(udpPps + discardFlow.getUdpPps());
		setUdpKbps(udpKbps + discardFlow.getUdpKbps());
		setIcmpPps(icmpPps + discardFlow.getIcmpPps());
		setIcmpKbps(icmpKbps + discardFlow.getIcmpKbps());
		setOtherPps(otherPps + discardFlow.getOtherPps());
		setOtherKbps(otherKbps + discardFlow.getOtherKbps());
		setHttpPps(httpPps + discardFlow.getHttpPps());
		setHttpKbps(httpKbps + discardFlow.getHttpKbps());
		setHttpsPps(httpsPps + discardFlow.getHttpsPps());
		setHttpsKbps(httpsKbps + discardFlow.getHttpsKbps());
		setDnsRequestPps(dnsRequestPps + discardFlow.getDnsRequestPps());
		setDnsRequestKbps(dnsRequestKbps + discardFlow.getDnsRequestKbps());
		setDnsReplyPps(dnsReplyPps + discardFlow.getDnsReplyPps());
		setDnsReplyKbps(dnsReplyKbps + discardFlow.getDnsReplyKbps());
		setSipInvitePps(sipInvitePps + discardFlow.getSipInvitePps());
		setSipInviteKbps(sipInviteKbps + discardFlow.getSipInviteKbps());
		setSipInviteQps(sipInviteQps + discardFlow.getSipInviteQps());
		setTcpFragPps(tcpFragPps + discardFlow.getTcpFragPps());
		setTcpFragKbps(tcpFragKbps + discardFlow.getTcpFragKbps());
		setUdpFragPps(udpFragPps + discardFlow.getUdpFragPps());
		setUdpFragKbps(udpFragKbps + discardFlow.getUdpFragKbps());

		setSynPps(synPps + discardFlow.getSynPps());
		setSynAckPps(synAckPps + discardFlow.getSynAckPps());
		setAckPps(ackPps + discardFlow.getAckPps());
		setFinRstPps(finRstPps + discardFlow.getFinRstPps());

		setAllReboundPps(allReboundPps + discardFlow.getAllReboundPps());
		setAllReboundKbps(allReboundKbps + discardFlow.getAllReboundKbps());
		setTcpReboundPps(tcpReboundPps + discardFlow.getTcpReboundPps());
		setTcpReboundKbps(tcpReboundKbps + discardFlow.getTcpReboundKbps());
		setUdpReboundPps(udpReboundPps + discardFlow.getUdpReboundPps());
		setUdpReboundKbps(udpReboundKbps + discardFlow.getUdpReboundKbps());
		setSynReboundPps(synReboundPps + discardFlow.getSynReboundPps());
		setSynAckReboundPps(synAckReboundPps + discardFlow.getSynAckReboundPps());
	}

	/**
	 * Adds an in-flow sample's traffic, fragment, TCP flag and connection counters; rebound
	 * counters are left unchanged.
	 */
	@Override
	public void mergeInFlowEvent(InFlowEvent inFlow) {
		setAllPps(allPps + inFlow.getAllPps());
		setAllKbps(allKbps + inFlow.getAllKbps());
		setTcpPps(tcpPps + inFlow.getTcpPps());
		setTcpKbps(tcpKbps + inFlow.getTcpKbps());
		setUdpPps(udpPps + inFlow.getUdpPps());
		setUdpKbps(udpKbps + inFlow.getUdpKbps());
		setIcmpPps(icmpPps + inFlow.getIcmpPps());
		setIcmpKbps(icmpKbps + inFlow.getIcmpKbps());
		setOtherPps(otherPps + inFlow.getOtherPps());
		setOtherKbps(otherKbps + inFlow.getOtherKbps());
		setHttpPps(httpPps + inFlow.getHttpPps());
		setHttpKbps(httpKbps + inFlow.getHttpKbps());
		setHttpsPps(httpsPps + inFlow.getHttpsPps());
		setHttpsKbps(httpsKbps + inFlow.getHttpsKbps());
		setDnsRequestPps(dnsRequestPps + inFlow.getDnsRequestPps());
		setDnsRequestKbps(dnsRequestKbps + inFlow.getDnsRequestKbps());
		setDnsReplyPps(dnsReplyPps + inFlow.getDnsReplyPps());
		setDnsReplyKbps(dnsReplyKbps + inFlow.getDnsReplyKbps());
		setSipInvitePps(sipInvitePps + inFlow.getSipInvitePps());
		setSipInviteKbps(sipInviteKbps + inFlow.getSipInviteKbps());
		setSipInviteQps(sipInviteQps + inFlow.getSipInviteQps());
		setTcpIncreaseCon(tcpIncreaseCon + inFlow.getTcpIncreaseCon());
		setUdpIncreaseCon(udpIncreaseCon + inFlow.getUdpIncreaseCon());
		setIcmpIncreaseCon(icmpIncreaseCon + inFlow.getIcmpIncreaseCon());
		setOtherIncreaseCon(otherIncreaseCon + inFlow.getOtherIncreaseCon());
		setTcpConcurCon(tcpConcurCon + inFlow.getTcpConcurCon());
		setUdpConcurCon(udpConcurCon + inFlow.getUdpConcurCon());
		setIcmpConcurCon(icmpConcurCon + inFlow.getIcmpConcurCon());
		setOtherConcurCon(otherConcurCon + inFlow.getOtherConcurCon());
		setTcpFragPps(tcpFragPps + inFlow.getTcpFragPps());
		setTcpFragKbps(tcpFragKbps + inFlow.getTcpFragKbps());
		setUdpFragPps(udpFragPps + inFlow.getUdpFragPps());
		setUdpFragKbps(udpFragKbps + inFlow.getUdpFragKbps());

		setSynPps(synPps + inFlow.getSynPps());
		setSynAckPps(synAckPps + inFlow.getSynAckPps());
		setAckPps(ackPps + inFlow.getAckPps());
		setFinRstPps(finRstPps + inFlow.getFinRstPps());

	}

	/**
	 * Adds the same traffic, fragment and TCP flag counters as mergeDiscardFlowEvent, but neither
	 * connection nor rebound counters.
	 */
	public void mergeForwardFlowEvent(ForwardFlowEvent inFlow) {
		setAllPps(allPps + inFlow.getAllPps());
		setAllKbps(allKbps + inFlow.getAllKbps());
		setTcpPps(tcpPps + inFlow.getTcpPps());
		setTcpKbps(tcpKbps + inFlow.getTcpKbps());
		setUdpPps(udpPps + inFlow.getUdpPps());
		setUdpKbps(udpKbps + inFlow.getUdpKbps());
		setIcmpPps(icmpPps + inFlow.getIcmpPps());
		setIcmpKbps(icmpKbps + inFlow.getIcmpKbps());
		setOtherPps(otherPps + inFlow.getOtherPps());
		setOtherKbps(otherKbps + inFlow.getOtherKbps());
		setHttpPps(httpPps + inFlow.getHttpPps());
		setHttpKbps(httpKbps + inFlow.getHttpKbps());
		setHttpsPps(httpsPps + inFlow.getHttpsPps());
		setHttpsKbps(httpsKbps + inFlow.getHttpsKbps());
		setDnsRequestPps(dnsRequestPps + inFlow.getDnsRequestPps());
		setDnsRequestKbps(dnsRequestKbps + inFlow.getDnsRequestKbps());
		setDnsReplyPps(dnsReplyPps + inFlow.getDnsReplyPps());
		setDnsReplyKbps(dnsReplyKbps + inFlow.getDnsReplyKbps());
		setSipInvitePps(sipInvitePps + inFlow.getSipInvitePps());
		setSipInviteKbps(sipInviteKbps + inFlow.getSipInviteKbps());
		setSipInviteQps(sipInviteQps + inFlow.getSipInviteQps());
		setTcpFragPps(tcpFragPps + inFlow.getTcpFragPps());
		setTcpFragKbps(tcpFragKbps + inFlow.getTcpFragKbps());
		setUdpFragPps(udpFragPps + inFlow.getUdpFragPps());
		setUdpFragKbps(udpFragKbps + inFlow.getUdpFragKbps());

		setSynPps(synPps + inFlow.getSynPps());
		setSynAckPps(synAckPps + inFlow.getSynAckPps());
		setAckPps(ackPps + inFlow.getAckPps());
		setFinRstPps(finRstPps + inFlow.getFinRstPps());

	}

	/**
	 * Adds a TCP business-flow sample to both the all-protocol and the TCP counters, so a sample
	 * with 40 total pps raises allPps and tcpPps by 40 each. Its flag rates feed the SYN, ACK,
	 * SYN-ACK and FIN/RST counters, and its total rebound values feed both the all and the TCP
	 * rebound counters.
	 */
	@Override
	public void mergeTcpBizFlowEvent(TcpBizFlowEvent tcpBizFlow) {
		setAllKbps(allKbps + tcpBizFlow.getTotalKbps());
		setAllPps(allPps + tcpBizFlow.getTotalPps());
		setTcpPps(tcpPps + tcpBizFlow.getTotalPps());
		setTcpKbps(tcpKbps + tcpBizFlow.getTotalKbps());
		setSynPps(synPps + tcpBizFlow.getSynPps());
		setAckPps(ackPps + tcpBizFlow.getAckPps());
		setSynAckPps(synAckPps + tcpBizFlow.getSynAckPps());
		setFinRstPps(finRstPps + tcpBizFlow.getFinRstPps());
		setTcpIncreaseCon(tcpIncreaseCon + tcpBizFlow.getIncreaseConPps());
		setTcpConcurCon(tcpConcurCon + tcpBizFlow.getCurConPps());
		
		setAllReboundPps(allReboundPps + tcpBizFlow.getTotalReboundPps());
		setAllReboundKbps(allReboundKbps + tcpBizFlow.getTotalReboundKbps());
		setTcpReboundPps(tcpReboundPps + tcpBizFlow.getTotalReboundPps());
		setTcpReboundKbps(tcpReboundKbps + tcpBizFlow.getTotalReboundKbps());
		setSynReboundPps(synReboundPps + tcpBizFlow.getSynReboundPps());
		setSynAckReboundPps(synAckReboundPps + tcpBizFlow.getSynAckReboundPps());
	}

	/**
	 * Same pattern for UDP. Totals go into both the all and the UDP counters, connection rates go
	 * into the UDP connection counters, and total rebound values go into both the all and the UDP
	 * rebound counters.
	 */
	@Override
	public void mergeUdpBizFlowEvent(UdpBizFlowEvent udpBizFlow) {
		setAllKbps(allKbps + udpBizFlow.getTotalKbps());
		setAllPps(allPps + udpBizFlow.getTotalPps());
		setUdpKbps(udpKbps + udpBizFlow.getTotalKbps());
		setUdpPps(udpPps + udpBizFlow.getTotalPps());
		setUdpConcurCon(udpConcurCon + udpBizFlow.getCurConPps());
		setUdpIncreaseCon(udpIncreaseCon + udpBizFlow.getIncreaseConPps());
		setAllReboundPps(allReboundPps + udpBizFlow.getTotalReboundPps());
		setAllReboundKbps(allReboundKbps + udpBizFlow.getTotalReboundKbps());
		setUdpReboundPps(udpReboundPps + udpBizFlow.getTotalReboundPps());
		setUdpReboundKbps(udpReboundKbps + udpBizFlow.getTotalReboundKbps());
	}

	/**
	 * Other traffic brings only totals, and each total is added to both the all and the other
	 * counters.
	 */
	@Override
	public void mergeOtherBizFlowEvent(OtherBizFlowEvent otherBizFlow) {
		setAllKbps(allKbps + otherBizFlow.getTotalKbps());
		setAllPps(allPps + otherBizFlow.getTotalPps());
		setOtherKbps(otherKbps + otherBizFlow.getTotalKbps());
		setOtherPps(otherPps + otherBizFlow.getTotalPps());
	}

	/**
	 * Rebuilds the all-protocol totals as the sum of the per-protocol parts, overwriting whatever
	 * was accumulated before. Fragment and flag counters are not part of the sum.
	 */
	public void caculateTotal(){
		// For example, tcpKbps 100, udpKbps 50, icmpKbps 5 and otherKbps 0 give allKbps 155.
		this.allKbps = this.tcpKbps + this.udpKbps + this.icmpKbps + this.otherKbps;
		this.allPps = this.tcpPps + this.udpPps + this.icmpPps + this.otherPps;
		// Rebound totals sum only TCP and UDP, because no ICMP or other rebound counters exist.
		this.allReboundPps = this.tcpReboundPps + this.udpReboundPps;
		this.allReboundKbps = this.tcpReboundKbps + this.udpReboundKbps;
	}

	/**
	 * Combines this zone's event with another zone's by taking per-field maxima and then
	 * recomputing the totals. Suppose this event has tcpPps 10, udpPps 0, allPps 10 and the other
	 * has tcpPps 0, udpPps 10, allPps 10. The max gives tcpPps 10, udpPps 10 and allPps 10, and
	 * caculateTotal then sets allPps to 20.
	 */
	@Override
	public void mergeWithDesZone(Event event) {

		// Returns before the cast for any other event type, and for null, since instanceof is
		// false for null.
		if(!(event instanceof ZoneTotalFlowEvent)){
			return;
		}
		ZoneTotalFlowEvent e = (ZoneTotalFlowEvent)event;
		max(e);
		
		// Must run after max, so the totals come from the maxed parts rather than from the
		// separately maxed all* fields.
		caculateTotal();
	}

	public void setAckPps(long ackPps) {
		this.ackPps = ackPps;
	}

	public void setAllKbps(long allKbps) {
		this.allKbps = allKbps;
	}

	public void setAllPps(long allPps) {
		this.allPps = allPps;
	}

	public void setDnsReplyKbps(long dnsReplyKbps) {
		this.dnsReplyKbps = dnsReplyKbps;
	}

	public void setDnsReplyPps(long dnsReplyPps) {
		this.dnsReplyPps = dnsReplyPps;
	}

	public void setDnsRequestKbps(long dnsRequestKbps) {
		this.dnsRequestKbps = dnsRequestKbps;
	}

	public void setDnsRequestPps(long dnsRequestPps) {
		this.dnsRequestPps = dnsRequestPps;
	}

	/**
	 * Keeps the superclass flag and the type's flag in step, so getType reflects the drop flag
	 * last set.
	 */
	@Override
	public void setDropFlow(boolean isDropFlow) {
		super.setDropFlow(isDropFlow);
		type.setDrop(isDropFlow);
	}

	/**
	 * Same pairing for the forward flag; setting only the superclass flag would leave getType
	 * reporting the old value.
	 */
	@Override
	public void setForwardFlow(boolean isForwardFlow) {
		super.setForwardFlow(isForwardFlow);
		type.setForward(isForwardFlow);
	}

	public void setFinRstPps(long finPps) {
		this.finRstPps = finPps;
	}

	public void setHttpKbps(long httpKbps) {
		this.httpKbps = httpKbps;
	}

	public void setHttpPps(long httpPps) {
		this.httpPps = httpPps;
	}

	public void setHttpsKbps(long httpsKbps) {
		this.httpsKbps = httpsKbps;
	}

	public void setHttpsPps(long httpsPps) {
		this.httpsPps = httpsPps;
	}

	public void setIcmpConcurCon(long icmpConcurCon) {
		this.icmpConcurCon = icmpConcurCon;
	}

	public void setIcmpIncreaseCon(long icmpIncreaseCon) {
		this.icmpIncreaseCon = icmpIncreaseCon;
	}

	public void setIcmpKbps(long icmpKbps) {
		this.icmpKbps = icmpKbps;
	}

	public void setIcmpPps(long icmpPps) {
		this.icmpPps = icmpPps;
	}

	public void setOtherConcurCon(long otherConcurCon) {
		this.otherConcurCon = otherConcurCon;
	}

	public void setOtherIncreaseCon(long otherIncreaseCon) {
		this.otherIncreaseCon = otherIncreaseCon;
	}

	public void setOtherKbps(long otherKbps) {
		this.otherKbps = otherKbps;
	}

	public void setOtherPps(long otherPps) {
		this.otherPps = otherPps;
	}

	public void setSipInviteKbps(long sipInviteKbps) {
		this.sipInviteKbps = sipInviteKbps;
	}

	public void setSipInvitePps(long sipInvitePps) {
		this.sipInvitePps = sipInvitePps;
	}

	public void setSynAckPps(long synAckPps) {
		this.synAckPps = synAckPps;
	}

	public void setSynPps(long synPps) {
		this.synPps = synPps;
	}

	public void setTcpConcurCon(long tcpConcurCon) {
		this.tcpConcurCon = tcpConcurCon;
	}

	public void setTcpFragKbps(long tcpFragKbps) {
		this.tcpFragKbps = tcpFragKbps;
	}

	public void setTcpFragPps(long tcpFragPps) {
		this.tcpFragPps = tcpFragPps;
	}

	public void setTcpIncreaseCon(long tcpIncreaseCon) {
		this.tcpIncreaseCon = tcpIncreaseCon;
	}

	public void setTcpKbps(long tcpKbps) {
		this.tcpKbps = tcpKbps;
	}

	public void setTcpPps(long tcpPps) {
		this.tcpPps = tcpPps;
	}

	public void setUdpConcurCon(long udpConcurCon) {
		this.udpConcurCon = udpConcurCon;
	}

	public void setUdpFragKbps(long udpFragKbps) {
		this.udpFragKbps = udpFragKbps;
	}

	public void setUdpFragPps(long udpFragPps) {
		this.udpFragPps = udpFragPps;
	}

	public void setUdpIncreaseCon(long udpIncreaseCon) {
		this.udpIncreaseCon = udpIncreaseCon;
	}

	public void setUdpKbps(long udpKbps) {
		this.udpKbps = udpKbps;
	}

	public void setUdpPps(long udpPps) {
		this.udpPps = udpPps;
	}
	
	
	

	/**
	 * Rebound values leave this class only through toString and these accessors; getSysLogInfo and
	 * toXml do not write them.
	 */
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

	public long getSynReboundPps() {
		return synReboundPps;
	}

	public void setSynReboundPps(long synReboundPps) {
		this.synReboundPps = synReboundPps;
	}

	public long getSynAckReboundPps() {
		return synAckReboundPps;
	}

	public void setSynAckReboundPps(long synAckReboundPps) {
		this.synAckReboundPps = synAckReboundPps;
	}

	/**
	 * If isValid fails, returns a fixed marker instead of the counters. Otherwise it builds a
	 * multi-line dump that starts with the superclass text, then the flags and every counter
	 * except the HTTP, HTTPS, DNS and SIP ones.
	 */
	@Override
	public String toString() {
		if (!isValid()) {
			return "invalide flow event";
		}

		// The totals are printed as stored, without calling caculateTotal first.
		return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE).appendSuper(super.toString())
				.append("is dorp flow: ", isIsDropFlow())
				.append("is hour event: ", isIsHourEvent())
				.append("is max event: ", isIsMaxEvent()).append("totolPps", getAllPps())
				.append("totolKbps", getAllKbps())

				.append("tcpKbps", tcpKbps).append("tcpPps", tcpPps).append("udpPps", udpPps)
				.append("udpKbps", udpKbps).append("icmpKbps", icmpKbps).append("icmpPps", icmpPps)
				.append("otherKbps", otherKbps).append("otherPps", otherPps)

				.append("tcpFragPps", tcpFragPps).append("tcpFragKbps", tcpFragKbps)
				.append("udpFragPps", udpFragPps).append("udpFragKbps", udpFragKbps)

				.append("ack", ackPps).append("finRst", finRstPps).append("syn", synPps)
				.append("synack", synAckPps)

				.append("tcpIncreaseCon", tcpIncreaseCon).append("tcpConcurCon", tcpConcurCon)
				.append("udpConcurCon", udpConcurCon).append("udpIncreaseCon", udpIncreaseCon)
				.append("icmpIncreaseCon", icmpIncreaseCon).append("icmpConcurCon", icmpConcurCon)
				.append("otherIncreaseCon", otherIncreaseCon).append("otherConcurCon", otherConcurCon)

				.append("allReboundPps", allReboundPps).append("allReboundKbps", allReboundKbps)
				.append("tcpReboundPps", tcpReboundPps).append("tcpReboundKbps", tcpReboundKbps)
				.append("udpReboundPps", udpReboundPps).append("udpReboundKbps", udpReboundKbps)
				.append("synReboundPps", synReboundPps).append("synAckReboundPps", synAckReboundPps)

				.toString();
	}

	/**
	 * Sets log_time, formatted by EventUtil.getTimeStamp from getLogTime, and the same 18 counters
	 * as getSysLogInfo as attributes on the given dom4j element. Each value is turned into decimal
	 * text, so 1200 becomes "1200". The element must not be null.
	 */
	public void toXml(Element element) {

		// The time attribute is written first, and the counter attributes follow in a fixed order.
		element.addAttribute(TIME, EventUtil.getTimeStamp(getLogTime()));
		element.addAttribute(ALLPPS, getAllPps() + "");
		element.addAttribute(TALLKBPS, getAllKbps() + "");
		element.addAttribute(TCPKBPS, getTcpKbps() + "");
		element.addAttribute(TCPPPS, getTcpPps() + "");
		element.addAttribute(TCPFRAGKBPS, getTcpFragKbps() + "");
		element.addAttribute(TCPFRAGPPS, getTcpFragPps() + "");
		element.addAttribute(UDPKBPS, getUdpKbps() + "");
		element.addAttribute(UDPPPS, getUdpPps() + "");
		element.addAttribute(UDPFRAGKBPS, getUdpFragKbps() + "");
		element.addAttribute(UDPFRAGPPS, getUdpFragPps() + "");
		element.addAttribute(ICMPKBPS, getIcmpKbps() + "");
		element.addAttribute(ICMPPPS, getIcmpPps() + "");
		element.addAttribute(OTHERPPS, getOtherPps() + "");
		element.addAttribute(OTHERKBPS, getOtherKbps() + "");
		element.addAttribute(SYNPPS, getSynPps() + "");
		element.addAttribute(SYNACKPPS, getSynAckPps() + "");
		element.addAttribute(ACKPPS, getAckPps() + "");
		element.addAttribute(FINRSTPPS, getFinRstPps() + "");

	}

	/**
	 * Read by average, max and the merges through this getter; no output method writes it.
	 */
	public long getSipInviteQps() {
		return sipInviteQps;
	}

	public void setSipInviteQps(long sipInviteQps) {
		this.sipInviteQps = sipInviteQps;
	}
}
