/*
 * Reports two outbound support flags read from an XML properties file under the install path. Each
 * construction reads the file again and writes the flags into static fields, so all instances
 * return whatever the most recent constructor loaded. When the file is missing or cannot be
 * parsed, the error is logged and the flags keep their previous values, which start as false.
 */
package com.hs.atic.res.service.impl;

import com.hs.atic.sdk.res.service.ILicenseOutboundService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.util.AticInstallUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.commons.io.FileUtils;

/**
 * license里定义的外发
 * 
 */
public class LicenseOutboundServiceImpl implements ILicenseOutboundService {

    /**
     * Static although it is written from the constructor, so it is shared by every instance.
     */
    private static boolean isSupportOut = false;

    private static boolean isSupportOutDivert = false;

    private Log logger = LogFactory.getInstance(Module.ATIC_CORE_BASE);

    /**
     * Relative path; it is appended straight to the install path with no extra separator.
     */
    private final String filePath = File.separator + "Tomcat6" + File.separator
            + "vsm_conf" + File.separator + "antiddos" + File.separator
            + "outbound" + File.separator + "outbound.xml";

    public LicenseOutboundServiceImpl() {
        getConfigData();
    }

    @Override
    public boolean isSupportOutbound() {
        return isSupportOut;
    }

    @Override
    public boolean isSupportOutboundDivert() {
        return isSupportOutDivert;
    }

    /** 读取outbound.xml中的外发支持配置 */
    private void getConfigData() {
        InputStream iStream = null;
        try {
            String pathName = AticInstallUtil.getInstance().getAticInstallPath()
                    + filePath;
            Properties properties = new Properties();
            iStream = new FileInputStream(FileUtils.getFile(pathName));
            // Expects the java.util.Properties XML format; a malformed file raises an IOException
            // subclass, which the second catch logs.
            properties.loadFromXML(iStream);
            String isSupport = properties.getProperty("license.outbound.isSupport");
            // parseBoolean returns true only for "true" in any letter case, so an absent key or
            // any other text counts as false.
            isSupportOut = Boolean.parseBoolean(isSupport);
            String isSupportDivert = properties.getProperty("license.outbound.isSupport.divert");
            isSupportOutDivert = Boolean.parseBoolean(isSupportDivert);
        } catch (FileNotFoundException e) {
            logger.error("FileInputStream is  error.");
        } catch (IOException e) {
            logger.error("properties load data is error.");
        } finally {
            // The stream is closed by hand in finally because it is opened inside the try; it
            // stays null if opening fails.
            try {
                if (null != iStream) {
                    iStream.close();
                }
            } catch (IOException e) {
                logger.error("InputStream close is error.");
            }
        }
    }
}
