/*
 * Extends Protocol with the values for opening a file-transfer session to one device: address,
 * port, account and host key. Every field is stored and returned as given, without validation.
 */
package com.huawei.atic.south.model;

/**
 * FTP/SFTP connection parameters for one device: address, port, account and, for SFTP, the
 * device host key.
 */
public class FtpPara extends Protocol {

    private static final long serialVersionUID = -1730476023358402257L;
    /**
     * Boxed Integer, so it reads null until set, whereas the primitive port reads 0. By the field
     * note, a null value is neither 0 nor FTP.
     */
    private Integer protocol; // 传输协议：0为FTP，其余为SFTP
    private String serviceIp; // 设备IP
    /**
     * No range is checked, so 0 or a value above 65535 is kept as is.
     */
    private int port; // 服务端口
    private String userName; // 登录用户
    private String ftpPassWord; // 登录密码（加密保存）
    private String hostKey; // SFTP时设备的主机公钥

    public Integer getProtocol() {
        return protocol;
    }

    public void setProtocol(Integer protocol) {
        this.protocol = protocol;
    }

    public String getServiceIp() {
        return serviceIp;
    }

    public void setServiceIp(String serviceIp) {
        this.serviceIp = serviceIp;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getFtpPassWord() {
        return ftpPassWord;
    }

    public void setFtpPassWord(String ftpPassWord) {
        this.ftpPassWord = ftpPassWord;
    }

    public String getHostKey() {
        return hostKey;
    }

    public void setHostKey(String hostKey) {
        this.hostKey = hostKey;
    }
}
