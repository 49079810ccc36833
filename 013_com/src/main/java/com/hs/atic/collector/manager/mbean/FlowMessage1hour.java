/*
 * Tallies flow events in per-category counters and turns them into an estimated memory footprint
 * exposed through JMX. addIpNum routes each event by its runtime type to one "In" or "Discard"
 * counter and to a type counter. Where a category has both counters, the event's drop flag picks
 * between them. Each clear method resets one group of counters, so callers reset the groups
 * independently. getAllEventCount sums the event counters, while getMemorySpaceMillis weights
 * event and type counters by fixed byte sizes and reports kilobytes.
 */
package com.hs.atic.collector.manager.mbean;

import com.hs.atic.collector.entity.event.DiscardFlowEvent;
import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.entity.event.HttpBizFlowEvent;
import com.hs.atic.collector.entity.event.HttpsBizFlowEvent;
import com.hs.atic.collector.entity.event.InFlowEvent;
import com.hs.atic.collector.entity.event.IpTotalFlowEvent;
import com.hs.atic.collector.entity.event.OtherBizFlowEvent;
import com.hs.atic.collector.entity.event.SipBizFlowEvent;
import com.hs.atic.collector.entity.event.TcpBizFlowEvent;
import com.hs.atic.collector.entity.event.TcpDnsBizFlowEvent;
import com.hs.atic.collector.entity.event.UdpBizFlowEvent;
import com.hs.atic.collector.entity.event.UdpDnsBizFlowEvent;
import com.hs.atic.collector.entity.event.UdpDnsUserDefTypeEvent;

/**
 * As a standard MBean, only the methods declared in FlowMessage1hourMBean are visible as JMX
 * attributes; addIpNum, the clear methods, the setters and getAllEventCount are reachable only
 * from Java code.
 */
public class FlowMessage1hour implements FlowMessage1hourMBean{
	/**
	 * Event counters: one In/Discard pair per category plus the user-defined UDP DNS count.
	 * addIpNum raises each by one per matching event, and getAllEventCount sums them.
	 */
	private int defaultBizInIpsNum ;
	private int defaultBizDiscardIpsNum;
	private int tcpBizInIpsNum;
	private int tcpBizDiscardIpsNum;
	private int httpBizInIpsNum;
	private int httpBizDiscardIpsNum;
	private int httpsBizInIpsNum;
	private int httpsBizDiscardIpsNum;
	private int tcpDnsBizInIpsNum;
	private int tcpDnsBizDiscardIpsNum;
	private int udpBizInIpsNum;
	private int udpBizDiscardIpsNum;
	private int udpDnsBizInIpsNum;
	private int udpDnsBizDiscardIpsNum;
	private int sipBizInIpsNum;
	private int sipBizDiscardIpsNum;
	private int otherBizInIpsNum;
	private int otherBizDiscardIpsNum;
	private int udpDnsUserDefTypeEventIpsNum;
	private int allBizInIpsNum;
	private int allBizDiscardIpsNum;

	/**
	 * Type counters, which feed only the 328-byte term of the memory estimate. Each business event
	 * adds 2 to bizIpTypeNum and each total-IP event adds 2 to allIpTypeNum. Default and
	 * user-defined UDP DNS events add 1 to their own counters.
	 */
	private int bizIpTypeNum;
	private int defaultBizIpTypeNum;
	private int allIpTypeNum;
	private int udpDnsUserDefTypeEventIpTypeNum;


