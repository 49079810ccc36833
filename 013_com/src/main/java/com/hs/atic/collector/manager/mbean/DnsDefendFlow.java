/*
 * Reports the sizes of two DNS defence event lists set from outside, a five-minute cache and a
 * one-hour cache, and treats an unset list as empty. It also estimates their memory use from those
 * sizes.
 */
package com.hs.atic.collector.manager.mbean;

import com.hs.atic.collector.entity.event.DnsDefendEvent;

import java.util.List;

public class DnsDefendFlow implements DnsDefendFlowMBean {

	private static final int ZERO = 0;

	/**
	 * The getter and setter share this reference directly, so counts track changes made by the
	 * list's owner.
	 */
	private List<DnsDefendEvent> cacheList5min;

	private List<DnsDefendEvent> cacheList1hour;

	@Override
	public int getDnsDefendFlow5minNum() {
		if (null != cacheList5min) {
			return cacheList5min.size();
		} else {
			return ZERO;
		}
	}

	@Override
	public int getDnsDefendFlow1hourNum() {
		if (null != cacheList1hour) {
			return cacheList1hour.size();
		} else {
			return ZERO;
		}
	}

	public List<DnsDefendEvent> getCacheList5min() {
		return cacheList5min;
	}

	public void setCacheList5min(List<DnsDefendEvent> cacheList5min) {
		this.cacheList5min = cacheList5min;
	}

	public List<DnsDefendEvent> getCacheList1hour() {
		return cacheList1hour;
	}

	public void setCacheList1hour(List<DnsDefendEvent> cacheList1hour) {
		this.cacheList1hour = cacheList1hour;
	}

	@Override
	public String getMemorySpace() {
		return getMemorySpaceMillis() + "KB";
	}

	/**
	 * DNS防御5分钟缓存 cacheList5min
	 * 每条2000 个数getDnsDefendFlow5minNum()*2000+cacheList1hour每条2000个数*getDnsDefendFlow1hourNum
	 * 内存占用=(5分钟每条2000个空间*个数+1小时每条2000个数*getDnsDefendFlow1hourNum)/1024----KB
	 * 
	 * 
	 * @return
	 */
	public int getMemorySpaceMillis() {
		int eventSpace5min = getDnsDefendFlow5minNum() * 2000;

		int eventSpace1hour = getDnsDefendFlow1hourNum() * 2000;

		// Both caches are charged 2000 bytes per event and summed before the truncating division;
		// for example 3 and 2 events give 10000 bytes, reported as 9 KB.
		return (eventSpace5min + eventSpace1hour) / 1024;
	}

}
