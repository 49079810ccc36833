/*
 * Tallies flow events by protocol category and by whether they were dropped. It reports those
 * tallies, a combined count and a rough memory estimate through a JMX standard MBean interface.
 * addIpNum puts each event into at most one category counter. It also bumps allIpsNum on every
 * branch that is not a discard. getAllEventCount instead sums every category counter, discards
 * included. All figures cover whatever was added since the last clearCounter call, and
 * getMemorySpaceMillis turns the same counters into kilobytes using fixed per-category byte
 * weights.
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
 * Implementing an interface named after the class plus MBean follows the JMX standard-MBean
 * pattern. Only the getters declared there become readable attributes. addIpNum, clearCounter,
 * getAllEventCount and the setters are not exposed through it.
 */
public class FlowMessage5min implements FlowMessage5minMBean{
	/**
	 * Counters come in In/Discard pairs per category. addIpNum picks the In side when the event's
	 * isIsDropFlow() is false and the Discard side when it is true. The default pair is the
	 * exception: it is chosen by event class (InFlowEvent or DiscardFlowEvent) instead of by the
	 * flag.
	 */
	private int defaultBizInIpsNum;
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
	/**
	 * A single counter with no discard twin, because addIpNum never checks the drop flag for this
	 * event type.
	 */
	private int udpDnsUserDefTypeEventIpsNum;
	private int allIpsNum;//除丢弃事件外的ip数量

	/**
	 * A null or unrecognised event matches no instanceof test and changes nothing. Because this is
	 * an if/else chain, an event that is an instance of several listed types is counted only by
	 * the first branch it matches. The order of the tests therefore decides which counter it lands
	 * in.
	 */
	public void addIpNum(Event e) {
		if (e instanceof InFlowEvent) {
			defaultBizInIpsNum++;
			allIpsNum++;
		} else if (e instanceof DiscardFlowEvent) {
			defaultBizDiscardIpsNum++;
		} else if (e instanceof HttpBizFlowEvent) {
			if (e.isIsDropFlow()) {
				httpBizDiscardIpsNum++;
			}else{
				httpBizInIpsNum++;
				allIpsNum++;
			}
		} else if (e instanceof HttpsBizFlowEvent) {
			if (e.isIsDropFlow()) {
				httpsBizDiscardIpsNum++;
			}else{
				httpsBizInIpsNum++;
				allIpsNum++;
			}
		} else if (e instanceof TcpDnsBizFlowEvent) {
			if (e.isIsDropFlow()) {
				tcpDnsBizDiscardIpsNum++;
			}else{
				tcpDnsBizInIpsNum++;
				allIpsNum++;
			}
		} else if (e instanceof TcpBizFlowEvent) {
			if (e.isIsDropFlow()) {
				tcpBizDiscardIpsNum++;
			}else{
				tcpBizInIpsNum++;
				allIpsNum++;
			}
		} else if (e instanceof SipBizFlowEvent) {
			if (e.isIsDropFlow()) {
				sipBizDiscardIpsNum++;
			}else{
				sipBizInIpsNum++;
				allIpsNum++;
			}
		} else if (e instanceof UdpDnsBizFlowEvent) {
			if (e.isIsDropFlow()) {
				udpDnsBizDiscardIpsNum++;
			}else{
				udpDnsBizInIpsNum++;
				allIpsNum++;
			}

		} else if (e instanceof UdpBizFlowEvent) {
			if (e.isIsDropFlow()) {
				udpBizDiscardIpsNum++;
			}else{
				udpBizInIpsNum++;
				allIpsNum++;
			}
		} else if (e instanceof OtherBizFlowEvent) {
			if (e.isIsDropFlow()) {
				otherBizDiscardIpsNum++;
			}else{
				otherBizInIpsNum++;
				allIpsNum++;
			}
		} else if (e instanceof UdpDnsUserDefTypeEvent) {
			// This event counts toward allIpsNum unconditionally, whatever its drop flag says.
			udpDnsUserDefTypeEventIpsNum++;
			allIpsNum++;
		}
	}
	
	/**
	 * Zeroes all twenty fields, allIpsNum included. Until new events are added, getAllEventCount,
	 * getTotalIpsNum and the memory estimate all return 0.
	 */
	public void clearCounter() {
		defaultBizInIpsNum = 0;
		defaultBizDiscardIpsNum = 0;
		tcpBizInIpsNum = 0;
		tcpBizDiscardIpsNum = 0;
		httpBizInIpsNum = 0;
		httpBizDiscardIpsNum = 0;
		httpsBizInIpsNum = 0;
		httpsBizDiscardIpsNum = 0;
		tcpDnsBizInIpsNum = 0;
		tcpDnsBizDiscardIpsNum = 0;
		udpBizInIpsNum = 0;
		udpBizDiscardIpsNum = 0;
		udpDnsBizInIpsNum = 0;
		udpDnsBizDiscardIpsNum = 0;
		sipBizInIpsNum = 0;
		sipBizDiscardIpsNum = 0;
		otherBizInIpsNum = 0;
		otherBizDiscardIpsNum = 0;
		udpDnsUserDefTypeEventIpsNum = 0;
		allIpsNum = 0;
	}

