/*
 * Carries a certificate's name, file path and key-store password as plain serializable properties.
 */
package com.hs.atic.collector.entity;

import java.io.Serializable;

/**
 * 证书信息：证书名称、路径及密钥库密码
 */
public class CertInfoEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 证书名称 */
    private String name;

    /** 证书路径 */
    private String path;

    /** 密钥库密码（加密） */
    private String keyStorePwd;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Returns the stored string unchanged; nothing here decrypts it, so callers handle the
     * encrypted form themselves.
     */
    public String getKeyStorePwd() {
        return keyStorePwd;
    }

    public void setKeyStorePwd(String keyStorePwd) {
        this.keyStorePwd = keyStorePwd;
    }
}
