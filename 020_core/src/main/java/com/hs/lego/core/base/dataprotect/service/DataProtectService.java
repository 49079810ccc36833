/*
 * Wraps the static LegoDataProtector calls behind the IDataProtectService interface. String
 * overloads pass their arguments straight through. StringBuffer overloads turn a null buffer into
 * an empty one, encode the text as UTF-8 bytes and call the byte[] variant. The two
 * StringBuffer-returning decrypt methods decode the returned bytes back from UTF-8. The only field
 * is the logger, so one instance can be shared; DataProtectServiceConst keeps exactly one.
 * InitData methods go to the protector built on the init keystore files, and the others go to the
 * main protector.
 */
package com.hs.lego.core.base.dataprotect.service;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.dataprotect.service.IDataProtectService;
import com.hs.lego.core.sdk.base.dataprotect.util.LegoDataProtector;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.UnsupportedEncodingException;

/**
 * 
 * 加密接口服务，对加密SDK接口进行二次封装
 * 
 */

public class DataProtectService implements IDataProtectService {
    
    /** 编码方式 */
    public static final String CHARSETNAME = "UTF-8";

    /** 日志接口 */
    private static final Log LOG = LogFactory.getInstance(Module.ATIC_AUTH_ENCRYPT);
    
    /**
     * <p>加密</p>
     * 
     * @param domainId
     *            domainID
     * @param pucPlainText
     *            明文
     * @return 密文
     */
    @Override
    public String sdpEncrypt(long domainId, String pucPlainText) {
        // Encryption uses the main protector with the caller's domain id and has no fallback. Text
        // encrypted here is decrypted by sdpDecrypt with the same domain id.
        return LegoDataProtector.sdpEncrypt(domainId, pucPlainText);
    }

    /**
     * <p>加密(工作密钥加密)</p>
     * 
     * @param pucPlainText
     *            明文
     * @return 密文
     */
    @Override
    public String sdpEncryptInitData(String pucPlainText) {
        // LegoDataProtector encrypts this with the init-keystore protector and always uses domain
        // 0, so no domain id is taken here.
        return LegoDataProtector.sdpEncryptInitData(pucPlainText);
    }

    /**
     * <p>解密</p>
     * 
     * @param domainId
     *            domainID
     * @param pucCipherText
     *            密文
     * @return 明文
     */
    @Override
    public String sdpDecrypt(long domainId, String pucCipherText) {
        // If the main protector returns null, LegoDataProtector retries the same ciphertext with
        // the init-keystore protector at domain 0. If that also yields null, it drops both cached
        // protectors and null comes back here.
        return LegoDataProtector.sdpDecrypt(domainId, pucCipherText);
    }

    /**
     * <p>解密(工作密钥解密)</p>
     * 
     * @param pucCipherText
     *            密文
     * @return 明文
     */
    @Override
    public String sdpDecryptInitData(String pucCipherText) {
        // Uses only the init-keystore protector, with no fallback and no reset. A null result is
        // just logged and returned.
        return LegoDataProtector.sdpDecryptInitData(pucCipherText);
    }

    /**
     * <p>密码离散化</p>
     * 
     * @param pucPlainText
     *            密码明文
     * @return 离散化后的密码
     */
    @Override
    public String sdpProtectPwd(String pucPlainText) {
        // Always uses the main protector, never the init one.
        return LegoDataProtector.sdpProtectPwd(pucPlainText);
    }
    
    /**
     * <p>密码离散化(工作密钥加密)</p>
     * 
     * @param pucPlainText
     *            密码明文
     * @return 离散化后的密码
     */
    public String sdpProtectPwdInitData(String pucPlainText) {
        // Not declared in IDataProtectService, so callers need the concrete DataProtectService
        // type to reach it.
        return LegoDataProtector.sdpProtectPwdInitData(pucPlainText);
    }