	public int getAllEventCount(){//包含丢弃事件在内的事件总数
		// Sums the nineteen category counters, kept and discarded, but not allIpsNum. For example,
		// 3 http in plus 2 http discard gives 5 here, while getTotalIpsNum gives 3. The int
		// addition wraps past Integer.MAX_VALUE.
		return defaultBizInIpsNum + defaultBizDiscardIpsNum + tcpBizInIpsNum + tcpBizDiscardIpsNum +
				httpBizInIpsNum + httpBizDiscardIpsNum + httpsBizInIpsNum + httpsBizDiscardIpsNum + tcpDnsBizInIpsNum +
				tcpDnsBizDiscardIpsNum + udpBizInIpsNum + udpBizDiscardIpsNum + udpDnsBizInIpsNum + udpDnsBizDiscardIpsNum +
				sipBizInIpsNum + sipBizDiscardIpsNum + otherBizInIpsNum + otherBizDiscardIpsNum + udpDnsUserDefTypeEventIpsNum;
	}

	@Override
	public int getDefaultBizInIpsNum() {
		return defaultBizInIpsNum;
	}

	/**
	 * @param defaultBizInIpsNum the defaultBizInIpsNum to set
	 */
	public void setDefaultBizInIpsNum(int defaultBizInIpsNum) {
		// Each setter overwrites only its own counter and leaves allIpsNum untouched. After a set,
		// getTotalIpsNum no longer matches the sum of the In counters, though getAllEventCount and
		// the per-category memory terms do follow the new value.
		this.defaultBizInIpsNum = defaultBizInIpsNum;
	}

	@Override
	public int getDefaultBizDiscardIpsNum() {
		return defaultBizDiscardIpsNum;
	}

	/**
	 * @param defaultBizDiscardIpsNum the defaultBizDiscardIpsNum to set
	 */
	public void setDefaultBizDiscardIpsNum(int defaultBizDiscardIpsNum) {
		this.defaultBizDiscardIpsNum = defaultBizDiscardIpsNum;
	}

	@Override
	public int getTcpBizInIpsNum() {
		return tcpBizInIpsNum;
	}

	/**
	 * @param tcpBizInIpsNum the tcpBizInIpsNum to set
	 */
	public void setTcpBizInIpsNum(int tcpBizInIpsNum) {
		this.tcpBizInIpsNum = tcpBizInIpsNum;
	}

	@Override
	public int getTcpBizDiscardIpsNum() {
		return tcpBizDiscardIpsNum;
	}

	/**
	 * @param tcpBizDiscardIpsNum the tcpBizDiscardIpsNum to set
	 */
	public void setTcpBizDiscardIpsNum(int tcpBizDiscardIpsNum) {
		this.tcpBizDiscardIpsNum = tcpBizDiscardIpsNum;
	}

	@Override
	public int getHttpBizInIpsNum() {
		return httpBizInIpsNum;
	}

	/**
	 * @param httpBizInIpsNum the httpBizInIpsNum to set
	 */
	public void setHttpBizInIpsNum(int httpBizInIpsNum) {
		this.httpBizInIpsNum = httpBizInIpsNum;
	}

	@Override
	public int getHttpBizDiscardIpsNum() {
		return httpBizDiscardIpsNum;
	}

	/**
	 * @param httpBizDiscardIpsNum the httpBizDiscardIpsNum to set
	 */
	public void setHttpBizDiscardIpsNum(int httpBizDiscardIpsNum) {
		this.httpBizDiscardIpsNum = httpBizDiscardIpsNum;
	}

	@Override
	public int getHttpsBizInIpsNum() {
		return httpsBizInIpsNum;
	}

	/**
	 * @param httpsBizInIpsNum the httpsBizInIpsNum to set
	 */
	public void setHttpsBizInIpsNum(int httpsBizInIpsNum) {
		this.httpsBizInIpsNum = httpsBizInIpsNum;
	}

	@Override
	public int getHttpsBizDiscardIpsNum() {
		return httpsBizDiscardIpsNum;
	}

