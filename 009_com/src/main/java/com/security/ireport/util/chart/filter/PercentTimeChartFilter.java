/*
 * Gives an XYPlot's range axis a percentage layout: ticks every 0.2 on a fixed 0 to 1.19 range
 * with percent tick labels, so 0.4 reads as 40%. The chart must have an XYPlot whose range axis is
 * a NumberAxis, or the cast fails.
 */
package com.security.ireport.util.chart.filter;

import com.security.ireport.engine.definition.IRChart;

import java.text.NumberFormat;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.NumberTickUnit;
import org.jfree.data.Range;

/**
 * PercentTimeChartFilter
 */
public abstract class PercentTimeChartFilter {

    /**
     * percentTickUnit
     */
    private static final double PERCENT_TICK_UNIT = 0.2;

    /**
     * percentMaxRange
     */
    private static final double PERCENT_MAX_RANGE = 1.19;

    /**
     * percentMinRange
     */
    private static final double PERCENT_MIN_RANGE = 0.0;

    /**
     * Filter.
     *
     * @param chartDefine the chart define
     * @param chart the chart
     */
    public static void filter(final IRChart chartDefine, final JFreeChart chart) {
        NumberAxis number = (NumberAxis) chart.getXYPlot().getRangeAxis();
        setPercentRangeAxis(number);
        NumberFormat format = NumberFormat.getPercentInstance();
        number.setNumberFormatOverride(format);
    }

    /**
     * Sets the percent range axis.
     *
     * @param axis the new percent range axis
     */
    private static void setPercentRangeAxis(final NumberAxis axis) {
        NumberTickUnit unit = new NumberTickUnit(PERCENT_TICK_UNIT);
        axis.setTickUnit(unit);
        // 1.19 keeps the 100% tick and leaves out 120%. Passing false leaves the axis's auto-range
        // setting unchanged.
        axis.setRange(new Range(PERCENT_MIN_RANGE, PERCENT_MAX_RANGE), false, true);
    }
}
