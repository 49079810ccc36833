/*
 * Display record for one run of a timed task: the report run, its result text and file, times
 * already formatted as text, and the ids of the task, user, permission domain and condition it
 * belongs to, all held as plain properties.
 */
package com.security.ireport.model.vo;

import java.io.Serializable;

/**
 * 定时任务执行记录（页面显示用，时间已格式化）.
 */
public class TaskLogVO implements Serializable {

    /**
     * The fixed serialVersionUID lets older serialized records still be read after fields are
     * added; missing fields stay null.
     */
    private static final long serialVersionUID = 5341613238716725659L;

    /** 主键 */
    private Integer pkId;

    /** 报表名称 */
    private String reportName;

    /** 执行结果信息 */
    private String resultInfo;

    /** 结束时间 */
    private String endTime;

    /** 执行时间 */
    private String runTime;

    /** 结果文件 */
    private String resultFile;

    /** 任务id */
    private Integer taskId;

    /** 任务名称 */
    private String taskName;

    /** 权限域id */
    private String authId;

    /** 用户名 */
    private String userName;

    /** 条件id */
    private Integer conditionId;

    /** 执行周期 */
    private Integer schedule;

    public Integer getPkId() {
        return pkId;
    }

    public void setPkId(Integer pkId) {
        this.pkId = pkId;
    }

    public String getReportName() {
        return reportName;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public String getResultInfo() {
        return resultInfo;
    }

    public void setResultInfo(String resultInfo) {
        this.resultInfo = resultInfo;
    }

    /**
     * endTime and runTime are strings, so sorting or comparing them follows string order, which
     * matches time order only if their format sorts lexically.
     */
    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getRunTime() {
        return runTime;
    }

    public void setRunTime(String runTime) {
        this.runTime = runTime;
    }

    public String getResultFile() {
        return resultFile;
    }

    public void setResultFile(String resultFile) {
        this.resultFile = resultFile;
    }

    /**
     * taskId and conditionId are boxed and stay null until set; unboxing them while unset throws
     * NullPointerException.
     */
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

    public String getAuthId() {
        return authId;
    }

    public void setAuthId(String authId) {
        this.authId = authId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Integer getConditionId() {
        return conditionId;
    }

    public void setConditionId(Integer conditionId) {
        this.conditionId = conditionId;
    }

    /**
     * schedule is an Integer code with no mapping defined in this class.
     */
    public Integer getSchedule() {
        return schedule;
    }

    public void setSchedule(Integer schedule) {
        this.schedule = schedule;
    }
}
