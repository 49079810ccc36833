/*
 * Plain value and label pair with no checks; equals and hashCode are not overridden, so two pairs
 * holding the same strings count as different objects in a set or map.
 */
package com.hs.lego.ui.plat.common.constants;

import java.io.Serializable;

/**
 * 值与显示文本对（下拉框、单选框等的选项）.
 * 
 */
public class LangPair implements Serializable {

    private static final long serialVersionUID = 7755301683201846335L;

    /**
     * 值
     */
    private String value;

    /**
     * 显示文本
     */
    private String label;

    public LangPair() {
    }

    /**
     * Stores both as given; either may be null.
     */
    public LangPair(String value, String label) {
        this.value = value;
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
