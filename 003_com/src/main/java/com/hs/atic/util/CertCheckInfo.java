package com.hs.atic.util;

import java.io.Serializable;

/**
 * What an HTTPS peer is checked against: the alias of the trusted certificate and the URL whose
 * host name the peer must match.
 */
public class CertCheckInfo implements Serializable {
    /**
     * Fixed version id, so serialized instances stay readable while the set of fields is
     * unchanged.
     */
    private static final long serialVersionUID = 1L;

    private String alias;

    private String url;

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
