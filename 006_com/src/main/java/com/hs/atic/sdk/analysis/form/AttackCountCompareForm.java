package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

/**
 * One attack count point returned by a collector for the period comparison: the time in seconds and the attack count.
 */
public class AttackCountCompareForm implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long dateTime;

    /**
     * disDateTime is display text set separately from dateTime; nothing keeps the two in step.
     */
    private String disDateTime;

    /**
     * This is primitive, so an unset count reads as 0.
     */
    private long attackCount;

    private String dataType;

    public Long getDateTime() {
        return dateTime;
    }

    public void setDateTime(Long dateTime) {
        this.dateTime = dateTime;
    }

    public String getDisDateTime() {
        return disDateTime;
    }

    public void setDisDateTime(String disDateTime) {
        this.disDateTime = disDateTime;
    }

    public long getAttackCount() {
        return attackCount;
    }

    public void setAttackCount(long attackCount) {
        this.attackCount = attackCount;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }
}
