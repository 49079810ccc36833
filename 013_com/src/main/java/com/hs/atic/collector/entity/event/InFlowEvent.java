/*
 * Adds per-protocol connection counters (TCP, UDP, ICMP, other; new and concurrent), TCP source
 * counters, two ratios, a SYN count and source ACK kbps to a flow event. Aggregation runs in
 * steps: merge folds another event in, mostly by summing, and average then divides the summed
 * fields by the sample count through devideUp. As an alternative, max keeps the larger value of
 * each field. The results are exported as syslog key=value lines, as XML attributes, and as a
 * check against a configured ceiling. getFlowCopyEvent reuses merge to copy values into a fresh
 * instance.
 */
package com.hs.atic.collector.entity.event;

import com.hs.atic.collector.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;
import org.dom4j.Element;

public class InFlowEvent extends FlowEvent {
	/**
	 * Syslog keys for the new-connection counters; toXml writes the same strings as literals, so a
	 * change here must be mirrored there.
	 */
	private static final String TCP_INCREASE_CON = "tcp_increase_con";
	private static final String UDP_INCREASE_CON = "udp_increase_con";
	private static final String ICMP_INCREASE_CON = "icmp_increase_con";
	private static final String OTHER_INCREASECON = "other_increase_con";

	private static final String TCP_CONCURCON = "tcp_concur_con";
	private static final String UDP_CONCURCON = "udp_concur_con";
	private static final String ICMP_CONCURCON = "icmp_concur_con";
	private static final String OTHER_CONCURCON = "other_concur_con";

	/**
	 * Per-protocol counters: merge sums them, average divides them, max keeps the larger of two.
	 */
	private long tcpIncreaseCon;
	private long udpIncreaseCon;
	private long icmpIncreaseCon;
	private long otherIncreaseCon;

	private long tcpConcurCon;
	private long udpConcurCon;
	private long icmpConcurCon;
	private long otherConcurCon;

	/**
	 * Source-side TCP counters, aggregated like the per-protocol ones but left out of syslog and
	 * XML output.
	 */
	private long tcpSrcIncreaseCon;
	private long tcpSrcConcurCon;

	/**
	 * Merge takes the larger ratio instead of summing, and average leaves both ratios and
	 * synPktNum unchanged.
	 */
	private long tcpRatio;
	private long tcpL500Ratio;
	private long synPktNum;
	private long srcAckKbps;

	public InFlowEvent(EventIdentifier identifer) {
		super(identifer);
	}

	@Override
	public void average(int size) {
		// The parent averages its own fields first; this method then divides only the summed
		// counters listed below.
		super.average(size);
		setTcpIncreaseCon(devideUp(tcpIncreaseCon, size));
		setUdpIncreaseCon(devideUp(udpIncreaseCon, size));
		setIcmpIncreaseCon(devideUp(icmpIncreaseCon, size));
		setOtherIncreaseCon(devideUp(otherIncreaseCon, size));

		setTcpConcurCon(devideUp(tcpConcurCon, size));
		setUdpConcurCon(devideUp(udpConcurCon, size));
		setIcmpConcurCon(devideUp(icmpConcurCon, size));
		setOtherConcurCon(devideUp(otherConcurCon, size));

		setSrcAckKbps(devideUp(srcAckKbps, size));

		setTcpSrcIncreaseCon(devideUp(tcpSrcIncreaseCon, size));
		setTcpSrcConcurCon(devideUp(tcpSrcConcurCon, size));
	}

	public long getIcmpConcurCon() {
		return icmpConcurCon;
	}

	public long getIcmpIncreaseCon() {
		return icmpIncreaseCon;
	}

	/**
	 * Returns the TCP new-connection count, the same value as getTcpIncreaseCon.
	 */
	public long getIncreaseRate() {
		return tcpIncreaseCon;
	}

	public long getOtherConcurCon() {
		return otherConcurCon;
	}

	public long getOtherIncreaseCon() {
		return otherIncreaseCon;
	}

	public long getTcpSrcIncreaseCon() {
		return tcpSrcIncreaseCon;
	}

