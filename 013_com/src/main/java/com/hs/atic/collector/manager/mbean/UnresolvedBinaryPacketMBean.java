/*
 * Management interface for the packet receive rate, the parse rates and thread count, and the
 * count and memory of unparsed flow and capture packets, mostly as formatted strings.
 */
package com.hs.atic.collector.manager.mbean;

public interface UnresolvedBinaryPacketMBean {
	
	//例: 10pps
	public String getPacketReceivedRate();
	
	//flow数据包的解析速率（保留），默认为0
	public String getFlowPacketResolvedRate();
	
	//Capture包解析的线程个数（保留）默认为1
	public int getCapturePacketResolvedThreadCount();	
	
	//解析capture包的速率
	public String getCapturePacketResolvedRate();
	
	


	//未处理的Flow个数，默认为0
	public int getUnresolvedFlowPacketCount();
	
	//未处理的Flow内存，默认为0KB
	public String getUnresolvedFlowPacketMemory();
	
	//未处理的抓包数量
	public int getUnresolvedCapturePacketCount();
	
	//未处理的抓包大小
	public String getUnresolvedCapturePacketMemory();

}
