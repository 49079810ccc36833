/*
 * A serializable description of one database file: its path, its size cap and whether it grows
 * automatically. autoIncrease starts as Boolean.FALSE, but the setter also accepts null. maxSize
 * starts at 0, which is not the -1 no-limit value, so the cap must be set explicitly.
 */
package com.hs.lego.core.system.sysmonitor.sdk.model;

import java.io.Serializable;

/**
 * 数据库文件信息：文件路径、最大容量（-1表示不限）、是否自动增长.
 */
public class DataBaseFileInfo implements Serializable {

    private static final long serialVersionUID = 6675106931308174737L;

    /** 文件路径 */
    private String fileName;

    /** 文件的最大容量，-1表示不限 */
    private long maxSize;

    /** 是否自动增长 */
    private Boolean autoIncrease = Boolean.FALSE;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getMaxSize() {
        return maxSize;
    }

    public void setMaxSize(long maxSize) {
        this.maxSize = maxSize;
    }

    public Boolean getAutoIncrease() {
        return autoIncrease;
    }

    public void setAutoIncrease(Boolean autoIncrease) {
        this.autoIncrease = autoIncrease;
    }
}
