/*
 * Holds the two ids that together identify one user-to-mo relation, and compares keys by value,
 * null ids included, so equal pairs match in hash-based sets and maps.
 */
package com.hs.lego.cbb.user.sdk.hibernate.model;

import java.io.Serializable;

/**
 * Composite key of a user-to-mo relation: the user id and the mo id. Two keys are equal when both
 * ids are equal.
 */
public class UserRelMo implements Serializable
{
    private static final long serialVersionUID = 1L;

    private Long userId;

    private Long moId;

    public Long getUserId()
    {
        return userId;
    }

    public void setUserId(Long userId)
    {
        this.userId = userId;
    }

    public Long getMoId()
    {
        return moId;
    }

    public void setMoId(Long moId)
    {
        this.moId = moId;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!(obj instanceof UserRelMo))
        {
            return false;
        }
        UserRelMo other = (UserRelMo) obj;
        // Two null ids count as equal, while a null on one side only makes the keys unequal.
        return (userId == null ? other.userId == null : userId.equals(other.userId))
            && (moId == null ? other.moId == null : moId.equals(other.moId));
    }

    @Override
    public int hashCode()
    {
        int result = 17;
        // A null id adds 0 here, which keeps the hash consistent with equals treating two nulls as
        // equal.
        result = 31 * result + (userId == null ? 0 : userId.hashCode());
        result = 31 * result + (moId == null ? 0 : moId.hashCode());
        return result;
    }
}
