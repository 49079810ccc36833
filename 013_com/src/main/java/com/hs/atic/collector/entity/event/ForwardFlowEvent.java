/*
 * Holds the connection counters of one forward-flow sample and folds samples together, on top of
 * FlowEvent's traffic figures. Several samples can be combined by merge, which adds most counters,
 * or by max, which keeps the larger of each. The total from merge is then brought back to a
 * per-sample value by average. Each step calls the superclass first, so the shared traffic fields
 * follow the same path as the counters here. The result leaves as syslog key=value lines, as XML
 * attributes, or as a yes/no answer on whether any counter passes the configured limit.
 */
package com.hs.atic.collector.entity.event;

import com.hs.atic.collector.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;
import org.dom4j.Element;

public class ForwardFlowEvent extends FlowEvent{
	
	/**
	 * Key names shared by the ip_forward syslog lines and the XML attributes, so both outputs use
	 * the same eight names.
	 */
	private static final String TCP_INCREASE_CON = "tcp_increase_con";

	private static final String UDP_INCREASE_CON = "udp_increase_con";

	private static final String ICMP_INCREASE_CON = "icmp_increase_con";

	private static final String OTHER_INCREASECON = "other_increase_con";

	private static final String TCP_CONCURCON = "tcp_concur_con";

	private static final String UDP_CONCURCON = "udp_concur_con";

	private static final String ICMP_CONCURCON = "icmp_concur_con";

	private static final String OTHER_CONCURCON = "other_concur_con";

    private long tcpIncreaseCon= 0;
    private long udpIncreaseCon= 0;
    private long icmpIncreaseCon= 0;
    private long otherIncreaseCon= 0;
    private long tcpConcurCon = 0;
    private long udpConcurCon = 0;
    private long icmpConcurCon = 0;
    private long otherConcurCon = 0;
    /**
     * tcpSrcIncreaseCon and tcpSrcConcurCon follow the other counters through merge, max and
     * average, but are left out of syslog and XML output.
     */
    private long tcpSrcIncreaseCon = 0;
    private long tcpSrcConcurCon = 0;
    /**
     * tcpRatio, tcpL500Ratio and synPktNum are touched only by merge and their accessors; max and
     * average leave them unchanged.
     */
    private long tcpRatio = 0;
    private long tcpL500Ratio = 0;
    private long synPktNum = 0;
    
    /**
     * srcAckKbps is summed by merge, passed through devideUp by average and kept at the larger
     * value by max, but it is not written to syslog or XML.
     */
    private long srcAckKbps = 0;

	/**
	 * Every instance is flagged as a forward flow at construction, so code that reads the
	 * superclass flag can tell it apart from other flow events.
	 */
	public ForwardFlowEvent(EventIdentifier identifer){
		super(identifer);
		super.setForwardFlow(true);
	}

	/**
	 * Runs after merge has added up `size` samples and brings each summed counter back through
	 * devideUp with that count. tcpRatio, tcpL500Ratio and synPktNum are not included.
	 */
	@Override
	public void average(int size) {
		super.average(size);
		setTcpIncreaseCon(devideUp(this.tcpIncreaseCon,size));
		setUdpIncreaseCon(devideUp(this.udpIncreaseCon,size));
		setIcmpIncreaseCon(devideUp(this.icmpIncreaseCon,size));
		setOtherIncreaseCon(devideUp(this.otherIncreaseCon,size));
		setTcpConcurCon(devideUp(this.tcpConcurCon,size));
		setUdpConcurCon(devideUp(this.udpConcurCon,size));
		setIcmpConcurCon(devideUp(this.icmpConcurCon,size));
		setOtherConcurCon(devideUp(this.otherConcurCon,size));
		setSrcAckKbps(devideUp(this.srcAckKbps,size));
		setTcpSrcIncreaseCon(devideUp(this.tcpSrcIncreaseCon,size));
		setTcpSrcConcurCon(devideUp(this.tcpSrcConcurCon,size));
	}

	public long getIcmpConcurCon() {
		return icmpConcurCon;
	}

	public long getIcmpIncreaseCon() {
		return icmpIncreaseCon;
	}

