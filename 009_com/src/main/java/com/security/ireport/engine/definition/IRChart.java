/*
 * Describes one chart element, extending ComponentElement with chart type, dataset, plot, two
 * axes, display and export sizes, time range and time granularity. The plot and both axes start as
 * fresh objects, while the dataset stays null until addIRDataSet or setIRDataSet. clone
 * deep-copies those four objects. getTimeLevelShowStr reads the granularity through
 * getIntTimeLevel to pick a localized label.
 */
package com.security.ireport.engine.definition;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.util.LocaleUtil;

/**
 * chart属性定义
 * 
 */
public class IRChart extends ComponentElement {

    public static final int TABLECHARTWIDTH = 120;

    public static final int TABLECHARTHIGHT = 60;

    /** 日志对象 */
    private static final transient Log LOG = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    /** 显示数据下钻最大数据容量 */
    private static final int MAX_DATA_DRILL = 5000;

    /** 生成图表默认宽 */
    private static final int CHARTWIDTH = 529;

    /** 生成图表默认高 */
    private static final int CHARTHEIGHT = 250;

    /** 图形类型 */
    private String chartType;

    /** 是否显示数据下钻按钮 */
    private boolean showDataDrill;

    /** 是否显示图例 */
    private boolean legend = true;

    /** 是否显示值 */
    private boolean valueShowTop = false;

    /** chart的数据集 */
    private IRDataSet iRDataSet;

    /** 图形的横向宽度 */
    private int width = 0;

    /** 图形的纵向高度 */
    private int height = 0;

    /** 导出文件生成图表宽度 */
    private int exportWidth = CHARTWIDTH;

    /** 导出文件生成图表高度 */
    private int exportHeight = CHARTHEIGHT;

    /** 图形的显示参数 */
    private IRPlot plot = new IRPlot();

    /** Y轴 */
    private IRAxis rangeAxis = new IRAxis();

    /** X轴 */
    private IRAxis domainAxis = new IRAxis();

    /** 图形数据标注时做TopN统计 */
    private int topN = 0;
    
    /** 时间粒度 */
    private String timeLevel = "";
    
    /** 起始时间 */
    private long startTime = -1;
    
    /** 终止时间 */
    private long endTime = -1;
    
    /** 是否使用参数的日期作为X轴 */
    private boolean domainAxisByParaDate = true;
    
    /** 散点图横坐标宽度 */
    private double pointWidth = 2;
    
    /** 散点图纵坐标高度 */
    private double pointHeight = 2;
    
    /**
     * 查询数据时的排序方式
     */
    private String sortOrder;

    /** 显示控制标示 */
    private String display;
    
    /** 是否封装于tableCell中 */
    private boolean tableCell = false;
    
    public IRChart() {
        // Field defaults: width and height 0, export size 529 by 250, legend on, values on top
        // off, start and end time -1, point size 2 by 2, and sortOrder and display null.
        super();
    }

    /**
     * 设置图形显示参数
     * @param chartPlot 图形显示参数
     */
    public void addPlot(IRPlot chartPlot) {
        plot = chartPlot;
    }

    /**
     * 设置图形数据集
     * @param iRDS 图形数据集
     */
    public void addIRDataSet(IRDataSet iRDS) {
        // Stored as given; clone later calls this dataset's clone directly, so it must be set
        // before cloning.
        iRDataSet = iRDS;
    }

    public String getChartType() {
        return chartType;
    }

    public void setChartType(String chartType) {
        this.chartType = chartType;
    }

    public boolean isLegend() {
        return legend;
    }

    public void setLegend(boolean legend) {
        this.legend = legend;
    }

    public IRDataSet getIRDataSet() {
        return iRDataSet;
    }

