/*
 * Pairs a data item key with the color for drawing it. Both start as empty strings, and the color
 * text is stored without being parsed.
 */
package com.security.ireport.engine.definition;

/**
 * 值域着色：数据项key对应的颜色.
 */
public class IRColorMap implements Cloneable {

    /** 数据项key */
    private String key = "";

    /** 颜色 */
    private String color = "";

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    @Override
    protected IRColorMap clone() throws CloneNotSupportedException {
        // A shallow copy is enough because both fields are immutable Strings.
        return (IRColorMap) super.clone();
    }
}
