/*
 * Servlet context listener that starts the background threads registered with
 * AticBackendThreadUtil when the web application starts. Only threads added before this point are
 * started. A failure is logged by its message and swallowed. Context shutdown does nothing, so the
 * threads are not stopped here.
 */
package com.huawei.atic.start;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.schedule.AticBackendThreadUtil;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

/**
 * 
 * 后台线程管理监听器
 * 
 */
public class BackendThreadListenner implements ServletContextListener {
	
	Log log = LogFactory.getInstance(Module.ATIC_CORE_BASE);
    @Override
    public void contextDestroyed(ServletContextEvent sce) {
    }

    @Override
    public void contextInitialized(ServletContextEvent sce) {
    	
    	log.info("=================Start backend thread====================");
        try{
        	// Starts each thread in the order it was registered; an exception from any thread's
        	// start skips the threads after it and lands in the catch below.
        	AticBackendThreadUtil.getInstance().startAllAticBackendThread();
            log.info("===============Backend thread has started==================");
        }
        catch (Exception e){
        	log.error("==============Backend thread start error===================");
        	log.error(e.getMessage());
        }
    }
}
