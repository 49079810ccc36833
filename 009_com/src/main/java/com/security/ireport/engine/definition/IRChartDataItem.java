/*
 * Names the dataset fields a chart reads for one data item: key, value, link, series, drill-down
 * action and key format type. Every field starts as an empty string, so a getter returns null only
 * after a setter stored null.
 */
package com.security.ireport.engine.definition;

/**
 * 图表数据项
 * 
 */
public class IRChartDataItem implements Cloneable {

    /** key值的格式化类型 */
    private String keyFormatType = "";
    /** 关键字段 */
    private String key = "";

    /** 显示值字段 */
    private String value = "";

    /** 链接域字段 */
    private String urlField = "";

    /** 数据下钻动作 */
    private String dataDrillAction = "";

    /** 系列字段 */
    private String series = "";

    public IRChartDataItem() {
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUrlField() {
        return urlField;
    }

    public void setUrlField(String urlField) {
        this.urlField = urlField;
    }

    public String getDataDrillAction() {
        return dataDrillAction;
    }

    public void setDataDrillAction(String dataDrillAction) {
        this.dataDrillAction = dataDrillAction;
    }

    public String getSeries() {
        return series;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    /**
     * 获取key值的格式化类型
     * @return 类型
     */
    public String getKeyFormatType() {
        return keyFormatType;
    }

    public void setKeyFormatType(String keyFormatType) {
        this.keyFormatType = keyFormatType;
    }

    @Override
    protected IRChartDataItem clone() throws CloneNotSupportedException {
        // A shallow copy is complete here because every field is an immutable String, so the copy
        // and the original never share mutable state.
        return (IRChartDataItem) super.clone();
    }

}
