/*
 * Looks up Spring beans by name and type from the current web application context. The context is
 * kept in one static volatile field that every caller shares. A lazily created singleton first
 * tries to capture that context in its constructor. getService retries the capture under a lock
 * for as long as the field is still null, so calls made before Spring is up return null and later
 * calls pick the context up. The static setter lets other code replace or clear the context
 * directly. Lookup failures are logged and return null instead of throwing.
 */
package com.hs.lego.core.sdk.base;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import org.springframework.beans.BeansException;
import org.springframework.web.context.ContextLoader;
import org.springframework.web.context.WebApplicationContext;

/**
 * 通过Spring上下文获取业务Service.
 */
public final class ServiceContext {
    
    /**
     * 日志.
     */
    private static Log log = LogFactory.getInstance(Module.ATIC_CORE_BASE);
    
    /**
     * servlet上下文获取.
     * 
     */
    private static volatile WebApplicationContext webApplicationContext = 
            null;
    
    /**
     * 单实例，私有构造方法，禁止外部创建实例.
     * 
     */
    private ServiceContext() {
        // Runs once, when the holder class is first initialized by the first getInstance call.
        init();
    }
    
    /**
     * 初始化Spring上下文，获取失败时置为null.
     */
    private void init() {
        try {
            setWebApplicationContext(
                  ContextLoader.getCurrentWebApplicationContext());
        } catch (Exception exe) {
            // Any failure leaves the field null, so the next getService call retries the lookup.
            setWebApplicationContext(null);
        }
    }
    
    /**
     * 获取实例.
     * 
     * @return 该类实例
     */
    public static ServiceContext getInstance() {
        // JVM class initialization of the holder creates the instance once, on first use, without
        // explicit locking here.
        return ServiceContextHolder.context;
    }
    
    /**
     * 单实例.
     * 
     */
    private static class ServiceContextHolder {
        /**
         * 静态实例.
         */
        private static ServiceContext context = new ServiceContext();
    }
    
    /**
     * 获取业务Service.
     * 
     * @param serviceName Service名称
     * @param clazz Service类型
     * @param <T > 泛型
     * @return T Service实例，获取失败时返回null
     */
    public <T> T getService(String serviceName, Class<T> clazz) {
        // Double-checked lookup: once the field is set, the lock is skipped, and volatile makes
        // the write visible to other threads.
        if (null == webApplicationContext) {
            synchronized (ServiceContextHolder.context) {
                if (null == webApplicationContext) {
                    setWebApplicationContext(ContextLoader
                          .getCurrentWebApplicationContext());
                }
            }
            
            // Still null here means no Spring web context exists yet, so the call gives up for now
            // and a later call will try again.
            if (null == webApplicationContext) {
                log.error("Can not find Service " + serviceName 
                        + "! Because spring has not been initialized!");
                return null;
            }
        }
        
        try {
            // BeansException covers an unknown name and a bean that does not match clazz; both are
            // logged and fall through to return null.
            return webApplicationContext.getBean(serviceName, clazz);
        } catch (BeansException ex) {
            log.error("Can not find Service " + serviceName + "! " 
                    + ex.getMessage());
        }
        return null;
    }
    
    /**
     * 获取Spring上下文.
     * 
     * @return webApplicationContext
     */
    public static WebApplicationContext getWebApplicationContext() {
        return webApplicationContext;
    }
    
    /**
     * 设置Spring上下文.
     * 
     * @param webApplicationContext Spring上下文
     */
    public static void setWebApplicationContext(
            WebApplicationContext webApplicationContext) {
        // The write is unlocked and affects every caller, and setting null makes the next
        // getService look the context up again.
        ServiceContext.webApplicationContext = webApplicationContext;
    }
}
