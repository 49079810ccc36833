/*
 * Serializable row of a top-N IP flow list, giving the device IP, the rank index, the IP address
 * and the inbound flow value. The constructor sets all four fields, and the setters may change
 * them afterwards. There is no equals or hashCode override, so rows compare by identity.
 */
package com.hs.atic.rmi;

import java.io.Serializable;

/**
 * <p>
 * <b>Description:</b> <br/>
 *            远程调用Remote类，前台Top N IP流量列表实体类                          <br/>
 * </p>
 */
public class TopNIPFlowInfo implements Serializable
{

    private static final long serialVersionUID = 7960723710850434458L;
    
    /** 设备端的IP */
    private String deviceIp;
    
    /** Top排名序号  */
    private int index;
    
    /** Top * IP地址 */
    private String ipAddr;
    
    /** Top * IP流量值 */
    private Long inFlow;

    /**
     * inFlow is a boxed Long and may be null; index is a primitive and cannot be.
     */
    public TopNIPFlowInfo(String deviceIp, int index, String ipAddr, Long inFlow)
    {
        super();
        this.deviceIp = deviceIp;
        this.index = index;
        this.ipAddr = ipAddr;
        this.inFlow = inFlow;
    }
    
    public String getDeviceIp()
    {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp)
    {
        this.deviceIp = deviceIp;
    }

    public int getIndex()
    {
        return index;
    }

    public void setIndex(int index)
    {
        this.index = index;
    }

    public String getIpAddr()
    {
        return ipAddr;
    }

    public void setIpAddr(String ipAddr)
    {
        this.ipAddr = ipAddr;
    }


    public Long getInFlow()
    {
        return inFlow;
    }

    public void setInFlow(Long inFlow)
    {
        this.inFlow = inFlow;
    }

    @Override
    public String toString()
    {
        // Each row ends with a newline, so concatenating the rows of a list prints one row per
        // line.
        return "deviceIp=" + deviceIp + ", index=" + index +
                ", ipAddr=" + ipAddr + ", inFlow=" + inFlow + "\n";
    }
    
}
