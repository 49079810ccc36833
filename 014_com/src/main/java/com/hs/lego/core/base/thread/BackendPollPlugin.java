/*
 * Listener that, when the web application starts, has the poll plugin singleton build its device
 * ping list; context shutdown does nothing.
 */
package com.hs.lego.core.base.thread;

import com.hs.lego.core.mediation.nepoll.PollPlugin;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

/**
 * ping后台轮询插件
 * 
 */
public class BackendPollPlugin implements ServletContextListener
{
    public void contextDestroyed(ServletContextEvent sve)
    {
        // do nothing
    }

    public void contextInitialized(ServletContextEvent sve)
    {
        /* 初始化设备Ping轮询列表 */
        PollPlugin.getInstance().initDevicePingList();
    }
}
