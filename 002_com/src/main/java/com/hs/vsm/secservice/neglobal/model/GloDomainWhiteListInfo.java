/*
 * Holds one whitelisted domain for a device, keyed by dwid, as a serializable bean with only
 * accessors. A new instance reports deployState "UNDEPLOY" and deleteFlag "0" until the setters
 * change them, so code creating an entry need not set either.
 */
package com.hs.vsm.secservice.neglobal.model;

import java.io.Serializable;

public class GloDomainWhiteListInfo implements Serializable
{
    private static final long serialVersionUID = 757466075359846224L;
    private Long dwid;
    private String deviceId;
    private String domainWhite;
    private String deployState = "UNDEPLOY";
    /**
     * deleteFlag is a String here, while the IP list beans use Integer, so "0" must be compared as
     * text.
     */
    private String deleteFlag = "0";
    public Long getDwid()
    {
        return dwid;
    }
    public void setDwid(Long dwid)
    {
        this.dwid = dwid;
    }
    public String getDeviceId()
    {
        return deviceId;
    }
    public void setDeviceId(String deviceId)
    {
        this.deviceId = deviceId;
    }
    public String getDomainWhite()
    {
        return domainWhite;
    }
    public void setDomainWhite(String domainWhite)
    {
        this.domainWhite = domainWhite;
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