	public void setTcpSrcIncreaseCon(long tcpSrcIncreaseCon) {
		this.tcpSrcIncreaseCon = tcpSrcIncreaseCon;
	}

	public long getTcpSrcConcurCon() {
		return tcpSrcConcurCon;
	}

	public void setTcpSrcConcurCon(long tcpSrcConcurCon) {
		this.tcpSrcConcurCon = tcpSrcConcurCon;
	}

	public long getTcpRatio() {
		return tcpRatio;
	}

	public void setTcpRatio(long tcpRatio) {
		this.tcpRatio = tcpRatio;
	}

	public long getTcpL500Ratio() {
		return tcpL500Ratio;
	}

	public void setTcpL500Ratio(long tcpL500Ratio) {
		this.tcpL500Ratio = tcpL500Ratio;
	}

	public long getSynPktNum() {
		return synPktNum;
	}

	public void setSynPktNum(long synPktNum) {
		this.synPktNum = synPktNum;
	}

	@Override
	public List<String> getSysLogInfo() {
		List<String> info = new ArrayList<>();
		// There are four branches (device or IP, max or average). In each branch that adds a
		// log_type line, that line comes first.
		if (isDeviceEvent()) {
			if (isIsMaxEvent()) {
				info.add("log_type=device_in_flow");
				getDeviceMaxSyslogInfo(info);
			} else {
				// Device averages add no log_type line here; the parent helper supplies all the
				// lines.
				getDeviceAvgSyslogInfo(info);
			}
		} else {
			if (isIsMaxEvent()) {
				info.add("log_type=ip_flow");
				// Parent flow lines come between log_type and the eight connection counters, which
				// keeps that key order in the output.
				info.addAll(super.getSysLogInfo());
				info.add(TCP_INCREASE_CON + "=" + getTcpIncreaseCon());
				info.add(UDP_INCREASE_CON + "=" + getUdpIncreaseCon());
				info.add(ICMP_INCREASE_CON + "=" + getIcmpIncreaseCon());
				info.add(OTHER_INCREASECON + "=" + getOtherIncreaseCon());

				info.add(TCP_CONCURCON + "=" + getTcpConcurCon());
				info.add(UDP_CONCURCON + "=" + getUdpConcurCon());
				info.add(ICMP_CONCURCON + "=" + getIcmpConcurCon());
				info.add(OTHER_CONCURCON + "=" + getOtherConcurCon());
			} else {
				// The IP average branch reports only the parent's total pps and kbps, with no
				// connection counters.
				info.add("total_average_pps=" + getTotalPps());
				info.add("total_average_kbps=" + getTotalKbps());
			}
		}

		return info;
	}

	public long getTcpConcurCon() {
		return tcpConcurCon;
	}

	public long getTcpIncreaseCon() {
		return tcpIncreaseCon;
	}

	public long getUdpConcurCon() {
		return udpConcurCon;
	}

	public long getUdpIncreaseCon() {
		return udpIncreaseCon;
	}

	@Override
	public void max(Event event) {
		// The parent fields are maximised even when the argument is another event type; the
		// connection fields change only for an InFlowEvent.
		super.max(event);
		if (event instanceof InFlowEvent) {
			InFlowEvent inFlow = (InFlowEvent) event;
			// tcpRatio, tcpL500Ratio and synPktNum are not compared here.
			maxConcurCon(inFlow);
			maxIncreaseCon(inFlow);
			setSrcAckKbps(srcAckKbps > inFlow.getSrcAckKbps() ? srcAckKbps : inFlow.getSrcAckKbps());
		}
	}

