package com.hs.atic.rmi;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * <br/>
 * Description: 守护进程与collector间交互
 * <br/>
 */
public interface GuardCollectorStatus extends Remote {
	/**
	 * 获取采集器JVM最大内存
	 * @return	MB单位
	 * @throws RemoteException
	 */
	public String getMaxJVMMemory() throws RemoteException;
	/**
	 * 获取采集器JVM已用内存
	 * @return	MB单位
	 * @throws RemoteException
	 */
	public String getUsedJVMMemory() throws RemoteException;
	/**
	 * 获取采集器JVM空闲内存
	 * @return	MB单位
	 * @throws RemoteException
	 */
	public String getFreeJVMMemory() throws RemoteException;
}
