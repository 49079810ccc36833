/*
 * Links one report and its query condition string to a timed task, and also records the id and
 * name of the template the report belongs to.
 */
package com.security.ireport.model.vo;

import java.io.Serializable;

/**
 * 定时任务中的一个报表及其查询条件.
 */
public class TaskCondition implements Serializable {

    /**
     * The fixed serialVersionUID keeps previously serialized instances readable when fields are
     * added; new fields then read null.
     */
    private static final long serialVersionUID = 585992453720263539L;

    /** 主键 */
    private Integer pkId;

    /** 任务id */
    private Integer taskId;

    /** 模板id */
    private Integer templateId;

    /** 模板名称 */
    private String templateName;

    /** 报表id */
    private String reportId;

    /** 报表名称 */
    private String reportName;

    /** 报表查询条件 */
    private String reportCondition;

    /**
     * The JavaBean property is pkId here but pkid in TemplateCondition, so code that maps
     * properties by name must use each spelling.
     */
    public Integer getPkId() {
        return pkId;
    }

    public void setPkId(Integer pkId) {
        this.pkId = pkId;
    }

    public Integer getTaskId() {
        return taskId;
    }

    public void setTaskId(Integer taskId) {
        this.taskId = taskId;
    }

    public Integer getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Integer templateId) {
        this.templateId = templateId;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    /**
     * reportCondition is stored as an opaque string; this class neither parses nor checks it.
     */
    public String getReportCondition() {
        return reportCondition;
    }

    public void setReportCondition(String reportCondition) {
        this.reportCondition = reportCondition;
    }

    public String getReportName() {
        return reportName;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }
}
