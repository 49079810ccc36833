/*
 * Carries one blacklisted IP entry for a device as a serializable bean. It holds the address text,
 * a mask value and type, an explicit start and end address, a delete flag and a list of
 * GloBlackListInfo objects attached to the entry. It only stores and returns values, and no field
 * is checked against another, so keeping address, mask and range consistent is left to the caller.
 */
package com.hs.vsm.secservice.neglobal.model;

import java.io.Serializable;
import java.util.List;

public class GloBlackListIpInfo implements Serializable
{
    private static final long serialVersionUID = 4480897494370726333L;
    private Long pkid;
    /**
     * deviceId is a String here, unlike the Long deviceId in FWDefenceAbnormalInfo, so matching
     * the two needs a conversion.
     */
    private String deviceId;
    private String blacklistIp;
    private Integer intMask;
    private String startIp;
    private String endIp;
    private Integer maskType;
    private List<GloBlackListInfo> gloBlackListInfos;
    private Integer deleteFlag;
    public Integer getDeleteFlag()
    {
        return deleteFlag;
    }
    public void setDeleteFlag(Integer deleteFlag)
    {
        this.deleteFlag = deleteFlag;
    }
    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * object. It is null until set.
     */
    public List<GloBlackListInfo> getGloBlackListInfos()
    {
        return gloBlackListInfos;
    }
    public void setGloBlackListInfos(List<GloBlackListInfo> gloBlackListInfos)
    {
        this.gloBlackListInfos = gloBlackListInfos;
    }
    public Long getPkid()
    {
        return pkid;
    }
    public void setPkid(Long pkid)
    {
        this.pkid = pkid;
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
    public Integer getIntMask()
    {
        return intMask;
    }
    public void setIntMask(Integer intMask)
    {
        this.intMask = intMask;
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
    public Integer getMaskType()
    {
        return maskType;
    }
    public void setMaskType(Integer maskType)
    {
        this.maskType = maskType;
    }
    
}
