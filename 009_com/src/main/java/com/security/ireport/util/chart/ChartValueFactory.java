/*
 * Turns rows from a report data source into chart points, grouped by the text of an optional group
 * column. getChartValues loads the collector's data, reads the chart type code, and runs at most
 * one builder for category, pie, XY or time-series points; a code no test matches gives an empty
 * result. Without auto-expand, category and pie builders read one point per configured data item
 * from row 0, while time and XY builders read every row for each item. With auto-expand, each
 * builder reads one point per row, using only the first data item. All builders share
 * getDoubleValue, getDateValue, createUrlText and putValueIntoMap, filling per-group lists that
 * getChartValues turns into arrays.
 */
package com.security.ireport.util.chart;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.engine.ProviderException;
import com.security.ireport.engine.ReportConstants;
import com.security.ireport.engine.dataset.IDataSourceCollector;
import com.security.ireport.engine.definition.IRChart;
import com.security.ireport.engine.definition.IRChartDataItem;
import com.security.ireport.engine.definition.IRColumn;
import com.security.ireport.engine.definition.chart.CategoryChartValue;
import com.security.ireport.engine.definition.chart.ChartValue;
import com.security.ireport.engine.definition.chart.PieChartValue;
import com.security.ireport.engine.definition.chart.TimeChartValue;
import com.security.ireport.engine.definition.chart.XYChartValue;
import com.security.ireport.util.IReportConfCheckUtil;
import com.security.ireport.util.IReportUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 图表数据生成工厂
 */
public abstract class ChartValueFactory {
    /**
     * Shared logger for every conversion failure in this factory. Failures are logged and replaced
     * by a default value or an empty result rather than thrown.
     */
    private static final Log LOG = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
    
    /**
     * 参数查询下，根据图表实体、数据采集器及参数值，获得填充的完整图表数据
     * 
     * @param reportChart 图表实体
     * @param parameters 参数
     * @param collector 数据采集器
     * @param reportSessionId 会话id
     * @return 图表数据 Map<String, ChartValue[]> 分组字段值：具体数据
     * @throws ProviderException 抛出异常
     */
    public static Map<String, ChartValue[]> getChartValues(IRChart reportChart, Map<?, ?> parameters,
            IDataSourceCollector collector, long reportSessionId) throws ProviderException {
        
        // The final result, keyed by group value. It stays empty when the collector is null or
        // when the chart type matches no builder, so callers always get a map, never null.
        Map<String, ChartValue[]> valuesMap = new HashMap<String, ChartValue[]>();
        // Starts as an empty map so that an unmatched chart type code still reaches the conversion
        // loop below and yields no entries.
        Map<String, List<ChartValue>> valueListMap = new HashMap<String, List<ChartValue>>();
        if (null != collector) {
            // The data is loaded before the page row count is read, because getCurPageCount
            // reports on what the collector has loaded. The arguments zero, zero and null are
            // passed as they stand.
            collector.loadData(0L, 0L, null);
            // Row count of the loaded page. Auto-expand and time/XY builders use it as their loop
            // bound. The other builders only check that it is above zero before reading row 0.
            long size = collector.getCurPageCount();
            //类型：柱状图、饼图、xy轴、时间序列、条形图三维
            int chartType = ReportConstants.getChartType(reportChart);
            // The bar and compound-bar tests are separate ifs rather than part of the chain below.
            // The code sets matched by the helpers do not overlap, so at most one builder ever
            // assigns valueListMap.
            if (isBarChartValue(chartType)) {
                valueListMap = getBarChartValue(reportChart, collector, size, reportSessionId);
            }
            if (isCompBarChartValue(chartType)) {
                valueListMap = getCompBarChartValue(reportChart, collector, size, reportSessionId);
            }
            
            // Code 23 goes to getCompLineChartValue. The remaining groups are tried in order: pie,
            // XY, time series, then horizontal bar.
            if (isLineChartValue(chartType)) {
                valueListMap = getCompLineChartValue(reportChart, collector, size, reportSessionId);
            } else if (isPieChartValue(chartType)) {
                valueListMap = getPieChartValue(reportChart, collector, size, reportSessionId);
            } else if (isXYChartValue(chartType)) {
                valueListMap = getXYChartValue(reportChart, collector, size, reportSessionId);
            } else if (isTimeSeriesValue(chartType)) {
                valueListMap = getTimeSeriesValue(reportChart, collector, size, reportSessionId);
            } else if (isHoriBarChartValue(chartType)) {
                valueListMap = getHoriBarChartValue(reportChart, collector, size, reportSessionId);
            }
            // Each group's list is copied into an array of exactly its size, so groups keep the
            // insertion order that putValueIntoMap gave them. The groups themselves come out in
            // HashMap order, which is not fixed.
            Iterator<Map.Entry<String, List<ChartValue>>> valueIterator = valueListMap.entrySet().iterator();
            ChartValue[] chartValues = null;
            while (valueIterator.hasNext()) {
                Map.Entry<String, List<ChartValue>> valueListEntry = valueIterator.next();
                String chartValueKey = valueListEntry.getKey();
                List<ChartValue> chartValueList = valueListEntry.getValue();
                chartValues = new ChartValue[chartValueList.size()];
                chartValueList.toArray(chartValues);
                valuesMap.put(chartValueKey, chartValues);
            }
        } else {
            // With no collector, nothing is loaded. The empty map is returned after this log line,
            // and reportChart must be non-null for getId to work.
            LOG.error("chart '" + reportChart.getId() + "' dataSource is error");
        }
        return valuesMap;
    }
    
