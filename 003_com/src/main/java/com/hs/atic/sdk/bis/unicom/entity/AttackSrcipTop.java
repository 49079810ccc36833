/*
 * Jackson-mapped pair of one attack source IP ("attack_srcip") and its "clean_flow" count, used as
 * an element of CleanLogObject's "attack_srcip_top" list. Both fields are boxed, so an absent JSON
 * value stays null.
 */
package com.hs.atic.sdk.bis.unicom.entity;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AttackSrcipTop {
    @JsonProperty("attack_srcip")
    private String attackSrcip;
    @JsonProperty("clean_flow")
    private Long cleanFlow;
    
    public AttackSrcipTop() {
    	
    }

    public AttackSrcipTop(String attackSrcip, Long cleanFlow) {
        this.attackSrcip = attackSrcip;
        this.cleanFlow = cleanFlow;
    }

    public String getAttackSrcip() {
        return attackSrcip;
    }

    public void setAttackSrcip(String attackSrcip) {
        this.attackSrcip = attackSrcip;
    }

    public Long getCleanFlow() {
        return cleanFlow;
    }

    public void setCleanFlow(Long cleanFlow) {
        this.cleanFlow = cleanFlow;
    }
}
