/*
 * Holds one key's traffic baseline as fifteen pairs of long counters, packets per second and
 * kilobits per second, and only ever raises them to running maxima. max folds in another
 * BaseLineNfaEvent only when at least one of its counters is higher; it then sets isChanged and
 * logs the state before and after. maxWithOtherEvent folds in every InFlowEvent of a list with the
 * same per-field maximum, but without touching isChanged. setAlert also raises isChanged, but only
 * when the flag actually flips. Inside this class isChanged only ever becomes true; setChanged is
 * the only way to clear it again.
 */
package com.hs.atic.collector.entity.event;

import com.hs.atic.collector.util.LogManager;

import java.util.List;

import org.apache.log4j.Logger;

public class BaseLineNfaEvent extends Event {
	/**
	 * Feeds only the two debug lines in max, which print the whole event through toString.
	 */
	private final static Logger LOGGER = LogManager.getInstance()
			.getBaseLineLog();
	/**
	 * Zero (the default) or a negative value counts as no key, per isHasPkId.
	 */
	private long pkid;
	private boolean saved;
	/**
	 * Change this only through setAlert, so that a flip is recorded in isChanged.
	 */
	private boolean alert = false;
	/**
	 * Raised by max when a counter grows and by setAlert when the flag flips; cleared only by an
	 * outside call to setChanged(false).
	 */
	private boolean isChanged;
	/**
	 * Every counter comes as a Pps and Kbps pair, 30 fields in all. max compares and raises each
	 * of them, maxInflowEvent raises each of them, and toString prints each of them, so a new pair
	 * must be added in all four places or it will never grow or show up.
	 */
	private long synPps;
	private long synKbps;
	private long ackPps;
	private long ackKbps;
	private long finRstPps;
	private long finRstKbps;
	private long tcpFragPps;
	private long tcpFragKbps;
	private long tcpPps;
	private long tcpKbps;
	private long udpPps;
	private long udpKbps;
	private long udpFragPps;
	private long udpFragKbps;
	private long icmpPps;
	private long icmpKbps;
	private long otherPps;
	private long otherKbps;
	private long httpPps;
	private long httpKbps;
	private long httpsPps;
	private long httpsKbps;
	private long dnsRequestPps;
	private long dnsRequestKbps;
	private long dnsReplyPps;
	private long dnsReplyKbps;
	private long sipInvitePps;
	private long sipInviteKbps;
	/**
	 * The totals are stored values, not sums of the other counters; max and maxInflowEvent keep
	 * their own maxima, so a total can come from a different event than the parts.
	 */
	private long totalPps;
	private long totalKbps;

	public BaseLineNfaEvent(EventIdentifier identifer) {
		super(identifer);
	}

	public long getOtherKbps() {
		return otherKbps;
	}

	public void setOtherKbps(long otherKbps) {
		this.otherKbps = otherKbps;
	}

	public long getIcmpPps() {
		return icmpPps;
	}

	public void setIcmpPps(long icmpPps) {
		this.icmpPps = icmpPps;
	}

	public long getDnsRequestPps() {
		return dnsRequestPps;
	}

	public void setDnsRequestPps(long dnsRequestPps) {
		this.dnsRequestPps = dnsRequestPps;
	}

	public long getDnsReplyPps() {
		return dnsReplyPps;
	}

	public void setDnsReplyPps(long dnsReplyPps) {
		this.dnsReplyPps = dnsReplyPps;
	}

	/**
	 * The getter's name does not match setChanged; both act on the same isChanged field.
	 */
	public boolean isIsChanged() {
		return isChanged;
	}

	/**
	 * Writes the flag directly with no comparison, unlike setAlert; passing false is how the
	 * change mark gets reset.
	 */
	public void setChanged(boolean isChanged) {
		this.isChanged = isChanged;
	}

	public long getSynPps() {
		return synPps;
	}

	public void setSynPps(long synPps) {
		this.synPps = synPps;
	}

	public long getAckPps() {
		return ackPps;
	}

