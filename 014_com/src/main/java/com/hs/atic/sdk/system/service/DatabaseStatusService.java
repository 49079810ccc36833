package com.hs.atic.sdk.system.service;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * RMI service through which a collector checks that the web application's database answers.
 */
public interface DatabaseStatusService extends Remote {

    /**
     * @return the count read from the database
     * @throws RemoteException RemoteException
     */
    int checkDatabaseStatus() throws RemoteException;
}
