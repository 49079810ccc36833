/*
 * Serializable value object for one top-N IP traffic entry, sent back by TopNIPFlowRmiService; it
 * holds the device IP, the entry's position in the ordering, the listed IP address and its flow
 * value, all settable after construction.
 */
package com.hs.atic.rmi;

import java.io.Serializable;

public class TopNIPFlowInfo implements Serializable  {
    /**
     * Kept fixed so instances serialized over RMI stay compatible on both ends while the fields
     * are unchanged.
     */
    private static final long serialVersionUID = 7960723710850434458L;

    /** 设备ip **/
    private String deviceIp;

    /** 排序 **/
    private int index;

    /** ip **/
    private String ipAddr;

    /** 流量 **/
    private Long inFlow;

    public TopNIPFlowInfo(String deviceIp, int index, String ipAddr, Long inFlow) {
        super();
        this.deviceIp = deviceIp;
        this.index = index;
        this.ipAddr = ipAddr;
        this.inFlow = inFlow;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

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

    /**
     * The flow is a boxed Long and may be null, which toString prints as "null".
     */
    public Long getInFlow() {
        return inFlow;
    }

    public void setInFlow(Long inFlow) {
        this.inFlow = inFlow;
    }

    @Override
    public String toString() {
        // Each entry is wrapped in newlines, so a printed list shows one entry per line.
        return "\ndeviceIp=" + deviceIp
                + ", index=" + index
                + ", ipAddr=" + ipAddr
                + ", inFlow=" + inFlow + "\n" ;
    }

}
