/*
 * Loads the native libraries for the current OS and exposes their key-store, encryption, password
 * and DH calls through public wrappers, plus a SHA-256 digest done in Java. The native key store
 * is opened with one KmcFiles set at a time, and the static currKmcFiles, shared by all instances,
 * records which set that is. doBeforeUse compares this instance's files with it by equals and,
 * when they differ, finalizes the open store and initializes with this instance's files.
 * DataProtector makes the doBeforeUse call and the native call that follows under one shared lock,
 * so no other instance can switch files between them.
 */
package com.hs.lego.core.sdk.base.dataprotect;

import com.hs.atic.collector.util.LogManager;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.apache.log4j.Logger;

/**
 * KMC wrapper
 * 
 */
public class KmcManager
{
    private static final Logger LOGGER = LogManager.getInstance().getSystemLog();

    /**
     * Static: it records the files the process-wide native store was last opened with, whichever
     * instance opened it.
     */
    private static KmcFiles currKmcFiles = null;

    private KmcFiles kmcFileNames = null;

    public KmcManager(KmcFiles kmcFileNames)
    {
        this.kmcFileNames = kmcFileNames;
    }

    /**
     * 加载动态库
     */
    public static void loadKmcLib(String libFolderPath)
    {
        // System.load needs an absolute path, so libFolderPath has to name an absolute directory.
        try
        {
            String osName = System.getProperty("os.name");
            // When os.name is missing, nothing is loaded and no error is raised here; a later
            // native call then throws UnsatisfiedLinkError.
            if (null == osName)
            {

            }
            else if (osName.equals("SunOS") || osName.equals("AIX")
                    || osName.equals("Linux"))
            {
                // Only these three exact names take the .so set, and the libraries are loaded in
                // the order listed.
                System.load(libFolderPath + "/libsecurec.so");
                System.load(libFolderPath + "/libcrypto.so.1.0.0");
                System.load(libFolderPath + "/libssl.so");
                System.load(libFolderPath + "/libKMC.so");
                System.load(libFolderPath + "/libSDP.so");
            }
            else
            {
                // Every other OS name, Windows names included, takes the .dll set.
                System.load(libFolderPath + "/libcrypto-1_1-x64.dll");
                System.load(libFolderPath + "/pthreadVC2.dll");
                System.load(libFolderPath + "/libsecurec.dll");
                System.load(libFolderPath + "/libSDP4j.dll");
            }

        }
        catch (UnsatisfiedLinkError ule)
        {
            LOGGER.error("collector.loadKmcLib failed to load KMC libraries", ule);
            // Any load failure is logged and ends the whole JVM with a failure status, so callers
            // never see an error from this method.
            Runtime.getRuntime().exit(1);
        }
        catch (Exception e)
        {
            LOGGER.error("collector.loadKmcLib failed to load KMC libraries", e);
            // Other exceptions, such as a SecurityException from System.load, also end the JVM.
            Runtime.getRuntime().exit(1);
        }
    }

    // 每次调用doBeforeUse 方法的时候判断一次kmcFile 属性值是否有变化，有变化就刷新wsecdata
    /**
     * 使用前做的操作
     */
    public void doBeforeUse()
    {
        // A null kmcFileNames never triggers a reload. Example: the first call finds currKmcFiles
        // null, so reload skips wsecFinalize and only runs init. Two instances with different
        // files used in turn reload on every call.
        if (kmcFileNames != null && !kmcFileNames.equals(currKmcFiles))
        {
            reload();
        }
    }

    /**
     * 初始化KeyStore
     */
    private void init()
    {
        wsecInitialize(kmcFileNames.getKeyStoreFile(),
                kmcFileNames.getKeyStoreBakFile(),
                kmcFileNames.getKmcCfgFile(),
                kmcFileNames.getKmcCfgBakFile(),
                kmcFileNames.getLogConfigFile());
        // Stores the same reference rather than a copy, so later setter calls on that KmcFiles
        // keep it equal to currKmcFiles and cause no reload. The wsecInitialize result is not
        // checked, so currKmcFiles is recorded even if the native init failed.
        setCurrKmcFiles(kmcFileNames);
    }

    /**
     * 保存此次调用用到的文件配置
     * 
     * @param dcurrKmcFiles
     */
    public static void setCurrKmcFiles(KmcFiles dcurrKmcFiles)
    {
        // Public and static, so a call here changes the recorded files for every instance and
        // decides whether the next doBeforeUse reloads.
        currKmcFiles = dcurrKmcFiles;
    }

    /**
     * 重新加载
     */
    private void reload()
    {
        // wsecFinalize runs only when some set of files was initialized before, which is never the
        // case on the very first use.
        if (null != currKmcFiles)
        {
            wsecFinalize();
        }
        init();
    }

    /**
     * KMC初始化接口
     * 
     * @param keyStoreFile
     * @param keyStoreBakFile
     * @param kmcCfgFile
     * @param kmcCfgBakFile
     * @param logConfigFile
     * @return
     */
    private native long wsecInitialize(String keyStoreFile,
            String keyStoreBakFile,
            String kmcCfgFile,
            String kmcCfgBakFile,
            String logConfigFile);

    /**
     * KMC去初始化接口
     * 
     * @return
     */
    private native long wsecFinalize();

    /**
     * 获取密文长度
     * 
     * @param ulPlainTextLen
     * @return
     */
    private native long sdpGetCipherDataLen(long ulPlainTextLen);

