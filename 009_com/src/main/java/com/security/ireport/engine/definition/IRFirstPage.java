/*
 * Definition of a report's cover page: whether to show it, descriptive texts such as title, author
 * and times, a logo path, a Jasper template path, and a list of extra name-value attributes. Every
 * text starts as an empty string and the page starts hidden. clone returns a copy whose attribute
 * list and attributes are separate from the original's.
 */
package com.security.ireport.engine.definition;

import java.util.ArrayList;
import java.util.List;

/**
 * 报表首页定义.
 */
public class IRFirstPage implements Cloneable {

    /** 是否显示首页 */
    private boolean showFirstPage = false;

    /** 标题 */
    private String title = "";

    /** 报表描述 */
    private String reportDesc = "";

    /** 报表类型 */
    private String reportType = "";

    /** 报表版本 */
    private String reportVersion = "";

    /** 采集对象名称 */
    private String collectionName = "";

    /** 作者 */
    private String authorName = "";

    /** 数据时间 */
    private String dataTime = "";

    /** 创建时间 */
    private String createTime = "";

    /** logo图片路径 */
    private String logImageUrl = "";

    /** 首页jasper模板路径 */
    private String firstPageUrl = "";

    /** 扩展属性 */
    private List<ExtendAttribute> extendsAttributeList = new ArrayList<ExtendAttribute>();

    /**
     * Appends without checking for null or duplicate names, and throws NullPointerException if
     * setExtendsAttributeList was given null.
     */
    public void addExtendsAttribute(ExtendAttribute attribute) {
        extendsAttributeList.add(attribute);
    }

    public boolean isShowFirstPage() {
        return showFirstPage;
    }

    public void setShowFirstPage(boolean showFirstPage) {
        this.showFirstPage = showFirstPage;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getReportDesc() {
        return reportDesc;
    }

    public void setReportDesc(String reportDesc) {
        this.reportDesc = reportDesc;
    }

    public String getReportType() {
        return reportType;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public String getReportVersion() {
        return reportVersion;
    }

    public void setReportVersion(String reportVersion) {
        this.reportVersion = reportVersion;
    }

    public String getCollectionName() {
        return collectionName;
    }

    public void setCollectionName(String collectionName) {
        this.collectionName = collectionName;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getDataTime() {
        return dataTime;
    }

    public void setDataTime(String dataTime) {
        this.dataTime = dataTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getLogImageUrl() {
        return logImageUrl;
    }

    public void setLogImageUrl(String logImageUrl) {
        this.logImageUrl = logImageUrl;
    }

    public String getFirstPageUrl() {
        return firstPageUrl;
    }

    public void setFirstPageUrl(String firstPageUrl) {
        this.firstPageUrl = firstPageUrl;
    }

    /**
     * Returns the live list, so callers can add or remove attributes directly.
     */
    public List<ExtendAttribute> getExtendsAttributeList() {
        return extendsAttributeList;
    }

    /**
     * Stores the given list itself rather than a copy, so later changes by the caller show up
     * here; null is accepted.
     */
    public void setExtendsAttributeList(List<ExtendAttribute> extendsAttributeList) {
        this.extendsAttributeList = extendsAttributeList;
    }

    @Override
    protected IRFirstPage clone() throws CloneNotSupportedException {
        IRFirstPage newObj = (IRFirstPage) super.clone();
        // The copy always gets a new list, even when this page's list is null, so a clone never
        // shares its list and never lacks one.
        newObj.extendsAttributeList = new ArrayList<ExtendAttribute>();
        if (null != extendsAttributeList) {
            for (ExtendAttribute item : extendsAttributeList) {
                // Each attribute is cloned too, so editing an attribute on the copy leaves the
                // original unchanged; a null element would throw NullPointerException here.
                newObj.extendsAttributeList.add(item.clone());
            }
        }
        return newObj;
    }
}
