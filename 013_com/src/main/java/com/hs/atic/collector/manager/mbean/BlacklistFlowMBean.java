/*
 * Management interface exposing the blacklist IP count and an estimated memory string.
 */
package com.hs.atic.collector.manager.mbean;

public interface BlacklistFlowMBean {
	public int getBlackListIpsNum();

	/**
	 * 获取内存占用空间
	 * 
	 * @return
	 */
	public String getMemorySpace();
}
