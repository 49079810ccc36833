/*
 * Holds one blacklist entry, a source IP string for a device, with a primitive long id and
 * deviceId that read 0 until set.
 */
package com.hs.vsm.secservice.sdk.module.neglobal.form;

import java.io.Serializable;

public class DevBlackListForm implements Serializable  {
    
    private static final long serialVersionUID = 1084337449272975921L;
    private long deviceId;
    
    private long id;
    
    private String srcIp;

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
    
    /**
     * Prints deviceId and srcIp only; id is left out, and a null srcIp prints as "null".
     */
    @Override
    public String toString() {
        return "DevBlackListForm [deviceId=" + deviceId + ", srcIp="
               + srcIp + "]";
    }
}
