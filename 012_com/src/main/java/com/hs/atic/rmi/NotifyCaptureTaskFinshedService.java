/*
 * RMI callback through which a caller reports that a capture task, or one file of that task, has
 * finished.
 */
package com.hs.atic.rmi;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface NotifyCaptureTaskFinshedService extends Remote {
    void notifyCaptureTaskFinshed(long taskId) throws RemoteException;

    void notifyCaptureFileFinshed(String fileName, long taskid, int taskstatus, int filenumber,String packetid) throws RemoteException;
}
