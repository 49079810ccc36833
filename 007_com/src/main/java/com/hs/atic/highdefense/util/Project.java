/*
 * Holds the id, name and nested Domain of the project part of a cloud token response. It is
 * package-private and ignores unknown JSON properties, so extra keys in the response never fail
 * the read.
 */
package com.hs.atic.highdefense.util;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * The project part of a cloud token response.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class Project implements Serializable
{
    private static final long serialVersionUID = 1L;

    private String id;

    private String name;

    /**
     * Filled from the nested object; it stays null when the response has no domain.
     */
    private Domain domain;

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

    public Domain getDomain()
    {
        return domain;
    }

    public void setDomain(Domain domain)
    {
        this.domain = domain;
    }
}
