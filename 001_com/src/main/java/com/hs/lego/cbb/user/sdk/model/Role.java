/*
 * Serializable bean describing a role: its identity, creator, creation time as a string,
 * description, default business unit, and the operations and users linked to it. Each collection
 * starts as an empty HashSet and is handed out and replaced by reference, so callers edit the live
 * set.
 */
package com.hs.lego.cbb.user.sdk.model;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**
 * 
 * @Title Role.java
 *
 * @Description 角色信息
 * 
 * <PRE>
 * FIELD_NAME  说明
 *roleID:      角色ID
 *roleName:    角色名称
 *roleDes:     角色描述信息
 *optsSet、optIdsSet:   目标操作及其ID集合
 *userNum:    拥有此角色的用户数量
 * </PRE>
 */
public class Role implements Serializable
{
    
    private static final long serialVersionUID = 398498493335650497L;
    
    private long createrID = 0L;
    
    private long roleID = 0L;
    
    private String createTime = "";
    
    /**
     * OptAuth and User define no equals or hashCode, so these sets compare members by identity,
     * and two objects with the same ID can both be held.
     */
    private Set<OptAuth> optsSet = new HashSet<OptAuth>();
    
    private Set<User> userSet = new HashSet<User>();
    
    /**
     * Stored apart from userSet; setUserNum never looks at the set, so the count and the set's
     * size can differ.
     */
    private int userNum = 0;
    
    /**
     * Kept independently of optsSet; nothing here derives one from the other.
     */
    private Set<Long> optIdsSet = new HashSet<Long>();
    
    private String roleDes = "";
    
    private String roleName = "";
    
    private String buDefault = "";
    
    /**
     * @return 获取缺省的业务单元
     */
    public String getBuDefault()
    {
        return buDefault;
    }
    
    public void setBuDefault(String def)
    {
        this.buDefault = def;
    }
    
    public Set<User> getUserSet()
    {
        return userSet;
    }
    
    public int getUserNum()
    {
        return userNum;
    }
    
    public void setUserNum(int usersnnum)
    {
        this.userNum = usersnnum;
    }
    
    /**
     * Replaces the reference itself, so passing null makes getUserSet return null.
     */
    public void setUserSet(Set<User> userSet)
    {
        this.userSet = userSet;
    }
    
    public Set<OptAuth> getOptsSet()
    {
        return optsSet;
    }
    
    public void setOptsSet(Set<OptAuth> optsSet)
    {
        this.optsSet = optsSet;
    }
    
    public Set<Long> getOptIdsSet()
    {
        return optIdsSet;
    }
    
    public void setOptIdsSet(Set<Long> optIdsSet)
    {
        this.optIdsSet = optIdsSet;
    }
    
    public long getCreaterID()
    {
        return createrID;
    }
    
    /**
     * 设置角色创建用户的ID
     */
    public void setCreaterID(long createrid)
    {
        this.createrID = createrid;
    }
    
    public long getRoleID()
    {
        return roleID;
    }
    
    public void setRoleID(long roleid)
    {
        this.roleID = roleid;
    }
    
    public String getCreateTime()
    {
        return createTime;
    }
    
    public void setCreateTime(String createtime)
    {
        this.createTime = createtime;
    }
    
    public String getRoleDes()
    {
        return roleDes;
    }
    
    public void setRoleDes(String roledes)
    {
        this.roleDes = roledes;
    }
    
    public String getRoleName()
    {
        return roleName;
    }
    
    public void setRoleName(String rolename)
    {
        this.roleName = rolename;
    }
    
}
