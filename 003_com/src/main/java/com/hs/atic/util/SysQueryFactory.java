/*
 * Process-wide registry that maps a service name to any service object. onBind adds or replaces an
 * entry and unBind drops it. Lookups of an unknown name return null, and getServiceName returns a
 * new set of the names, so callers can change that set without touching the registry.
 */
package com.hs.atic.util;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 第三方业务模块绑定工具
 *
 */
public class SysQueryFactory {

    private static SysQueryFactory sInstance = new SysQueryFactory();

    /**
     * This is a plain HashMap with no locking, so binding the same name twice keeps only the later
     * service.
     */
    private Map<String, Object> serviceMap = new HashMap<>();

    public static SysQueryFactory getInstance() {
        return sInstance;
    }

    public void onBind(String serviceName, Object service) {
        serviceMap.put(serviceName, service);
    }

    public void unBind(String serviceName) {
        serviceMap.remove(serviceName);
    }

    public Object getThirdServiceByName(String serviceName) {
        Object thirdServcie = null;
        if (null != serviceMap) {
            thirdServcie = serviceMap.get(serviceName);
        }
        return thirdServcie;
    }

    public Set<String> getServiceName() {
        Set<String> set = new HashSet<>();
        if (null != serviceMap) {
            set.addAll(serviceMap.keySet());
        }
        return set;
    }
}
