/*
 * Supplies the link for each point of a JFreeChart XY chart from a two-level lookup that must be
 * filled first. setChartValue files each XYChartValue's URL text under its series name and then
 * its numeric value. generateURL, which the chart calls with a series index and an item index,
 * reads the lookup back using the dataset's series key and x-value, and returns null when there is
 * no entry. Entries build up across calls and are never removed. Equality and hashing use only the
 * prefix and the two parameter names passed to the constructor, never the lookup.
 */
package com.security.ireport.util.chart;

import com.security.ireport.engine.definition.chart.ChartValue;
import com.security.ireport.engine.definition.chart.XYChartValue;
import com.security.ireport.util.IReportConfCheckUtil;

import java.util.HashMap;
import java.util.Map;

import org.jfree.chart.urls.StandardXYURLGenerator;
import org.jfree.data.xy.XYDataset;

public class IReportXYURLGenerator extends StandardXYURLGenerator {

    private static final long serialVersionUID = 636190210691457205L;

    private String prefix;

    private String seriesParameterName;

    private String itemParameterName;

    /**
     * Maps series name to an inner map from x-value to URL text. Lookup uses Double equality, so
     * 2.0 and 2.0000001 are separate keys.
     */
    private Map<String, Map<Double, String>> urlMap = new HashMap<String, Map<Double, String>>();

    public IReportXYURLGenerator() {
    }

    /**
     * The three values go to the superclass and are also kept here for equals and hashCode. The
     * no-argument constructor leaves these copies null.
     */
    public IReportXYURLGenerator(String prefix, String seriesParameterName, String itemParameterName) {
        super(prefix, seriesParameterName, itemParameterName);
        this.prefix = prefix;
        this.itemParameterName = itemParameterName;
        this.seriesParameterName = seriesParameterName;
    }

    public String generateURL(final XYDataset dataset, final int series, final int item) {
        String url = null;
        final String seriesName = IReportConfCheckUtil.getObjectStr(dataset.getSeriesKey(series));
        final Number value = dataset.getXValue(series, item);
        // The outer check stops a series that was never registered from dereferencing a null inner
        // map. The inner check is what leaves url null for an unknown x-value.
        if (urlMap.containsKey(seriesName)) {
            if (urlMap.get(seriesName).containsKey(value)) {
                url = urlMap.get(seriesName).get(value);
            }
        }
        return url;
    }

    public void setChartValue(ChartValue[] values) {
        // A null or empty array leaves the lookup unchanged.
        if (values != null && values.length > 0) {
            for (final ChartValue item : values) {
                // Every element must be an XYChartValue or the cast throws ClassCastException. A
                // series gets its inner map the first time it appears. A second entry with the
                // same series and value replaces the earlier URL.
                final XYChartValue value = (XYChartValue) item;
                if (!urlMap.containsKey(value.getSeries())) {
                    urlMap.put(value.getSeries(), new HashMap<Double, String>());
                }
                urlMap.get(value.getSeries()).put(value.getValue(), item.getUrlText());
            }
        }
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Each null string counts as 0, which keeps this consistent with otherEquals.
        final int prime = 31;
        int result = 1;
        result = (prime * result) + ((this.itemParameterName == null) ? 0 : this.itemParameterName.hashCode());
        result = (prime * result) + ((this.prefix == null) ? 0 : this.prefix.hashCode());
        result = (prime * result) + ((this.seriesParameterName == null) ? 0 : this.seriesParameterName.hashCode());
        return result;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        return otherEquals(obj);
    }

    /**
     * Compares the three strings pair by pair and treats two nulls as equal. It is reached only
     * after equals has matched the exact class, so the cast succeeds.
     */
    private boolean otherEquals(Object obj) {
        final IReportXYURLGenerator other = (IReportXYURLGenerator) obj;
        if (this.itemParameterName == null) {
            if (other.itemParameterName != null) {
                return false;
            }
        } else if (!this.itemParameterName.equals(other.itemParameterName)) {
            return false;
        }
        if (this.prefix == null) {
            if (other.prefix != null) {
                return false;
            }
        } else if (!this.prefix.equals(other.prefix)) {
            return false;
        }
        if (this.seriesParameterName == null) {
            if (other.seriesParameterName != null) {
                return false;
            }
        } else if (!this.seriesParameterName.equals(other.seriesParameterName)) {
            return false;
        }
        return true;
    }

}
