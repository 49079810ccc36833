package com.hs.atic.collector.manager.mbean;

/**
 * Read-only JMX attributes; each count is a current collection size.
 */
public interface AbnormalFlowMBean {

	/**
	 * 获取ip+异常类型事件 异常概述数
	 * 
	 * @return
	 */
	public int getIpAndTypeAbnormalNum();

	/**
	 * 获取ip+异常类型事件 ip攻击数
	 * 
	 * @return
	 */
	public int getIpAbnormalNum();

	/**
	 * 获取5分钟实时流量缓存
	 * 
	 * @return
	 */
	public int getIpAttackFlow5minNum();

	/**
	 * 获取1小时缓存数
	 * 
	 * @return
	 */
	public int getIpAttackFlow1hourNum();

	/**
	 * 调度请求等待下发
	 * 
	 * @return
	 */
	public int getWaitStartDivertIpNum();

	/**
	 * 等待关闭
	 * 
	 * @return
	 */
	public int getWaitStopDivertIpNum();

	/**
	 * 获取内存占用空间
	 * 
	 * @return
	 */
	public String getMemorySpace();

}
