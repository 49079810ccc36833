/*
 * Holds one disk-usage alarm for a collector machine: the disk name, the threshold and the current
 * percentage, all kept as strings, plus a severity and the alarm flag. Instances are filled
 * through setters. Equality depends only on the alarm flag, collector IP and severity, so records
 * for different disks or percentages compare equal. hashCode uses the alarm flag alone, giving 19
 * or 20, a value equal records always share. toString prints every field for logs.
 */
package com.hs.atic.collector.entity.alarm;

import java.io.Serializable;

public class DiskSpaceAlarmEntity implements Serializable {

    /**
     * Fixed serialVersionUID; changing it makes earlier serialized forms unreadable.
     */
    private static final long serialVersionUID = 2126175290567709429L;

    //采集器所在机器名称
    private String collectorName;

    //采集器所在机器IP
    private String collectorIp = "";

    //阈值
    private String threshold;

    //当前磁盘占比
    private String crrentPercent;

    //磁盘名称
    private String diskName;

    //告警级别
    private int severity = 0;

    //是否触发告警
    private boolean alarm;


    public String getCollectorName() {
        return collectorName;
    }

    public void setCollectorName(String collectorName) {
        this.collectorName = collectorName;
    }

    public String getCollectorIp() {
        return collectorIp;
    }

    public void setCollectorIp(String collectorIp) {
        this.collectorIp = collectorIp;
    }


    public String getThreshold() {
        return threshold;
    }

    /**
     * Stored as given: no numeric parsing or range check happens here, so comparing it with
     * crrentPercent is up to the caller.
     */
    public void setThreshold(String threshold) {
        this.threshold = threshold;
    }

    public String getCrrentPercent() {
        return crrentPercent;
    }

    public void setCrrentPercent(String crrentPercent) {
        this.crrentPercent = crrentPercent;
    }

    public String getDiskName() {
        return diskName;
    }

    public void setDiskName(String diskName) {
        this.diskName = diskName;
    }

    public int getSeverity() {
        return severity;
    }

    /**
     * No range check; the value defaults to 0.
     */
    public void setSeverity(int severity) {
        this.severity = severity;
    }

    public boolean isAlarm() {
        return alarm;
    }

    /**
     * equals and hashCode read this flag, so changing it on an instance inside a hash-based
     * collection leaves it in the wrong bucket.
     */
    public void setAlarm(boolean alarm) {
        this.alarm = alarm;
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof DiskSpaceAlarmEntity) {
            // A null collectorIp on the argument throws NullPointerException here; the
            // empty-string default keeps this from happening unless null is set explicitly.
            if (((DiskSpaceAlarmEntity) object).isAlarm() == alarm && ((DiskSpaceAlarmEntity) object).getCollectorIp().equals(this.collectorIp)
                    && ((DiskSpaceAlarmEntity) object).getSeverity() == this.severity
                    ) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = 19;
        result = result + (alarm ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // All seven fields are joined in declaration order, with null values printed as null.
        StringBuffer buffer = new StringBuffer();
        buffer.append("collectorName :" + this.collectorName);
        buffer.append(",collectorIp :" + this.collectorIp);
        buffer.append(",treshold is :" + this.threshold);
        buffer.append(",crrentPercent is :" + this.crrentPercent);
        buffer.append(",diskName is :" + this.diskName);
        buffer.append(",severity is :" + this.severity);
        buffer.append(",isAlarm is :" + this.alarm);
        return buffer.toString();
    }
}
