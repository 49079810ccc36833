/*
 * Remote RMI contract with a single query: it takes a NormalAbnormalCondition, returns a list of
 * NormalAndExceptObject, and reports call failures as RemoteException.
 */
package com.hs.atic.rmi;

import com.hs.atic.collector.entity.log.NormalAbnormalCondition;
import com.hs.atic.collector.entity.log.NormalAndExceptObject;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

public interface NormalAndExceptService extends Remote {
	 /**
		 * 获取当前正常和异常数据
		 * @param normalAbnormalCondition 查询条件
		 */
	List<NormalAndExceptObject>  queryNormalAndException(
		NormalAbnormalCondition normalAbnormalCondition) throws RemoteException ;
}
