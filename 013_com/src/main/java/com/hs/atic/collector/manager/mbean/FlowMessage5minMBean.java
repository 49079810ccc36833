/*
 * Declares the read-only attributes that JMX exposes for FlowMessage5min under the standard-MBean
 * naming rule. These are one int getter per category counter, the non-discard total, and the
 * memory estimate as text with a KB suffix.
 */
package com.hs.atic.collector.manager.mbean;

public interface FlowMessage5minMBean {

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

	int getUdpDnsUserDefTypeEventIpsNum();

	int getTotalIpsNum();

	String getMemorySpace();

}
