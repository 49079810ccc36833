/*
 * Wraps two lazily built DataProtector objects behind static calls. The main one gets its key
 * store and KMC config paths from the keyStoreFile, keyStoreBakFile, kmcCfgFile and kmcCfgBakFile
 * keys. The init one reads the same keys prefixed with init-. DataProtectConfigHelper supplies the
 * library folder, the config root and the values from sdp.xml. Encryption, password protection and
 * HMAC go to the instance the method names. Decryption and password checks try the main instance
 * first and fall back to the init instance when it fails.
 */
package com.hs.lego.core.sdk.base.dataprotect.util;

import com.hs.atic.collector.util.LogManager;
import com.hs.lego.core.sdk.base.dataprotect.DataProtector;
import com.hs.lego.core.sdk.base.dataprotect.KmcFiles;

import org.apache.log4j.Logger;

public abstract class AticDataProtector {
    private static final Logger LOGGER = LogManager.getInstance().getSystemLog();

    /**
     * Main instance, null until the first getInstance call succeeds.
     */
    private static DataProtector dataProtector = null;

    /**
     * Init instance, built separately by getInitInstance and also shared by all callers.
     */
    private static DataProtector dataProtectorInit = null;

    /**
     * Builds the main instance on first use and returns the same object afterwards. Being static
     * synchronized, it locks on the class, so concurrent first callers build it only once, and
     * they also wait on getInitInstance. Each path is the config root followed directly by the
     * value from sdp.xml, so a value needs its own leading separator to land inside the root
     * folder. A missing key becomes the text null inside the path.
     */
    private static synchronized DataProtector getInstance() {
        if (null == dataProtector) {
            String libFolderPath = DataProtectConfigHelper.getKmclibPath();
            String sdpConfigRootPath = DataProtectConfigHelper.getKmcConfigRootPath();
            String kmcLogConfigFile =
                    sdpConfigRootPath + DataProtectConfigHelper.getConfigValue("kmcLogConfigFile");
            String keyStoreFile =
                    sdpConfigRootPath + DataProtectConfigHelper.getConfigValue("keyStoreFile");
            String keyStoreBakFile =
                    sdpConfigRootPath + DataProtectConfigHelper.getConfigValue("keyStoreBakFile");
            String kmcCfgFile =
                    sdpConfigRootPath + DataProtectConfigHelper.getConfigValue("kmcCfgFile");
            String kmcCfgBakFile =
                    sdpConfigRootPath + DataProtectConfigHelper.getConfigValue("kmcCfgBakFile");
            KmcFiles kf = new KmcFiles();
            kf.setKeyStoreFile(keyStoreFile);
            kf.setKeyStoreBakFile(keyStoreBakFile);
            kf.setKmcCfgFile(kmcCfgFile);
            kf.setKmcCfgBakFile(kmcCfgBakFile);
            kf.setLogConfigFile(kmcLogConfigFile);
            // If this constructor throws, the field stays null and the next call runs the whole
            // setup again.
            dataProtector = new DataProtector(libFolderPath, kf);
            LOGGER.info("dataProtector init end");
        }
        return dataProtector;
    }

