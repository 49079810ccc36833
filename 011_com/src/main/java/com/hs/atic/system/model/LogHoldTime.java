/*
 * Holds one set of log-retention and report-retention settings as plain int properties plus an id,
 * loaded and saved by LogHoldTimeDAO through the HQL entity name LogHoldTime. Every field defaults
 * to 0 and the setters accept any int; this class enforces no ranges, while LogHoldTimeAction
 * checks the like-named form values, e.g. holdHour 1 to 36 and monthReportTime 1 to 3.
 */
package com.hs.atic.system.model;

import java.io.Serializable;

public class LogHoldTime implements Serializable{

	/**
	 * Fixed so serialized instances stay readable after recompiling the class.
	 */
	private static final long serialVersionUID = -7411620336006814368L;
	/**
	 * Unlike the other retention values, holdTime has no like-named form value checked or logged
	 * by LogHoldTimeAction.
	 */
	private int holdTime;
    private int tacticsLogTime;
    private int id;
    private int holdOriginal;
    private int holdHour;
    private int holdDay;
    private int dayReportTime;
    private int weekReportTime;
    private int monthReportTime;
    private int yearReportTime;
    /**
     * The action accepts 0 to 7200 for the matching form value, the only form value there whose
     * lower bound is 0.
     */
    private int divertDelayTime;
    /**
     * The matching form value is also saved separately under the config key pageSize.
     */
    private int pageSizeNum;
    private int devSyslogTime;
    
    public int getDayReportTime() {
        return dayReportTime;
    }
    public int getDevSyslogTime() {
        return devSyslogTime;
    }
    public int getDivertDelayTime() {
        return divertDelayTime;
    }
    public int getHoldDay() {
        return holdDay;
    }
    public int getHoldHour() {
        return holdHour;
    }
    public int getHoldOriginal() {
        return holdOriginal;
    }
    public int getHoldTime() {
        return holdTime;
    }
    public int getId() {
        return id;
    }
    public int getMonthReportTime() {
        return monthReportTime;
    }
    public int getTacticsLogTime() {
        return tacticsLogTime;
    }
    public int getWeekReportTime() {
        return weekReportTime;
    }
    public int getYearReportTime() {
        return yearReportTime;
    }
    public void setDayReportTime(int dayReportTime) {
        this.dayReportTime = dayReportTime;
    }
    public void setDevSyslogTime(int devSyslogTime) {
        this.devSyslogTime = devSyslogTime;
    }
    public void setDivertDelayTime(int divertDelayTime) {
        this.divertDelayTime = divertDelayTime;
    }
    public void setHoldDay(int holdDay) {
        this.holdDay = holdDay;
    }
    public void setHoldHour(int holdHour) {
        this.holdHour = holdHour;
    }
    public void setHoldOriginal(int holdOriginal) {
        this.holdOriginal = holdOriginal;
    }
    public void setHoldTime(int holdTime) {
        this.holdTime = holdTime;
    }
    public void setId(int id) {
        this.id = id;
    }
    public void setMonthReportTime(int monthReportTime) {
        this.monthReportTime = monthReportTime;
    }
    public void setTacticsLogTime(int tacticsLogTime) {
        this.tacticsLogTime = tacticsLogTime;
    }
    public void setWeekReportTime(int weekReportTime) {
        this.weekReportTime = weekReportTime;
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
