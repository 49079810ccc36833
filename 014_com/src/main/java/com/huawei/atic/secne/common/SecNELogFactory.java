/*
 * Gives the SecNE code one shared logger for the ATIC_CBB_SECNE module, created when the class
 * loads.
 */
package com.huawei.atic.secne.common;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

/**
 * 工厂构造自动初始化
 * 
 */
public final class SecNELogFactory
{
    /**
     * secne的Log实例
     */
    private static Log secNeLog = LogFactory.getInstance(Module.ATIC_CBB_SECNE);
    
    
    /**
     * <默认构造函数>
     */
    private SecNELogFactory()
    {
    }
    
    /**
     * 获取secne的Log实例
     * @return Log
     */
    public static Log getInstance()
    {
        // Every call returns the same instance, so log settings made on it affect all callers.
        return secNeLog;
    }
}
