package com.hs.lego.cbb.user.sdk.hibernate.model;

import java.io.Serializable;

/**
 * Persistent user-to-mo relation: its composite key (user id, mo id) and whether the mo is a
 * group rather than a single device.
 */
public class UserRelMoInfo implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * The key object holds both ids; leaving it null leaves the relation without an identity.
     */
    private UserRelMo id;

    private boolean isGroup;

    public UserRelMo getId()
    {
        return id;
    }

    public void setId(UserRelMo id)
    {
        this.id = id;
    }

    /**
     * Named getIsGroup/setIsGroup, so the bean property is "isGroup", not "group".
     */
    public boolean getIsGroup()
    {
        return isGroup;
    }

    public void setIsGroup(boolean isGroup)
    {
        this.isGroup = isGroup;
    }
}
