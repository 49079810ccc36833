package com.huawei.atic.util;

import java.io.Serializable;

/**
 * RadioBean.
 * 
 * One option of a radio group on a page: its value and its display text.
 */
public class RadioBean implements Serializable {
    
    private static final long serialVersionUID = 4207188619031573395L;
    
    /**
     * value of the option
     */
    private int key;
    
    /**
     * display text of the option
     */
    private String label;
    
    public int getKey() {
        // The key is a primitive int, so an option never has a null value; an unset key reads 0.
        return key;
    }
    
    public void setKey(int key) {
        this.key = key;
    }
    
    public String getLabel() {
        return label;
    }
    
    public void setLabel(String label) {
        this.label = label;
    }
}
