/*
 * Holds one bypass entry, a source IP for a device, and can render deviceId and srcIp into a
 * string through getCalcCrcString.
 */
package com.hs.vsm.secservice.sdk.module.neglobal.form;

import java.io.Serializable;

public class DevBypassForm implements Serializable {
    
    private static final long serialVersionUID = 1084337449272975921L;

    private long deviceId;
    
    private long id;
    
    private String srcIp;
     
    public String getCalcCrcString() {

        StringBuffer buf = new StringBuffer("DnsAgentForm [");

        /*
         * 根据CRC计算控制点列表进行拼装
         */
        buf.append("deviceId=").append(deviceId).append(", ");
        buf.append("srcIp=").append(srcIp);

        buf.append("]");

        return buf.toString();
    }


    public long getDeviceId() {
        return deviceId;
    }

    public long getId() {
        return id;
    }

    public String getSrcIp() {
        return srcIp;
    }


    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setSrcIp(String srcIp) {
        this.srcIp = srcIp;
    }


    @Override
    public String toString() {
        return "DevBypassForm [deviceId=" + deviceId + ", srcIp=" + srcIp
               + "]";
    }
}
