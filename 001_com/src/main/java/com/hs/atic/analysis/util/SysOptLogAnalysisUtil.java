/*
 * Fetches the system operation log service from the platform's ServiceContext by name. It returns
 * the service only when the lookup succeeds and otherwise logs an error and throws
 * LegoCheckedException.
 */
package com.hs.atic.analysis.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;

/**
 * 日志相关工具类
 * 
 */
public final class SysOptLogAnalysisUtil {
    /** 
     * 前置几个空格
     */
    public static final String TAB_SPACE = "   ";
    
    private static final transient Log LOG = LogFactory
            .getInstance(Module.ATIC_CORE_BASE);
    
    /**
     * 获取系统操作日志
     * 
     * @return ISysOptLog 系统操作日志
     */
    public static ISysOptLog getSysOptLog() {
        ServiceContext serviceContext = ServiceContext.getInstance();
        ISysOptLog service =
            ServiceContext.getInstance().getService("sysLogService",
                ISysOptLog.class);

        // The method returns only when both values are non-null, so callers never receive null,
        // and every other path ends in the throw below.
        if (null != serviceContext && null != service) {
            return service;
        }
        LOG.error("get system/sysLogService service error");
        // 570506：获取服务失败的错误码
        throw new LegoCheckedException(570506L);

    }
}
