package com.hs.atic.rmi;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

/**
 * <p><b>Title:</b> <i>区域状态服务接口类</i></p>
 * <p><b>Description:</b><br/>
 * 实现注册接口，采集器流量防护、源IP登录挖掘、fault log结合范围调用<br/>
 * 通知防护、挖掘、登录调用采集器进行状态匹配<br/>
 * </p>
 */
public interface ZoneStateService extends Remote
{
    /**
     * 区域状态常量 普通 1
     */
    public static final int NORMAL = 1;
    
    /** 区域状态常量 告警 2  */
    public static final int ALERT = 2;

    /**
     * 区域状态常量 攻击 3
     */
    public static final int ATTACK = 3;
    
    /**
     * 返回单个区域的状态
     * @param zoneState 区域状态实体
     * @return 区域状态
     * @throws RemoteException 
     */
    public int getZoneState(ZoneState zoneState) throws RemoteException;

    /**
     * 返回所有区域状态
     * @return list 区域状态列表
     * @throws RemoteException
     */
    public List<ZoneState> getAllZoneState() throws RemoteException;

}
