/*
 * Receives remote notice that the location device list has changed and records it in a static flag
 * that other code reads through isChange and resets through setChange.
 */
package com.hs.atic.rmi.impl;

import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.CollectorLocationDevService;
import com.hs.atic.rmi.ServerSocketFactory;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class CollectorLocationDevImpl extends UnicastRemoteObject implements CollectorLocationDevService {

    private static final long serialVersionUID = -7663654840925624140L;
    
    
    /**
     * Static, so one flag is shared by all instances; notifyLocDevListChange only sets it, and
     * only setChange can clear it.
     */
    private static boolean change = false;
    
    public CollectorLocationDevImpl() throws RemoteException {
        super();
    }

    public CollectorLocationDevImpl(int port, ClientSocketFactory csf, ServerSocketFactory ssf)
            throws RemoteException {
        super(port, csf, ssf);
    }

    @Override
    public boolean notifyLocDevListChange() throws RemoteException {
        setChange(true);
        return true;
    }

    public static boolean isChange() {
        return change;
    }

    public static void setChange(boolean change) {
        CollectorLocationDevImpl.change = change;
    }

}
