/*
 * Mutable bean holding what SnmpUtil needs for one request. SnmpUtil copies every field except
 * deviceIp into its own parameter object, turning timeout from seconds into milliseconds, and
 * passes deviceIp separately when it builds the target. The version value chooses between
 * community handling and v3 user handling. Unset fields read 0, false or null.
 */
package com.huawei.atic.common.snmp;

import java.io.Serializable;

/**
 * SNMP访问参数
 * 一次SNMP请求所需的设备地址、版本、团体名/v3用户和超时重试设置
 */
public class SnmpParameter implements Serializable {
    private static final long serialVersionUID = 5302718369915834472L;

    /**
     * 设备IP
     */
    private String deviceIp;

    /**
     * SNMP端口
     */
    private int port;

    /**
     * SNMP版本：0为v1，1为v2c，3为v3
     */
    private int version;

    /**
     * 读团体名（加密保存）
     */
    private String readComm;

    /**
     * v3安全用户名
     */
    private String securityName;

    /**
     * v3认证协议
     */
    private String authProtocol;

    /**
     * v3认证密码（加密保存）
     */
    private String authPwd;

    /**
     * v3加密协议
     */
    private String encryptProtocol;

    /**
     * v3加密密码（加密保存）
     */
    private String encryptPwd;

    /**
     * v3上下文名称
     */
    private String contextName;

    /**
     * v3上下文引擎ID
     */
    private String contextEngineId;

    /**
     * 重试次数
     */
    private int retries;

    /**
     * 超时时间（秒）
     */
    private int timeout;

    /**
     * 是否为页面的连通性测试
     */
    private boolean isSnmpTest;

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public int getPort() {
        return port;
    }

    /**
     * Left at 0 unless set; SnmpUtil passes it on unchanged.
     */
    public void setPort(int port) {
        this.port = port;
    }

    public int getVersion() {
        return version;
    }

    /**
     * SnmpUtil only compares this with 3. The value 3 selects the USM user and scoped PDUs; any
     * other value, including 0 and 1, takes the community path.
     */
    public void setVersion(int version) {
        this.version = version;
    }

    public String getReadComm() {
        return readComm;
    }

    public void setReadComm(String readComm) {
        this.readComm = readComm;
    }

    public String getSecurityName() {
        return securityName;
    }

    public void setSecurityName(String securityName) {
        this.securityName = securityName;
    }

    public String getAuthProtocol() {
        return authProtocol;
    }

    public void setAuthProtocol(String authProtocol) {
        this.authProtocol = authProtocol;
    }

    public String getAuthPwd() {
        return authPwd;
    }

    public void setAuthPwd(String authPwd) {
        this.authPwd = authPwd;
    }

    public String getEncryptProtocol() {
        return encryptProtocol;
    }

    public void setEncryptProtocol(String encryptProtocol) {
        this.encryptProtocol = encryptProtocol;
    }

    public String getEncryptPwd() {
        return encryptPwd;
    }

    public void setEncryptPwd(String encryptPwd) {
        this.encryptPwd = encryptPwd;
    }

    public String getContextName() {
        return contextName;
    }

    /**
     * For v3, a non-null name is set as text on each scoped PDU; null leaves the PDU's default.
     */
    public void setContextName(String contextName) {
        this.contextName = contextName;
    }

    public String getContextEngineId() {
        return contextEngineId;
    }

    /**
     * For v3 this is used twice: as the engine id argument when the user is added to the session's
     * USM, and as text on each scoped PDU when it is non-null.
     */
    public void setContextEngineId(String contextEngineId) {
        this.contextEngineId = contextEngineId;
    }

    public int getRetries() {
        return retries;
    }

    public void setRetries(int retries) {
        this.retries = retries;
    }

    public int getTimeout() {
        return timeout;
    }

    /**
     * In seconds. SnmpUtil multiplies this by 1000, so 5 becomes 5000 ms; a value above 2147483
     * overflows the int product.
     */
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public boolean getIsSnmpTest() {
        return isSnmpTest;
    }

    /**
     * Copied into the request parameters; SnmpUtil itself never branches on it.
     */
    public void setIsSnmpTest(boolean isSnmpTest) {
        this.isSnmpTest = isSnmpTest;
    }
}
