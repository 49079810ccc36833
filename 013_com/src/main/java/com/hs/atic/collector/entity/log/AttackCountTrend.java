/*
 * Holds the count of one attack type at one time point, with the type's display name and a display
 * form of the time.
 */
package com.hs.atic.collector.entity.log;

import java.io.Serializable;

/**
 * 攻击类型趋势
 */
public class AttackCountTrend implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Name of the attack type, for display.
     */
    private String attackTypeName;
    /**
     * 攻击类型
     */
    private long attackType;
    
    /**
     * 时间点（毫秒）
     */
    private Long dateTime;
    
    /**
     * 显示时间点
     */
    private String disDateTime;
    
    /**
     * 攻击类型计数
     */
    private Long attackTypeCount;

    public Long getDateTime()
    {
        return dateTime;
    }
    
    /**
     * Setting dateTime does not update disDateTime; callers fill both.
     */
    public void setDateTime(Long dateTime)
    {
        this.dateTime = dateTime;
    }

    public String getDisDateTime()
    {
        return disDateTime;
    }
    
    public void setDisDateTime(String disDateTime)
    {
        this.disDateTime = disDateTime;
    }
    
    /**
     * The name is for display only and is not derived from attackType here.
     */
    public String getAttackTypeName()
    {
        return attackTypeName;
    }
    
    public void setAttackTypeName(String attackTypeName)
    {
        this.attackTypeName = attackTypeName;
    }
    
    /**
     * Boxed count, null until set.
     */
    public Long getAttackTypeCount()
    {
        return attackTypeCount;
    }
    
    public void setAttackTypeCount(Long attackTypeCount)
    {
        this.attackTypeCount = attackTypeCount;
    }


    /**
     * Unlike the other numeric fields, attackType is a primitive long, so it reads 0 when never
     * set rather than null.
     */
    public long getAttackType()
    {
        return attackType;
    }


    public void setAttackType(long attackType)
    {
        this.attackType = attackType;
    }
}
