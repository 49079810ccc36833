package com.hs.atic.rmi;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Description: 心跳服务接口
 */
public interface HeartBeatService extends Remote {
	/**
	 * 心跳信息接口
	 * 
	 * @return helloInfo
	 * @throws RemoteException
	 */
	public String sayHello() throws RemoteException;
	
	/**
	 * 检查数据库状态是否正常
	 * @return
	 * @throws RemoteException
	 */
	public int checkDatabaseStatus() throws RemoteException;
}
