package com.hs.atic.rmi;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Tells the collector that the location device list has changed. The return value is the
 * notification result.
 */
public interface CollectorLocationDevService extends Remote {
    /**
     * 描述: 通知定位设备列表发生变化
     *
     * @return 通知结果
     * @throws RemoteException
     */
    public boolean notifyLocDevListChange() throws RemoteException;

}
