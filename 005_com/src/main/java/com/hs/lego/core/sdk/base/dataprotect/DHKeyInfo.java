package com.hs.lego.core.sdk.base.dataprotect;

import com.hs.lego.cbb.util.ArrayDeepClone;

import java.io.Serializable;

/**
 * @see 提供DH密钥协商密钥接口的数据结构
 */
public class DHKeyInfo implements Serializable
{
    /**
     * 序列化ID
     */
    private static final long serialVersionUID = 3127424001091576246L;
    /**
     * 私钥：Y
     */
    private byte[] privateKey;

    /**
     * 公钥：alpha^Y ALPHA = (mod P)
     */
    private byte[] publicKey;

    /**
     * 参数：P 至少是512比特
     */
    private byte[] p;

    /**
     * 生成元： ALPHA < P 是P的原根，且 ALPHA < (P - 1)
     */
    private byte[] g;

    /**
     * 取得
     * @return privateKey
     */
    public byte[] getPrivateKey()
    {
        // Every getter and setter copies the array, so callers never share the stored key bytes
        // and changes to a returned array leave this object untouched.
        return ArrayDeepClone.deepClone(privateKey);
    }

    /**
     * 设置
     * @param privateKey
     */
    public void setPrivateKey(byte[] privateKey)
    {
        // The stored copy is taken at set time, so changing the caller's array afterwards does not
        // alter the private key held here.
        this.privateKey = ArrayDeepClone.deepClone(privateKey);
    }

    /**
     * 取得
     * @return publicKey
     */
    public byte[] getPublicKey()
    {
        return ArrayDeepClone.deepClone(publicKey);
    }

    /**
     * 设置
     * @param publicKey
     */
    public void setPublicKey(byte[] publicKey)
    {
        this.publicKey = ArrayDeepClone.deepClone(publicKey);
    }

    /**
     * 取得
     * @return p
     */
    public byte[] getP()
    {
        return ArrayDeepClone.deepClone(p);
    }

    /**
     * 设置
     * @param p
     */
    public void setP(byte[] p)
    {
        this.p = ArrayDeepClone.deepClone(p);
    }

    /**
     * 取得
     * @return g
     */
    public byte[] getG()
    {
        // Returns a fresh copy on each call, so comparing two results with == is always false even
        // when the bytes are equal.
        return ArrayDeepClone.deepClone(g);
    }

    /**
     * 设置
     * @param g
     */
    public void setG(byte[] g)
    {
        this.g = ArrayDeepClone.deepClone(g);
    }

}
