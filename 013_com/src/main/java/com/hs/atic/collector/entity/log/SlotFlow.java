/*
 * Holds traffic figures for one slot at one log time as a serializable bean: slot id and name, and
 * in, attack and out flow values, each behind a plain getter and setter.
 */
package com.hs.atic.collector.entity.log;

import java.io.Serializable;

/**
 * 槽位流量实体对象
 */
public class SlotFlow  implements Serializable {
    private static final long serialVersionUID = -378123062575263339L;
    
    /**
     * The slotId and logTime fields are primitive and read 0 when unset, while the three flow
     * fields are boxed and read null.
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
