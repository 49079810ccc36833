/*
 * Holds one time point of one attack type's count as a plain serializable bean with no logic
 * between its fields. The time is kept twice, as dateTime and as the text disDateTime, and this
 * class never derives one from the other, so both must be set for them to agree.
 */
package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

/**
 * One attack count point of one attack type returned by a collector: the time in seconds, the type, its name and its count.
 */
public class AttackCountTrendForm implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Primitive, so an unset type reads as 0, while attackTypeCount is a nullable Long that reads
     * as null.
     */
    private long attackType;

    private String attackTypeName;

    private Long dateTime;

    private String disDateTime;

    private Long attackTypeCount;

    public long getAttackType() {
        return attackType;
    }

    public void setAttackType(long attackType) {
        this.attackType = attackType;
    }

    public String getAttackTypeName() {
        return attackTypeName;
    }

    public void setAttackTypeName(String attackTypeName) {
        this.attackTypeName = attackTypeName;
    }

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

    public Long getAttackTypeCount() {
        return attackTypeCount;
    }

    public void setAttackTypeCount(Long attackTypeCount) {
        this.attackTypeCount = attackTypeCount;
    }
}
