/*
 * Looks up platform services by name and interface through one shared instance that delegates to
 * ServiceContext. Names containing eLogServer/ carry the remote-IP setting from ParseRemoteConf;
 * all other names pass false. Two static shortcuts fetch the system operation log service and the
 * user manager. Both log the error and return null when the lookup throws.
 */
package com.security.ireport.util;

import com.hs.lego.cbb.user.sdk.service.IUserMgr;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;

public final class UIServiceHelper  {

    public static final String LEGO_LOG_SERVICE = "sysLogService";
    
    private static UIServiceHelper reportService = new UIServiceHelper();
    
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
    
    private UIServiceHelper() {
        
    }
    
    public static UIServiceHelper getInstance() {
        return reportService;
    }

    public <T> T getService(String serviceName, Class<T> tClass) {
        T instance = null;
        if (serviceName.indexOf("eLogServer/") != -1) {
            instance = this.getService(serviceName, tClass, ParseRemoteConf.getInstance().
                    isUseRemoteIp());
        } else {
            // 从本地取，不使用远程的ip
            instance = this.getService(serviceName, tClass, false);
        }

        return instance;
    }

    private <T> T getService(String serviceName, Class<T> tClass, boolean useConfServerIp) {
        return this.addService(serviceName, tClass, useConfServerIp);
    }

    /**
     * Synchronized on the shared instance, so concurrent lookups run one at a time. A null class
     * is logged and yields null without calling ServiceContext.
     */
    private synchronized <T> T addService(String serviceName, Class<T> clazzs, boolean useConfServerIp) {
        LOGGER.debug(clazzs);
        if (clazzs == null) {
            return null;
        }
        
        ServiceContext svcCtx = ServiceContext.getInstance();
        T instance = null;
        instance = svcCtx.getService(serviceName, clazzs);
        return instance;
    }
    
    public static ISysOptLog getLegoLogService() {
        ISysOptLog legoService = null;
        try {
            legoService = getInstance().getService(LEGO_LOG_SERVICE, ISysOptLog.class);
        } catch (Exception e) {
            LOGGER.error("get ISysOptLog exception : "+e.getMessage());
        } 
        return legoService;
    }
    
    /**
     * getUserMgr 
     * get IUserMgr service instance 
     */
    public static IUserMgr getUserMgr() {
        IUserMgr userMgr = null;
        try {
            // The name has no eLogServer/ part, so this lookup passes false for the remote-IP
            // setting.
            userMgr = reportService.getService("user/usermgr", IUserMgr.class);
        }catch (Exception e) {
            LOGGER.error("enter getUserMgr() method, Exception happen: " + e.getMessage()); 
        }
        LOGGER.info("retrieve the userMgr");
        return userMgr;
    }
}
