package com.hs.atic.rmi;

import com.hs.atic.collector.entity.alarm.DynBlistAlarmEntity;
import com.hs.atic.collector.entity.alarm.IPReputationEntity;
import com.hs.atic.collector.entity.alarm.IpAlarmEntity;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

/**
 * <p><b>Title:</b> <i>告警通知服务接口类</i></p>
 * <p><b>Description:</b><br/>
 * 实现注册接口，bis调用采集器定时每5S发送告警信息<br/>
 * 通知告警、黑洞、牵引、动态黑名单、ipreputation调用采集器进行状态匹配<br/>
 * </p>
 */
public interface ZoneNotifyAlarmService extends Remote
{
    /**
     * 接收来自BIS端的异常告警信息，定时每5S发送
     * @param ipAlarmObjs
     * @throws RemoteException
     */
    public void notifyAlert(List<IpAlarmEntity> ipAlarmObjs) throws RemoteException;

    /**
     * 接收来自bis端的黑洞告警信息，定时每5S发送
     * @param ipAlarmObjs
     * @throws RemoteException
     */
    public void notifyBlackholeAlert(List<IpAlarmEntity> ipAlarmObjs) throws RemoteException;

    /**
     * 通知bis开始牵引
     * @param ipAlarmObjs
     * @throws RemoteException
     */
    public void notifyDivertAlert(List<IpAlarmEntity> ipAlarmObjs) throws RemoteException;

    /**
     * 接收来自bis端的动态黑名单列表告警信息，定时每5S发送
     * @param dynBlistAlarmObjs
     * @throws RemoteException
     */
    public void notifyBlacklist(List<DynBlistAlarmEntity> dynBlistAlarmObjs) throws RemoteException;

    /**
     * 接收来自bis端的La的IP声誉库告警信息，定时每5S发送
     * @param reputationList
     */
    public void notifyIpreputation(List<IPReputationEntity> reputationList) throws RemoteException;
}
