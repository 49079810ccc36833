/*
 * Serializable record pairing a time point, held both as Long dateTime and as String disDateTime,
 * with an attackNum count; the accessors are plain and never synchronise the two time forms.
 */
package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

public class AttackIpCountTrendForm implements Serializable {

    private static final long serialVersionUID = 3353662065504541981L;


    /**
     * All three fields start null until set.
     */
    private Long dateTime;

    private String disDateTime;

    private Long attackNum;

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

    public Long getAttackNum() {
        return attackNum;
    }

    public void setAttackNum(Long attackNum) {
        this.attackNum = attackNum;
    }
}
