/*
 * Serializable bean for one operation permission, holding an ID, name, URL, master flag, status
 * and serial number, with a plain getter and setter per field and no validation.
 */
package com.hs.lego.cbb.user.sdk.model;

import java.io.Serializable;

public class OptAuth implements Serializable
{
    
    private static final long serialVersionUID = 4173890973126233693L;
    
    private long optID = 0L;
    
    /**
     * The string fields start as empty strings, so a fresh instance returns "" rather than null
     * until a setter stores null.
     */
    private String optName = "";
    
    private String url = "";
    
    /**
     * The getter is isMaster and the setter setMaster, so bean tools see this as the property
     * master.
     */
    private boolean isMaster = false;
    
    /**
     * Held as a long that defaults to 0; nothing in this class gives its values a meaning.
     */
    private long operationStatus = 0L;
    
    private String serialNumber = "";
    
    /**
     * @return the serialNumber
     */
    public String getSerialNumber()
    {
        return serialNumber;
    }
    
    /**
     * @param serialnumber the serialNumber to set
     */
    public void setSerialNumber(String serialnumber)
    {
        this.serialNumber = serialnumber;
    }
    
    public boolean isMaster()
    {
        return isMaster;
    }
    
    public void setMaster(boolean master)
    {
        this.isMaster = master;
    }
    
    public long getOperationStatus()
    {
        return operationStatus;
    }
    
    public void setOperationStatus(long optstatus)
    {
        this.operationStatus = optstatus;
    }
    
    public long getOptID()
    {
        return optID;
    }
    
    public void setOptID(long optid)
    {
        this.optID = optid;
    }
    
    public String getOptName()
    {
        return optName;
    }
    
    public void setOptName(String optname)
    {
        this.optName = optname;
    }
    
    public String getUrl()
    {
        return url;
    }
    
    public void setUrl(String url)
    {
        this.url = url;
    }
    
}
