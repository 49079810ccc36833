/*
 * A serializable holder for one disk's usage figures: name, total, used, available, percent and a
 * unit, all kept as strings and read or written through plain getters and setters with no parsing,
 * checks or conversion.
 */
package com.hs.atic.ui.model;

import java.io.Serializable;

/**
 * Disk usage of one mounted disk. Sizes are strings with their unit, such as "12.5 G", and the
 * percent is a string such as "75.0%".
 */
public class DiskResouceUse implements Serializable {

    /**
     * A fixed serialization id; changing it makes instances serialized earlier unreadable.
     */
    private static final long serialVersionUID = -2268711373805226954L;

    private String diskName;

    private String total;

    private String used;

    private String avail;

    private String percent;

    /**
     * Kept separately from the size strings; nothing here ties the two together or converts one to
     * the other.
     */
    private String unit;

    public String getDiskName() {
        return diskName;
    }

    public void setDiskName(String diskName) {
        this.diskName = diskName;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getUsed() {
        return used;
    }

    public void setUsed(String used) {
        this.used = used;
    }

    public String getAvail() {
        return avail;
    }

    public void setAvail(String avail) {
        this.avail = avail;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
