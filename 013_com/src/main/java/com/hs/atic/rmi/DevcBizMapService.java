/*
 * Remote RMI interface with one call that returns the default business ID, as a Long, for each
 * DefaultBizMappingEntity key.
 */
package com.hs.atic.rmi;

import com.hs.atic.collector.entity.DefaultBizMappingEntity;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Map;

public interface DevcBizMapService extends Remote {
	
	/**
	 * 当前默认业务ID的获取
	 * @return
	 * @throws RemoteException
	 */
	public Map<DefaultBizMappingEntity, Long> getAllDefaultBizId() throws RemoteException;
	
}