    /**
     * 判断是否为柱状图
     * 
     * @param chartType 图表类型
     * @return 是否为柱状图
     */
    private static boolean isBarChartValue(int chartType) {
        // True for type codes 0, 20, 5, 8 and 17. getChartValues sends these codes to
        // getBarChartValue.
        boolean isBarChartValue = false;
        if (chartType == 0
                || chartType == 20
                || chartType == 5
                || chartType == 8
                || chartType == 17) {
            isBarChartValue = true;
        }
        return isBarChartValue;
    }
    
    /**
     * 判断是否为折线图
     * 
     * @param chartType 图表类型
     * @return 是否为折线图
     */
    private static boolean isLineChartValue(int chartType) {
        // True only for code 23. getChartValues routes that code to getCompLineChartValue.
        boolean isBarChartValue = false;
        if (chartType == 23) {
            isBarChartValue = true;
        }
        return isBarChartValue;
    }
    
    /**
     * 判断是否为复合柱状图
     * 
     * @param chartType 图表类型
     * @return 是否为复合柱状图
     */
    private static boolean isCompBarChartValue(int chartType) {
        boolean isCompBarChartValue = false;
        // True only for code 24, which getChartValues sends to getCompBarChartValue.
        if (chartType == 24) {
            isCompBarChartValue = true;
        }
        return isCompBarChartValue;
    }
    
    /**
     * HoriBarChart
     * */
    private static boolean isHoriBarChartValue(int chartType) {
        // True only for code 30. It is the last test in the else-if chain of getChartValues, and a
        // match leads to getHoriBarChartValue.
        boolean isHoriBarChartValue = false;
        if (chartType == 30) {
            isHoriBarChartValue = true;
        }
        return isHoriBarChartValue;
    }
    
    /**
     * 判断是否为饼图
     * 
     * @param chartType 图表类型
     * @return 是否为饼图
     */
    private static boolean isPieChartValue(int chartType) {
        // True for codes 1, 21 and 4. Matching codes are built by getPieChartValue.
        boolean isPieChartValue = false;
        if (chartType == 1 || chartType == 21
                || chartType == 4) {
            isPieChartValue = true;
        }
        return isPieChartValue;
    }
    
    /**
     * 判断是否为XY曲线图
     * 
     * @param chartType 图表类型
     * @return 是否为XY曲线图
     */
    private static boolean isXYChartValue(int chartType) {
        // True for codes 2, 6, 13 and 14. Matching codes are built by getXYChartValue, which pairs
        // an X and a Y number in each point.
        boolean isXYChartValue = false;
        if (chartType == 2
                || chartType == 6
                || chartType == 13
                || chartType == 14) {
            isXYChartValue = true;
        }
        return isXYChartValue;
    }
    
    /**
     * 判断是否为时间序列图
     * 
     * @param chartType 图表类型
     * @return 是否为时间序列图
     */
    private static boolean isTimeSeriesValue(int chartType) {
        // True for codes 3, 7, 15, 16 and 18. Matching codes go to getTimeSeriesValue.
        boolean isTimeSeriesValue = false;
        if (3 == chartType
                || 7 == chartType
                || 15 == chartType
                || 16 == chartType
                || 18 == chartType) {
            isTimeSeriesValue = true;
        }
        return isTimeSeriesValue;
    }
    
    /**
     * 获得柱状图数据
     * 
     * @param reportChart 图表实体
     * @param collector 数据采集器
     * @param size 当前页数据行数
     * @param reportSessionId 会话id
     * @return 图表数据
     */
    private static Map<String, List<ChartValue>> getBarChartValue(IRChart reportChart,
            IDataSourceCollector collector, long size, long reportSessionId) {
        
        // Auto-expand is checked before the size guard. The expanding builder loops while row <
        // size, so a page with no rows still gives an empty map.
        if (reportChart.getIRDataSet().isAutoExpand()) {
            return getBarChartValueAutoExpand(reportChart, collector, size, reportSessionId);
        }
        
        Map<String, List<ChartValue>> valueListMap = new HashMap<String, List<ChartValue>>();
        // This guard is needed because every data item below reads row 0. With zero rows, that
        // read would have nothing to point at.
        if (size <= 0) {
            return valueListMap;
        }
        String groupField = reportChart.getIRDataSet().getGroup();
        // Each configured data item yields exactly one bar. With three items, the group gets three
        // CategoryChartValue entries, all read from row 0.
        for (IRChartDataItem item : reportChart.getIRDataSet().getDataItemList()) {
            CategoryChartValue catValue = new CategoryChartValue();
            catValue.setKeyMaxLength(reportChart.getIRDataSet().getKeyMaxLength());
            // item.getValue() is used as a column name, and only row 0 is read. Unparsable or null
            // cells become 0 via getDoubleValue.
            catValue.setValue(getDoubleValue(collector, 0, item.getValue()));
            
            // With no format type, the item's key is used literally as both series and category.
            // It is not looked up as a column here, unlike in the auto-expand builder.
            if (IReportConfCheckUtil.isStringEmpty(item.getKeyFormatType())) {
                catValue.setSeries(item.getKey());
                catValue.setCategory(item.getKey());
            } else {
                // The literal key is passed through the item's format type. The same formatted
                // text labels both category and series.
                String formatStr = IReportConfCheckUtil.formatObj(item.getKey(),
                        new IRColumn(item.getKeyFormatType(), ""));
                catValue.setCategory(formatStr);
                catValue.setSeries(formatStr);
            }
            
            catValue.setUrlText(createUrlText(collector, 0, reportSessionId, item));
            
            // An empty string is the group key when no group column is configured. All points then
            // share one list.
            String groupValue = "";
            if (groupField != null && !groupField.isEmpty()) {
                groupValue = IReportConfCheckUtil.getObjectStr(collector.getValue(0L, groupField));
            }
            // The group is always read from row 0, so every item of this chart lands in the same
            // group.
            putValueIntoMap(valueListMap, groupValue, catValue);
        }
        return valueListMap;
    }
    
