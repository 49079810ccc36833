/*
 * Management attributes for JVM memory use, estimated statistics memory and thread count.
 */
package com.hs.atic.collector.manager.mbean;

public interface JVMInfoMBean {

	String getMaxJVMMemory();

	String getUsedJVMMemory();

	String getFreeJVMMemory();
	
	String getCalMemory();
	
	int getThreadCount();

}
