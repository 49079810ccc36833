/*
 * Wraps LegoDataProtector's local encryption and decryption with two failure rules: encryption
 * turns any Throwable into an IllegalStateException, while decryption returns its input unchanged
 * when that input is empty, shorter than 100 characters, or fails to decrypt.
 */
package com.hs.lego.core.sdk.base.dataprotect.util;

import org.springframework.util.StringUtils;

/**
 * Lego敏感数据加密解密工具
 *
 */
public class LegoDataProtectorWrapper {
    /**
     * 不变：被加密串的最短长度，用于判断是否请求本身为密文，如果小于该长度，则不解密。
     */
    private static final int MIN_CIPHER_LENGTH = 100;

    /**
     * 对普通字符串进行加密<br>
     * <p>
     * 加密失败，抛出IllegalStateException
     *
     * @param pucPlainText 明文
     *
     * @return 密文
     */
    public static String sdpEncryptLocal(String pucPlainText) {
        try {
            return LegoDataProtector.sdpEncryptLocal(pucPlainText);
        } catch (Throwable e) {
            // Catching Throwable also wraps Errors, and the cause is kept so the underlying
            // failure stays visible.
            throw new IllegalStateException("Encryption failed", e);
        }
    }

    /**
     * 对普通字符串进行解密<br>
     * <p>
     * 如果传入了null，返回结果也是null；<br>
     * 如果原文长度小于MIN_CIPHER_LENGTH，则认为不是密文，直接返回原文；<br>
     * 解密失败，返回原文
     *
     * @param pucCipherText 密文
     *
     * @return 明文
     */
    public static String sdpDecryptLocal(String pucCipherText) {
        try {
            // For example, a 99-character value comes back as is, while a 100-character one goes
            // to the decryptor.
            if (StringUtils.isEmpty(pucCipherText) || (pucCipherText.length() < MIN_CIPHER_LENGTH)) {
                return pucCipherText;
            }
            return LegoDataProtector.sdpDecryptLocal(pucCipherText);
        } catch (Throwable e) {
            return pucCipherText;
        }
    }

}
