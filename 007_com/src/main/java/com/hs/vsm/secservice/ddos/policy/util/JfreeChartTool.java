/*
 * Renders DDoS monitoring data as JFreeChart PNG images saved through ServletUtilities for the
 * caller's HTTP session and returns the saved name or a link to it. displayTimeSeriesChart builds
 * one time series per PrintBean, styles the plot and rounds a small value axis up to a tidy range.
 * displayEmptyChart draws a data-less bar chart with hidden axes as a placeholder. Both install
 * the same font theme globally in ChartFactory before creating their chart, and both return
 * FILE_NAME_ERROR when saving fails with IOException.
 */
package com.hs.vsm.secservice.ddos.policy.util;

import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.policy.beans.PrintBean;

import java.awt.Color;
import java.awt.Font;
import java.awt.geom.Ellipse2D;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.List;

import javax.servlet.http.HttpSession;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.StandardChartTheme;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.DateAxis;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.NumberTickUnit;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.chart.servlet.ServletUtilities;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.data.time.Second;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;
import org.jfree.data.xy.XYDataset;
import org.jfree.ui.RectangleInsets;

/**
 * A single object exists, created eagerly and reached through getInstance.
 */
public final class JfreeChartTool {

    public static final String FILE_NAME_ERROR = "";

    public static final String ERROR_MESSAGE = "";

    private static JfreeChartTool instance = new JfreeChartTool();

    private static final int WIDTH = 700;

    private static final int HEIGHT = 300;

    /**
     * Value axes whose automatic upper bound is below this are rounded up to a multiple of ten in
     * displayTimeSeriesChart.
     */
    private static final double NUM_ONE_HUNDRED = 100.0;

    private static final double NUM_TEN = 10.0;

    private static final double NUM_FIFTY = 50.0;

    private static final double NUM_TWO = 2.0;

    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    private JfreeChartTool() {

    }

    public static JfreeChartTool getInstance() {
        return JfreeChartTool.instance;
    }

    /**
     * Each bean becomes a TimeSeries keyed by second, so two values in the same second collapse
     * into the later one through addOrUpdate. Series 0, 1 and 2 are drawn blue, red and green, and
     * any further series use the renderer's default colors. Returns the saved PNG's file name, or
     * FILE_NAME_ERROR if writing it fails.
     */
    public String displayTimeSeriesChart(List<PrintBean> beans, String tableName, String timeAxisLabel, String valueAxisLabel,
            HttpSession currentSession) {
        int width = WIDTH;
        int height = HEIGHT;
        String imgFile = FILE_NAME_ERROR;
        try {
            TimeSeriesCollection dataset = new TimeSeriesCollection();

            for (PrintBean p : beans) {
                String serielName = p.getName();
                List<TimeSeriesReport> valueLs = p.getValues();

                final TimeSeries s1 = new TimeSeries(serielName, Second.class);
                for (TimeSeriesReport timeSeriesReport : valueLs) {
                    s1.addOrUpdate(new Second(timeSeriesReport.getMonitorTime()), timeSeriesReport.getValue());
                }
                dataset.addSeries(s1);

            }

            StandardChartTheme standardChartTheme = new StandardChartTheme("aticTheme");
            standardChartTheme.setLargeFont(new Font("SansSerif", Font.PLAIN, 12));
            standardChartTheme.setRegularFont(new Font("SansSerif", Font.PLAIN, 12));
            standardChartTheme.setExtraLargeFont(new Font("SansSerif", Font.PLAIN, 12));

            // The theme is set on ChartFactory itself, so it also applies to every chart created
            // afterwards, including by other callers.
            ChartFactory.setChartTheme(standardChartTheme);
            XYDataset xydataset = dataset;
            // Only the value label goes through AticUtil.getText; the title and time-axis label
            // are used as given.
            final String valueAxisLabelStr = AticUtil.getText(valueAxisLabel);
            JFreeChart chart = ChartFactory.createTimeSeriesChart(tableName, timeAxisLabel, valueAxisLabelStr, xydataset,
                    true,
                    false,
                    false);
            chart.setBackgroundPaint(Color.white);

            final XYPlot plot = (XYPlot) chart.getPlot();
            final XYPlot xyplot = (XYPlot) chart.getPlot();
            final XYLineAndShapeRenderer xylinerenderer = (XYLineAndShapeRenderer) xyplot.getRenderer();
            xylinerenderer.setSeriesPaint(0, new Color(0, 0, 255));
            xylinerenderer.setSeriesPaint(1, new Color(255, 0, 0));
            xylinerenderer.setSeriesPaint(2, new Color(0, 238, 118));
            final XYLineAndShapeRenderer xylineandshaperenderer = (XYLineAndShapeRenderer) plot.getRenderer();
            plot.setBackgroundPaint(Color.white);
            plot.setForegroundAlpha(1.0F);
            plot.setRangeGridlinePaint(new Color(127, 127, 127));
            plot.setRangeGridlinesVisible(true);
            // Sets a 50-unit offset between the data area and its axes on the right side only.
            plot.setAxisOffset(new RectangleInsets(0.0, 0.0, 0.0, NUM_FIFTY));
            plot.getRangeAxis().setLabel(valueAxisLabelStr);
            plot.setOutlinePaint(null);

            NumberAxis number = (NumberAxis) plot.getRangeAxis();
            double upperBound = number.getUpperBound();
            // An automatic range below 100 becomes 0..N, with N rounded up to a multiple of ten
            // and ten ticks. E.g. 37.4 rounds to 37 and becomes 40 with a tick every 4; below 1 it
            // becomes 10 with a tick every 1. Centering on N/2 keeps the 0..N window.
            if (upperBound < NUM_ONE_HUNDRED) {
                if (upperBound < 1) {
                    upperBound = NUM_TEN;
                }
                long temp = Math.round(upperBound);

                // 上限向上取整到10的倍数
                long newBound = (temp + (temp % 10 == 0 ? 0 : 10 - (temp % 10)));
                number.setRange(0, newBound);
                number.setTickUnit(new NumberTickUnit(newBound / NUM_TEN));
                number.centerRange(newBound / NUM_TWO);

            }
            // 设置坐标轴标尺值格式
            number.setNumberFormatOverride(NumberFormat.getIntegerInstance());
            // Marks every data point with a 2-pixel circle centred on it.
            xylineandshaperenderer.setBaseShapesVisible(true);
            xylineandshaperenderer.setShape(new Ellipse2D.Double(-1.0D, -1.0D, 2D, 2D));

            // Same axis object as number, so this format replaces the integer format set above
            // with grouped thousands such as 12,345.
            NumberAxis vn = (NumberAxis) plot.getRangeAxis(); // 数量轴
            DecimalFormat df = new DecimalFormat("###,###");
            vn.setNumberFormatOverride(df); // 数量轴整型化
            DateAxis dateaxis = (DateAxis) plot.getDomainAxis(); // 时间轴
            // Time ticks show minutes even though the data are keyed by second.
            dateaxis.setDateFormatOverride(new SimpleDateFormat("yyyy-MM-dd HH:mm"));
            imgFile = ServletUtilities.saveChartAsPNG(chart, width, height, null, currentSession);
        } catch (IOException e) {
            logger.error("getting dynamicBaseLine failed");
        }
        return imgFile;
    }

