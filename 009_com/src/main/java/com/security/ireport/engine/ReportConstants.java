/*
 * Maps chart type names from report definitions to integer codes, and template orientation strings
 * to JFreeChart plot orientations. The name table is filled once in the static block and is
 * private, so after class loading it is only read by getChartType.
 */
package com.security.ireport.engine;

import com.security.ireport.engine.definition.IRChart;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.jfree.chart.plot.PlotOrientation;

/**
 * 报表引擎常量：图表类型编码、绘图方向转换.
 */
public final class ReportConstants {

    /** 未知图表类型 */
    public static final int CHART_TYPE_UNKNOWN = -1;

    /** 图表类型名（小写）到类型编码的映射 */
    private static final Map<String, Integer> CHART_TYPE_MAP = new HashMap<String, Integer>();

    static {
        CHART_TYPE_MAP.put("2dbarchart", 0);
        CHART_TYPE_MAP.put("2dpiechart", 1);
        CHART_TYPE_MAP.put("xychart", 2);
        CHART_TYPE_MAP.put("timechart", 3);
        CHART_TYPE_MAP.put("ringchart", 4);
        CHART_TYPE_MAP.put("areachart", 5);
        CHART_TYPE_MAP.put("xyareachart", 6);
        CHART_TYPE_MAP.put("timeareachart", 7);
        CHART_TYPE_MAP.put("stackedbarchart", 8);
        CHART_TYPE_MAP.put("dialchart", 9);
        CHART_TYPE_MAP.put("thermometerchart", 10);
        CHART_TYPE_MAP.put("xybarchart", 13);
        CHART_TYPE_MAP.put("stackedxybarchart", 14);
        CHART_TYPE_MAP.put("timebarchart", 15);
        CHART_TYPE_MAP.put("stackedtimeareachart", 16);
        CHART_TYPE_MAP.put("percent2dbarchart", 17);
        CHART_TYPE_MAP.put("percenttimechart", 18);
        CHART_TYPE_MAP.put("barchart", 20);
        CHART_TYPE_MAP.put("piechart", 21);
        CHART_TYPE_MAP.put("percentbarchart", 22);
        CHART_TYPE_MAP.put("complinechart", 23);
        CHART_TYPE_MAP.put("compbarchart", 24);
        CHART_TYPE_MAP.put("horibarchart", 30);
    }

    /**
     * Private constructor: the class has only static members.
     */
    private ReportConstants() {
    }

    /**
     * 取图表的类型编码，类型名不区分大小写；未知或为空时返回 -1.
     *
     * @param chart 图表定义
     * @return 类型编码
     */
    public static int getChartType(IRChart chart) {
        // A missing chart or chart type yields -1 instead of throwing NullPointerException.
        if (null == chart || null == chart.getChartType()) {
            return CHART_TYPE_UNKNOWN;
        }
        // Trimming and lowercasing in the English locale make the match ignore case and the
        // default locale: " StackedBarChart " becomes "stackedbarchart" and gives 8, while an
        // unlisted name gives -1.
        Integer type = CHART_TYPE_MAP.get(chart.getChartType().trim().toLowerCase(Locale.ENGLISH));
        return null == type ? CHART_TYPE_UNKNOWN : type.intValue();
    }

    /**
     * 模板中的方向（HORIZONTAL/VERTICAL）转换为图表方向，默认纵向.
     *
     * @param orientation 方向
     * @return PlotOrientation
     */
    public static PlotOrientation transPlotOrientation(String orientation) {
        // Any value other than HORIZONTAL in any case, null included, falls back to VERTICAL;
        // calling equalsIgnoreCase on the literal cannot throw on null.
        if ("HORIZONTAL".equalsIgnoreCase(orientation)) {
            return PlotOrientation.HORIZONTAL;
        }
        return PlotOrientation.VERTICAL;
    }
}
