/*
 * Keeps click-through URLs for time charts, keyed by series name and then by whole seconds since
 * the epoch. setChartValue fills the map from the report's time values. When the chart renders
 * each XY item, generateURL converts the item's millisecond X value to seconds and looks up that
 * pair. Equality and hashing consider only the prefix and the two parameter names, together with
 * the superclass check, and never the URL map.
 */
package com.security.ireport.util.chart;

import com.security.ireport.engine.definition.chart.ChartValue;
import com.security.ireport.engine.definition.chart.TimeChartValue;
import com.security.ireport.util.IReportConfCheckUtil;

import java.util.HashMap;
import java.util.Map;

import org.jfree.chart.urls.StandardXYURLGenerator;
import org.jfree.data.xy.XYDataset;

/**
 * IReport里实现图形显示的URL
 * 
 */
public class IReportTimeURLGenerator extends StandardXYURLGenerator {

    /** The serialVersionUID. */
    private static final long serialVersionUID = 636190210691457205L;
    /** 前缀. */
    private String prefix;
    /** 系列参数名. */
    private String seriesParameterName;
    /** 数据项参数名. */
    private String itemParameterName;
    /** 系列 -> (时间秒数 -> URL). */
    private Map<String, Map<Long, String>> urlMap = new HashMap<String, Map<Long, String>>();

    /**
     * Default Constructor.
     */
    public IReportTimeURLGenerator() {
        // Leaves the local prefix and parameter-name fields null, which equals and hashCode treat
        // as matching null.
        super();
    }

    /**
     * Constructor with the given settings.
     * @param prefix 前缀
     * @param seriesParameterName 系列参数名
     * @param itemParameterName 数据项参数名
     */
    public IReportTimeURLGenerator(String prefix, String seriesParameterName, String itemParameterName) {
        // The settings are also kept locally so that equals and hashCode can compare them.
        super(prefix, seriesParameterName, itemParameterName);
        this.prefix = prefix;
        this.itemParameterName = itemParameterName;
        this.seriesParameterName = seriesParameterName;
    }

    /**
     * 按系列名和X轴时间(秒)查找URL
     * @see org.jfree.chart.urls.StandardXYURLGenerator#generateURL(org.jfree.data.xy.XYDataset, int, int)
     */
    public String generateURL(XYDataset dataset, int series, int item) {
        String url = null;
        Long value;
        // The series key is turned into a string to match the series names stored by
        // setChartValue.
        String seriesName = IReportConfCheckUtil.getObjectStr(dataset.getSeriesKey(series));
        // Dataset X values are milliseconds. Example: an X of 90000 becomes 90.0, which matches
        // the key 90 stored for that time.
        value = IReportConfCheckUtil.getLong(dataset.getXValue(series, item) / 1000.0);
        // Returns null when either the series or the second has no URL.
        if (this.urlMap.containsKey(seriesName)) {
            if (this.urlMap.get(seriesName).containsKey(value)) {
                url = this.urlMap.get(seriesName).get(value);
            }
        }
        return url;
    }

    /**
     * 设置图表值，按系列和时间(秒)记录URL
     * @param values 图表值
     */
    public void setChartValue(ChartValue[] values) {
        // Null or empty arrays are ignored.
        if ((values != null) && (values.length > 0)) {
            for (ChartValue item : values) {
                TimeChartValue value = (TimeChartValue) item;
                if (!this.urlMap.containsKey(value.getSeries())) {
                    this.urlMap.put(value.getSeries(), new HashMap<Long, String>());
                }
                // Integer division drops the milliseconds, so 90999 ms maps to 90. A later value
                // in the same series and second replaces the earlier URL.
                this.urlMap.get(value.getSeries()).put(value.getTime().getTime() / 1000, item.getUrlText());
            }
        }
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as otherEquals, so equal objects get equal hashes. The URL
        // map is left out of both.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((this.itemParameterName == null) ? 0 : this.itemParameterName.hashCode());
        result = prime * result + ((this.prefix == null) ? 0 : this.prefix.hashCode());
        result = prime * result + ((this.seriesParameterName == null) ? 0 : this.seriesParameterName.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The superclass comparison must pass before the local fields are checked.
        if (!super.equals(obj)) {
            return false;
        }
        // Requires the exact same class, so a subclass instance is never equal to this one.
        if (getClass() != obj.getClass()) {
            return false;
        }
        return otherEquals(obj);
    }

    /**
     * Compares the three settings null-aware, and returns true only if all three match. The cast
     * relies on equals having already matched the classes.
     */
    private boolean otherEquals(Object obj) {
        boolean equal = true;
        IReportTimeURLGenerator other = (IReportTimeURLGenerator) obj;
        if (this.itemParameterName == null) {
            if (other.itemParameterName != null) {
                equal = false;
            }
        } else if (!this.itemParameterName.equals(other.itemParameterName)) {
            equal = false;
        }
        if (this.prefix == null) {
            if (other.prefix != null) {
                equal = false;
            }
        } else if (!this.prefix.equals(other.prefix)) {
            equal = false;
        }
        if (this.seriesParameterName == null) {
            if (other.seriesParameterName != null) {
                equal = false;
            }
        } else if (!this.seriesParameterName.equals(other.seriesParameterName)) {
            equal = false;
        }
        return equal;
    }

}
