/*
 * Builds JFreeChart datasets from arrays of report chart values: pie, category,
 * statistical-category, XY, time-series, time-table and single-value datasets. The pie and
 * single-series bar builders first pass the values through changeDefaultKeyedValues, which sorts
 * them by value according to the chart's sort-order setting. When that setting is "NO", they fall
 * back to input order. The time builders group values by series into lists kept in ascending time
 * order, optionally insert filler points across gaps wider than the fill cycle, and then copy each
 * list into the target dataset in first-seen series order. Every method is static, and the only
 * state is the logger.
 */
package com.security.ireport.util.chart;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.engine.definition.IRChart;
import com.security.ireport.engine.definition.chart.CategoryChartValue;
import com.security.ireport.engine.definition.chart.ChartValue;
import com.security.ireport.engine.definition.chart.PieChartValue;
import com.security.ireport.engine.definition.chart.TimeChartValue;
import com.security.ireport.engine.definition.chart.XYChartValue;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.jfree.data.DefaultKeyedValues;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.data.general.DefaultPieDataset;
import org.jfree.data.general.DefaultValueDataset;
import org.jfree.data.general.PieDataset;
import org.jfree.data.statistics.DefaultStatisticalCategoryDataset;
import org.jfree.data.time.Second;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;
import org.jfree.data.time.TimeTableXYDataset;
import org.jfree.data.xy.XYDataset;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;
import org.jfree.util.SortOrder;

/**
 * DataSet工厂类
 * 
 */
public abstract class ChartDataSetFactory {

    /**
     * Used only to report list entries that are not TimeChartValue while time datasets are being
     * built.
     */
    private static final Log LOG = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
    
    /**
     * 创建饼图的PieDataSet
     * @param iRChart 图表信息
     * @param values 图表提供的数据
     * @return 饼图dataset
     */
    public static PieDataset createPieDataset(IRChart iRChart, ChartValue[] values) {
        // A null or empty input array returns this dataset empty.
        DefaultPieDataset dataset = new DefaultPieDataset();
        PieChartValue value;
        if (values != null && values.length > 0) {
            // A non-null result is the sort-ordered copy and replaces the raw array. Null means
            // the sort order is "NO", so the raw input order is kept.
            DefaultKeyedValues defaultKeyedValues = changeDefaultKeyedValues(iRChart, values);
            if (null != defaultKeyedValues) {
                for (int i = 0; i < defaultKeyedValues.getItemCount(); i++) {
                    // Keys were already collapsed by DefaultKeyedValues.addValue, so each key
                    // appears once, with the last value given for it.
                    dataset.setValue(defaultKeyedValues.getKey(i), defaultKeyedValues.getValue(i));
                }
            } else {
                for (ChartValue item : values ) {
                    // Every element is assumed to be a PieChartValue; any other subtype throws
                    // ClassCastException here.
                    value = (PieChartValue)item;
                    dataset.setValue(value.getKey(), value.getValue());
                }
            }
        }

        return dataset;
    }

