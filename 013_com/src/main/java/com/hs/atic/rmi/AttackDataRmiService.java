package com.hs.atic.rmi;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

/**
 * Remote alert-data queries. Every call may throw RemoteException.
 */
public interface AttackDataRmiService extends Remote {
    /**
     * @param conditions 查询条件
     * @return
     */
    public List<AttackData> getAttackData(Map<String, Object> conditions)throws RemoteException;

    /**
     * 描述: 修改告警数据
     *
     * @param attackIds    要修改的攻击信息，如：currentValue|ppsOrKbps|limitValue...
     * @throws RemoteException
     */
    public void modifyAttackDatas(String attackIds) throws RemoteException;
    /**
     * 描述: 获取查询的条数
     *
     * @return
     */
    public Integer getQueryAllCount(Map<String, Object> conditions) throws RemoteException;
    /**
     * 描述: 获取区域默认的防御状态
     *
     * @return
     */
    public int getZoneDefendState(long zoneId) throws RemoteException;
    
    
    /**
     * 描述: 获取防御状态
     * @param zoneId 防护对象ID
     * @param deviceId 设备ID
     * @return: 0：未知;1：防御;2：不防御（本次);3：不防御（常显）;4：延时防御;
     * @throws RemoteException
     */
    public int getDefendState(long zoneId,String deviceId) throws RemoteException;
    /**
     * 描述: 批量修改告警数据，并返回操作结果
     *
     * @param attackIds    要修改的攻击信息，如：currentValue|ppsOrKbps|limitValue...
     * @return 操作结果
     * @throws RemoteException
     */
    public Map<String, Boolean> modifyAttackDatasForResult(String attackIds) throws RemoteException;
    
    /**
	 * 描述：获取攻击状态
	 * @param zoneId            防护对象ID 
	 * @param zoneIp      防护对象下的某个IP
	 * @param deviceId    设备id
	 * @return boolean    是否正在攻击状态
	 */
	public boolean getAttackStatus(long zoneId,String zoneIp,String deviceId)throws RemoteException;

	
    
}
