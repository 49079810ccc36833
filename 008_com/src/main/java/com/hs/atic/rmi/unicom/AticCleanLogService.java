/*
 * Remote interface that clients call over RMI to hand over a batch of clean-log records.
 */
package com.hs.atic.rmi.unicom;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

public interface AticCleanLogService extends Remote
{
    public void processCleanLogs(List<CleanLogEntity> cleanLogList) throws RemoteException;
}
