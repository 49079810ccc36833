package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

/**
 * One application flow point returned by a collector: the time in seconds, the application name and its flow value.
 */
public class AppFlowForm implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * dateTime is a nullable Long in seconds, per the class comment; appValue is a primitive long
     * that defaults to 0.
     */
    private Long dateTime;

    private String appName;

    private long appValue;

    public Long getDateTime() {
        return dateTime;
    }

    public void setDateTime(Long dateTime) {
        this.dateTime = dateTime;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public long getAppValue() {
        return appValue;
    }

    public void setAppValue(long appValue) {
        this.appValue = appValue;
    }
}