    /**
     * 获得复合柱状图数据
     * 
     * @param reportChart 图表实体
     * @param collector 数据采集器
     * @param size 当前页数据行数
     * @param reportSessionId 会话id
     * @return 图表数据
     */
    private static Map<String, List<ChartValue>> getCompBarChartValue(IRChart reportChart,
            IDataSourceCollector collector, long size, long reportSessionId) {
        
        // Same steps as getBarChartValue, except that auto-expand data goes to
        // getCompBarChartValueAutoExpand. That builder reads series and category from separate
        // columns.
        if (reportChart.getIRDataSet().isAutoExpand()) {
            return getCompBarChartValueAutoExpand(reportChart, collector, size, reportSessionId);
        }
        
        Map<String, List<ChartValue>> valueListMap = new HashMap<String, List<ChartValue>>();
        if (size <= 0) {
            return valueListMap;
        }
        String groupField = reportChart.getIRDataSet().getGroup();
        for (IRChartDataItem item : reportChart.getIRDataSet().getDataItemList()) {
            CategoryChartValue catValue = new CategoryChartValue();
            catValue.setKeyMaxLength(reportChart.getIRDataSet().getKeyMaxLength());
            // Reads the item's value column at row 0. A row count of zero never reaches this line,
            // because of the guard above.
            catValue.setValue(getDoubleValue(collector, 0, item.getValue()));
            
            if (IReportConfCheckUtil.isStringEmpty(item.getKeyFormatType())) {
                catValue.setSeries(item.getKey());
                catValue.setCategory(item.getKey());
            } else {
                String formatStr = IReportConfCheckUtil.formatObj(item.getKey(),
                        new IRColumn(item.getKeyFormatType(), ""));
                catValue.setCategory(formatStr);
                catValue.setSeries(formatStr);
            }
            
            catValue.setUrlText(createUrlText(collector, 0, reportSessionId, item));
            
            String groupValue = "";
            if (groupField != null && !groupField.isEmpty()) {
                // The group value comes from row 0 for each item, matching the single-row reading
                // used throughout this branch.
                groupValue = IReportConfCheckUtil.getObjectStr(collector.getValue(0L, groupField));
            }
            putValueIntoMap(valueListMap, groupValue, catValue);
        }
        return valueListMap;
    }
    
    /**
     * 获得HoriBar图数据
     * */
    private static Map<String, List<ChartValue>> getHoriBarChartValue(IRChart reportChart,
            IDataSourceCollector collector, long size, long reportSessionId) {
        
        // Same steps as the non-expanding bar builder. Auto-expand data goes to
        // getHoriBarChartValueAutoExpand, which takes the series from its own column.
        if (reportChart.getIRDataSet().isAutoExpand()) {
            return getHoriBarChartValueAutoExpand(reportChart, collector, size, reportSessionId);
        }
        
        Map<String, List<ChartValue>> valueListMap = new HashMap<String, List<ChartValue>>();
        if (size <= 0) {
            return valueListMap;
        }
        String groupField = reportChart.getIRDataSet().getGroup();
        for (IRChartDataItem item : reportChart.getIRDataSet().getDataItemList()) {
            CategoryChartValue catValue = new CategoryChartValue();
            catValue.setKeyMaxLength(reportChart.getIRDataSet().getKeyMaxLength());
            // As in the other non-expanding builders, only row 0 provides values. Extra rows on
            // the page are ignored.
            catValue.setValue(getDoubleValue(collector, 0, item.getValue()));
            
            if (IReportConfCheckUtil.isStringEmpty(item.getKeyFormatType())) {
                catValue.setSeries(item.getKey());
                catValue.setCategory(item.getKey());
            } else {
                String formatStr = IReportConfCheckUtil.formatObj(item.getKey(),
                        new IRColumn(item.getKeyFormatType(), ""));
                catValue.setCategory(formatStr);
                catValue.setSeries(formatStr);
            }
            
            catValue.setUrlText(createUrlText(collector, 0, reportSessionId, item));
            
            String groupValue = "";
            if (groupField != null && !groupField.isEmpty()) {
                groupValue = IReportConfCheckUtil.getObjectStr(collector.getValue(0L, groupField));
            }
            putValueIntoMap(valueListMap, groupValue, catValue);
        }
        return valueListMap;
    }
    