    /**
     * 创建饼图的PieDataSet
     * @param iRChart 图表信息
     * @param values 图表提供的数据
     * @param topN 图表显示的前几个
     * @return 饼图dataset
     */
    public static PieDataset createPieDataset(IRChart iRChart, ChartValue[] values, int topN) {
        DefaultPieDataset dataset = new DefaultPieDataset();
        PieChartValue value = null;
        // Running total of every item beyond the first topN, shown as one "Other" slice.
        double other = 0;
        if (null != values && values.length > 0) {
            DefaultKeyedValues defaultKeyedValues = changeDefaultKeyedValues(iRChart, values);
            int size = 0;
            if (null != defaultKeyedValues) {
                size = defaultKeyedValues.getItemCount();
                // A topN of zero or less means no limit, so every item gets its own slice and no
                // "Other" slice is added.
                if (topN > 0) {
                    // Example: 10 sorted items with topN 5 gives size 5. Indices 0 to 4 become
                    // slices and indices 5 to 9 are summed into "Other".
                    size = size > topN ? topN : size;
                }
                for (int i = 0; i < size; i++) {
                    dataset.setValue(defaultKeyedValues.getKey(i), defaultKeyedValues.getValue(i));
                }

                // The full item count is compared with the capped size, so "Other" appears only
                // when something was actually cut off.
                if (defaultKeyedValues.getItemCount() > size) {
                    other = getDataValue(defaultKeyedValues, size);
                    dataset.setValue("Other", other);
                }
            } else {
                // Without sorting, the slices kept are the first topN in input order, not the
                // largest ones.
                size = values.length;
                if (topN > 0) {
                    size = size > topN ? topN : size;
                }
                for (int i = 0; i < size; i++) {
                    value = (PieChartValue)values[i];
                    dataset.setValue(value.getKey(), value.getValue());
                }

                if (values.length > size) {
                    // This overload sums the tail only when the values are PieChartValue;
                    // otherwise "Other" is added as 0.
                    other = getDataValue(values, size);
                    dataset.setValue("Other", other);
                }
            }
        }
        return dataset;
    }

    /**
     * 创建柱状图(柱状、横向柱状、折线)的dataset
     * @param iRChart 图表信息
     * @param values 图表提供的数据
     * @return 柱状图dataset
     */
    public static CategoryDataset createBarCategoryDataset(IRChart iRChart, ChartValue[] values) {
        // Each value becomes its own row, keyed by category, under a single column with an empty
        // key. All bars therefore sit in one category group.
        DefaultCategoryDataset dataset = new DefaultCategoryDataset();
        CategoryChartValue value;
        if (values != null && values.length > 0) {
            DefaultKeyedValues defaultKeyedValues = changeDefaultKeyedValues(iRChart, values);
            if (null != defaultKeyedValues) {
                for (int i = 0; i < defaultKeyedValues.getItemCount(); i++) {
                    dataset.addValue(defaultKeyedValues.getValue(i), defaultKeyedValues.getKey(i), "");
                }
            } else {
                for (ChartValue item : values ) {
                    value = (CategoryChartValue)item;
                    dataset.addValue(value.getValue(), value.getCategory(), "");
                }
            }
        }

        return dataset;
    }

    /**
     * Copies the sorted pairs into the statistical dataset with a standard deviation of 0. Each
     * key becomes a row under the empty column key.
     */
    private static void defKeyedValuesNotNull(DefaultKeyedValues defaultKeyedValues,
            DefaultStatisticalCategoryDataset dataset) {
        for (int i = 0; i < defaultKeyedValues.getItemCount(); i++) {
            dataset.add(defaultKeyedValues.getValue(i), Integer.valueOf(0), defaultKeyedValues.getKey(i), "");
        }
    }

    /**
     * Same as defKeyedValuesNotNull but in input order. A null value throws NullPointerException
     * at doubleValue().
     */
    private static void defKeyedValuesNull(ChartValue[] values, DefaultStatisticalCategoryDataset dataset) {
        CategoryChartValue value;
        for (ChartValue item : values ) {
            value = (CategoryChartValue)item;
            dataset.add(value.getValue().doubleValue(), 0, value.getCategory(), "");
        }
    }

    /**
     * 创建统计柱状图的dataset
     * @param iRChart 图表信息
     * @param values 图表提供的数据
     * @return 柱状图dataset
     */
    public static CategoryDataset create2DBarCategoryDataset(IRChart iRChart, ChartValue[] values) {
        DefaultStatisticalCategoryDataset dataset = new DefaultStatisticalCategoryDataset();
        if (values != null && values.length > 0) {
            DefaultKeyedValues defaultKeyedValues = changeDefaultKeyedValues(iRChart, values);
            if (null != defaultKeyedValues) {
                defKeyedValuesNotNull(defaultKeyedValues, dataset);
            } else {
                defKeyedValuesNull(values, dataset);
            }
        }
        return dataset;
    }

