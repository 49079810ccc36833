/*
 * Holds the mail notification server settings as a serializable bean, filled and read through
 * plain accessors. Ports are kept as strings, and nothing here checks or parses them, so callers
 * convert them before use. The two boolean switches are stored independently of the login and
 * proxy fields they relate to, and no setter clears or checks the others.
 */
package com.hs.lego.nem.fault.sdk.model;

import java.io.Serializable;

/**
 * 邮件通知服务器配置 (one row, id 1): SMTP server and port, sender, login, proxy, test
 * address, signature and transport mode (1 is the secure mode).
 */
public class RemoteNotifyServer implements Serializable {

    /**
     * Fixed version id for Java serialization of this settings object.
     */
    private static final long serialVersionUID = -5463286146728154371L;

    /**
     * 主键id
     */
    private Long id;

    /**
     * 邮件服务器地址
     */
    private String server;

    /**
     * 邮件服务器端口
     */
    private String port;

    /**
     * 发件人地址
     */
    private String emailFrom;

    /**
     * 是否需要身份验证
     */
    private boolean isValidateEnable;

    /**
     * 用户名
     */
    private String userName;

    /**
     * 密码
     */
    private String password;

    /**
     * 是否使用代理
     */
    private boolean isProxyEnable;

    /**
     * 代理服务器地址
     */
    private String proxyServer;

    /**
     * 代理服务器端口
     */
    private String proxyPort;

    /**
     * 测试邮箱
     */
    private String testEmail;

    /**
     * 邮件签名
     */
    private String emailSignature;

    /**
     * 传输模式
     */
    private Integer transMode;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    /**
     * The port text is returned exactly as stored, so an empty or non-numeric value passes through
     * unchanged.
     */
    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getEmailFrom() {
        return emailFrom;
    }

    public void setEmailFrom(String emailFrom) {
        this.emailFrom = emailFrom;
    }

    /**
     * Because the getter is named isIsValidateEnable, JavaBeans introspection sees a property
     * called isValidateEnable; renaming it changes that property name for any code that binds by
     * it.
     */
    public boolean isIsValidateEnable() {
        return isValidateEnable;
    }

    public void setIsValidateEnable(boolean isValidateEnable) {
        this.isValidateEnable = isValidateEnable;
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

    /**
     * Carries the same doubled is prefix as the validate flag, which gives the bean property name
     * isProxyEnable.
     */
    public boolean isIsProxyEnable() {
        return isProxyEnable;
    }

    public void setIsProxyEnable(boolean isProxyEnable) {
        this.isProxyEnable = isProxyEnable;
    }

    public String getProxyServer() {
        return proxyServer;
    }

    public void setProxyServer(String proxyServer) {
        this.proxyServer = proxyServer;
    }

    public String getProxyPort() {
        return proxyPort;
    }

    public void setProxyPort(String proxyPort) {
        this.proxyPort = proxyPort;
    }

    public String getTestEmail() {
        return testEmail;
    }

    public void setTestEmail(String testEmail) {
        this.testEmail = testEmail;
    }

    public String getEmailSignature() {
        return emailSignature;
    }

    public void setEmailSignature(String emailSignature) {
        this.emailSignature = emailSignature;
    }

    /**
     * Nullable Integer, so an unset mode reads as null; unboxing it into an int without a check
     * throws NullPointerException.
     */
    public Integer getTransMode() {
        return transMode;
    }

    public void setTransMode(Integer transMode) {
        this.transMode = transMode;
    }
}
