/*
 * Keeps a running peak baseline of traffic metrics: packet rates, kbps volumes, connection counts,
 * ratios and a SYN packet count. Each metric only ever grows, because every merge keeps the larger
 * of the stored and incoming value. maxWithOtherEvent folds a list of flow events into the
 * baseline by checking each event's concrete type and calling a helper that raises only the fields
 * that type supplies. max(Event) folds in another baseline; only when at least one field would
 * grow does it log before and after and set the changed flag. The flags isChanged, saved and
 * alert, plus the key baseLinePkid, are carried alongside the metrics.
 */
package com.hs.atic.collector.entity.event;

import com.hs.atic.collector.util.LogManager;

import java.util.List;

import org.apache.log4j.Logger;

public class BaseLineEvent extends Event {
	/**
	 * Set to true by max when any metric grows and by setAlert when the alert value flips; within
	 * this class only setChanged clears it. The flow-event helpers below never touch it.
	 */
	private boolean isChanged;
	/**
	 * A value above zero counts as an existing key (see isHasPkId); the default 0 means none.
	 */
	private long baseLinePkid;
	private boolean saved;
	/**
	 * Starts false, so the first setAlert(true) counts as a change and sets isChanged.
	 */
	private boolean alert=false;

	/**
	 * Every metric starts at 0, so the first merge copies any positive incoming value. For
	 * example, synPps 0 merged with 120 becomes 120, and a later 80 leaves it at 120.
	 */
	private long synPps;
	private long synAckPps;
	private long ackPps;
	private long tcpFragPps;
	private long finstPps;

	private long tcpIncreaseCon;
	private long tcpCurCon;
	
	private long udpKbps;
	private long udpFragKbps;

	private long httpPps;
	private long httpsPps;
	private long dnsRequestPps;
	private long icmpPps;
	private long otherKbps;// size为kbps

	private long httpGetPps;
	private long dnsReplyPps;
	private long sipInvitePps;
	/**
	 * The fields from tcpSrcIncreaseCon through synPktNum are compared and maxed like the rest,
	 * but toString does not print them.
	 */
	private long tcpSrcIncreaseCon;
	private long tcpSrcCurCon;
	private long tcpRatio;
	private long tcpL500Ratio;
	private long synPktNum;

