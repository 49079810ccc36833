package com.hs.atic.rmi;

import com.hs.atic.collector.entity.blackhole.ConfigBlackholeNpEntity;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

/**
 * Remote interface through which IP state, dynamic blackhole divert and blackhole NP configuration
 * changes are pushed in.
 */
public interface IpStateService extends Remote{
	
	/**
	 * <PRE>
	 * 功能描述: [通知IP状态变化IP]
	 * </PRE>
	 * @param datas
	 * @throws RemoteException 
	 */
	public void notifyIpState (List<IpStateData> datas)throws RemoteException;
	
	/**
	 * <PRE>
	 * 功能描述: 通知动态黑洞引流
	 * </PRE>
	 * @param datas
	 * @throws RemoteException 
	 */
	public void notifyBlackHoleDivert (List<IpStateData> datas)throws RemoteException;
	
	/**
	 * <PRE>
	 * 功能描述: 通知黑洞NP配置
	 * </PRE>
	 * @param blackholeNpFormList
	 * @throws RemoteException
	 */
	public void notifyBlackHoleNpCommend(List<ConfigBlackholeNpEntity> blackholeNpFormList)throws RemoteException;

}