    /**
     * 获得复合折线图数据
     * 
     * @param reportChart 图表实体
     * @param collector 数据采集器
     * @param size 当前页数据行数
     * @param reportSessionId 会话id
     * @return 图表数据
     */
    private static Map<String, List<ChartValue>> getCompLineChartValue(IRChart reportChart,
            IDataSourceCollector collector, long size, long reportSessionId) {
        
        // Auto-expand line data reuses getCompBarChartValueAutoExpand. The points it builds are
        // the same CategoryChartValue type used here.
        if (reportChart.getIRDataSet().isAutoExpand()) {
            return getCompBarChartValueAutoExpand(reportChart, collector, size, reportSessionId);
        }
        
        Map<String, List<ChartValue>> valueListMap = new HashMap<String, List<ChartValue>>();
        if (size <= 0) {
            return valueListMap;
        }
        String groupField = reportChart.getIRDataSet().getGroup();
        for (IRChartDataItem item : reportChart.getIRDataSet().getDataItemList()) {
            CategoryChartValue catValue = new CategoryChartValue();
            catValue.setKeyMaxLength(reportChart.getIRDataSet().getKeyMaxLength());
            catValue.setValue(getDoubleValue(collector, 0, item.getValue()));

            if (IReportConfCheckUtil.isStringEmpty(item.getKeyFormatType())) {
                // Unlike the bar builders, the series comes from item.getSeries() rather than
                // repeating the key. Items that share a series string therefore form one line.
                catValue.setSeries(item.getSeries());
                catValue.setCategory(item.getKey());
            } else {
                String formatStr = IReportConfCheckUtil.formatObj(item.getKey(), new IRColumn(item.getKeyFormatType(),
                        ""));
                // The key's format type is also applied to the series text. With no format type
                // set, neither label is formatted.
                String formatSeri = IReportConfCheckUtil.formatObj(item.getSeries(), new IRColumn(item.getKeyFormatType(),
                        ""));
                catValue.setCategory(formatStr);
                catValue.setSeries(formatSeri);
            }
            
            catValue.setUrlText(createUrlText(collector, 0, reportSessionId, item));
            
            String groupValue = "";
            if (groupField != null && !groupField.isEmpty()) {
                groupValue = IReportConfCheckUtil.getObjectStr(collector.getValue(0L, groupField));
            }
            putValueIntoMap(valueListMap, groupValue, catValue);
        }
        return valueListMap;
    }
    
    /**
     * 获得柱状图数据（自动扩展）
     * 
     * @param reportChart 图表实体
     * @param collector 数据采集器
     * @param size 当前页数据行数
     * @param reportSessionId 会话id
     * @return 图表数据
     */
    private static Map<String, List<ChartValue>> getBarChartValueAutoExpand(IRChart reportChart,
            IDataSourceCollector collector, long size, long reportSessionId) {
        Map<String, List<ChartValue>> valueListMap = new HashMap<String, List<ChartValue>>();
        String groupField = reportChart.getIRDataSet().getGroup();
        // Only the first data item is used, so the item list must hold at least one entry; get(0)
        // on an empty list throws IndexOutOfBoundsException.
        IRChartDataItem item = reportChart.getIRDataSet().getDataItemList().get(0);
        CategoryChartValue catValue = null;
        // One bar per row. With size 4, rows 0 to 3 each add one CategoryChartValue to the list of
        // their row's group.
        for (int row = 0; row < size; row++) {
            catValue = new CategoryChartValue();
            catValue.setKeyMaxLength(reportChart.getIRDataSet().getKeyMaxLength());
            catValue.setValue(getDoubleValue(collector, row, item.getValue()));
            if (IReportConfCheckUtil.isStringEmpty(item.getKeyFormatType())) {
                // Here the key names a column, and its cell text is used for both series and
                // category. A null cell becomes the text "null" through String.valueOf.
                catValue.setSeries(String.valueOf(collector.getValue(row, item.getKey())));
                catValue.setCategory(String.valueOf(collector.getValue(row, item.getKey())));
            } else {
                // The raw cell object is formatted, not the column name. The formatted text is set
                // as both category and series.
                String formatStr = IReportConfCheckUtil.formatObj(collector.getValue(row, item.getKey()),
                        new IRColumn(item.getKeyFormatType(), ""));
                catValue.setCategory(formatStr);
                catValue.setSeries(formatStr);
            }
            // The row index is passed along so that drill URLs and URL columns refer to the same
            // row as the value.
            catValue.setUrlText(createUrlText(collector, row, reportSessionId, item));
            
            String groupValue = "";
            if (groupField != null && !groupField.isEmpty()) {
                // Grouping is done per row here. Rows with different group-column text end up in
                // separate lists.
                groupValue = IReportConfCheckUtil.getObjectStr(collector.getValue(row, groupField));
            }
            putValueIntoMap(valueListMap, groupValue, catValue);
        }
        
        return valueListMap;
    }
    
