/*
 * Abstract base for RMI server objects. The constructor exports each instance through
 * UnicastRemoteObject, and subclasses supply their registry bind name.
 */
package com.hs.atic.rmi;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

/**
 * RMI server端服务类，所以服务都要继承该类
 * 
 */
public abstract class RmiService extends UnicastRemoteObject
{
    private static final long serialVersionUID = 5337004134753002574L;

    protected RmiService() throws RemoteException
    {
        super();
    }

    public abstract String getBindName();
}
