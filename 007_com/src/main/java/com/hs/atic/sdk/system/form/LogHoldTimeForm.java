/*
 * Serializable bean of twelve int settings whose setters accept any value, including zero or
 * negatives, and whose getters return it unchanged.
 */
package com.hs.atic.sdk.system.form;

import java.io.Serializable;

/**
 * How long logs, monitor data and reports are kept, and the related display settings.
 */
public class LogHoldTimeForm implements Serializable {
    /**
     * Kept at 1 so previously serialized forms still match this class while only compatible field
     * changes are made.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Every field is a primitive int, so a fresh form holds 0 everywhere and an unset value cannot
     * be told apart from an explicit 0. No range is checked here, so any bounds must be enforced
     * by whoever fills or reads the form.
     */
    private int holdTime;
    private int holdOriginal;
    private int holdHour;
    private int holdDay;
    private int devSyslogTime;
    private int tacticsLogTime;
    private int divertDelayTime;
    /**
     * The four report periods are independent fields, so setting one leaves the other three as
     * they were.
     */
    private int dayReportTime;
    private int weekReportTime;
    private int monthReportTime;
    private int yearReportTime;
    /**
     * Stored as given, so a zero or negative page size is not rejected here. Code that divides by
     * this value or sizes pages from it must guard against that case.
     */
    private int pageSizeNum;

    public int getHoldTime() {
        return holdTime;
    }

    public void setHoldTime(int holdTime) {
        this.holdTime = holdTime;
    }

    public int getHoldOriginal() {
        return holdOriginal;
    }

    public void setHoldOriginal(int holdOriginal) {
        this.holdOriginal = holdOriginal;
    }

    public int getHoldHour() {
        return holdHour;
    }

    public void setHoldHour(int holdHour) {
        this.holdHour = holdHour;
    }

    public int getHoldDay() {
        return holdDay;
    }

    public void setHoldDay(int holdDay) {
        this.holdDay = holdDay;
    }

    public int getDevSyslogTime() {
        return devSyslogTime;
    }

    public void setDevSyslogTime(int devSyslogTime) {
        this.devSyslogTime = devSyslogTime;
    }

    public int getTacticsLogTime() {
        return tacticsLogTime;
    }

    public void setTacticsLogTime(int tacticsLogTime) {
        this.tacticsLogTime = tacticsLogTime;
    }

    public int getDivertDelayTime() {
        return divertDelayTime;
    }

    public void setDivertDelayTime(int divertDelayTime) {
        this.divertDelayTime = divertDelayTime;
    }

    public int getDayReportTime() {
        return dayReportTime;
    }

    public void setDayReportTime(int dayReportTime) {
        this.dayReportTime = dayReportTime;
    }

    public int getWeekReportTime() {
        return weekReportTime;
    }

    public void setWeekReportTime(int weekReportTime) {
        this.weekReportTime = weekReportTime;
    }

    public int getMonthReportTime() {
        return monthReportTime;
    }

    public void setMonthReportTime(int monthReportTime) {
        this.monthReportTime = monthReportTime;
    }

    public int getYearReportTime() {
        return yearReportTime;
    }

    public void setYearReportTime(int yearReportTime) {
        this.yearReportTime = yearReportTime;
    }

    public int getPageSizeNum() {
        return pageSizeNum;
    }

    public void setPageSizeNum(int pageSizeNum) {
        this.pageSizeNum = pageSizeNum;
    }
}