	public void setAckPps(long ackPps) {
		this.ackPps = ackPps;
	}

	public long getPkid() {
		return pkid;
	}

	public void setPkid(long pkid) {
		this.pkid = pkid;
	}

	public boolean isSaved() {
		return saved;
	}

	public void setSaved(boolean saved) {
		this.saved = saved;
	}

	public long getUdpKbps() {
		return udpKbps;
	}

	public void setUdpKbps(long udpKbps) {
		this.udpKbps = udpKbps;
	}

	public long getUdpFragKbps() {
		return udpFragKbps;
	}

	public void setUdpFragKbps(long udpFragKbps) {
		this.udpFragKbps = udpFragKbps;
	}

	public long getHttpPps() {
		return httpPps;
	}

	public void setHttpPps(long httpPps) {
		this.httpPps = httpPps;
	}

	public long getHttpsPps() {
		return httpsPps;
	}

	public void setHttpsPps(long httpsPps) {
		this.httpsPps = httpsPps;
	}

	public long getSipInvitePps() {
		return sipInvitePps;
	}

	public void setSipInvitePps(long sipInvitePps) {
		this.sipInvitePps = sipInvitePps;
	}

	public long getSynKbps() {
		return synKbps;
	}

	public void setSynKbps(long synKbps) {
		this.synKbps = synKbps;
	}

	public long getAckKbps() {
		return ackKbps;
	}

	public void setAckKbps(long ackKbps) {
		this.ackKbps = ackKbps;
	}

	public long getTcpFragPps() {
		return tcpFragPps;
	}

	public void setTcpFragPps(long tcpFragPps) {
		this.tcpFragPps = tcpFragPps;
	}

	public long getTcpFragKbps() {
		return tcpFragKbps;
	}

	public void setTcpFragKbps(long tcpFragKbps) {
		this.tcpFragKbps = tcpFragKbps;
	}

	public long getFinRstPps() {
		return finRstPps;
	}

	public void setFinRstPps(long finRstPps) {
		this.finRstPps = finRstPps;
	}

	public long getFinRstKbps() {
		return finRstKbps;
	}

	public void setFinRstKbps(long finRstKbps) {
		this.finRstKbps = finRstKbps;
	}

	public long getUdpPps() {
		return udpPps;
	}

	public void setUdpPps(long udpPps) {
		this.udpPps = udpPps;
	}

	public long getUdpFragPps() {
		return udpFragPps;
	}

	public void setUdpFragPps(long udpFragPps) {
		this.udpFragPps = udpFragPps;
	}

	public long getDnsRequestKbps() {
		return dnsRequestKbps;
	}

	public void setDnsRequestKbps(long dnsRequestKbps) {
		this.dnsRequestKbps = dnsRequestKbps;
	}

	public long getIcmpKbps() {
		return icmpKbps;
	}

	public void setIcmpKbps(long icmpKbps) {
		this.icmpKbps = icmpKbps;
	}

	public long getOtherPps() {
		return otherPps;
	}

	public void setOtherPps(long otherPps) {
		this.otherPps = otherPps;
	}

	public long getDnsReplyKbps() {
		return dnsReplyKbps;
	}

	public void setDnsReplyKbps(long dnsReplyKbps) {
		this.dnsReplyKbps = dnsReplyKbps;
	}

	public long getSipInviteKbps() {
		return sipInviteKbps;
	}

	public void setSipInviteKbps(long sipInviteKbps) {
		this.sipInviteKbps = sipInviteKbps;
	}

	public long getTcpPps() {
		return tcpPps;
	}

	public void setTcpPps(long tcpPps) {
		this.tcpPps = tcpPps;
	}

	public long getTcpKbps() {
		return tcpKbps;
	}

	public void setTcpKbps(long tcpKbps) {
		this.tcpKbps = tcpKbps;
	}

	public long getHttpKbps() {
		return httpKbps;
	}

	public void setHttpKbps(long httpKbps) {
		this.httpKbps = httpKbps;
	}

