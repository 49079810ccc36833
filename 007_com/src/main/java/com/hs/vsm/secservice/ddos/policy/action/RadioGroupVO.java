package com.hs.vsm.secservice.ddos.policy.action;

/**
 * One option of a radio group or combo on the policy pages: key and label.
 */
public class RadioGroupVO {
    /**
     * Primitive int, so an option that was never set reads 0.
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