    /**
     * 获得复合柱状图数据（自动扩展）
     * 
     * @param reportChart 图表实体
     * @param collector 数据采集器
     * @param size 当前页数据行数
     * @param reportSessionId 会话id
     * @return 图表数据
     */
    private static Map<String, List<ChartValue>> getCompBarChartValueAutoExpand(IRChart reportChart,
            IDataSourceCollector collector, long size, long reportSessionId) {
        Map<String, List<ChartValue>> valueListMap = new HashMap<String, List<ChartValue>>();
        String groupField = reportChart.getIRDataSet().getGroup();
        // Only the first data item drives all rows. Other configured items are ignored in
        // auto-expand mode.
        IRChartDataItem item = reportChart.getIRDataSet().getDataItemList().get(0);
        CategoryChartValue catValue = null;
        for (int row = 0; row < size; row++) {
            catValue = new CategoryChartValue();
            catValue.setKeyMaxLength(reportChart.getIRDataSet().getKeyMaxLength());
            catValue.setValue(getDoubleValue(collector, row, item.getValue()));
            if (IReportConfCheckUtil.isStringEmpty(item.getKeyFormatType())) {
                // The series comes from the item's series column and the category from its key
                // column. Each row can therefore add a point to a different series.
                catValue.setSeries(String.valueOf(collector.getValue(row, item.getSeries())));
                catValue.setCategory(String.valueOf(collector.getValue(row, item.getKey())));
            } else {
                String formatStr = IReportConfCheckUtil.formatObj(collector.getValue(row, item.getKey()),
                        new IRColumn(item.getKeyFormatType(), ""));
                // Series text uses the key's format type too, so both labels follow a single
                // format setting.
                String formatSeri = IReportConfCheckUtil.formatObj(collector.getValue(row, item.getSeries()),
                        new IRColumn(item.getKeyFormatType(), ""));
                catValue.setCategory(formatStr);
                catValue.setSeries(formatSeri);
            }
            catValue.setUrlText(createUrlText(collector, row, reportSessionId, item));
            
            String groupValue = "";
            if (groupField != null && !groupField.isEmpty()) {
                groupValue = IReportConfCheckUtil.getObjectStr(collector.getValue(row, groupField));
            }
            putValueIntoMap(valueListMap, groupValue, catValue);
        }
        
        return valueListMap;
    }
    
    /**
     * 获得HoriBar图数据（自动扩展）
     * 
     * */
    private static Map<String, List<ChartValue>> getHoriBarChartValueAutoExpand(IRChart reportChart,
            IDataSourceCollector collector, long size, long reportSessionId) {
        
        Map<String, List<ChartValue>> valueListMap = new HashMap<String, List<ChartValue>>();
        String groupField = reportChart.getIRDataSet().getGroup();
        // Expects at least one data item. Unlike the non-expanding path, there is no separate size
        // check, because the loop simply does not run when size is zero.
        IRChartDataItem item = reportChart.getIRDataSet().getDataItemList().get(0);
        CategoryChartValue catValue = null;
        for (int row = 0; row < size; row++) {
            catValue = new CategoryChartValue();
            catValue.setKeyMaxLength(reportChart.getIRDataSet().getKeyMaxLength());
            catValue.setValue(getDoubleValue(collector, row, item.getValue()));
            if (IReportConfCheckUtil.isStringEmpty(item.getKeyFormatType())) {
                // Series and category come from two columns, the same as in
                // getCompBarChartValueAutoExpand.
                catValue.setSeries(String.valueOf(collector.getValue(row, item.getSeries())));
                catValue.setCategory(String.valueOf(collector.getValue(row, item.getKey())));
            } else {
                String formatStr = IReportConfCheckUtil.formatObj(collector.getValue(row, item.getKey()),
                        new IRColumn(item.getKeyFormatType(), ""));
                String formatSeri = IReportConfCheckUtil.formatObj(collector.getValue(row, item.getSeries()),
                        new IRColumn(item.getKeyFormatType(), ""));
                catValue.setCategory(formatStr);
                catValue.setSeries(formatSeri);
            }
            catValue.setUrlText(createUrlText(collector, row, reportSessionId, item));
            
            String groupValue = "";
            if (groupField != null && !groupField.isEmpty()) {
                groupValue = IReportConfCheckUtil.getObjectStr(collector.getValue(row, groupField));
            }
            putValueIntoMap(valueListMap, groupValue, catValue);
        }
        
        return valueListMap;
    }
    
    /**
     * 获得饼图数据
     * 
     * @param reportChart 图表实体
     * @param collector 数据采集器
     * @param size 当前页数据行数
     * @param reportSessionId 会话id
     * @return 图表数据
     */
    private static Map<String, List<ChartValue>> getPieChartValue(IRChart reportChart, IDataSourceCollector collector,
            long size, long reportSessionId) {
        
        if (reportChart.getIRDataSet().isAutoExpand()) {
            return getPieChartValueAutoExpand(reportChart, collector, size, reportSessionId);
        }
        
        Map<String, List<ChartValue>> valueListMap = new HashMap<String, List<ChartValue>>();
        if (size <= 0) {
            return valueListMap;
        }
        String groupField = reportChart.getIRDataSet().getGroup();
        for (IRChartDataItem item : reportChart.getIRDataSet().getDataItemList()) {
            // Each data item becomes one slice, with its key as the label and its value column at
            // row 0 as the size.
            PieChartValue pieValue = new PieChartValue();
            pieValue.setKeyMaxLength(reportChart.getIRDataSet().getKeyMaxLength());
            
            if (IReportConfCheckUtil.isStringEmpty(item.getKeyFormatType())) {
                // The literal key text is the slice label. String.valueOf turns a null key into
                // the text "null".
                pieValue.setKey(String.valueOf(item.getKey()));
            } else {
                String formatStr = IReportConfCheckUtil.formatObj(item.getKey(),
                        new IRColumn(item.getKeyFormatType(), ""));
                pieValue.setKey(formatStr);
            }
            
            // Slice size comes from row 0; a non-numeric or null cell gives a zero-sized slice,
            // through getDoubleValue.
            pieValue.setValue(getDoubleValue(collector, 0, item.getValue()));
            pieValue.setUrlText(createUrlText(collector, 0, reportSessionId, item));
            
            String groupValue = "";
            if (groupField != null && !groupField.isEmpty()) {
                groupValue = IReportConfCheckUtil.getObjectStr(collector.getValue(0L, groupField));
            }
            putValueIntoMap(valueListMap, groupValue, pieValue);
        }
        return valueListMap;
    }
    
