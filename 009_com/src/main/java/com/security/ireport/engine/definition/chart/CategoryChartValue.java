package com.security.ireport.engine.definition.chart;

/**
 * 分类图表类数据部件
 */
public class CategoryChartValue extends SeriesChartValue
{
    /**
     * 分类
     */
    private String category;

    /**
     * 获取分类
     * @return 分类
     */
    public String getCategory()
    {
        return category;
    }

    /**
     * 设置分类
     * @param category 分类
     */
    public void setCategory(String category)
    {
        // The stored category goes through handleKeyLength, so a subclass that shortens keys also
        // shortens categories.
        this.category = handleKeyLength(category);
    }
}
