package com.hs.vsm.secservice.sdk.common.util;

import com.hs.atic.sdk.system.form.BasicInfoForm;
import com.hs.atic.sdk.util.BasicInfoUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 
 * Utility class for obtaining file path information, etc
 * 
 * DumpVsmUtil
 */
public final class DumpVsmUtil {
    
    /**
     * LOGGER
     */
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_SYSTEM_DUMP);
    
    /**
     * INSTANCE
     */
    private static final DumpVsmUtil INSTANCE = new DumpVsmUtil();
    
    /**
     * The constructor Function
     */
    private DumpVsmUtil() {
    }
    
    /**
     * get the only instance Functions:
     * 
     * @return DumpVsmUtil
     * 
     */
    public static DumpVsmUtil getInstance() {
        return INSTANCE;
    }
    
    /**
     * Get the installation directory
     * 
     * @return String
     */
    public static String getInstallPath() {
        // When no basic info is available, a fixed Windows path is used as the default.
        String path = null;
        BasicInfoForm basicInfoForm = BasicInfoUtil.getBasicInfo();
        if (null == basicInfoForm) {
            path = "D:/VSM/Runtime";
        } else {
            path = basicInfoForm.getInstallPath();
        }
        return path;
    }
    
    /**
     * Load the legoCertInfo of the file
     * 
     * @return properties
     *         Properties
     */
    public Properties loadLegoCertInfoProperties() {
        InputStream inputStream = null;
        Properties properties = new Properties();
        try {
            // "/" separates the folders on Linux and Windows alike.
            String path = getInstallPath() + "/LegoRuntime/cert/legoCertInfo.properties";
            inputStream = new FileInputStream(path);
            // A missing or unreadable file is only logged, so callers get empty or partly loaded
            // properties and never an exception.
            properties.load(inputStream);
        } catch (FileNotFoundException e) {
            LOGGER.error("loadLegoCertInfoProperties file not found error.");
        } catch (IOException e) {
            LOGGER.error("loadLegoCertInfoProperties properties load error.");
        } finally {
            // Runs on every path. inputStream stays null when opening failed, and closeStream
            // skips a null stream.
            closeStream(inputStream);
        }
        
        return properties;
    }
    
    /**
     * Close the code stream
     * 
     * @param is
     *            InputStream
     */
    private static void closeStream(InputStream is) {
        // A failure on close is logged and swallowed so it cannot hide the result of the load.
        if (null != is) {
            try {
                is.close();
            } catch (IOException e) {
                LOGGER.error("closeStream is close error.");
            }
        }
    }
}