	public long getHttpsKbps() {
		return httpsKbps;
	}

	public void setHttpsKbps(long httpsKbps) {
		this.httpsKbps = httpsKbps;
	}

	/**
	 * Only a strictly positive pkid counts, so the default 0 gives false.
	 */
	public boolean isHasPkId() {
		return pkid > 0 ? true : false;
	}

	public boolean isAlert() {
		return alert;
	}

	/**
	 * Setting the same value again leaves isChanged as it was: from alert=false, setAlert(true)
	 * marks a change, while a second setAlert(true) does nothing.
	 */
	public void setAlert(boolean isAlert) {
		if (this.alert != isAlert) {
			this.alert = isAlert;
			this.isChanged = true;
		}
	}

	public long getTotalPps() {
		return totalPps;
	}

	public void setTotalPps(long totalPps) {
		this.totalPps = totalPps;
	}

	public long getTotalKbps() {
		return totalKbps;
	}

	public void setTotalKbps(long totalKbps) {
		this.totalKbps = totalKbps;
	}

	@Override
	public void average(int number) {

	}

	/**
	 * Raises this baseline's counters to the maxima of every InFlowEvent in
	 * the list; other event types are ignored.
	 */
	public void maxWithOtherEvent(List<? extends Event> events) {
		// An empty list changes nothing; entries that are not InFlowEvent are skipped, and nothing
		// here raises isChanged even if counters grow.
		for (Event t : events) {
			if (t instanceof InFlowEvent) {
				maxInflowEvent((InFlowEvent) t);
			}
		}
	}

	@Override
	public void merge(List<? extends Event> events) {
	}

