/*
 * Serializable persistence bean for one CDN IP entry. New instances start with state UNDEPLOY and
 * are not flagged for deletion, and maskType decides which address fields carry data.
 */
package com.hs.vsm.secservice.neglobal.model;

import java.io.Serializable;

/**
 * Persistent CDN (proxy) IP entry of one device, given as address and mask (maskType 0) or as a
 * start/end range (maskType 1); deleteFlag true marks an entry to be undeployed and removed.
 */
public class GloCdnIpListInfo implements Serializable
{
    private static final long serialVersionUID = 1L;
    private Long pkid;
    /**
     * deviceId is a Long here, while the blacklist and whitelist entries keep it as a String.
     */
    private Long deviceId;
    private String ipAddress;
    /**
     * mask goes with ipAddress under maskType 0; as an Integer it is null when unset, not 0.
     */
    private Integer mask;
    /** 0: address and mask, 1: start and end address */
    private Integer maskType;
    /**
     * startIp and endIp go with maskType 1.
     */
    private String startIp;
    private String endIp;
    /**
     * A new entry counts as not deployed until its state is set.
     */
    private String deployState = "UNDEPLOY";
    /**
     * Boxed Boolean: it starts as false, but setDeleteFlag(null) leaves it null, and unboxing
     * that, as in if (info.getDeleteFlag()), throws NullPointerException.
     */
    private Boolean deleteFlag = false;

    public Long getPkid()
    {
        return pkid;
    }

    public void setPkid(Long pkid)
    {
        this.pkid = pkid;
    }

    public Long getDeviceId()
    {
        return deviceId;
    }

    public void setDeviceId(Long deviceId)
    {
        this.deviceId = deviceId;
    }

    public String getIpAddress()
    {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress)
    {
        this.ipAddress = ipAddress;
    }

    public Integer getMask()
    {
        return mask;
    }

    public void setMask(Integer mask)
    {
        this.mask = mask;
    }

    /**
     * maskType may be null, so comparing getMaskType() == 0 unboxes it and throws
     * NullPointerException when it is unset.
     */
    public Integer getMaskType()
    {
        return maskType;
    }

    public void setMaskType(Integer maskType)
    {
        this.maskType = maskType;
    }

    public String getStartIp()
    {
        return startIp;
    }

    public void setStartIp(String startIp)
    {
        this.startIp = startIp;
    }

    public String getEndIp()
    {
        return endIp;
    }

    public void setEndIp(String endIp)
    {
        this.endIp = endIp;
    }

    public String getDeployState()
    {
        return deployState;
    }

    public void setDeployState(String deployState)
    {
        this.deployState = deployState;
    }

    public Boolean getDeleteFlag()
    {
        return deleteFlag;
    }

    public void setDeleteFlag(Boolean deleteFlag)
    {
        this.deleteFlag = deleteFlag;
    }
}
