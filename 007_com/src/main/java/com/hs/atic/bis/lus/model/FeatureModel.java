/*
 * Holds descriptive data for one feature library or engine package as strings, with getFileSize
 * turning the stored size text into a number. FEATURE_TYPE_LIBRARY and FEATURE_TYPE_ENGINE are the
 * two type values offered for featureType, but the setter stores whatever it is given without
 * checking.
 */
package com.hs.atic.bis.lus.model;

public class FeatureModel {
    /**
     * 特征库类型常量
     */
    public static final String FEATURE_TYPE_LIBRARY = "LIBRARY";
    /**
     * 引擎类型常量
     */
    public static final String FEATURE_TYPE_ENGINE = "ENGINE";
    /**
     * 特征库版本信息
     */
    private String featureVersion;
    /**
     * 特征库校验值
     */
    private String featureSHA256;
    /**
     * 特征库文件大小
     */
    private String featureFileSize;
    /**
     * 特征库类型
     */
    private String featureType;
    /**
     * 引擎版本信息
     */
    private String engineVersion;

    public String getEngineVersion() {
        return engineVersion;
    }

    public void setEngineVersion(String engineVersion) {
        this.engineVersion = engineVersion;
    }

    public String getFeatureType() {
        return featureType;
    }

    public void setFeatureType(String featureType) {
        this.featureType = featureType;
    }

    public String getFeatureFileSize() {
        return featureFileSize;
    }

    /**
     * Every comma is stripped before parsing, so "1,048,576" becomes 1048576.0. A null size throws
     * NullPointerException, and text that is still not a number after stripping throws
     * NumberFormatException.
     */
    public double getFileSize() {
        return Double.parseDouble(featureFileSize.replace(",",""));
    }

    public void setFeatureFileSize(String featureFileSize) {
        this.featureFileSize = featureFileSize;
    }

    public String getFeatureVersion() {
        return featureVersion;
    }

    public void setFeatureVersion(String featureVersion) {
        this.featureVersion = featureVersion;
    }

    public String getFeatureSHA256() {
        return featureSHA256;
    }

    public void setFeatureSHA256(String featureSHA256) {
        this.featureSHA256 = featureSHA256;
    }
}
