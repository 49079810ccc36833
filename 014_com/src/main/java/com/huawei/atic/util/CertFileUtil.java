package com.huawei.atic.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * CertFileUtil.
 * 
 * The certificate directory (LegoRuntime/cert under the ATIC install path) and the property files
 * kept in it: legoCertInfo.properties (keystores and truststores) and cacerts.properties (JRE
 * truststore). A missing or unreadable file is only logged and gives empty properties.
 */
public final class CertFileUtil {
    
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_SECNE);
    
    private static final String LEGO_CERT_INFO = "legoCertInfo.properties";
    
    private static final String CACERTS = "cacerts.properties";
    
    private static final CertFileUtil INSTANCE = new CertFileUtil();
    
    private CertFileUtil() {
    }
    
    public static CertFileUtil getInstance() {
        return INSTANCE;
    }
    
    /**
     * @return the certificate directory
     */
    public String getCertPath() {
        // Rebuilt from the install path on each call, e.g. "<install>/LegoRuntime/cert" on Linux,
        // using the platform separator.
        return AticInstallUtil.getInstance().getAticInstallPath() + File.separator + "LegoRuntime"
            + File.separator + "cert";
    }
    
    /**
     * @return legoCertInfo.properties of the certificate directory
     */
    public Properties loadLegoCertInfoProperties() {
        return loadLegoCertInfoProperties(getCertPath());
    }
    
    /**
     * @param certPath the certificate directory
     * @return legoCertInfo.properties of that directory
     */
    public Properties loadLegoCertInfoProperties(String certPath) {
        return load(certPath + File.separator + LEGO_CERT_INFO);
    }
    
    /**
     * @return cacerts.properties of the certificate directory
     */
    public Properties loadCacertsProperties() {
        return load(getCertPath() + File.separator + CACERTS);
    }
    
    private Properties load(String path) {
        // Created before the file is opened, so callers always get a Properties object, which is
        // empty when the file cannot be read.
        Properties properties = new Properties();
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            // If a read fails partway, the keys loaded so far are kept and returned.
            properties.load(in);
        } catch (IOException e) {
            // This also handles a missing file, since FileNotFoundException is an IOException.
            // Only the failure is logged, not the path.
            LOGGER.error("load properties file failed.");
        } finally {
            if (null != in) {
                try {
                    // A failed close is only logged; the loaded properties are still returned.
                    in.close();
                } catch (IOException e) {
                    LOGGER.error("close properties file failed.");
                }
            }
        }
        return properties;
    }
}
