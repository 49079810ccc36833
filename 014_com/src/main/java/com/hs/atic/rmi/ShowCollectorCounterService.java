package com.hs.atic.rmi;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * <p>
 * [功能描述]:访问采集器接口类.
 */
public interface ShowCollectorCounterService extends Remote {

    /**
     * getPacketReceiveRate.
     * 
     * @return
     * @throws RemoteException
     */
    public String getPacketReceiveRate() throws RemoteException;

    /**
     * getPacketReceviedLastTime.
     * 
     * @return
     * @throws RemoteException
     */
    public long getPacketReceviedLastTime() throws RemoteException;

    /**
     * getUnresoledFlowPacketCount.
     * 
     * @return
     * @throws RemoteException
     */
    public int getUnresoledFlowPacketCount() throws RemoteException;

    /**
     * getUnresolvedCapturePacketCoun.
     * 
     * @return
     * @throws RemoteException
     */
    public int getUnresolvedCapturePacketCoun() throws RemoteException;

    /**
     * getAllIpsNum.
     * 
     * @return
     * @throws RemoteException
     */
    public int getAllIpsNum() throws RemoteException;
    
    /**
     * getDefaultBizInIpsNum.
     * 
     * @return
     * @throws RemoteException
     */
    public int getDefaultBizInIpsNum() throws RemoteException;

    /**
     * getMaxJVMMemory.
     * 
     * @return
     * @throws RemoteException
     */
    public String getMaxJVMMemory() throws RemoteException;


    /**
     * getUsedJVMMemory.
     * 
     * @return
     * @throws RemoteException
     */
    public String getUsedJVMMemory() throws RemoteException;

    /**
     * getFreeJVMMemory.
     * 
     * @return
     * @throws RemoteException
     */
    public String getFreeJVMMemory() throws RemoteException;

    /**
     * getReceiveCount.
     * 
     * @return
     * @throws RemoteException
     */
    public int getReceiveCount() throws RemoteException;

    /**
     * getBeginCountTime.
     * 
     * @return
     * @throws RemoteException
     */
    public long getBeginCountTime() throws RemoteException;

}
