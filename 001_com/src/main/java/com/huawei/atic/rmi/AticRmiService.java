/*
 * Contract for an RMI service that names itself, supplies its remote object and binds it into a
 * given registry.
 */
package com.huawei.atic.rmi;

import java.rmi.Remote;
import java.rmi.registry.Registry;

public interface AticRmiService<T extends Remote> {

    String getServiceName();

    T getServiceObject() throws Exception;

    void register(Registry registry) throws Exception;
}
