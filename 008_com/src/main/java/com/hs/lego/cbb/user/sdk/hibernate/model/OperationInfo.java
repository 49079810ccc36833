/*
 * Plain Serializable bean whose getters and setters expose every field unchanged, with no checks
 * or defaults beyond Java's own: optId and the strings start null and isMaster starts 0.
 */
package com.hs.lego.cbb.user.sdk.hibernate.model;

import java.io.Serializable;

/**
 * Persistent operation (permission) record, one row of t_operations: its id, name, url,
 * description, whether it is a master entry and its serial number.
 */
public class OperationInfo implements Serializable
{
    private static final long serialVersionUID = 1L;

    private Long optId;

    private String optName;

    private String optUrl;

    private String optDescription;

    /**
     * An int, so an unset record reads 0; only the int range limits the values it takes here.
     */
    private int isMaster;

    /**
     * Kept as text, so any ordering by it is textual: "10" sorts before "9".
     */
    private String serialNumber;

    public Long getOptId()
    {
        return optId;
    }

    public void setOptId(Long optId)
    {
        this.optId = optId;
    }

    public String getOptName()
    {
        return optName;
    }

    public void setOptName(String optName)
    {
        this.optName = optName;
    }

    public String getOptUrl()
    {
        return optUrl;
    }

    public void setOptUrl(String optUrl)
    {
        this.optUrl = optUrl;
    }

    public String getOptDescription()
    {
        return optDescription;
    }

    public void setOptDescription(String optDescription)
    {
        this.optDescription = optDescription;
    }

    /**
     * Because the getter is getIsMaster, bean tools see the property as isMaster, not master.
     */
    public int getIsMaster()
    {
        return isMaster;
    }

    public void setIsMaster(int isMaster)
    {
        this.isMaster = isMaster;
    }

    public String getSerialNumber()
    {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber)
    {
        this.serialNumber = serialNumber;
    }
}
