/*
 * Serializable persistence bean for a user. Its id is a nullable Long that stays null until one is
 * assigned.
 */
package com.hs.lego.cbb.user.sdk.hibernate.model;

import java.io.Serializable;

/**
 * Persistent user record: its id, its login name and whether it is an administrator.
 */
public class UserInfo implements Serializable
{
    private static final long serialVersionUID = 1L;

    private Long id;

    private String userName;

    private boolean isAdmin;

    public Long getId()
    {
        return id;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    public String getUserName()
    {
        return userName;
    }

    public void setUserName(String userName)
    {
        this.userName = userName;
    }

    /**
     * With the accessor names isIsAdmin and setIsAdmin, the derived bean property is isAdmin, not
     * admin.
     */
    public boolean isIsAdmin()
    {
        return isAdmin;
    }

    public void setIsAdmin(boolean isAdmin)
    {
        this.isAdmin = isAdmin;
    }
}