    /**
     * Builds an empty vertical bar chart on a white background with its axis lines, outline and
     * range axis hidden. Unlike displayTimeSeriesChart, it returns contextPath +
     * "/servlet/DisplayChart?filename=" + the saved name, or FILE_NAME_ERROR on IOException.
     */
    public String displayEmptyChart(String tableName, HttpSession currentSession, String contextPath) {
        int width = WIDTH;
        int height = HEIGHT;
        String imgFile = FILE_NAME_ERROR;
        try {
            DefaultCategoryDataset defaultDataset = new DefaultCategoryDataset();
            StandardChartTheme standardChartTheme = new StandardChartTheme("aticTheme");
            standardChartTheme.setLargeFont(new Font("SansSerif", Font.PLAIN, 12));
            standardChartTheme.setRegularFont(new Font("SansSerif", Font.PLAIN, 12));
            standardChartTheme.setExtraLargeFont(new Font("SansSerif", Font.PLAIN, 12));

            ChartFactory.setChartTheme(standardChartTheme);

            JFreeChart chart = ChartFactory.createBarChart(tableName, null, null, defaultDataset, PlotOrientation.VERTICAL,
                    true,
                    false,
                    false);
            chart.setBackgroundPaint(Color.WHITE);
            CategoryPlot plot = chart.getCategoryPlot();

            CategoryAxis domainAxis = plot.getDomainAxis();
            domainAxis.setAxisLineVisible(false);
            plot.setOutlinePaint(null);
            ValueAxis rangeAxis = plot.getRangeAxis();
            rangeAxis.setAxisLineVisible(false);
            plot.setBackgroundPaint(Color.WHITE);
            NumberAxis number = (NumberAxis) plot.getRangeAxis();
            number.setVisible(false);
            imgFile = contextPath + "/servlet/DisplayChart?filename=" + ServletUtilities.saveChartAsPNG(chart, width, height, null,
                    currentSession);
        } catch (IOException ex) {
            logger.error("getting block picture failed");
        }
        return imgFile;
    }
}
