/*
 * Turns a 3D bar chart on a category plot into a percentage chart. filter takes the plot's
 * renderer and range axis, which must be a BarRenderer3D and a NumberAxis or the casts fail. It
 * gives the bars percent value labels, fixes the axis to 0 through 1.19 with 0.2 ticks, and
 * formats tick labels as percentages. Values are expected as fractions, so 0.25 shows as 25%.
 */
package com.security.ireport.util.chart.filter;

import com.security.ireport.engine.definition.IRChart;

import java.awt.Color;
import java.awt.Font;
import java.text.NumberFormat;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.NumberTickUnit;
import org.jfree.chart.labels.ItemLabelAnchor;
import org.jfree.chart.labels.ItemLabelPosition;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.renderer.category.BarRenderer3D;
import org.jfree.data.Range;
import org.jfree.ui.TextAnchor;

/**
 * PercentBarChartFilter
 */
public abstract class PercentBarChartFilter {

    private static final double D_10_0 = 10.0;

    private static final double D_0_2 = 0.2;

    private static final double D_0_1 = 0.1;

    /**
     * percentTickUnit
     */
    private static final double PERCENT_TICK_UNIT = D_0_2;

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
     * @param chartDefine
     *            the chart define
     * @param chart
     *            the chart
     */
    public static void filter(final IRChart chartDefine, final JFreeChart chart) {
        BarRenderer3D render = (BarRenderer3D) chart.getCategoryPlot().getRenderer();
        NumberAxis number = (NumberAxis) chart.getCategoryPlot().getRangeAxis();
        setPercentBarRender(render);
        setPercentRangeAxis(number);

        NumberFormat format = NumberFormat.getPercentInstance();
        // 数值轴是百分比格式显示
        number.setNumberFormatOverride(format);
    }

    /**
     * Sets the percent bar render.
     * @param render
     *            the new percent bar render
     */
    private static void setPercentBarRender(final BarRenderer3D render) {
        /** 设置条形图四周的边框颜色 */
        render.setItemMargin(D_0_1);
        render.setBaseOutlinePaint(Color.BLACK);
        NumberFormat numberFormat = NumberFormat.getPercentInstance();
        // The percent format multiplies by 100, so 0.1234 is labelled 12.34%. Labels keep at least
        // one integer digit and at most three.
        numberFormat.setMaximumFractionDigits(2);
        numberFormat.setMaximumIntegerDigits(3);
        numberFormat.setMinimumFractionDigits(0);
        numberFormat.setMinimumIntegerDigits(1);
        render.setItemLabelGenerator(new StandardCategoryItemLabelGenerator("{2}", numberFormat));
        // Places labels above each bar's top, anchored bottom-left and rotated by -π/6, which is
        // 30 degrees. The false argument skips the change event.
        render.setPositiveItemLabelPosition(new ItemLabelPosition(ItemLabelAnchor.OUTSIDE12,
            TextAnchor.BOTTOM_LEFT, TextAnchor.BOTTOM_LEFT, -Math.PI / 6.0), false);
        render.setItemLabelFont(new Font("SansSerif", Font.PLAIN, 9));
        // Reuses the 0.2 tick constant as the cap on bar width, given as a fraction of the
        // available space.
        render.setMaximumBarWidth(PERCENT_TICK_UNIT);

        render.setItemLabelAnchorOffset(D_10_0);
        render.setItemLabelsVisible(true);
    }

    /**
     * Sets the percent range axis.
     *
     * @param axis
     *            the new percent range axis
     */
    private static void setPercentRangeAxis(final NumberAxis axis) {
        NumberTickUnit unit = new NumberTickUnit(PERCENT_TICK_UNIT);

        axis.setTickUnit(unit);
        // The upper bound 1.19 leaves headroom above the 100% tick but stops before 1.2, so ticks
        // read 0%, 20% up to 100%. false leaves the auto-range flag as it is and true notifies
        // listeners.
        axis.setRange(new Range(PERCENT_MIN_RANGE, PERCENT_MAX_RANGE), false, true);
    }
}
