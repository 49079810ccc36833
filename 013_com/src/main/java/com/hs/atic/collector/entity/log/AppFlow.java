/*
 * Holds one application's traffic value at a point in time.
 */
package com.hs.atic.collector.entity.log;

import java.io.Serializable;

/**
 * 应用流量
 */
public class AppFlow implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 时间 */
    private Long dateTime;

    /** 流量值 */
    private Long appValue;

    /**
     * Time and value are boxed Longs and stay null until set.
     */
    public Long getDateTime() {
        return dateTime;
    }

    public void setDateTime(Long dateTime) {
        this.dateTime = dateTime;
    }

    public Long getAppValue() {
        return appValue;
    }

    public void setAppValue(Long appValue) {
        this.appValue = appValue;
    }

    /** 应用名称 */
    private String appName;

    /**
     * The application name is declared after the accessors of the other fields but is an ordinary
     * property like them.
     */
    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }
}
