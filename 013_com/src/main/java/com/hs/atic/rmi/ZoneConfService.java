package com.hs.atic.rmi;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

/**
 * <p><b>Title:</b> <i>使用服务接口类</i></p>
 * <p><b>Description:</b><br/>
 * 实现注册接口，采集器流量防护、源IP登录挖掘、fault log结合范围调用<br/>
 * 通知防护、挖掘、登录调用采集器进行状态匹配<br/>
 * </p>
 */
public interface ZoneConfService extends Remote
{

    /**
     * 通知单个区域状态
     * @param zoneState 区域状态
     * @param ip 设备IP
     * @throws RemoteException
     */
    public void notifyZoneStateChanged(ZoneState zoneState, String ip) throws RemoteException;

    /**
     * 通知区域状态list
     * @param zoneStates
     * @param ip
     * @throws RemoteException
     */
    public void notifyZoneStateInList(List<ZoneState> zoneStates, String ip) throws RemoteException;
}
