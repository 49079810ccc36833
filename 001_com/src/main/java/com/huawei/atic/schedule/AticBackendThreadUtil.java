/*
 * Keeps one shared list of background threads, which other code fills through addAticBackendThread
 * before anything starts. startAllAticBackendThread then starts every registered thread in the
 * order it was added. BackendThreadListenner calls it when the servlet context starts. The holder
 * class creates the single instance on the first call to getInstance.
 */
package com.huawei.atic.schedule;

import com.hs.atic.util.CrashThreadHandler;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 启动后台线程helper
 */
public class AticBackendThreadUtil {

    private static final Log LOG = LogFactory.getInstance(Module.ATIC_CORE_BASE);

    private static class AticBackendThreadUtilHolder {
        private static AticBackendThreadUtil instance = new AticBackendThreadUtil();
    }

    /**
     * Threads are never removed from this list, so a second start pass would go over threads that
     * were already started.
     */
    private List<Thread> allAticBackendThreads = new ArrayList<>();

    /**
     * 获取当前唯一实例
     *
     * @return AticBackendThreadUtil
     */
    public static AticBackendThreadUtil getInstance() {
        return AticBackendThreadUtilHolder.instance;
    }

    /**
     * 将被启动线程添加进所有后台线程集合
     *
     * @param aticBackendThread 后台线程
     */
    public void addAticBackendThread(Thread aticBackendThread) {
        allAticBackendThreads.add(aticBackendThread);
    }

    /**
     * 启动所有后台线程
     */
    public void startAllAticBackendThread() {
        for (Thread thread : allAticBackendThreads) {
            LOG.info("Starting thread[" + thread.getId() + "] name=" + thread.getName());
            // The handler is set before start so that an exception escaping a thread's run method
            // reaches CrashThreadHandler from the very first moment.
            thread.setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
            // Thread.start throws IllegalThreadStateException for a thread that was already
            // started, so calling this method twice fails at the first thread.
            thread.start();
        }
    }
}
