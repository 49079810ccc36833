/*
 * Serializable point in an attack trend series: a time held as Long dateTime and String
 * disDateTime, an attack type code and name, and pps and kbps values, all through plain accessors
 * with no checks.
 */
package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

public class AttackTrendForm implements Serializable {

    private static final long serialVersionUID = -6412565626797596775L;

    private Long dateTime;

    private String disDateTime;

    private String attackTypeName;

    private Long attackTypePackagePps;

    /**
     * Primitive long, so it reads 0 until set and cannot hold null, unlike the boxed fields; a
     * null Long unboxed into setAttackType throws NullPointerException.
     */
    private long attackType;

    /**
     * Boxed Long kept beside attackTypePackagePps; the two are set independently.
     */
    private Long attackTypePackageKbps;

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

    public String getAttackTypeName() {
        return attackTypeName;
    }

    public void setAttackTypeName(String attackTypeName) {
        this.attackTypeName = attackTypeName;
    }

    public Long getAttackTypePackagePps() {
        return attackTypePackagePps;
    }

    public void setAttackTypePackagePps(Long attackTypePackagePps) {
        this.attackTypePackagePps = attackTypePackagePps;
    }

    public long getAttackType() {
        return attackType;
    }

    public void setAttackType(long attackType) {
        this.attackType = attackType;
    }

    public Long getAttackTypePackageKbps() {
        return attackTypePackageKbps;
    }

    public void setAttackTypePackageKbps(Long attackTypePackageKbps) {
        this.attackTypePackageKbps = attackTypePackageKbps;
    }
}
