package com.huawei.atic.secservice.ddos.restful.model;

import java.io.Serializable;

/**
 * Where and how a REST request to a device goes: protocol (http or https), address, port,
 * path, basic-auth user and password, and the alias of the trusted certificate.
 */
public class RequestURLForm implements Serializable {
    /**
     * Changing this value stops objects serialized with the current value from being read back.
     */
    private static final long serialVersionUID = 1L;
    /** "http" or "https" */
    private String protocolType;
    private String ipAdress;
    /**
     * Boxed, so it is null until set; unboxing a null port throws a NullPointerException.
     */
    private Integer port;
    /** request path */
    private String url;
    private String userName;
    /**
     * Used with userName for basic auth. It is a plain field, so it is serialized along with the
     * rest of the form.
     */
    private String password;
    /** alias of the trusted certificate */
    private String certName;

    public String getProtocolType() {
        return protocolType;
    }

    public void setProtocolType(String protocolType) {
        this.protocolType = protocolType;
    }

    public String getIpAdress() {
        return ipAdress;
    }

    public void setIpAdress(String ipAdress) {
        this.ipAdress = ipAdress;
    }

    public Integer getPort() {
        return port;
    }

    public void setPort(Integer port) {
        this.port = port;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCertName() {
        return certName;
    }

    public void setCertName(String certName) {
        this.certName = certName;
    }
}
