/*
 * Computes SHA-256 digests and returns them as lowercase hex, 64 characters per digest. A lazily
 * created single instance holds one MessageDigest. A single static ReentrantLock guards both the
 * creation of that instance and every digest call, because the shared digest object must not be
 * used by two threads at once.
 */
package com.hs.atic.bis.lus.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * SHA256实现的摘要
 * SHA-256是SHA-2下细分出的一种算法。SHA-2是SHA的升级变种算法，是NSA设计的一种密码散列函数
 */
public final class SHA256Digester {
    
    /** 二进制转十六进制 */
    private static final int TWO = 2;
    
    /** 过滤字节用 */
    private static final int OXFF = 0xFF;
    
    /** 用于保存SHA256摘要对象 */
    private static SHA256Digester instance = null;
    
    /** SHA256摘要对象储存锁 */
    private static Lock lock = new ReentrantLock();
    
    /** SHA256摘要算法对象 */
    private MessageDigest sha256 = null;
    
    /**
     * log
     */
    private transient Log log = LogFactory.getLog(getClass());
    
    /**
     * If the SHA-256 algorithm is unavailable, the error is only logged and sha256 stays null.
     */
    private SHA256Digester(){
        try {
            this.sha256 = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            this.log.error(e.getMessage());
        }
    }
    
    public static SHA256Digester getInstance() {
        lock.lock();
        try {
            // Checked while holding the lock, so concurrent first callers still create only one
            // instance.
            if (instance == null) {
                instance = new SHA256Digester();
            }
            return instance;
        } finally {
            lock.unlock();
        }
    }
    
    /**
     * SHA256摘要算法
     * 
     * @param text
     *            待计算摘要的文档
     * @return 文档摘要信息
     * @throws UnsupportedEncodingException
     *             不支持的编码
     */
    public String digest(final String text) throws UnsupportedEncodingException {
        lock.lock();
        try {
            // The lock is reentrant, so this call can take it again inside digest(byte[]) while it
            // is already held here; a non-reentrant lock would block at that point.
            return digest(text.getBytes("UTF-8"));
        } finally {
            lock.unlock();
        }
    }
    
    /**
     * SHA256摘要算法
     * 
     * @param raw
     *            待计算摘要的文档的字节数组
     * @return 文档摘要信息
     */
    public String digest(final byte[] raw) {
        lock.lock();
        try {
            // digest resets the MessageDigest after it finishes, so each call starts fresh and
            // results do not carry over between calls.
            byte[] digest = this.sha256.digest(raw);
            return byteArr2HexStr(digest);
        } finally {
            lock.unlock();
        }
    }
    
    /**
     * 字节数组转16进制字符串
     * 
     * @param raw
     *            待转换的字节数组
     * @return 字节数组的16进制字符串
     */
    private String byteArr2HexStr(final byte[] raw) {
        int len = raw.length;
        // 字节和摘要信息对应
        StringBuilder sb = new StringBuilder(raw.length * TWO);
        // 每个字节只能表示256信息
        String hex = null;
        for (int i = 0; i < len; i++) {
            // Masking maps a signed byte to 0–255. For example, byte -1 becomes 255 and gives
            // "ff", while 10 gives "a", which is padded to "0a" so every byte yields two
            // characters.
            hex = Integer.toHexString(raw[i] & OXFF);
            if (hex.length() == 1) {
                sb.append('0').append(hex);
            } else {
                sb.append(hex);
            }
        }
        return sb.toString();
    }
}
