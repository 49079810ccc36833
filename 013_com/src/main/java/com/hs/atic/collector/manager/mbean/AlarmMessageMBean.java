package com.hs.atic.collector.manager.mbean;

/**
 * JMX view of pending alarm caches, one count per alarm kind.
 */
public interface AlarmMessageMBean {

	/**
	 * 获取异常告警
	 * 
	 * @return
	 */
	public int getAbnormalAlarmNum();

	/**
	 * 获取动态拦截告警消息
	 * 
	 * @return
	 */
	public int getDynBlistAlarmNum();

	/**
	 * 获取抓包告警缓存
	 * 
	 * @return
	 */
	public int getCleanPcapAlarmNum();

	/**
	 * 获取DNS防御告警
	 * 
	 * @return
	 */
	public int getDnsDefendAlarmNum();

	/**
	 * 获取内存占用空间
	 * 
	 * @return
	 */
	public String getMemorySpace();

}