    /**
     * Maps the chart's sort setting, case-insensitively: "ASC" sorts ascending and "DESC"
     * descending. "NO" returns null so callers use the raw array. Any other value, including null,
     * sorts descending.
     */
    private static DefaultKeyedValues changeDefaultKeyedValues(IRChart iRChart, ChartValue[] values) {
        String sortOrderName = iRChart.getSortOrder();
        DefaultKeyedValues resultKeyValues = null;
        SortOrder sortOrder = null;
        if ("ASC".equalsIgnoreCase(sortOrderName)) {
            sortOrder = SortOrder.ASCENDING;
        } else if ("DESC".equalsIgnoreCase(sortOrderName)) {
            sortOrder = SortOrder.DESCENDING;
        } else if ("NO".equalsIgnoreCase(sortOrderName)) {
            sortOrder = null;
        } else {
            sortOrder = SortOrder.DESCENDING;
        }
        if (null != sortOrder) {
            resultKeyValues = new DefaultKeyedValues();
            // The element type is judged from the first element only, so callers must pass a
            // non-empty array of one type. If it is neither pie nor category, the result stays
            // empty but non-null, and callers then build an empty dataset.
            if (values[0] instanceof PieChartValue) {
                PieChartValue value = null;
                for (ChartValue item : values ) {
                    value = (PieChartValue)item;
                    // addValue replaces the value of an existing key, so duplicate keys collapse
                    // into one entry before sorting.
                    resultKeyValues.addValue(value.getKey(), value.getValue());
                }
            } else if (values[0] instanceof CategoryChartValue) {
                CategoryChartValue value = null;
                for (ChartValue item : values ) {
                    value = (CategoryChartValue)item;
                    resultKeyValues.addValue(value.getCategory(), value.getValue());
                }

            }
            // Sorting by value is what makes the top-N cut in createPieDataset keep the largest or
            // smallest items.
            resultKeyValues.sortByValues(sortOrder);
        }
        return resultKeyValues;
    }

    /**
     * Sums the values from index size to the end. Example: values 50, 30, 20, 10, 5 with size 3
     * give 10 + 5 = 15.
     */
    private static double getDataValue(DefaultKeyedValues data, int size) {
        double other = 0;
        for (int i = size; i < data.getItemCount(); i++) {
            other += data.getValue(i).doubleValue();
        }
        return other;
    }

    /**
     * Returns 0 without summing unless the first element is a PieChartValue.
     */
    private static double getDataValue(ChartValue[] values, int size) {
        double other = 0;
        if (values[0] instanceof PieChartValue) {
            for (int i = size; i < values.length; i++) {
                other += ((PieChartValue)values[i]).getValue();
            }
        }
        return other;
    }

    /**
     * 创建图表的dataset
     * @param values 图表提供的数据
     * @return 图表dataset
     */
    public static CategoryDataset createCategoryDataset(ChartValue[] values) {
        // No null check: a null array throws NullPointerException. Rows are series and columns are
        // categories. A repeated series/category pair keeps the later value.
        DefaultCategoryDataset dataset = new DefaultCategoryDataset();
        CategoryChartValue value;
        for (int i = 0; i < values.length; i++) {
            value = (CategoryChartValue)values[i];
            dataset.addValue(value.getValue(), value.getSeries(), value.getCategory());
        }
        return dataset;
    }

    /**
     * 创建扩散图的dataset
     * @param values 图表提供的数据
     * @return 扩散图dataset
     */
    public static XYDataset createXYDataset(ChartValue[] values) {
        // Groups points by series name. Because iteration is over a HashMap, series are added in
        // hash order, not input order.
        Map<String, XYSeries> map = new HashMap<String, XYSeries>();
        XYSeriesCollection seriesCollection = new XYSeriesCollection();
        XYChartValue value;
        for (int i = 0; i < values.length; i++) {
            value = (XYChartValue)values[i];
            if (!map.containsKey(value.getSeries())) {
                map.put(value.getSeries(), new XYSeries(value.getSeries()));
            }
            // getValue supplies the X coordinate and getYValue the Y coordinate. A new XYSeries
            // sorts its points by X.
            map.get(value.getSeries()).add(value.getValue(), value.getYValue());
        }
        for (Entry<String, XYSeries> item : map.entrySet()) {
            seriesCollection.addSeries(item.getValue());
        }
        return seriesCollection;
    }

