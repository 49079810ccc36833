/*
 * Aggregates flow event tallies per device, keyed by the event's device IP. addIpNum routes each
 * Event to a FlowMessage70secCount that is created the first time that IP is seen. clearCounter
 * drops a device's tally, and every getter walks all tallies and adds up one figure. The
 * per-device classification lives in FlowMessage70secCount; this class only does lookup, removal
 * and summation, each under this object's lock. getMemorySpace formats the summed size estimate
 * with a "KB" suffix.
 */
package com.hs.atic.collector.manager.mbean;

import com.hs.atic.collector.entity.event.Event;

import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;

/**
 * Per-device flow counters exposed as an MBean; each getter sums one counter across all devices.
 * The map is a plain HashMap guarded by this object's monitor, so concurrent addIpNum and
 * clearCounter calls on different threads are serialized with the getters.
 */
public class FlowMessage70sec implements FlowMessage70secMBean {

	/**
	 * Keyed by Event.getDeviceIp(). A HashMap accepts a null key, so events without a device IP
	 * share one counter. Entries appear lazily in addIpNum and leave only through clearCounter.
	 */
	private Map<String, FlowMessage70secCount> flowMessageMinMap = new HashMap<String, FlowMessage70secCount>();
	
	/**
	 * Creates the device's counter on first use, then lets it classify the event. The get-then-put
	 * pair relies on the method lock; without it, two threads could each create a counter for the
	 * same new IP, and one thread's increments would be lost.
	 */
	public synchronized void addIpNum(Event e){
		String deviceIp = e.getDeviceIp();
		FlowMessage70secCount flowCount = flowMessageMinMap.get(deviceIp);
		if(null == flowCount){
			flowCount = new FlowMessage70secCount();
			flowMessageMinMap.put(deviceIp, flowCount);
		}
		flowCount.addIpNum(e);
	}
	
	/**
	 * Drops the device's whole counter rather than zeroing its fields, so the next addIpNum for
	 * that IP starts a fresh instance from zero. An IP with no counter is a no-op.
	 */
	public synchronized void clearCounter(String deviceIp) {
		FlowMessage70secCount flowCount = flowMessageMinMap.get(deviceIp);
		if(null == flowCount){
			return;
		}
		flowMessageMinMap.remove(deviceIp);
	}
	
	/**
	 * Counts every classified event across devices, dropped or not. It is not declared in
	 * FlowMessage70secMBean. The int sum wraps if it passes Integer.MAX_VALUE.
	 */
	public synchronized int getAllEventCount() {
		int allEventCount = 0;
		// Iterating entrySet inside the lock keeps a concurrent put or remove from addIpNum or
		// clearCounter from changing the map mid-loop.
		for (Entry<String, FlowMessage70secCount> flowCount : flowMessageMinMap.entrySet()) {
			allEventCount += flowCount.getValue().getAllEventCount();
		}
		
		return allEventCount;
	}
	@Override
	public synchronized int getDefaultBizInIpsNum() {
		int defaultBizInIpsNum = 0;
		for (Entry<String, FlowMessage70secCount> flowCount : flowMessageMinMap.entrySet()) {
			defaultBizInIpsNum += flowCount.getValue().getDefaultBizInIpsNum();
		}
		
		return defaultBizInIpsNum;
	}

	@Override
	public synchronized int getDefaultBizDiscardIpsNum() {
		int defaultBizDiscardIpsNum = 0;
		for (Entry<String, FlowMessage70secCount> flowCount : flowMessageMinMap.entrySet()) {
			defaultBizDiscardIpsNum += flowCount.getValue().getDefaultBizDiscardIpsNum();
		}
		
		return defaultBizDiscardIpsNum;
	}

	@Override
	public synchronized int getTcpBizInIpsNum() {
		int tcpBizInIpsNum = 0;
		for (Entry<String, FlowMessage70secCount> flowCount : flowMessageMinMap.entrySet()) {
			tcpBizInIpsNum += flowCount.getValue().getTcpBizInIpsNum();
		}
		
		return tcpBizInIpsNum;
	}

	@Override
	public synchronized int getTcpBizDiscardIpsNum() {
		int tcpBizDiscardIpsNum = 0;
		for (Entry<String, FlowMessage70secCount> flowCount : flowMessageMinMap.entrySet()) {
			tcpBizDiscardIpsNum += flowCount.getValue().getTcpBizDiscardIpsNum();
		}
		
		return tcpBizDiscardIpsNum;
	}

