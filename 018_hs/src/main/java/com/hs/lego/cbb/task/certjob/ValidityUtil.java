/*
 * Counts whole days from now until a date, truncating toward zero: 36 hours ahead gives 1, and 12
 * hours in the past gives 0, not -1.
 */
package com.hs.lego.cbb.task.certjob;

import java.util.Date;

/**
 * 公共工具类
 */
public class ValidityUtil
{
    
    public static long checkIntervalDays(Date testDate)
    {
        Date nowDate = new Date();
        return calculateIntervalDays(nowDate, testDate);
    }

    public static long calculateIntervalDays(Date nowDate, Date testDate)
    {
        long nowTime = nowDate.getTime();
        long expiredTime = testDate.getTime();
        long days = (expiredTime - nowTime) / 1000L / 3600L / 24L;
        return days;
    }
}
