/*
 * One ranked row of per-IP inbound flow for a device: the device IP, the row index, the IP address
 * and its inbound flow, each held without checks.
 */
package com.hs.atic.cloudclean.form;

import java.io.Serializable;

/**
 * 设备的IP流量TOP N（属性与TopNIPFlowInfo相同）
 */
public class DeviceIpTopN implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 设备IP */
    private String deviceIp;

    /** 序号 */
    private int index;

    /** IP地址 */
    private String ipAddr;

    /** 入流量 */
    private Long inFlow;

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    /**
     * index is a primitive int and reads 0 until set, whereas inFlow is a boxed Long and reads
     * null.
     */
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getIpAddr() {
        return ipAddr;
    }

    public void setIpAddr(String ipAddr) {
        this.ipAddr = ipAddr;
    }

    public Long getInFlow() {
        return inFlow;
    }

    public void setInFlow(Long inFlow) {
        this.inFlow = inFlow;
    }
}