    /**
     * Same lazy pattern as getInstance but over the init- keys. It shares the library folder and
     * the log config file with the main instance and logs nothing on creation.
     */
    private static synchronized DataProtector getInitInstance() {
        if (null == dataProtectorInit) {
            String libFolderPath = DataProtectConfigHelper.getKmclibPath();
            String sdpConfigRootPath = DataProtectConfigHelper.getKmcConfigRootPath();
            String kmcLogConfigFile =
                    sdpConfigRootPath + DataProtectConfigHelper.getConfigValue("kmcLogConfigFile");
            String initkeyStoreFile =
                    sdpConfigRootPath + DataProtectConfigHelper.getConfigValue("init-keyStoreFile");
            String initkeyStoreBakFile = sdpConfigRootPath
                    + DataProtectConfigHelper.getConfigValue("init-keyStoreBakFile");
            String initkmcCfgFile =
                    sdpConfigRootPath + DataProtectConfigHelper.getConfigValue("init-kmcCfgFile");
            String initkmcCfgBakFile =
                    sdpConfigRootPath + DataProtectConfigHelper.getConfigValue("init-kmcCfgBakFile");
            KmcFiles kfInit = new KmcFiles();
            kfInit.setKeyStoreFile(initkeyStoreFile);
            kfInit.setKeyStoreBakFile(initkeyStoreBakFile);
            kfInit.setKmcCfgFile(initkmcCfgFile);
            kfInit.setKmcCfgBakFile(initkmcCfgBakFile);
            kfInit.setLogConfigFile(kmcLogConfigFile);
            dataProtectorInit = new DataProtector(libFolderPath, kfInit);
        }
        return dataProtectorInit;
    }

    public static String sdpEncrypt(long domainId, StringBuffer pucPlainText) {
        return getInstance().sdpEncrypt(domainId, pucPlainText);
    }

    public static String sdpEncryptLocal(StringBuffer pucPlainText) {
        // The local variants pass domain 0 to the main instance.
        return getInstance().sdpEncrypt(0, pucPlainText);
    }

    /**
     * Text encrypted here is meant to be read back by sdpDecryptInitData or by the fallback in
     * sdpDecrypt.
     */
    public static String sdpEncryptInitData(StringBuffer pucPlainText) {
        return getInitInstance().sdpEncrypt(0, pucPlainText);
    }

    /**
     * Never returns null. When the main instance yields null, it retries the same cipher text with
     * the init instance at domain 0, ignoring domainId. If that also fails, it returns an empty
     * StringBuffer, so callers cannot tell a failed decryption from an empty plain text.
     */
    public static StringBuffer sdpDecrypt(long domainId, String pucCipherText) {
        StringBuffer plainText = getInstance().sdpDecrypt(domainId, pucCipherText);
        if (null == plainText) {
            LOGGER.info("sdpDecrypt fail,try sdpDecryptInitData.");
            plainText = sdpDecryptInitData(pucCipherText);
            if (null == plainText) {
                LOGGER.info("sdpDecrypt try decrypt init data fail, pucCipherText.");
                plainText = new StringBuffer();
            }
        }

        return plainText;
    }

    /**
     * Goes through the same fallback chain as sdpDecrypt, with domain 0.
     */
    public static StringBuffer sdpDecryptLocal(String pucCipherText) {
        return sdpDecrypt(0, pucCipherText);
    }

    /**
     * Unlike sdpDecrypt, this passes a null from the init instance straight through after logging
     * it.
     */
    public static StringBuffer sdpDecryptInitData(String pucCipherText) {
        StringBuffer plainText = getInitInstance().sdpDecrypt(0, pucCipherText);
        if (null == plainText) {
            LOGGER.info("sdpDecryptInitData fail");
        }

        return plainText;
    }

    public static String sdpProtectPwd(StringBuffer pucPlainText) {
        return getInstance().sdpProtectPwd(pucPlainText);
    }

    public static String sdpProtectPwdInitData(StringBuffer pucPlainText) {
        return getInitInstance().sdpProtectPwd(pucPlainText);
    }

    /**
     * Accepts the password if either instance verifies it. The init instance is asked only after
     * the main one returns false.
     */
    public static boolean sdpVerifyPwd(String pucPlainText, String pucCipherText) {
        boolean result = getInstance().sdpVerifyPwd(pucPlainText, pucCipherText);
        if (!result) {
            result = getInitInstance().sdpVerifyPwd(pucPlainText, pucCipherText);
        }

        return result;
    }

    /**
     * Only the main instance computes HMACs, and there is no init-data variant.
     */
    public static String sdpHmac(StringBuffer pucPlainText) {
        return getInstance().sdpHmac(pucPlainText);
    }
}
