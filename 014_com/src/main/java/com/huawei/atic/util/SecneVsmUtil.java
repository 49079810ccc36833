package com.huawei.atic.util;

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
 * SecneVsmUtil.
 * 
 * Install path and certificate info file of the system, for the NE module.
 */
public final class SecneVsmUtil {
    
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_SECNE);
    
    private static final SecneVsmUtil INSTANCE = new SecneVsmUtil();
    
    private SecneVsmUtil() {
    }
    
    public static SecneVsmUtil getInstance() {
        return INSTANCE;
    }
    
    /**
     * The install path from the basic info; "D:/VSM/Runtime" when there is none.
     * 
     * @return String
     */
    public static String getInstallPath() {
        // The basic info is looked up on every call; nothing is cached.
        BasicInfoForm basicInfoForm = BasicInfoUtil.getBasicInfo();
        if (null == basicInfoForm) {
            // This path is used only when there is no basic info. A form whose install path is
            // null still returns null.
            return "D:/VSM/Runtime";
        }
        return basicInfoForm.getInstallPath();
    }
    
    /**
     * Loads LegoRuntime\cert\legoCertInfo.properties under the install path. A missing or
     * unreadable file is only logged and gives empty or partly loaded properties.
     * 
     * @return Properties
     */
    public Properties loadLegoCertInfoProperties() {
        InputStream inputStream = null;
        // Created first, so the caller gets empty properties when the file cannot be opened.
        Properties properties = new Properties();
        try {
            // The path is joined with backslashes and goes through the static getInstallPath, so
            // it gets the same fallback.
            inputStream = new FileInputStream(getInstallPath() + "\\LegoRuntime\\cert\\legoCertInfo.properties");
            properties.load(inputStream);
        } catch (FileNotFoundException e) {
            // This catch must stay before the IOException one, since FileNotFoundException is a
            // subtype. The order keeps the two log messages apart.
            LOGGER.error("loadLegoCertInfoProperties file not found error.");
        } catch (IOException e) {
            LOGGER.error("loadLegoCertInfoProperties properties load error.");
        } finally {
            if (null != inputStream) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    LOGGER.error("closeStream is close error.");
                }
            }
        }
        return properties;
    }
}
