package com.security.ireport.engine.definition.chart;

/**
 * 分类图XYZ数据部件
 */
public class XYZChartValue extends XYChartValue
{
    /**
     * z轴值
     */
    private double zValue;

    /**
     * 获取z轴值
     * @return z轴值
     */
    public double getZValue()
    {
        return zValue;
    }

    /**
     * 设置z轴值
     * @param zValue z轴值
     */
    public void setZValue(double zValue)
    {
        // zValue is a primitive double, so "no value" cannot be stored and an unset z reads as
        // 0.0.
        this.zValue = zValue;
    }
}
