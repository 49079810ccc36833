/*
 * Remote entry point for changing syslog server settings. Each call persists the change through
 * SyslogServerUtil and then has in-memory handlers reload their configuration.
 */
package com.hs.atic.rmi.impl;

import com.hs.atic.collector.biz.alarm.AlarmThread;
import com.hs.atic.collector.biz.event.process.SecondFLowHandler;
import com.hs.atic.collector.biz.event.process.SysLogHandler;
import com.hs.atic.collector.db.monitor.DBSysConf;
import com.hs.atic.collector.util.SyslogServerUtil;
import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.CollectorSendSyslogService;
import com.hs.atic.rmi.ServerSocketFactory;
import com.hs.atic.syslog.entity.SyslogServerEntity;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class CollectorSendSyslogServiceImpl extends UnicastRemoteObject implements CollectorSendSyslogService {
    public static final int SEND_SYSLOG = 1; 
    private static final long serialVersionUID = -4491704865028682952L;
    
    DBSysConf dbSysConf = new DBSysConf();
    
    public CollectorSendSyslogServiceImpl() throws RemoteException {
        super();
    }

    public CollectorSendSyslogServiceImpl(int port, ClientSocketFactory csf, ServerSocketFactory ssf)
            throws RemoteException {
        super(port, csf, ssf);
    }
    
    @Override
    public boolean modifySyslogConfigs(SyslogServerEntity syslogServerEntity) throws RemoteException {
        if (null == syslogServerEntity) {
            return false;
        }
        
        // The reloads below run whether or not the save succeeded, and the caller gets back the
        // save result.
        boolean safeFalg = SyslogServerUtil.getInstance().saveSyslogServer(syslogServerEntity);
        
        // After a modify, three components reload, each through its own call; another consumer of
        // syslog settings would need its reload added here.
        AlarmThread.getInstance().initSysConfig();
        
        SysLogHandler.getInstance().loadLogServersFromDb();
        
        SecondFLowHandler.getInstance().initSysConfig();
        return safeFalg;
        
    }

    @Override
    public boolean deleteSyslogConfigs(String syslogServerIds) throws RemoteException {
        
        // Unlike modify, only SysLogHandler reloads, and only when the deletion reports success.
        boolean saveFalg = SyslogServerUtil.getInstance().deleteSysLogServers(syslogServerIds);
        if(saveFalg){
            SysLogHandler.getInstance().loadLogServersFromDb();
        }
        return saveFalg;
        
    }
}
