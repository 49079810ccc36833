/*
 * Pairs a label with either a numeric value or a display string; the constructor used decides
 * which is set, and the other stays 0 or null.
 */
package com.hs.lego.ui.plat.fault.webapp.action;

public class TemplatePair {

    private String label;
    
    private String dispalyValue;

    private long value;

    /**
     * Used by generateAlarmLevelGroup for severity levels 1 to 4.
     */
    public TemplatePair(String label, long value) {
        this.label = label;
        this.value = value;
    }
    
    public TemplatePair(String label, String dispalyValue) {
        this.label = label;
        this.dispalyValue = dispalyValue;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return this.label;
    }

    public void setValue(long value) {
        this.value = value;
    }

    public long getValue() {
        return this.value;
    }

    public String getDispalyValue() {
        return dispalyValue;
    }

    public void setDispalyValue(String dispalyValue) {
        this.dispalyValue = dispalyValue;
    }
}
