/*
 * Static helpers for the resource subscribers: lazy lookups of the fault-generation and fault
 * services, plus a blank-string test. Both lookups cache the service in a static field after the
 * first success, so later calls skip the lookup.
 */
package com.hs.lego.nem.fault.resource;

import com.hs.lego.cbb.fault.sdk.service.FaultService;
import com.hs.lego.cbb.resource.sdk.model.TopoObject;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.nem.fault.sdk.service.IFaultGenerateService;

import java.util.concurrent.TimeUnit;

/**
 * 类SubscriberUtil.java的实现描述：资源订阅工具类
 */
public final class SubscriberUtil {

    private static final Log LOGGER =LogFactory.getInstance(Module.ATIC_CBB_FAULT);
    
    
    /**
     * faultGenerate
     */
    private static IFaultGenerateService faultGenerateService = null;
    
    private static FaultService faultService = null;
    
    /**
     * 获取故障相关服务类
     * 
     * @return 故障相关服务类
     */
    public static IFaultGenerateService getFaultGenerateService() {
        try {
            // Polls every 100 ms until the service is registered, blocking the caller meanwhile.
            // The sleep also runs after a successful lookup, so the first call takes at least 100
            // ms. An interrupt ends the loop through the catch, and the current value, possibly
            // null, is returned.
            while (faultGenerateService == null) {
                faultGenerateService = ServiceContext
                        .getInstance().getService("faultGenerateService",
                                IFaultGenerateService.class);
                TimeUnit.MILLISECONDS.sleep(100);
            }
        } catch (Exception e) {
            LOGGER.error(e.getMessage());
        }
        return faultGenerateService;
    }
    
    public static TopoObject getTopoObjectById(long moId) {
        try {
            // Uses the same polling and caching as getFaultGenerateService before delegating the
            // lookup by moId to the fault service.
            while (faultService == null) {
                faultService = ServiceContext.getInstance().getService("faultService", FaultService.class);
                TimeUnit.MILLISECONDS.sleep(100);
            }
        } catch (Exception e) {
            LOGGER.error(e.getMessage());
        }
        return faultService.getTopoObjectById(moId);
    }
    
    /**
     * True for null, empty or whitespace-only text, or exactly "null". For example, " null " gives
     * false because the "null" test does not trim.
     */
    public static boolean isNull(String str) {
        return ( null == str || "".equals(str.trim()) || "null".equals(str));
    }
}
