package com.hs.atic.analysis.report.flux.appflow;

/**
 * One point of the application flow chart: the time in milliseconds, the application name and its flow value.
 */
public class AppFlow {

    /**
     * Primitive, so it reads 0 until set.
     */
    private long dateTime;

    private String appName;

    private long appValue;

    public long getDateTime() {
        return dateTime;
    }

    public void setDateTime(long dateTime) {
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
