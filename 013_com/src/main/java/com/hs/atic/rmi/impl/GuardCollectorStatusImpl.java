/*
 * Reports free, maximum and used JVM memory to RMI callers, each method returning the string given
 * by MBeanResourceFactory.JVM_INFO unchanged.
 */
package com.hs.atic.rmi.impl;

import com.hs.atic.collector.manager.agent.resource.MBeanResourceFactory;
import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.GuardCollectorStatus;
import com.hs.atic.rmi.ServerSocketFactory;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class GuardCollectorStatusImpl extends UnicastRemoteObject implements GuardCollectorStatus{
private static final long serialVersionUID = -3903496994178510802L;
    
    public GuardCollectorStatusImpl() throws RemoteException{
    }
    
    /**
     * Exports the object on the given port with the supplied client and server socket factories.
     */
    public GuardCollectorStatusImpl(int serverPort,
                                    ClientSocketFactory csf, 
                                    ServerSocketFactory ssf) 
                             throws RemoteException{
        super(serverPort, csf, ssf);
    }

    /**
     * No formatting or caching happens here; each call asks JVM_INFO again.
     */
    @Override
    public String getFreeJVMMemory() throws RemoteException{
        return MBeanResourceFactory.JVM_INFO.getFreeJVMMemory();
    }

    @Override
    public String getMaxJVMMemory() throws RemoteException{
        return MBeanResourceFactory.JVM_INFO.getMaxJVMMemory();
    }

    @Override
    public String getUsedJVMMemory() throws RemoteException{
        return MBeanResourceFactory.JVM_INFO.getUsedJVMMemory();
    }

}
