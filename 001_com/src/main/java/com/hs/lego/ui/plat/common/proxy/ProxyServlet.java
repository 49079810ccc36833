/*
 * Stores its ServletConfig in the servlet context under "com.hs.lego.ServletConfig" for
 * ProxyFilter to initialize the servlets it dispatches. It then reads every classpath module.conf
 * and registers each comma-separated name in its i18n property as a default resource bundle with
 * LocalizedTextUtil.
 */
package com.hs.lego.ui.plat.common.proxy;

import com.hs.atic.util.LocalizedTextUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.IOException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Properties;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;

/**
 * ProxyServlet类提供国际化功能的实现。
 * 
 */
public class ProxyServlet extends HttpServlet {
    
    /**
     * 日志跟踪对象
     */
    private static Log log = LogFactory.getInstance(Module.ATIC_CORE_BASE);
    
    /**
     * 序列化版本号
     */
    private static final long serialVersionUID = -824664812484515694L;
    
    /**
     * init方法实现servlet的标准初始化。
     * 
     * @param config
     *            接口标准servlet config
     * @throws ServletException
     *             接口异常
     */
    @Override
    public void init(ServletConfig config) throws ServletException {
        super.init(config);
        // Must happen before the filter dispatches a mapped servlet, since the filter reads this
        // attribute to initialize those servlets.
        config.getServletContext().setAttribute("com.hs.lego.ServletConfig",
                config);
        readConfig();
    }
    
    /**
     * 读取国际化资源配置并加载资源
     */
    private void readConfig() {
        String location = "module.conf";
        try {
            Enumeration<URL> urls =
                    Thread.currentThread()
                            .getContextClassLoader()
                            .getResources(location);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                Properties prop = new Properties();
                prop.load(url.openStream());
                log.debug("i18n config,protocol is" + url.getProtocol());
                String i18n = prop.getProperty("i18n");
                if (i18n != null) {
                    // Example: "i18n=a.Msg,b.Msg" registers two bundles. Names are not trimmed, so
                    // a space after a comma stays part of the name.
                    String[] res = i18n.split(",");
                    for (String re : res) {
                        log.debug("load Resources:" + re);
                        LocalizedTextUtil.addDefaultResourceBundle(re);
                    }
                }
            }
            
        }
        catch (IOException e) {
            // One failing file stops the remaining module.conf files from being read; bundles
            // added earlier stay registered.
            log.error("ProxyServlet readConfig");
        }
    }
    
}
