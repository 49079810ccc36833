/*
 * Describes a time span with boxed start and end times plus a time type held as a String. It only
 * stores values; no method checks that start comes before end or what the type text may be.
 */
package com.hs.atic.collector.entity.log;

import java.io.Serializable;

/**
 * 时间段
 */
public class TimeDurationForm implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 开始时间 */
    private Long startTime;

    /** 结束时间 */
    private Long endTime;

    /** 时间类型 */
    private String timeType;

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public String getTimeType() {
        return timeType;
    }

    public void setTimeType(String timeType) {
        this.timeType = timeType;
    }
}