	/**
	 * @param httpsBizDiscardIpsNum the httpsBizDiscardIpsNum to set
	 */
	public void setHttpsBizDiscardIpsNum(int httpsBizDiscardIpsNum) {
		this.httpsBizDiscardIpsNum = httpsBizDiscardIpsNum;
	}

	@Override
	public int getTcpDnsBizInIpsNum() {
		return tcpDnsBizInIpsNum;
	}

	/**
	 * @param tcpDnsBizInIpsNum the tcpDnsBizInIpsNum to set
	 */
	public void setTcpDnsBizInIpsNum(int tcpDnsBizInIpsNum) {
		this.tcpDnsBizInIpsNum = tcpDnsBizInIpsNum;
	}

	@Override
	public int getTcpDnsBizDiscardIpsNum() {
		return tcpDnsBizDiscardIpsNum;
	}

	/**
	 * @param tcpDnsBizDiscardIpsNum the tcpDnsBizDiscardIpsNum to set
	 */
	public void setTcpDnsBizDiscardIpsNum(int tcpDnsBizDiscardIpsNum) {
		this.tcpDnsBizDiscardIpsNum = tcpDnsBizDiscardIpsNum;
	}

	@Override
	public int getUdpBizInIpsNum() {
		return udpBizInIpsNum;
	}

	/**
	 * @param udpBizInIpsNum the udpBizInIpsNum to set
	 */
	public void setUdpBizInIpsNum(int udpBizInIpsNum) {
		this.udpBizInIpsNum = udpBizInIpsNum;
	}

	@Override
	public int getUdpBizDiscardIpsNum() {
		return udpBizDiscardIpsNum;
	}

	/**
	 * @param udpBizDiscardIpsNum the udpBizDiscardIpsNum to set
	 */
	public void setUdpBizDiscardIpsNum(int udpBizDiscardIpsNum) {
		this.udpBizDiscardIpsNum = udpBizDiscardIpsNum;
	}

	@Override
	public int getUdpDnsBizInIpsNum() {
		return udpDnsBizInIpsNum;
	}

	/**
	 * @param udpDnsBizInIpsNum the udpDnsBizInIpsNum to set
	 */
	public void setUdpDnsBizInIpsNum(int udpDnsBizInIpsNum) {
		this.udpDnsBizInIpsNum = udpDnsBizInIpsNum;
	}

	@Override
	public int getUdpDnsBizDiscardIpsNum() {
		return udpDnsBizDiscardIpsNum;
	}

	/**
	 * @param udpDnsBizDiscardIpsNum the udpDnsBizDiscardIpsNum to set
	 */
	public void setUdpDnsBizDiscardIpsNum(int udpDnsBizDiscardIpsNum) {
		this.udpDnsBizDiscardIpsNum = udpDnsBizDiscardIpsNum;
	}

	@Override
	public int getSipBizInIpsNum() {
		return sipBizInIpsNum;
	}

	/**
	 * @param sipBizInIpsNum the sipBizInIpsNum to set
	 */
	public void setSipBizInIpsNum(int sipBizInIpsNum) {
		this.sipBizInIpsNum = sipBizInIpsNum;
	}

	@Override
	public int getSipBizDiscardIpsNum() {
		return sipBizDiscardIpsNum;
	}

	/**
	 * @param sipBizDiscardIpsNum the sipBizDiscardIpsNum to set
	 */
	public void setSipBizDiscardIpsNum(int sipBizDiscardIpsNum) {
		this.sipBizDiscardIpsNum = sipBizDiscardIpsNum;
	}

	@Override
	public int getOtherBizInIpsNum() {
		return otherBizInIpsNum;
	}

	/**
	 * @param otherBizInIpsNum the otherBizInIpsNum to set
	 */
	public void setOtherBizInIpsNum(int otherBizInIpsNum) {
		this.otherBizInIpsNum = otherBizInIpsNum;
	}

	@Override
	public int getOtherBizDiscardIpsNum() {
		return otherBizDiscardIpsNum;
	}

	/**
	 * @param otherBizDiscardIpsNum the otherBizDiscardIpsNum to set
	 */
	public void setOtherBizDiscardIpsNum(int otherBizDiscardIpsNum) {
		this.otherBizDiscardIpsNum = otherBizDiscardIpsNum;
	}

	@Override
	public int getUdpDnsUserDefTypeEventIpsNum() {
		return udpDnsUserDefTypeEventIpsNum;
	}

	/**
	 * @param udpDnsUserDefTypeEventIpsNum the udpDnsUserDefTypeEventIpsNum to set
	 */
	public void setUdpDnsUserDefTypeEventIpsNum(int udpDnsUserDefTypeEventIpsNum) {
		this.udpDnsUserDefTypeEventIpsNum = udpDnsUserDefTypeEventIpsNum;
	}

