/*
 * Holds one row of the task list for display, with each field read and written only through its
 * getter and setter. All fields are wrappers or Strings, so any of them may be null on a row that
 * was only partly filled.
 */
package com.hs.atic.report.model;

import java.io.Serializable;
import java.util.Date;

/**
 * One row of the report task list as shown on the page; the dates are already formatted as text.
 */
public class TimeTaskForm implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer taskId;

    private String taskName;

    private String taskDesc;

    /**
     * A nullable Integer, unlike the primitive int schedule in TaskScheduleForm, so an unset
     * schedule reads as null instead of 0.
     */
    private Integer schedule;

    /**
     * Start and end dates are stored as text that is already formatted, and no date parsing or
     * comparison is done in this class.
     */
    private String startDate;

    private String endDate;

    private Integer state;

    private String resultType;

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

    public Integer getSchedule() {
        return schedule;
    }

    public void setSchedule(Integer schedule) {
        this.schedule = schedule;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public String getResultType() {
        return resultType;
    }

    public void setResultType(String resultType) {
        this.resultType = resultType;
    }
}
