/*
 * Jackson-mapped holder for one policy entry, an element of the policy_in array in
 * RestPolicyFilterInfo. It has the same shape as DefenseModeParamsInfo plus a mode field.
 */
package com.torvirio.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class PolicyParamsInfo {
    @JsonProperty("attack_type")
    private String attackType;

    /**
     * The key enable_status here, and mode_type below, map onto fields named enable and mode, so
     * the JSON names and the Java names differ.
     */
    @JsonProperty("enable_status")
    private String enable;

    @JsonProperty("threshold")
    private String threshold;

    @JsonProperty("mode_type")
    private String mode;

    public PolicyParamsInfo() {
        super();
    }

    public String getAttackType() {
        return attackType;
    }

    public void setAttackType(String attackType) {
        this.attackType = attackType;
    }

    public String getEnable() {
        return enable;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public String getThreshold() {
        return threshold;
    }

    public void setThreshold(String threshold) {
        this.threshold = threshold;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

}
