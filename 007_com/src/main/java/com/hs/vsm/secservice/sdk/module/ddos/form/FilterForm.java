/*
 * Serializable filter definition holding matching settings, deployment data, target zones and
 * devices, and a list of HTTP keyword sub-forms. Its builders turn chosen fields into text:
 * getCrcString and getCalcCrcString append the sorted signatures of the HttpFilterForm entries,
 * getCalcCrcStringBaseInfo uses only name and type, and getCrc passes getCrcString to
 * CrcUtil.getCrcValue. Sorting makes the text independent of the order in which HTTP sub-forms
 * were added. Fields outside a builder's text, such as preference, deployState or zoneIdList,
 * never change that builder's result.
 */
package com.hs.vsm.secservice.sdk.module.ddos.form;

import com.hs.vsm.secservice.ddos.model.FilterDeviceZoneInfo;
import com.hs.vsm.secservice.sdk.common.util.CrcUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * FilterConfig
 */
public class FilterForm implements Serializable {
    private static final long serialVersionUID = -8119049695360060238L;

    private Long pkid;

    private String filterName;

    private String deviceType;

    private String filterType;

    private Integer filterAlert;

    private Integer filterAction;

    /**
     * An Integer separate from the Long id and pkid fields; of the three, only this one enters
     * getCalcCrcString.
     */
    private Integer filterId;

    // 匹配模式
    private Integer filterMode = 0;

    // HTML多关键字的配置
    private List<HttpFilterForm> httpFilterFormList;

    private List<Long> zoneIdList;

    private Long id;

    /**
     * This and the two booleans below are primitive, so they read false until set.
     */
    private boolean globalFilterConfig;

    private boolean editGloFilter;
    
    private boolean deployApply;

    private Long preference;

    private Long deleteFlag;

    private String deployState;

    private boolean defineState;

    private int direction;

    /**
     * Device-zone records that none of the signature builders read.
     */
    private List<FilterDeviceZoneInfo> filterDeviceZoneInfos;
    
    private List<Long> deviceIdList;

    /**
     * Boxed but initialised to false, so a new form returns false rather than null.
     */
    private Boolean importGlobalFilter = false;

    public Boolean getImportGlobalFilter() {
        return importGlobalFilter;
    }

