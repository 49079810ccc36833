package com.security.ireport.util.chart;

import com.security.ireport.engine.definition.chart.ChartValue;
import com.security.ireport.engine.definition.chart.PieChartValue;

import java.io.Serializable;
import java.util.HashMap;

import org.jfree.chart.urls.PieURLGenerator;
import org.jfree.data.general.PieDataset;

/**
 * 该类定义不同URL值的生成规则 给饼图用
 * 
 */
public class IReportStandardPieURLGenerator implements PieURLGenerator, Serializable {
    private static final long serialVersionUID = 1626966402065883419L;

    /**
     * Maps each pie key to its URL. A repeated key keeps the last URL.
     */
    private HashMap<String, String> urlMap = new HashMap<String, String>();

    /**
     * 动态生成url的地址
     * @param dataset 获取饼图数据集
     * @param key 获取数据集对应的 key(读到的是 PieChartValue的Key)
     * @param pieIndex 饼索引
     * @return key对应的URL，没有则为null
     * @see org.jfree.chart.urls.PieURLGenerator#generateURL(org.jfree.data.general.PieDataset, java.lang.Comparable, int)
     */
    public String generateURL(PieDataset dataset, Comparable key, int pieIndex) {
        // Returns null for a key with no URL, such as the "Other" slice.
        return this.urlMap.get(key.toString());
    }

    /**
     * 设置图表值
     * @param values 图表值
     */
    public void setChartValue(ChartValue[] values) {
        // Null or empty arrays are ignored.
        if ((values != null) && (values.length > 0)) {
            for (ChartValue item : values) {
                this.urlMap.put(((PieChartValue) item).getKey(), item.getUrlText());
            }
        }
    }

    /**
     * 获取hashCode
     * @return 返回hash值
     */
    @Override
    public int hashCode() {
        // Identity-based, like equals, so urlMap does not take part.
        return super.hashCode();
    }

    /**
     * 判断是否相等
     * @param obj 输入比较的对象
     * @return 是否一样
     */
    @SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);
    }

}
