/*
 * Servlet context listener that publishes all RMI services through AticRmiServiceRegisterUtil when
 * the web application starts. It logs the start and the success of that step. Any exception is
 * logged and swallowed, so startup continues. Context shutdown does nothing.
 */
package com.huawei.atic.start;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.rmi.AticRmiServiceRegisterUtil;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

/**
 * rmi服务发布
 */
public class AticRmiServicePublishListenner implements ServletContextListener {
	
	Log log = LogFactory.getInstance(Module.ATIC_CORE_BASE);
    @Override
    public void contextDestroyed(ServletContextEvent sce) {
    }

    @Override
    public void contextInitialized(ServletContextEvent sce) {
    	
    	log.info("=================Start publish rmi====================");
        // Catching Exception here keeps a publishing failure inside this method, so it never
        // reaches the servlet container.
        try{
            AticRmiServiceRegisterUtil.getInstance().publishAllRmiService();
            log.info("================Publish rmi successfully==================");
        }
        catch (Exception e){
        	log.error("==================Publish rmi error====================");
        	log.error(e.getMessage());
        }
    }
}
