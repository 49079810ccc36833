/*
 * Provides the logger for synchronisation reporting, created at class load for the same
 * ATIC_CBB_SECNE module as the SecNE logger.
 */
package com.huawei.atic.secne.common;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

/**
 * 工厂构造自动初始化
 * 
 */
public final class SecNEReportLogFactory {
    /**
     * 同步上报的Log实例
     */
    private static Log log = LogFactory.getInstance(Module.ATIC_CBB_SECNE);

    /**
     * <默认构造函数>
     */
    private SecNEReportLogFactory() {
    }

    /**
     * 获取 Log实例
     * 
     * @return Log
     */
    public static Log getInstance() {
        // Always returns the single instance created at class load.
        return log;
    }
}
