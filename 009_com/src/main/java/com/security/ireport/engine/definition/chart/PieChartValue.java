package com.security.ireport.engine.definition.chart;

/**
 * 饼图数据部件
 */
public class PieChartValue extends ChartValue
{

    /**
     * 关键字
     */
    private String key;

    /**
     * 获取关键字
     * @return 关键字
     */
    public String getKey()
    {
        return key;
    }

    /**
     * 设置关键字
     * @param key 关键字
     */
    public void setKey(String key)
    {
        // The key goes through handleKeyLength like series and category, so all of them follow one
        // length rule.
        this.key = handleKeyLength(key);
    }
}
