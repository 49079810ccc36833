/*
 * Decrypts device log records with AES, using a key per log IP that is cached on first use. getKey
 * builds the key from the first 32 characters of the device's 64-character log password. decrypt
 * uses GCM for encryption type 2 and CBC for every other type, and returns an empty array when
 * inputs are null, no key is available, or the cipher fails. modifyDevDecryptor stamps the time a
 * type-1 device changed, and a failed decryption calls checkRemoveDecryptMap, which drops the key
 * if it was loaded before that stamp so the next record reloads it. The single instance shares
 * three concurrent maps keyed by log IP.
 */
package com.hs.atic.collector.biz.pcap;

import com.hs.atic.collector.entity.Collector;
import com.hs.atic.collector.entity.monitor.DeviceObj;
import com.hs.atic.collector.util.LogManager;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.log4j.Logger;

/**
 * 设备日志的AES解密类。解密密钥取设备日志密码（64位）的前32位，后32位是HMAC密钥（见HmacUtil）。
 * 加密类型1为AES-CBC，加密类型2为AES-GCM（密文后带16字节的认证标签）。
 */
public final class AESDecryptorFactory {

    private static final Logger LOGGER = LogManager.getInstance().getReceiveLog();

    private static final int LOG_PWD_LENGTH = 64;

    /**
     * Number of leading password characters used as key bytes; 32 ASCII bytes give a 256-bit AES
     * key.
     */
    private static final int AES_KEY_LENGTH = 32;

    private static final int GCM_TAG_BITS = 128;

    private static final int ENCRYPT_TYPE_GCM = 2;

    private static AESDecryptorFactory instance = new AESDecryptorFactory();

    /**
     * 设备IP到解密密钥的缓存
     */
    private Map<String, SecretKeySpec> keyMap = new ConcurrentHashMap<String, SecretKeySpec>();

    /**
     * 设备密钥的修改时间
     */
    private Map<String, Long> deviceModifyTimeMap = new ConcurrentHashMap<String, Long>();

    /**
     * 缓存密钥的加载时间
     */
    private Map<String, Long> keyLoadTimeMap = new ConcurrentHashMap<String, Long>();

    private AESDecryptorFactory() {
    }

    public static AESDecryptorFactory getInstance() {
        return instance;
    }

    /**
     * 设备信息变化时记录时间，解密失败时据此清理缓存的密钥
     *
     * @param device DeviceObj
     */
    public void modifyDevDecryptor(DeviceObj device) {
        if (null == device) {
            LOGGER.error("input device is null");
            return;
        }
        // Only type-1 devices get a modify stamp; for other types checkRemoveDecryptMap finds no
        // stamp and leaves the cached key in place.
        if (1 == device.getEncryptType()) {
            deviceModifyTimeMap.put(device.getLogIp(), System.currentTimeMillis());
        }
    }

    /**
     * 设备密钥在缓存密钥加载之后修改过时，删除缓存的密钥，下一条消息重新加载
     *
     * @param logIp 设备日志IP
     */
    public void checkRemoveDecryptMap(String logIp) {
        if (null == logIp) {
            return;
        }
        Long modifyTime = deviceModifyTimeMap.get(logIp);
        if (null == modifyTime) {
            return;
        }
        Long loadTime = keyLoadTimeMap.get(logIp);
        // A key loaded before the last change is stale: a change at 1000 ms against a load at 900
        // ms evicts it, and a load at 1200 ms keeps it. With no load time both entries are cleared
        // anyway.
        if (null == loadTime || modifyTime > loadTime) {
            keyMap.remove(logIp);
            keyLoadTimeMap.remove(logIp);
        }
    }

    /**
     * 解密设备日志
     *
     * @param encryptRecord 密文（GCM时含认证标签）
     * @param iv 初始向量
     * @param logIp 设备日志IP
     * @param encryptType 加密类型
     * @return 明文，失败时返回空数组
     */
    public byte[] decrypt(byte[] encryptRecord, byte[] iv, String logIp, int encryptType) {
        if (null == encryptRecord || null == iv || null == logIp) {
            LOGGER.error("input paramer is error");
            return new byte[0];
        }
        SecretKeySpec key = getKey(logIp);
        if (null == key) {
            LOGGER.error("doesnot have decrypt key of device log ip:" + logIp);
            return new byte[0];
        }
        try {
            Cipher cipher;
            // Any type other than 2 falls through to CBC with PKCS5 padding; GCM checks the tag in
            // doFinal, so a wrong key or altered record throws instead of returning bytes.
            if (ENCRYPT_TYPE_GCM == encryptType) {
                cipher = Cipher.getInstance("AES/GCM/NoPadding");
                cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(GCM_TAG_BITS, iv));
            } else {
                cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));
            }
            return cipher.doFinal(encryptRecord);
        } catch (GeneralSecurityException e) {
            LOGGER.error("decrypt error of device log ip " + logIp + ". " + e.getMessage());
            // A failure may mean the device key changed, so a stale cached key is dropped before
            // the next record arrives.
            checkRemoveDecryptMap(logIp);
            return new byte[0];
        }
    }

    private SecretKeySpec getKey(String logIp) {
        SecretKeySpec key = keyMap.get(logIp);
        if (null != key) {
            return key;
        }
        DeviceObj device = Collector.getInstance().getDeviceByIp(logIp);
        if (null == device || null == device.getLogPwd()) {
            return null;
        }
        String logPwd = device.getLogPwd().toString();
        if (logPwd.length() != LOG_PWD_LENGTH) {
            LOGGER.error("the log decrypt key is error of device:" + logIp);
            return null;
        }
        key = new SecretKeySpec(logPwd.substring(0, AES_KEY_LENGTH).getBytes(StandardCharsets.US_ASCII), "AES");
        keyMap.put(logIp, key);
        // The load time is stored with the key so checkRemoveDecryptMap can tell whether a later
        // device change made the key stale.
        keyLoadTimeMap.put(logIp, System.currentTimeMillis());
        return key;
    }
}