	/**
	 * Only the identifier is passed up to Event; every metric is 0 and every flag false until set
	 * or merged.
	 */
	public BaseLineEvent(EventIdentifier identifer) {
		super(identifer);
	}
	public long getTcpFragPps() {
		return tcpFragPps;
	}
	public void setTcpFragPps(long tcpFragPps) {
		this.tcpFragPps = tcpFragPps;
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

	public boolean isIsChanged() {
		return isChanged;
	}

	public void setChanged(boolean isChange) {
		this.isChanged = isChange;
	}

	public long getSynPps() {
		return synPps;
	}

	public void setSynPps(long synPps) {
		this.synPps = synPps;
	}

	public long getSynAckPps() {
		return synAckPps;
	}

	public void setSynAckPps(long synAckPps) {
		this.synAckPps = synAckPps;
	}

	public long getAckPps() {
		return ackPps;
	}

	public void setAckPps(long ackPps) {
		this.ackPps = ackPps;
	}

	public long getFinstPps() {
		return finstPps;
	}

	public void setFinstPps(long finstPps) {
		this.finstPps = finstPps;
	}

	public long getBaseLinePkid() {
		return baseLinePkid;
	}

	public void setBaseLinePkid(long pkid) {
		this.baseLinePkid = pkid;
	}
	public boolean isSaved() {
		return saved;
	}
	public void setSaved(boolean saved) {
		this.saved = saved;
	}

	public long getTcpIncreaseCon() {
		return tcpIncreaseCon;
	}

	public void setTcpIncreaseCon(long tcpIncreaseCon) {
		this.tcpIncreaseCon = tcpIncreaseCon;
	}

	public long getTcpCurCon() {
		return tcpCurCon;
	}

	public void setTcpCurCon(long tcpCurCon) {
		this.tcpCurCon = tcpCurCon;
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


	public long getHttpGetPps() {
		return httpGetPps;
	}

	public void setHttpGetPps(long httpGetPps) {
		this.httpGetPps = httpGetPps;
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

	public long getTcpSrcIncreaseCon() {
		return tcpSrcIncreaseCon;
	}

	public void setTcpSrcIncreaseCon(long tcpSrcIncreaseCon) {
		this.tcpSrcIncreaseCon = tcpSrcIncreaseCon;
	}

	public long getTcpSrcCurCon() {
		return tcpSrcCurCon;
	}

	public void setTcpSrcCurCon(long tcpSrcCurCon) {
		this.tcpSrcCurCon = tcpSrcCurCon;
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
	/**
	 * Zero or negative keys both read as "no key", so a negative pkid is treated like an unset
	 * one.
	 */
	public boolean isHasPkId(){
		return this.baseLinePkid>0;
	}
	public boolean isAlert() {
		return alert;
	}
	/**
	 * isChanged is raised only on an actual flip. false to true sets it, while true to true leaves
	 * both fields as they were, so repeating the same alert state is not a change.
	 */
	public void setAlert(boolean alert) {
		if(this.alert!=alert){
			this.alert = alert;
			this.isChanged=true;
		}
	}
	/**
	 * Does nothing, so averaging over a ring leaves the baseline's peak values exactly as merged.
	 */
	@Override
	public void average(int ringLength) {
	}

	/**
	 * The checks are separate ifs, not else-if, so an event matching several of these types runs
	 * through every matching helper. Events of any other type, and null elements (instanceof is
	 * false for null), are skipped. A null list throws NullPointerException at the loop. None of
	 * these paths sets isChanged.
	 */
	public void maxWithOtherEvent(List<? extends Event> eventList) {
		for (Event t : eventList) {
			if (t instanceof InFlowEvent) {
				maxInflowEvent((InFlowEvent) t);
			}
			if (t instanceof ForwardFlowEvent) {
				maxForwardflowEvent((ForwardFlowEvent) t);
			}
			if (t instanceof TcpBizFlowEvent) {
				maxTcpBizEvent((TcpBizFlowEvent) t);
			}
			if (t instanceof TcpDnsBizFlowEvent) {
				maxTcpDnsBizEvent((TcpDnsBizFlowEvent) t);
			}
			if (t instanceof HttpBizFlowEvent) {
				maxHttpBizEvent((HttpBizFlowEvent) t);
			}
			if (t instanceof HttpsBizFlowEvent) {
				maxHttpsBizEvent((HttpsBizFlowEvent) t);
			}
			if (t instanceof UdpBizFlowEvent) {
				maxUdpBizEvent((UdpBizFlowEvent) t);
			}
			if (t instanceof UdpDnsBizFlowEvent) {
				maxUdpDnsBizEvent((UdpDnsBizFlowEvent) t);
			}
			if (t instanceof SipBizFlowEvent) {
				maxSipBizEvent((SipBizFlowEvent) t);
			}
			if (t instanceof OtherBizFlowEvent) {
				maxOtherBizEvent((OtherBizFlowEvent) t);
			}
		}
	}

	/**
	 * Does nothing; combining with other events goes through max or maxWithOtherEvent instead.
	 */
	@Override
	public void merge(List<? extends Event> eventList) {
	}

	@Override
	public void max(Event event) {
		// Anything that is not a BaseLineEvent, including null, leaves this baseline untouched.
		if(event instanceof BaseLineEvent){
			BaseLineEvent e=(BaseLineEvent) event;
			// The five groups together test all 22 metric fields for "incoming is strictly
			// larger". Splitting them only keeps each expression short; the result is the OR of
			// all 22 comparisons.
			Boolean synp=(synPps<e.getSynPps()||synAckPps<e.getSynAckPps()||ackPps<e.getAckPps()||tcpFragPps<e.getTcpFragPps()||finstPps<e.getFinstPps());
			Boolean tcpp=(tcpIncreaseCon<e.getTcpIncreaseCon()||tcpCurCon<e.getTcpCurCon()||icmpPps<e.getIcmpPps()||otherKbps<e.getOtherKbps()||udpKbps<e.getUdpKbps());

			Boolean udpp=(udpFragKbps<e.getUdpFragKbps()||(httpPps<e.getHttpPps())||(httpGetPps<e.getHttpGetPps())||(httpsPps<e.getHttpsPps())||(dnsRequestPps<e.getDnsRequestPps()));
			Boolean tailp=(dnsReplyPps<e.getDnsReplyPps()||sipInvitePps<e.getSipInvitePps()||tcpSrcIncreaseCon<e.getTcpSrcIncreaseCon()||tcpSrcCurCon<e.getTcpSrcCurCon());
			Boolean tatiop=(tcpRatio<e.getTcpRatio()||tcpL500Ratio<e.getTcpL500Ratio()||synPktNum<e.getSynPktNum());
			// When no field is strictly larger, nothing is logged or assigned and isChanged stays
			// as it was, so merging an equal or smaller baseline is not a change. Example: this
			// synPps 100 and e synPps 150, all else equal, makes synp true; synPps becomes 150 and
			// the other 21 fields keep their values.
			if(synp||tcpp||udpp||tailp||tatiop){
				// The logger is fetched only on this path, so unchanged merges cost no logging.
				Logger logger =LogManager.getInstance().getBaseLineLog();
				logger.debug("Before max, the event="+this.toString());
				// Set before the assignments: once any field is known to grow, the event counts as
				// changed whatever the per-field results are.
				isChanged=true;
				this.synPps=this.synPps>e.getSynPps()?this.synPps:e.getSynPps();
				this.synAckPps=this.synAckPps>e.getSynAckPps()?this.synAckPps:e.getSynAckPps();
				this.ackPps=this.ackPps>e.getAckPps()?this.ackPps:e.getAckPps();
				this.tcpFragPps=this.tcpFragPps>e.getTcpFragPps()?this.tcpFragPps:e.getTcpFragPps();
				this.finstPps=this.finstPps>e.getFinstPps()?this.finstPps:e.getFinstPps();
				this.tcpIncreaseCon=this.tcpIncreaseCon>e.getTcpIncreaseCon()?this.tcpIncreaseCon:e.getTcpIncreaseCon();
				this.tcpCurCon=this.tcpCurCon>e.getTcpCurCon()?this.tcpCurCon:e.getTcpCurCon();
				this.icmpPps=this.icmpPps>e.getIcmpPps()?this.icmpPps:e.getIcmpPps();
				this.otherKbps=this.otherKbps>e.getOtherKbps()?this.otherKbps:e.getOtherKbps();
				this.udpKbps=this.udpKbps>e.getUdpKbps()?this.udpKbps:e.getUdpKbps();
				this.udpFragKbps=this.udpFragKbps>e.getUdpFragKbps()?this.udpFragKbps:e.getUdpFragKbps();
				this.httpPps=this.httpPps>e.getHttpPps()?this.httpPps:e.getHttpPps();
				this.httpsPps=this.httpsPps>e.getHttpsPps()?this.httpsPps:e.getHttpsPps();
				this.httpGetPps=this.httpGetPps>e.getHttpGetPps()?this.httpGetPps:e.getHttpGetPps();
				this.dnsRequestPps=this.dnsRequestPps>e.getDnsRequestPps()?this.dnsRequestPps:e.getDnsRequestPps();
				this.dnsReplyPps=this.dnsReplyPps>e.getDnsReplyPps()?this.dnsReplyPps:e.getDnsReplyPps();
				this.sipInvitePps=this.sipInvitePps>e.getSipInvitePps()?this.sipInvitePps:e.getSipInvitePps();
				this.tcpSrcIncreaseCon=this.tcpSrcIncreaseCon>e.getTcpSrcIncreaseCon()?this.tcpSrcIncreaseCon:e.getTcpSrcIncreaseCon();
				this.tcpSrcCurCon=this.tcpSrcCurCon>e.getTcpSrcCurCon()?this.tcpSrcCurCon:e.getTcpSrcCurCon();
				this.tcpRatio=this.tcpRatio>e.getTcpRatio()?this.tcpRatio:e.getTcpRatio();
				this.tcpL500Ratio=this.tcpL500Ratio>e.getTcpL500Ratio()?this.tcpL500Ratio:e.getTcpL500Ratio();
				this.synPktNum=this.synPktNum>e.getSynPktNum()?this.synPktNum:e.getSynPktNum();
				logger.debug("After max, the event="+this.toString());
			}
		}

	}

	/**
	 * Raises all 22 metrics from an inbound flow event. Three getters map onto differently named
	 * fields: getFinRstPps feeds finstPps, getTcpConcurCon feeds tcpCurCon and getTcpSrcConcurCon
	 * feeds tcpSrcCurCon. When the values tie, the incoming value is taken, which yields the same
	 * number.
	 */
	protected void maxInflowEvent(InFlowEvent e) {
		this.synPps = synPps > e.getSynPps() ? synPps:  e.getSynPps();
		this.synAckPps = synAckPps > e.getSynAckPps() ? synAckPps:  e
				.getSynAckPps();
		this.ackPps = ackPps > e.getAckPps() ? ackPps : e.getAckPps();
		this.tcpFragPps = tcpFragPps > e.getTcpFragPps() ? tcpFragPps
				: e.getTcpFragPps();
		this.finstPps = finstPps > e.getFinRstPps() ? finstPps : e.getFinRstPps();

		this.tcpIncreaseCon = tcpIncreaseCon > e.getTcpIncreaseCon() ? tcpIncreaseCon
				: e.getTcpIncreaseCon();
		this.tcpCurCon = tcpCurCon > e.getTcpConcurCon() ? tcpCurCon
				: e.getTcpConcurCon();
		this.udpKbps = udpKbps > e.getUdpKbps() ? udpKbps : e.getUdpKbps();
		this.udpFragKbps = udpFragKbps > e.getUdpFragKbps() ? udpFragKbps : e.getUdpFragKbps();
		this.icmpPps = icmpPps>e.getIcmpPps()?icmpPps:e.getIcmpPps();
		this.otherKbps =otherKbps>e.getOtherKbps()?otherKbps: e.getOtherKbps();

		this.httpPps = httpPps > e.getHttpPps() ? httpPps:  e.getHttpPps();
		this.httpsPps = httpsPps > e.getHttpsPps() ? httpsPps:  e.getHttpsPps();
		this.dnsRequestPps = dnsRequestPps > e.getDnsRequestPps() ? dnsRequestPps
				: e.getDnsRequestPps();
		this.dnsReplyPps = dnsReplyPps > e.getDnsReplyPps() ? dnsReplyPps
				: e.getDnsReplyPps();
		this.sipInvitePps = sipInvitePps > e.getSipInvitePps() ? sipInvitePps : e.getSipInvitePps();
		this.httpGetPps = httpGetPps > e.getHttpGetPps() ? httpGetPps : e.getHttpGetPps();

		this.tcpSrcIncreaseCon = tcpSrcIncreaseCon > e.getTcpSrcIncreaseCon() ? tcpSrcIncreaseCon: e.getTcpSrcIncreaseCon();
		this.tcpSrcCurCon=tcpSrcCurCon>e.getTcpSrcConcurCon()? tcpSrcCurCon: e.getTcpSrcConcurCon();
		this.tcpRatio=tcpRatio>e.getTcpRatio()? tcpRatio: e.getTcpRatio();
		this.tcpL500Ratio=tcpL500Ratio>e.getTcpL500Ratio()?tcpL500Ratio:e.getTcpL500Ratio();
		this.synPktNum=synPktNum>e.getSynPktNum()? synPktNum: e.getSynPktNum();
	}

	/**
	 * Same 22-field mapping as maxInflowEvent, including the FinRst and Concur getter-to-field
	 * pairs, applied to a forward flow event.
	 */
	protected void maxForwardflowEvent(ForwardFlowEvent e) {
		this.synPps = synPps > e.getSynPps() ? synPps : e.getSynPps();
		this.synAckPps = synAckPps > e.getSynAckPps() ? synAckPps : e .getSynAckPps();
		this.ackPps = ackPps > e.getAckPps() ? ackPps : e.getAckPps();
		this.tcpFragPps = tcpFragPps > e.getTcpFragPps() ? tcpFragPps: e .getTcpFragPps();
		this.finstPps = finstPps > e.getFinRstPps() ? finstPps : e.getFinRstPps();
		this.tcpIncreaseCon = tcpIncreaseCon > e.getTcpIncreaseCon() ? tcpIncreaseCon: e.getTcpIncreaseCon();
		this.tcpCurCon = tcpCurCon > e.getTcpConcurCon() ? tcpCurCon: e.getTcpConcurCon();
		this.udpKbps = udpKbps > e.getUdpKbps() ? udpKbps : e.getUdpKbps();
		this.udpFragKbps = udpFragKbps > e.getUdpFragKbps() ? udpFragKbps : e.getUdpFragKbps();
		this.icmpPps = icmpPps>e.getIcmpPps()?icmpPps:e.getIcmpPps();
		this.otherKbps =otherKbps>e.getOtherKbps()?otherKbps: e.getOtherKbps();
		this.httpPps = httpPps > e.getHttpPps() ? httpPps:  e.getHttpPps();
		this.httpsPps = httpsPps > e.getHttpsPps() ? httpsPps:  e.getHttpsPps();
		this.dnsRequestPps = dnsRequestPps > e.getDnsRequestPps() ? dnsRequestPps: e.getDnsRequestPps();
		this.dnsReplyPps = dnsReplyPps > e.getDnsReplyPps() ? dnsReplyPps: e.getDnsReplyPps();
		this.sipInvitePps = sipInvitePps > e.getSipInvitePps() ? sipInvitePps : e.getSipInvitePps();
		this.httpGetPps = httpGetPps > e.getHttpGetPps() ? httpGetPps : e.getHttpGetPps();
		this.tcpSrcIncreaseCon = tcpSrcIncreaseCon > e.getTcpSrcIncreaseCon() ? tcpSrcIncreaseCon: e.getTcpSrcIncreaseCon();
		this.tcpSrcCurCon=tcpSrcCurCon>e.getTcpSrcConcurCon()? tcpSrcCurCon: e.getTcpSrcConcurCon();
		this.tcpRatio=tcpRatio>e.getTcpRatio()? tcpRatio: e.getTcpRatio();
		this.tcpL500Ratio=tcpL500Ratio>e.getTcpL500Ratio()?tcpL500Ratio:e.getTcpL500Ratio();
		this.synPktNum=synPktNum>e.getSynPktNum()? synPktNum: e.getSynPktNum();
	}

	/**
	 * Touches only six TCP fields. The event's increase and current connection rates feed
	 * tcpIncreaseCon and tcpCurCon, while tcpFragPps and the source-side connection fields are
	 * left unchanged.
	 */
	protected void maxTcpBizEvent(TcpBizFlowEvent e) {
		synPps = synPps > e.getSynPps() ? synPps : e.getSynPps();
		this.synAckPps = synAckPps > e.getSynAckPps() ? synAckPps : e
				.getSynAckPps();
		this.ackPps = ackPps > e.getAckPps() ? ackPps : e.getAckPps();
		this.finstPps = finstPps > e.getFinRstPps() ? finstPps : e
				.getFinRstPps();
		this.tcpIncreaseCon =tcpIncreaseCon>e.getIncreaseConPps()?tcpIncreaseCon:e.getIncreaseConPps();
		this.tcpCurCon = tcpCurCon > e.getCurConPps() ? tcpCurCon : e.getCurConPps();
	}

	/**
	 * The event's total rate raises httpPps and its GET rate raises httpGetPps; each is compared
	 * on its own, so the two may come from different events.
	 */
	protected void maxHttpBizEvent(HttpBizFlowEvent e) {
		this.httpPps = httpPps > e.getTotalPps() ? httpPps : e.getTotalPps();
		this.httpGetPps = httpGetPps > e.getGetPps() ? httpGetPps : e.getGetPps();
	}

	/**
	 * Only the total rate is used, raising httpsPps.
	 */
	protected void maxHttpsBizEvent(HttpsBizFlowEvent e) {
		this.httpsPps = httpsPps > e.getTotalPps() ? httpsPps : e.getTotalPps();
	}

	/**
	 * Empty, so TCP DNS events contribute nothing; dnsRequestPps and dnsReplyPps are raised only
	 * by UDP DNS events (and by the inbound and forward helpers).
	 */
	protected void maxTcpDnsBizEvent(TcpDnsBizFlowEvent e) {
	}

	/**
	 * Request and reply rates are maxed independently into dnsRequestPps and dnsReplyPps.
	 */
	protected void maxUdpDnsBizEvent(UdpDnsBizFlowEvent e) {
		this.dnsRequestPps = dnsRequestPps > e.getRequestPps() ? dnsRequestPps
				: e.getRequestPps();
		this.dnsReplyPps = dnsReplyPps > e.getReplyPps() ? dnsReplyPps : e
				.getReplyPps();
	}

	/**
	 * The total kbps raises udpKbps only; udpFragKbps is raised just by the inbound and forward
	 * helpers and by max.
	 */
	protected void maxUdpBizEvent(UdpBizFlowEvent e) {
		this.udpKbps = udpKbps > e.getTotalKbps() ? udpKbps : e.getTotalKbps();
	}

	/**
	 * The event's total rate is stored as sipInvitePps.
	 */
	protected void maxSipBizEvent(SipBizFlowEvent e) {
		this.sipInvitePps = sipInvitePps > e.getTotalPps() ? sipInvitePps : e
				.getTotalPps();
	}

	/**
	 * The total kbps raises otherKbps.
	 */
	protected void maxOtherBizEvent(OtherBizFlowEvent e) {
		this.otherKbps = otherKbps > e.getTotalKbps() ? otherKbps : e.getTotalKbps();
	}

	/**
	 * The text starts with Event's own toString and then lists a subset of fields.
	 * tcpSrcIncreaseCon, tcpSrcCurCon, tcpRatio, tcpL500Ratio and synPktNum are left out, so the
	 * before and after debug lines in max do not show changes to those five.
	 */
	@Override
	public String toString() {
		return super.toString()+ "BaseLineEvent [ackPps=" + ackPps + ", dnsReplyPps="
				+ dnsReplyPps + ", dnsRequestPps=" + dnsRequestPps
				+ ", finstPps=" + finstPps + ", httpGetPps=" + httpGetPps
				+ ", httpPps=" + httpPps + ", httpsPps=" + httpsPps
				+ ", icmpPps=" + icmpPps + ", isChanged="
				+ isChanged + ", otherKbps=" + otherKbps + ", pkid=" + baseLinePkid
				+ ", saved=" + saved + ", alert"+alert+", sipInvitePps=" + sipInvitePps + ", synAckPps="
				+ synAckPps + ", synPps=" + synPps + ", tcpCurCon=" + tcpCurCon
				+  ", tcpFragPps="
				+ tcpFragPps + ", tcpIncreaseCon=" + tcpIncreaseCon
				+  ", udpFragKbps=" + udpFragKbps + ", udpKbps=" + udpKbps
				+ "]";
	}
}
