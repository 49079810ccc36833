/*
 * Holds the short message server settings as a serializable bean that keeps two sending paths side
 * by side. The gateway fields and the modem fields are stored together, and smsMode picks between
 * them. No accessor validates or converts anything: ports and the baud rate stay strings. The
 * boolean switches are stored apart from the fields they relate to, so a caller must read the
 * switch before it uses the related values.
 */
package com.hs.lego.nem.fault.sdk.model;

import java.io.Serializable;

/**
 * 短信服务器配置 (one row, id 1): SP gateway (corporation id, address, login, proxy, test
 * phone) and modem settings (port name, baud rate, country code, test phone). smsMode 1 is the
 * SP channel, 2 the modem.
 */
public class SmsServer implements Serializable {

    /**
     * Fixed version id for Java serialization of these settings.
     */
    private static final long serialVersionUID = 3390419873472208876L;

    /**
     * 主键id
     */
    private Long id;

    /**
     * 短信发送模式 (1: SP, 2: modem)
     */
    private int smsMode;

    /**
     * 企业代码
     */
    private String corporID;

    /**
     * SP服务器地址
     */
    private String ip;

    /**
     * SP服务器端口
     */
    private String port;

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
    private String proxyIp;

    /**
     * 代理服务器端口
     */
    private String proxyPort;

    /**
     * 代理用户名
     */
    private String proxyUserName;

    /**
     * 代理密码
     */
    private String proxyPassword;

    /**
     * SP测试号码
     */
    private String testSpPhone;

    /**
     * modem测试号码
     */
    private String testModemPhone;

    /**
     * 是否加国家码
     */
    private boolean isCountryEnable;

    /**
     * 国家码
     */
    private String countryCode;

    /**
     * modem串口名
     */
    private String portName;

    /**
     * modem波特率
     */
    private String baudRate;

    /**
     * Nullable Long, so it reads as null until it is set.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Primitive int, so an unset mode reads 0, which matches neither 1 nor 2; callers that branch
     * on the mode need their own handling for that case.
     */
    public int getSmsMode() {
        return smsMode;
    }

    public void setSmsMode(int smsMode) {
        this.smsMode = smsMode;
    }

    public String getCorporID() {
        return corporID;
    }

    public void setCorporID(String corporID) {
        this.corporID = corporID;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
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
     * The doubled is prefix makes the JavaBeans property name isProxyEnable, and isIsCountryEnable
     * follows the same pattern.
     */
    public boolean isIsProxyEnable() {
        return isProxyEnable;
    }

    public void setIsProxyEnable(boolean isProxyEnable) {
        this.isProxyEnable = isProxyEnable;
    }

    public String getProxyIp() {
        return proxyIp;
    }

    public void setProxyIp(String proxyIp) {
        this.proxyIp = proxyIp;
    }

    public String getProxyPort() {
        return proxyPort;
    }

    public void setProxyPort(String proxyPort) {
        this.proxyPort = proxyPort;
    }

    public String getProxyUserName() {
        return proxyUserName;
    }

    public void setProxyUserName(String proxyUserName) {
        this.proxyUserName = proxyUserName;
    }

    public String getProxyPassword() {
        return proxyPassword;
    }

    public void setProxyPassword(String proxyPassword) {
        this.proxyPassword = proxyPassword;
    }

    /**
     * Two test numbers are kept, one for each sending path, and setting one does not touch the
     * other.
     */
    public String getTestSpPhone() {
        return testSpPhone;
    }

    public void setTestSpPhone(String testSpPhone) {
        this.testSpPhone = testSpPhone;
    }

    public String getTestModemPhone() {
        return testModemPhone;
    }

    public void setTestModemPhone(String testModemPhone) {
        this.testModemPhone = testModemPhone;
    }

    /**
     * Stored apart from countryCode. Setting the flag neither fills nor checks the code, and
     * clearing it leaves the old code in place.
     */
    public boolean isIsCountryEnable() {
        return isCountryEnable;
    }

    public void setIsCountryEnable(boolean isCountryEnable) {
        this.isCountryEnable = isCountryEnable;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getPortName() {
        return portName;
    }

    public void setPortName(String portName) {
        this.portName = portName;
    }

    /**
     * The baud rate is kept as text, so a caller that opens the port must parse it; a non-numeric
     * value is returned unchanged.
     */
    public String getBaudRate() {
        return baudRate;
    }

    public void setBaudRate(String baudRate) {
        this.baudRate = baudRate;
    }
}