    /**
     * 获得饼图数据（自动扩展）
     * 
     * @param reportChart 图表实体
     * @param collector 数据采集器
     * @param size 当前页数据行数
     * @param reportSessionId 会话id
     * @return 图表数据
     */
    private static Map<String, List<ChartValue>> getPieChartValueAutoExpand(IRChart reportChart,
            IDataSourceCollector collector, long size, long reportSessionId) {
        Map<String, List<ChartValue>> valueListMap = new HashMap<String, List<ChartValue>>();
        String groupField = reportChart.getIRDataSet().getGroup();
        // The first data item supplies the key, value and URL columns for every row.
        IRChartDataItem item = reportChart.getIRDataSet().getDataItemList().get(0);
        for (int row = 0; row < size; row++) {
            PieChartValue pieValue = new PieChartValue();
            pieValue.setKeyMaxLength(reportChart.getIRDataSet().getKeyMaxLength());
            if (IReportConfCheckUtil.isStringEmpty(item.getKeyFormatType())) {
                // The slice label is the row's key-column cell. A null cell becomes the text
                // "null".
                pieValue.setKey(String.valueOf(collector.getValue(row, item.getKey())));
            } else {
                String formatStr = IReportConfCheckUtil.formatObj(collector.getValue(row, item.getKey()),
                        new IRColumn(item.getKeyFormatType(), ""));
                pieValue.setKey(formatStr);
            }
            
            // Every row gives one slice. With 5 rows and no group column, the single "" list holds
            // 5 PieChartValue entries.
            pieValue.setValue(getDoubleValue(collector, row, item.getValue()));
            pieValue.setUrlText(createUrlText(collector, row, reportSessionId, item));
            
            String groupValue = "";
            if (groupField != null && !groupField.isEmpty()) {
                groupValue = IReportConfCheckUtil.getObjectStr(collector.getValue(row, groupField));
            }
            putValueIntoMap(valueListMap, groupValue, pieValue);
        }
        return valueListMap;
    }
    
    /**
     * 将对象转换为双精度数值
     * 
     * @param collector 数据采集器
     * @param row 行
     * @param colName 列名
     * @return 双精度数值
     */
    private static double getDoubleValue(IDataSourceCollector collector, int row, String colName) {
        // A null cell turns into "null" here. It then fails to parse, so the method returns 0
        // instead of throwing.
        String str = String.valueOf(collector.getValue(row, colName));
        try {
            // Double.valueOf parses text such as "12.5" into 12.5, and the result is unboxed to
            // the primitive return type.
            return Double.valueOf(str);
        } catch (NumberFormatException e) {
            LOG.error("getDoubleValue->colName:" + colName + " value can't trans to double.");
            // The fallback of 0 keeps the chart drawable. Because the exception is caught here, it
            // never reaches callers.
            return 0;
        }
    }
    
    /**
     * 将对象转换为日期
     * 
     * @param collector 数据采集器
     * @param row 行
     * @param colName 列名
     * @return 时间
     */
    private static Date getDateValue(IDataSourceCollector collector, int row, String colName) {
        // Converts the cell through IReportConfCheckUtil.getLong and reads that number as
        // milliseconds since the epoch.
        Object obj = collector.getValue(row, colName);
        if (null == obj) {
            LOG.error("getDateValue->colName:" + colName + " value is null.");
            // A null cell gives Date(0L), the epoch itself, so the point still gets a non-null
            // time.
            return new Date(0L);
        } else {
            try {
                return new Date(IReportConfCheckUtil.getLong(obj));
            } catch (Exception e) {
                // Any exception from the conversion is caught, and the epoch is returned after
                // logging.
                LOG.error("getDateValue->colName:" + colName + " value can't trans to Date.");
                return new Date(0L);
            }
        }
        
    }
    
    /**
     * 创建链接路径
     * 
     * @param collector 数据采集器
     * @param row 行
     * @param reportSessionId 会话id
     * @param item 图表数据项
     * @return 链接路径
     */
    private static String createUrlText(IDataSourceCollector collector, int row, long reportSessionId,
            IRChartDataItem item) {
        // The precedence is: a configured drill action, then a URL column, then null. The first
        // option that is not empty wins.
        String result = item.getDataDrillAction();
        
        if (!IReportConfCheckUtil.isStringEmpty(result)) {
            // The drill action is treated as a template. IReportUtil.formatUrl fills it in for
            // this row, with the collector and the session id.
            result = IReportUtil.formatUrl(result, row, collector, reportSessionId);
        } else if (!IReportConfCheckUtil.isStringEmpty(item.getUrlField())) {
            // The text of the URL column at this row is used as is. A null cell becomes the text
            // "null".
            result = String.valueOf(collector.getValue(row, item.getUrlField()));
        } else {
            // The result is null when neither a drill action nor a URL column is set.
            result = null;
        }
        return result;
    }
    
