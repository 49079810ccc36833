package com.hs.atic.rmi;

import com.hs.atic.collector.entity.ServiceLearningTask;
import com.hs.atic.collector.entity.baseline.BaseLineTask;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

/**
 * 
 * 采集端从监控中心获取添加或取消进行基线任务/服务学习任务的RMI服务接口
 */
public interface ColBaseLineOrSrvLearningTaskService extends Remote {
	
	/**
	 * 描述:获取所有取消基线任务
	 * 
	 * @param id
	 * @param ip
	 * @throws RemoteException
	 */
	List<BaseLineTask> getRemoveBaselineTaskByDevId(long id, String ip) throws RemoteException;

	/**
	 * 描述:获取所有添加基线任务
	 * 
	 * @param id
	 * @throws RemoteException
	 */
	public List<BaseLineTask> getAddBaselineTaskByDevId(long id) throws RemoteException;
	
	/**
	 * 获取所有服务学习任务
	 * @param enterpriseId
	 * @return 
	 * @throws RemoteException
	 */
	public List<ServiceLearningTask> getSrvLearningTaskByDevId(long enterpriseId)  throws RemoteException;

}