	/**
	 * Raises each counter to the larger of this and the given baseline and
	 * marks the event changed when any counter of the other one is higher.
	 */
	@Override
	public void max(Event event) {
		// Any other event type, and null, fails instanceof, so the call then has no effect at all.
		if (event instanceof BaseLineNfaEvent) {
			BaseLineNfaEvent e = (BaseLineNfaEvent) event;
			// The seven flags below split the 30 strict comparisons into chunks regardless of
			// their names, for example "syn" also covers finRstPps. Each counter is tested exactly
			// once, and only their combined OR matters.
			Boolean syn = this.synPps < e.getSynPps()
					|| this.synKbps < e.getSynKbps()
					|| this.ackPps < e.getAckPps()
					|| this.ackKbps < e.getAckKbps()
					|| this.finRstPps < e.getFinRstPps();
			Boolean rst = this.finRstKbps < e.getFinRstKbps()
					|| this.tcpPps < e.getTcpPps()
					|| this.tcpKbps < e.getTcpKbps()
					|| this.tcpFragPps < e.getTcpFragPps()
					|| this.tcpFragKbps < e.getTcpFragKbps();
			Boolean udp = this.udpPps < e.getUdpPps()
					|| this.udpKbps < e.getUdpKbps()
					|| this.udpFragPps < e.getUdpFragPps()
					|| this.udpFragKbps < e.getUdpFragKbps()
					|| this.httpPps < e.getHttpPps();
			Boolean http = this.httpKbps < e.getHttpKbps()
					|| this.httpsPps < e.getHttpsPps()
					|| this.httpsKbps < e.getHttpsKbps()
					|| this.icmpPps < e.getIcmpPps()
					|| this.icmpKbps < e.getIcmpKbps();
			Boolean sip = this.sipInvitePps < e.getSipInvitePps()
					|| this.sipInviteKbps < e.getSipInviteKbps()
					|| this.otherPps < e.getOtherPps()
					|| this.otherKbps < e.getOtherKbps()
					|| this.dnsRequestPps < e.getDnsRequestPps();
			Boolean dns = this.dnsRequestKbps < e.getDnsRequestKbps()
					|| this.dnsReplyPps < e.getDnsReplyPps()
					|| this.dnsReplyKbps < e.getDnsReplyKbps();
			Boolean total = this.totalPps < e.getTotalPps()
					|| this.totalKbps < e.getTotalKbps();
			// If e is equal or lower on every counter, nothing changes: no log lines, no
			// isChanged. Example: this.tcpPps=100 and e.tcpPps=150 with all else equal makes rst
			// true, so the branch runs and tcpPps becomes 150.
			Boolean tcpudp = syn || rst || udp;
			Boolean tcpdns = http || sip || dns;
			if (tcpudp || tcpdns || total) {
				LOGGER.debug("Before max, the event=" + this.toString());
				// Set before the copying, since reaching this branch guarantees at least one
				// counter is about to rise.
				this.isChanged = true;
				// Each field independently takes the larger value, so the result can mix both
				// events: synPps 10/synKbps 50 here and 20/30 in e give 20/50.
				this.setSynPps(this.getSynPps() > e.getSynPps() ? this
						.getSynPps() : e.getSynPps());
				this.setSynKbps(this.getSynKbps() > e.getSynKbps() ? this
						.getSynKbps() : e.getSynKbps());
				this.setAckPps(this.getAckPps() > e.getAckPps() ? this
						.getAckPps() : e.getAckPps());
				this.setAckKbps(this.getAckKbps() > e.getAckKbps() ? this
						.getAckKbps() : e.getAckKbps());
				this.setFinRstPps(this.getFinRstPps() > e.getFinRstPps() ? this
						.getFinRstPps() : e.getFinRstPps());
				this.setFinRstKbps(this.getFinRstKbps() > e.getFinRstKbps() ? this
						.getFinRstKbps() : e.getFinRstKbps());
				this.setTcpFragPps(this.getTcpFragPps() > e.getTcpFragPps() ? this
						.getTcpFragPps() : e.getTcpFragPps());
				this.setTcpFragKbps(this.getTcpFragKbps() > e.getTcpFragKbps() ? this
						.getTcpFragKbps() : e.getTcpFragKbps());
				this.setTcpPps(this.getTcpPps() > e.getTcpPps() ? this
						.getTcpPps() : e.getTcpPps());
				this.setTcpKbps(this.getTcpKbps() > e.getTcpKbps() ? this
						.getTcpKbps() : e.getTcpKbps());
				this.setUdpPps(this.getUdpPps() > e.getUdpPps() ? this
						.getUdpPps() : e.getUdpPps());
				this.setUdpKbps(this.getUdpKbps() > e.getUdpKbps() ? this
						.getUdpKbps() : e.getUdpKbps());
				this.setUdpFragPps(this.getUdpFragPps() > e.getUdpFragPps() ? this
						.getUdpFragPps() : e.getUdpFragPps());
				this.setUdpFragKbps(this.getUdpFragKbps() > e.getUdpFragKbps() ? this
						.getUdpFragKbps() : e.getUdpFragKbps());
				this.setIcmpPps(this.getIcmpPps() > e.getIcmpPps() ? this
						.getIcmpPps() : e.getIcmpPps());
				this.setIcmpKbps(this.getIcmpKbps() > e.getIcmpKbps() ? this
						.getIcmpKbps() : e.getIcmpKbps());
				this.setOtherPps(this.getOtherPps() > e.getOtherPps() ? this
						.getOtherPps() : e.getOtherPps());
				this.setOtherKbps(this.getOtherKbps() > e.getOtherKbps() ? this
						.getOtherKbps() : e.getOtherKbps());
				this.setHttpPps(this.getHttpPps() > e.getHttpPps() ? this
						.getHttpPps() : e.getHttpPps());
				this.setHttpKbps(this.getHttpKbps() > e.getHttpKbps() ? this
						.getHttpKbps() : e.getHttpKbps());
				this.setHttpsPps(this.getHttpsPps() > e.getHttpsPps() ? this
						.getHttpsPps() : e.getHttpsPps());
				this.setHttpsKbps(this.getHttpsKbps() > e.getHttpsKbps() ? this
						.getHttpsKbps() : e.getHttpsKbps());
				this.setDnsRequestPps(this.getDnsRequestPps() > e
						.getDnsRequestPps() ? this.getDnsRequestPps() : e
						.getDnsRequestPps());
				this.setDnsRequestKbps(this.getDnsRequestKbps() > e
						.getDnsRequestKbps() ? this.getDnsRequestKbps() : e
						.getDnsRequestKbps());
				this.setDnsReplyPps(this.getDnsReplyPps() > e.getDnsReplyPps() ? this
						.getDnsReplyPps() : e.getDnsReplyPps());
				this.setDnsReplyKbps(this.getDnsReplyKbps() > e.getDnsReplyKbps() ? this
						.getDnsReplyKbps() : e.getDnsReplyKbps());
				this.setSipInvitePps(this.getSipInvitePps() > e
						.getSipInvitePps() ? this.getSipInvitePps() : e
						.getSipInvitePps());
				this.setSipInviteKbps(this.getSipInviteKbps() > e
						.getSipInviteKbps() ? this.getSipInviteKbps() : e
						.getSipInviteKbps());
				this.setTotalPps(this.getTotalPps() > e.getTotalPps() ? this
						.getTotalPps() : e.getTotalPps());
				this.setTotalKbps(this.getTotalKbps() > e.getTotalKbps() ? this
						.getTotalKbps() : e.getTotalKbps());
				LOGGER.debug("After max, the event=" + this.toString());
			}
		}
	}

