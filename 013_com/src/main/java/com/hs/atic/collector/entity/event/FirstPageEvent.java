package com.hs.atic.collector.entity.event;

/**
 * 首页展示用的事件统计数据
 *
 */
public interface FirstPageEvent {
	/**
	 * 返回总流量
	 * @return
	 */
	public  long getTotalPps();
	/**
	 * 返回总带宽
	 * @return
	 */
	public  long getTotalKbps();
	/**
	 * 返回当前连接数
	 * @return
	 */
	public  long getCurrConn();
	/**
	 * 返回新增连接数
	 * @return
	 */
	public  long getNewConn();
}
