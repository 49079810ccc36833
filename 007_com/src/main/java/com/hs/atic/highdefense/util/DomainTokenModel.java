/*
 * Holds a token string together with the domain and project ids it goes with. All three are plain
 * Strings that stay null until set; nothing here ties the token to the ids.
 */
package com.hs.atic.highdefense.util;

import java.io.Serializable;

/**
 * A cloud token together with the domain and project it was issued for.
 */
public class DomainTokenModel implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Stored as given; this class does not check it or track its expiry.
     */
    private String token;
    private String domainId;
    private String projectId;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDomainId() {
        return domainId;
    }

    public void setDomainId(String domainId) {
        this.domainId = domainId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }
}
