/*
 * Keeps a shared registry of SMS service implementations and picks the one whose type matches the
 * configured type. onBind and onUnbind add and remove entries in one static list, so every
 * container instance works on the same registry. getAticSmsService scans that list in insertion
 * order on each call.
 */
package com.hs.lego.core.notify;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.notify.config.SpTypeConfig;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sp.sdk.service.IAticSmsService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 点对点短信业务容器
 */
public class AticSmsServiceContainer {

    /**
     * 短信服务列表
     */
    private static List<IAticSmsService> aticSmsServiceList = new ArrayList<IAticSmsService>();

    private static final Log LOGGER =LogFactory.getInstance(Module.ATIC_CBB_FAULT);
    
    
    /**
     * Returns the first bound service whose getSpType equals SpTypeConfig.getSpType(). If none
     * matches, including when nothing is bound, it logs the configured type and returns null, so
     * callers must check for null.
     */
    public static IAticSmsService getAticSmsService() {
        for (IAticSmsService aticSmsService : aticSmsServiceList) {
            if (SpTypeConfig.getSpType() == aticSmsService.getSpType()) {
                return aticSmsService;
            }
        }
        LOGGER.info("not found AticSmsService Implements,spType="
                + SpTypeConfig.getSpType());
        return null;
    }
    


    /**
     * A null service is logged and ignored. There is no duplicate check, so binding the same
     * service twice lists it twice, and the first match wins in getAticSmsService.
     */
    public void onBind(IAticSmsService service, Map<String, String> properties) {
        if (null == service) {
            LOGGER.info("onBind AticSmsService,service is null.");
            return;
        }
        try {
            aticSmsServiceList.add(service);
            LOGGER.info("onBind AticSmsService:" + service.getClass().getName());
        } catch (Exception e) {
            LOGGER.error("onBind AticSmsService exception. " + e.getMessage());
        }
    }

    public void onUnbind(IAticSmsService service, Map<String, String> properties) {
        if (null == service) {
            LOGGER.info("onUnBind AticSmsService,service is null.");
            return;
        }
        try {
            aticSmsServiceList.remove(service);
            LOGGER.info("onUnBind AticSmsService:" + service.getClass().getName());
        } catch (Exception e) {
            LOGGER.error("onUnBind AticSmsService exception. " + e.getMessage());
        }
    }

    /**
     * Returns the live list, not a copy, so changes made by the caller affect later lookups.
     */
    public static List<IAticSmsService> getAticSmsServiceList() {
        return aticSmsServiceList;
    }

    public static void setAticSmsServiceList(List<IAticSmsService> aticSmsServiceList) {
        AticSmsServiceContainer.aticSmsServiceList = aticSmsServiceList;
    }
}
