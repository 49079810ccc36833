/*
 * Serializable record of one cleaning statistic as it crosses the RMI call processCleanLogs. It
 * carries the cleaning device IP, the task id and the protected IP, plus the statistic's time and
 * duration and the inbound and outbound flow as longs. Two maps hold counts, one keyed by integer
 * attack type and one by source IP string. Both maps start empty, so a new instance never returns
 * null from their getters unless a setter is given null.
 */
package com.hs.atic.rmi.unicom;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class CleanLogEntity implements Serializable
{
    /**
     * Sender and receiver must use the same value, or deserializing an RMI argument fails with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 5013029854596157594L;
    
    private String cleanDeviceIp;
    
    private String taskId;
    
    private String protectIp;
    
    private long statTime;
    
    private long statDuration;
    
    private long inFlow;
    
    private long outFlow;
    
    /**
     * Starts as an empty HashMap, so callers can add entries without setting the map first.
     */
    private Map<Integer, Long> attackTypes =  new HashMap<Integer, Long>();
    
    private Map<String, Long> attackSrcIpTop =  new HashMap<String, Long>();
    
    
    public String getCleanDeviceIp()
    {
        return cleanDeviceIp;
    }

    
    public void setCleanDeviceIp(String cleanDeviceIp)
    {
        this.cleanDeviceIp = cleanDeviceIp;
    }

    public String getTaskId()
    {
        return taskId;
    }




    public void setTaskId(String taskId)
    {
        this.taskId = taskId;
    }




    public String getProtectIp()
    {
        return protectIp;
    }




    public void setProtectIp(String protectIp)
    {
        this.protectIp = protectIp;
    }




    public long getStatTime()
    {
        return statTime;
    }




    public void setStatTime(long statTime)
    {
        this.statTime = statTime;
    }




    public long getStatDuration()
    {
        return statDuration;
    }




    public void setStatDuration(long statDuration)
    {
        this.statDuration = statDuration;
    }




    public long getInFlow()
    {
        return inFlow;
    }




    public void setInFlow(long inFlow)
    {
        this.inFlow = inFlow;
    }




    public long getOutFlow()
    {
        return outFlow;
    }




    public void setOutFlow(long outFlow)
    {
        this.outFlow = outFlow;
    }



    public Map<Integer, Long> getAttackTypes()
    {
        // Returns the live map, so changes the caller makes show up in this entity.
        return attackTypes;
    }




    public void setAttackTypes(Map<Integer, Long> attackTypes)
    {
        // Keeps the reference it is given, and a null argument replaces the empty default.
        this.attackTypes = attackTypes;
    }




    public Map<String, Long> getAttackSrcIpTop()
    {
        return attackSrcIpTop;
    }




    public void setAttackSrcIpTop(Map<String, Long> attackSrcIpTop)
    {
        this.attackSrcIpTop = attackSrcIpTop;
    }




    @Override
    public String toString()
    {
        // Prints both maps with their full contents, so a large map makes a long log line.
        return "CleanLogEntity [cleanDeviceIp=" + cleanDeviceIp + ", taskId=" + taskId + ", protectIp=" + protectIp
            + ", statTime=" + statTime + ", statDuration=" + statDuration + ", inFlow=" + inFlow + ", outFlow="
            + outFlow + ", attackTypes=" + attackTypes + ", attackSrcIpTop=" + attackSrcIpTop + "]";
    }
    
    
}
