/*
 * Per-resource state for threshold alarms: a counter of consecutive over-threshold checks and a
 * flag recording whether an alarm has already been raised. The class only stores these values and
 * never increments, resets or compares the count itself.
 */
package com.hs.lego.core.system.sysmonitor.service.dealwithevent;

import java.io.Serializable;

/**
 * 资源超阈值的连续计数及是否已产生告警.
 */
public class AlarmCount implements Serializable {

    private static final long serialVersionUID = 242397910902616722L;

    /** 资源名称 */
    private String resName;

    /** 连续超阈值次数 */
    private int count;

    /** 是否已产生告警 */
    private boolean generateAlarm;

    public String getResName() {
        return resName;
    }

    public void setResName(String resName) {
        this.resName = resName;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isGenerateAlarm() {
        return generateAlarm;
    }

    public void setGenerateAlarm(boolean generateAlarm) {
        this.generateAlarm = generateAlarm;
    }
}
