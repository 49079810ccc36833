package com.hs.atic.rmi;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Map;

/**
 * Interface DualHostSwitchService 
 * 用于HA切换的RMI远程接口
 */
public interface DualHostSwitchService extends Remote
{
    /**
     * 发送告警
     * @param map 告警参数列表
     * @throws RemoteException 远程调用异常
     *
     */
    void sendAlarm(Map<String,String> map) throws RemoteException;
    
    /**
     * 在备机上修改VSM信息
     * @param oldMasterIp 目前是主机的ip
     * @param newMasterIp 目前是备机的ip
     * @throws RemoteException 远程调用异常
     */
    void modifyOnPassive(String oldMasterIp, String newMasterIp) throws RemoteException;
}
