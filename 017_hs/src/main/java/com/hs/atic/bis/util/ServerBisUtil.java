/*
 * Looks up the syslog server service registered as syslogServerServiceServer in the ServiceContext
 * singleton, and returns null when no context instance exists.
 */
package com.hs.atic.bis.util;

import com.hs.atic.sdk.syslog.service.ISyslogServerServiceInterface;
import com.hs.lego.core.sdk.base.ServiceContext;

/**
 * 服务端与BIS服务交互工具类
 */
public final class ServerBisUtil {

    private ServerBisUtil() {
    }

    /**
     * 获取syslog服务接口
     *
     * @return syslog服务接口
     */
    public static ISyslogServerServiceInterface getSyslogServerService() {
        ServiceContext context = ServiceContext.getInstance();
        ISyslogServerServiceInterface service = null;
        if (null != context) {
            service = ServiceContext.getInstance()
                    .getService("syslogServerServiceServer", ISyslogServerServiceInterface.class);
        }

        return service;
    }

}
