/*
 * Starts the start-task and stop-task daemon threads once Spring has injected both of them. Each
 * thread gets the shared crash handler so that an uncaught exception in it is reported. If either
 * thread is missing, neither thread is started.
 */
package com.hs.vsm.secservice.unicom.restful.service.impl;

import com.hs.atic.util.CrashThreadHandler;
import com.hs.vsm.secservice.unicom.restful.daemon.RestCleanTaskStartThread;
import com.hs.vsm.secservice.unicom.restful.daemon.RestCleanTaskStopThread;

import org.springframework.beans.factory.InitializingBean;

public class ControlCleanTaskServiceImpl implements InitializingBean {

    private RestCleanTaskStartThread restCleanTaskStartThread;

    private RestCleanTaskStopThread restCleanTaskStopThread;

    public void afterPropertiesSet() throws Exception {

        // Both threads must be injected. Starting only one would leave either start or stop
        // requests with no consumer, so the method starts both or none.
        if (null != restCleanTaskStartThread && null != restCleanTaskStopThread) {
            // The handler is set before start() so that it covers the thread's whole run.
            restCleanTaskStartThread.setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
            restCleanTaskStartThread.start();
            restCleanTaskStopThread.setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
            restCleanTaskStopThread.start();
        }
    }

    public RestCleanTaskStartThread getRestCleanTaskStartThread() {

        return restCleanTaskStartThread;
    }

    public void setRestCleanTaskStartThread(RestCleanTaskStartThread restCleanTaskStartThread) {

        this.restCleanTaskStartThread = restCleanTaskStartThread;
    }

    public RestCleanTaskStopThread getRestCleanTaskStopThread() {

        return restCleanTaskStopThread;
    }

    public void setRestCleanTaskStopThread(RestCleanTaskStopThread restCleanTaskStopThread) {

        this.restCleanTaskStopThread = restCleanTaskStopThread;
    }

}
