package com.hs.atic.res.util;

import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.huawei.atic.collector.service.ICollectorService;

/**
 * Service lookups used by the resource and report actions.
 */
public final class ResActionUtil {

    private ResActionUtil() {
    }

    /**
     * Looks up the collector service by its bean name.
     *
     * @return ICollectorService
     */
    public static ICollectorService getCollectorService() {
        // A missing service context fails with LegoCheckedException 570506, so the lookup below
        // never runs on null.
        ServiceContext context = ServiceContext.getInstance();
        if (null == context) {
            throw new LegoCheckedException(570506L);
        }
        // The bean name must match the registered collector service name.
        return context.getService("collectorService", ICollectorService.class);
    }
}
