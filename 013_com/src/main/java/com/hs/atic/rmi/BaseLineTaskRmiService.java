/*
 * Remote interface with one call that returns a Long-to-Long map; callers must handle
 * RemoteException.
 */
package com.hs.atic.rmi;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Map;

public interface BaseLineTaskRmiService extends Remote {
	/**
	 * 描述:
	 * 获取所有需要生成基线的对象
	 *
	 * @return
	 */
	public Map<Long,Long> getBaseLineTask() throws RemoteException;

}
