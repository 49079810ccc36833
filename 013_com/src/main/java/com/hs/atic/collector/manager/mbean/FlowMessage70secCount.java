/*
 * Holds one device's flow event tallies. addIpNum sorts each Event by its runtime type, and for
 * most types by its drop flag, into an in or discard counter; it also bumps a running total of
 * accepted events. Getters return the raw tallies, getAllEventCount sums them all, and
 * getMemorySpaceMillis turns them into a byte estimate reported in KB. It has no locking of its
 * own, and its counters are only ever incremented.
 */
package com.hs.atic.collector.manager.mbean;

import com.hs.atic.collector.entity.event.DiscardFlowEvent;
import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.entity.event.HttpBizFlowEvent;
import com.hs.atic.collector.entity.event.HttpsBizFlowEvent;
import com.hs.atic.collector.entity.event.InFlowEvent;
import com.hs.atic.collector.entity.event.OtherBizFlowEvent;
import com.hs.atic.collector.entity.event.SipBizFlowEvent;
import com.hs.atic.collector.entity.event.TcpBizFlowEvent;
import com.hs.atic.collector.entity.event.TcpDnsBizFlowEvent;
import com.hs.atic.collector.entity.event.UdpBizFlowEvent;
import com.hs.atic.collector.entity.event.UdpDnsBizFlowEvent;
import com.hs.atic.collector.entity.event.UdpDnsUserDefTypeEvent;

/**
 * Package-private; its int fields are updated with plain ++, so concurrent callers must serialize
 * access, as FlowMessage70sec does with its monitor.
 */
class FlowMessage70secCount {
	
	private int defaultBizInIpsNum,defaultBizDiscardIpsNum,tcpBizInIpsNum,tcpBizDiscardIpsNum;
	private int httpBizInIpsNum,httpBizDiscardIpsNum,httpsBizInIpsNum,httpsBizDiscardIpsNum;
	private int tcpDnsBizInIpsNum,tcpDnsBizDiscardIpsNum,udpBizInIpsNum,udpBizDiscardIpsNum;
	private int udpDnsBizInIpsNum,udpDnsBizDiscardIpsNum,sipBizInIpsNum,sipBizDiscardIpsNum;
	private int otherBizInIpsNum,otherBizDiscardIpsNum;
	
	//udpDnsUserDefType数量
	private int udpDnsUserDefTypeEventIpsNum;
	
	/**
	 * Counts only events that were not dropped, plus all UdpDnsUserDefType events. Discard
	 * counters never add to it, and getMemorySpaceMillis uses it for per-event overhead.
	 */
	private int allIpsNum;
	
	/**
	 * The first matching instanceof wins and returns, so an event matching several types is
	 * counted once. TcpDns is tested before Tcp and UdpDns before Udp; reordering would move any
	 * event that matches both into the other counter. Events of none of these types are ignored.
	 */
	public void addIpNum(Event e){
		// For the default kind, in and discard are told apart by event type, not by isIsDropFlow.
		if(e instanceof InFlowEvent){
			defaultBizInIpsNum ++;
			allIpsNum++;
			return;
		}
		if(e instanceof DiscardFlowEvent){
			defaultBizDiscardIpsNum ++;
			return;
		}
		if(e instanceof HttpBizFlowEvent){
			if(e.isIsDropFlow()){
				httpBizDiscardIpsNum ++;
			} else {
				httpBizInIpsNum ++;
				allIpsNum++;
			}
			return;
		}
		if(e instanceof HttpsBizFlowEvent){
			if(e.isIsDropFlow()){
				httpsBizDiscardIpsNum ++;
			} else {
				httpsBizInIpsNum ++;
				allIpsNum++;
			}
			return;
		}
		if(e instanceof TcpDnsBizFlowEvent){
			if(e.isIsDropFlow()){
				tcpDnsBizDiscardIpsNum ++;
			} else {
				tcpDnsBizInIpsNum ++;
				allIpsNum++;
			}
			return;
		}
		if(e instanceof TcpBizFlowEvent){
			if(e.isIsDropFlow()){
				tcpBizDiscardIpsNum ++;
			} else {
				tcpBizInIpsNum ++;
				allIpsNum++;
			}
			return;
		}
		if(e instanceof SipBizFlowEvent){
			if(e.isIsDropFlow()){
				sipBizDiscardIpsNum ++;
			} else {
				sipBizInIpsNum ++;
				allIpsNum++;
			}
			return;
		}
		if(e instanceof UdpDnsBizFlowEvent){
			if(e.isIsDropFlow()){
				udpDnsBizDiscardIpsNum ++;
			} else {
				udpDnsBizInIpsNum ++;
				allIpsNum++;
			}
			return;
		}
		if(e instanceof UdpBizFlowEvent){
			if(e.isIsDropFlow()){
				udpBizDiscardIpsNum ++;
			} else {
				udpBizInIpsNum ++;
				allIpsNum++;
			}
			return;
		}
		if(e instanceof OtherBizFlowEvent){
			if(e.isIsDropFlow()){
				otherBizDiscardIpsNum ++;
			} else {
				otherBizInIpsNum ++;
				allIpsNum++;
			}
			return;
		}
		// No drop check here: every such event counts as accepted.
		if(e instanceof UdpDnsUserDefTypeEvent){
			udpDnsUserDefTypeEventIpsNum ++;
			allIpsNum++;
		}
	}
	
	
	/**
	 * Includes discards, unlike allIpsNum. For example, 3 accepted and 2 dropped HTTP events give
	 * 5 here and 3 from getTotalIpsNum.
	 */
	public int getAllEventCount() {
		return defaultBizInIpsNum + defaultBizDiscardIpsNum + tcpBizInIpsNum + tcpBizDiscardIpsNum +
				httpBizInIpsNum + httpBizDiscardIpsNum + httpsBizInIpsNum + httpsBizDiscardIpsNum +
				tcpDnsBizInIpsNum + tcpDnsBizDiscardIpsNum + udpBizInIpsNum + udpBizDiscardIpsNum +
				udpDnsBizInIpsNum + udpDnsBizDiscardIpsNum + sipBizInIpsNum + sipBizDiscardIpsNum +
				otherBizInIpsNum + otherBizDiscardIpsNum + udpDnsUserDefTypeEventIpsNum;
	}
	
