package com.hs.atic.analysis.report.integration;

/**
 * Report row holding an average and a maximum for one processed name; each number has a Long form
 * and a separate String form that nothing here keeps in step, so setting one never updates the
 * other.
 */
public class AvgAndMaxView {

    private String nameColor;

    // 处理后的名字（时间、入（出））
    private String name;

    // 平均值
    private Long avgValue;

    /**
     * Display text for avgValue, set independently of it and possibly null even when avgValue is
     * set.
     */
    private String avgValueStr;

    // 最大值
    private Long maxValue;

    /**
     * Display text for maxValue, set independently of it and possibly null even when maxValue is
     * set.
     */
    private String maxValueStr;

    //该处理后名称对应的原日志时间
    private Long logTime;

    public AvgAndMaxView() {
        super();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getAvgValue() {
        return avgValue;
    }

    public void setAvgValue(Long avgValue) {
        this.avgValue = avgValue;
    }

    public Long getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(Long maxValue) {
        this.maxValue = maxValue;
    }

    /**
     * 获取 logTime
     * @return logTime
     */
    public Long getLogTime() {
        return logTime;
    }

    /**
     * 设置 logTime
     * @param logTime
     */
    public void setLogTime(Long logTime) {
        this.logTime = logTime;
    }

    /**
     * @return the nameColor
     */
    public String getNameColor() {
        return nameColor;
    }

    /**
     * @param nameColor the nameColor to set
     */
    public void setNameColor(String nameColor) {
        this.nameColor = nameColor;
    }

    /**
     * 获取 avgValueStr
     * @return avgValueStr
     */
    public String getAvgValueStr() {
        return avgValueStr;
    }

    /**
     * 设置 avgValueStr
     * @param avgValueStr
     */
    public void setAvgValueStr(String avgValueStr) {
        this.avgValueStr = avgValueStr;
    }

    /**
     * 获取 maxValueStr
     * @return maxValueStr
     */
    public String getMaxValueStr() {
        return maxValueStr;
    }

    /**
     * 设置 maxValueStr
     * @param maxValueStr
     */
    public void setMaxValueStr(String maxValueStr) {
        this.maxValueStr = maxValueStr;
    }

}
