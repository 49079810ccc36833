package com.security.ireport.util.chart;

import com.security.ireport.engine.definition.chart.CategoryChartValue;
import com.security.ireport.engine.definition.chart.ChartValue;

import java.io.Serializable;
import java.util.HashMap;

import org.jfree.chart.urls.CategoryURLGenerator;
import org.jfree.data.category.CategoryDataset;

/**
 * 该类定义不同URL值的生成规则 给柱状图用
 * 
 */
public class IReportStandardCategoryURLGenerator implements CategoryURLGenerator, Serializable {
    private static final long serialVersionUID = -3486263197634640279L;

    /**
     * Maps each category to its URL. A repeated category keeps the last URL.
     */
    private HashMap<String, String> urlMap = new HashMap<String, String>();

    /**
     * 动态生成url的地址：柱状图数据集的行key即数据项的category
     * @param dataset 数据集
     * @param series 行索引
     * @param category 列索引
     * @return category对应的URL，没有则为null
     */
    public String generateURL(CategoryDataset dataset, int series, int category) {
        // Looks up by the row (series) key, so the category index is ignored; a null row key is
        // looked up as "null".
        return this.urlMap.get(String.valueOf(dataset.getRowKey(series)));
    }

    /**
     * 设置图表值
     * @param values 图表值
     */
    public void setChartValue(ChartValue[] values) {
        // Null or empty arrays are ignored.
        if ((values != null) && (values.length > 0)) {
            for (ChartValue item : values) {
                // Every item must be a CategoryChartValue or the cast throws; entries from earlier
                // calls are kept.
                this.urlMap.put(((CategoryChartValue) item).getCategory(), item.getUrlText());
            }
        }
    }

    @Override
    public int hashCode() {
        // Identity-based, as in Object: two generators holding the same URLs are not equal.
        return super.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);
    }

}
