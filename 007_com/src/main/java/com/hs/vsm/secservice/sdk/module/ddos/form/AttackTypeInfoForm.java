/*
 * Serializable holder pairing a numeric attack type with a mode string and a text form of that
 * attack type, exposed through plain getters and setters with no checks or derived values.
 */
package com.hs.vsm.secservice.sdk.module.ddos.form;

import java.io.Serializable;

public class AttackTypeInfoForm implements Serializable {
    
    private static final long serialVersionUID = -8619975903976538804L;
    /**
     * Primitive int, so an unset attack type reads as 0 rather than null.
     */
    private int attackType;
    private String mode; 
    private String attackTypeStr;
   
    public int getAttackType() {
        return attackType;
    }
    public void setAttackType(int attackType) {
        this.attackType = attackType;
    } 
    
    public String getMode() {
        return mode;
    }
    public void setMode(String mode) {
        this.mode = mode;
    }
    public String getAttackTypeStr() {
        return attackTypeStr;
    }
    public void setAttackTypeStr(String attackTypeStr) {
        this.attackTypeStr = attackTypeStr;
    } 
}
