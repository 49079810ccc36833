/*
 * Definition of a timed report task: schedule settings, output file types, validity period, owner
 * and permission domain, the next planned run, and the report with its query condition and data
 * time range, all kept as plain properties.
 */
package com.security.ireport.model.vo;

import java.io.Serializable;

/**
 * 定时任务.
 */
public class TimeTask implements Serializable {

    /**
     * The fixed serialVersionUID keeps older serialized tasks readable after fields are added;
     * missing fields read null, or 0 for nextRunTime.
     */
    private static final long serialVersionUID = 2127330625470884041L;

    /** 任务id */
    private Integer taskId;

    /** 任务名称 */
    private String taskName;

    /** 任务描述 */
    private String taskDesc;

    /** 导出文件类型，逗号分隔 */
    private String resultType;

    /** 执行时刻 */
    private String runTime;

    /** 执行周期 */
    private Integer schedule;

    /** 状态，1已启动，0未启动 */
    private Integer state;

    /** 任务开始日期（秒） */
    private Long startDate;

    /** 任务结束日期（秒） */
    private Long endDate;

    /** 语言 */
    private String locale;

    /** 统计时间 */
    private String statisticTime;

    /** 创建用户 */
    private String userName;

    /** 权限域id */
    private String authId;

    /** 下次执行时间（毫秒） */
    private long nextRunTime;

    /** 报表id */
    private String reportId;

    /** 报表查询条件 */
    private String condition;

    /** 数据开始时间 */
    private String startTime;

    /** 数据结束时间 */
    private String endTime;

    public Integer getTaskId() {
        return taskId;
    }

    public void setTaskId(Integer taskId) {
        this.taskId = taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskDesc() {
        return taskDesc;
    }

    public void setTaskDesc(String taskDesc) {
        this.taskDesc = taskDesc;
    }

    /**
     * resultType holds several types in one string, so a value such as "pdf,xls" means two output
     * types once callers split it on commas.
     */
    public String getResultType() {
        return resultType;
    }

    public void setResultType(String resultType) {
        this.resultType = resultType;
    }

    public String getRunTime() {
        return runTime;
    }

    public void setRunTime(String runTime) {
        this.runTime = runTime;
    }

    public Integer getSchedule() {
        return schedule;
    }

    public void setSchedule(Integer schedule) {
        this.schedule = schedule;
    }

    /**
     * state is boxed, so besides 1 and 0 it can be null; check for null before comparing it as an
     * int.
     */
    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    /**
     * startDate and endDate are in seconds while nextRunTime is in milliseconds, so comparing them
     * needs a factor of 1000, e.g. a startDate of 60 matches a nextRunTime of 60000.
     */
    public Long getStartDate() {
        return startDate;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public Long getEndDate() {
        return endDate;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getStatisticTime() {
        return statisticTime;
    }

    public void setStatisticTime(String statisticTime) {
        this.statisticTime = statisticTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAuthId() {
        return authId;
    }

    public void setAuthId(String authId) {
        this.authId = authId;
    }

    /**
     * nextRunTime is a primitive long and reads 0 until set, unlike the boxed fields that read
     * null.
     */
    public long getNextRunTime() {
        return nextRunTime;
    }

    public void setNextRunTime(long nextRunTime) {
        this.nextRunTime = nextRunTime;
    }

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    /**
     * condition is an unparsed query string; startTime and endTime bound the data the report
     * covers, separately from startDate and endDate, which bound the task itself.
     */
    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
