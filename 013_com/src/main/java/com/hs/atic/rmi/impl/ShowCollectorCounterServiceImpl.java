/*
 * Exposes collector runtime counters over RMI by reading static MBean resources held in
 * MBeanResourceFactory. Most methods return one value from the unresolved-packet, flow-message or
 * JVM resource unchanged. getAllIpsNum combines three flow windows by taking the largest of them.
 * No state is held here, so every call reads the current value of the resource.
 */
package com.hs.atic.rmi.impl;

import com.hs.atic.collector.manager.agent.resource.MBeanResourceFactory;
import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.ServerSocketFactory;
import com.hs.atic.rmi.ShowCollectorCounterService;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

/**
 * Collector资源计算接口实现类
 * 
 */
public class ShowCollectorCounterServiceImpl  extends UnicastRemoteObject implements ShowCollectorCounterService {
   
    private static final long serialVersionUID = -508415512189242711L;

    /**
     * With no explicit super call, this uses UnicastRemoteObject's no-argument constructor, which
     * exports the object on an anonymous port.
     */
    public ShowCollectorCounterServiceImpl() throws RemoteException {
    }

    /**
     *
     *  Constructor
     */
    public ShowCollectorCounterServiceImpl(int port, ClientSocketFactory csf, ServerSocketFactory ssf) throws RemoteException {
        // Exports on the given port through the supplied socket factories.
        super(port, csf, ssf);
    }

    @Override
    public String getPacketReceiveRate() {

        return MBeanResourceFactory.UNRESOLVED_BINARY_PACKET.getPacketReceivedRate();
    }

    @Override
    public long getPacketReceviedLastTime() {

        return MBeanResourceFactory.UNRESOLVED_BINARY_PACKET.getPacketReceivedLastTime();
    }
    
    @Override
    public int getUnresoledFlowPacketCount() {
        
        return MBeanResourceFactory.UNRESOLVED_BINARY_PACKET.getUnresolvedFlowPacketCount();
    }

    @Override
    public int getUnresolvedCapturePacketCount() {
        
        return MBeanResourceFactory.UNRESOLVED_BINARY_PACKET.getUnresolvedCapturePacketCount();
    }

    @Override
    public int getAllIpsNum() throws RemoteException {
       
        int allIpsNum70s = MBeanResourceFactory.FLOW_MESSAGE_70SEC.getTotalIpsNum();
        int allIpsNum5min = MBeanResourceFactory.FLOW_MESSAGE_5MIN.getTotalIpsNum();
        // The 1-hour window reports its all-business incoming IP count, while the 70-second and
        // 5-minute windows report their total IP counts.
        int allIpsNum1hour = MBeanResourceFactory.FLOW_MESSAGE_1HOUR.getAllBizInIpsNum();
        
        // Returns the largest of the three counts. For example, values of 120, 300 and 250 give
        // 300.
        int max = allIpsNum70s;
        if (allIpsNum5min > max )
        {
            max = allIpsNum5min;
        }
        if (allIpsNum1hour > max )
        {
            max = allIpsNum1hour;
        }
        
        return max;
    }
    
    @Override
    public int getDefaultBizInIpsNum() throws RemoteException {
  
        // The value comes from the default-biz incoming IP count of the 70-second window.
        return MBeanResourceFactory.FLOW_MESSAGE_70SEC.getDefaultBizInIpsNum();  
     }
        
    @Override
    public String getFreeJVMMemory() throws RemoteException {
        // The JVM memory figures are returned as strings exactly as the JVM_INFO resource formats
        // them.
        return MBeanResourceFactory.JVM_INFO.getFreeJVMMemory();
    }

    @Override
    public String getMaxJVMMemory() throws RemoteException {
        return MBeanResourceFactory.JVM_INFO.getMaxJVMMemory();
    }

    @Override
    public String getUsedJVMMemory() throws RemoteException {
        return MBeanResourceFactory.JVM_INFO.getUsedJVMMemory();
    }

    @Override
    public int getReceiveCount() throws RemoteException{
        // The receive count and the time counting began both come from the same unresolved-packet
        // resource as the rate methods.
        return MBeanResourceFactory.UNRESOLVED_BINARY_PACKET.getReceiveCount();
    }

    @Override
    public long getBeginCountTime() throws RemoteException {
        return MBeanResourceFactory.UNRESOLVED_BINARY_PACKET.getBeginCountTime();
    }

}
