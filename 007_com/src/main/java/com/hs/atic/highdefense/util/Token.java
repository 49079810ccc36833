/*
 * Carries a token's user, project and issue and expiry times as a Jackson-bound, Java-serializable
 * bean. The two time fields take the JSON names issued_at and expires_at. Methods, catalog and
 * roles are marked @JsonIgnore, so JSON binding skips them, though their getters and setters still
 * reach them in code.
 */
package com.hs.atic.highdefense.util;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

class Token implements Serializable
{
    /**
     * Java serialization checks this value against stored data, so changing it makes earlier
     * serialized tokens unreadable.
     */
    private static final long serialVersionUID = -340891549675963551L;

    private User user;

    /**
     * Typed Object, so Jackson keeps whatever JSON form the time has, such as a string or number,
     * without parsing it.
     */
    @JsonProperty("expires_at")
    private Object expiresAt;

    @JsonIgnore
    private Object methods;

    @JsonIgnore
    private Object catalog;

    @JsonIgnore
    private Object roles;

    private Project project;

    @JsonProperty("issued_at")
    private Object issuedAt;

    public Object getIssuedAt()
    {
        return issuedAt;
    }

    public void setIssuedAt(Object issuedAt)
    {
        this.issuedAt = issuedAt;
    }

    public Project getProject()
    {
        return project;
    }

    public void setProject(Project project)
    {
        this.project = project;
    }

    public User getUser()
    {
        return user;
    }

    public void setUser(User user)
    {
        this.user = user;
    }

    public Object getExpiresAt()
    {
        return expiresAt;
    }

    public void setExpiresAt(Object expiresAt)
    {
        this.expiresAt = expiresAt;
    }

    public Object getMethods()
    {
        return methods;
    }

    public void setMethods(Object methods)
    {
        this.methods = methods;
    }

    public Object getCatalog()
    {
        return catalog;
    }

    public void setCatalog(Object catalog)
    {
        this.catalog = catalog;
    }

    public Object getRoles()
    {
        return roles;
    }

    public void setRoles(Object roles)
    {
        this.roles = roles;
    }
}
