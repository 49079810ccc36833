package com.hs.atic.rmi;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * 
 * <p>
 * <b>Title:</b> <i>用来给运维提供接口显示采集器的一些基本运行状态</i>
 * </p>
 * <p>
 * <b>Description:</b>运行状态信息有 20s,60s的网络包接收和处理数量,JVM的最大内存和已使用的内存,JVM的空间和已用空间
 * </p>
 */
public interface ShowCollectorCounterService extends Remote
{
    // 以下是接收数量的返回
    /**
     * 最近的20秒收包情况和20秒之内总包数量，5s一更新
     * @return
     */
    public abstract String getPacketReceiveRate() throws RemoteException;

    /**
     * 最近的一分钟收包数量，5s一更新
     * @return
     */
    public abstract long getPacketReceviedLastTime() throws RemoteException;

    /**
     * 丢包数量（流数据供给跟不上。如果有总包数量的最大值，基本不会有丢包数量）
     * @return
     */
    public abstract int getUnresoledFlowPacketCount() throws RemoteException;;

    /**
     * 抓包的丢包数量（抓包供给跟不上。如果有总包数量的最大值，基本不会有丢包数量）
     * 
     * @return
     */
    public abstract int getUnresolvedCapturePacketCount() throws RemoteException;

    // 以下是捕获所有IP数量，和已经检测IP数量的返回

    /**
     * 所有IP数量
     */
    public abstract int getAllIpsNum() throws RemoteException;

    /**
     * 跟默认业务有关的所有IP数量
     */
    public abstract int getDefaultBizInIpsNum() throws RemoteException;

    // 以下是内存情况的返回
    /**
     * 1，JVM最大内存
     */
    public abstract String getMaxJVMMemory() throws RemoteException;

    /**
     * 2，JVM使用的内存量
     */
    public abstract String getUsedJVMMemory() throws RemoteException;

    /**
     * 3，JVM空闲内存
     */
    public abstract String getFreeJVMMemory() throws RemoteException;

    /**
     * 累计攻击包数量 , 每5S一更新
     */
    public int getReceiveCount() throws RemoteException;

    /**
     * 获取开始计算收包时间  
     */
    public long getBeginCountTime() throws RemoteException;
    
    
}
