package com.hs.atic.bis.model;

import java.io.Serializable;

/**
 * library information
 */
public class LibraryFile implements Serializable {
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 8627961385440278432L;
    /**
     * id
     */
    private Long pkId;
    /**
     * lib type
     */
    private String libType;
    /**
     * lib name
     */
    private String libName;
    /**
     * lib version
     */
    private String libVersion;
    /**
     * lib file size
     */
    private Integer libSize;
    /**
     * lib import time
     */
    private Long importTime;
    /**
     * lib import type
     */
    private String importType;
    /**
     * lib deploy time
     */
    private Long deployTime;
    /**
     * lib deploy status
     */
    private String deployStatus;
    /**
     * hash file code
     */
    private String hashCode;
    /**
     * ddosVersion library file support version
     */
    private String ddosVersion;

    /**
     * getPkId
     * @return Long
     */
    public Long getPkId() {
        // The wrapper type lets the id stay null until the record has one.
        return pkId;
    }

    /**
     * @param pkId id
     */
    public void setPkId(Long pkId) {
        this.pkId = pkId;
    }

    /**
     * @return libType lib type
     */
    public String getLibType() {
        return libType;
    }

    /**
     * @param libType lib type
     */
    public void setLibType(String libType) {
        this.libType = libType;
    }

    /**
     * @return libName lib name
     */
    public String getLibName() {
        return libName;
    }

    /**
     * @param libName lib name
     */
    public void setLibName(String libName) {
        this.libName = libName;
    }

    /**
     * @return libVersion lib version
     */
    public String getLibVersion() {
        return libVersion;
    }

    /**
     * @param libVersion lib version
     */
    public void setLibVersion(String libVersion) {
        this.libVersion = libVersion;
    }

    /**
     * @return libSize lib file size
     */
    public Integer getLibSize() {
        // An Integer caps the size at Integer.MAX_VALUE, and null means the size is unknown.
        return libSize;
    }

    /**
     * @param libSize lib file size
     */
    public void setLibSize(Integer libSize) {
        this.libSize = libSize;
    }

    /**
     * @return importTime lib import time
     */
    public Long getImportTime() {
        // The import and deploy times are Long, so each stays null until the matching step has
        // happened.
        return importTime;
    }

    /**
     * @param importTime lib import time
     */
    public void setImportTime(Long importTime) {
        this.importTime = importTime;
    }

    /**
     * @return importType lib import type
     */
    public String getImportType() {
        return importType;
    }

    /**
     * @param importType lib import type
     */
    public void setImportType(String importType) {
        this.importType = importType;
    }

    /**
     * @return deployTime lib deploy time
     */
    public Long getDeployTime() {
        return deployTime;
    }

    /**
     * @param deployTime lib deploy time
     */
    public void setDeployTime(Long deployTime) {
        this.deployTime = deployTime;
    }

    /**
     * @return deployStatus lib deploy status
     */
    public String getDeployStatus() {
        return deployStatus;
    }

    /**
     * @param deployStatus lib deploy status
     */
    public void setDeployStatus(String deployStatus) {
        this.deployStatus = deployStatus;
    }

    /**
     * @return hashCode hash file code
     */
    public String getHashCode() {
        // This getter returns the file hash string; it is unrelated to Object.hashCode(), which
        // this class does not override.
        return hashCode;
    }

    /**
     * @param hashCode hash file code
     */
    public void setHashCode(String hashCode) {
        this.hashCode = hashCode;
    }

    /**
     * @return ddosVersion library file support version
     */
    public String getDdosVersion() {
        // The supported version is free text and this class never checks it against libVersion.
        return ddosVersion;
    }

    /**
     * @param ddosVersion ddosVersion library file support version
     */
    public void setDdosVersion(String ddosVersion) {
        this.ddosVersion = ddosVersion;
    }
}