	/**
	 * 增加事件计数
	 */
	public void addIpNum(Event baseEvent){
		// A null event fails every instanceof test and changes nothing, as does an event of any
		// type not listed here. The checks run in order and each match returns, so an object
		// matching several types is counted only under the first.
		if (baseEvent instanceof InFlowEvent){
			defaultBizInIpsNum++;
			defaultBizIpTypeNum++;
			return;
		}if (baseEvent instanceof DiscardFlowEvent){
			defaultBizDiscardIpsNum++;
			defaultBizIpTypeNum++;
			return;
		}if(baseEvent instanceof HttpBizFlowEvent){
			// Each business branch adds 2 to bizIpTypeNum whether the event is dropped or kept;
			// only the In/Discard counter differs. For example, one dropped HTTP event gives
			// httpBizDiscardIpsNum 1 and bizIpTypeNum 2.
			if(baseEvent.isIsDropFlow()){
				httpBizDiscardIpsNum++;
				bizIpTypeNum+=2;
			}else{
				httpBizInIpsNum++;
				bizIpTypeNum+=2;
			}
			return;
		}if(baseEvent instanceof HttpsBizFlowEvent){
			if(baseEvent.isIsDropFlow()){
				httpsBizDiscardIpsNum++;
				bizIpTypeNum+=2;
			}else{
				httpsBizInIpsNum++;
				bizIpTypeNum+=2;
			}
			return;
		}if(baseEvent instanceof TcpDnsBizFlowEvent){
			if(baseEvent.isIsDropFlow()){
				tcpDnsBizDiscardIpsNum++;
				bizIpTypeNum+=2;
			}else{
				tcpDnsBizInIpsNum++;
				bizIpTypeNum+=2;
			}
			return;
		}if(baseEvent instanceof TcpBizFlowEvent){
			if(baseEvent.isIsDropFlow()){
				tcpBizDiscardIpsNum++;
				bizIpTypeNum+=2;
			}else{
				tcpBizInIpsNum++;
				bizIpTypeNum+=2;
			}
			return;
		}if(baseEvent instanceof SipBizFlowEvent){
			if(baseEvent.isIsDropFlow()){
				sipBizDiscardIpsNum++;
				bizIpTypeNum+=2;
			}else{
				sipBizInIpsNum++;
				bizIpTypeNum+=2;
			}
			return;
		}if(baseEvent instanceof UdpDnsBizFlowEvent){
			if(baseEvent.isIsDropFlow()){
				udpDnsBizDiscardIpsNum++;
				bizIpTypeNum+=2;
			}else{
				udpDnsBizInIpsNum++;
				bizIpTypeNum+=2;
			}
			return;
		}if(baseEvent instanceof UdpBizFlowEvent){
			if(baseEvent.isIsDropFlow()){
				udpBizDiscardIpsNum++;
				bizIpTypeNum+=2;
			}else{
				udpBizInIpsNum++;
				bizIpTypeNum+=2;
			}
			return;
		}if(baseEvent instanceof OtherBizFlowEvent){
			if(baseEvent.isIsDropFlow()){
				otherBizDiscardIpsNum++;
				bizIpTypeNum+=2;
			}else{
				otherBizInIpsNum++;
				bizIpTypeNum+=2;
			}
			return;
		}
		// The total-IP category keeps its own type counter, allIpTypeNum, so clearAllIpFlow can
		// reset it without touching the business figures.
		if(baseEvent instanceof IpTotalFlowEvent){
			if(baseEvent.isIsDropFlow()){
				allBizDiscardIpsNum++;
				allIpTypeNum+=2;
			}else{
				allBizInIpsNum++;
				allIpTypeNum+=2;
			}
			return;
		}
		// There is no drop-flag check here, so every user-defined UDP DNS event goes to the same
		// counter.
		if(baseEvent instanceof UdpDnsUserDefTypeEvent){
			udpDnsUserDefTypeEventIpsNum++;
			udpDnsUserDefTypeEventIpTypeNum++;
			return;
		}
	}

	/**
	 * Resets the In/Discard pair together with defaultBizIpTypeNum, so the type term of the memory
	 * estimate stays in step with the counts it came from.
	 */
	public void clearBasicFlow(){
		defaultBizInIpsNum = 0;
		defaultBizDiscardIpsNum= 0;
		defaultBizIpTypeNum=0;
	}

	public void clearAllIpFlow(){
		allBizDiscardIpsNum= 0;
		allBizInIpsNum= 0;
		allIpTypeNum=0;
	}

	public void clearUdpDnsUserDefTypeEventFlow(){
		udpDnsUserDefTypeEventIpsNum=0;
		udpDnsUserDefTypeEventIpTypeNum=0;
	}

