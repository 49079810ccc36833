/*
 * Serializable holder for Diffie-Hellman key material: a private key, a public key and the p and g
 * parameters, each kept as a byte array. Every getter and setter passes the array through
 * ArrayDeepClone.deepClone and casts the result to byte[].
 */
package com.hs.lego.core.sdk.base.dataprotect;

import com.hs.lego.core.sdk.util.ArrayDeepClone;

import java.io.Serializable;

/**
 * 
 * 密钥信息
 * 
 */

public class DHKeyInfo implements Serializable {
    /**
     * A fixed id keeps serialized instances readable after recompiling, as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 3127424001091576246L;

    /** 私钥 */
    private byte[] privateKey;

    /** 公钥 */
    private byte[] publicKey;

    /** p */
    private byte[] p;

    /** g */
    private byte[] g;

	public byte[] getPrivateKey() {
	    byte[] dprivateKey = (byte[]) ArrayDeepClone.deepClone(privateKey);
		return dprivateKey;
	}

	public void setPrivateKey(byte[] dprivateKey) {
	    this.privateKey = (byte[]) ArrayDeepClone.deepClone(dprivateKey);
	}

	public byte[] getPublicKey() {
	    byte[] dpublicKey = (byte[]) ArrayDeepClone.deepClone(publicKey);
		return dpublicKey;
	}

	public void setPublicKey(byte[] dpublicKey) {
	    this.publicKey = (byte[]) ArrayDeepClone.deepClone(dpublicKey);
	}

	public byte[] getP() {
	    byte[] dp = (byte[]) ArrayDeepClone.deepClone(p);
		return dp;
	}

	public void setP(byte[] dp) {
	    this.p = (byte[]) ArrayDeepClone.deepClone(dp);
	}

	public byte[] getG() {
	    byte[] dg = (byte[]) ArrayDeepClone.deepClone(g);
		return dg;
	}

	public void setG(byte[] dg) {
	    this.g = (byte[]) ArrayDeepClone.deepClone(dg);
	}

}