	/**
	 * Keeps the larger of each concurrent-connection counter; on a tie this event's value stays.
	 */
	private void maxConcurCon(InFlowEvent inFlow) {
		setTcpConcurCon(getTcpConcurCon() > inFlow.getTcpConcurCon() ? getTcpConcurCon() : inFlow.getTcpConcurCon());
		setUdpConcurCon(getUdpConcurCon() > inFlow.getUdpConcurCon() ? getUdpConcurCon() : inFlow.getUdpConcurCon());
		setIcmpConcurCon(
				getIcmpConcurCon() > inFlow.getIcmpConcurCon() ? getIcmpConcurCon() : inFlow.getIcmpConcurCon());
		setOtherConcurCon(
				getOtherConcurCon() > inFlow.getOtherConcurCon() ? getOtherConcurCon() : inFlow.getOtherConcurCon());

		setTcpSrcConcurCon(getTcpSrcConcurCon() > inFlow.getTcpSrcConcurCon() ? getTcpSrcConcurCon()
				: inFlow.getTcpSrcConcurCon());
	}

	/**
	 * Same field-by-field maximum for the new-connection counters, including the TCP source
	 * counter.
	 */
	private void maxIncreaseCon(InFlowEvent inFlow) {
		setTcpIncreaseCon(
				getTcpIncreaseCon() > inFlow.getTcpIncreaseCon() ? getTcpIncreaseCon() : inFlow.getTcpIncreaseCon());
		setUdpIncreaseCon(
				getUdpIncreaseCon() > inFlow.getUdpIncreaseCon() ? getUdpIncreaseCon() : inFlow.getUdpIncreaseCon());
		setIcmpIncreaseCon(getIcmpIncreaseCon() > inFlow.getIcmpIncreaseCon() ? getIcmpIncreaseCon()
				: inFlow.getIcmpIncreaseCon());
		setOtherIncreaseCon(getOtherIncreaseCon() > inFlow.getOtherIncreaseCon() ? getOtherIncreaseCon()
				: inFlow.getOtherIncreaseCon());

		setTcpSrcIncreaseCon(getTcpSrcIncreaseCon() > inFlow.getTcpSrcIncreaseCon() ? getTcpSrcIncreaseCon()
				: inFlow.getTcpSrcIncreaseCon());
	}

	@Override
	protected void merge(Event event) {
		// The unchecked cast throws ClassCastException when the event is not an InFlowEvent.
		InFlowEvent inFlow = (InFlowEvent) event;

		super.merge(inFlow);

		// Counters are added: for example, 100 new TCP connections plus 250 gives 350, which
		// average(2) then passes to devideUp. Long sums wrap silently on overflow.
		setTcpIncreaseCon(tcpIncreaseCon + inFlow.getTcpIncreaseCon());
		setUdpIncreaseCon(udpIncreaseCon + inFlow.getUdpIncreaseCon());
		setIcmpIncreaseCon(icmpIncreaseCon + inFlow.getIcmpIncreaseCon());
		setOtherIncreaseCon(otherIncreaseCon + inFlow.getOtherIncreaseCon());

		setTcpConcurCon(tcpConcurCon + inFlow.getTcpConcurCon());
		setUdpConcurCon(udpConcurCon + inFlow.getUdpConcurCon());
		setIcmpConcurCon(icmpConcurCon + inFlow.getIcmpConcurCon());
		setOtherConcurCon(otherConcurCon + inFlow.getOtherConcurCon());

		// Ratios take the larger value rather than a sum: 30 and 45 give 45.
		setTcpRatio(tcpRatio > inFlow.getTcpRatio() ? tcpRatio : inFlow.getTcpRatio());
		setTcpL500Ratio(tcpL500Ratio > inFlow.getTcpL500Ratio() ? tcpL500Ratio : inFlow.getTcpL500Ratio());

		setSynPktNum(synPktNum + inFlow.getSynPktNum());
		setSrcAckKbps(srcAckKbps + inFlow.getSrcAckKbps());

		setTcpSrcIncreaseCon(tcpSrcIncreaseCon + inFlow.getTcpSrcIncreaseCon());
		setTcpSrcConcurCon(tcpSrcConcurCon + inFlow.getTcpSrcConcurCon());
	}

	public void setIcmpConcurCon(long connection) {
		this.icmpConcurCon = connection;
	}

	public void setIcmpIncreaseCon(long connection) {
		this.icmpIncreaseCon = connection;
	}

