/*
 * Holds the color for the series at a given position. The section starts at 0 and the color as an
 * empty string.
 */
package com.security.ireport.engine.definition;

/**
 * 分段着色：第section个系列的颜色.
 */
public class IRSeriesColor implements Cloneable {

    /** 系列序号 */
    private int section;

    /** 颜色 */
    private String color = "";

    public int getSection() {
        return section;
    }

    public void setSection(int section) {
        this.section = section;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    @Override
    protected IRSeriesColor clone() throws CloneNotSupportedException {
        // A shallow copy is enough because an int and a String need no deeper copying.
        return (IRSeriesColor) super.clone();
    }
}
