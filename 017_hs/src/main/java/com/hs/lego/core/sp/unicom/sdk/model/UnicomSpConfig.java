/*
 * Holds the settings for one SGIP gateway connection, all as text except the id, each read and
 * written through its own getter and setter. The SMS sender reads them when it opens a gateway
 * session. The settings service stores them as a single row, encrypting the password.
 */
package com.hs.lego.core.sp.unicom.sdk.model;

import com.hs.lego.core.sp.sdk.model.SmsConfig;

import java.io.Serializable;

/**
 * 联通短信网关配置: the SGIP gateway address and port, the local node, the login, the charge and
 * SP numbers and the phone that test messages go to. All values are kept as entered text.
 */
public class UnicomSpConfig extends SmsConfig implements Serializable {

    /**
     * A fixed serial version, so that changes to the members do not by themselves make earlier
     * serialized settings unreadable.
     */
    private static final long serialVersionUID = -4350113853702858420L;

    /**
     * ID
     */
    private Long id;

    /**
     * 本地IP
     */
    private String localIp;

    /**
     * 节点编号
     */
    private String nodeId;

    /**
     * 网关IP
     */
    private String unicomIp;

    /**
     * 网关端口
     */
    private String unicomPort;

    /**
     * 登录名
     */
    private String loginName;

    /**
     * 登录密码
     */
    private String loginPassword;

    /**
     * 业务代码
     */
    private String serviceType;

    /**
     * 计费号码
     */
    private String chargeNumber;

    /**
     * 企业代码
     */
    private String corpId;

    /**
     * SP接入号
     */
    private String spNumber;

    /**
     * 测试号码
     */
    private String testPhone;

    /**
     * The settings service sets this to 1 before every save, so the single stored row is always
     * read back by that id.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * When this is not blank, the sender binds its socket to this address on a port the system
     * picks before it connects.
     */
    public String getLocalIp() {
        return localIp;
    }

    public void setLocalIp(String localIp) {
        this.localIp = localIp;
    }

    /**
     * A blank value means node 0. Otherwise the value is parsed as a long, and its low 32 bits go
     * into the first sequence field of every packet header.
     */
    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public String getUnicomIp() {
        return unicomIp;
    }

    public void setUnicomIp(String unicomIp) {
        this.unicomIp = unicomIp;
    }

    /**
     * The sender parses this with Integer.parseInt, so a blank or non-numeric port fails the
     * connection with result 101.
     */
    public String getUnicomPort() {
        return unicomPort;
    }

    public void setUnicomPort(String unicomPort) {
        this.unicomPort = unicomPort;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    /**
     * The settings service returns this decrypted and stores it encrypted. The sender writes its
     * first 16 GBK bytes into the Bind body.
     */
    public String getLoginPassword() {
        return loginPassword;
    }

    public void setLoginPassword(String loginPassword) {
        this.loginPassword = loginPassword;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getChargeNumber() {
        return chargeNumber;
    }

    public void setChargeNumber(String chargeNumber) {
        this.chargeNumber = chargeNumber;
    }

    public String getCorpId() {
        return corpId;
    }

    public void setCorpId(String corpId) {
        this.corpId = corpId;
    }

    /**
     * Written as the first 21-byte field of each Submit, cut to that width or padded with zeros.
     */
    public String getSpNumber() {
        return spNumber;
    }

    public void setSpNumber(String spNumber) {
        this.spNumber = spNumber;
    }

    public String getTestPhone() {
        return testPhone;
    }

    public void setTestPhone(String testPhone) {
        this.testPhone = testPhone;
    }
}
