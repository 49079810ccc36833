/*
 * Extends FlowEvent with rebound traffic counters: packets and kilobits per second for all, TCP
 * and UDP traffic, plus SYN and SYN-ACK packet rates. Each instance is flagged as a drop flow when
 * built. Every aggregation override calls the FlowEvent version first, then applies the same
 * operation to the rebound fields: merge sums them, average divides them by the sample count, and
 * max keeps the larger value per field. getSysLogInfo turns the result into key=value lines, and
 * isFlowOverMax checks every counter against a limit read from CommonUtil.
 */
package com.hs.atic.collector.entity.event;

import com.hs.atic.collector.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

public class DiscardFlowEvent extends FlowEvent{

	/**
	 * caculateTotal and caculateReboundTotal overwrite this total with TCP plus UDP, so a value
	 * set directly lasts only until one of them runs.
	 */
	private long allReboundPps;
	private long allReboundKbps;
	private long tcpReboundPps;
	private long tcpReboundKbps;
	private long udpReboundPps;
	private long udpReboundKbps;
	private long synReboundPps;
	private long synAckReboundPps;
	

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

	public DiscardFlowEvent(EventIdentifier identifer) {
		super(identifer);
		// The drop-flow flag is set here so that the base class treats every new instance as
		// dropped traffic without the caller having to set it.
		super.setDropFlow(true);
	}

	@Override
	public void average(int size) {
		// The base counters are divided first, with the same size, so that base and rebound
		// averages describe the same number of samples.
		super.average(size);
		setAllReboundPps(devideUp(allReboundPps, size));
		setAllReboundKbps(devideUp(allReboundKbps, size));
		setTcpReboundPps(devideUp(tcpReboundPps,size));
		setTcpReboundKbps(devideUp(tcpReboundKbps,size));
		setUdpReboundPps(devideUp(udpReboundPps,size));
		setUdpReboundKbps(devideUp(udpReboundKbps,size));
		setSynReboundPps(devideUp(synReboundPps, size));
		setSynAckReboundPps(devideUp(synAckReboundPps, size));
	}

	@Override
	public void max(Event event) {
		super.max(event);
		// When the other event is a plain FlowEvent, only the base fields take part and the
		// rebound fields keep their current values.
		if(event instanceof DiscardFlowEvent){
			DiscardFlowEvent discard = (DiscardFlowEvent)event;
			// For example, if this event holds 100 and the other holds 250, the field becomes 250;
			// when both are equal, the value stays as it is.
			this.setAllReboundPps(this.allReboundPps > discard.allReboundPps? this.allReboundPps:discard.allReboundPps);
			this.setAllReboundKbps(this.allReboundKbps > discard.allReboundKbps?this.allReboundKbps:discard.allReboundKbps);
			this.setTcpReboundPps(this.tcpReboundPps > discard.tcpReboundPps?this.tcpReboundPps:discard.tcpReboundPps);
			this.setTcpReboundKbps(this.tcpReboundKbps>discard.tcpReboundKbps?this.tcpReboundKbps:discard.tcpReboundKbps);
			this.setUdpReboundPps(this.udpReboundPps>discard.udpReboundPps?this.udpReboundPps:discard.udpReboundPps);
			this.setUdpReboundKbps(this.udpReboundKbps > discard.udpReboundKbps?this.udpReboundKbps:discard.udpReboundKbps);
			this.setSynReboundPps(this.synReboundPps > discard.synReboundPps ? this.synReboundPps:discard.synReboundPps);
			this.setSynAckReboundPps(this.synAckReboundPps > discard.synAckReboundPps ? this.synAckReboundPps : discard.synAckReboundPps);
		}
	}

	@Override
	protected void merge(Event event) {
		super.merge(event);
		// The rebound fields are summed as longs, so the totals keep growing until average or
		// caculateTotal is applied; events that are not DiscardFlowEvent add only to the base
		// counters.
		if(event instanceof DiscardFlowEvent){
			DiscardFlowEvent discard = (DiscardFlowEvent)event;
			this.setAllReboundPps(this.allReboundPps + discard.allReboundPps);
			this.setAllReboundKbps(this.allReboundKbps+ discard.allReboundKbps);
			this.setTcpReboundPps(this.tcpReboundPps+ discard.tcpReboundPps);
			this.setTcpReboundKbps(this.tcpReboundKbps+ discard.tcpReboundKbps);
			this.setUdpReboundPps(this.udpReboundPps+ discard.udpReboundPps);
			this.setUdpReboundKbps(this.udpReboundKbps+ discard.udpReboundKbps);
			this.setSynReboundPps(this.synReboundPps + discard.synReboundPps);
			this.setSynAckReboundPps(this.synAckReboundPps + discard.synAckReboundPps);
		}
	}
	
