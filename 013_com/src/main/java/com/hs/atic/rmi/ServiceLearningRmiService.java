/*
 * Remote interface for service learning. It returns ServiceLearningData records selected by a
 * parameter map, and adds or removes ServiceLearningTask objects on the implementing side.
 */
package com.hs.atic.rmi;

import com.hs.atic.collector.entity.ServiceLearningTask;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

public interface ServiceLearningRmiService extends Remote{

    public List<ServiceLearningData> getServiceLearingData(Map<String, Object> param) throws RemoteException;
    
    public void addServiceLearningTask(ServiceLearningTask task) throws RemoteException;
    
    public void removeServiceLearningTask(ServiceLearningTask  task) throws RemoteException;
}
