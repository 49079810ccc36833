/*
 * Persistent row for a device license, read by LicenseDao through Hibernate queries on
 * LicenseInfoDb. It mirrors LicenseInfoModel field for field, but keeps remainingNumber and
 * defenseBindwidth as strings where the model uses ints, and CommonUtil turns a row into a model.
 * It is a plain bean with getters and setters and no checks.
 */
package com.huawei.atic.device.license.model;

import java.io.Serializable;

/**
 * license持久化对象
 */
public class LicenseInfoDb implements Serializable
{
    /**   Field serialVersionUID   */
    private static final long serialVersionUID = 6798033810735370561L;

    /**
     * Matched by LicenseDao.getLicenseBylicenseNumber.
     */
    private String licenseNumber;

    /**
     * Matched by LicenseDao.getLicenseByDeviceId, which binds the id as a string parameter.
     */
    private long ddosDeviceId;

    private int switchCount;
    
    /**
     * Held as text because the stored value is encrypted; getAllLicenses compares it with the
     * encrypted form of "0".
     */
    private String remainingNumber;

    private int configurableDefenseIpLimit;

    private int conCurDefenseIpLimit;

    /**
     * A string here, while the model field of the same name is an int.
     */
    private String defenseBindwidth;
    
    private String expirationDate;

    /**
     * A new bean holds 0 until set, since the field is primitive.
     */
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

    public String getRemainingNumber()
    {
        return remainingNumber;
    }

    public void setRemainingNumber(String remainingNumber)
    {
        this.remainingNumber = remainingNumber;
    }

    public String getDefenseBindwidth()
    {
        return defenseBindwidth;
    }

    public void setDefenseBindwidth(String defenseBindwidth)
    {
        this.defenseBindwidth = defenseBindwidth;
    }

   
}