	/**
	 * Resets all eight business pairs and bizIpTypeNum; the default, total-IP and user-defined
	 * counters keep their values.
	 */
	public void cleanBizFlow(){
		tcpBizInIpsNum= 0;
		tcpBizDiscardIpsNum= 0;
		httpBizInIpsNum= 0;
		httpBizDiscardIpsNum= 0;
		httpsBizInIpsNum= 0;
		httpsBizDiscardIpsNum= 0;
		tcpDnsBizInIpsNum= 0;
		tcpDnsBizDiscardIpsNum= 0;
		udpBizInIpsNum= 0;
		udpBizDiscardIpsNum= 0;
		udpDnsBizInIpsNum= 0;
		udpDnsBizDiscardIpsNum= 0;
		sipBizInIpsNum= 0;
		sipBizDiscardIpsNum= 0;
		otherBizInIpsNum= 0;
		otherBizDiscardIpsNum= 0;
		bizIpTypeNum=0;
	}


	/**
	 * Sums all 21 event counters but none of the four type counters, so the result is the event
	 * count rather than the weight used in the memory estimate.
	 */
	public int getAllEventCount(){
		return defaultBizInIpsNum+defaultBizDiscardIpsNum+tcpBizInIpsNum+tcpBizDiscardIpsNum
				+httpBizInIpsNum+httpBizDiscardIpsNum+httpsBizInIpsNum+httpsBizDiscardIpsNum
				+tcpDnsBizInIpsNum+tcpDnsBizDiscardIpsNum+udpBizInIpsNum+udpBizDiscardIpsNum
				+udpDnsBizInIpsNum+udpDnsBizDiscardIpsNum+sipBizInIpsNum+sipBizDiscardIpsNum
				+otherBizInIpsNum+otherBizDiscardIpsNum+ udpDnsUserDefTypeEventIpsNum
				+allBizInIpsNum+ allBizDiscardIpsNum;
	}

	/**
	 * Exposed as a JMX attribute, for example "5KB": the integer from getMemorySpaceMillis with
	 * the unit appended.
	 */
	@Override
	public String getMemorySpace(){
		return getMemorySpaceMillis()+"KB";
	}


	/**
	 * Multiplies each counter by a fixed per-event byte size, adds 328 bytes per type count, and
	 * divides by 1024. Example: three kept HTTP events give httpBizInIpsNum 3 and bizIpTypeNum 6,
	 * so 328*6 + 1232*3 = 1968 + 3696 = 5664 bytes, and 5664/1024 = 5.
	 */
	public int getMemorySpaceMillis(){
		//按每类对象估算的字节数累加，结果换算为KB
		int typeSpace = 328 * (bizIpTypeNum+defaultBizIpTypeNum
				+allIpTypeNum+udpDnsUserDefTypeEventIpTypeNum);

		// Default In and Discard events share the same 1450-byte size.
		int defaultInSpace = 1450 * defaultBizInIpsNum;
		//丢弃event
		int defaultDiscardSpace =1450*  defaultBizDiscardIpsNum;

		//消耗内存是按照ip的数量，不会因为端口号更多消耗更多内存
		int tcpBizSpace = 1140 * (tcpBizInIpsNum+tcpBizDiscardIpsNum);
		int httpBizSpace = 1232 * (httpBizInIpsNum+httpBizDiscardIpsNum);
		int httpsBizSpace = 1168 * (httpsBizInIpsNum+httpsBizDiscardIpsNum);
		int tcpDnsBizSpace = 1168 * (tcpDnsBizInIpsNum +tcpDnsBizDiscardIpsNum);
		int udpBizSpace = 1056 * (udpBizInIpsNum+udpBizDiscardIpsNum);
		int udpDnsBizSpace = 1360 * (udpDnsBizInIpsNum+udpDnsBizDiscardIpsNum);
		int sipBizSpace = 1088 * (sipBizInIpsNum+sipBizDiscardIpsNum);
		int otherBizSpace = 960 * (otherBizInIpsNum+otherBizDiscardIpsNum);
		// User-defined UDP DNS events count 500 bytes each, and total-IP events count 820 each
		// with In and Discard summed.
		int udpDnsUserDefTypeSpace = 500 * udpDnsUserDefTypeEventIpsNum;
		int allIpSpace = 820 * (allBizInIpsNum + allBizDiscardIpsNum);

		int singleEventUseMemorySize = typeSpace +
				defaultInSpace + defaultDiscardSpace +
				tcpBizSpace + httpBizSpace +
				httpsBizSpace + tcpDnsBizSpace +
				udpBizSpace + udpDnsBizSpace +
				sipBizSpace + otherBizSpace +
				udpDnsUserDefTypeSpace + allIpSpace;
				// Integer division truncates, so any total under 1024 bytes reports 0.
				return singleEventUseMemorySize/1024;
	}