	@Override
	public void caculateTotal() {
		super.caculateTotal();
		// The totals come only from TCP and UDP, and the SYN and SYN-ACK rates are left out. For
		// example, TCP 300 and UDP 200 give 500, which replaces any merged or averaged total.
		this.allReboundPps = this.tcpReboundPps + this.udpReboundPps ;
		this.allReboundKbps = this.tcpReboundKbps + this.udpReboundKbps;
	}
	
	/**
	 * Does the same as caculateTotal but skips the base totals, so the rebound sums can be
	 * refreshed without recomputing FlowEvent's own totals.
	 */
	public void caculateReboundTotal() {
		this.allReboundPps = this.tcpReboundPps + this.udpReboundPps ;
		this.allReboundKbps = this.tcpReboundKbps + this.udpReboundKbps;
	}

	@Override
	public List<String> getSysLogInfo() {
		List<String> info = new ArrayList<String>();
		// There are four cases. A device max event gets a log_type line, the device max lines and
		// six max_ rebound lines. A device average event gets the device average lines and six
		// avg_ lines, with no log_type. An IP max event gets log_type=ip_drop followed by the base
		// lines. An IP average event gets only the total pps and kbps. The SYN counters are never
		// written in any case.
		if(isDeviceEvent()){
			if(isIsMaxEvent()){
				info.add("log_type=device_drop_flow");
				getDeviceMaxSyslogInfo(info);
				info.add("max_total_rebound_pps="+ allReboundPps);
				info.add("max_total_rebound_kbps="+ allReboundKbps);
				info.add("max_tcp_rebound_pps="+ tcpReboundPps);
				info.add("max_tcp_rebound_kbps="+ tcpReboundKbps);
				info.add("max_udp_rebound_pps="+udpReboundPps);
				info.add("max_udp_rebound_kbps="+ udpReboundKbps);
			}else{
				getDeviceAvgSyslogInfo(info);
				info.add("avg_total_rebound_pps="+ allReboundPps);
				info.add("avg_total_rebound_kbps="+ allReboundKbps);
				info.add("avg_tcp_rebound_pps="+ tcpReboundPps);
				info.add("avg_tcp_rebound_kbps="+ tcpReboundKbps);
				info.add("avg_udp_rebound_pps="+udpReboundPps);
				info.add("avg_udp_rebound_kbps="+ udpReboundKbps);
			}
		}else{
			if(isIsMaxEvent()){
				info.add("log_type=ip_drop");
				info.addAll(super.getSysLogInfo());
			}else{
				info.add("total_average_pps="+getTotalPps());
				info.add("total_average_kbps="+getTotalKbps());
			}
		}
		return info;
	}
	
	@Override
	public String toString() {
		// An event that fails isValid prints a fixed message instead of its field dump.
		if(this.isValid()){
			return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
					.appendSuper(super.toString())
					.append("allReboundPps", allReboundPps)
					.append("allReboundKbps", allReboundKbps)
					.append("tcpReboundPps", tcpReboundPps)
					.append("tcpReboundKbps", tcpReboundKbps)
					.append("udpReboundPps", udpReboundPps)
					.append("udpReboundKbps", udpReboundKbps)
					.append("synReboundPps", synReboundPps)
					.append("synAckReboundPps", synAckReboundPps)
					.toString();
		}else{
			return "invalide flow event";
		}
	}

	@Override
	public boolean isFlowOverMax() {
		// The limit is read once per call and is used for pps and kbps fields alike. A field must
		// be strictly greater than the limit to count, and the base-class check runs first.
		int aticFlowMaxNum = CommonUtil.getAticFlowMaxNum();
		if(super.isFlowOverMax()){
			return true;
		}
		if(this.allReboundPps > aticFlowMaxNum){
			return true;
		}
		if(this.allReboundKbps > aticFlowMaxNum){
			return true;
		}
		
		if(this.tcpReboundPps > aticFlowMaxNum){
			return true;
		}
		
		if(this.tcpReboundKbps > aticFlowMaxNum){
			return true;
		}
		
		if(this.udpReboundPps > aticFlowMaxNum){
			return true;
		}
		
		if(this.udpReboundKbps > aticFlowMaxNum){
			return true;
		}
		
		if(this.synReboundPps > aticFlowMaxNum){
			return true;
		}
		
		if(this.synAckReboundPps > aticFlowMaxNum){
			return true;
		}
		return false;
	}

}
