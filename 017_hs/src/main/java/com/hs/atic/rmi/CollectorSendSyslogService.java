package com.hs.atic.rmi;

import com.hs.atic.syslog.entity.SyslogServerEntity;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Collector端监听Server端发送过来的Socket通信消息接口
 */
public interface CollectorSendSyslogService extends Remote {

    /**
     * 
     * 
     * Collector同步Syslog信息
     * 
     * 
     * @param syslogServer syslogServer
     * @return boolean
     * @throws RemoteException RemoteException
     */
    boolean modifySyslogConfigs(SyslogServerEntity syslogServer) throws RemoteException;
    
    /**
     * 
     * 
     * Collector删除Syslog信息
     * 
     * 
     * @param idInCondition idInCondition
     * @return boolean
     * @throws RemoteException RemoteException
     */
    boolean deleteSyslogConfigs(String idInCondition) throws RemoteException;
}
