/*
 * Legend entry pairing a label with a java.awt.Color; equality and hashing use only the label, so
 * sets and list lookups treat entries with the same text but different colours as one, and a
 * HashSet keeps whichever was added first.
 */
package com.security.ireport.model.vo;

import com.security.ireport.engine.ChartUtil;

import java.awt.Color;
import java.io.Serializable;

/**
 * 图注项：图注文本及其颜色；图注文本相同即视为同一图注项.
 */
public class LegendColor implements Serializable, Cloneable {

    private static final long serialVersionUID = 3512406457312950671L;

    /** 图注文本 */
    private String legend;

    /** 颜色 */
    private Color color;

    public LegendColor(String legend, Color color) {
        this.legend = legend;
        this.color = color;
    }

    public String getLegend() {
        return legend;
    }

    public void setLegend(String legend) {
        this.legend = legend;
    }

    public Color getColor() {
        return color;
    }

    public void setColor(Color color) {
        this.color = color;
    }

    /**
     * 颜色的#rrggbb形式，与ChartUtil.getFontColor一致；无颜色时为白色.
     *
     * @return 颜色字符串
     */
    public String getColorStr() {
        // A null colour falls back to white's RGB components, so the string is never built from a
        // missing colour.
        if (null == color) {
            return ChartUtil.getFontColor(Color.WHITE.getRed(), Color.WHITE.getGreen(), Color.WHITE.getBlue());
        }
        return ChartUtil.getFontColor(color.getRed(), color.getGreen(), color.getBlue());
    }

    @Override
    public LegendColor clone() throws CloneNotSupportedException {
        // Object.clone copies fields shallowly, so the copy shares the same Color and label
        // instances.
        return (LegendColor) super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LegendColor)) {
            return false;
        }
        LegendColor other = (LegendColor) obj;
        // Two entries with null labels are equal; color is ignored here, matching hashCode below.
        return null == legend ? null == other.legend : legend.equals(other.legend);
    }

    @Override
    public int hashCode() {
        return null == legend ? 0 : legend.hashCode();
    }

    @Override
    public String toString() {
        // Goes through getColorStr, so a null colour prints as white.
        return "LegendColor [legend=" + legend + ", color=" + getColorStr() + "]";
    }
}
