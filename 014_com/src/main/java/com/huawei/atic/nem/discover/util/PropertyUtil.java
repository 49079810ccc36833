/*
 * Reads discover.properties from the classpath once, when the class is initialised, and serves
 * four settings as strings through one shared instance. Each getter looks up its key. When the
 * value is null, empty or only whitespace, the getter logs an error and returns a built-in
 * default, so callers such as checkMaxCount still get a string to parse when the file or key is
 * missing.
 */
package com.huawei.atic.nem.discover.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.springframework.util.StringUtils;

public class PropertyUtil {
    private static final String MAX_IMPORTED_ROW = "5000";

    private static final String MAX_NE_COUNT = "1500";
    
    private static final String ATIC_NEW_VERSION = "";

    private static final String MAX_TEMPLATE_COUNT = "100";
    
    /**
     * Created eagerly at class load, and getInstance returns this same object; every getter reads
     * the static PROPS.
     */
    private static PropertyUtil instance = new PropertyUtil();

    private static final Properties PROPS = new Properties();

    private static final Log LOGGER = LogFactory
        .getInstance(Module.ATIC_CBB_SECNE);
    static {
        InputStream instream = null;
        try {
            ClassLoader loader = PropertyUtil.class.getClassLoader();
            // With no class loader or no such resource, nothing is loaded and every getter falls
            // back to its default.
            if (null != loader) {
                instream = loader.getResourceAsStream("discover.properties");
                if (null != instream) {
                    PROPS.load(instream);
                }
            }
        }
        catch (IOException e) {
            // A read failure is only logged, so class initialisation still completes and missing
            // keys fall back to defaults.
            LOGGER.error("read discover.properties failed.");
        }
        finally {
            // Closed in finally so the stream is released whether or not loading succeeded.
            if (null != instream) {
                try {
                    instream.close();
                }
                catch (IOException e) {
                    LOGGER
                        .error("close InputStream of discover.properties fail");
                }
            }
        }
    }

    /**
     * 获取属性maxImportedRow
     * @return String
     */
    public String getMaxImportedRow() {
        String value = PROPS.getProperty("maxImportedRow");
        if (!StringUtils.hasText(value)) {
            LOGGER.error("can not get the value of maxImportedRow!!!");
            value = MAX_IMPORTED_ROW;
        }
        return value;
    }
    
    /**
     * 获取该系统最大的网元数量
     * 
     * @return String
     */
    public String getMaxNECount(){
        String value = PROPS.getProperty("maxNECount");
        // For example, a missing maxNECount or one set to spaces yields "1500", which
        // checkMaxCount then parses with Long.parseLong.
        if(!StringUtils.hasText(value)){
            LOGGER.error("can not get the value of maxNECount!!!");
            value = MAX_NE_COUNT;
        }
        return value;
    }
    
    /**
     * 获取ATIC版本号
     * 
     * @return String
     */
    public String getAticVersion(){
        String value = PROPS.getProperty("aticNewVersion");
        if(!StringUtils.hasText(value)){
            LOGGER.error("can not get the value of ATIC_NEW_VERSION !!!");
            value = ATIC_NEW_VERSION;
        }
        return value;
    }
    
    /**
     * 获取协议模板的最大数量
     * 
     * @return String
     */
    public String getMaxTemplateCount(){
        String value = PROPS.getProperty("maxTemplateCount");
        if(!StringUtils.hasText(value)){
            LOGGER.error("can not get the value of maxTemplateCount!!!");
            value = MAX_TEMPLATE_COUNT;
        }
        return value;
    }
    
    /**
     *
     * 获取属性instance
     * @return PropertyUtil
     */
    public static PropertyUtil getInstance() {
        return instance;
    }

}
