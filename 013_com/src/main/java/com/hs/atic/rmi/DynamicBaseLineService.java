package com.hs.atic.rmi;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Description: 动态基线调度
 */
public interface DynamicBaseLineService extends Remote {
	/**
	 * 添加调度任务
	 * 
	 * @param deviceId
	 *            安全设备Id
	 * @param startTime
	 *            学习开始时间
	 * @param endTime
	 *            学习结束时间
	 * @param createTime
	 *            基线创建时间
	 * @throws RemoteException
	 */
	public void addBaseLineTask(long deviceId, long startTime, long endTime, long createTime) throws RemoteException;
	
	/**
	 * 取消调度任务
	 * 
	 * @param deviceId
	 *            安全设备Id
	 * @throws RemoteException
	 */
	public void cancelBaseLineTask(long deviceId) throws RemoteException;
	
	/**
	 * 删除调度列表
	 * 
	 * @param deviceId
	 *            安全设备Id
	 * @throws RemoteException
	 */
	public void deleteBaseLineTask(long deviceId) throws RemoteException;
}
