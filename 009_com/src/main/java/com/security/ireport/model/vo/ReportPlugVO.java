package com.security.ireport.model.vo;

import com.security.ireport.util.IReportUtil;

import java.io.File;

/**
 * 插件属性对象
 */
public class ReportPlugVO {
    private String reportPlugName = "";
    private String publishTime = "";
    private String reportId = "";
    private String reportName = "";
    private String jasperTempPath = "";
    private String url = "";
    private boolean selected = false;
    private String version = "";
    private String isCorrectVersion = ""; //是否是指定版本，是则为true,否则为false
    private String menuConfigPath = "";//该插件的menu.xml文件路径
    
    
    public ReportPlugVO() {
    }
    
    /**
     * The other string fields stay empty, so menuConfigPath is still derived lazily from reportId.
     */
    public ReportPlugVO(String reportId, boolean selected) {
        this.reportId = reportId;
        this.selected = selected;
    }
    
    /**
     * @return the reportPlugName
     */
    public String getReportPlugName() {
        return reportPlugName;
    }
    /**
     * @param reportPlugName the reportPlugName to set
     */
    public void setReportPlugName(String reportPlugName) {
        this.reportPlugName = reportPlugName;
    }
    /**
     * @return the publishTime
     */
    public String getPublishTime() {
        return publishTime;
    }
    /**
     * @param publishTime the publishTime to set
     */
    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }
    /**
     * @return the reportId
     */
    public String getReportId() {
        return reportId;
    }
    /**
     * @param reportId the reportId to set
     */
    public void setReportId(String reportId) {
        this.reportId = reportId;
    }
    /**
     * @return the jasperTempPath
     */
    public String getJasperTempPath() {
        return jasperTempPath;
    }
    /**
     * @param jasperTempPath the jasperTempPath to set
     */
    public void setJasperTempPath(String jasperTempPath) {
        this.jasperTempPath = jasperTempPath;
    }
    /**
     * @return the selected
     */
    public boolean isSelected() {
        return selected;
    }
    /**
     * @param selected the selected to set
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        // Only reportId is printed, so two plugins with the same id look the same.
        return reportId;
    }

    /**
     * @return the url
     */
    public String getUrl() {
        return url;
    }

    /**
     * @param url the url to set
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * @return the reportName
     */
    public String getReportName() {
        return reportName;
    }

    /**
     * @param reportName the reportName to set
     */
    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    /**
     * @return the version
     */
    public String getVersion() {
        return version;
    }

    /**
     * @param version the version to set
     */
    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * @return the isCorrectVersion
     */
    public String getIsCorrectVersion() {
        return isCorrectVersion;
    }

    /**
     * @param isCorrectVersion the isCorrectVersion to set
     */
    public void setIsCorrectVersion(String isCorrectVersion) {
        this.isCorrectVersion = isCorrectVersion;
    }

    /**
     * @return the menuConfigPath
     */
    public String getMenuConfigPath() {
        // The path is built once, on first access, and only when no path was set and reportId is
        // not empty. For reportId "r1" it is
        // <realPath>/iReport/iReportBiz/reportPlugins/r1/menu.xml, where the final separator
        // follows the platform.
        if(this.menuConfigPath.isEmpty() && !this.reportId.isEmpty()){
            // The part before the id always uses forward slashes, while the separator before
            // menu.xml is platform-dependent.
            this.menuConfigPath = IReportUtil.getRealPath() + "/iReport/iReportBiz/reportPlugins/" + this.reportId + File.separator + "menu.xml";
        }
        // With an empty reportId and no path set, this returns an empty string.
        return menuConfigPath;
    }
    
    
    
}
