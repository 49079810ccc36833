package com.hs.lego.nem.fault.sdk.service;

import com.hs.lego.nem.fault.sdk.model.RemoteNotifyServer;

/**
 * 远端通知服务器服务接口
 */
public interface IRemoteNotifyServerService {

	/**
	 * 获取远端通知服务器
	 */
	public RemoteNotifyServer getRemoteNotifyServer();

	/**
	 * 修改远端通知服务器
	 */
	public boolean modifyEmailServer(RemoteNotifyServer server);

	/**
	 * 发送测试邮件到邮件服务器
	 * 
	 * @return 返回发送结果
	 */
	public int testSendEmail(RemoteNotifyServer server);
}
