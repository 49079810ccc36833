package com.hs.atic.util;

import java.io.Serializable;

/**
 * HTTP proxy settings for outbound calls (host, port and optional user and password), with the
 * certificate check of the called HTTPS peer. Stored as JSON in the system configuration; a new
 * instance already holds an empty CertCheckInfo.
 */
public class ProxyInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String proxy;

    /**
     * A primitive, so an unset port reads as 0, never null.
     */
    private int port;

    private String userDomain;

    private String pwd;

    /**
     * Set here so getCertCheckInfo returns non-null on a new instance; setCertCheckInfo can still
     * put null back.
     */
    private CertCheckInfo certCheckInfo = new CertCheckInfo();

    public String getProxy() {
        return proxy;
    }

    public void setProxy(String proxy) {
        this.proxy = proxy;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getUserDomain() {
        return userDomain;
    }

    public void setUserDomain(String userDomain) {
        this.userDomain = userDomain;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public CertCheckInfo getCertCheckInfo() {
        return certCheckInfo;
    }

    public void setCertCheckInfo(CertCheckInfo certCheckInfo) {
        this.certCheckInfo = certCheckInfo;
    }
}