	@Override
	public int getTotalIpsNum() {
		// Returns the running allIpsNum rather than a fresh sum. It therefore excludes discards
		// and does not reflect values written through the setters.
		return allIpsNum;
	}
	
	@Override
	public String getMemorySpace(){
		// The number is getMemorySpaceMillis(), already truncated to whole kilobytes, so 15
		// becomes the string 15KB.
		return getMemorySpaceMillis() + "KB";
	}

	public int getMemorySpaceMillis(){
		//按各类事件估算的字节数累加占用空间，返回值单位为KB
		int typeSpace = 328 * allIpsNum;
		// The 328 and 100 weights are charged only for events counted in allIpsNum, so a discarded
		// event costs just its category weight. Each category weight applies to both its in and
		// discard counts alike.
		int eventHeaderSpace = 100 * allIpsNum;
		int defaultBizInSpace = 1424 * defaultBizInIpsNum;
		int defaultBizDiscardSpace = 1440 * defaultBizDiscardIpsNum;
		int tcpBizSpace = 1140 * (tcpBizInIpsNum + tcpBizDiscardIpsNum);
		int httpBizSpace = 1232 * (httpBizInIpsNum + httpBizDiscardIpsNum);
		int httpsBizSpace = 1168 * (httpsBizInIpsNum + httpsBizDiscardIpsNum);
		int tcpDnsBizSpace = 1168 * (tcpDnsBizInIpsNum + tcpDnsBizDiscardIpsNum);
		int udpBizSpace = 1056 * (udpBizInIpsNum + udpBizDiscardIpsNum);
		int udpDnsBizSpace = 1360 * (udpDnsBizInIpsNum + udpDnsBizDiscardIpsNum);
		int sipBizSpace = 1088 * (sipBizInIpsNum + sipBizDiscardIpsNum);
		int otherBizSpace = 960 * (otherBizInIpsNum + otherBizDiscardIpsNum);
		int udpDnsUserDefTypeSpace = 500 * udpDnsUserDefTypeEventIpsNum;
		int total = typeSpace + eventHeaderSpace + defaultBizInSpace + defaultBizDiscardSpace +
				tcpBizSpace + httpBizSpace + httpsBizSpace + tcpDnsBizSpace + udpBizSpace +
				udpDnsBizSpace + sipBizSpace + otherBizSpace + udpDnsUserDefTypeSpace;
		// Integer division truncates. Ten non-dropped TCP events give 328*10 + 100*10 + 1140*10 =
		// 15680 bytes, and 15680/1024 = 15. Any total below 1024 bytes yields 0. Products and the
		// sum are int, so very large counts wrap around before the division.
		return total/1024;
	}

	@Override
	public String toString() {
		// Lists every category counter plus the combined getAllEventCount(), but not allIpsNum.
		return "FlowMessage5min ["
				+ "defaultBizDiscardIpsNum=" + defaultBizDiscardIpsNum + ", defaultBizInIpsNum=" + defaultBizInIpsNum
				+ ", httpBizDiscardIpsNum=" + httpBizDiscardIpsNum + ", httpBizInIpsNum=" + httpBizInIpsNum
				+ ", httpsBizDiscardIpsNum=" + httpsBizDiscardIpsNum + ", httpsBizInIpsNum=" + httpsBizInIpsNum
				+ ", otherBizDiscardIpsNum=" + otherBizDiscardIpsNum + ", otherBizInIpsNum=" + otherBizInIpsNum
				+ ", sipBizDiscardIpsNum=" + sipBizDiscardIpsNum + ", sipBizInIpsNum=" + sipBizInIpsNum
				+ ", tcpBizDiscardIpsNum=" + tcpBizDiscardIpsNum + ", tcpBizInIpsNum=" + tcpBizInIpsNum
				+ ", tcpDnsBizDiscardIpsNum=" + tcpDnsBizDiscardIpsNum + ", tcpDnsBizInIpsNum=" + tcpDnsBizInIpsNum
				+ ", udpBizDiscardIpsNum=" + udpBizDiscardIpsNum + ", udpBizInIpsNum=" + udpBizInIpsNum 
				+ ", udpDnsBizDiscardIpsNum=" + udpDnsBizDiscardIpsNum + ", udpDnsBizInIpsNum=" + udpDnsBizInIpsNum
				+ ", udpDnsUserDefTypeEventIpsNum=" + udpDnsUserDefTypeEventIpsNum
				+ ", getAllEventCount()=" + getAllEventCount() + "]";
	}

}
