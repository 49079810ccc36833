/*
 * Time-based chart data point that adds a Date to the series value; the Date is cloned on both set
 * and get, so callers never hold the stored instance.
 */
package com.security.ireport.engine.definition.chart;

import java.util.Date;

/**
 * 时间类数据部件
 */
public class TimeChartValue extends SeriesChartValue
{
    /**
     * 时间
     */
    private Date time;

    /**
     * 获取时间
     * @return 时间
     */
    public Date getTime()
    {
        if (null != time)
        {
            return (Date) time.clone();
        }

        return null;
    }

    /**
     * 设置时间
     * @param time 时间
     */
    public void setTime(Date time)
    {
        if (null != time)
        {
            this.time = (Date) time.clone();
        }
        else
        {
            this.time = null;
        }
    }
}
