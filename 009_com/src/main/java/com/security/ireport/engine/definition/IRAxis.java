/*
 * Settings for one chart axis: its label, visibility, label angle, number format, an optional
 * fixed value range and time-axis segmentation. It only stores these values and checks none of
 * them.
 */
package com.security.ireport.engine.definition;

/**
 * 图表坐标轴定义（rangeAxis/domainAxis）.
 */
public class IRAxis implements Cloneable {

    /** 坐标轴标签 */
    private String label = "";

    /** 是否显示 */
    private boolean visible = true;

    /** 标签角度 */
    private double labelAngle;

    /** 格式化类型 */
    private String formatType = "";

    /** 格式化值 */
    private String formatValue = "";

    /** 是否固定取值范围 */
    private boolean fixRange;

    /** 取值下限 */
    private double lowerBound;

    /** 取值上限 */
    private double upperBound;

    /** 时间轴分段数 */
    private int regionNum;

    /** 时间轴右端点是否显示 */
    private boolean rightEndShow;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Axes start visible, while the numeric settings start at zero and the other two flags start
     * false.
     */
    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public double getLabelAngle() {
        return labelAngle;
    }

    public void setLabelAngle(double labelAngle) {
        this.labelAngle = labelAngle;
    }

    public String getFormatType() {
        return formatType;
    }

    public void setFormatType(String formatType) {
        this.formatType = formatType;
    }

    public String getFormatValue() {
        return formatValue;
    }

    public void setFormatValue(String formatValue) {
        this.formatValue = formatValue;
    }

    public boolean isFixRange() {
        return fixRange;
    }

    public void setFixRange(boolean fixRange) {
        this.fixRange = fixRange;
    }

    public double getLowerBound() {
        return lowerBound;
    }

    /**
     * The lower and upper bounds are set independently. Nothing here checks that the lower bound
     * is below the upper bound, or ties them to fixRange being set.
     */
    public void setLowerBound(double lowerBound) {
        this.lowerBound = lowerBound;
    }

    public double getUpperBound() {
        return upperBound;
    }

    public void setUpperBound(double upperBound) {
        this.upperBound = upperBound;
    }

    public int getRegionNum() {
        return regionNum;
    }

    /**
     * No range check is made, so a zero or negative segment count is kept as given.
     */
    public void setRegionNum(int regionNum) {
        this.regionNum = regionNum;
    }

    public boolean isRightEndShow() {
        return rightEndShow;
    }

    public void setRightEndShow(boolean rightEndShow) {
        this.rightEndShow = rightEndShow;
    }

    @Override
    protected IRAxis clone() throws CloneNotSupportedException {
        // A shallow copy is a full copy here since every field is a primitive or a String.
        return (IRAxis) super.clone();
    }
}
