/*
 * Read-only management attributes for the summed per-device flow counters, split into in and
 * discard figures for each protocol kind.
 */
package com.hs.atic.collector.manager.mbean;

public interface FlowMessage70secMBean {

	int getDefaultBizInIpsNum();

	int getDefaultBizDiscardIpsNum();

	int getTcpBizInIpsNum();

	int getTcpBizDiscardIpsNum();

	int getHttpBizInIpsNum();

	int getHttpBizDiscardIpsNum();

	int getHttpsBizInIpsNum();

	int getHttpsBizDiscardIpsNum();

	int getTcpDnsBizInIpsNum();

	int getTcpDnsBizDiscardIpsNum();

	int getUdpBizInIpsNum();

	int getUdpBizDiscardIpsNum();

	int getUdpDnsBizInIpsNum();

	int getUdpDnsBizDiscardIpsNum();

	int getSipBizInIpsNum();

	int getSipBizDiscardIpsNum();

	int getOtherBizInIpsNum();

	int getOtherBizDiscardIpsNum();
	
	//获取UdpDnsUserDefTypeEvent事件个数
	int getUdpDnsUserDefTypeEventIpsNum();

	/**
	 * Returns the KB size estimate as text with a unit suffix, not as a number.
	 */
	String getMemorySpace();

}
