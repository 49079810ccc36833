package com.hs.lego.core.sdk.base.dataprotect;

import com.hs.lego.core.sdk.base.dataprotect.util.ArrayDeepClone;

import java.io.Serializable;

/**
 * Holds Diffie-Hellman key material as raw byte arrays; every getter and setter goes through
 * ArrayDeepClone, so callers never share an array with this object.
 */
public class DHKeyInfo implements Serializable
{
    private static final long serialVersionUID = 3127424001091576246L;
    
    private byte[] privateKey;
    
    private byte[] publicKey;
    
    private byte[] p;
    
    private byte[] g;

    /**
     * 取得 privateKey
     * @return privateKey
     */
    public byte[] getPrivateKey()
    {
        // Returns a copy, so writing into the result leaves the stored key unchanged.
        return (byte[]) ArrayDeepClone.deepClone(privateKey);
    }

    /**
     * 设置 privateKey
     * @param privateKey
     */
    public void setPrivateKey(byte[] privateKey)
    {
        // Stores a copy, so later changes to the caller's array do not reach this object.
        this.privateKey = (byte[]) ArrayDeepClone.deepClone(privateKey);
    }

    /**
     * 取得 publicKey
     * @return publicKey
     */
    public byte[] getPublicKey()
    {
        return (byte[]) ArrayDeepClone.deepClone(publicKey);
    }

    /**
     * 设置 publicKey
     * @param publicKey
     */
    public void setPublicKey(byte[] publicKey)
    {
        this.publicKey = (byte[]) ArrayDeepClone.deepClone(publicKey);
    }

    /**
     * 取得 p
     * @return p
     */
    public byte[] getP()
    {
        return (byte[]) ArrayDeepClone.deepClone(p);
    }

    /**
     * 设置 p
     * @param p
     */
    public void setP(byte[] p)
    {
        this.p = (byte[]) ArrayDeepClone.deepClone(p);
    }

    /**
     * 取得 g
     * @return g
     */
    public byte[] getG()
    {
        return (byte[]) ArrayDeepClone.deepClone(g);
    }

    /**
     * 设置 g
     * @param g
     */
    public void setG(byte[] g)
    {
        this.g = (byte[]) ArrayDeepClone.deepClone(g);
    }

}
