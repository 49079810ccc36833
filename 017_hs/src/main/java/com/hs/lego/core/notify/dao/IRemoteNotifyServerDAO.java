package com.hs.lego.core.notify.dao;

import com.hs.lego.nem.fault.sdk.model.RemoteNotifyServer;

/**
 * 
 * RemoteNotifyServerDao
 * 
 *
 */
public interface IRemoteNotifyServerDAO{

	/**
	 * modifyEmailServer. <Br>
	 * @param remoteNotifyServer
	 * @return
	 */
	boolean modifyEmailServer(RemoteNotifyServer remoteNotifyServer);

	/**
	 * getRemoteNotifyServer. <Br>
	 * @return
	 */
	RemoteNotifyServer getRemoteNotifyServer();

}
