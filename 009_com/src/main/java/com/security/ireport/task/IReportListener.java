/*
 * Servlet context listener for the report module. On start it points JasperReports at a properties
 * file, reads the web app path from /reportConfig.properties on the classpath, clears temporary
 * report images, and publishes configuration values as context attributes. It then calls
 * getInstance on the plugin manager and parser. On shutdown it asks IRTimeTaskMgr to stop its
 * monitor thread and worker pool; failures in each step are logged and not rethrown.
 */
package com.security.ireport.task;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.engine.IReportParse;
import com.security.ireport.engine.PluginManager;
import com.security.ireport.util.IReportConfigUtil;
import com.security.ireport.util.IReportUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

/**
 * 报表模块上下文监听器：启动时加载配置，销毁时停止定时任务
 */
public class IReportListener implements ServletContextListener
{
	/**
	 * 日志对象
	 */
	private static final transient Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
	

	/**
	 * destroyTimeTaskThread reports failure by returning false rather than by throwing.
	 */
	@Override
	public void contextDestroyed(ServletContextEvent event) 
	{
		if (!IRTimeTaskMgr.getInstance().destroyTimeTaskThread()) 
        {
			LOGGER.error("Destroy time task failed...");
        }
        else 
        {
        	LOGGER.info("Destroy time task OK...");
        }
	}

	@Override
	public void contextInitialized(ServletContextEvent event) {
		InputStream ins = null;
        try 
        {
        	String configfile = "/reportConfig.properties";
        	
        	// JasperReports reads this system property to locate its properties file; because it
        	// is a system property, setting it here affects the whole JVM.
        	System.setProperty("net.sf.jasperreports.properties", 
        			"ireport_default.jasperreports.properties");
        	ins = IReportListener.class.getResourceAsStream(configfile);
        	Properties prop = new Properties();
        	// If the resource is missing, getResourceAsStream returns null and load throws
        	// NullPointerException. That exception is caught below as a RuntimeException, and the
        	// real path is then left unset.
        	prop.load(ins);
        	if(prop.containsKey("webapp.path"))
        	{
        		IReportUtil.setRealPath(prop.get("webapp.path").toString());
        	}
    		
        } 
        catch (IOException e) 
        {
        	LOGGER.error("webapp.path is not read from reportConfig.properties");
        }
        catch (RuntimeException e) 
        {
        	LOGGER.error("webapp.path is not read from reportConfig.properties");
        }
        finally
        {
        	if(ins != null)
        	{
        		try 
        		{
					ins.close();
				} 
        		catch (IOException e) 
        		{
					LOGGER.error("contextInitialized Error to close ins.");
				}
        	}
        }
		
		// This is kept in a separate try so that a missing or unreadable config file does not skip
		// the attribute setup.
		try
		{
			IReportUtil.cleanIReportTempImage();
			
			ServletContext sContext = event.getServletContext();
			IReportConfigUtil ireportConfig = IReportConfigUtil.getInstance();
			String extConfig = ireportConfig.getIReportExtConfig();
			// ServletContext.setAttribute with a null value removes the attribute, so a missing
			// config key leaves that attribute unset.
			sContext.setAttribute("IREPORT_EXT", extConfig);

			String ireportDebug = ireportConfig.getConfig("ireport.debug");
			sContext.setAttribute("_IREPORT_DEBUG_", ireportDebug);

			String ireportStyle = ireportConfig.getConfig("ireport.style");
			sContext.setAttribute("_IREPORT_STYLE_", ireportStyle);

			String queryPosition = ireportConfig
					.getConfig("report.product.queryButton.position");
			// Only "center" and "left" are kept as given; any other value, including null, becomes
			// "right".
			if("center".equals(queryPosition))
			{
				sContext.setAttribute("_IREPORT_DISPLAY_STYLE_", queryPosition);
			}
			else if("left".equals(queryPosition))
			{
				sContext.setAttribute("_IREPORT_DISPLAY_STYLE_", queryPosition);
			}
			else
			{
				sContext.setAttribute("_IREPORT_DISPLAY_STYLE_", "right");
			}
			
			//加载插件管理类
			PluginManager.getInstance();
			
			//初始化解析器对象
			IReportParse.getInstance();
			
			LOGGER.info("contextInitialized success.");
		}
		catch(Exception e)
		{
			LOGGER.error("contextInitialized failed. " + e.getMessage());
		}
	}
}
