package com.hs.atic.rmi;

import com.hs.atic.collector.entity.log.NormalAbnormalCondition;
import com.hs.atic.collector.entity.log.NormalAndExceptObject;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

/**
 * <p><b>Title:</b> <i>正常日志和异常日志查询</i></p>
 * <p><b>Description:</b><br/>
 * 正常日志和异常日志查询相关操作接口           <br/>
 * </p>
 *
 */
public interface NormalAndExceptService extends Remote{
	
	/**
	 * 正常日志和异常日志查询
	 * @param normalAbnormalCondition 正常日志和异常日志查询条件对象
	 * @return 异常日志列表
	 */
	public List<NormalAndExceptObject> queryNormalAndException(NormalAbnormalCondition normalAbnormalCondition) throws RemoteException ;

}
