package com.hs.vsm.secservice.ddos.policy.util;

import java.util.Date;

/**
 * 描述 : 时间序列
 * 
 */

public class TimeSeriesReport {

    /**
     * 监控时间戳
     */
    private Date monitorTime;

    /**
     * 数据
     */
    private Long value;

    /**
     * 获得 监控时间戳
     * 
     * @return Date 监控时间戳
     */
    public Date getMonitorTime() {
        if (null != monitorTime) {
            // Returns a copy so callers cannot change the stored time, and null stays null.
            return (Date) monitorTime.clone();
        }
        return null;
    }

    /**
     * 设定 监控时间戳
     * 
     * @param monitorTime Date monitorTime
     */
    public void setMonitorTime(Date monitorTime) {
        if (null != monitorTime) {
            // Date属于可变对象,使用clone方式可以实现防卫式拷贝
            this.monitorTime = (Date) monitorTime.clone();
        } else {
            // Clearing is allowed; the getter then returns null.
            this.monitorTime = null;
        }
    }

    /**
     * 获得 数据
     * 
     * @return Long 数据
     */
    public Long getValue() {
        return this.value;
    }

    /**
     * 设定 数据
     * 
     * @param value Long value
     */
    public void setValue(Long value) {
        this.value = value;
    }
}
