/*
 * Starts every thread queued in the shared thread registry when the servlet context starts up;
 * nothing is stopped when it shuts down.
 */
package com.huawei.atic.policy.init.thread.util;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

public class AutoDownloadServiceBaselineThreadListenner implements ServletContextListener
{

    public void contextDestroyed(ServletContextEvent event)
    {
        
    }

    public void contextInitialized(ServletContextEvent event)
    {
        AutoDownloadServiceBaselineThreadUtil.getIntance().startAutoSecDownloadThreads();
    }
    
}