    public void setIRDataSet(IRDataSet iRDataSetT) {
        this.iRDataSet = iRDataSetT;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public IRPlot getPlot() {
        return plot;
    }

    public void setPlot(IRPlot plot) {
        this.plot = plot;
    }

    public IRAxis getRangeAxis() {
        return rangeAxis;
    }

    public void setRangeAxis(IRAxis rangeAxis) {
        this.rangeAxis = rangeAxis;
    }

    public IRAxis getDomainAxis() {
        return domainAxis;
    }

    public void setDomainAxis(IRAxis domainAxis) {
        this.domainAxis = domainAxis;
    }

    @Override
    public IRChart clone() throws CloneNotSupportedException {
        IRChart newChart = null;

        try {
            // super.clone copies every field, so the four object references are then replaced with
            // their own clones to keep the copy from sharing them with the original.
            newChart = (IRChart) super.clone();
            IRPlot newPlot = this.plot.clone();
            IRDataSet newIRDataSet = this.iRDataSet.clone();
            IRAxis newRangeAxis = this.rangeAxis.clone();
            IRAxis newDomainAxis = this.domainAxis.clone();
            newChart.setPlot(newPlot);
            newChart.setDomainAxis(newDomainAxis);
            newChart.setRangeAxis(newRangeAxis);
            newChart.setIRDataSet(newIRDataSet);
        } catch (CloneNotSupportedException e) {
            LOG.error("clone fail! " + e.getMessage());
            throw e;
        }

        return newChart;
    }

    public int getTopN() {
        return topN;
    }

    public void setTopN(int top) {
         this.topN = top;
    }

    public int getExportWidth() {
        return exportWidth;
    }

    public void setExportWidth(int exportWidth) {
        this.exportWidth = exportWidth;
    }

    public int getExportHeight() {
        return exportHeight;
    }

    public void setExportHeight(int exportHeight) {
        this.exportHeight = exportHeight;
    }

    
    public String getTimeLevel() {
        return timeLevel;
    }

    public void setTimeLevel(String timeLevel) {
        this.timeLevel = timeLevel;
    }
    
    /**
     * 获取int的時間粒度
     * @return 时间int
     */
    public int getIntTimeLevel() {
        // timeLevel is read on a reversed scale where 1 and 4 swap and 2 and 3 swap: "1" gives 4
        // and "3" gives 2. A non-numeric value, including the empty default, gives -1, and any
        // other number such as 7 is returned as parsed.
        int intTimeLevel = 3;
        try {
            intTimeLevel = Integer.parseInt(timeLevel);
        } catch (Exception e) {
            intTimeLevel = -1;
        }
        switch (intTimeLevel) {
            case 1:
                intTimeLevel = 4;
                break;
            case 2:
                intTimeLevel = 3;
                break;
            case 3:
                intTimeLevel = 2;
                break;
            case 4:
                intTimeLevel = 1;
                break;
            default:
                break;
        }
        return intTimeLevel;
    }
    /**
     * 获取时间粒度对应的显示字符串
     * @return 时间显示字符
     */
    public String getTimeLevelShowStr() {
        String result = null;
        // Works on the converted value: timeLevel "4" becomes 1, the month label; "3" becomes 2,
        // day; "1" becomes 4, minute. "2" and every other input, including empty or non-numeric
        // text, end in the hour label.
        int intTimeLevel = getIntTimeLevel();
        switch (intTimeLevel) {
            case 1:
                result =  LocaleUtil.getProperty("text.time_month");
                break;
            case 2:
                result =  LocaleUtil.getProperty("text.time_day");
                break;
            case 4:
                result =  LocaleUtil.getProperty("text.time_min");
                break;
            default:
                result =  LocaleUtil.getProperty("text.time_hour");
                break;
        }
        return result;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public boolean isShowDataDrill() {
        return showDataDrill;
    }

    public void setShowDataDrill(int dataSize) {
        // Drill-down is offered only up to MAX_DATA_DRILL rows: a size of 5000 enables it, 5001
        // disables it.
        this.showDataDrill = (dataSize <= MAX_DATA_DRILL);
    }

    public boolean isDomainAxisByParaDate() {
        return domainAxisByParaDate;
    }

    public void setDomainAxisByParaDate(boolean domainAxisByParaDate) {
        this.domainAxisByParaDate = domainAxisByParaDate;
    }

    public double getPointWidth() {
        return pointWidth;
    }

    public void setPointWidth(double pointWidth) {
        // A non-positive width is logged and ignored, keeping the previous value, 2 at first.
        if (pointWidth > 0) {
            this.pointWidth = pointWidth;
        } else {
            LOG.error("pointWidth =" + pointWidth + " is invalid. reset pointWidth=" + this.pointWidth);
        }
    }

    public double getPointHeight() {
        return pointHeight;
    }

    public void setPointHeight(double pointHeight) {
        // Same rule as setPointWidth: only positive heights are stored.
        if (pointHeight > 0) {
            this.pointHeight = pointHeight;
        } else {
            LOG.error("pointHeight =" + pointHeight + " is invalid. reset pointHeight=" + this.pointHeight);
        }
    }

    public boolean isValueShowTop() {
        return valueShowTop;
    }

    public void setValueShowTop(boolean valueShowTop) {
        this.valueShowTop = valueShowTop;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public boolean isTableCell() {
        return tableCell;
    }

    public void setTableCell(boolean tableCell) {
        this.tableCell = tableCell;
    }
    @Override
    public String toString() {
        // Lists chart fields only; inherited fields, legend, showDataDrill, width, height and the
        // export size are left out.
        return "IRChart [chartType=" + chartType + ", valueShowTop=" + valueShowTop + ", iRDataSet=" + iRDataSet
                + ", plot=" + plot + ", rangeAxis=" + rangeAxis + ", domainAxis=" + domainAxis + ", topN=" + topN
                + ", timeLevel=" + timeLevel + ", startTime=" + startTime + ", endTime=" + endTime
                + ", domainAxisByParaDate=" + domainAxisByParaDate + ", pointWidth=" + pointWidth + ", pointHeight="
                + pointHeight + ", sortOrder=" + sortOrder + ", display=" + display + ", tableCell=" + tableCell + "]";
    }
    
    
}
