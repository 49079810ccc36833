/*
 * Carries one whitelisted IP entry for a device as a serializable bean. It has the same fields as
 * GloBlackListIpInfo apart from the address field name and the attached list of GloWhiteListInfo
 * objects. It only stores and returns values: start, end, mask and address are not checked against
 * each other, and every field, deleteFlag included, is null until set.
 */
package com.hs.vsm.secservice.neglobal.model;

import java.io.Serializable;
import java.util.List;

public class GloWhiteListIpInfo implements Serializable
{
    /**
     * Same numeric id as GloBlackListIpInfo; serialization checks the id per class, so the shared
     * value causes no clash, but changing it breaks reading instances written earlier.
     */
    private static final long serialVersionUID = 4480897494370726333L;
    private Long pkid;
    private String deviceId;
    private String whitelistIp;
    private Integer intMask;
    private String startIp;
    private String endIp;
    private Integer maskType;

    private List<GloWhiteListInfo> gloWhiteListInfos; 
    private Integer deleteFlag;
    
    
    
    
    public Integer getDeleteFlag()
    {
        return deleteFlag;
    }
    public void setDeleteFlag(Integer deleteFlag)
    {
        this.deleteFlag = deleteFlag;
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
    public String getWhitelistIp()
    {
        return whitelistIp;
    }
    public void setWhitelistIp(String whitelistIp)
    {
        this.whitelistIp = whitelistIp;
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
    
    /**
     * Hands out the stored list reference, so callers that modify it change this object;
     * setGloWhiteListInfos likewise keeps the caller's list rather than a copy.
     */
    public List<GloWhiteListInfo> getGloWhiteListInfos()
    {
        return gloWhiteListInfos;
    }
    public void setGloWhiteListInfos(List<GloWhiteListInfo> gloWhiteListInfos)
    {
        this.gloWhiteListInfos = gloWhiteListInfos;
    }
    
    
}