	/**
	 * Setters write only the event counter and leave the matching type counter as it is, so a set
	 * does not change the 328-byte type term of the memory estimate.
	 */
	public int getDefaultBizInIpsNum() {
		return defaultBizInIpsNum;
	}


	public void setDefaultBizInIpsNum(int defaultBizInIpsNum) {
		this.defaultBizInIpsNum = defaultBizInIpsNum;
	}


	public int getDefaultBizDiscardIpsNum() {
		return defaultBizDiscardIpsNum;
	}


	public void setDefaultBizDiscardIpsNum(int defaultBizDiscardIpsNum) {
		this.defaultBizDiscardIpsNum = defaultBizDiscardIpsNum;
	}


	public int getTcpBizInIpsNum() {
		return tcpBizInIpsNum;
	}


	public void setTcpBizInIpsNum(int tcpBizInIpsNum) {
		this.tcpBizInIpsNum = tcpBizInIpsNum;
	}


	public int getTcpBizDiscardIpsNum() {
		return tcpBizDiscardIpsNum;
	}


	public void setTcpBizDiscardIpsNum(int tcpBizDiscardIpsNum) {
		this.tcpBizDiscardIpsNum = tcpBizDiscardIpsNum;
	}


	public int getHttpBizInIpsNum() {
		return httpBizInIpsNum;
	}


	public void setHttpBizInIpsNum(int httpBizInIpsNum) {
		this.httpBizInIpsNum = httpBizInIpsNum;
	}


	public int getHttpBizDiscardIpsNum() {
		return httpBizDiscardIpsNum;
	}


	public void setHttpBizDiscardIpsNum(int httpBizDiscardIpsNum) {
		this.httpBizDiscardIpsNum = httpBizDiscardIpsNum;
	}


	public int getHttpsBizInIpsNum() {
		return httpsBizInIpsNum;
	}


	public void setHttpsBizInIpsNum(int httpsBizInIpsNum) {
		this.httpsBizInIpsNum = httpsBizInIpsNum;
	}


	public int getHttpsBizDiscardIpsNum() {
		return httpsBizDiscardIpsNum;
	}


	public void setHttpsBizDiscardIpsNum(int httpsBizDiscardIpsNum) {
		this.httpsBizDiscardIpsNum = httpsBizDiscardIpsNum;
	}


	public int getTcpDnsBizInIpsNum() {
		return tcpDnsBizInIpsNum;
	}


	public void setTcpDnsBizInIpsNum(int tcpDnsBizInIpsNum) {
		this.tcpDnsBizInIpsNum = tcpDnsBizInIpsNum;
	}


	public int getTcpDnsBizDiscardIpsNum() {
		return tcpDnsBizDiscardIpsNum;
	}


	public void setTcpDnsBizDiscardIpsNum(int tcpDnsBizDiscardIpsNum) {
		this.tcpDnsBizDiscardIpsNum = tcpDnsBizDiscardIpsNum;
	}


	public int getUdpBizInIpsNum() {
		return udpBizInIpsNum;
	}


	public void setUdpBizInIpsNum(int udpBizInIpsNum) {
		this.udpBizInIpsNum = udpBizInIpsNum;
	}


	public int getUdpBizDiscardIpsNum() {
		return udpBizDiscardIpsNum;
	}


	public void setUdpBizDiscardIpsNum(int udpBizDiscardIpsNum) {
		this.udpBizDiscardIpsNum = udpBizDiscardIpsNum;
	}


	public int getUdpDnsBizInIpsNum() {
		return udpDnsBizInIpsNum;
	}


	public void setUdpDnsBizInIpsNum(int udpDnsBizInIpsNum) {
		this.udpDnsBizInIpsNum = udpDnsBizInIpsNum;
	}


	public int getUdpDnsBizDiscardIpsNum() {
		return udpDnsBizDiscardIpsNum;
	}


	public void setUdpDnsBizDiscardIpsNum(int udpDnsBizDiscardIpsNum) {
		this.udpDnsBizDiscardIpsNum = udpDnsBizDiscardIpsNum;
	}


