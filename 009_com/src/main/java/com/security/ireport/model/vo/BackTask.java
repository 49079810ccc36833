/*
 * Serializable value object for one background report task: the report and its query condition,
 * the session it belongs to, a state code, and creation and end times, all exposed through plain
 * getters and setters.
 */
package com.security.ireport.model.vo;

import java.io.Serializable;

/**
 * 后台报表任务.
 */
public class BackTask implements Serializable {

    /**
     * The fixed serialVersionUID keeps older serialized instances readable after fields are added;
     * fields missing from the stream stay null.
     */
    private static final long serialVersionUID = 1375325338614167595L;

    /** 任务id */
    private Integer backTaskId;

    /** 报表id */
    private String reportId;

    /** 报表名称 */
    private String reportName;

    /** 报表查询条件 */
    private String reportCondition;

    /** 报表sessionId */
    private Long sessionId;

    /** 任务状态 */
    private Integer state;

    /** 创建时间 */
    private Long createDate;

    /** 结束时间 */
    private Long endDate;

    public Integer getBackTaskId() {
        return backTaskId;
    }

    public void setBackTaskId(Integer backTaskId) {
        this.backTaskId = backTaskId;
    }

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public String getReportName() {
        return reportName;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public String getReportCondition() {
        return reportCondition;
    }

    public void setReportCondition(String reportCondition) {
        this.reportCondition = reportCondition;
    }

    public Long getSessionId() {
        return sessionId;
    }

    public void setSessionId(Long sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * state is a boxed Integer with no code mapping defined here, so null means not set and
     * callers must check it before unboxing.
     */
    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    /**
     * The dates are Long values with no unit fixed in this class; endDate stays null until
     * setEndDate is called.
     */
    public Long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Long createDate) {
        this.createDate = createDate;
    }

    public Long getEndDate() {
        return endDate;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }
}
