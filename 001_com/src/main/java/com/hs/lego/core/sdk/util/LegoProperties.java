/*
 * Builds one process-wide property table during class initialization. It reads classpath
 * default.properties first, then conf/lego.properties as UTF-8, whose keys override the defaults.
 * It then copies every entry into the JVM system properties. The accessors read only this table,
 * which is loaded once and never reloaded.
 */
package com.hs.lego.core.sdk.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * 描述:读取lego配置属性.
 * 
 */
public class LegoProperties {

    private static final String DEFAULT_PROPERTIES = "default.properties";
    private static final String SYSTEM_PROPERTIES = "conf/lego.properties";

    /**
     * This field and log must stay declared above the static block, which reads both while the
     * class initializes.
     */
    private static final Properties PROPS = new Properties();
    private static Log log = LogFactory.getInstance(Module.ATIC_CORE_BASE);

    private static LegoProperties instance = new LegoProperties();
    static {
        InputStream inStream = null;
        try {
            ClassLoader loader = LegoProperties.class.getClassLoader();
            // A missing class loader or resource is turned into IOException so both share the
            // logged path, and loading continues with whatever PROPS already holds.
            if (null == loader) {
                throw new IOException();
            }
            inStream = loader.getResourceAsStream(DEFAULT_PROPERTIES);
            if (null == inStream) {
                throw new IOException();
            }
            // Properties.load(InputStream) decodes ISO-8859-1, unlike the UTF-8 reader used for
            // the override file.
            PROPS.load(inStream);
        } catch (IOException e) {
            log.error("read default.properties fail.");
        } finally {
            if (null != inStream) {
                try {
                    inStream.close();
                } catch (IOException e) {
                    log.error("close InputStream of default.properties fail.");
                }
            }
        }

        // The relative path resolves against the JVM working directory; if the file is absent,
        // only the defaults are used.
        File file = new File(SYSTEM_PROPERTIES);
        if (file.exists()) {
            FileInputStream fis = null;
            InputStreamReader reader = null;
            try {
                fis = new FileInputStream(file);
                reader = new InputStreamReader(fis, "UTF-8");
                PROPS.load(reader);
            } catch (FileNotFoundException e) {
                log.error("read lego.properties fail.");
            } catch (IOException e) {
                log.error("read lego.properties fail.");
            } finally {
                if (null != reader) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        log.error("read lego.properties fail.");
                    }
                }
                if (null != fis) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        log.error("read lego.properties fail.");
                    }
                }
            }
        }

        Properties sysProps = System.getProperties();
        // putAll overwrites system properties with the same name, so a -D value for a key also
        // defined in these files is replaced.
        sysProps.putAll(PROPS);
        System.setProperties(sysProps);
        log.debug(PROPS);

    }

    /**
     * 下面定义获取属性的方法.
     * 
     * @param key 参数KEY
     * @param defaultValue 默认参数
     * @return 属性
     */
    public String getProperty(String key, String defaultValue) {
        String value = PROPS.getProperty(key);
        // An empty value counts as absent, so a line written as key= returns defaultValue.
        if (null == value || value.length() <= 0) {
            value = defaultValue;
        }
        return value;
    }

    /**
     * get int type property by key, 0 if absent.
     * 
     * @param key = key
     * @return value
     */
    public int getInt(String key) {
        String value = PROPS.getProperty(key);
        if (null == value || value.length() <= 0) {
            return 0;
        }
        // A value that is not a decimal integer, such as abc, makes parseInt throw
        // NumberFormatException instead of returning 0.
        return Integer.parseInt(value);
    }

    /**
     * 获取服务端的IP地址.
     * 
     * @return ip
     */
    public String getIPAddressProp() {
        // There is no default here: an absent key returns null.
        return PROPS.getProperty("base.appmanager_server");
    }

    /**
     * 返回trapport.northAlarm 北向告警端口号.。
     * 
     * @return value
     */
    public int getNorthAlarmTrapPort() {
        return getInt("trapport.northAlarm");
    }

    /**
     * 返回trapport.remoteNotify 数通界面通知端口号.。
     * 
     * @return value
     */
    public int getRemoteNotifyTrapPort() {
        return getInt("trapport.remoteNotify");
    }

    /**
     * get the shared instance.
     * 
     * @return this
     */
    public static LegoProperties getInstance() {
        return instance;
    }
}
