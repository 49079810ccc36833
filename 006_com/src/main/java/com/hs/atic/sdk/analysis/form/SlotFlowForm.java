/*
 * Carries one slot's traffic figures for a single log time: a slot id and name plus inbound,
 * attack and outbound flow, each set and read through plain accessors and serializable for
 * transfer.
 */
package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

public class SlotFlowForm implements Serializable {
    private static final long serialVersionUID = 2619027737917073215L;
    /**
     * Primitive, so an unset slot id or log time reads as 0, whereas the three Long flow fields
     * read as null until set.
     */
    private long slotId;
    private String slotName;
    private long logTime;
    private Long inFlow;
    private Long attackFlow;
    private Long outFlow;

    public long getLogTime() {
        return logTime;
    }

    public void setLogTime(long logTime) {
        this.logTime = logTime;
    }

    public Long getInFlow() {
        return inFlow;
    }

    public void setInFlow(Long inFlow) {
        this.inFlow = inFlow;
    }

    public Long getAttackFlow() {
        return attackFlow;
    }

    public void setAttackFlow(Long attackFlow) {
        this.attackFlow = attackFlow;
    }

    public Long getOutFlow() {
        return outFlow;
    }

    public void setOutFlow(Long outFlow) {
        this.outFlow = outFlow;
    }

    public long getSlotId() {
        return slotId;
    }

    public void setSlotId(long slotId) {
        this.slotId = slotId;
    }

    public String getSlotName() {
        return slotName;
    }

    public void setSlotName(String slotName) {
        this.slotName = slotName;
    }
}
