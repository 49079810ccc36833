/*
 * Reads exception.properties once into a Properties object and hands it out through a lazily
 * created singleton. Creation is guarded by a static lock, and read or close errors are logged
 * instead of thrown.
 */
package com.hs.lego.core.sdk.exception;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 加载异常枚举文件
 */
public final class ExceptionInforLoader {

    private transient Log log = LogFactory.getInstance(Module.ATIC_CORE_BASE);
    
    private static final Object LOCK = new Object();
    
    private static ExceptionInforLoader instance;

    /**
     * Without a leading slash, Class.getResourceAsStream resolves this name relative to this
     * class's package.
     */
    private String name = "exception.properties";

    private Properties props;
    
    private ExceptionInforLoader(){
        props = new Properties();
        InputStream stream = null;
        try {
            stream = this.getClass().getResourceAsStream(name);
            // On IOException, props keeps whatever entries were loaded before the failure.
            props.load(stream);
        } catch (IOException ex) {
            log.error("ExceptionInforLoader IOException error");
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    log.error("ExceptionInforLoader stream close error");
                }
            }
        }
    }
    /**
     * 单实例
     * @return ExceptionInforLoader
     */
    public static ExceptionInforLoader getLoader() {
        // Every call takes the lock, so the constructor runs once even under concurrent first
        // calls.
        synchronized (LOCK) {
            if (instance == null) {
                instance = new ExceptionInforLoader();
            }

            return instance;
        }
    }
    
    /**
     * 获取资源
     * @return Properties
     */
    public Properties getProperties() {
        // Returns the shared Properties instance itself, suitable for the ExceptionInfor(Class,
        // Properties) constructor.
        return props;
    }
}