	/**
	 * Returns the TCP increase counter, so it gives the same value as getTcpIncreaseCon.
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

	/**
	 * Picks the output by two flags. A device event writes the device_forward_flow type plus the
	 * device max lines, or only the device average lines without a type line. Otherwise a max
	 * event writes ip_forward, the superclass lines and the eight counters, and an average event
	 * writes only the total pps and kbps.
	 */
	public List<String> getSysLogInfo() {
		List<String> info = new ArrayList<String>();
        if(isDeviceEvent()) {
        	if(isIsMaxEvent()){
        		info.add("log_type=device_forward_flow");
        		getDeviceMaxSyslogInfo(info);
        	}else{
        		getDeviceAvgSyslogInfo(info);
        	}
        } else {
        	if(isIsMaxEvent()){
				info.add("log_type=ip_forward");
				info.addAll(super.getSysLogInfo());
				info.add(TCP_INCREASE_CON+"="+getTcpIncreaseCon());
				info.add(UDP_INCREASE_CON+"="+getUdpIncreaseCon());
				info.add(ICMP_INCREASE_CON+"="+getIcmpIncreaseCon());
				info.add(OTHER_INCREASECON+"="+getOtherIncreaseCon());
				info.add(TCP_CONCURCON+"="+getTcpConcurCon());
				info.add(UDP_CONCURCON+"="+getUdpConcurCon());
				info.add(ICMP_CONCURCON+"="+getIcmpConcurCon());
				info.add(OTHER_CONCURCON+"="+getOtherConcurCon());
			}
			else{
				info.add("total_average_pps="+this.getTotalPps());
				info.add("total_average_kbps="+this.getTotalKbps());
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
    
    /**
     * Keeps the larger value of each counter. If `event` is not a ForwardFlowEvent, only the
     * superclass fields are compared.
     */
    @Override
    public void max(Event event) {
    	super.max(event);
    	if(event instanceof ForwardFlowEvent){
    		ForwardFlowEvent inFlow = (ForwardFlowEvent) event;
    		maxConcurCon(inFlow);
    		maxIncreaseCon(inFlow);
    		this.setSrcAckKbps(this.srcAckKbps>inFlow.getSrcAckKbps()?this.srcAckKbps:inFlow.getSrcAckKbps());
    	}
    }

	/**
	 * Compares the concurrent-connection counters one by one, keeping the larger of this and
	 * inFlow. For example, tcpConcurCon values of 40 and 55 leave 55.
	 */
	private void maxConcurCon(ForwardFlowEvent inFlow) {
		setTcpConcurCon(getTcpConcurCon()>inFlow.getTcpConcurCon()?getTcpConcurCon():inFlow.getTcpConcurCon());
		setUdpConcurCon(getUdpConcurCon()>inFlow.getUdpConcurCon()?getUdpConcurCon():inFlow.getUdpConcurCon());
		setIcmpConcurCon(getIcmpConcurCon()>inFlow.getIcmpConcurCon()?getIcmpConcurCon():inFlow.getIcmpConcurCon());
		setOtherConcurCon(getOtherConcurCon()>inFlow.getOtherConcurCon()?getOtherConcurCon():inFlow.getOtherConcurCon());
		setTcpSrcConcurCon(getTcpSrcConcurCon()>inFlow.getTcpSrcConcurCon()?getTcpSrcConcurCon():inFlow.getTcpSrcConcurCon());
	}

	private void maxIncreaseCon(ForwardFlowEvent inFlow) {
		setTcpIncreaseCon(getTcpIncreaseCon()>inFlow.getTcpIncreaseCon()?getTcpIncreaseCon():inFlow.getTcpIncreaseCon());
		setUdpIncreaseCon(getUdpIncreaseCon()>inFlow.getUdpIncreaseCon()?getUdpIncreaseCon():inFlow.getUdpIncreaseCon());
		setIcmpIncreaseCon(getIcmpIncreaseCon()>inFlow.getIcmpIncreaseCon()?getIcmpIncreaseCon():inFlow.getIcmpIncreaseCon());
		setOtherIncreaseCon(getOtherIncreaseCon()>inFlow.getOtherIncreaseCon()?getOtherIncreaseCon():inFlow.getOtherIncreaseCon());
		setTcpSrcIncreaseCon(getTcpSrcIncreaseCon()>inFlow.getTcpSrcIncreaseCon()?getTcpSrcIncreaseCon():inFlow.getTcpSrcIncreaseCon());
	}

	/**
	 * Casts `event` without a type check, so the caller must pass a ForwardFlowEvent, or a
	 * ClassCastException is thrown. Counters are added, but tcpRatio and tcpL500Ratio keep the
	 * larger value: merging 30 and 45 gives 45, not 75.
	 */
	@Override
	protected void merge(Event event){
		ForwardFlowEvent inFlow = (ForwardFlowEvent) event;
		super.merge(inFlow);
		setTcpIncreaseCon(this.tcpIncreaseCon + inFlow.getTcpIncreaseCon());
		setUdpIncreaseCon(this.udpIncreaseCon + inFlow.getUdpIncreaseCon());
		setIcmpIncreaseCon(this.icmpIncreaseCon + inFlow.getIcmpIncreaseCon());
		setOtherIncreaseCon(this.otherIncreaseCon + inFlow.getOtherIncreaseCon());
		setTcpConcurCon(this.tcpConcurCon + inFlow.getTcpConcurCon());
		setUdpConcurCon(this.udpConcurCon + inFlow.getUdpConcurCon());
		setIcmpConcurCon(this.icmpConcurCon + inFlow.getIcmpConcurCon());
		setOtherConcurCon(this.otherConcurCon + inFlow.getOtherConcurCon());
		setTcpRatio(this.tcpRatio>inFlow.getTcpRatio()?this.tcpRatio:inFlow.getTcpRatio());
		setTcpL500Ratio(this.tcpL500Ratio>inFlow.getTcpL500Ratio()?this.tcpL500Ratio:inFlow.getTcpL500Ratio());
		setSynPktNum(this.synPktNum + inFlow.getSynPktNum());
		setSrcAckKbps(this.srcAckKbps + inFlow.getSrcAckKbps());
		setTcpSrcIncreaseCon(this.tcpSrcIncreaseCon + inFlow.getTcpSrcIncreaseCon());
		setTcpSrcConcurCon(this.tcpSrcConcurCon + inFlow.getTcpSrcConcurCon());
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

	public String toString(){
    	return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)	
    		   .appendSuper(super.toString())
    		   .append("icmpIncreaseCon",this.icmpIncreaseCon)
    		   .append("icmpConcurCon",this.icmpConcurCon)
    		   .append("otherIncreaseCon",this.otherIncreaseCon)
    		   .append("otherConcurCon",this.otherConcurCon)
    		   .append("tcpIncreaseCon",this.tcpIncreaseCon)
    		   .append("tcpConcurCon",this.tcpConcurCon)
			   .append("tcpSrcIncreaseCon",this.tcpSrcIncreaseCon)
			   .append("tcpSrcConcurCon",this.tcpSrcConcurCon)
    		   .append("udpConcurCon",this.udpConcurCon)
    		   .append("udpIncreaseCon",this.udpIncreaseCon)
    		   .append("srcAckKbps",this.srcAckKbps)
    		   .toString();
	}

	/**
	 * Adds the eight counters after the superclass attributes. The source counters, ratios, SYN
	 * count and srcAckKbps are not written.
	 */
	@Override
	public void toXml(Element element){
		super.toXml(element);
		element.addAttribute(TCP_INCREASE_CON,this.tcpIncreaseCon+"");
		element.addAttribute(UDP_INCREASE_CON,this.udpIncreaseCon+"");
		element.addAttribute(ICMP_INCREASE_CON,this.icmpIncreaseCon+"");
		element.addAttribute(OTHER_INCREASECON,this.otherIncreaseCon+"");
		element.addAttribute(TCP_CONCURCON,this.tcpConcurCon+"");
		element.addAttribute(UDP_CONCURCON,this.udpConcurCon+"");
		element.addAttribute(ICMP_CONCURCON,this.icmpConcurCon+"");
		element.addAttribute(OTHER_CONCURCON,this.otherConcurCon+"");
	}
	
    /**
	 * 判断连接数或者流量是否超过最大值
	 * @return true超过最大值，false没有超过最大值
	 */
	public boolean isFlowOverMax(){
		int aticFlowMaxNum = CommonUtil.getAticFlowMaxNum();
		// The test is strictly greater than the limit. With a limit of 1000, a counter of exactly
		// 1000 does not count as over, while a tcpConcurCon of 1001 returns true even if every
		// increase counter is low.
		Boolean flow = super.isFlowOverMax()||this.tcpIncreaseCon>aticFlowMaxNum||this.udpIncreaseCon>aticFlowMaxNum||this.icmpIncreaseCon>aticFlowMaxNum||this.otherIncreaseCon>aticFlowMaxNum;
		if(flow == false){
			if(this.tcpConcurCon>aticFlowMaxNum||this.udpConcurCon>aticFlowMaxNum||this.icmpConcurCon>aticFlowMaxNum||this.otherConcurCon>aticFlowMaxNum){
				return true;
			}
			return false;
		}else{
			return true;
		}
	}
}