	public void setOtherConcurCon(long connection) {
		this.otherConcurCon = connection;
	}

	public void setOtherIncreaseCon(long connection) {
		this.otherIncreaseCon = connection;
	}

	public void setTcpConcurCon(long connection) {
		this.tcpConcurCon = connection;
	}

	public void setTcpIncreaseCon(long tcpIncreaseconnection) {
		this.tcpIncreaseCon = tcpIncreaseconnection;
	}

	public void setUdpConcurCon(long connection) {
		this.udpConcurCon = connection;
	}

	public void setUdpIncreaseCon(long connection) {
		this.udpIncreaseCon = connection;
	}

	public long getSrcAckKbps() {
		return srcAckKbps;
	}

	public void setSrcAckKbps(long srcAckKbps) {
		this.srcAckKbps = srcAckKbps;
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE).appendSuper(super.toString())
				.append("icmpIncreaseCon", icmpIncreaseCon).append("icmpConcurCon", icmpConcurCon)
				.append("otherIncreaseCon", otherIncreaseCon).append("otherConcurCon", otherConcurCon)
				.append("tcpIncreaseCon", tcpIncreaseCon).append("tcpConcurCon", tcpConcurCon)
				.append("tcpSrcIncreaseCon", tcpSrcIncreaseCon).append("tcpSrcConcurCon", tcpSrcConcurCon)
				.append("udpConcurCon", udpConcurCon).append("udpIncreaseCon", udpIncreaseCon)
				.append("srcAckKbps", srcAckKbps).toString();

	}

	@Override
	public void toXml(Element element) {
		super.toXml(element);
		element.addAttribute("tcp_increase_con", this.tcpIncreaseCon + "");
		element.addAttribute("udp_increase_con", this.udpIncreaseCon + "");
		element.addAttribute("icmp_increase_con", this.icmpIncreaseCon + "");
		element.addAttribute("other_increase_con", this.otherIncreaseCon + "");
		element.addAttribute("tcp_concur_con", this.tcpConcurCon + "");
		element.addAttribute("udp_concur_con", this.udpConcurCon + "");
		element.addAttribute("icmp_concur_con", this.icmpConcurCon + "");
		element.addAttribute("other_concur_con", this.otherConcurCon + "");
	}

	@Override
	public boolean isFlowOverMax() {
		// The limit is read from CommonUtil on every call instead of being cached.
		int aticFlowMaxNum = CommonUtil.getAticFlowMaxNum();
		// The comparison is strict: with a limit of 1000, a udpConcurCon of 1000 is not over, but
		// 1001 is.
		Boolean flow = super.isFlowOverMax() || tcpIncreaseCon > aticFlowMaxNum || udpIncreaseCon > aticFlowMaxNum
				|| icmpIncreaseCon > aticFlowMaxNum || otherIncreaseCon > aticFlowMaxNum;
		if (flow || tcpConcurCon > aticFlowMaxNum || udpConcurCon > aticFlowMaxNum || icmpConcurCon > aticFlowMaxNum
				|| otherConcurCon > aticFlowMaxNum) {
			return true;
		}
		return false;
	}

	@Override
	public InFlowEvent getCopyEvent() {
		// Casts the parent's copy, so this relies on the parent building an InFlowEvent; any other
		// type throws ClassCastException.
		return (InFlowEvent) super.getCopyEvent();
	}

	@Override
	public InFlowEvent getFlowCopyEvent() {
		// Starts from a fresh event that has a copied identifier and zeroed counters.
		InFlowEvent copy = new InFlowEvent(getIdentifierCopy());
		// The flags are set before merge so the merge runs on a copy that already has the same
		// state as this event.
		copy.setDropFlow(isIsDropFlow());
		copy.setMaxEvent(isIsMaxEvent());
		copy.setHourEvent(isIsHourEvent());
		copy.setNeedSum(isNeedSum());
		// Summed fields start at zero, so they end up equal to this event's values. The ratios
		// become the larger of zero and the source value, so a negative ratio is copied as 0.
		copy.merge(this);
		return copy;
	}
}
