package com.hs.atic.report.model;

/**
 * One option of a radio group: its key and its display label.
 */
public class RadioGroupVO {

    /**
     * This is a primitive int, so an unset key reads as 0, not null.
     */
    private int key;

    private String label;

    public int getKey() {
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
