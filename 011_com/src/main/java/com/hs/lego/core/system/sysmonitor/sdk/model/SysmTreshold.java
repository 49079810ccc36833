/*
 * Holds one alarm threshold setting, a percentage paired with an alarm level, and bases equality
 * and hashing solely on its id.
 */
package com.hs.lego.core.system.sysmonitor.sdk.model;

import java.io.Serializable;

/**
 * 系统监控阈值配置实体
 * 
 */
public class SysmTreshold implements Serializable
{
    private static final long serialVersionUID = -8758231236437121349L;

    private Long id;

    // 阈值百分比
    private long percent;

    // 阈值告警类型
    private long alarmLevel;

    private int hashCodeValue = Integer.MIN_VALUE;

    public Long getId()
    {
        return id;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    public long getPercent()
    {
        return percent;
    }

    public void setPercent(long percent)
    {
        this.percent = percent;
    }

    public long getAlarmLevel()
    {
        return alarmLevel;
    }

    public void setAlarmLevel(long alarmLevel)
    {
        this.alarmLevel = alarmLevel;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (null == obj)
        {
            return false;
        }
        if (this == obj)
        {
            return true;
        }
        if (!(obj instanceof SysmTreshold))
        {
            return false;
        }
        else
        {
            SysmTreshold sysmTreshold = (SysmTreshold) obj;
            // Two distinct instances are equal only when both ids are non-null and equal; an
            // instance without an id equals nothing but itself, which the identity check above
            // already caught.
            if (null != this.getId() && null != sysmTreshold.getId())
            {
                return this.getId().equals(sysmTreshold.getId());
            }
            else
            {
                return false;
            }
        }
    }

    @Override
    public int hashCode()
    {
        // Integer.MIN_VALUE marks the hash as not yet computed. For id 5 the cached value is the
        // String hash of the class name followed by ":5"; once cached it is kept even if setId
        // later changes the id. A null id falls back to the identity hash and caches nothing.
        if (Integer.MIN_VALUE == hashCodeValue)
        {
            if (null == getId())
            {
                return super.hashCode();
            }
            String hashStr = this.getClass().getName() + ":" + getId().hashCode();
            hashCodeValue = hashStr.hashCode();
        }
        return hashCodeValue;
    }

    @Override
    public String toString()
    {
        return super.toString();
    }
}
