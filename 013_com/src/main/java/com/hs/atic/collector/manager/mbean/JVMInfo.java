/*
 * Reports JVM memory and thread figures as management attributes. It mixes live Runtime readings
 * with a configured memory cap from MBeanResourceFactory and a sum of size estimates taken from
 * its shared statistics objects.
 */
package com.hs.atic.collector.manager.mbean;

import com.hs.atic.collector.manager.agent.resource.MBeanResourceFactory;

/**
 * JVM信息<br>
 * 
 */
public class JVMInfo implements JVMInfoMBean {

	@Override
	public String getMaxJVMMemory() {

		return MBeanResourceFactory.CAN_USED_MAX_JVMMEMORY + "M";
	}

	@Override
	public String getUsedJVMMemory() {
		// totalMemory minus freeMemory is the heap in use, in bytes. Dividing by 1048576
		// truncates, so 5,500,000 bytes prints 5M.
		return (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()) / (1024 * 1024) + "M";
	}

	@Override
	public String getFreeJVMMemory() {
		
		// Free memory is measured against the configured cap, not Runtime.maxMemory. The
		// subtraction happens before "M" is appended, and the result goes negative if used memory
		// exceeds the cap.
		return MBeanResourceFactory.CAN_USED_MAX_JVMMEMORY - (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()) / (1024 * 1024) + "M";
	}
	
	@Override
	public int getThreadCount() {
		// Thread.activeCount is an estimate of live threads in the calling thread's group, not in
		// the whole JVM.
		return Thread.activeCount();
	}

	@Override
	public String getCalMemory() {
		return getMemorySpaceMillis() + "M";
	}
	
	/**
	 * 估算各统计资源所占用的内存空间<br>
	 * 
	 * @return 估算的内存空间
	 */
	public int getMemorySpaceMillis() {
		
		int unresolvedPacketMemory = MBeanResourceFactory.UNRESOLVED_BINARY_PACKET.getUnresolvedMemory();
		
		int flow70sSpace = MBeanResourceFactory.FLOW_MESSAGE_70SEC.getMemorySpaceMillis();
		
		int flow5minSpace = MBeanResourceFactory.FLOW_MESSAGE_5MIN.getMemorySpaceMillis();
		
		int flow1hourSpace = MBeanResourceFactory.FLOW_MESSAGE_1HOUR.getMemorySpaceMillis();
		
		int abnormalSpace = MBeanResourceFactory.ABNORMAL_FLOW.getMemorySpaceMillis();
		
		int blacklistSpace = MBeanResourceFactory.BLACKLIST_FLOW.getMemorySpaceMillis();

		int captureSpace = MBeanResourceFactory.PACKET_CAPTURE.getMemorySpaceMillis();
		
		int baselineSpace = MBeanResourceFactory.BASELINE_INFO.getMemorySpaceMillis();
		
		int serviceLearningSpace = MBeanResourceFactory.SERVICE_LEARNING_INFO.getMemorySpaceMillis();
		
		int srcAndContentTopNSpace = MBeanResourceFactory.SRC_AND_CONTENT_TOPN_FLOW.getMemorySpaceMillis();
		
		int dnsDefendSpace = MBeanResourceFactory.DNS_DEFEND_FLOW.getMemorySpaceMillis();
		
		int alarmSpace = MBeanResourceFactory.ALARM_MESSAGE.getMemorySpaceMillis();

		// Adds twelve estimates, then divides by 1024 with truncation, so a sum of 1500 becomes 1.
		int result = unresolvedPacketMemory + flow70sSpace + flow5minSpace + flow1hourSpace + abnormalSpace + blacklistSpace + captureSpace + baselineSpace +  serviceLearningSpace + 
				srcAndContentTopNSpace + dnsDefendSpace + alarmSpace;

		return result / 1024;
	}

	@Override
	public String toString() {
		return "JVMInfo [getFreeJVMMemory()=" + getFreeJVMMemory() + ", getMaxJVMMemory()=" + getMaxJVMMemory()
				+ ", getMemorySpaceMillis()=" + getMemorySpaceMillis() + ", getThreadCount()=" + getThreadCount()
				+ ", getUsedJVMMemory()=" + getUsedJVMMemory() + "]";
	}

}
