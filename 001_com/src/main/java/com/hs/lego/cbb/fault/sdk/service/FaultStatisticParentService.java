package com.hs.lego.cbb.fault.sdk.service;

/**
 * 告警网元统计查询接口
 */
public interface FaultStatisticParentService {
	/**
	 * 获取网元下未恢复的告警统计
	 * @param parentId 被查询图元ID
	 * @return 根据告警级别统计各级别有多少个告警
	 */
	public long[] getFaultStatistic(Long parentId);
}