    /**
     * <p>密码校验</p>
     * 
     * @param pucPlainText
     *            明文密码
     * @param pucCipherText
     *            密文密码
     * @return true-校验通过、false-校验不通过
     */
    @Override
    public boolean sdpVerifyPwd(String pucPlainText, String pucCipherText) {
        // A false result from the main protector leads to a second check with the init-keystore
        // protector. If both reject the password, both cached protectors are discarded before
        // false is returned.
        return LegoDataProtector.sdpVerifyPwd(pucPlainText, pucCipherText);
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
    @Override
    public String sdpHmac(String pucPlainText) {
        // The HMAC is always computed by the main protector.
        return LegoDataProtector.sdpHmac(pucPlainText);
    }

    /**
     * <p>加密</p>
     * 
     * @param domainId
     *            domainID
     * @param pucPlainText
     *            明文
     * @return 密文
     */
    @Override
    public String sdpEncrypt(long domainId, StringBuffer pucPlainText) {
        // A null buffer is treated as empty text, so it is processed as zero bytes instead of
        // failing here. The same rule applies in every StringBuffer overload below.
        if (null == pucPlainText) {
            pucPlainText = new StringBuffer();
        }
        // UTF-8 is a charset every JVM must support, so the catch branch is not expected to run.
        // If it did, the empty array set here would be passed on.
        byte[] pucPlainBytes = new byte[0];
        try {
            pucPlainBytes = pucPlainText.toString().getBytes(CHARSETNAME);
        } catch (UnsupportedEncodingException e) {
            LOG.error("UnsupportedEncodingException: " + e.getMessage());
        }
        // Goes to the byte[] overload, which also uses the main protector with the given domain
        // id.
        return LegoDataProtector.sdpEncrypt(domainId, pucPlainBytes);
    }

    /**
     * <p>加密(工作密钥加密)</p>
     * 
     * @param pucPlainText
     *            明文
     * @return 密文
     */
    @Override
    public String sdpEncryptInitData(StringBuffer pucPlainText) {
        if (null == pucPlainText) {
            pucPlainText = new StringBuffer();
        }
        byte[] pucPlainBytes = new byte[0];
        try {
            pucPlainBytes = pucPlainText.toString().getBytes(CHARSETNAME);
        } catch (UnsupportedEncodingException e) {
            LOG.error("UnsupportedEncodingException: " + e.getMessage());
        }
        // The byte[] InitData overload encrypts with the init-keystore protector at domain 0.
        return LegoDataProtector.sdpEncryptInitData(pucPlainBytes);
    }

    /**
     * <p>解密</p>
     * 
     * @param pucCipherText
     *            密文
     * @param domainId
     *            domainID
     * @return 明文
     */
    @Override
    public StringBuffer sdpDecrypt(String pucCipherText, long domainId) {
        // Stays null only if UTF-8 decoding throws. Otherwise the caller always gets a buffer,
        // which may be empty.
        StringBuffer pucPlain = null;
        // The byte[] variant signals failure with an empty array and then retries with the
        // init-keystore protector. If both fail, zero bytes come back; they decode to "", so the
        // caller gets an empty buffer, not null.
        byte[] plainText = LegoDataProtector.sdpDecrypt(pucCipherText, domainId);
        try {
            String pucStrPlain = new String(plainText, CHARSETNAME);
            pucPlain = new StringBuffer(pucStrPlain);
        } catch (UnsupportedEncodingException e) {
            LOG.error("UnsupportedEncodingException: " + e.getMessage());
        }
        return pucPlain;
    }

    /**
     * <p>解密(工作密钥解密)</p>
     * 
     * @param pucCipherText
     *            密文
     * @return 明文
     */
    @Override
    public StringBuffer sdpDecryptInitDataByte(String pucCipherText) {
        StringBuffer pucPlain = null;
        // Init keystore only: no retry with the main protector and no reset of the cached
        // protectors.
        byte[] plainText = LegoDataProtector.sdpDecryptInitDataByte(pucCipherText);
        try {
            String pucStrPlain = new String(plainText, CHARSETNAME);
            pucPlain = new StringBuffer(pucStrPlain);
        } catch (UnsupportedEncodingException e) {
            LOG.error("UnsupportedEncodingException: " + e.getMessage());
        }
        return pucPlain;

    }

    /**
     * <p>密码离散化</p>
     * 
     * @param pucPlainText
     *            密码明文
     * @return 离散化后的密码
     */
    @Override
    public String sdpProtectPwd(StringBuffer pucPlainText) {
        if (null == pucPlainText) {
            pucPlainText = new StringBuffer();
        }
        byte[] pucPlainBytes = new byte[0];
        try {
            pucPlainBytes = pucPlainText.toString().getBytes(CHARSETNAME);
        } catch (UnsupportedEncodingException e) {
            LOG.error("UnsupportedEncodingException: " + e.getMessage());
        }
        // Hashed by the main protector, matching the String overload sdpProtectPwd.
        return LegoDataProtector.sdpProtectPwd(pucPlainBytes);
    }
    
    /**
     * <p>密码离散化(工作密钥加密)</p>
     * 
     * @param pucPlainText
     *            密码明文
     * @return 离散化后的密码
     */
    public String sdpProtectPwdInitData(StringBuffer pucPlainText) {
        if (null == pucPlainText) {
            pucPlainText = new StringBuffer();
        }
        byte[] pucPlainBytes = new byte[0];
        try {
            pucPlainBytes = pucPlainText.toString().getBytes(CHARSETNAME);
        } catch (UnsupportedEncodingException e) {
            LOG.error("UnsupportedEncodingException: " + e.getMessage());
        }
        // Like its String twin, this is not in the interface; it uses the init-keystore protector.
        return LegoDataProtector.sdpProtectPwdInitData(pucPlainBytes);
    }

    /**
     * <p>密码校验</p>
     * 
     * @param pucPlainText
     *            明文密码
     * @param pucCipherText
     *            密文密码
     * @return true-校验通过、false-校验不通过
     */
    @Override
    public boolean sdpVerifyPwd(StringBuffer pucPlainText, String pucCipherText) {
        if (null == pucPlainText) {
            pucPlainText = new StringBuffer();
        }
        byte[] pucPlainBytes = new byte[0];
        try {
            pucPlainBytes = pucPlainText.toString().getBytes(CHARSETNAME);
        } catch (UnsupportedEncodingException e) {
            LOG.error("UnsupportedEncodingException: " + e.getMessage());
        }
        // Same two-step check as the String version: main protector first, then the init-keystore
        // protector, with both reset if neither accepts.
        return LegoDataProtector.sdpVerifyPwd(pucPlainBytes, pucCipherText);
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
    @Override
    public String sdpHmac(StringBuffer pucPlainText) {
        if (null == pucPlainText) {
            pucPlainText = new StringBuffer();
        }
        byte[] pucPlainBytes = new byte[0];
        try {
            pucPlainBytes = pucPlainText.toString().getBytes(CHARSETNAME);
        } catch (UnsupportedEncodingException e) {
            LOG.error("UnsupportedEncodingException: " + e.getMessage());
        }
        // HMAC over the UTF-8 bytes by the main protector.
        return LegoDataProtector.sdpHmac(pucPlainBytes);
    }

}