	public int getSipBizInIpsNum() {
		return sipBizInIpsNum;
	}


	public void setSipBizInIpsNum(int sipBizInIpsNum) {
		this.sipBizInIpsNum = sipBizInIpsNum;
	}


	public int getSipBizDiscardIpsNum() {
		return sipBizDiscardIpsNum;
	}


	public void setSipBizDiscardIpsNum(int sipBizDiscardIpsNum) {
		this.sipBizDiscardIpsNum = sipBizDiscardIpsNum;
	}


	public int getOtherBizInIpsNum() {
		return otherBizInIpsNum;
	}


	public void setOtherBizInIpsNum(int otherBizInIpsNum) {
		this.otherBizInIpsNum = otherBizInIpsNum;
	}


	public int getOtherBizDiscardIpsNum() {
		return otherBizDiscardIpsNum;
	}


	public void setOtherBizDiscardIpsNum(int otherBizDiscardIpsNum) {
		this.otherBizDiscardIpsNum = otherBizDiscardIpsNum;
	}


	public int getUdpDnsUserDefTypeEventIpsNum() {
		return udpDnsUserDefTypeEventIpsNum;
	}


	public void setUdpDnsUserDefTypeEventIpsNum(int udpDnsUserDefTypeEventIpsNum) {
		this.udpDnsUserDefTypeEventIpsNum = udpDnsUserDefTypeEventIpsNum;
	}


	public int getAllBizInIpsNum() {
		return allBizInIpsNum;
	}


	public void setAllBizInIpsNum(int allBizInIpsNum) {
		this.allBizInIpsNum = allBizInIpsNum;
	}


	public int getAllBizDiscardIpsNum() {
		return allBizDiscardIpsNum;
	}


	public void setAllBizDiscardIpsNum(int allBizDiscardIpsNum) {
		this.allBizDiscardIpsNum = allBizDiscardIpsNum;
	}


	/**
	 * Prints every field, including the type counters that the MBean interface does not expose,
	 * followed by getAllEventCount.
	 */
	@Override
	public String toString() {
		return "FlowMessage1hour [allBizDiscardIpsNum=" + allBizDiscardIpsNum + ", allBizInIpsNum=" + allBizInIpsNum
				+ ", allIpTypeNum=" + allIpTypeNum + ", bizIpTypeNum=" + bizIpTypeNum + ", defaultBizDiscardIpsNum="
				+ defaultBizDiscardIpsNum + ", defaultBizInIpsNum=" + defaultBizInIpsNum + ", defaultBizIpTypeNum="
				+ defaultBizIpTypeNum + ", httpBizDiscardIpsNum=" + httpBizDiscardIpsNum + ", httpBizInIpsNum="
				+ httpBizInIpsNum + ", httpsBizDiscardIpsNum=" + httpsBizDiscardIpsNum + ", httpsBizInIpsNum="
				+ httpsBizInIpsNum + ", otherBizDiscardIpsNum=" + otherBizDiscardIpsNum + ", otherBizInIpsNum="
				+ otherBizInIpsNum + ", sipBizDiscardIpsNum=" + sipBizDiscardIpsNum + ", sipBizInIpsNum="
				+ sipBizInIpsNum + ", tcpBizDiscardIpsNum=" + tcpBizDiscardIpsNum + ", tcpBizInIpsNum=" + tcpBizInIpsNum
				+ ", tcpDnsBizDiscardIpsNum=" + tcpDnsBizDiscardIpsNum + ", tcpDnsBizInIpsNum=" + tcpDnsBizInIpsNum
				+ ", udpBizDiscardIpsNum=" + udpBizDiscardIpsNum + ", udpBizInIpsNum=" + udpBizInIpsNum
				+ ", udpDnsBizDiscardIpsNum=" + udpDnsBizDiscardIpsNum + ", udpDnsBizInIpsNum=" + udpDnsBizInIpsNum
				+ ", udpDnsUserDefTypeEventIpTypeNum=" + udpDnsUserDefTypeEventIpTypeNum
				+ ", udpDnsUserDefTypeEventIpsNum=" + udpDnsUserDefTypeEventIpsNum + ", getAllEventCount()="
				+ getAllEventCount() + "]";
	}



}
