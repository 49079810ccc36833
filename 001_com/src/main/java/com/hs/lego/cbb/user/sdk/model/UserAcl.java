/*
 * Serializable bean for one address-based access rule of a user: a start and an end address, each
 * kept both as a long and as a dotted string, a network with its mask in string and int forms, and
 * a description.
 */
package com.hs.lego.cbb.user.sdk.model;

import java.io.Serializable;

public class UserAcl implements Serializable
{
    private static final long serialVersionUID = 1L;
    
    private long userAclId = 0l;
    
    /**
     * Refers to the owning user by ID only; the class holds no User reference.
     */
    private long aclUserId = 0l;
    
    private long lStartIp = 0l;
    
    private String strStartIp = "0.0.0.0";
    
    private long lEndIp = 0l;
    
    private String strEndIp = "255.255.255.255";
    
    private String netWork = "";
    
    /**
     * The mask likewise has a string and an int form, defaulting to "" and 0 and set
     * independently.
     */
    private String sNetWorkMask = "";
    
    private int iNetWorkMask = 0;
    
    private String des = "";
    
    public long getUserAclId()
    {
        return userAclId;
    }
    
    public void setUserAclId(long userAclId)
    {
        this.userAclId = userAclId;
    }
    
    public long getAclUserId()
    {
        return aclUserId;
    }
    
    public void setAclUserId(long userId)
    {
        this.aclUserId = userId;
    }
    
    /**
     * Getter names follow the field prefixes, giving bean property names such as LStartIp and
     * SNetWorkMask.
     */
    public long getLStartIp()
    {
        return lStartIp;
    }
    
    public void setLStartIp(long startIp)
    {
        this.lStartIp = startIp;
    }
    
    public String getStrStartIp()
    {
        return strStartIp;
    }
    
    public void setStrStartIp(String strStartIp)
    {
        this.strStartIp = strStartIp;
    }
    
    public String getStrEndIp()
    {
        return strEndIp;
    }
    
    public void setStrEndIp(String strEndIp)
    {
        this.strEndIp = strEndIp;
    }
    
    public long getLEndIp()
    {
        return lEndIp;
    }
    
    public void setLEndIp(long endIp)
    {
        this.lEndIp = endIp;
    }
    
    public String getNetWork()
    {
        return netWork;
    }
    
    public void setNetWork(String netWork)
    {
        this.netWork = netWork;
    }
    
    public String getSNetWorkMask()
    {
        return sNetWorkMask;
    }
    
    public void setSNetWorkMask(String netWorkMask)
    {
        this.sNetWorkMask = netWorkMask;
    }
    
    public int getINetWorkMask()
    {
        return iNetWorkMask;
    }
    
    public void setINetWorkMask(int netWorkMask)
    {
        this.iNetWorkMask = netWorkMask;
    }
    
    public String getDes()
    {
        return des;
    }
    
    public void setDes(String des)
    {
        this.des = des;
    }
    
}
