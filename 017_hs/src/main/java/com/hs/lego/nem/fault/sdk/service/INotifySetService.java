package com.hs.lego.nem.fault.sdk.service;

import com.hs.lego.nem.fault.sdk.model.NotifyPathSet;

import java.util.List;

/**
 * 告警配置服务
 */
public interface INotifySetService {

	/**
	 * 获取所有告警配置
	 */
	public List<NotifyPathSet> getAllNotifyPathSet();

	/**
	 * 通过告警标识获取对应的配置
	 */
	public NotifyPathSet getNotifyPathSet(long flag);

	/**
	 * 保存修改配置
	 */
	public boolean saveNotifyPathSet(List<NotifyPathSet> notifySet);

}
