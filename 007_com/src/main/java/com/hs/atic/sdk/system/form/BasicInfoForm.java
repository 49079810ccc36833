/*
 * Plain serializable holder whose getters and setters store and return each value exactly as
 * given, with no checks, defaults or conversions.
 */
package com.hs.atic.sdk.system.form;

import java.io.Serializable;

/**
 * Basic installation data: install path, version and the database connection settings.
 */
public class BasicInfoForm implements Serializable {
    /**
     * Kept at 1 so an instance serialized before a compatible field change still deserializes,
     * because Java serialization rejects a stream whose UID differs from the class's.
     */
    private static final long serialVersionUID = 1L;

    private String installPath;
    private String version;
    private String dbType;
    private String host;
    /**
     * Boxed, so an unset port reads as null rather than 0, and a caller that unboxes it before it
     * is set gets a NullPointerException.
     */
    private Integer port;
    private String user;
    private String password;

    public String getInstallPath() {
        return installPath;
    }

    public void setInstallPath(String installPath) {
        this.installPath = installPath;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDbType() {
        return dbType;
    }

    public void setDbType(String dbType) {
        this.dbType = dbType;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public Integer getPort() {
        return port;
    }

    public void setPort(Integer port) {
        this.port = port;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
