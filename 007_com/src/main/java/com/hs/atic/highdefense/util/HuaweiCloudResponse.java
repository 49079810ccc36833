package com.hs.atic.highdefense.util;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * The body of a cloud token response: the token with its user and project.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HuaweiCloudResponse implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * Stays null when the body has no token property, so callers must check before reading through
     * it.
     */
    private Token token;

    public Token getToken()
    {
        return token;
    }

    public void setToken(Token token)
    {
        this.token = token;
    }
}
