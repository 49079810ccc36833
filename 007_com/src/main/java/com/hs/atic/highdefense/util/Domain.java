/*
 * Holds the id and name of the domain part of a cloud token response. It is package-private, so
 * only classes of this package can use it, and unknown JSON properties are skipped.
 */
package com.hs.atic.highdefense.util;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * The domain (account) part of a cloud token response.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class Domain implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * Both fields stay null when the response has no such key.
     */
    private String id;

    private String name;

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }
}