    /**
     * 创建时间组成的图表的dataset
     * @param values 图表提供的数据
     * @param reportChart 图表信息
     * @return 时间点图表的dataset
     */
    public static XYDataset createTimeDataset(ChartValue[] values, IRChart reportChart) {
        TimeChartValue value;
        // orderList records series names in first-seen order, because the HashMap alone would lose
        // that order.
        Map<String, List<ChartValue>> chartValueMap = new HashMap<String, List<ChartValue>>();
        List<String> orderList = new ArrayList<String>();
        for (int i = 0; i < values.length; i++) {
            value = (TimeChartValue)values[i];
            if (!chartValueMap.containsKey(value.getSeries())) {
                orderList.add(value.getSeries());    
                chartValueMap.put(value.getSeries(), new ArrayList<ChartValue>());
                // The first value of a series seeds its list. Later values go through
                // addToOrderList, so each list stays in ascending time order, which mendTimeData
                // relies on.
                chartValueMap.get(value.getSeries()).add(value);
            } else {
                addToOrderList(value, chartValueMap.get(value.getSeries()));
            }
        }
        return getSeriesCollection(reportChart, chartValueMap, orderList);
    }

    /**
     * 创建普通折线图的dataset
     * @param values 图表提供的数据
     * @return 折线图dataset
     */
    public static CategoryDataset createLineChartDataset(ChartValue[] values) {
        // Same layout as createCategoryDataset: series as rows and categories as columns.
        DefaultCategoryDataset dataset = new DefaultCategoryDataset();
        CategoryChartValue value;
        for (int i = 0; i < values.length; i++) {
            value = (CategoryChartValue)values[i];
            dataset.addValue(value.getValue(), value.getSeries(), value.getCategory());
        }
        return dataset;
    }

    /**
     * 创建复合柱状图的dataset
     * @param values 图表提供的数据
     * @return 复合柱状图dataset
     */
    public static CategoryDataset createCompBarChartDataset(ChartValue[] values) {
        DefaultStatisticalCategoryDataset dataset = new DefaultStatisticalCategoryDataset();
        CategoryChartValue value = null;
        for (int i = 0; i < values.length; i++) {
            value = (CategoryChartValue)values[i];
            // Each value is stored as a mean with a standard deviation of 0, with series as rows
            // and categories as columns.
            dataset.add(value.getValue().doubleValue(), 0, value.getSeries(), value.getCategory());
        }
        return dataset;
    }

    /**
     * 创建复合横向柱状图的dataset
     * @param values 图表提供的数据
     * @return 复合横向状图dataset
     */
    public static CategoryDataset createHoriBarChartDataset(ChartValue[] values) {
        DefaultStatisticalCategoryDataset dataset = new DefaultStatisticalCategoryDataset();
        CategoryChartValue value = null;
        for (int i = 0; i < values.length; i++) {
            value = (CategoryChartValue)values[i];
            // Builds the same data as createCompBarChartDataset; only the chart drawn from it
            // differs.
            dataset.add(value.getValue().doubleValue(), 0, value.getSeries(), value.getCategory());
        }
        return dataset;
    }

