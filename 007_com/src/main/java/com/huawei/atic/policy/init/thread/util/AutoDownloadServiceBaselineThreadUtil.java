/*
 * Keeps one list of threads for the whole process. Callers queue threads with
 * addAutoSecDownloadThread. A later call to startAutoSecDownloadThreads attaches the crash handler
 * to each thread and starts them in the order they were added.
 */
package com.huawei.atic.policy.init.thread.util;

import com.hs.atic.util.CrashThreadHandler;

import java.util.ArrayList;
import java.util.List;

public final class AutoDownloadServiceBaselineThreadUtil
{

    private static AutoDownloadServiceBaselineThreadUtil instance = new AutoDownloadServiceBaselineThreadUtil();

    private List<Thread> allAutoSecDownloadThreads = new ArrayList<Thread>();

    private AutoDownloadServiceBaselineThreadUtil()
    {

    }

    public static AutoDownloadServiceBaselineThreadUtil getIntance()
    {
        return instance;
    }

    public void addAutoSecDownloadThread(Thread thread)
    {
        this.allAutoSecDownloadThreads.add(thread);
    }

    public void startAutoSecDownloadThreads()
    {
        // A thread can be started only once. Calling this twice, or queuing the same thread twice,
        // makes Thread.start throw IllegalThreadStateException, which ends the loop.
        for (Thread thread : allAutoSecDownloadThreads)
        {
            thread.setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
            thread.start();
        }
    }

}
