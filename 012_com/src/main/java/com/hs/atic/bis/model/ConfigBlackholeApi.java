/*
 * Carries one service provider's blackhole interface settings as a plain serializable bean:
 * credentials, interface address, enable state, protection scope, unblock time and certificate
 * alias. It has no logic of its own; each field is read and written only through its getter and
 * setter.
 */
package com.hs.atic.bis.model;

import java.io.Serializable;

/**
 * Access settings of one service provider's blackhole API. enableStatus 1 means enabled.
 */
public class ConfigBlackholeApi implements Serializable {
    /**
     * A fixed version number, so deserializing stored instances does not depend on a version
     * computed from the class layout.
     */
    private static final long serialVersionUID = 1L;

    private Long id;
    private String serviceProvider;    // 服务提供商
    private String userName;    // 用户名
    private String password;    // 密码(加密保存)
    private String url;    // 接口地址
    /**
     * Held as an Integer, so it is null until set, and null is not the enabled value.
     */
    private Integer enableStatus;    // 启用状态 1-启用
    private String defendScope;    // 防护范围
    /**
     * Also an Integer wrapper, so an unset unblock time reads as null, not 0.
     */
    private Integer unblockTime;    // 解封时间
    private String certAlias;    // 证书别名

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getServiceProvider() {
        return serviceProvider;
    }

    public void setServiceProvider(String serviceProvider) {
        this.serviceProvider = serviceProvider;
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Integer getEnableStatus() {
        return enableStatus;
    }

    public void setEnableStatus(Integer enableStatus) {
        this.enableStatus = enableStatus;
    }

    public String getDefendScope() {
        return defendScope;
    }

    public void setDefendScope(String defendScope) {
        this.defendScope = defendScope;
    }

    public Integer getUnblockTime() {
        return unblockTime;
    }

    public void setUnblockTime(Integer unblockTime) {
        this.unblockTime = unblockTime;
    }

    public String getCertAlias() {
        return certAlias;
    }

    public void setCertAlias(String certAlias) {
        this.certAlias = certAlias;
    }
}
