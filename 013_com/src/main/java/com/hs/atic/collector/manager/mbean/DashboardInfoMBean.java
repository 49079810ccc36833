/*
 * Management interface exposing only the dashboard task count.
 */
package com.hs.atic.collector.manager.mbean;

public interface DashboardInfoMBean {

	/**
	 * 获取 DashboardTask数
	 * 
	 * @return
	 */
	public int getDashboardTaskNum();

}