    private static TimeSeriesCollection getSeriesCollection(IRChart reportChart, Map<String, List<ChartValue>> chartValueMap,
            List<String> orderList) {
        // The fill cycle is in milliseconds, since it is compared with differences of
        // Date.getTime().
        long timeCycle = reportChart.getIRDataSet().getFillByTimeCycleLong();
        long fillValue = reportChart.getIRDataSet().getFillValue();
        TimeSeriesCollection seriesCollection = new TimeSeriesCollection();
        // A cycle of zero or less turns gap filling off.
        if (timeCycle > 0) {
            for (Entry<String, List<ChartValue>> series : chartValueMap.entrySet()) {
                // Fillers are computed from the unchanged list before any insertion, so inserting
                // them cannot shift the gaps being scanned.
                List<ChartValue> mendTimeDataList = mendTimeData(series.getValue(), timeCycle, fillValue);
                mendTimeData(series.getValue(), mendTimeDataList);
            }
        }
        TimeSeries timeSeries = null;
        TimeChartValue value;
        for (String tempSeries : orderList) {
            // Second granularity: points within the same second share one period.
            timeSeries = new TimeSeries(tempSeries, Second.class);
            for (ChartValue item : chartValueMap.get(tempSeries)) {
                if (null != item) {
                    if (item instanceof TimeChartValue) {
                        value = (TimeChartValue)item;
                        // addOrUpdate replaces an earlier value in the same second. A filler's
                        // value is null when the fill value is negative, which leaves a gap in the
                        // line.
                        timeSeries.addOrUpdate(new Second(value.getTime()), value.getValue());
                    } else {
                        LOG.error("Object item is not TimeChartValue.");
                    }
                }
            }
            seriesCollection.addSeries(timeSeries);
        }
        return seriesCollection;
    }

    /**
     * Inserts each filler point in time order. It does nothing if either list is null or empty.
     */
    private static void mendTimeData(List<ChartValue> origTimeData, List<ChartValue> mendTimeData) {
        if (mendTimeData != null && !mendTimeData.isEmpty() && origTimeData != null && !origTimeData.isEmpty()) {
            for (ChartValue item : mendTimeData) {
                addToOrderList(item, origTimeData);
            }
        }
    }

    /**
     * Scans consecutive pairs of the time-sorted list. Example: with a cycle of 60000 and points
     * at 0 and 180000, the gap of 180000 is at least 120000, so num is 3 and fillers land at 60000
     * and 120000. A gap of 150000 gives num 2 and one filler at 60000. A gap under twice the cycle
     * gets none.
     */
    private static List<ChartValue> mendTimeData(List<ChartValue> timeData, long timeCycle, long fillValue) {
        List<ChartValue> tempList = new ArrayList<ChartValue>();
        if (timeData != null && !timeData.isEmpty()) {
            long timeMill = 0;
            long num = 0;
            Double fillValueD = null;
            TimeChartValue tempValue;
            // A negative fill value means the fillers carry null instead of a number.
            if (fillValue < 0) {
                fillValueD = null;
            } else {
                fillValueD = (double)fillValue;
            }
            int n = timeData.size();
            for (int i = 1; i < n; i++) {
                tempValue = (TimeChartValue)timeData.get(i - 1);
                timeMill = ((TimeChartValue)timeData.get(i)).getTime().getTime() - tempValue.getTime().getTime();
                if (timeMill >= timeCycle * 2) {
                    num = timeMill / timeCycle;
                    // getTempList appends to the same list and returns it, so fillers from every
                    // gap accumulate.
                    tempList = getTempList(num, tempList, tempValue, fillValueD, timeCycle);
                }
            }
        }
        return tempList;
    }

    /**
     * Creates num - 1 points spaced one cycle apart after tempValue, in the same series. j *
     * timeCycle is computed in long because timeCycle is long.
     */
    private static List<ChartValue> getTempList(long num, List<ChartValue> tempList, TimeChartValue tempValue,
            Double fillValueD, long timeCycle) {
        TimeChartValue newValue = null;
        for (int j = 1; j < num; j++) {
            newValue = new TimeChartValue();
            newValue.setSeries(tempValue.getSeries());
            newValue.setTime(new Date(tempValue.getTime().getTime() + j * timeCycle));
            newValue.setValue(fillValueD);
            tempList.add(newValue);
        }
        return tempList;
    }

