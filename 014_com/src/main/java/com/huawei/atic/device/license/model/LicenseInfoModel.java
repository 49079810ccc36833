/*
 * Serializable value object returned by LicenseDao lookups after CommonUtil converts a
 * LicenseInfoDb row. It carries the same fields as the row, with remainingNumber and
 * defenseBindwidth as ints instead of strings, so callers can work with them as numbers. Like the
 * row, it is a plain bean whose setters store values as given, with no range checks.
 */
package com.huawei.atic.device.license.model;

import java.io.Serializable;

/**
 * LicenseInfoModel
 */
public class LicenseInfoModel implements Serializable
{
    /**   Field serialVersionUID   */
    private static final long serialVersionUID = 7804259286097604410L;
    
    private String licenseNumber;
    
    /**
     * Primitive, so a freshly created model reports device id 0 until set.
     */
    private long ddosDeviceId;
    
    private int switchCount;
    
    /**
     * An int here, while LicenseInfoDb stores this value as text that is compared with an
     * encrypted "0".
     */
    private int remainingNumber;

    private int configurableDefenseIpLimit;
    
    private int conCurDefenseIpLimit;
    
    /**
     * Also an int here, but text in LicenseInfoDb.
     */
    private int defenseBindwidth;
    
    /**
     * Kept as text in both classes, so neither bean parses a date.
     */
    private String expirationDate;
    
    private long updatedDateTime;

    public String getLicenseNumber()
    {
        return licenseNumber;
    }

    public void setLicenseNumber(String licenseNumber)
    {
        this.licenseNumber = licenseNumber;
    }

    public long getDdosDeviceId()
    {
        return ddosDeviceId;
    }

    public void setDdosDeviceId(long ddosDeviceId)
    {
        this.ddosDeviceId = ddosDeviceId;
    }

    public int getSwitchCount()
    {
        return switchCount;
    }

    public void setSwitchCount(int switchCount)
    {
        this.switchCount = switchCount;
    }

    
    public int getRemainingNumber()
    {
        return remainingNumber;
    }

    public void setRemainingNumber(int remainingNumber)
    {
        this.remainingNumber = remainingNumber;
    }

    public int getConfigurableDefenseIpLimit()
    {
        return configurableDefenseIpLimit;
    }

    public void setConfigurableDefenseIpLimit(int configurableDefenseIpLimit)
    {
        this.configurableDefenseIpLimit = configurableDefenseIpLimit;
    }

    public int getConCurDefenseIpLimit()
    {
        return conCurDefenseIpLimit;
    }

    public void setConCurDefenseIpLimit(int conCurDefenseIpLimit)
    {
        this.conCurDefenseIpLimit = conCurDefenseIpLimit;
    }

    public int getDefenseBindwidth()
    {
        return defenseBindwidth;
    }

    public void setDefenseBindwidth(int defenseBindwidth)
    {
        this.defenseBindwidth = defenseBindwidth;
    }

    public String getExpirationDate()
    {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate)
    {
        this.expirationDate = expirationDate;
    }

    public long getUpdatedDateTime()
    {
        return updatedDateTime;
    }

    public void setUpdatedDateTime(long updatedDateTime)
    {
        this.updatedDateTime = updatedDateTime;
    }
    
    
    
}
