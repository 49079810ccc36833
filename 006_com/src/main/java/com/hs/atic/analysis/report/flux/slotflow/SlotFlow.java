/*
 * Holds one point of the slot traffic report: a time, the slot id and its display name, and the
 * inbound, attack and filtered traffic values. The traffic fields are boxed Long values and may be
 * null, while logTime and slotId default to 0. SlotFlowDataSet sorts these rows by property name,
 * so the getter names are part of that contract.
 */
package com.hs.atic.analysis.report.flux.slotflow;

/**
 * SlotFlow
 * 
 *
 */
public class SlotFlow
{
    /**
     * logTime
     */
    private long logTime;

    /**
     * inFlow
     */
    private Long inFlow;

    /**
     * attackFlow
     */
    private Long attackFlow;

    /**
     * 过滤后流量
     */
    private Long outFlow;

    /**
     * slotId
     */
    private long slotId;

    /**
     * slotName
     */
    private String slotName;

    /**
     * SlotFlowDataSet sets this to the collector record's time multiplied by 1000, so a record at
     * 60 becomes 60000.
     */
    public long getLogTime()
    {
        return logTime;
    }

    public void setLogTime(long logTime)
    {
        this.logTime = logTime;
    }

    public Long getInFlow()
    {
        return inFlow;
    }

    public void setInFlow(Long inFlow)
    {
        this.inFlow = inFlow;
    }

    public Long getAttackFlow()
    {
        return attackFlow;
    }

    public void setAttackFlow(Long attackFlow)
    {
        this.attackFlow = attackFlow;
    }

    public Long getOutFlow()
    {
        return outFlow;
    }

    public void setOutFlow(Long outFlow)
    {
        this.outFlow = outFlow;
    }

    public long getSlotId()
    {
        return slotId;
    }

    public void setSlotId(long slotId)
    {
        this.slotId = slotId;
    }

    public String getSlotName()
    {
        return slotName;
    }

    public void setSlotName(String slotName)
    {
        this.slotName = slotName;
    }

}
