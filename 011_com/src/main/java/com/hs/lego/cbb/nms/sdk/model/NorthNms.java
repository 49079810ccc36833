package com.hs.lego.cbb.nms.sdk.model;

import java.io.Serializable;

/**
 * A north NMS of the north NMS page (module/system/nms/addListNmsConfig.jsp): the address and port of
 * the network management server above this one, the SNMP version it is reached with (0 v1, 1 v2c,
 * 3 v3), its retries and timeout and, for v3, the security name, context name and encryption protocol.
 */
public class NorthNms implements Serializable {

    private static final long serialVersionUID = 2650207139911442867L;

    /**
     * ID
     */
    private Long id;

    /**
     * 北向网管IP
     */
    private String northIp;

    /**
     * 端口
     */
    private int port;

    /**
     * SNMP版本
     */
    private int version;

    /**
     * 重试次数
     */
    private int retries;

    /**
     * 超时时间
     */
    private int timeout;

    /**
     * 安全名 (v3)
     */
    private String securityName;

    /**
     * 上下文名 (v3)
     */
    private String contextName;

    /**
     * 加密协议 (v3)
     */
    private String encryptProtocol;

    /**
     * id is a Long and stays null until set; port, version, retries and timeout default to 0,
     * which for version means v1.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNorthIp() {
        return northIp;
    }

    public void setNorthIp(String northIp) {
        this.northIp = northIp;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public int getVersion() {
        return version;
    }

    /**
     * Version codes are 0 v1, 1 v2c and 3 v3; there is no code 2.
     */
    public void setVersion(int version) {
        this.version = version;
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

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public String getSecurityName() {
        return securityName;
    }

    /**
     * securityName, contextName and encryptProtocol apply to v3 only and may stay null for v1 and
     * v2c.
     */
    public void setSecurityName(String securityName) {
        this.securityName = securityName;
    }

    public String getContextName() {
        return contextName;
    }

    public void setContextName(String contextName) {
        this.contextName = contextName;
    }

    public String getEncryptProtocol() {
        return encryptProtocol;
    }

    public void setEncryptProtocol(String encryptProtocol) {
        this.encryptProtocol = encryptProtocol;
    }
}