	/**
	 * These getters return the raw tallies. Nothing here resets them, so starting over means using
	 * a fresh instance.
	 */
	public int getDefaultBizInIpsNum() {
		return defaultBizInIpsNum;
	}


	
	public int getDefaultBizDiscardIpsNum() {
		return defaultBizDiscardIpsNum;
	}


	public int getTcpBizInIpsNum() {
		return tcpBizInIpsNum;
	}



	public int getTcpBizDiscardIpsNum() {
		return tcpBizDiscardIpsNum;
	}



	public int getHttpBizInIpsNum() {
		return httpBizInIpsNum;
	}



	public int getHttpBizDiscardIpsNum() {
		return httpBizDiscardIpsNum;
	}



	public int getHttpsBizInIpsNum() {
		return httpsBizInIpsNum;
	}



	public int getHttpsBizDiscardIpsNum() {
		return httpsBizDiscardIpsNum;
	}



	public int getTcpDnsBizInIpsNum() {
		return tcpDnsBizInIpsNum;
	}



	public int getTcpDnsBizDiscardIpsNum() {
		return tcpDnsBizDiscardIpsNum;
	}



	public int getUdpBizInIpsNum() {
		return udpBizInIpsNum;
	}



	public int getUdpBizDiscardIpsNum() {
		return udpBizDiscardIpsNum;
	}



	public int getUdpDnsBizInIpsNum() {
		return udpDnsBizInIpsNum;
	}



	public int getUdpDnsBizDiscardIpsNum() {
		return udpDnsBizDiscardIpsNum;
	}



	public int getSipBizInIpsNum() {
		return sipBizInIpsNum;
	}



	public int getSipBizDiscardIpsNum() {
		return sipBizDiscardIpsNum;
	}



	public int getOtherBizInIpsNum() {
		return otherBizInIpsNum;
	}



	public int getOtherBizDiscardIpsNum() {
		return otherBizDiscardIpsNum;
	}


	public int getUdpDnsUserDefTypeEventIpsNum() {
		return udpDnsUserDefTypeEventIpsNum;
	}


	public int getTotalIpsNum() {
		return allIpsNum;
	}
	
	/**
	 * 估算流量计数所对应的内存空间<br>
	 * 
	 * @return 估算的内存空间(KB)
	 */
	public int getMemorySpaceMillis() {
		// Type and header costs are charged only per accepted event (allIpsNum), while each
		// protocol term charges accepted and discarded events alike. One accepted HTTP event costs
		// 328 + 115 + 1232 = 1675 bytes, and 1675 / 1024 truncates to 1 KB.
		int typeSpace = 4 * 82 * allIpsNum;
		int eventHeaderSpace = 115 * allIpsNum;
		int defaultInSpace = 89 * 16 * defaultBizInIpsNum;
		int defaultDiscardSpace = 90 * 16 * defaultBizDiscardIpsNum;
		int tcpBizSpace = 1140 * (tcpBizInIpsNum + tcpBizDiscardIpsNum);
		int httpBizSpace = 77 * 16 * (httpBizInIpsNum + httpBizDiscardIpsNum);
		int httpsBizSpace = 73 * 16 * (httpsBizInIpsNum + httpsBizDiscardIpsNum);
		int tcpDnsBizSpace = 73 * 16 * (tcpDnsBizInIpsNum + tcpDnsBizDiscardIpsNum);
		int udpBizSpace = 66 * 16 * (udpBizInIpsNum + udpBizDiscardIpsNum);
		int udpDnsBizSpace = 85 * 16 * (udpDnsBizInIpsNum + udpDnsBizDiscardIpsNum);
		int sipBizSpace = 68 * 16 * (sipBizInIpsNum + sipBizDiscardIpsNum);
		int otherBizSpace = 60 * 16 * (otherBizInIpsNum + otherBizDiscardIpsNum);
		int udpDnsUserDefTypeSpace = 500 * udpDnsUserDefTypeEventIpsNum;
		
		int total = (typeSpace + eventHeaderSpace +
				defaultInSpace + defaultDiscardSpace + tcpBizSpace +
				httpBizSpace + httpsBizSpace + tcpDnsBizSpace + udpBizSpace +
				udpDnsBizSpace + sipBizSpace + otherBizSpace + udpDnsUserDefTypeSpace);
		
		// Integer division truncates, so any total under 1024 bytes reports 0.
		return total / 1024;
	}	
}
