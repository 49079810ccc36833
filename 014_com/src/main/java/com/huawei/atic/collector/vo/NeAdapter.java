/*
 * Carries one device record as a serializable mutable bean: an identifier, a numeric status, and
 * name, type, address and version strings. Values pass through the setters and getters unchanged,
 * with no validation. toString builds its text by reflection over the instance fields, so adding,
 * removing or renaming a field changes the output without any edit to that method.
 */
package com.huawei.atic.collector.vo;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class NeAdapter implements Serializable{
    /**
     * Fixed value written into the serialized form; reading data whose stored value differs fails
     * with an InvalidClassException.
     */
    private static final long serialVersionUID = -6937544805326473861L;
    /**
     * Primitive long, so it is 0 when never set.
     */
    private long moId;
    /**
     * No meaning or range for the values is defined here; it is 0 when unset.
     */
    private int status;
    private String systemName;
    private String devTypeName;
    private String ipaddress;
    private String devVersionName;
    private String devOSVersionName;
    
    /**
     * @return long
     */
    public long getMoId()
    {
        return moId;
    }
    
    /**
     * @param moId
     */
    public void setMoId(long moId)
    {
        this.moId = moId;
    }
    
    /**
     * @return int
     */
    public int getStatus()
    {
        return status;
    }
    
    /**
     * @param status
     */
    public void setStatus(int status)
    {
        this.status = status;
    }
    
    /**
     * @return String
     */
    public String getSystemName()
    {
        return systemName;
    }
    
    /**
     * @param systemName
     */
    public void setSystemName(String systemName)
    {
        this.systemName = systemName;
    }
    
    /**
     * @return String
     */
    public String getDevTypeName()
    {
        return devTypeName;
    }
    
    /**
     * @param devTypeName
     */
    public void setDevTypeName(String devTypeName)
    {
        this.devTypeName = devTypeName;
    }
    
    /**
     * @return String
     */
    public String getIpaddress()
    {
        return ipaddress;
    }
    
    /**
     * @param ipaddress
     */
    public void setIpaddress(String ipaddress)
    {
        this.ipaddress = ipaddress;
    }
    
    /**
     * @return String
     */
    public String getDevVersionName()
    {
        return devVersionName;
    }
    
    /**
     * @param devVersionName
     */
    public void setDevVersionName(String devVersionName)
    {
        this.devVersionName = devVersionName;
    }
    
    /**
     * @return String
     */
    public String getDevOSVersionName()
    {
        return devOSVersionName;
    }
    
    /**
     * @param devOSVersionName
     */
    public void setDevOSVersionName(String devOSVersionName)
    {
        this.devOSVersionName = devOSVersionName;
    }
    
    /**
     * @return the serialVersionUID
     */
    public static long getSerialVersionUID()
    {
        // Exposes the static serialization constant, which ReflectionToStringBuilder leaves out of
        // toString because it is static.
        return serialVersionUID;
    }

    /*
     * 对象转换成String
     * 
     * @return String
     */
	@Override
	public String toString()
	{
		// SIMPLE_STYLE prints only the field values, comma-separated, with no class name or field
		// names, so reading the output depends on knowing the field order. Null fields appear as
		// the style's null text, <null>.
		return ReflectionToStringBuilder.toString(this, ToStringStyle.SIMPLE_STYLE);
	};
    
}
