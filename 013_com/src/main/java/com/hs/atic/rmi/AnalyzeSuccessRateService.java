package com.hs.atic.rmi;

import com.hs.atic.collector.entity.log.AnalyzeSuccessRate;
import com.hs.atic.collector.entity.log.AnalyzeSuccessRateCondition;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

// 分析成功率RMI服务接口
public interface AnalyzeSuccessRateService extends Remote {
	
	// 查询分析成功率
	public List<AnalyzeSuccessRate> queryAnalyzeSuccessRate(AnalyzeSuccessRateCondition condition) throws RemoteException;
}
