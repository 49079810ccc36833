package com.security.ireport.engine.definition;

/**
 * JasperReport 构造器
 * 
 */
public interface IJasperReportBuilder {
    /**
     * JasperReport 构造器方法，
     * 进行一些业务资源配置，如设置图形、表格样式等
     * @param reportName report name
     */
    void builderJasperReport(String reportName);

}
