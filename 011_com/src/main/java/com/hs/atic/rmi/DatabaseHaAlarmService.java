package com.hs.atic.rmi;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Map;

/**
 * <pre>
 * 数据库高可用告警RMI服务-告警发送接口
 * </pre>
 */
public interface DatabaseHaAlarmService extends Remote {
    /**
     * <pre>
     *  HA告警发送
     * </pre>
     *
     * @param alarmInfo 告警信息
     * @throws RemoteException .
     */
    void sendAlarm(Map<String, String> alarmInfo) throws RemoteException;
}
