package com.security.ireport.engine.definition.chart;

/**
 * 存在序列的图表数据类
 */
public class SeriesChartValue extends ChartValue
{
    /**
     * 序列
     */
    private String series;

    /**
     * 获取序列
     * @return 序列
     */
    public String getSeries()
    {
        // A missing series reads as an empty string, so callers never see null here even when
        // setSeries was given null.
        return series != null ? series : "";
    }

    /**
     * 设置序列
     * @param series 序列
     */
    public void setSeries(String series)
    {
        // The stored value may be null; only the getter maps null to "".
        this.series = handleKeyLength(series);
    }
}
