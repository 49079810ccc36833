package com.hs.atic.rmi;

import com.hs.atic.collector.entity.LocationDev;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

/**
 * Description: 设备经纬度Rmi服务
 *
 */
public interface GetLocationDevService extends Remote{
	
	/**
	 * 获得全部设备经纬度以及ip信息
	 * @return 经纬度设备数组
	 * @throws RemoteException
	 */
	public List<LocationDev> getAllLocationDevs() throws RemoteException;
}
