/*
 * Links one report and its query condition string to a report template through templateId.
 */
package com.security.ireport.model.vo;

import java.io.Serializable;

/**
 * 报表模板中的一个报表及其查询条件.
 */
public class TemplateCondition implements Serializable {

    private static final long serialVersionUID = 1414553829494793073L;

    /** 主键 */
    private Integer pkid;

    /** 模板id */
    private Integer templateId;

    /** 报表id */
    private String reportId;

    /** 报表名称 */
    private String reportName;

    /** 报表查询条件 */
    private String reportCondition;

    /**
     * The property is spelled pkid here, unlike pkId in TaskCondition, which matters to bean
     * mapping by name.
     */
    public Integer getPkid() {
        return pkid;
    }

    public void setPkid(Integer pkid) {
        this.pkid = pkid;
    }

    public Integer getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Integer templateId) {
        this.templateId = templateId;
    }

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    /**
     * reportCondition is kept as an unparsed string.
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
