/*
 * Counts source top-N, content top-N and DNS statistics events held for 5-minute and 1-hour
 * windows, and estimates their memory. Callers raise a counter with add5minEvent or add1hourEvent
 * and lower it with the matching sub method. clearHourEvent zeroes the three hourly counters at
 * once, and the setters overwrite any counter directly. getMemorySpaceMillis multiplies each
 * counter by a per-type byte size and sums the results into KB.
 */
package com.hs.atic.collector.manager.mbean;

import com.hs.atic.collector.entity.event.ContentTopnEvent;
import com.hs.atic.collector.entity.event.DnsStatisEvent;
import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.entity.event.SrcTopnEvent;

public class SrcAndContentTopNFlow implements SrcAndContentTopNFlowMBean {

	/**
	 * The six counters start at zero and change only through the add, sub, clear and set methods,
	 * so they track the held events only while each sub call follows a matching add.
	 */
	private int srcTopN5minNum;

	private int srcTopN1hourNum;

	private int contentTopN5minNum;

	private int contentTopN1hourNum;

	private int dnsStatis5minNum;

	private int dnsStatis1hourNum;

	@Override
	public String getMemorySpace() {
		return getMemorySpaceMillis() + "KB";
	}

	/**
	 * 各类事件个数乘以每个事件的估算字节数，合计后以KB为单位返回
	 */
	public int getMemorySpaceMillis() {

		// A 5-minute event is priced higher than a 1-hour event of the same type, for example 1610
		// against 930 bytes for source top-N.
		int srcTopN5minSpace = srcTopN5minNum * 1610;
		int srcTopN1hourSpace = srcTopN1hourNum * 930;
		
		int contentTopN5minSpace = contentTopN5minNum * 1650;
		int contentTopN1hourSpace = contentTopN1hourNum * 950;
		
		int dnsStatis5minSpace = dnsStatis5minNum * 1780;
		int dnsStatis1hourSpace = dnsStatis1hourNum * 1030;

		// Example: 10 source top-N 5-minute events and 5 DNS 1-hour events give 16100 + 5150 =
		// 21250 bytes, which truncates to 20 KB.
		int total = srcTopN5minSpace + srcTopN1hourSpace + contentTopN5minSpace + contentTopN1hourSpace
				+ dnsStatis5minSpace + dnsStatis1hourSpace;
		return total / 1024;
	}

	public void add5minEvent(Event t) {
		// The three type checks are independent, so an Event of none of these types changes no
		// counter.
		if (t instanceof DnsStatisEvent) {
			dnsStatis5minNum++;
		}
		if (t instanceof SrcTopnEvent) {
			srcTopN5minNum++;
		}
		if (t instanceof ContentTopnEvent) {
			contentTopN5minNum++;
		}
	}

	public void sub5minEvent(Event t) {
		// Uses the same independent type checks as add5minEvent but decrements, so it undoes one
		// earlier add of the same event.
		if (t instanceof DnsStatisEvent) {
			dnsStatis5minNum--;
		}
		if (t instanceof SrcTopnEvent) {
			srcTopN5minNum--;
		}
		if (t instanceof ContentTopnEvent) {
			contentTopN5minNum--;
		}
	}

	public void add1hourEvent(Event t) {
		if (t instanceof DnsStatisEvent) {
			dnsStatis1hourNum++;
		}
		if (t instanceof SrcTopnEvent) {
			srcTopN1hourNum++;
		}
		if (t instanceof ContentTopnEvent) {
			contentTopN1hourNum++;
		}
	}

	public void sub1hourEvent(Event t) {
		if (t instanceof DnsStatisEvent) {
			dnsStatis1hourNum--;
		}
		if (t instanceof SrcTopnEvent) {
			srcTopN1hourNum--;
		}
		if (t instanceof ContentTopnEvent) {
			contentTopN1hourNum--;
		}
	}

	/**
	 * The 5-minute counters are left as they are.
	 */
	public void clearHourEvent() {
		dnsStatis1hourNum = 0;
		srcTopN1hourNum = 0;
		contentTopN1hourNum = 0;
	}

	@Override
	public int getSrcTopN5minNum() {
		return srcTopN5minNum;
	}

	/**
	 * The setters replace a counter outright, without going through the per-event add and sub
	 * bookkeeping.
	 */
	public void setSrcTopN5minNum(int srcTopN5minNum) {
		this.srcTopN5minNum = srcTopN5minNum;
	}

	@Override
	public int getSrcTopN1hourNum() {
		return srcTopN1hourNum;
	}

	public void setSrcTopN1hourNum(int srcTopN1hourNum) {
		this.srcTopN1hourNum = srcTopN1hourNum;
	}

	@Override
	public int getContentTopN5minNum() {
		return contentTopN5minNum;
	}

	public void setContentTopN5minNum(int contentTopN5minNum) {
		this.contentTopN5minNum = contentTopN5minNum;
	}

	@Override
	public int getContentTopN1hourNum() {
		return contentTopN1hourNum;
	}

	public void setContentTopN1hourNum(int contentTopN1hourNum) {
		this.contentTopN1hourNum = contentTopN1hourNum;
	}

	@Override
	public int getDnsStatis5minNum() {
		return dnsStatis5minNum;
	}

	public void setDnsStatis5minNum(int dnsStatis5minNum) {
		this.dnsStatis5minNum = dnsStatis5minNum;
	}

	public void setDnsStatis1hourNum(int dnsStatis1hourNum) {
		this.dnsStatis1hourNum = dnsStatis1hourNum;
	}

	@Override
	public int getDnsStatis1hourNum() {
		return dnsStatis1hourNum;
	}

	public int getAllEventCount() {
		// Total of all six counters across both windows.
		return srcTopN5minNum + srcTopN1hourNum + contentTopN5minNum + contentTopN1hourNum + dnsStatis5minNum
				+ dnsStatis1hourNum;
	}

	@Override
	public String toString() {
		return "SrcAndContentTopNFlow [contentTopN1hourNum=" + contentTopN1hourNum + ", contentTopN5minNum="
				+ contentTopN5minNum + ", dnsStatis1hourNum=" + dnsStatis1hourNum + ", dnsStatis5minNum="
				+ dnsStatis5minNum + ", srcTopN1hourNum=" + srcTopN1hourNum + ", srcTopN5minNum=" + srcTopN5minNum
				+ ", getAllEventCount()=" + getAllEventCount() + "]";
	}
	
	

}
