/*
 * Holds one attack type with the amount of cleaned flow for it, read from and written to JSON
 * under the keys attack_type and clean_flow; the no-argument constructor lets Jackson create it
 * before filling the fields.
 */
package com.hs.atic.sdk.bis.unicom.entity;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AttackTypes {
    // 攻击类型
    @JsonProperty("attack_type")
    private String attackType;
    // 清洗流量
    @JsonProperty("clean_flow")
    private Long cleanFlow;

    public AttackTypes() {
    }
    public AttackTypes(String attackType, Long cleanFlow) {
        this.attackType = attackType;
        this.cleanFlow = cleanFlow;
    }

    public String getAttackType() {
        return attackType;
    }

    public void setAttackType(String attackType) {
        this.attackType = attackType;
    }

    public Long getCleanFlow() {
        return cleanFlow;
    }

    public void setCleanFlow(Long cleanFlow) {
        this.cleanFlow = cleanFlow;
    }
}
