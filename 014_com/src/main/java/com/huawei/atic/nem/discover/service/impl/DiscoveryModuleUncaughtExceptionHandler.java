/*
 * Logs the name of a thread ended by an uncaught exception, together with the exception, when
 * installed as that thread's handler; it does not restart the thread.
 */
package com.huawei.atic.nem.discover.service.impl;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

/**
 * logs exceptions that terminate threads of the discovery module
 * 
 */
public class DiscoveryModuleUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler
{
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CORE_BASE);

    @Override
    public void uncaughtException(Thread t, Throwable e) 
    {
        LOGGER.error("!!!!the thread is down, thread name is : " + t.getName(), e);
        
    }
}
