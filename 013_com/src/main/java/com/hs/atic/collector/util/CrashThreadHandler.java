/*
 * Provides one lazily created handler that logs the name of a thread ended by an uncaught
 * exception together with the exception's stack trace.
 */
package com.hs.atic.collector.util;

import org.apache.log4j.Logger;

/**
 * 对Java应用程序中的线程异常处理
 * 
 *
 */
public final class CrashThreadHandler implements Thread.UncaughtExceptionHandler
{
    /**
     * 日志
     */
    private static final Logger LOGGER = LogManager.getInstance().getSystemLog();
    
    /**
     *该变量是为了使该类构为单例类
     */
    private static CrashThreadHandler handler = null;
    
    private CrashThreadHandler()
    {
        
    }
    
    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized CrashThreadHandler getInstance()
    {
        if (null == handler)
        {
            handler = new CrashThreadHandler();
        }

        return handler;
    }
    
    /**
     * 捕获Java应用程序中未捕捉的异常
     * @param  t 发生异常的线程
     * @param  e 具体异常
     */
    @Override
    public void uncaughtException(Thread t, Throwable e)
    {

        // Locking on the instance serialises log writes from threads that fail at the same time.
        synchronized (this)
        {
            LOGGER.error("thread name " + t.getName() + " got an uncaught exception and be crashed.", e);
            
        }

    }
    
}
