/*
 * Serializable bean for a user account and its login session: identity, credentials, login time
 * and address, lock and admin markers, and the permission data bound to it as roles, object
 * permissions, object group IDs and address ACLs. Every field has a plain getter and setter with
 * no checks, and the set getters return the live HashSet, so callers add to it directly. Roles in
 * turn hold users, so serializing a populated user can walk the whole linked graph of roles and
 * users.
 */
package com.hs.lego.cbb.user.sdk.model;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**
 * 
 * @Title User.java
 *
 * @Description 用户实体定义类
 * 
 * <PRE>
 * FIELD_NAME  说明
 *userID:      用来区分用户的ID
 *userName:    用户名称
 *userPassword:    用户登录密码
 *description:    用户描述信息
 *moAutSeth、moAuthIdsSet:  直接与用户绑定的目标对象权限及其ID集合
 *moGroupIdsSet:  直接与用户绑定的目标对象组ID集合
 * </PRE>
 */
public class User implements Serializable
{
    
    private static final long serialVersionUID = 7891723403897235250L;
    
    private long userID = 0L;
    
    /**
     * Login time as a long, kept apart from loginDate and stayTime, which are strings; setting one
     * does not update the others.
     */
    private long loginTime = 0L;
    
    private String ipAdr = "";
    
    private String userName = "";
    
    /**
     * Unlike the other string fields this has no default, so it reads as null until set.
     */
    private String userPassword;
    
    /**
     * Held as a string, not a boolean; a new user holds the empty string.
     */
    private String isAdmin = "";
    
    private String description = "";
    
    private String session = "";
    
    private String loginDate = "";
    
    private String stayTime = "";
    
    // 登录有效期
    private long setTime;
    
    /**
     * MoAuth defines no equals or hashCode, so entries are distinct by identity and two entries
     * with the same moID and action can coexist.
     */
    private Set<MoAuth> moAutSeth = new HashSet<MoAuth>();
    
    /**
     * Holds Role objects while rolesIdsSet holds bare IDs; the class keeps no link between them,
     * so each is filled on its own.
     */
    private Set<Role> rolesSet = new HashSet<Role>();
    
    private Set<Long> moAuthIdsSet = new HashSet<Long>();
    
    private Set<Long> moGroupIdsSet = new HashSet<Long>();
    
    private Set<Long> rolesIdsSet = new HashSet<Long>();
    
    private Set<UserAcl> userAclSet = new HashSet<UserAcl>();
    
    // 是否在下次登录时强制修改密码
    private boolean mustModifyPwd = false;
    
    /**
     * A string defaulting to "false", not a boolean, so checks on it compare text.
     */
    private String isLock = "false";

    /**
     * passwordModel and selectType are ints that start at 0; their values are interpreted only
     * outside this class.
     */
    private int passwordModel = 0;
    
    //分域权限选择类型
    private int selectType = 0;
    
    public int getSelectType()
    {
        return selectType;
    }

    public void setSelectType(int selectType)
    {
        this.selectType = selectType;
    }

    public Set<MoAuth> getMoAutSeth()
    {
        return moAutSeth;
    }
    
    public void setMoAutSeth(Set<MoAuth> moAutSeth)
    {
        this.moAutSeth = moAutSeth;
    }
    
    public Set<Role> getRolesSet()
    {
        return rolesSet;
    }
    
    public void setRolesSet(Set<Role> rolesSet)
    {
        this.rolesSet = rolesSet;
    }
    
    public Set<Long> getMoAuthIdsSet()
    {
        return moAuthIdsSet;
    }
    
    public void setMoAuthIdsSet(Set<Long> moAuthIdsSet)
    {
        this.moAuthIdsSet = moAuthIdsSet;
    }
    
    public Set<Long> getRolesIdsSet()
    {
        return rolesIdsSet;
    }
    
    public void setRolesIdsSet(Set<Long> rolesIdsSet)
    {
        this.rolesIdsSet = rolesIdsSet;
    }

    public String getSession()
    {
        return session;
    }

    public void setSession(String session)
    {
        this.session = session;
    }
    
    /**
     * Static accessor for the serialization version constant; it reads no instance state.
     */
    public static long getSerialversionuid()
    {
        return serialVersionUID;
    }
    
    public String getStayTime()
    {
        return stayTime;
    }
    
    public void setStayTime(String stayTime)
    {
        this.stayTime = stayTime;
    }
    
    public String getLoginDate()
    {
        return loginDate;
    }
    
    public void setLoginDate(String loginDate)
    {
        this.loginDate = loginDate;
    }

    /**
     * 获取用户id
     */
    public long getUserID()
    {
        return userID;
    }
    
    public void setUserID(long userID)
    {
        this.userID = userID;
    }
    
    public String getIpAdr()
    {
        return ipAdr;
    }
    
    public void setIpAdr(String ipAdr)
    {
        this.ipAdr = ipAdr;
    }
    
    public String getUserName()
    {
        return userName;
    }
    
    public void setUserName(String userName)
    {
        this.userName = userName;
    }
    
    public String getUserPassword()
    {
        return userPassword;
    }
    
    public void setUserPassword(String userPassword)
    {
        this.userPassword = userPassword;
    }
    
    public long getLoginTime()
    {
        return loginTime;
    }
    
    public void setLoginTime(long loginTime)
    {
        this.loginTime = loginTime;
    }
    
    public String getDescription()
    {
        return description;
    }
    
    public void setDescription(String description)
    {
        this.description = description;
    }
    
    public Set<Long> getMoGroupIdsSet()
    {
        return moGroupIdsSet;
    }
    
    public void setMoGroupIdsSet(Set<Long> moGroupIdsSet)
    {
        this.moGroupIdsSet = moGroupIdsSet;
    }

    public String getIsAdmin()
    {
        return isAdmin;
    }

    public void setIsAdmin(String isAdmin)
    {
        this.isAdmin = isAdmin;
    }

    public Set<UserAcl> getUserAclSet()
    {
        return userAclSet;
    }

    public void setUserAclSet(Set<UserAcl> userAclSet)
    {
        this.userAclSet = userAclSet;
    }
    
    public boolean isMustModifyPwd()
    {
        return mustModifyPwd;
    }
    
    public void setMustModifyPwd(boolean mustModifyPwd)
    {
        this.mustModifyPwd = mustModifyPwd;
    }

    public String getIsLock()
    {
        return isLock;
    }

    public void setIsLock(String isLock)
    {
        this.isLock = isLock;
    }

    public int getPasswordModel()
    {
        return passwordModel;
    }

    public void setPasswordModel(int passwordModel)
    {
        this.passwordModel = passwordModel;
    }

    /**
     * Stores the login validity value as given, with no unit conversion or range check.
     */
    public void setSetTime(long setTime)
    {
        this.setTime = setTime;
    }

    public long getSetTime()
    {
        return setTime;
    }
    
}
