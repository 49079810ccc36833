/*
 * Base for RMI services that builds the remote object lazily once per instance and binds it to a
 * registry under getServiceName(). Subclasses supply only createService and the name.
 */
package com.huawei.atic.rmi;

import java.rmi.Remote;
import java.rmi.registry.Registry;

public abstract class AbstractAticRmiService<T extends Remote> implements AticRmiService<T> {
    private volatile T aticRmiService;

    @Override
    public T getServiceObject() throws Exception {
        // Double-checked locking: volatile makes the published object visible to other threads.
        // The lock is the shared class object, so creation is serialised across all subclasses. If
        // createService throws, the field stays null and the next call tries again.
        if (null == aticRmiService) {
            synchronized (AbstractAticRmiService.class) {
                if (null == aticRmiService) {
                    aticRmiService = createService();
                }
            }
        }
        return aticRmiService;
    }

    protected abstract T createService() throws Exception;

    @Override
    public void register(Registry registry) throws Exception {
        // rebind replaces any object already bound under the same name instead of failing.
        registry.rebind(getServiceName(), getServiceObject());
    }
}
