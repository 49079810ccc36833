/*
 * Lists the system monitoring threshold kinds, each with a numeric code equal to its declaration
 * position.
 */
package com.hs.lego.core.system.sysmonitor.sdk.model;

/**
 * 系统监控阈值类型
 */
public enum SysmTresholdType
{
    illegal(0),

    cpu(1),

    mem(2),

    disk(3),

    db(4),

    installdisk(5);

    private long value;

    private SysmTresholdType(int value)
    {
        this.value = value;
    }

    public long getValue()
    {
        return value;
    }

    public static SysmTresholdType getTresholdType(int value)
    {
        SysmTresholdType[] status = SysmTresholdType.values();
        // Only codes 0 to 5 are searched, and any other code returns illegal; for example 3 gives
        // disk and 6 gives illegal.
        if (value < status.length && value >= 0)
        {
            for (SysmTresholdType iEnum : status)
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