    /**
     * 获得时序图数据
     * 
     * @param reportChart 图表实体
     * @param collector 数据采集器
     * @param size 当前页数据行数
     * @param reportSessionId 会话id
     * @return 图表数据
     */
    private static Map<String, List<ChartValue>> getTimeSeriesValue(IRChart reportChart, IDataSourceCollector collector,
            long size, long reportSessionId) {
        // Starts empty, so that the catch block below can clear whatever a builder left partly
        // filled.
        Map<String, List<ChartValue>> valueListMap = new HashMap<String, List<ChartValue>>();
        
        try {
            // Picks the row-per-point builder for the first item in auto-expand mode, or the
            // item-by-row builder otherwise.
            if (reportChart.getIRDataSet().isAutoExpand()) {
                valueListMap = getTimeSeriesValueAutoExpand(reportChart, collector, size, reportSessionId);
            } else {
                valueListMap = getTimeSeriesValueNotAutoExpand(reportChart, collector, size, reportSessionId);
                
            }
        } catch (NumberFormatException e) {
            
            // On a NumberFormatException, the chart gets no time points at all instead of a
            // partial set.
            valueListMap.clear();
            LOG.error("chart '" + reportChart.getId() + "' dataSource value column not number.");
        }
        return valueListMap;
    }

    /**
     * 获得时序图数据（非自动扩展）
     * @param reportChart 图表实体
     * @param collector 数据采集器
     * @param size 当前页数据行数
     * @param reportSessionId 会话id
     * @return 图表数据
     */
    private static Map<String, List<ChartValue>> getTimeSeriesValueNotAutoExpand(IRChart reportChart, IDataSourceCollector collector, long size,
            long reportSessionId) {
        
        Map<String, List<ChartValue>> valueListMap = new HashMap<String, List<ChartValue>>();
        // Every data item is paired with every row. Two items over 3 rows give 6 TimeChartValue
        // points.
        for (IRChartDataItem item : reportChart.getIRDataSet().getDataItemList()) {
            // Read once per item, although the group setting does not depend on the item.
            String groupField = reportChart.getIRDataSet().getGroup();
            for (int row = 0; row < size; row++) {
                TimeChartValue tValue = new TimeChartValue();
                tValue.setKeyMaxLength(reportChart.getIRDataSet().getKeyMaxLength());
                // The series is the item's literal series text, so each item forms one line across
                // all rows.
                tValue.setSeries(item.getSeries());
                // The key names the time column. Null or unconvertible cells give the epoch,
                // through getDateValue.
                tValue.setTime(ChartValueFactory.getDateValue(collector, row, item.getKey()));
                tValue.setValue(ChartValueFactory.getDoubleValue(collector, row, item.getValue()));
                tValue.setUrlText(createUrlText(collector, row, reportSessionId, item));

                String groupValue = "";
                if (groupField != null && !groupField.isEmpty()) {
                    groupValue = IReportConfCheckUtil.getObjectStr(collector.getValue(row, groupField));
                }
                
                // Each point is filed under its own row's group text. One item can therefore
                // spread over several groups.
                putValueIntoMap(valueListMap, groupValue, tValue);
            }
        }
        return valueListMap;
    }
    
    /**
     * 获得时序图数据（自动扩展）
     * 
     * @param reportChart 图表实体
     * @param collector 数据采集器
     * @param size 当前页数据行数
     * @param reportSessionId 会话id
     * @return 图表数据
     */
    private static Map<String, List<ChartValue>> getTimeSeriesValueAutoExpand(IRChart reportChart,
            IDataSourceCollector collector, long size, long reportSessionId) {
        Map<String, List<ChartValue>> valueListMap = new HashMap<String, List<ChartValue>>();
        
        try {
            // Reading the first item sits inside the try block, but get(0) on an empty list throws
            // IndexOutOfBoundsException, which this catch does not handle.
            IRChartDataItem item = reportChart.getIRDataSet().getDataItemList().get(0);
            String groupField = reportChart.getIRDataSet().getGroup();
            for (int row = 0; row < size; row++) {
                
                TimeChartValue tValue = new TimeChartValue();
                tValue.setKeyMaxLength(reportChart.getIRDataSet().getKeyMaxLength());
                // Series names come from a column, so rows with different series-cell text form
                // different lines within one group.
                tValue.setSeries(String.valueOf(collector.getValue(row, item.getSeries())));
                tValue.setTime(ChartValueFactory.getDateValue(collector, row, item.getKey()));
                tValue.setValue(ChartValueFactory.getDoubleValue(collector, row, item.getValue()));
                tValue.setUrlText(createUrlText(collector, row, reportSessionId, item));
                
                String groupValue = "";
                if (groupField != null && !groupField.isEmpty()) {
                    groupValue = IReportConfCheckUtil.getObjectStr(collector.getValue(row, groupField));
                }
                putValueIntoMap(valueListMap, groupValue, tValue);
            }
        } catch (NumberFormatException e) {
            
            // Any NumberFormatException discards all rows built so far, and the method returns an
            // empty map.
            valueListMap.clear();
            LOG.error("chart '" + reportChart.getId() + "' dataSource value column not number.");
        }
        return valueListMap;
    }
    
