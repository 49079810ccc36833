package com.hs.atic.highdefense.domain.model;

import java.io.Serializable;

/**
 * Serializable forwarding rule for a group.
 */
public class HighDefenseTransferRule implements Serializable{

    private static final long serialVersionUID = -5446182931717605109L;

    private String groupId;

    /**
     * Forwarding type.
     */
    private int forwardMode;//转发类型

    /**
     * Ports are held as strings, so each can carry whatever text the API expects.
     */
    private String tcpPort;//--"tcpport"

    private String udpPort;//--"udpport"

    /**
     * Defaults to "rr", meaning round-robin.
     */
    private String lbMethod = "rr"; //--"lbMethod": "rr",默认是rr轮询

    /**
     * @return the groupId
     */
    public String getGroupId() {
        return groupId;
    }

    /**
     * @param groupId the groupId to set
     */
    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * @return the forwardMode
     */
    public int getForwardMode() {
        return forwardMode;
    }

    /**
     * @param forwardMode the forwardMode to set
     */
    public void setForwardMode(int forwardMode) {
        this.forwardMode = forwardMode;
    }

    /**
     * @return the tcpPort
     */
    public String getTcpPort() {
        return tcpPort;
    }

    /**
     * @param tcpPort the tcpPort to set
     */
    public void setTcpPort(String tcpPort) {
        this.tcpPort = tcpPort;
    }

    /**
     * @return the udpPort
     */
    public String getUdpPort() {
        return udpPort;
    }

    /**
     * @param udpPort the udpPort to set
     */
    public void setUdpPort(String udpPort) {
        this.udpPort = udpPort;
    }

    /**
     * @return the lbMethod
     */
    public String getLbMethod() {
        return lbMethod;
    }

    /**
     * @param lbMethod the lbMethod to set
     */
    public void setLbMethod(String lbMethod) {
        this.lbMethod = lbMethod;
    }

}
