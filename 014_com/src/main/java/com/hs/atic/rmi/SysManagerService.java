package com.hs.atic.rmi;

import com.hs.atic.collector.entity.monitor.CollectorDiskObj;
import com.hs.atic.collector.entity.monitor.CollectorMonitorInfo;
import com.hs.atic.collector.entity.monitor.CollectorPerfObj;
import com.hs.atic.collector.entity.monitor.DeviceObj;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

/**
 * 系统管理
 * 
 */
public interface SysManagerService extends Remote {

    /**
     * add device.
     * 
     * @param deviceBo
     *            DeviceBo
     * @return boolean
     * 
     * @throws RemoteException
     *             RemoteException
     */
    boolean addDevice(DeviceObj deviceBo) throws RemoteException;

    /**
     * delete device.
     * 
     * @param id
     *            long
     * @return boolean
     * 
     * @throws RemoteException
     *             RemoteException
     */
    boolean deleteDevice(Long id) throws RemoteException;

    /**
     * 查询磁盘使用情况
     * 
     * @return
     * @throws RemoteException
     *             RemoteException
     */
    List<CollectorDiskObj> queryCollectorDisk() throws RemoteException;

    /**
     * 查询cpu,内存使用情况,网络流量..
     * 
     * @return
     * @throws RemoteException
     *             RemoteException
     */
    CollectorPerfObj queryCollectorPerformance() throws RemoteException;

  

  

    /**
     * Takes a class name and a method name and returns CollectorMonitorInfo.
     */
    CollectorMonitorInfo sayHello(String className, String methodName ) throws RemoteException;
    
    /**
     * test hello.
     * 
     * @return String
     * 
     * @throws RemoteException
     *             RemoteException
     */
    public String testHello() throws RemoteException;
    
    /**
     * update device.
     * @param deviceBo DeviceBo
     * 
     * @throws RemoteException RemoteException
     */
    boolean updateDevice(DeviceObj deviceBo) throws RemoteException;

	/**
	 * Takes a key and a value as strings and returns a boolean.
	 */
	boolean updateSysVal(String key,String value ) throws RemoteException;

	/**
     * set disk partition parameter.
     * @param size count.
     * 
     * @throws RemoteException RemoteException
     */
	boolean setPartitionParameter(int size, int type, int count ) throws RemoteException;
	
	
    /**
     * set monitor hold time.
     * @param int time.
     * 
     * @throws RemoteException RemoteException
     */
	boolean setMonitorHoldTime(int time) throws RemoteException;
	
	/**
     * change config file aes key store.
     * @param String aesKeyStore
     * 
     * @throws RemoteException RemoteException
     */
	boolean changeAESKeyStore(String aesKeyStore) throws RemoteException;
	
	/**
     * set nfa cluster info.
     * @param Map<String,String>
     * 
     * @throws RemoteException RemoteException
     */
	boolean setNfaClusterInfo(Map<String, String> clusterInfoMap) throws RemoteException;
	
	/**
     * set filter info.
     * @param Map<Integer,String>
     * 
     * @throws RemoteException RemoteException
     */
	boolean setFilterInfos(Map<Integer,String> filterInfoMap) throws RemoteException;

}
