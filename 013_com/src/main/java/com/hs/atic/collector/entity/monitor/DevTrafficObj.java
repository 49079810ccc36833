/*
 * Holds one traffic sample for a device port: when it was taken, the device address as a long, the
 * traffic type, the port name and status, and inbound and outbound kbps and pps counters.
 * Instances are filled either through the array constructor or through setters after the
 * no-argument constructor. equals and hashCode rest only on device address, port name and port
 * status. Samples that differ only in time, type or counters therefore count as the same key.
 */
package com.hs.atic.collector.entity.monitor;

import java.io.Serializable;

/**
 * 功能描述：设备流量信息
 */


public class DevTrafficObj implements Serializable
{
    private static final long serialVersionUID = 5271121321474499052L;
    
    /** 创建时间（采集时间） */
    private long monitorTime;
    /** 地址*/
    private long deviceIp;
    /** 流量类型:1=设备流量 ，2=输入流量 ，3=输出流量，4=清洗设备端口流量 */
    private int trafficType;
    /** 端口名称*/
    private String ifName;
    /** 端口状态*/
    private int ifStatus;
    /** 输入流量*/
    private long inKbps;
    /** 输入包量*/
    private long inPps;
    /** 输出流量*/
    private long outKbps;
    /** 输出包量*/
    private long outPps;
    /**
     * 构造函数
     *@param trafficType
     *@param ifStatus
     *@param ifName
     *@param constructLong 依次为采集时间、地址、输入流量、输入包量、输出流量、输出包量
     */
    public DevTrafficObj(int trafficType,int ifStatus,
            String ifName,
            long[] constructLong)
    {
        // The array must hold at least six values in the order time, device address, in kbps, in
        // pps, out kbps, out pps. A shorter array makes construction fail with
        // ArrayIndexOutOfBoundsException.
        this.monitorTime = constructLong[0];
        this.deviceIp = constructLong[1];
        this.inKbps = constructLong[2];
        this.inPps = constructLong[3];
        this.outKbps = constructLong[4];
        this.outPps = constructLong[5];
        this.trafficType = trafficType;
        this.ifStatus = ifStatus;
        this.ifName = ifName;
    }

    /**
     * No-argument form leaves ifName null. equals treats two null port names as equal.
     */
    public DevTrafficObj()
    {
    }

    
    /**
     * <p>功能描述：获取getMonitorTime</p>
     * @return
     */
    
    public long getMonitorTime() {
        return monitorTime;
    }

    
    /**
     * <p>功能描述：设置setMonitorTime</p>
     * @param monitorTime
     */
    
    public void setMonitorTime(long monitorTime) {
        this.monitorTime = monitorTime;
    }

    
    /**
     * <p>功能描述：获取getTrafficType</p>
     * @return
     */
    
    public int getTrafficType() {
        return trafficType;
    }

    
    /**
     * <p>功能描述：设置setTrafficType</p>
     * @param trafficType
     */
    
    public void setTrafficType(int trafficType) {
        this.trafficType = trafficType;
    }

    
    /**
     * <p>功能描述：获取getDeviceIp</p>
     * @return
     */
    
    public long getDeviceIp() {
        return deviceIp;
    }

    
    /**
     * <p>功能描述：设置setDeviceIp</p>
     * @param deviceIp
     */
    
    public void setDeviceIp(long deviceIp) {
        this.deviceIp = deviceIp;
    }

    
    /**
     * <p>功能描述：获取getIfName</p>
     * @return
     */
    
    public String getIfName() {
        return ifName;
    }

    
    /**
     * <p>功能描述：设置setIfName</p>
     * @param ifName
     */
    
    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    
    /**
     * <p>功能描述：获取getIfStatus</p>
     * @return
     */
    
    public int getIfStatus() {
        return ifStatus;
    }

    
    /**
     * <p>功能描述：设置setIfStatus</p>
     * @param ifStatus
     */
    
    public void setIfStatus(int ifStatus) {
        this.ifStatus = ifStatus;
    }

    
    /**
     * <p>功能描述：获取getInKbps</p>
     * @return
     */
    
    public long getInKbps() {
        return inKbps;
    }

    
    /**
     * <p>功能描述：设置setInKbps</p>
     * @param inKbps
     */
    
    public void setInKbps(long inKbps) {
        this.inKbps = inKbps;
    }

    
    /**
     * <p>功能描述：获取getInPps</p>
     * @return
     */
    
    public long getInPps() {
        return inPps;
    }

    
    /**
     * <p>功能描述：设置setInPps</p>
     * @param inPps
     */
    
    public void setInPps(long inPps) {
        this.inPps = inPps;
    }

    
    /**
     * <p>功能描述：获取getOutKbps</p>
     * @return
     */
    
    public long getOutKbps() {
        return outKbps;
    }

    
    /**
     * <p>功能描述：设置setOutKbps</p>
     * @param outKbps
     */
    
    public void setOutKbps(long outKbps) {
        this.outKbps = outKbps;
    }

    
    /**
     * <p>功能描述：获取getOutPps</p>
     * @return
     */
    
    public long getOutPps() {
        return outPps;
    }

    
    /**
     * <p>功能描述：设置setOutPps</p>
     * @param outPps
     */
    
    public void setOutPps(long outPps) {
        this.outPps = outPps;
    }

    /**
     * toString
     *@return
     *@see java.lang.Object#toString()
     */
    @Override
    public String toString(){
        // ifName is concatenated as is, so a null port name appears as the text null. The last
        // field, outPps, has no trailing semicolon before the closing bracket.
        String devTrafficInfo =  "DevTrafficObj [ "+
                "monitorTime:" + monitorTime + ";" +
                "deviceIp:" + deviceIp + ";" +
                "trafficType:" + trafficType + ";" +
                "ifStatus:" + ifStatus + ";" + 
                "ifName:" + ifName + ";" +
                "inKbps:" + inKbps + ";" +
                "inPps:" + inPps + ";" +
                "outKbps:" + outKbps + ";" +
                "outPps:" + outPps 
                + "]";
        return devTrafficInfo;
    }
    
    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal objects get equal hashes.
        // Changing deviceIp, ifName or ifStatus through a setter while the object sits in a
        // hash-based collection changes its hash.
        final int prime = 31;
        int result = 1;
        // Folds the 64-bit address into 32 bits by XOR of its high and low halves, the same fold
        // Long.hashCode uses. For example, 0x0000000100000002 gives 1 ^ 2 = 3.
        result = prime * result + (int)(deviceIp ^ (deviceIp >>> 32));
        result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
        result = prime * result + ifStatus;
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Only DevTrafficObj instances can be equal; null and other types fall through to false.
        // monitorTime, trafficType and the four counters are ignored, so two samples of one port
        // with the same status, taken at different times, are equal.
        if(o instanceof DevTrafficObj)
        {
            DevTrafficObj devObj = (DevTrafficObj)o;
            // Port names are compared null-safely; two null names count as equal.
            if((devObj.getIfName() == null ? this.ifName == null : devObj.getIfName().equals(this.ifName)) && 
               (devObj.getIfStatus() == this.ifStatus) &&
               (devObj.getDeviceIp()== this.deviceIp))
            {
                return true;
            }
        }
		return false;
    }
    

    
}
