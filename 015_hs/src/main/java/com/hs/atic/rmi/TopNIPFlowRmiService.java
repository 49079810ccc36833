/*
 * Remote interface that returns top-N IP flow entries for a query given as string key-value
 * parameters, throwing RemoteException on call failure.
 */
package com.hs.atic.rmi;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

public interface TopNIPFlowRmiService extends Remote {

    List<TopNIPFlowInfo> getTopNIPFlow(Map<String, String> param)
            throws RemoteException;
}
