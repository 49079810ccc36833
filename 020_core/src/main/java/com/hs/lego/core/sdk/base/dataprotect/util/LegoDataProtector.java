/*
 * Builds and caches two native-backed DataProtector objects, then routes every encrypt, decrypt,
 * password and HMAC call to one of them. Both are created lazily under one shared lock from
 * DataProtectConfigHelper settings: the library folder, the log config and the DH p and g values.
 * One uses the regular keystore and config files; the other uses the "init-" prefixed files.
 * Decryption and password checks try the main protector first and fall back to the init one. When
 * both fail, both cached objects are cleared, so the next call rebuilds them from the current
 * configuration.
 */
package com.hs.lego.core.sdk.base.dataprotect.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.dataprotect.DataProtector;
import com.hs.lego.core.sdk.base.dataprotect.KmcFiles;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.UnsupportedEncodingException;
import java.util.Objects;

/**
 * 
 * 加密接口服务，对加密SDK接口进行二次封装
 * 
 */

public abstract class LegoDataProtector {

    /** 日志接口 */
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_AUTH_ENCRYPT);

    /** 外部加解密锁 */
    private static final Object LOCK = new Object();

    /**
     * Main protector; null until getInstance first runs or after a reset. Reads and writes happen
     * only under LOCK.
     */
    private static DataProtector dataProtector = null;
    /**
     * Protector built on the init-* keystore files; guarded by LOCK like the main protector.
     */
    private static DataProtector dataProtectorInit = null;

    /**
     * Clearing both fields under LOCK forces the next getInstance or getInitInstance call to
     * re-read configuration and construct fresh objects. Callers that already hold a reference
     * keep using the old object.
     */
    private static void resetInstanceAndInitInstance() {
        synchronized (LOCK) {
            dataProtector = null;
            dataProtectorInit = null;
            LOGGER.info("reset instance and initInstance");
        }
    }

    /**
     * 获取加密接口服务对象.
     * 
     * @return 加密接口服务
     */
    private static DataProtector getInstance() {
        // The whole build happens inside the lock, so only one thread constructs while others wait
        // and then reuse the result. The returned protector's methods run outside the lock.
        synchronized (LOCK) {
            if (null == dataProtector) {
                // libFolderPath: dll,so路径
                String libFolderPath = DataProtectConfigHelper.getKmclibPath();
                // KMC根路径
                String sdpConfigRootPath = DataProtectConfigHelper.getKmcConfigRootPath();
                // 加密日志文件
                String kmcLogConfigFile = sdpConfigRootPath + DataProtectConfigHelper.getConfigValue("kmcLogConfigFile");
                // DH参数P
                String dhP = DataProtectConfigHelper.getConfigValue("dh_p");
                // UTF-8 is always available, so this empty default is only a fallback should
                // getBytes throw.
                byte[] dhPBytes = new byte[0];
                try {
                    dhPBytes = dhP.getBytes("utf-8");
                } catch (UnsupportedEncodingException e1) {
                    LOGGER.error("DataProtector: " + e1.getMessage());
                }
                LOGGER.info("dhP=" + dhP);
                // DH参数G
                String dhG = DataProtectConfigHelper.getConfigValue("dh_g");
                byte[] dhGBytes = new byte[0];
                try {
                    dhGBytes = dhG.getBytes("utf-8");
                } catch (UnsupportedEncodingException e) {
                    LOGGER.error("DataProtector: " + e.getMessage());
                }
                LOGGER.info("dhG=" + dhG);
                // keyStoreFile
                String keyStoreFile = sdpConfigRootPath + DataProtectConfigHelper.getConfigValue("keyStoreFile");
                LOGGER.info("get keyStoreFile success");
                // keyStoreBakFile
                String keyStoreBakFile = sdpConfigRootPath + DataProtectConfigHelper.getConfigValue("keyStoreBakFile");
                // kmcCfgFile
                String kmcCfgFile = sdpConfigRootPath + DataProtectConfigHelper.getConfigValue("kmcCfgFile");
                // kmcCfgBakFile
                String kmcCfgBakFile = sdpConfigRootPath + DataProtectConfigHelper.getConfigValue("kmcCfgBakFile");
                // 获取KMC模块配置的文件信息
                KmcFiles kf = new KmcFiles();
                // Each path is plain string concatenation with no separator added. For example,
                // root "/a/kmc/" plus "ks" gives "/a/kmc/ks", but root "/a/kmc" gives "/a/kmcks".
                kf.setKeyStoreFile(keyStoreFile);
                kf.setKeyStoreBakFile(keyStoreBakFile);
                kf.setKmcCfgFile(kmcCfgFile);
                kf.setKmcCfgBakFile(kmcCfgBakFile);
                kf.setLogConfigFile(kmcLogConfigFile);

                // The DH parameters are handed over as the UTF-8 bytes of the configured strings,
                // not as parsed numbers.
                dataProtector = new DataProtector(libFolderPath, kf, dhPBytes, dhGBytes);
                LOGGER.info("dataProtector init end");

            }

            return dataProtector;
        }
    }

    /**
     * 获取工作密钥加密接口服务对象.
     * 
     * @return 加密接口服务
     */
    private static DataProtector getInitInstance() {
        // Same steps as getInstance but with the init-* keystore and config keys. The library
        // path, log config and DH values are shared with the main protector.
        synchronized (LOCK) {
            if (null == dataProtectorInit) {
                // libFolderPath: dll,so路径
                String libFolderPath = DataProtectConfigHelper.getKmclibPath();
                LOGGER.info("getKmclibPath success");
                // KMC根路径
                String sdpConfigRootPath = DataProtectConfigHelper.getKmcConfigRootPath();
                LOGGER.info("getKmcConfigRootPath success");
                // 加密日志文件
                String kmcLogConfigFile = sdpConfigRootPath + DataProtectConfigHelper.getConfigValue("kmcLogConfigFile");
                LOGGER.info("kmcLogConfigFile success");
                // DH参数P
                String dhP = DataProtectConfigHelper.getConfigValue("dh_p");
                byte[] dhPBytes = new byte[0];
                try {
                    dhPBytes = dhP.getBytes("utf-8");
                } catch (UnsupportedEncodingException e) {
                    LOGGER.error("DataProtector: " + e.getMessage());
                }
                LOGGER.info("dhP=" + dhP);
                // DH参数G
                String dhG = DataProtectConfigHelper.getConfigValue("dh_g");
                byte[] dhGBytes = new byte[0];
                try {
                    dhGBytes = dhG.getBytes("utf-8");
                } catch (UnsupportedEncodingException e) {
                    LOGGER.error("DataProtector:" + e.getMessage());
                }
                LOGGER.info("dhG=" + dhG);
                // initkeyStoreFile
                String initkeyStoreFile = sdpConfigRootPath + DataProtectConfigHelper.getConfigValue("init-keyStoreFile");
                // initkeyStoreBakFile
                String initkeyStoreBakFile = sdpConfigRootPath
                        + DataProtectConfigHelper.getConfigValue("init-keyStoreBakFile");
                LOGGER.info("initkeyStoreFile success");
                // initkmcCfgFile
                String initkmcCfgFile = sdpConfigRootPath + DataProtectConfigHelper.getConfigValue("init-kmcCfgFile");
                LOGGER.info("initkeyStoreBakFile success");
                // initkmcCfgBakFile
                String initkmcCfgBakFile = sdpConfigRootPath
                        + DataProtectConfigHelper.getConfigValue("init-kmcCfgBakFile");
                LOGGER.info("initkmcCfgFile success");
                // 获取KMC模块配置的文件信息
                KmcFiles kfInit = new KmcFiles();
                kfInit.setKeyStoreFile(initkeyStoreFile);
                kfInit.setKeyStoreBakFile(initkeyStoreBakFile);
                kfInit.setKmcCfgFile(initkmcCfgFile);
                kfInit.setKmcCfgBakFile(initkmcCfgBakFile);
                // Both protectors point at the same log config file; only the keystore and config
                // files differ.
                kfInit.setLogConfigFile(kmcLogConfigFile);

                dataProtectorInit = new DataProtector(libFolderPath, kfInit, dhPBytes, dhGBytes);
            }

            return dataProtectorInit;
        }

    }

    /**
     * 加密
     * 
     * @param domainId
     *            domainID
     * @param pucPlainText
     *            明文
     * @return 密文
     */
    public static String sdpEncrypt(long domainId, String pucPlainText) {
        // Encrypts with the caller's domain id on the main protector; no fallback.
        return LegoDataProtector.getInstance().sdpEncrypt(domainId, pucPlainText);
    }


    /**
     * 本地加密.
     * 
     * @param pucPlainText
     *            明文
     * @return 密文
     */
    public static String sdpEncryptLocal(String pucPlainText) {
        return LegoDataProtector.getInstance().sdpEncrypt(0L, pucPlainText);
    }

    /**
     * 加密(工作密钥加密)
     * 
     * @param pucPlainText
     *            明文
     * @return 密文
     */
    public static String sdpEncryptInitData(String pucPlainText) {
        // Always domain 0 on the init protector. Such ciphertext decrypts through
        // sdpDecryptInitData, or through sdpDecrypt via its fallback.
        return LegoDataProtector.getInitInstance().sdpEncrypt(0L, pucPlainText);
    }

    /**
     * 解密，失败时再用工作密钥解密
     * 
     * @param domainId
     *            domainID
     * @param pucCipherText
     *            密文
     * @return 明文
     */
    public static String sdpDecrypt(long domainId, String pucCipherText) {
        // Objects.toString(x, null) yields null when x is null and x.toString() otherwise, so a
        // null result is the failure signal. Trace: main returns null, the init protector at
        // domain 0 is tried, and if that is also null both protectors are reset and null is
        // returned.
        String plainText = Objects.toString(LegoDataProtector.getInstance().sdpDecrypt(domainId, pucCipherText), null);
        if (null == plainText) {
            LOGGER.info("sdpDecrypt fail,try sdpDecryptInitData.");
            plainText = sdpDecryptInitData(pucCipherText);
            if (null == plainText) {
                LOGGER.error("sdpDecrypt try decrypt init data fail.");
                resetInstanceAndInitInstance();
            }
        }
        return plainText;
    }

    /**
     * 本地解密.
     * 
     * @param pucCipherText
     *            密文
     * @return 明文
     */
    public static String sdpDecryptLocal(String pucCipherText) {
        // Delegates to sdpDecrypt with domain 0, so it shares the fallback and reset behaviour.
        return sdpDecrypt(0L, pucCipherText);
    }

    /**
     * 解密(工作密钥解密)
     * 
     * @param pucCipherText
     *            密文
     * @return 明文
     */
    public static String sdpDecryptInitData(String pucCipherText) {
        // Always domain 0 on the init protector. Failure is logged but does not reset the cached
        // protectors; only the sdpDecrypt caller resets.
        String plainText = Objects.toString(LegoDataProtector.getInitInstance().sdpDecrypt(0L, pucCipherText), null);
        if (null == plainText) {
            LOGGER.error("sdpDecryptInitData fail.");
        }
        return plainText;
    }

    /**
     * 密码离散化
     * 
     * @param pucPlainText
     *            密码明文
     * @return 离散化后的密码
     */
    public static String sdpProtectPwd(String pucPlainText) {
        return LegoDataProtector.getInstance().sdpProtectPwd(pucPlainText);
    }

    /**
     * 密码离散化(工作密钥加密)
     * 
     * @param pucPlainText
     *            密码明文
     * @return 离散化后的密码
     */
    public static String sdpProtectPwdInitData(String pucPlainText) {
        // Init-keystore protector. sdpVerifyPwd consults it second, so hashes made here still
        // verify.
        return LegoDataProtector.getInitInstance().sdpProtectPwd(pucPlainText);
    }

    /**
     * 密码校验
     * 
     * @param pucPlainText
     *            明文密码
     * @param pucCipherText
     *            密文密码
     * @return true-校验通过、false-校验不通过
     */
    public static boolean sdpVerifyPwd(String pucPlainText, String pucCipherText) {
        // Trace: main true returns true at once. Main false with init true returns true with no
        // reset. Both false logs, resets both protectors and returns false, so a wrong password
        // also causes a rebuild on the next call.
        boolean result = LegoDataProtector.getInstance().sdpVerifyPwd(pucPlainText, pucCipherText);
        if (!result) {
            result = LegoDataProtector.getInitInstance().sdpVerifyPwd(pucPlainText, pucCipherText);
            if (!result) {
                LOGGER.error("LegoDataProtector sdpVerifyPwd error");
                resetInstanceAndInitInstance();
            }
        }
        return result;
    }

    /**
     * <p>
     * HMAC算法
     * </p>
     * 
     * @param pucPlainText
     *            数据明文
     * @return HMAC消息认证码
     */
    public static String sdpHmac(String pucPlainText) {
        // HMAC has no fallback; it always uses the main protector.
        return LegoDataProtector.getInstance().sdpHmac(pucPlainText);
    }

    /**
     * 加密
     * 
     * @param domainId
     *            domainID
     * @param pucPlainText
     *            明文
     * @return 密文
     */
    public static String sdpEncrypt(long domainId, byte[] pucPlainText) {
        return LegoDataProtector.getInstance().sdpEncrypt(domainId, pucPlainText);
    }

    /**
     * 本地加密.
     * 
     * @param pucPlainText
     *            明文
     * @return 密文
     */
    public static String sdpEncryptLocal(byte[] pucPlainText) {
        return LegoDataProtector.getInstance().sdpEncrypt(0L, pucPlainText);
    }

    /**
     * 加密(工作密钥加密)
     * 
     * @param pucPlainText
     *            明文
     * @return 密文
     */
    public static String sdpEncryptInitData(byte[] pucPlainText) {
        // byte[] twin of the String InitData encryption; always domain 0.
        return LegoDataProtector.getInitInstance().sdpEncrypt(0L, pucPlainText);
    }

    /**
     * 解密，失败时再用工作密钥解密
     * 
     * @param pucCipherText
     *            密文
     * @param domainId
     *            domainID
     * @return 明文
     */
    public static byte[] sdpDecrypt(String pucCipherText, long domainId) {
        byte[] plainText = LegoDataProtector.getInstance().sdpDecrypt(pucCipherText, domainId);
        // Here failure is an empty array, not null. Trace: main returns zero bytes, the init
        // protector is tried, and if it also returns zero bytes both protectors are reset and that
        // empty array is returned.
        if (0 == plainText.length) {
            LOGGER.info("sdpDecrypt fail,try sdpDecryptInitData.");
            plainText = sdpDecryptInitDataByte(pucCipherText);
            if (0 == plainText.length) {
                LOGGER.error("LegoDataProtector sdpDecrypt error");
                resetInstanceAndInitInstance();
            }
        }
        return plainText;
    }

    /**
     * 本地解密.
     * 
     * @param pucCipherText
     *            密文
     * @return 明文
     */
    public static byte[] sdpDecryptLocalByte(String pucCipherText) {
        // Domain 0 with the same fallback and reset as the byte[] sdpDecrypt.
        return sdpDecrypt(pucCipherText, 0L);
    }

    /**
     * 解密(工作密钥解密)
     * 
     * @param pucCipherText
     *            密文
     * @return 明文
     */
    public static byte[] sdpDecryptInitDataByte(String pucCipherText) {
        // No fallback or reset; whatever the init protector returns is passed back unchanged.
        return LegoDataProtector.getInitInstance().sdpDecrypt(pucCipherText, 0L);
    }

    /**
     * 密码离散化
     * 
     * @param pucPlainText
     *            密码明文
     * @return 离散化后的密码
     */
    public static String sdpProtectPwd(byte[] pucPlainText) {
        // Main protector only.
        return LegoDataProtector.getInstance().sdpProtectPwd(pucPlainText);
    }

    /**
     * 密码离散化(工作密钥加密)
     * 
     * @param pucPlainText
     *            密码明文
     * @return 离散化后的密码
     */
    public static String sdpProtectPwdInitData(byte[] pucPlainText) {
        return LegoDataProtector.getInitInstance().sdpProtectPwd(pucPlainText);
    }

    /**
     * 密码校验
     * 
     * @param pucPlainText
     *            明文密码
     * @param pucCipherText
     *            密文密码
     * @return true-校验通过、false-校验不通过
     */
    public static boolean sdpVerifyPwd(byte[] pucPlainText, String pucCipherText) {
        // Same order and reset rule as the String sdpVerifyPwd, on raw bytes.
        boolean result = LegoDataProtector.getInstance().sdpVerifyPwd(pucPlainText, pucCipherText);
        if (!result) {
            result = LegoDataProtector.getInitInstance().sdpVerifyPwd(pucPlainText, pucCipherText);
            if (!result) {
                LOGGER.error("LegoDataProtector sdpVerifyPwd error");
                resetInstanceAndInitInstance();
            }
        }
        return result;
    }

    /**
     * <p>
     * HMAC算法
     * </p>
     * 
     * @param pucPlainText
     *            数据明文
     * @return HMAC消息认证码
     */
    public static String sdpHmac(byte[] pucPlainText) {
        // Main protector; no fallback.
        return LegoDataProtector.getInstance().sdpHmac(pucPlainText);
    }

}
