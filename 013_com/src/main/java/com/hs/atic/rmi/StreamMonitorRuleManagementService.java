package com.hs.atic.rmi;

import com.hs.atic.intelligentdefense.entity.StreamMonitorRuleDetail;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

/**
 * <p><b>Title:</b> <i>流策略管理</i></p>
 * <p><b>Description:</b><br/>
 * 智能防护、流策略管理相关操作接口           <br/>
 * </p>
 */
public interface StreamMonitorRuleManagementService extends Remote {

	/**
	 * 加载智能防护规则
	 * @return 智能防护规则对象列表
	 */
	public List<StreamMonitorRuleDetail> loadRules() throws RemoteException;
}
