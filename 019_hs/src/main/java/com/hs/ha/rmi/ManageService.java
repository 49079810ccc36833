package com.hs.ha.rmi;

import com.hs.ha.vo.MonitorInfo;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

/**
 * Operations exposed over RMI for administering this node's HA. Start, stop and switch act on this
 * node and, when paired, also ask the peer through its message service.
 */
public interface ManageService extends Remote {

	/**
	 * get all monitor info
	 * @return
	 * @throws RemoteException
	 */
	List<MonitorInfo> getMonitorInfoList() throws RemoteException;
	
	/**
	 * switch ha
	 * 
	 * @return
	 * @throws RemoteException
	 */
	String switchHa() throws RemoteException;
	
	/**
	 * start ha
	 * 
	 * @return
	 * @throws RemoteException
	 */
	String startHa() throws RemoteException;
	
	/**
	 * stop ha
	 * 
	 * @return
	 * @throws RemoteException
	 */
	String stopHa() throws RemoteException;
	
	/**
	 * check ha monitor is running
	 * 
	 * @return
	 * @throws RemoteException
	 */
	boolean checkHaRunning() throws RemoteException;
	
	/**
	 * check is able to switch
	 * 
	 * @return
	 * @throws RemoteException
	 */
	boolean isAbleToSwitch() throws RemoteException;
	
}
