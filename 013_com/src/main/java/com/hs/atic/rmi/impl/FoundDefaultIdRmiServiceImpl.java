/*
 * Receives default business, default zone and user-defined business mappings over RMI and hands
 * each map to the FoundIDUtil singleton for refreshing. Each method first rejects a null map or
 * one with more than 10000 entries, logging an error and returning without refreshing or throwing,
 * so the caller gets no sign of the rejection.
 */
package com.hs.atic.rmi.impl;

import com.hs.atic.collector.biz.event.process.FoundIDUtil;
import com.hs.atic.collector.entity.BizInfoEntity;
import com.hs.atic.collector.entity.DefaultBizMappingEntity;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.FoundDefaultIdRmiService;
import com.hs.atic.rmi.ServerSocketFactory;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Map;

import org.apache.log4j.Logger;

public class FoundDefaultIdRmiServiceImpl extends UnicastRemoteObject implements FoundDefaultIdRmiService {

    protected static final Logger LOGGER = LogManager.getInstance().getDBLog();

    private static final long serialVersionUID = 1L;
    /**
     * Marked transient so the helper is not part of the object's serialized form; both
     * constructors fetch it from FoundIDUtil.getInstance.
     */
    private transient FoundIDUtil foundDefaultIdUtil;

    public FoundDefaultIdRmiServiceImpl() throws RemoteException{
        this.foundDefaultIdUtil = FoundIDUtil.getInstance();
    }


    public FoundDefaultIdRmiServiceImpl(int port,
            ClientSocketFactory csf, ServerSocketFactory ssf)
                    throws RemoteException {
        super(port, csf, ssf);
        this.foundDefaultIdUtil = FoundIDUtil.getInstance();
    }

    @Override
    public void refeshDefaultBizData(Map<DefaultBizMappingEntity, Long> allDefBizIds)
            throws RemoteException {
        // A map of exactly 10000 entries is still accepted.
        if(null == allDefBizIds || allDefBizIds.size()>10000){
            LOGGER.error("input param is not valid.");
            return ;
        }
        foundDefaultIdUtil.refeshDefaultBizData(allDefBizIds);
    }

    @Override
    public void refeshDefaultZoneData(Map<String, Long> allDefZoneIds)
            throws RemoteException {
        if(null == allDefZoneIds || allDefZoneIds.size()>10000){
            LOGGER.error("input param is not valid.");
            return ;
        }
        foundDefaultIdUtil.refeshDefaultZoneData(allDefZoneIds);

    }

    @Override
    public void refreshUserDefBizData(Map<BizInfoEntity, Long> bizList) throws RemoteException {
        if(null == bizList || bizList.size()>10000){
            LOGGER.error("input param is not valid.");
            return ;
        }
        foundDefaultIdUtil.refreshUserDefBizData(bizList);
    }

}
