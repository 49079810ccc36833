/*
 * Spring lifecycle bean for the mediation layer. After properties are set, it starts a named
 * thread that runs ThreadPoolManager, with CrashThreadHandler handling uncaught errors, and then
 * creates the plugin list. Plugins bound later are initialized and tracked, and unbound ones are
 * destroyed and dropped. On shutdown, every tracked plugin is destroyed before the manager thread
 * is interrupted. Filter bind callbacks take no action.
 */
package com.hs.lego.core.mediation;

import com.hs.atic.util.CrashThreadHandler;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.base.thread.ThreadPoolManager;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.InitializingBean;

public class Controler implements InitializingBean, DisposableBean
{
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_SECNE);

    /**
     * Created in afterPropertiesSet; until then it is null, and plugins bound in that window are
     * initialized but not recorded.
     */
    private List<IPlugin> plugins;

    private Thread threadMgr;
    
    public void afterPropertiesSet() throws Exception
    {
        threadMgr = new Thread(new ThreadPoolManager());

        threadMgr.setName("Mediation ThreadPool MgrThread");
        threadMgr.setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
        threadMgr.start();

        plugins = new ArrayList<IPlugin>();

        LOGGER.debug("Controler init ok.");
    }

    public void destroy()
    {
        if (null != plugins)
        {
            for (IPlugin plugin : plugins)
            {
                plugin.destroy();
            }
        }

        // Interrupting the manager thread ends it and shuts its thread pool down.
        if (null != threadMgr)
        {
            threadMgr.interrupt();
        }

        LOGGER.debug("Controler destroy ok.");
    }

    public void onBindFilter(IFilter filter, Map properties)
    {
        
    }

    public void onUnbindFilter(IFilter filter, Map properties)
    {
        
    }

    /**
     * init runs before the plugin is recorded, so a plugin whose init throws is never added to the
     * list.
     */
    public void onBindPlugin(IPlugin plugin, Map properties)
    {
        plugin.init();
        
        if (null != plugins)
        {
            plugins.add(plugin);
        }
    }

    public void onUnbindPlugin(IPlugin plugin, Map properties)
    {
        plugin.destroy();
     
        if (null != plugins)
        {
            plugins.remove(plugin);
        }
    }
    
}
