package com.hs.atic.collector.manager.mbean;

/**
 * Task count and record count are separate; only records feed the memory estimate.
 */
public interface BaselineInfoMBean {

	/**
	 * 获取基线统计任务数
	 * 
	 * @return
	 */
	public int getBaseLineTaskNum();

	/**
	 * 获取基线统计记录数
	 * 
	 * @return
	 */
	public int getBaseLineResultRecord();

	/**
	 * 获取内存占用空间
	 * 
	 * @return
	 */
	public String getMemorySpace();

}
