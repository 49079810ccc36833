package com.hs.vsm.secservice.neglobal.model;

import java.io.Serializable;

/**
 * Persistent global blacklist entry of one device. id is the pkid of the GloBlackListIpInfo
 * range the entry was made from; deleteFlag "1" marks an entry to be undeployed and removed.
 */
public class GloBlackListInfo implements Serializable
{
    private static final long serialVersionUID = 1L;
    private Long pkid;
    /** pkid of the IP range record this entry belongs to */
    private Long id;
    /**
     * A String here, while GloCdnIpListInfo keeps deviceId as a Long.
     */
    private String deviceId;
    private String blacklistIp;
    /**
     * An Integer, so it may be null.
     */
    private Integer mask;
    /** first and last address of the range record, in complete form (IPUtil4Atic.convert2CompleteIp) */
    private String startIp;
    private String endIp;
    /**
     * A new entry starts undeployed and not marked for deletion.
     */
    private String deployState = "UNDEPLOY";
    /**
     * A "0"/"1" string here, while GloCdnIpListInfo uses a Boolean; compare it as a string, with
     * "1" meaning undeploy and remove.
     */
    private String deleteFlag = "0";

    public Long getPkid()
    {
        return pkid;
    }

    public void setPkid(Long pkid)
    {
        this.pkid = pkid;
    }

    public Long getId()
    {
        return id;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    public String getDeviceId()
    {
        return deviceId;
    }

    public void setDeviceId(String deviceId)
    {
        this.deviceId = deviceId;
    }

    public String getBlacklistIp()
    {
        return blacklistIp;
    }

    public void setBlacklistIp(String blacklistIp)
    {
        this.blacklistIp = blacklistIp;
    }

    public Integer getMask()
    {
        return mask;
    }

    public void setMask(Integer mask)
    {
        this.mask = mask;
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

    public String getDeleteFlag()
    {
        return deleteFlag;
    }

    public void setDeleteFlag(String deleteFlag)
    {
        this.deleteFlag = deleteFlag;
    }
}