    /**
     * Passes straight through to the native method without checks. DataProtector calls it under
     * its lock after doBeforeUse.
     */
    public long sdpGetCipherDataLenWrapper(long ulPlainTextLen)
    {
        return sdpGetCipherDataLen(ulPlainTextLen);
    }

    /**
     * 数据加密
     * 
     * @param ulDomain
     * @param pucPlainText
     * @param ulPTLen
     * @param pucCipherText
     * @param pulCTLen
     * @return
     */
    private native long sdpEncrypt(long ulDomain,
            byte[] pucPlainText,
            long ulPTLen,
            byte[] pucCipherText,
            Long pulCTLen);

    /**
     * Passes straight through to the native method. The output length arrives as a boxed Long;
     * DataProtector autoboxes its long buffer size into it.
     */
    public long sdpEncryptWrapper(long ulDomain,
            byte[] pucPlainText,
            long ulPTLen,
            byte[] pucCipherText,
            Long pulCTLen)
    {
        return sdpEncrypt(ulDomain, pucPlainText, ulPTLen, pucCipherText, pulCTLen);
    }

    /**
     * 数据解密
     * 
     * @param ulDomain
     * @param pucCipherText
     * @param ulCTLen
     * @param pucPlainText
     * @param pulPTLen
     * @return
     */
    private native long sdpDecrypt(long ulDomain,
            byte[] pucCipherText,
            long ulCTLen,
            byte[] pucPlainText,
            Integer pulPTLen);

    /**
     * Passes straight through to the native method. pulPTLen is a boxed Integer holding the
     * plain-text buffer size.
     */
    public long sdpDecryptWrapper(long ulDomain,
            byte[] pucCipherText,
            long ulCTLen,
            byte[] pucPlainText,
            Integer pulPTLen)
    {
        return sdpDecrypt(ulDomain, pucCipherText, ulCTLen, pucPlainText, pulPTLen);
    }

    /**
     * 获取保护的密码数据的密文长度
     * 
     * @param ulPlainTextLen
     * @return
     */
    private native long sdpGetPwdCipherLen(long ulPlainTextLen);

    /**
     * Passes straight through to the native method; DataProtector treats a result of zero or less
     * as failure.
     */
    public long sdpGetPwdCipherLenWrapper(long ulPlainTextLen)
    {
        return sdpGetPwdCipherLen(ulPlainTextLen);
    }

    /**
     * 保护密码数据
     * 
     * @param pucPlainText
     * @param ulPTLen
     * @param pucCipherText
     * @param ulCTLen
     * @return
     */
    private native long sdpProtectPwd(byte[] pucPlainText,
            long ulPTLen,
            byte[] pucCipherText,
            long ulCTLen);

    /**
     * Passes straight through to the native method. ulCTLen is the size of the pucCipherText
     * buffer.
     */
    public long sdpProtectPwdWrapper(byte[] pucPlainText,
            long ulPTLen,
            byte[] pucCipherText,
            long ulCTLen)
    {
        return sdpProtectPwd(pucPlainText, ulPTLen, pucCipherText, ulCTLen);
    }

    /**
     * 密文校验接口
     * 
     * @param pucPlainText
     * @param ulPTLen
     * @param pucCipherText
     * @param ulCLen
     * @return
     */
    private native long sdpVerifyPwd(byte[] pucPlainText,
            long ulPTLen,
            byte[] pucCipherText,
            long ulCLen);

    /**
     * Passes straight through to the native method; 0 means the plain text matches the cipher
     * text.
     */
    public long sdpVerifyPwdWrapper(byte[] pucPlainText,
            long ulPTLen,
            byte[] pucCipherText,
            long ulCLen)
    {
        return sdpVerifyPwd(pucPlainText, ulPTLen, pucCipherText, ulCLen);
    }

    /**
     * 生成DH公钥
     */
    private native long dhGenPublicKey(byte[] privateKey,
            byte[] publicKey,
            byte[] p,
            byte[] g);

    /**
     * Passes the four arrays to the native DH call and returns its status code.
     */
    public long dhGenPublicKeyWrapper(byte[] privateKey,
            byte[] publicKey,
            byte[] p,
            byte[] g)
    {
        return dhGenPublicKey(privateKey, publicKey, p, g);
    }

    /**
     * 敏感加密接口， 使用SHA256算法 32字节数据JRE自带。
     * 
     * @param pucPlainText
     * @return
     */
    public byte[] sdpHmac(byte[] pucPlainText)
    {
        MessageDigest md = null;
        // The digest uses SHA-256 with no key, giving 32 bytes for any input, empty input
        // included.
        String encName = "SHA-256";
        try
        {
            // A new MessageDigest is made on each call, so no digest state is shared between
            // threads.
            md = MessageDigest.getInstance(encName);
            // A null input makes update throw, and the generic catch below turns that into an
            // UnsupportedOperationException; DataProtector replaces null with an empty array
            // before calling.
            md.update(pucPlainText);
            return md.digest();
        }
        catch (NoSuchAlgorithmException e)
        {
            LOGGER.error("collector.sdpHmac NoSuchAlgorithmException mothed not found");
            // Both catch branches throw an unchecked exception instead of returning null;
            // DataProtector catches it and logs it.
            throw new UnsupportedOperationException("no such mothed");
        }
        catch (Exception e)
        {
            LOGGER.error("collector.sdpHmac Exception");
            throw new UnsupportedOperationException("sdpHmac exception mothed not found");
        }
    }

}
