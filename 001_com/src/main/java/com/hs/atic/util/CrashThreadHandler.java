package com.hs.atic.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

/**
 * The Class CrashThreadHandler.
 *
 */
public class CrashThreadHandler implements Thread.UncaughtExceptionHandler {
    private static Log log;

    static {
        log = LogFactory.getInstance(Module.ATIC_CORE_BASE);
    }

    /**
     * Instantiates a new crash thread handler.
     */
    protected CrashThreadHandler() {

    }

    private static CrashThreadHandler handler = null;

    /**
     * Gets the single instance of CrashThreadHandler.
     *
     * @return The single instance of CrashThreadHandler
     */
    public synchronized static CrashThreadHandler getInstance() {
        if (null == handler) {
            handler = new CrashThreadHandler();
        }

        return handler;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // Locking on the shared instance stops log lines from threads crashing at the same time
        // from interleaving.
        synchronized (this) {
            log.error("thread name " + t.getName() + " got an uncaught exception and be crashed.", e);
        }
    }
}