	/**
	 * Same per-field maximum as in max, but run unconditionally, with no comparison pass, no
	 * logging and no isChanged update; it reads the same 30 getters from InFlowEvent.
	 */
	protected void maxInflowEvent(InFlowEvent e) {
		this.setSynPps(this.getSynPps() > e.getSynPps() ? this.getSynPps() : e
				.getSynPps());
		this.setSynKbps(this.getSynKbps() > e.getSynKbps() ? this.getSynKbps()
				: e.getSynKbps());
		this.setAckPps(this.getAckPps() > e.getAckPps() ? this.getAckPps() : e
				.getAckPps());
		this.setAckKbps(this.getAckKbps() > e.getAckKbps() ? this.getAckKbps()
				: e.getAckKbps());
		this.setFinRstPps(this.getFinRstPps() > e.getFinRstPps() ? this
				.getFinRstPps() : e.getFinRstPps());
		this.setFinRstKbps(this.getFinRstKbps() > e.getFinRstKbps() ? this
				.getFinRstKbps() : e.getFinRstKbps());
		this.setTcpFragPps(this.getTcpFragPps() > e.getTcpFragPps() ? this
				.getTcpFragPps() : e.getTcpFragPps());
		this.setTcpFragKbps(this.getTcpFragKbps() > e.getTcpFragKbps() ? this
				.getTcpFragKbps() : e.getTcpFragKbps());
		this.setTcpPps(this.getTcpPps() > e.getTcpPps() ? this.getTcpPps() : e
				.getTcpPps());
		this.setTcpKbps(this.getTcpKbps() > e.getTcpKbps() ? this.getTcpKbps()
				: e.getTcpKbps());
		this.setUdpPps(this.getUdpPps() > e.getUdpPps() ? this.getUdpPps() : e
				.getUdpPps());
		this.setUdpKbps(this.getUdpKbps() > e.getUdpKbps() ? this.getUdpKbps()
				: e.getUdpKbps());
		this.setUdpFragPps(this.getUdpFragPps() > e.getUdpFragPps() ? this
				.getUdpFragPps() : e.getUdpFragPps());
		this.setUdpFragKbps(this.getUdpFragKbps() > e.getUdpFragKbps() ? this
				.getUdpFragKbps() : e.getUdpFragKbps());
		this.setIcmpPps(this.getIcmpPps() > e.getIcmpPps() ? this.getIcmpPps()
				: e.getIcmpPps());
		this.setIcmpKbps(this.getIcmpKbps() > e.getIcmpKbps() ? this
				.getIcmpKbps() : e.getIcmpKbps());
		this.setOtherPps(this.getOtherPps() > e.getOtherPps() ? this
				.getOtherPps() : e.getOtherPps());
		this.setOtherKbps(this.getOtherKbps() > e.getOtherKbps() ? this
				.getOtherKbps() : e.getOtherKbps());
		this.setHttpPps(this.getHttpPps() > e.getHttpPps() ? this.getHttpPps()
				: e.getHttpPps());
		this.setHttpKbps(this.getHttpKbps() > e.getHttpKbps() ? this
				.getHttpKbps() : e.getHttpKbps());
		this.setHttpsPps(this.getHttpsPps() > e.getHttpsPps() ? this
				.getHttpsPps() : e.getHttpsPps());
		this.setHttpsKbps(this.getHttpsKbps() > e.getHttpsKbps() ? this
				.getHttpsKbps() : e.getHttpsKbps());
		this.setDnsRequestPps(this.getDnsRequestPps() > e.getDnsRequestPps() ? this
				.getDnsRequestPps() : e.getDnsRequestPps());
		this.setDnsRequestKbps(this.getDnsRequestKbps() > e.getDnsRequestKbps() ? this
				.getDnsRequestKbps() : e.getDnsRequestKbps());
		this.setDnsReplyPps(this.getDnsReplyPps() > e.getDnsReplyPps() ? this
				.getDnsReplyPps() : e.getDnsReplyPps());
		this.setDnsReplyKbps(this.getDnsReplyKbps() > e.getDnsReplyKbps() ? this
				.getDnsReplyKbps() : e.getDnsReplyKbps());
		this.setSipInvitePps(this.getSipInvitePps() > e.getSipInvitePps() ? this
				.getSipInvitePps() : e.getSipInvitePps());
		this.setSipInviteKbps(this.getSipInviteKbps() > e.getSipInviteKbps() ? this
				.getSipInviteKbps() : e.getSipInviteKbps());
		this.setTotalPps(this.getTotalPps() > e.getTotalPps() ? this
				.getTotalPps() : e.getTotalPps());
		this.setTotalKbps(this.getTotalKbps() > e.getTotalKbps() ? this
				.getTotalKbps() : e.getTotalKbps());
	}