    /**
     * 获得XY曲线图数据
     * 
     * @param reportChart 图表实体
     * @param collector 数据采集器
     * @param size 当前页数据行数
     * @param reportSessionId 会话id
     * @return 图表数据
     */
    private static Map<String, List<ChartValue>> getXYChartValue(IRChart reportChart, IDataSourceCollector collector,
            long size, long reportSessionId) {
        
        // Auto-expand uses one item for all rows. Otherwise every item is read over every row, as
        // in the time-series builder.
        if (reportChart.getIRDataSet().isAutoExpand()) {
            return getXYChartValueAutoExpand(reportChart, collector, size, reportSessionId);
        }
        
        Map<String, List<ChartValue>> valueListMap = new HashMap<String, List<ChartValue>>();
        
        try {
            // A missing or empty group setting puts every point under the "" key.
            String groupField = reportChart.getIRDataSet().getGroup();
            for (IRChartDataItem item : reportChart.getIRDataSet().getDataItemList()) {
                // Items times rows points. One item over 10 rows gives 10 XYChartValue points in
                // the item's series.
                for (int row = 0; row < size; row++) {
                    XYChartValue xyValue = new XYChartValue();
                    xyValue.setKeyMaxLength(reportChart.getIRDataSet().getKeyMaxLength());
                    xyValue.setSeries(item.getSeries());
                    // The key column holds the X value and the value column holds the Y value.
                    // Both become 0 when a cell is not numeric.
                    xyValue.setValue(getDoubleValue(collector, row, item.getKey()));
                    xyValue.setYValue(getDoubleValue(collector, row, item.getValue()));
                    // The URL is built per row, so a drill link on an XY point carries that row's
                    // data.
                    xyValue.setUrlText(createUrlText(collector, row, reportSessionId, item));
                    
                    String groupValue = "";
                    if (groupField != null && !groupField.isEmpty()) {
                        groupValue = IReportConfCheckUtil.getObjectStr(collector.getValue(row, groupField));
                    }
                    putValueIntoMap(valueListMap, groupValue, xyValue);
                }
            }
        } catch (NumberFormatException e) {
            
            // Clears any partial result, so that a failure leaves the chart with no points rather
            // than part of them.
            valueListMap.clear();
            LOG.error("chart '" + reportChart.getId() + "' dataSource value column not number.");
        }
        return valueListMap;
    }
    
    /**
     * 获得XY曲线图数据（自动扩展）
     * 
     * @param reportChart 图表实体
     * @param collector 数据采集器
     * @param size 当前页数据行数
     * @param reportSessionId 会话id
     * @return 图表数据
     */
    private static Map<String, List<ChartValue>> getXYChartValueAutoExpand(IRChart reportChart,
            IDataSourceCollector collector, long size, long reportSessionId) {
        Map<String, List<ChartValue>> valueListMap = new HashMap<String, List<ChartValue>>();
        
        try {
            // The first data item names the series, X, Y and URL columns for every row.
            IRChartDataItem item = reportChart.getIRDataSet().getDataItemList().get(0);
            String groupField = reportChart.getIRDataSet().getGroup();
            for (int row = 0; row < size; row++) {
                
                XYChartValue xyValue = new XYChartValue();
                xyValue.setKeyMaxLength(reportChart.getIRDataSet().getKeyMaxLength());
                // The series text comes from each row's series cell. A null cell becomes the text
                // "null" through String.valueOf.
                xyValue.setSeries(String.valueOf(collector.getValue(row, item.getSeries())));
                xyValue.setValue(getDoubleValue(collector, row, item.getKey()));
                // Y comes from the value column. X, set above, comes from the key column.
                xyValue.setYValue(getDoubleValue(collector, row, item.getValue()));
                xyValue.setUrlText(createUrlText(collector, row, reportSessionId, item));
                
                String groupValue = "";
                if (groupField != null && !groupField.isEmpty()) {
                    groupValue = IReportConfCheckUtil.getObjectStr(collector.getValue(row, groupField));
                }
                putValueIntoMap(valueListMap, groupValue, xyValue);
            }
        } catch (NumberFormatException e) {
            
            // An escaping NumberFormatException empties the result, matching the other XY and time
            // builders.
            valueListMap.clear();
            LOG.error("chart '" + reportChart.getId() + "' dataSource value column not number.");
        }
        return valueListMap;
    }
    
    /** 
     * 将图表数据存入Map中
     * 
     * @param valueListMap 目标Map
     * @param groupValue 分组字段值
     * @param value 具体数据 
     */
    private static void putValueIntoMap(Map<String, List<ChartValue>> valueListMap, String groupValue,
            ChartValue value) {
        // An existing group's list is extended, so points keep the order in which the builders
        // produced them.
        if (valueListMap.containsKey(groupValue)) {
            valueListMap.get(groupValue).add(value);
        } else {
            // The first point of a new group creates that group's list. Groups therefore exist
            // only if they hold at least one point.
            List<ChartValue> chartValueList = new ArrayList<ChartValue>();
            chartValueList.add(value);
            valueListMap.put(groupValue, chartValueList);
        }
    }
}