    /**
     * Insertion sort step that scans from the end. The value goes after the last element with an
     * earlier or equal time, or at the start if there is none. Equal times keep arrival order.
     */
    private static void addToOrderList(ChartValue value, List<ChartValue> chartValueList) {
        if (value instanceof TimeChartValue) {
            TimeChartValue timeValue = (TimeChartValue)value;
            boolean flag = false;
            // Scanning from the end makes the common case of values arriving in time order cost
            // one comparison per insert.
            for (int i = chartValueList.size(); i > 0; i--) {
                if (timeValue.getTime().getTime() >= ((TimeChartValue)chartValueList.get(i - 1)).getTime().getTime()) {
                    chartValueList.add(i, timeValue);
                    flag = true;
                    break;
                }
            }

            if (!flag) {
                chartValueList.add(0, value);
            }
        } else {
            // Values without a time cannot be ordered, so they are appended at the end.
            chartValueList.add(value);
        }
    }

    /**
     * 创建脉冲图的dataset
     * @param values 图表提供的数据
     * @param reportChart 图表信息
     * @return 脉冲图数据集
     */
    public static TimeTableXYDataset createTimeTableXYDataset(ChartValue[] values, IRChart reportChart) {
        TimeChartValue value;
        Map<String, List<ChartValue>> chartValueMap = new HashMap<String, List<ChartValue>>();
        // Keeps series in first-seen order for the output, as orderList does in createTimeDataset.
        List<String> seriesList = new ArrayList<String>();
        for (int i = 0; i < values.length; i++) {
            value = (TimeChartValue)values[i];
            if (!chartValueMap.containsKey(value.getSeries())) {
                seriesList.add(value.getSeries());
                chartValueMap.put(value.getSeries(), new ArrayList<ChartValue>());
                chartValueMap.get(value.getSeries()).add(value);
            } else {
                addToOrderList(value, chartValueMap.get(value.getSeries()));
            }
        }
        return getTimeTableXYDataset(reportChart, chartValueMap, seriesList);
    }

    private static TimeTableXYDataset getTimeTableXYDataset(IRChart reportChart,
            Map<String, List<ChartValue>> chartValueMap, List<String> seriesList) {
        TimeTableXYDataset seriesCollection = new TimeTableXYDataset();
        long timeCycle = reportChart.getIRDataSet().getFillByTimeCycleLong();
        long fillValue = reportChart.getIRDataSet().getFillValue();
        // Unlike getSeriesCollection, a negative fill value is clamped to 0, so fillers here carry
        // 0 rather than null.
        if (fillValue < 0) {
            fillValue = 0;
        }
        if (timeCycle > 0) {
            for (Entry<String, List<ChartValue>> series : chartValueMap.entrySet()) {
                List<ChartValue> mendTimeDataList = mendTimeData(series.getValue(), timeCycle, fillValue);
                mendTimeData(series.getValue(), mendTimeDataList);
            }
        }
        TimeChartValue value;
        List<ChartValue> chartValueList = null;
        int num = seriesList.size();
        // Iterating seriesList, not the map, keeps series in input order.
        for (int index = 0; index < num; index++) {
            chartValueList = chartValueMap.get(seriesList.get(index));
            for (ChartValue item : chartValueList) {
                if (null != item) {
                    if (item instanceof TimeChartValue) {
                        value = (TimeChartValue)item;
                        // The series name comes from each value itself, which matches the list key
                        // it was grouped under.
                        seriesCollection.add(new Second(value.getTime()), value.getValue(), value.getSeries());
                    } else {
                        LOG.error("Object item is not TimeChartValue.");
                    }
                }
            }
        }
        return seriesCollection;
    }

    /**
     * 创建仪表图的dataset
     * @param values 图表提供的数据
     * @return 仪表图数据集
     */
    public static DefaultValueDataset createDefaultValueDataset(ChartValue[] values) {
        // Only the first value is used. An empty array throws ArrayIndexOutOfBoundsException.
        return new DefaultValueDataset(values[0].getValue());
    }
    
}
