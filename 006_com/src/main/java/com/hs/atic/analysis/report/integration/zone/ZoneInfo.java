package com.hs.atic.analysis.report.integration.zone;

/**
 * One label and value line of the zone information table in the integrated report.
 */
public class ZoneInfo {

    /**
     * The shown label for the line; value holds the text beside it.
     */
    private String lable;

    private String value;

    public String getLable() {
        return lable;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
