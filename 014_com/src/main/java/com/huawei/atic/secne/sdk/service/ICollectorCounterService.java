package com.huawei.atic.secne.sdk.service;

/**
 * Reads counters from a collector server identified by its IP; several values come back as
 * strings, as the collector reports them.
 */
public interface ICollectorCounterService {

	/**
	 * 获取指定集中器包接收速率
	 * @param collectServerIp
	 * @return String 形式的速率值
	 */
	public String getPacketReceiveRate(String collectServerIp);
	
	/**
	 * 获取最后收到包的时间
	 * @param collectServerIp
	 * @return
	 */
	public long getPacketReceviedLastTime(String collectServerIp);
	
	/**
	 * 获取指定collector上，未解析netflow包数量
	 * @param collectServerIp
	 * @return
	 */
	public int getUnresoledFlowPacketCount(String collectServerIp);
	/**
	 * 获取指定collector上，未解析抓包数据包数量（默认工作组）
	 * @param collectServerIp
	 * @return
	 */
	public int getUnresolvedCapturePacketCount(String collectServerIp);
	/**
	 * 从collector上获取统计到的ip总数
	 * @param collectServerIp
	 * @return
	 */
	public int getAllIpsNum(String collectServerIp);
	
	/**
	 * 从collector上获取默认工作组统计到的ip总数
	 * @param collectServerIp
	 * @return
	 */
	public int getDefaultBizInIpsNum(String collectServerIp);
	
	/**
	 * 获取指定集中器jvm最大可用内存
	 * @param collectServerIp
	 * @return
	 */
	public String getMaxJVMMemory(String collectServerIp);
	
	/**
	 * 获取指定集中器jvm已经使用的内存
	 * @param collectServerIp
	 * @return
	 */
	public String getUsedJVMMemory(String collectServerIp);
	
	/**
	 * 获取指定集中器jvm空闲内存
	 * @param collectServerIp
	 * @return
	 */
	public String getFreeJVMMemory(String collectServerIp);
	
	/**
	 * 获取收到的报文总数
	 * @param collectServerIp
	 * @return
	 */
	public int getReceiveCount(String collectServerIp);
	
	/**
	 * 获取开始统计包的时间
	 * @param collectServerIp
	 * @return
	 */
	public long getBeginCountTime(String collectServerIp);
}