    public void setImportGlobalFilter(Boolean importGlobalFilter) {
        this.importGlobalFilter = importGlobalFilter;
    }

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getFilterType() {
        return filterType;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    public Long getPkid() {
        return pkid;
    }

    public void setPkid(Long pkid) {
        this.pkid = pkid;
    }

    public List<HttpFilterForm> getHttpFilterFormList() {
        return httpFilterFormList;
    }

    public void setHttpFilterFormList(List<HttpFilterForm> httpFilterFormList) {
        this.httpFilterFormList = httpFilterFormList;
    }

    public Integer getFilterAction() {
        return filterAction;
    }

    public void setFilterAction(Integer filterAction) {
        this.filterAction = filterAction;
    }

    public Integer getFilterId() {
        return filterId;
    }

    public void setFilterId(Integer filterId) {
        this.filterId = filterId;
    }

    public Integer getFilterAlert() {
        return filterAlert;
    }

    public void setFilterAlert(Integer filterAlert) {
        this.filterAlert = filterAlert;
    }

    public List<Long> getZoneIdList() {
        return zoneIdList;
    }

    public void setZoneIdList(List<Long> zoneIdList) {
        this.zoneIdList = zoneIdList;
    }

    /**
     * 
     * 计算filter的crc字符串，crc字符串主要由filter的各属性及关联的httpFilterDefine属性依次构成，由于应用到的
     * httpFilterDefine可能不是按照顺序应用，这样为了要保证crc字符串中的httpFilterDefine也是按照某种特定的顺序，
     * 因此我们将httpFilterDefine部分转换成一个字符串列表，然后按照字母正排序。
     * 
     * @return filter对应crc信息
     */
    public String getCrcString() {
        // The prefix lists action, alert, name and type in this fixed order; reordering or
        // renaming them changes every CRC derived from this text.
        String baseInfo = "FilterForm [filterAction=" + filterAction + ", filterAlert=" + filterAlert + ", filterName="
                + filterName + ", filterType=" + filterType + "]";

        StringBuffer buffer = new StringBuffer();
        buffer.append(baseInfo);

        // Stays empty when the HTTP list is null or empty, which makes the appended part [].
        List<String> subString = new ArrayList<String>();
        List<HttpFilterForm> httpFilterForms = getHttpFilterFormList();

        if (null != httpFilterForms && !httpFilterForms.isEmpty()) {
            for (HttpFilterForm httpFilterForm : httpFilterForms) {
                subString.add(httpFilterForm.getCrcString());
            }
        }

        // Natural String order, so sub-forms added as [B, A] or [A, B] both give [A, B] and the
        // same CRC.
        Collections.sort(subString);

        // Appending a List uses its toString, which gives the bracketed, comma-separated form such
        // as [x, y].
        buffer.append(subString);

        // Example: action 1, alert 0, name f1, type t and no HTTP entries give FilterForm
        // [filterAction=1, filterAlert=0, filterName=f1, filterType=t][].
        return buffer.toString();
    }

    /**
     * 
     * 与getCrcString()方法有相同的实现逻辑，区别是额外包含filterId和deviceIdList，
     * 并使用HttpFilterForm的getCalcCrcString()
     * @return filter对应crc信息
     */
    public String getCalcCrcString() {
        // Adds filterId and deviceIdList to the prefix; deviceIdList is printed as is, not sorted,
        // so its element order matters and a null list prints as null.
        String baseInfo = "FilterForm [filterAction=" + filterAction + ", filterId=" + filterId + ", filterAlert="
                + filterAlert + ", filterName=" + filterName + ", filterType=" + filterType + ", deviceIdList="
                + deviceIdList + "]";

        StringBuffer buffer = new StringBuffer();
        buffer.append(baseInfo);

        List<String> subString = new ArrayList<String>();
        List<HttpFilterForm> httpFilterForms = getHttpFilterFormList();

        if (null != httpFilterForms && !httpFilterForms.isEmpty()) {
            for (HttpFilterForm httpFilterForm : httpFilterForms) {
                // Uses each sub-form's getCalcCrcString rather than getCrcString, so this text can
                // differ from getCrcString even for the same HTTP entries.
                subString.add(httpFilterForm.getCalcCrcString());
            }
        }

        // Sorted for the same order independence as getCrcString.
        Collections.sort(subString);

        buffer.append(subString);

        return buffer.toString();
    }

    /**
     * 用于根据filterName计算filter的crc值
     */
    public String getCalcCrcStringBaseInfo() {
        // Example: name f1 and type t give FilterForm [filterName=f1, filterType=t]; action, alert
        // and HTTP entries play no part, so two filters with the same name and type produce the
        // same text here.
        String baseInfo = "FilterForm [filterName=" + filterName + ", filterType=" + filterType + "]";

        return baseInfo;
    }

    /**
     * 根据filter信息计算crc
     */
    public Long getCrc() {
        // Built on getCrcString, not getCalcCrcString, so filterId and deviceIdList have no effect
        // on this value; the result is whatever CrcUtil.getCrcValue returns for that text.
        return CrcUtil.getCrcValue(getCrcString());
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public boolean isGlobalFilterConfig() {
        return globalFilterConfig;
    }

    public void setGlobalFilterConfig(boolean globalFilterConfig) {
        this.globalFilterConfig = globalFilterConfig;
    }

    public Long getPreference() {
        return preference;
    }

    public void setPreference(Long preference) {
        this.preference = preference;
    }

    public Long getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(Long deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public String getDeployState() {
        return deployState;
    }

    public void setDeployState(String deployState) {
        this.deployState = deployState;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public List<FilterDeviceZoneInfo> getFilterDeviceZoneInfos() {
        return filterDeviceZoneInfos;
    }

    public void setFilterDeviceZoneInfos(List<FilterDeviceZoneInfo> filterDeviceZoneInfos) {
        this.filterDeviceZoneInfos = filterDeviceZoneInfos;
    }

    public Integer getFilterMode() {
        return filterMode;
    }

    public void setFilterMode(Integer filterMode) {
        this.filterMode = filterMode;
    }

    public List<Long> getDeviceIdList() {
        return deviceIdList;
    }

    public void setDeviceIdList(List<Long> deviceIdList) {
        this.deviceIdList = deviceIdList;
    }

    public boolean isDefineState() {
        return defineState;
    }

    public void setDefineState(boolean defineState) {
        this.defineState = defineState;
    }

    public boolean isEditGloFilter() {
        return editGloFilter;
    }

    public void setEditGloFilter(boolean editGloFilter) {
        this.editGloFilter = editGloFilter;
    }

    public boolean isDeployApply() {
        return deployApply;
    }

    public void setDeployApply(boolean deployApply) {
        this.deployApply = deployApply;
    }

}
