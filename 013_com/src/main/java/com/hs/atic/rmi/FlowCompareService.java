/*
 * Remote RMI interface with a single call that takes a FlowCompareCondition and returns the
 * matching list of FlowCompare records.
 */
package com.hs.atic.rmi;

import com.hs.atic.collector.entity.log.FlowCompare;
import com.hs.atic.collector.entity.log.FlowCompareCondition;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

public interface FlowCompareService extends Remote{
    public List<FlowCompare> queryFlowCompare(FlowCompareCondition condition) throws RemoteException;
}
