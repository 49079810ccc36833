package com.hs.lego.cbb.nms.sdk.model;

import java.io.Serializable;

/**
 * Another network management server linked to this one: its name, address and port, the user
 * this server logs in with, and whether it is an upper or a lower server.
 */
public class NmsConfig implements Serializable {

    private static final long serialVersionUID = -6087240612213596427L;

    /**
     * ID
     */
    private Long id;

    /**
     * 网管名称
     */
    private String nmsName;

    /**
     * 网管IP
     */
    private String nmsIp;

    /**
     * 网管端口
     */
    private int nmsPort;

    /**
     * 用户名
     */
    private String userName;

    /**
     * 网管类型 (上级/下级)
     */
    private int nmsType;

    /**
     * id is boxed and may be null; SlaveServiceImpl copies it from NorthNms.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNmsName() {
        return nmsName;
    }

    public void setNmsName(String nmsName) {
        this.nmsName = nmsName;
    }

    public String getNmsIp() {
        return nmsIp;
    }

    public void setNmsIp(String nmsIp) {
        this.nmsIp = nmsIp;
    }

    public int getNmsPort() {
        return nmsPort;
    }

    public void setNmsPort(int nmsPort) {
        this.nmsPort = nmsPort;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * nmsType tells an upper server from a lower one; this class fixes no int code for either, and
     * an unset value reads 0.
     */
    public int getNmsType() {
        return nmsType;
    }

    public void setNmsType(int nmsType) {
        this.nmsType = nmsType;
    }
}
