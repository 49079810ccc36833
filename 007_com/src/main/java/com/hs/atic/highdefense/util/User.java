/*
 * Holds the user part of a token for Jackson binding: the domain, and the password expiry time
 * read as password_expires_at. Name and id are marked @JsonIgnore, so they stay out of JSON but
 * can still be set in code.
 */
package com.hs.atic.highdefense.util;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

class User implements Serializable
{
    /**
     * Checked by Java serialization against stored User data; a changed value makes older
     * serialized users unreadable.
     */
    private static final long serialVersionUID = -9002113782631435749L;

    private Domain domain;

    @JsonIgnore
    private Object name;

    @JsonProperty("password_expires_at")
    private Object passwordExpiresAt;

    @JsonIgnore
    private Object id;

    public Domain getDomain()
    {
        return domain;
    }

    public void setDomain(Domain domain)
    {
        this.domain = domain;
    }

    public Object getName()
    {
        return name;
    }

    public void setName(Object name)
    {
        this.name = name;
    }

    public Object getPasswordExpiresAt()
    {
        return passwordExpiresAt;
    }

    public void setPasswordExpiresAt(Object passwordExpiresAt)
    {
        this.passwordExpiresAt = passwordExpiresAt;
    }

    public Object getId()
    {
        return id;
    }

    public void setId(Object id)
    {
        this.id = id;
    }
}
