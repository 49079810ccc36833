/*
 * Management interface for service-learning task count, result records and memory.
 */
package com.hs.atic.collector.manager.mbean;

public interface ServiceLearningInfoMBean {
	public int getServiceLearningTaskNum();
	public int getServiceLearningResultRecord();
	public String getMemorySpace();
}
