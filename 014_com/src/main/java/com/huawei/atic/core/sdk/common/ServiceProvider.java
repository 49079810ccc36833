/*
 * Hands out three platform services through one eagerly created instance, looking each one up by
 * bean name in ServiceContext on first request and keeping it in a field. All three getters
 * synchronize on one shared lock, so lookups never run in parallel and each field is written under
 * that lock. A failed lookup is logged and returned as null, and because the field stays null, the
 * next call tries the lookup again.
 */
package com.huawei.atic.core.sdk.common;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.nem.discover.sdk.service.IDiscoveryService;
import com.huawei.atic.resource.sdk.service.ICommonService;
import com.huawei.atic.resource.sdk.service.IResourceService;

/**
 * 延迟获取并缓存平台服务
 */
public class ServiceProvider {
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_SECNE);

    /**
     * Created at class load, so getInstance never returns null and needs no locking.
     */
    private static ServiceProvider instance = new ServiceProvider();

    /**
     * One lock guards all three cached fields, so a slow lookup of one service blocks callers of
     * the others.
     */
    private final Object lock = new Object();

    private IDiscoveryService discoveryService;

    private IResourceService resourceService;

    private ICommonService commonService;

    public IDiscoveryService getDiscoveryService() {
        synchronized (lock) {
            if (discoveryService == null) {
                discoveryService = ServiceContext.getInstance().
                    getService("discoveryService", IDiscoveryService.class);
            }
            if (discoveryService == null) {
                LOGGER.error("can not get discoveryService!!!");
            }
            return discoveryService;
        }
    }

    public IResourceService getResourceService() {
        synchronized (lock) {
            if (resourceService == null) {
                resourceService = ServiceContext.getInstance().
                    getService("resourceService",
                        IResourceService.class);
            }
            if (resourceService == null) {
                LOGGER.error("can not get resourceService!!!");
            }
            return resourceService;
        }
    }

    public ICommonService getCommonService() {
        synchronized (lock) {
            if (commonService == null) {
                commonService = ServiceContext.getInstance().getService("commonService",
                    ICommonService.class);
            }
            if (commonService == null) {
                LOGGER.error("can not get commonService!!!");
            }
            return commonService;
        }
    }

    public static ServiceProvider getInstance() {
        return instance;
    }
}