	@Override
	public synchronized int getHttpBizInIpsNum() {
		int httpBizInIpsNum = 0;
		for (Entry<String, FlowMessage70secCount> flowCount : flowMessageMinMap.entrySet()) {
			httpBizInIpsNum += flowCount.getValue().getHttpBizInIpsNum();
		}
		
		return httpBizInIpsNum;
	}
	
	@Override
	public synchronized int getHttpBizDiscardIpsNum() {
		int httpBizDiscardIpsNum = 0;
		for (Entry<String, FlowMessage70secCount> flowCount : flowMessageMinMap.entrySet()) {
			httpBizDiscardIpsNum += flowCount.getValue().getHttpBizDiscardIpsNum();
		}
		
		return httpBizDiscardIpsNum;
	}
	
	@Override
	public synchronized int getHttpsBizInIpsNum() {
		int httpsBizInIpsNum = 0;
		for (Entry<String, FlowMessage70secCount> flowCount : flowMessageMinMap.entrySet()) {
			httpsBizInIpsNum += flowCount.getValue().getHttpsBizInIpsNum();
		}
		
		return httpsBizInIpsNum;
	}
	
	@Override
	public synchronized int getHttpsBizDiscardIpsNum() {
		int httpsBizDiscardIpsNum = 0;
		for (Entry<String, FlowMessage70secCount> flowCount : flowMessageMinMap.entrySet()) {
			httpsBizDiscardIpsNum += flowCount.getValue().getHttpsBizDiscardIpsNum();
		}
		
		return httpsBizDiscardIpsNum;
	}
	
	@Override
	public synchronized int getTcpDnsBizInIpsNum() {
		int tcpDnsBizInIpsNum = 0;
		for (Entry<String, FlowMessage70secCount> flowCount : flowMessageMinMap.entrySet()) {
			tcpDnsBizInIpsNum += flowCount.getValue().getTcpDnsBizInIpsNum();
		}
		
		return tcpDnsBizInIpsNum;
	}

	@Override
	public synchronized int getTcpDnsBizDiscardIpsNum() {
		int tcpDnsBizDiscardIpsNum = 0;
		for (Entry<String, FlowMessage70secCount> flowCount : flowMessageMinMap.entrySet()) {
			tcpDnsBizDiscardIpsNum += flowCount.getValue().getTcpDnsBizDiscardIpsNum();
		}
		
		return tcpDnsBizDiscardIpsNum;
	}

	@Override
	public synchronized int getUdpBizInIpsNum() {
		int udpBizInIpsNum = 0;
		for (Entry<String, FlowMessage70secCount> flowCount : flowMessageMinMap.entrySet()) {
			udpBizInIpsNum += flowCount.getValue().getUdpBizInIpsNum();
		}
		
		return udpBizInIpsNum;
	}

	@Override
	public synchronized int getUdpBizDiscardIpsNum() {
		int udpBizDiscardIpsNum = 0;
		for (Entry<String, FlowMessage70secCount> flowCount : flowMessageMinMap.entrySet()) {
			udpBizDiscardIpsNum += flowCount.getValue().getUdpBizDiscardIpsNum();
		}
		
		return udpBizDiscardIpsNum;
	}

	@Override
	public synchronized int getUdpDnsBizInIpsNum() {
		int udpDnsBizInIpsNum = 0;
		for (Entry<String, FlowMessage70secCount> flowCount : flowMessageMinMap.entrySet()) {
			udpDnsBizInIpsNum += flowCount.getValue().getUdpDnsBizInIpsNum();
		}
		
		return udpDnsBizInIpsNum;
	}

	@Override
	public synchronized int getUdpDnsBizDiscardIpsNum() {
		int udpDnsBizDiscardIpsNum = 0;
		for (Entry<String, FlowMessage70secCount> flowCount : flowMessageMinMap.entrySet()) {
			udpDnsBizDiscardIpsNum += flowCount.getValue().getUdpDnsBizDiscardIpsNum();
		}
		
		return udpDnsBizDiscardIpsNum;
	}

	@Override
	public synchronized int getSipBizInIpsNum() {
		int sipBizInIpsNum = 0;
		for (Entry<String, FlowMessage70secCount> flowCount : flowMessageMinMap.entrySet()) {
			sipBizInIpsNum += flowCount.getValue().getSipBizInIpsNum();
		}
		
		return sipBizInIpsNum;
	}

	@Override
	public synchronized int getSipBizDiscardIpsNum() {
		int sipBizDiscardIpsNum = 0;
		for (Entry<String, FlowMessage70secCount> flowCount : flowMessageMinMap.entrySet()) {
			sipBizDiscardIpsNum += flowCount.getValue().getSipBizDiscardIpsNum();
		}
		
		return sipBizDiscardIpsNum;
	}

