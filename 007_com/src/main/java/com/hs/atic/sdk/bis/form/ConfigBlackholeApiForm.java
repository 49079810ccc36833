/*
 * Carries the blackhole API settings of one service provider as a plain serializable bean with no
 * logic. Every field is a wrapper or a String with no default, so each starts as null and callers
 * must check before unboxing the Integer fields.
 */
package com.hs.atic.sdk.bis.form;

import java.io.Serializable;

/**
 * The blackhole API settings of one service provider: account, address, scope and unblock time.
 */
public class ConfigBlackholeApiForm implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private String serviceProvider;
    private String userName;
    private String password;
    private String url;
    /**
     * An Integer, so unboxing a value that was never set throws NullPointerException; the meaning
     * of its values is not defined in this class.
     */
    private Integer enableStatus;
    /**
     * A String here but an Integer in CloudCleanForm, so a value moved between the two needs
     * parsing.
     */
    private String defendScope;
    /**
     * An Integer here but a String in CloudCleanForm; this class fixes no unit for it.
     */
    private Integer unblockTime;
    private String certAlias;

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
