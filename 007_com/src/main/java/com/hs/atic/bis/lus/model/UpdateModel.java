/*
 * Plain data holder for one device's update state: its identity (lac, esn), product name, version
 * and mode, feature library details keyed in a map of FeatureModel entries, the library file type
 * and version, the last update result code, the current version and whether a download has
 * happened. Fields are set and read only through the accessors, and no method checks or converts
 * values.
 */
package com.hs.atic.bis.lus.model;

import java.util.Map;

public class UpdateModel {
    /**
     * 逻辑代号
     */
    private String lac;
    /**
     * esn号
     */
    private String esn;
    /**
     * 产品名称
     */
    private String productName;
    /**
     * 产品版本信息
     */
    private String productVersion;
    /**
     *模式名称
     */
    private String modeName;
    /**
     * 特征库版本信息
     */
    private Map<String, FeatureModel> featureMap;
    /**
     * 包含的特征库
     */
    private String libFileType;
    /**
     * 包含的特征库版本号
     */
    private String libFileVersion;
    /**
     * 特征库更新结果，表示最近一次发起更新的结果信息
     */
    private String messageCode;
    /**
     * 表示当前版本号
     */
    private String curVer;
    /**
     * 是否下载过
     */
    private boolean downLoad= false;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductVersion() {
        return productVersion;
    }

    public void setProductVersion(String productVersion) {
        this.productVersion = productVersion;
    }

    public String getModeName() {
        return modeName;
    }

    public void setModeName(String modeName) {
        this.modeName = modeName;
    }

    public Map<String, FeatureModel> getFeatureMap() {
        return featureMap;
    }

    /**
     * Stores the caller's map itself, not a copy, and getFeatureMap returns that same map, so
     * changes made through either reference are visible to both; the field is null until this
     * setter is called.
     */
    public void setFeatureMap(Map<String, FeatureModel> featureMap) {
        this.featureMap = featureMap;
    }

    public String getLac() {
        return lac;
    }

    public void setLac(String lac) {
        this.lac = lac;
    }

    public String getEsn() {
        return esn;
    }

    public void setEsn(String esn) {
        this.esn = esn;
    }

    /**
     * The flag starts false on every new instance and stays false until setDownLoad(true) is
     * called.
     */
    public boolean isDownLoad() {
        return downLoad;
    }

    public void setDownLoad(boolean downLoad) {
        this.downLoad = downLoad;
    }

    public String getLibFileType() {
        return libFileType;
    }

    public void setLibFileType(String libFileType) {
        this.libFileType = libFileType;
    }

    public String getMessageCode() {
        return messageCode;
    }

    public void setMessageCode(String messageCode) {
        this.messageCode = messageCode;
    }

    public String getCurVer() {
        return curVer;
    }

    public void setCurVer(String curVer) {
        this.curVer = curVer;
    }

    public String getLibFileVersion() {
        return libFileVersion;
    }

    public void setLibFileVersion(String libFileVersion) {
        this.libFileVersion = libFileVersion;
    }
}
