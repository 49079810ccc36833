/*
 * Declares the read-only attributes JMX shows for FlowMessage1hour, following the standard MBean
 * rule that the interface name is the class name plus "MBean". Each getter becomes an attribute,
 * and no counter can be changed or reset through this interface.
 */
package com.hs.atic.collector.manager.mbean;

public interface FlowMessage1hourMBean {

	int getDefaultBizInIpsNum();
	int getDefaultBizDiscardIpsNum();
	int getTcpBizInIpsNum();
	int getTcpBizDiscardIpsNum() ;
	int getHttpBizInIpsNum();
	int getHttpBizDiscardIpsNum();
	int getHttpsBizInIpsNum();
	int getHttpsBizDiscardIpsNum();
	int getTcpDnsBizInIpsNum();

	int getTcpDnsBizDiscardIpsNum() ;
	int getUdpBizInIpsNum();
	int getUdpBizDiscardIpsNum() ;
	int getUdpDnsBizInIpsNum();
	int getUdpDnsBizDiscardIpsNum();
	int getSipBizInIpsNum();
	int getSipBizDiscardIpsNum() ;

	int getOtherBizInIpsNum() ;
	int getOtherBizDiscardIpsNum() ;
	int getUdpDnsUserDefTypeEventIpsNum() ;
	int getAllBizInIpsNum() ;
	int getAllBizDiscardIpsNum();
	String getMemorySpace();




}
