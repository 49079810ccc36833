/*
 * Holds one point of an attack count series: a numeric time, the text shown for that time, and the
 * count. All three are boxed and start as null. Nothing here ties the text to the number, so
 * callers must set both.
 */
package com.hs.atic.collector.entity.log;

import java.io.Serializable;

/**
 * IP攻击趋势
 */
public class AttackIpCountTrend implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 时间点
     */
    private Long dateTime;
    
    /**
     * 显示时间点
     */
    private String disDateTime;
    
    /**
     * 攻击计数
     */
    private Long attackNum;

    
    public Long getDateTime()
    {
        return dateTime;
    }
    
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
     * Returns null until it is set, so code that sums counts must check for null before unboxing.
     */
    public Long getAttackNum()
    {
        return attackNum;
    }

    
    public void setAttackNum(Long attackNum)
    {
        this.attackNum = attackNum;
    }

}
