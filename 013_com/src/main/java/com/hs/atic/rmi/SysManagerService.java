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
 * <p>
 * <b>Title:</b> <i>系统管理服务接口类</i>
 * </p>
 * <p>
 * <b>Description:</b><br/>
 * 系统管理服务接口，用于通知采集器一些需要进行的操作信息。 <br/>
 * 添加/更新/删除设备对象 <br/>
 * 获取采集器性能数据 <br/>
 * 获取采集器磁盘数据 <br/>
 * 更新获取系统属性不存在属性key的values <br/>
 * 获取方法定时执行<br/>
 * HealthCheckServiceSysMon实现<br/>
 * 
 * </p>
 */
public interface SysManagerService extends Remote {

	/**
	 * Each method reports success through its boolean or return object; failures in transport
	 * surface as RemoteException.
	 */
	public boolean addDevice(DeviceObj newDevice) throws RemoteException;

	public boolean deleteDevice(Long deviceId) throws RemoteException;

	public List<CollectorDiskObj> queryCollectorDisk() throws RemoteException;

	public CollectorPerfObj queryCollectorPerformance() throws RemoteException;

	public CollectorMonitorInfo sayHello(String hostAddr, String ip) throws RemoteException;

	public String testHello() throws RemoteException;

	public boolean updateDevice(DeviceObj deviceObj) throws RemoteException;

	public boolean updateSysVal(String key, String value) throws RemoteException;
	
	/**
	 * 动态生成采集器配置文件 调用脚本修改cfg.ini文件参数
	 * 必填项
	 * @param id 设备管理id
	 * @param type 1:in 2:out 3:voip 4:mirror 
	 * @param num 区段数
	 * @return boolean通知采集器采集流量
	 * */
	public boolean setPartitionParameter(int id, int type, int num) throws RemoteException;
	
	/**
	 * 设置监控保持时间
	 * @param second 秒数
	 * @return 是否设置成功
	 * */	 
	public boolean setMonitorHoldTime(int second) throws RemoteException;
	
	/**
	 * 设置采集器过滤规则
	 * @param filterInfo
	 * @return
	 * @throws RemoteException
	 */
	public boolean setFilterInfos(Map<Integer, String> filterInfo) throws RemoteException;
}
