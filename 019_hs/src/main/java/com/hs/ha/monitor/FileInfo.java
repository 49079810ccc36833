package com.hs.ha.monitor;

import java.io.Serializable;

/**
 * Serializable description of one file or folder under a synchronized root, sent between the pair
 * over RMI: its name, parent folder, the scanned folder path, last modified time, type
 * ({@link FileUtil#FILE_TYPE} or {@link FileUtil#DOCUMENT_TYPE}) and the last transfer mark.
 */
public class FileInfo implements Serializable {
    /**
     * Both servers of the pair send this over RMI, so they must agree on this value. With
     * different values, deserialization fails on the receiving side.
     */
    private static final long serialVersionUID = 4710394850152038117L;
    private String name;
    private String parent;
    private String path;
    /**
     * Compared between the pair to tell which side holds the newer copy.
     */
    private long modifyDate;
    private String type;
    private int mark;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParent() {
        return parent;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getModifyDate() {
        return modifyDate;
    }

    public void setModifyDate(long modifyDate) {
        this.modifyDate = modifyDate;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getMark() {
        return mark;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }
}
