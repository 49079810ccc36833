package com.huawei.atic.policy.third.service;

import java.util.List;

public interface IHomePageForPolicyService {
	/**
	 * 删除策略 --  删除安全域时 --删除安全域相关的那个任务数据
	 * @param zoneIds
	 */
	void delByZoneId(List<Long> zoneIds);
}