	@Override
	public String toString() {
		// Appends to the parent's text; note that sipInviteKbps is printed before sipInvitePps,
		// unlike the other pairs.
		return super.toString() + "BaseLineNfaEvent [pkid=" + pkid
				+ ", saved=" + saved + ", alert=" + alert + ", isChanged="
				+ isChanged + ", synPps=" + synPps + ", synKbps=" + synKbps
				+ ", ackPps=" + ackPps + ", ackKbps=" + ackKbps + ", finRstPps="
				+ finRstPps + ", finRstKbps=" + finRstKbps + ", tcpFragPps="
				+ tcpFragPps + ", tcpFragKbps=" + tcpFragKbps + ", tcpPps="
				+ tcpPps + ", tcpKbps=" + tcpKbps + ", udpPps=" + udpPps
				+ ", udpKbps=" + udpKbps + ", udpFragPps=" + udpFragPps
				+ ", udpFragKbps=" + udpFragKbps + ", icmpPps=" + icmpPps
				+ ", icmpKbps=" + icmpKbps + ", otherPps=" + otherPps
				+ ", otherKbps=" + otherKbps + ", httpPps=" + httpPps
				+ ", httpKbps=" + httpKbps + ", httpsPps=" + httpsPps
				+ ", httpsKbps=" + httpsKbps + ", dnsRequestPps="
				+ dnsRequestPps + ", dnsRequestKbps=" + dnsRequestKbps
				+ ", dnsReplyPps=" + dnsReplyPps + ", dnsReplyKbps="
				+ dnsReplyKbps + ", sipInviteKbps=" + sipInviteKbps
				+ ", sipInvitePps=" + sipInvitePps + ", totalPps="
				+ totalPps + ", totalKbps=" + totalKbps + "]";
	}
}
