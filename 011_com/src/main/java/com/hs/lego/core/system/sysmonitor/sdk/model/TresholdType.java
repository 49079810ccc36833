/*
 * Maps integer codes to threshold kinds, where cpu and mem share code 1.
 */
package com.hs.lego.core.system.sysmonitor.sdk.model;

/**
 * 系统监控阈值类型
 */
public enum TresholdType
{
    
    illegal(0),

    cpu(1),

    mem(1),

    db(2),
    
    disk(3);

    private int value;

    private TresholdType(int value)
    {
        this.value = value;
    }

    public int getValue()
    {
        return value;
    }

    public static TresholdType getTresholdType(int value)
    {
        TresholdType[] status = TresholdType.values();
        // The search returns the first match in declaration order, so 1 always yields cpu and
        // never mem; 4 passes the range check but matches nothing and falls back to illegal.
        if (value < status.length && value >= 0)
        {
            for (TresholdType iEnum : status)
            {
                if (value == iEnum.getValue())
                {
                    return iEnum;
                }
            }
            return status[0];
        }
        return illegal;
    }
}
