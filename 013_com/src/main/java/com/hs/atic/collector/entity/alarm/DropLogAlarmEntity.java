/*
 * Carries one drop-log alarm from a collector: whether it is raised or cleared, which log type and
 * level it concerns, and the memory and count figures set against their limits.
 */
package com.hs.atic.collector.entity.alarm;

import java.io.Serializable;

/**
 * 内存超限丢弃日志告警
 */
public class DropLogAlarmEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 采集器IP */
    private String collectorIp;

    /** true为告警，false为恢复 */
    private boolean alarm;

    /** 日志类型 */
    private int logType;

    /** 日志级别 */
    private int logLevel;

    /** 已用内存（MB） */
    private String usedMemory;

    /** 内存上限（MB） */
    private String maxMemory;

    /** 已用数量 */
    private String usedCount;

    /** 数量上限 */
    private String maxCount;

    /** 告警级别 */
    private int severity;

    public String getCollectorIp() {
        return collectorIp;
    }

    public void setCollectorIp(String collectorIp) {
        this.collectorIp = collectorIp;
    }

    /**
     * True raises the alarm and false clears it; the primitive field defaults to false, so a fresh
     * instance reads as a recovery.
     */
    public boolean isAlarm() {
        return alarm;
    }

    public void setAlarm(boolean alarm) {
        this.alarm = alarm;
    }

    public int getLogType() {
        return logType;
    }

    public void setLogType(int logType) {
        this.logType = logType;
    }

    public int getLogLevel() {
        return logLevel;
    }

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    /**
     * Memory and count figures are held as strings, so no unit conversion or numeric comparison
     * happens in this class; memory is in MB per the field comments.
     */
    public String getUsedMemory() {
        return usedMemory;
    }

    public void setUsedMemory(String usedMemory) {
        this.usedMemory = usedMemory;
    }

    public String getMaxMemory() {
        return maxMemory;
    }

    public void setMaxMemory(String maxMemory) {
        this.maxMemory = maxMemory;
    }

    public String getUsedCount() {
        return usedCount;
    }

    public void setUsedCount(String usedCount) {
        this.usedCount = usedCount;
    }

    public String getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(String maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * Severity, log type and log level are primitive ints and read 0 when never set.
     */
    public int getSeverity() {
        return severity;
    }

    public void setSeverity(int severity) {
        this.severity = severity;
    }
}
