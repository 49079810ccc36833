package com.security.ireport.engine.definition.chart;

/**
 * 分类图XY数据部件
 */
public class XYChartValue extends SeriesChartValue
{
    /**
     * y轴值
     */
    private Double yValue;

    /**
     * 获取y轴值
     * @return y轴值
     */
    public Double getYValue()
    {
        return yValue;
    }

    /**
     * 设置y轴值
     * @param yValue y轴值
     */
    public void setYValue(Double yValue)
    {
        // yValue is a boxed Double and may be null, unlike zValue in XYZChartValue, which is a
        // primitive and defaults to 0.
        this.yValue = yValue;
    }
}
