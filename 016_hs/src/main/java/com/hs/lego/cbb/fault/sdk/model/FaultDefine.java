package com.hs.lego.cbb.fault.sdk.model;

import com.hs.lego.cbb.util.ArrayDeepClone;

import java.io.Serializable;

/**
 * 故障类型。
 */
public class FaultDefine implements Serializable
{
    
    /**
     * 序列化字段
     */
    private static final long serialVersionUID = 2694330316302966201L;
    
    /**
     * 故障类型id
     */
    private String faultDefineId;
    
    /**
     * 告警等级
     */
    private Byte severity;
    
    /**
     * 告警源类型
     */
    private Byte sourceType;
    
    /**
     * 告警key值索引 数组
     */
    private int[] keyIndex;
    
    /**
     * 获取故障id
     * 
     * @return the faultDefineId
     */
    public String getFaultDefineId()
    {
        return faultDefineId;
    }
    
    /**
     * 设置故障id
     * 
     * @param faultDefineId the faultDefineId to set
     */
    public void setFaultDefineId(String faultDefineId)
    {
        this.faultDefineId = faultDefineId;
    }
    
    /**
     * 获得严重级别
     * 
     * @return 严重级别
     */
    public Byte getSeverity()
    {
        return severity;
    }
    
    /**
     * 设置严重级别。
     * 
     * @param severity 严重级别。
     */
    public void setSeverity(Byte severity)
    {
        this.severity = severity;
    }
    
    /**
     * 获得告警对象源类型
     * 
     * @return 告警对象源类型
     */
    public Byte getSourceType()
    {
        return sourceType;
    }
    
    /**
     * 设置告警对象源类型
     * 
     * @param sourceType 告警对象源类型
     */
    public void setSourceType(Byte sourceType)
    {
        this.sourceType = sourceType;
    }
    
    /**
     * 获得告警keyindex数组
     * 
     * @return 告警keyindex数组
     */
    public int[] getKeyIndex()
    {
        // A copy is returned, so callers cannot change the stored index array.
        return ArrayDeepClone.deepClone(keyIndex);
    }
    
    /**
     * 设置告警的keyIndex数组
     * 
     * @param keyIndex 告警keyindex数组
     */
    public void setKeyIndex(int[] keyIndex)
    {
        // Copied on the way in, so a later change to the caller's array does not change this
        // definition. How null is handled depends on ArrayDeepClone.
        this.keyIndex = ArrayDeepClone.deepClone(keyIndex);
    }
    
}
