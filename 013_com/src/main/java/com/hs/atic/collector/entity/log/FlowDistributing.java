/*
 * Holds one per-protocol traffic record as a serializable bean: a log time and device IP, separate
 * TCP, UDP, ICMP and other flow totals, and alongside them an app protocol, zone id, port,
 * protocol, protocolStr, a flow value and a percent. Every field is private with its own getter
 * and setter. Nothing is computed, validated or cross-checked, so the code that fills the object
 * decides which fields are set and keeps them consistent.
 */
package com.hs.atic.collector.entity.log;

import java.io.Serializable;

/**
 * 协议流量实体类
 */
public class FlowDistributing implements Serializable {
    
    /**
     * Fixed stream id for Java serialization. Changing it makes instances serialized earlier fail
     * to deserialize, while keeping it lets fields be added compatibly.
     */
    private static final long serialVersionUID = -2211672486779967022L;

    /**
     * 日志时间
     */
    private Long logTime;
    
    /**
     * 设备IP
     */
    private String deviceIp;
    
    /**
     * TCP流量
     */
    private Long tcpFlow;
    
    /**
     * UDP流量
     */
    private Long udpFlow;
    
    /**
     * ICMP流量
     */
    private Long icmpFlow;
    
    /**
     * 其他流量
     */
    private Long otherFlow;
    
    /** 应用层协议 */
    private int appProtocol;
    
    /** 域Id */
    private Long zoneId;
    
    /** 端口 */
    private int port;
    
    /** 协议 */
    private Integer protocol;
    
    private String protocolStr;
    
    /**
     * Primitive, so an unset flow reads as 0.0 rather than null. The percent is not derived from
     * it and has to be set separately.
     */
    private double flow;
    
    /**
     * Boxed, unlike flow, so it stays null until setPercent is called.
     */
    private Float percent;

    public Integer getProtocol() {
        return protocol;
    }

    public void setProtocol(Integer protocol) {
        this.protocol = protocol;
    }

    public double getFlow() {
        return flow;
    }

    public void setFlow(double flow) {
        this.flow = flow;
    }

    public Float getPercent() {
        return percent;
    }

    public void setPercent(Float percent) {
        this.percent = percent;
    }

    public String getProtocolStr() {
        return protocolStr;
    }

    public void setProtocolStr(String protocolStr) {
        this.protocolStr = protocolStr;
    }

    public int getAppProtocol() {
        return appProtocol;
    }

    public void setAppProtocol(int appProtocol) {
        this.appProtocol = appProtocol;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public Long getLogTime() {
        return logTime;
    }

    public void setLogTime(Long logTime) {
        this.logTime = logTime;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public Long getTcpFlow() {
        return tcpFlow;
    }

    public void setTcpFlow(Long tcpFlow) {
        this.tcpFlow = tcpFlow;
    }

    public Long getUdpFlow() {
        return udpFlow;
    }

    public void setUdpFlow(Long udpFlow) {
        this.udpFlow = udpFlow;
    }

    public Long getIcmpFlow() {
        return icmpFlow;
    }

    public void setIcmpFlow(Long icmpFlow) {
        this.icmpFlow = icmpFlow;
    }

    public Long getOtherFlow() {
        return otherFlow;
    }

    public void setOtherFlow(Long otherFlow) {
        this.otherFlow = otherFlow;
    }
}
