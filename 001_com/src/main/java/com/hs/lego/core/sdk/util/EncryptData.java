/*
 * Encrypts and decrypts strings with AES-GCM under a key that PBKDF2 derives from a configured
 * secret, and passes install-time data to the data-protection library for init decryption.
 * encryptData and decryptdata both get their key from deriveKey, which looks up the secret and
 * caches the derived key. decrypt then splits the hex input back into IV and ciphertext. The
 * single instance is shared, with a concurrent key cache and one SecureRandom for IVs. Missing
 * keys, bad input and crypto errors in these paths are logged and returned as null.
 */
package com.hs.lego.core.sdk.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.dataprotect.util.DataProtectServiceConst;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 敏感数据加解密：AES/GCM，密文为十六进制字符串（前 12 字节为随机 IV）.
 * 工作密钥由配置项 lego.crypt.key（系统属性，或环境变量 LEGO_CRYPT_KEY，或安装时为本机生成的类路径文件
 * /crypt.properties）派生；
 * 安装时生成的数据由数据保护库的初始密钥加密，用它解密.
 */
public final class EncryptData {
    private static final Log LOG = LogFactory.getInstance(Module.ATIC_CORE_BASE);

    private static final String WORK_KEY_PROPERTY = "lego.crypt.key";

    private static final String WORK_KEY_ENV = "LEGO_CRYPT_KEY";

    private static final String MACHINE_KEYS = "/crypt.properties";

    private static final String TRANSFORMATION = "AES/GCM/NoPadding";

    /**
     * The IV is 12 bytes and the tag is 128 bits. For example, the plaintext abc (3 bytes of
     * UTF-8) becomes 12 + 3 + 16 = 31 bytes before hex encoding.
     */
    private static final int IV_LENGTH = 12;

    private static final int TAG_LENGTH_BITS = 128;

    private static final int KEY_LENGTH_BITS = 256;

    private static final int ITERATIONS = 10000;

    private static final EncryptData INSTANCE = new EncryptData();

    private final SecureRandom random = new SecureRandom();

    /**
     * 已派生的密钥，键为用途与配置值，配置值变化时重新派生
     */
    private final Map<String, SecretKey> keyCache = new ConcurrentHashMap<String, SecretKey>();

    private EncryptData() {
    }

    /**
     * @return 唯一实例
     */
    public static EncryptData getInstanse() {
        return INSTANCE;
    }

    /**
     * 用工作密钥加密
     *
     * @param plainText 明文
     * @return 十六进制密文；明文为 null 或未配置密钥、加密失败时为 null
     */
    public String encryptData(String plainText) {
        if (null == plainText) {
            return null;
        }
        SecretKey key = deriveKey(WORK_KEY_PROPERTY, WORK_KEY_ENV, "work");
        if (null == key) {
            return null;
        }
        try {
            byte[] iv = new byte[IV_LENGTH];
            // Each call needs a fresh random IV, because GCM loses its guarantees when an IV
            // repeats under the same key.
            random.nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(TAG_LENGTH_BITS, iv));
            byte[] encrypted = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            // doFinal returns the ciphertext with the tag appended. The IV is placed in front so
            // that decrypt can read it back from the first 12 bytes.
            byte[] out = new byte[iv.length + encrypted.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
            return AESUtil.parseByte2HexStr(out);
        } catch (GeneralSecurityException e) {
            LOG.error("encryptData error: " + e.getMessage());
            return null;
        }
    }

    /**
     * 用工作密钥解密
     *
     * @param cipherText 十六进制密文
     * @return 明文；密文为 null、未配置密钥或解密失败时为 null
     */
    public String decryptdata(String cipherText) {
        // Uses the same key derivation as encryptData, so only text encrypted under the currently
        // configured secret decrypts.
        return decrypt(cipherText, deriveKey(WORK_KEY_PROPERTY, WORK_KEY_ENV, "work"));
    }

    /**
     * 用数据保护库的初始密钥解密
     *
     * @param cipherText 十六进制密文
     * @return 明文；解密失败时为 null
     */
    public String decryptInitdata(String cipherText) {
        return DataProtectServiceConst.sdpDecryptInitData(cipherText);
    }

    private String decrypt(String cipherText, SecretKey key) {
        if (null == cipherText || null == key) {
            return null;
        }
        try {
            byte[] data = AESUtil.parseHexStr2Byte(cipherText.trim());
            // Input no longer than the IV carries no ciphertext. Any other input that is too short
            // or altered fails the tag check in doFinal and returns null through the catch.
            if (data.length <= IV_LENGTH) {
                return null;
            }
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(TAG_LENGTH_BITS, data, 0, IV_LENGTH));
            byte[] plain = cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
            return new String(plain, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            LOG.error("decrypt data error: " + e.getMessage());
            return null;
        } catch (NumberFormatException e) {
            LOG.error("decrypt data error: not a hex string");
            return null;
        }
    }

    /** the keys that the install's setup made for this machine (class-path /crypt.properties), if any */
    private static Properties machineKeys() {
        Properties keys = new Properties();
        // The file is loaded afresh on every call, and a missing resource yields empty properties.
        try (InputStream in = EncryptData.class.getResourceAsStream(MACHINE_KEYS)) {
            if (null != in) {
                keys.load(in);
            }
        } catch (IOException e) {
            LOG.error("read " + MACHINE_KEYS + " error: " + e.getMessage());
        }
        return keys;
    }

    private SecretKey deriveKey(String property, String env, String purpose) {
        // The lookup order is system property, then environment variable, then the class-path
        // file. At each step, an empty value counts as unset.
        String secret = System.getProperty(property);
        if (null == secret || secret.isEmpty()) {
            secret = System.getenv(env);
        }
        if (null == secret || secret.isEmpty()) {
            secret = machineKeys().getProperty(property);
        }
        if (null == secret || secret.isEmpty()) {
            LOG.error("crypt key is not configured: " + property);
            return null;
        }
        // Keying the cache by purpose and secret means a changed secret derives a new key on its
        // next use, while old entries stay cached.
        String cacheKey = purpose + '\n' + secret;
        SecretKey cached = keyCache.get(cacheKey);
        if (null != cached) {
            return cached;
        }
        try {
            // Salt and iteration count are fixed per purpose, so the same secret always gives the
            // same 256-bit key, and text encrypted in one run decrypts in another.
            PBEKeySpec spec = new PBEKeySpec(secret.toCharArray(),
                    ("lego.crypt." + purpose).getBytes(StandardCharsets.UTF_8), ITERATIONS, KEY_LENGTH_BITS);
            byte[] keyBytes = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
            // Clears the password copy held in the spec once the key bytes have been produced.
            spec.clearPassword();
            SecretKey key = new SecretKeySpec(keyBytes, "AES");
            keyCache.put(cacheKey, key);
            return key;
        } catch (GeneralSecurityException e) {
            LOG.error("derive crypt key error: " + e.getMessage());
            return null;
        }
    }
}