	@Override
	public synchronized int getOtherBizInIpsNum() {
		int otherBizInIpsNum = 0;
		for (Entry<String, FlowMessage70secCount> flowCount : flowMessageMinMap.entrySet()) {
			otherBizInIpsNum += flowCount.getValue().getOtherBizInIpsNum();
		}
		
		return otherBizInIpsNum;
	}

	@Override
	public synchronized int getOtherBizDiscardIpsNum() {
		int otherBizDiscardIpsNum = 0;
		for (Entry<String, FlowMessage70secCount> flowCount : flowMessageMinMap.entrySet()) {
			otherBizDiscardIpsNum += flowCount.getValue().getOtherBizDiscardIpsNum();
		}
		
		return otherBizDiscardIpsNum;
	}
	
	/**
	 * Has no in/discard pair because the per-device counter records this event type without
	 * checking the drop flag.
	 */
	@Override
	public synchronized int getUdpDnsUserDefTypeEventIpsNum() {
		int udpDnsUserDefTypeEventIpsNum = 0;
		for (Entry<String, FlowMessage70secCount> flowCount : flowMessageMinMap.entrySet()) {
			udpDnsUserDefTypeEventIpsNum += flowCount.getValue().getUdpDnsUserDefTypeEventIpsNum();
		}
		
		return udpDnsUserDefTypeEventIpsNum;
	}
	
	/**
	 * Sums only accepted events (non-dropped ones plus UdpDnsUserDefType events), so discards are
	 * left out. Like getAllEventCount, it is absent from the MBean interface.
	 */
	public synchronized int getTotalIpsNum() {
		int allIpsNum = 0;
		for (Entry<String, FlowMessage70secCount> flowCount : flowMessageMinMap.entrySet()) {
			allIpsNum += flowCount.getValue().getTotalIpsNum();
		}
		
		return allIpsNum;
	}
	/**
	 * Not synchronized itself; the lock is taken inside getMemorySpaceMillis.
	 */
	@Override
	public String getMemorySpace() {
		return getMemorySpaceMillis() + "KB";
	}
	/**
	 * 获取流量信息占用空间<br>
	 * 
	 * @return 流量信息占用空间(KB)
	 */
	public synchronized int getMemorySpaceMillis() {
		// Adds per-device values that are each already truncated to whole KB, so the total can
		// undercount. Two devices at 600 estimated bytes each report 0 + 0 = 0 KB, though 1200
		// bytes together would give 1 KB.
		int memorySpaceMills = 0;
		for (Entry<String, FlowMessage70secCount> flowCount : flowMessageMinMap.entrySet()) {
			memorySpaceMills += flowCount.getValue().getMemorySpaceMillis();
		}
		return memorySpaceMills;
	}
	@Override
	public String toString() {
		// Each getter takes and releases the lock separately, so the printed figures can come from
		// different moments if addIpNum runs between them.
		return "FlowMessage70sec [defaultBizDiscardIpsNum=" + getDefaultBizDiscardIpsNum() + ", defaultBizInIpsNum="
				+ getDefaultBizInIpsNum() + ", httpBizDiscardIpsNum=" + getHttpBizDiscardIpsNum() + ", httpBizInIpsNum="
				+ getHttpBizInIpsNum() + ", httpsBizDiscardIpsNum=" + getHttpsBizDiscardIpsNum() + ", httpsBizInIpsNum="
				+ getHttpsBizInIpsNum() + ", otherBizDiscardIpsNum=" + getOtherBizDiscardIpsNum() + ", otherBizInIpsNum="
				+ getOtherBizInIpsNum() + ", sipBizDiscardIpsNum=" + getSipBizDiscardIpsNum() + ", sipBizInIpsNum="
				+ getSipBizInIpsNum() + ", tcpBizDiscardIpsNum=" + getTcpBizDiscardIpsNum() + ", tcpBizInIpsNum="
				+ getTcpBizInIpsNum() + ", tcpDnsBizDiscardIpsNum=" + getTcpDnsBizDiscardIpsNum()
				+ ", tcpDnsBizInIpsNum=" + getTcpDnsBizInIpsNum() + ", udpBizDiscardIpsNum="
				+ getUdpBizDiscardIpsNum() + ", udpBizInIpsNum=" + getUdpBizInIpsNum()
				+ ", udpDnsBizDiscardIpsNum=" + getUdpDnsBizDiscardIpsNum() + ", udpDnsBizInIpsNum="
				+ getUdpDnsBizInIpsNum() + ", udpDnsUserDefTypeEventIpsNum=" + getUdpDnsUserDefTypeEventIpsNum()
				+ ", getAllEventCount()=" + getAllEventCount() + "]";
	}

}
