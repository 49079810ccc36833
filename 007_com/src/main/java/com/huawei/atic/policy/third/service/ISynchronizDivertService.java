/*
 * Declares three void calls keyed by zone id: one also takes a neId, and one carries a mode
 * alongside the state.
 */
package com.huawei.atic.policy.third.service;

public interface ISynchronizDivertService {
	
	/**流量迁移的同步配置：加入任务列表*/
	void synchronizDivert(Long zoneId, int state);
	
	void synchronizDivert(Long zoneId, Long neId, int state);
	
	/**流量迁移的模式同步：加入任务列表*/
	void synchronizDivertMode(Long zoneId, int state, int mode);

}
