/*
 * Remote RMI interface through which callers push refreshed ID maps: device-and-zone defaults by
 * string key, default business mappings, and user-defined business entities, each mapped to a Long
 * ID.
 */
package com.hs.atic.rmi;

import com.hs.atic.collector.entity.BizInfoEntity;
import com.hs.atic.collector.entity.DefaultBizMappingEntity;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Map;

public interface FoundDefaultIdRmiService  extends Remote {
	/**
	 * 当区域配置修改时，采集服务器对应的刷新设备+区域默认id 
	 * @throws RemoteException
	 */
	public void refeshDefaultZoneData(Map<String, Long> zoneIdMap) throws RemoteException ;
		
	/**
	 * 当业务配置修改时，采集服务器对应的刷新设备+业务默认id
	 * 设备id与默认业务对应关系，数量只与设备和业务状态相关联。业务变更会重置该关系
	 *
	 */
	
	public void refeshDefaultBizData(Map<DefaultBizMappingEntity, Long> bizIdMap) throws RemoteException;
	
	public void refreshUserDefBizData(Map<BizInfoEntity, Long> bizIdMap) throws RemoteException;

}
