/*
 * Turns a report chart template (IRChart) and its data into rendered JFreeChart images.
 * createChartOutput and createEmptyOutput build one ChartBuffer per data group through
 * createChartBuf, encode its images as PNG, and collect them with rendering info and legend colors
 * in a ChartEngineOutput. createChart picks a builder by the numeric chart type from
 * ReportConstants.getChartType: first createSimpleChart, then its createOtherSimpleChart fallback,
 * then createUnUseChart. Each builder makes axes, renderer and plot, and shared helpers then apply
 * colors, axis labels, margins, number formats, time-axis spans and fonts. The color helpers clear
 * and refill the legend color list on the template's IRPlot, so that list only describes the chart
 * built last.
 */
package com.security.ireport.util.chart;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.engine.ChartUtil;
import com.security.ireport.engine.ProviderException;
import com.security.ireport.engine.ReportConstants;
import com.security.ireport.engine.definition.IRAxis;
import com.security.ireport.engine.definition.IRChart;
import com.security.ireport.engine.definition.IRColorMap;
import com.security.ireport.engine.definition.IRPlot;
import com.security.ireport.engine.definition.IRSeriesColor;
import com.security.ireport.engine.definition.chart.ChartValue;
import com.security.ireport.engine.definition.chart.TimeChartValue;
import com.security.ireport.engine.definition.chart.XYChartValue;
import com.security.ireport.engine.output.ChartEngineOutput;
import com.security.ireport.model.vo.ChartBuffer;
import com.security.ireport.model.vo.LegendColor;
import com.security.ireport.util.ExportConfigUtil;
import com.security.ireport.util.IReportConfCheckUtil;
import com.security.ireport.util.IReportConfigUtil;
import com.security.ireport.util.LocaleUtil;
import com.security.ireport.util.ProductFaceUtil;
import com.security.ireport.util.chart.filter.ChartFilterUtil;
import com.security.ireport.util.chart.filter.IChartParaInvocator;
import com.security.ireport.util.chart.filter.MyDateAxis;
import com.security.ireport.util.chart.filter.MyPiePlot2D;
import com.security.ireport.util.chart.filter.MyPiePlot3D;
import com.security.ireport.util.chart.filter.PercentBarChartFilter;
import com.security.ireport.util.chart.filter.PercentTimeChartFilter;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Paint;
import java.awt.geom.Ellipse2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.jfree.chart.ChartRenderingInfo;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.AxisLocation;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryAxis3D;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.axis.DateAxis;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.NumberAxis3D;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.encoders.EncoderUtil;
import org.jfree.chart.entity.StandardEntityCollection;
import org.jfree.chart.labels.ItemLabelAnchor;
import org.jfree.chart.labels.ItemLabelPosition;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.labels.StandardCategoryToolTipGenerator;
import org.jfree.chart.labels.StandardPieToolTipGenerator;
import org.jfree.chart.labels.StandardXYItemLabelGenerator;
import org.jfree.chart.labels.StandardXYToolTipGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.DefaultDrawingSupplier;
import org.jfree.chart.plot.MeterPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.RingPlot;
import org.jfree.chart.plot.ThermometerPlot;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.AbstractRenderer;
import org.jfree.chart.renderer.category.AbstractCategoryItemRenderer;
import org.jfree.chart.renderer.category.AreaRenderer;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.chart.renderer.category.BarRenderer3D;
import org.jfree.chart.renderer.category.CategoryItemRenderer;
import org.jfree.chart.renderer.category.LineAndShapeRenderer;
import org.jfree.chart.renderer.category.StackedBarRenderer3D;
import org.jfree.chart.renderer.category.StatisticalBarRenderer;
import org.jfree.chart.renderer.xy.AbstractXYItemRenderer;
import org.jfree.chart.renderer.xy.StackedXYAreaRenderer2;
import org.jfree.chart.renderer.xy.StackedXYBarRenderer;
import org.jfree.chart.renderer.xy.XYAreaRenderer;
import org.jfree.chart.renderer.xy.XYBarRenderer;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.chart.title.TextTitle;
import org.jfree.chart.urls.StandardCategoryURLGenerator;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.general.Dataset;
import org.jfree.data.general.DefaultValueDataset;
import org.jfree.data.general.PieDataset;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;
import org.jfree.data.xy.XYDataset;
import org.jfree.ui.RectangleInsets;
import org.jfree.ui.TextAnchor;
import org.jfree.util.ShapeUtilities;

/**
 * 图表.
 */
@SuppressWarnings("deprecation")
public abstract class JChartFactory {
    /**
     * Category margin of the horizontal bar chart: 15% of the category axis length is shared out
     * as gaps between categories.
     */
    private static final double D_0_15 = 0.15D;
    private static final double D_4_0 = 4.0D;
    /**
     * Per-value step in the comparison bar chart's upper margin, which is 0.90 minus 0.06 times
     * the number of values.
     */
    private static final double D_0_06 = 0.06D;

    /**
     * Base of the two margin formulas: the upper margin in createCompBarChart and the lower margin
     * in createHoriBarChart each subtract a per-value step from it.
     */
    private static final double D_0_90 = 0.9D;

    /**
     * Upper margin used instead of the formula when the comparison bar dataset has exactly one
     * column and two rows.
     */
    private static final double D_0_86 = 0.86D;
    /**
     * Floor margin, used when a margin formula would reach zero or below, and as the small fixed
     * margin at the other end of the category axis.
     */
    private static final double D_0_02 = 0.02D;
    /**
     * Category margin of the comparison bar charts: 12% of the category axis length goes to gaps
     * between categories.
     */
    private static final double D_0_12 = 0.12D;
    /**
     * Twenty-unit inset, used as the left padding of the time line chart and as the right axis
     * offset of the comparison and horizontal bar charts.
     */
    private static final double D_20_D = 20D;
    /**
     * Size of the diamond shape given to the third series of the dataset-based comparison line
     * chart.
     */
    private static final float D_4_0F = 4.0f;
    /**
     * Right axis offset of the comparison line charts when they are not drawn in a table cell.
     */
    private static final double D_30_D = 30D;
    /**
     * Per-value step in the horizontal bar chart's lower margin, which is 0.90 minus 0.08 times
     * the number of values.
     */
    private static final double D_0_08 = 0.08D;
    private static final double D_0_04 = 0.04D;
    private static final double D_0_03 = 0.03D;

    /**
     * LOG.
     */
    private static final Log LOG = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    /** RANGE_AXIS_UPPER_MARGIN_MAX. */
    private static final double RANGE_AXIS_UPPER_MARGIN_MAX = 0.25;

    /** RANGE_AXIS_LOWER_MARGIN_MAX. */
    private static final double RANGE_AXIS_LOWER_MARGIN_MAX = 0.25;

    /** Font SanSerif. */
    private static final Font PIE_LABEL_FONT = new Font("SansSerif", Font.BOLD, 10);
    /** MAX Label WIDTH. */
    private static final double PIE_MAX_LABEL_WIDTH = 0.15D;

    /** BAR X Offset. */
    private static final double BAR_X_OFFSET = 20D;

    /** BAR Y Offset. */
    private static final double BAR_Y_OFFSET = 10D;

    /** BAR Wall Paint. */
    private static final Color BAR_WALL_PAINT = new Color(221, 221, 221);

    /** BAR Bg. */
    private static final Color COLOR_BG = new Color(250, 250, 250);

    /** BAR_MAX_WIDTH. */
    private static final double BAR_MAX_WIDTH = 0.06;

    /** BAR_RANGG_GRID_LINE_PAINT. */
    private static final Color BAR_RANGG_GRID_LINE_PAINT = new Color(127, 127, 127);

    /**
     * 图表处理器.
     */
    private static IChartParaInvocator filter =  new ChartParaInvocatorImpl();

    /**
     * 创建图表image buffer.
     * 
     * @param reportChart
     *            模板
     * @param valueMap
     *            数据集
     * @return 图表image buffer
     * @throws ProviderException e
     */
    public static ChartEngineOutput createChartOutput(IRChart reportChart,
            Map<String, ChartValue[]> valueMap) throws ProviderException {
        // Builds one chart per map entry; each entry is a data group whose key becomes a title
        // suffix. Every entry must hold at least one value: a null or empty array aborts the whole
        // call with ProviderException, and so does a chart type that no builder handles. The
        // output keeps parallel lists, appended in map iteration order: render info, PNG content,
        // export PNG content (only outside table cells) and legend colors.
        ChartEngineOutput chartOutput = new ChartEngineOutput();
        List<byte[]> content = new ArrayList<byte[]>();
        List<byte[]> exportContent = new ArrayList<byte[]>();
        List<List<LegendColor>> legendColorList = new ArrayList<List<LegendColor>>();
        for (Map.Entry<String, ChartValue[]> item : valueMap.entrySet()) {
            ChartValue[] values = item.getValue();
            if (null != values && values.length >= 1) {
                // Non-empty data never shows the no-data message, so isEmpty is false and no
                // locale, key or size is passed.
                ChartBuffer temp = JChartFactory.createChartBuf(reportChart, values, item.getKey(), false, null, null, 0);
                if (null == temp) {
                    throw new ProviderException("can't create chart, maybe it isn't supported chart.");
                }
                // Render info is added before encoding. An IOException below is only logged, so
                // this group still keeps its render info and legend entry even when its PNG is
                // missing from content.
                chartOutput.getRenderInfoList().add(temp.getInfo());
                byte[] image = null;
                try {
                    // Images are encoded as PNG with JFreeChart's EncoderUtil; the content type
                    // set at the end matches this format.
                    image = EncoderUtil.encode(temp.getBufferedImage(), "png");
                    content.add(image);
                    // The export image exists only for charts outside table cells, because
                    // createChartBuf renders it only in that case.
                    if (!reportChart.isTableCell()) {
                        image = EncoderUtil.encode(temp.getExportBufferedImage(), "png");
                        exportContent.add(image);
                    }
                } catch (IOException ioe) {
                    LOG.error("createChartOutput error");
                }
                // The list is copied because building the next group's chart clears and refills
                // the same legend color list on the template's plot. Without the copy, every
                // group's entry would show the last group's colors.
                legendColorList.add(new ArrayList<LegendColor>(reportChart.getPlot().getLegendColorList()));
            } else {
                throw new ProviderException("createChartOutput: The ChartValue is null or empty");
            }
        }
        chartOutput.setContent(content);
        chartOutput.setExportContent(exportContent);
        chartOutput.setLegendColorList(legendColorList);
        // Each element id and content type describes the whole output, not a single group.
        chartOutput.setContentType("image/png");
        chartOutput.setElementId(reportChart.getId());
        return chartOutput;
    }

    /**
     * 创建空数据的图表.
     * 
     * @param locale
     *            locale
     * @param reportChart
     *            模板
     * @param noDateKey
     *            无数据提示
     * @param noDateSize
     *            noDateSize
     * @return 空数据图表image buffer
     * @throws ProviderException 导出异常
     */
    public static ChartEngineOutput createEmptyOutput(Locale locale,
            IRChart reportChart, String noDateKey, int noDateSize) throws ProviderException {
        // Renders a single placeholder chart for a report with no data. A clone of the template is
        // switched to the pie chart type and built from an empty value array, so the plot shows
        // the localized no-data message at font size noDateSize. Besides the normal and export
        // images, the output can carry the small-height variants made by setEmptySmallImage.
        ChartEngineOutput chartOutput = new ChartEngineOutput();
        List<byte[]> content = new ArrayList<byte[]>();
        List<byte[]> exportContent = new ArrayList<byte[]>();
        ChartValue[] values = new ChartValue[0];
        IRChart cloneChart = null;
        try {
            // The template is cloned so that the chart type change below does not reach the
            // caller's template.
            cloneChart = reportChart.clone();
        } catch (CloneNotSupportedException e) {
            LOG.error(e.getMessage());
        }
        cloneChart.setChartType("PieChart");
        // An empty group name gives titles with no suffix. isEmpty true makes createChartBuf set
        // the no-data message from locale and noDateKey.
        ChartBuffer temp = JChartFactory.createChartBuf(cloneChart, values, "", true, locale, noDateKey, noDateSize);
        if (null == temp) {
            throw new ProviderException("can't create chart, maybe it isn't supported chart.");
        }
        chartOutput.getRenderInfoList().add(temp.getInfo());
        byte[] image = null;
        try {
            image = EncoderUtil.encode(temp.getBufferedImage(), "png");
            content.add(image);
            if (!reportChart.isTableCell()) {
                image = EncoderUtil.encode(temp.getExportBufferedImage(), "png");
                exportContent.add(image);
            }
            // These small-height images exist only when setEmptySmallImage produced them, that is
            // when ExportConfigUtil enables the empty small height; the Excel one also needs a
            // chart outside a table cell.
            if (null != temp.getEmptySmallBufferedImage()) {
                chartOutput.setExportSmallHeightContent(EncoderUtil.encode(temp.getEmptySmallBufferedImage(), "png"));
            }
            if (null != temp.getEmptySmallExcelBufferedImage()) {
                chartOutput.setExportSmallExcelHeightContent(EncoderUtil.encode(temp.getEmptySmallExcelBufferedImage(), "png"));
            }
        } catch (IOException ioe) {
            LOG.error("createEmptyOutput error");
        }
        chartOutput.setContent(content);
        chartOutput.setExportContent(exportContent);
        chartOutput.setContentType("image/png");
        chartOutput.setElementId(reportChart.getId());
        return chartOutput;
    }

    /**
     * @param reportChart modle
     * @param dataset dataset
     * @return ChartBuffer
     */
    public static ChartBuffer createChartBuf(IRChart reportChart, Dataset dataset) {
        // Dataset-based variant. The sizes come straight from the template's width, height, export
        // width and export height rather than from the image range calculator, and the export
        // image is rendered even for table cells. Returns null when createChart finds no builder
        // for the chart type.
        ChartBuffer chartBuf = null;
        JFreeChart chart;
        chart = JChartFactory.createChart(reportChart, dataset);
        if (chart != null) {
            chart.setBackgroundPaint(COLOR_BG);
            chartBuf = new ChartBuffer();
            // The on-screen rendering records its entities (tooltips, links) into this info. The
            // export rendering gets its own throwaway info, so it cannot overwrite them.
            ChartRenderingInfo info = new ChartRenderingInfo(new StandardEntityCollection());
            BufferedImage bufferedImage = chart.createBufferedImage(reportChart.getWidth(),
                    reportChart.getHeight(), info);
            chartBuf.setBufferedImage(bufferedImage);
            chartBuf.setInfo(info);
            BufferedImage exportBufferedImage = chart.createBufferedImage(reportChart.getExportWidth(),
                    reportChart.getExportHeight(), new ChartRenderingInfo(new StandardEntityCollection()));
            chartBuf.setExportBufferedImage(exportBufferedImage);
        }
        return chartBuf;
    }

    /**
     * 创建图表image buffer.
     * 
     * @param reportChart
     *            模板
     * @param values
     *            数据
     * @param groupName
     *            分组名称
     * @param isEmpty 数据是否空
     * @param locale locale
     * @param noDateKey nodata key
     * @param noDateSize nodata size
     * @return 图表image buffer
     */
    public static ChartBuffer createChartBuf(IRChart reportChart,
            ChartValue[] values, String groupName, boolean isEmpty, Locale locale, String noDateKey, int noDateSize) {
        // Main rendering path. The image range is computed from the template and values before the
        // chart is built, and gives the on-screen, export and small empty sizes. Returns null when
        // no builder handles the chart type; both public callers turn that into a
        // ProviderException.
        ChartBuffer chartBuf = null;
        IChartParaInvocator.ImageRange imageRange = filter.calculateImageRange(reportChart, values);
        JFreeChart chart = JChartFactory.createChart(reportChart, values);
        // Stores the value count on the template; on the empty-output path the array is empty, so
        // this is 0.
        reportChart.setShowDataDrill(values.length);
        if (chart != null) {
            // The group suffix from transGroup goes on both the title and the subtitle: group "g1"
            // with title "Traffic" gives the title "Traffic(g1)".
            TextTitle subtitle = new TextTitle(reportChart.getSubTitle() + transGroup(groupName),
                    new Font("sans-serif", Font.BOLD, 12));
            if (isEmpty) {
                // Only empty charts get the no-data message; LocaleUtil looks up noDateKey for the
                // given locale, and the font size comes from noDateSize.
                chart.getPlot().setNoDataMessage(LocaleUtil.getLocaleText(locale, noDateKey));
                chart.getPlot().setNoDataMessageFont(new Font("sans-serif", Font.PLAIN, noDateSize));
            }
            chart.setTitle(reportChart.getTitle() + transGroup(groupName));
            chart.addSubtitle(subtitle);
            chartBuf = new ChartBuffer();
            ChartRenderingInfo info = new ChartRenderingInfo(new StandardEntityCollection());
            BufferedImage bufferedImage = null;
            // This on-screen rendering fills info, and the buffer keeps info so that callers can
            // read the chart's entities.
            bufferedImage = chart.createBufferedImage(imageRange.getWidth(), imageRange.getHeight(), info);
            chartBuf.setBufferedImage(bufferedImage);
            chartBuf.setInfo(info);
            // Table-cell charts get no export image, so the buffer's export image stays unset for
            // them.
            if (!reportChart.isTableCell()) {
                BufferedImage exportBufferedImage = chart.createBufferedImage(imageRange.getExportWidth(),
                        imageRange.getExportHeight(), new ChartRenderingInfo(new StandardEntityCollection()));
                chartBuf.setExportBufferedImage(exportBufferedImage);
            }
            setEmptySmallImage(isEmpty, reportChart, chart, imageRange, chartBuf);
        }
        return chartBuf;
    }

    /**
     * setEmptySmallImage.
     * 
     * @param isEmpty isEmpty
     * @param reportChart reportChart
     * @param chart chart
     * @param imageRange imageRange
     * @param chartBuf chartBuf
     */
    private static void setEmptySmallImage(boolean isEmpty, IRChart reportChart, JFreeChart chart,
            IChartParaInvocator.ImageRange imageRange, ChartBuffer chartBuf) {
        // Height comes from the image range unless ExportConfigUtil gives an explicit value, where
        // -1 means unset. A range height of 80 with a configured 120 gives 120; a configured -1
        // keeps 80.
        int height = imageRange.getExportSmallHeight();
        if (-1 != ExportConfigUtil.getEmptySmallHeight()) {
            height = ExportConfigUtil.getEmptySmallHeight();
        }
        // Both small images are rendered with the buffer's own ChartRenderingInfo. JFreeChart
        // clears that info on each draw, so afterwards it describes the last image rendered here.
        if (isEmpty && ExportConfigUtil.isEmptySmallHeight()) {
            BufferedImage emptySmallBufferedImage = chart.createBufferedImage(imageRange.getWidth(),
                    height, chartBuf.getInfo());
            chartBuf.setEmptySmallBufferedImage(emptySmallBufferedImage);
        }
        // The Excel-sized small image uses the export width and, like the normal export image, is
        // skipped for table cells.
        if (!reportChart.isTableCell() && isEmpty && ExportConfigUtil.isEmptySmallHeight()) {
            BufferedImage emptySmallExcelBufferedImage = chart.createBufferedImage(imageRange.getExportWidth(),
                    height, chartBuf.getInfo());
            chartBuf.setEmptySmallExcelBufferedImage(emptySmallExcelBufferedImage);
        }
    }

    /**
     * 把分组名称变成title.
     * 
     * @param groupName
     *            分组名
     * @return 格式化分组名
     */
    private static String transGroup(String groupName) {
        // Names that isStringEmpty reports as empty give no suffix; any other name is wrapped in
        // parentheses, so "g1" becomes "(g1)".
        if (IReportConfCheckUtil.isStringEmpty(groupName)) {
            return "";
        } else {
            return "(" + groupName + ")";
        }
    }

    /**
     * 创建图表.
     * 
     * @param reportChart
     *            模板
     * @param dataset
     *            数据
     * @return 图表
     */
    public static JFreeChart createChart(IRChart reportChart, Dataset dataset) {
        // Dataset variant of the dispatcher. Only createSimpleChart is tried, with no
        // createUnUseChart fallback, so types that only that method lists return null here.
        JFreeChart chart = null;
        chart = JChartFactory.createSimpleChart(reportChart, dataset);
        if (null != chart) {
            chart.setBackgroundPaint(COLOR_BG);
        }
        return chart;
    }
    /**
     * createEmptyChart.
     * 
     * @param reportChart reportChart
     * @return jfreechart
     */
    public static JFreeChart createEmptyChart(IRChart reportChart) {
        // Builds a placeholder chart, not yet rendered, from an empty value array. A clone
        // switched to the pie chart type is used, so the caller's template keeps its own type.
        // Titles come from the original template with no group suffix. The no-data message comes
        // from the single-argument LocaleUtil lookup of the key ireport.nodata, at size 15.
        ChartValue[] values = new ChartValue[0];
        IRChart cloneChart = null;
        try {
            cloneChart = reportChart.clone();
        } catch (CloneNotSupportedException e) {
            LOG.error(e.getMessage());
        }
        cloneChart.setChartType("PieChart");
        // Logs the class of the current thread's context class loader at info level; the same line
        // recurs in most builders.
        LOG.info("---------->" + Thread.currentThread().getContextClassLoader().getClass().getName());
        JFreeChart chart = createChart(cloneChart, values);
        if (chart != null) {
            TextTitle subtitle = new TextTitle(reportChart.getSubTitle(),
                    new Font("sans-serif", Font.BOLD, 12));
            chart.getPlot().setNoDataMessage(LocaleUtil.getLocaleText("ireport.nodata"));
            chart.getPlot().setNoDataMessageFont(new Font("sans-serif", Font.PLAIN, 15));
            chart.setTitle(reportChart.getTitle());
            chart.addSubtitle(subtitle);
        }
        return chart;
    }
    /**
     * 创建图表.
     * 
     * @param reportChart
     *            模板
     * @param values
     *            数据
     * @return 图表
     */
    public static JFreeChart createChart(IRChart reportChart, ChartValue[] values) {
        // Tries createSimpleChart, which falls through to createOtherSimpleChart itself, and then
        // createUnUseChart. The result is null only when none of the three switches lists the
        // chart type. The shared background is set last, so the result of every builder gets it.
        LOG.info("---------->" + Thread.currentThread().getContextClassLoader().getClass().getName());
        JFreeChart chart = null;
        chart = createSimpleChart(reportChart, values);
        if (null == chart) {
            // A null from the first two dispatch levels is what sends the chart type here.
            chart = createUnUseChart(reportChart, values);
        }
        if (null != chart) {
            chart.setBackgroundPaint(COLOR_BG);
        }
        return chart;
    }

    /**
     * createUnUseChart.
     * 
     * @param reportChart reportChart
     * @param values values
     * @return JFreeChart
     */
    private static JFreeChart createUnUseChart(IRChart reportChart, ChartValue[] values) {
        // Third-level dispatch for types 4, 5, 8, 9, 10, 13, 14 and 15. These builders take no
        // series colors, axis labels or range formatting from the template; handFont still adjusts
        // fonts on their category and XY plots.
        JFreeChart chart = null;
        switch (ReportConstants.getChartType(reportChart)) {
        case 4:
            chart = createRingChart(reportChart, values);
            break;
        case 5:
            chart = createAreaChart(reportChart, values);
            break;
        case 8:
            chart = createStackedBarChart(reportChart, values);
            break;
        case 9:
            chart = createDialChart(reportChart, values);
            break;
        case 10:
            chart = createThermometerChart(reportChart, values);
            break;
        case 13:
            chart = createXYBarChart(reportChart, values);
            break;
        case 14:
            chart = createStackedXYBarChart(reportChart, values);
            break;
        case 15:
            chart = createTimeBarChart(reportChart, values);
            break;
        default:
            break;
        }
        // handFont only changes category and XY plots, so the ring, dial and thermometer plots
        // keep the library fonts.
        if  (null != chart) {
            handFont(chart.getPlot());
        }
        return chart;
    }

    /**
     * createOtherSimpleChart.
     * 
     * @param reportChart reportChart
     * @param dataset dataset
     * @return jfreechart
     */
    private static JFreeChart createOtherSimpleChart(IRChart reportChart, Dataset dataset) {
        // Dataset fallback for types 6, 7, 18, 23 and 24. The dataset is cast to the type each
        // builder expects, so a mismatched dataset throws ClassCastException; type 18 needs a
        // TimeSeriesCollection. Other types return null, and the caller applies handFont.
        LOG.info("---------->" + Thread.currentThread().getContextClassLoader().getClass().getName());
        JFreeChart chart = null;
        switch (ReportConstants.getChartType(reportChart)) {
        case 6:
            chart = createXYAreaChart(reportChart, (XYDataset) dataset);
            break;
        case 7:
            chart = createTimeAreaChart(reportChart, (XYDataset) dataset);
            break;
        case 18:
            chart = createPercentTimeChart(reportChart, (TimeSeriesCollection) dataset);
            break;
        case 23:
            chart = createCompLineChart(reportChart, (CategoryDataset) dataset);
            break;
        case 24:
            chart = createCompBarChart(reportChart, (CategoryDataset) dataset);
            break;
        default:
            break;
        }
        return chart;
    }

    /**
     * 创建图表.
     * 
     * @param reportChart
     *            模板
     * @param dataset
     *            数据
     * @return 图表
     */
    private static JFreeChart createSimpleChart(IRChart reportChart, Dataset dataset) {
        // First-level dataset dispatch for types 0, 1, 2, 3, 20 and 21; other types go to
        // createOtherSimpleChart. Each cast must match what the chart type needs: category, pie or
        // XY. handFont runs on any non-null result, including results from the fallback.
        LOG.info("---------->" + Thread.currentThread().getContextClassLoader().getClass().getName());
        JFreeChart chart = null;
        switch (ReportConstants.getChartType(reportChart)) {
        case 0:
            chart = create2DBarChart(reportChart, (CategoryDataset) dataset);
            break;
        case 1:
            chart = create2DPieChart(reportChart, (PieDataset) dataset);
            break;
        case 2:
            chart = createXYChart(reportChart, (XYDataset) dataset);
            break;
        case 3:
            chart = createTimeChart(reportChart, (XYDataset) dataset);
            break;
        case 20:
            chart = createBarChart(reportChart, (CategoryDataset) dataset);
            break;
        case 21:
            chart = createPieChart(reportChart, (PieDataset) dataset);
            break;
        default:
            chart = createOtherSimpleChart(reportChart, dataset);
            break;
        }
        if  (null != chart) {
            handFont(chart.getPlot());
        }
        return chart;
    }

    /**
     * 创建图表.
     * 
     * @param reportChart
     *            模板
     * @param values
     *            数据
     * @return 图表
     */
    private static JFreeChart createSimpleChart(IRChart reportChart, ChartValue[] values) {
        // First-level value dispatch. Types 0, 1, 2, 3, 20, 21, 6 and 7 are handled here, others
        // through createOtherSimpleChart. Each builder turns the raw ChartValue array into the
        // dataset it needs through ChartDataSetFactory, then attaches URL generators built from
        // the same values. handFont runs after both switches, and a null result lets createChart
        // try createUnUseChart.
        LOG.info("---------->" + Thread.currentThread().getContextClassLoader().getClass().getName());
        JFreeChart chart = null;
        switch (ReportConstants.getChartType(reportChart)) {
        case 0:
            chart = create2DBarChart(reportChart, values);
            break;
        case 1:
            chart = create2DPieChart(reportChart, values);
            break;
        case 2:
            chart = createXYChart(reportChart, values);
            break;
        case 3:
            chart = createTimeChart(reportChart, values);
            break;
        case 20:
            chart = createBarChart(reportChart, values);
            break;
        case 21:
            chart = createPieChart(reportChart, values);
            break;
        case 6:
            chart = createXYAreaChart(reportChart, values);
            break;
        case 7:
            chart = createTimeAreaChart(reportChart, values);
            break;
        default:
            chart = createOtherSimpleChart(reportChart, values);
            break;
        }
        if  (null != chart) {
            handFont(chart.getPlot());
        }
        return chart;
    }

    /**
     * 创建图表.
     * 
     * @param reportChart
     *            模板
     * @param values
     *            数据
     * @return 图表
     */
    private static JFreeChart createOtherSimpleChart(IRChart reportChart, ChartValue[] values) {
        // Second-level dispatch for types 16, 17, 18, 22, 23, 24 and 30. Anything else returns
        // null, which createChart takes as the signal to try createUnUseChart.
        LOG.info("---------->" + Thread.currentThread().getContextClassLoader().getClass().getName());
        JFreeChart chart = null;
        switch (ReportConstants.getChartType(reportChart)) {
        case 16:
            chart = createStackedTimeAreaChart(reportChart, values);
            break;
        case 17:
            chart = createPercent2DBarChart(reportChart, values);
            break;
        case 18:
            chart = createPercentTimeChart(reportChart, values);
            break;
        case 23:
            chart = createCompLineChart(reportChart, values);
            break;
        case 24:
            chart = createCompBarChart(reportChart, values);
            break;
        case 30:
            chart = createHoriBarChart(reportChart, values);
            break;
        case 22:
            chart = createPercentBarChart(reportChart, values);
            break;
        default:
            break;
        }
        return chart;
    }

    /**
     * 创建3D立体柱状图.
     * 
     * @param reportChart
     *            模板
     * @param values
     *            数据
     * @return 图表
     */
    private static JFreeChart createBarChart(IRChart reportChart, ChartValue[] values) {
        // The cast to BarRenderer3D holds because createBarChart(dataset) always installs one. The
        // URL generator gets the raw values so its links can refer back to them, and the range
        // axis format is applied once the plot exists.
        CategoryDataset dataset = ChartDataSetFactory.createBarCategoryDataset(reportChart, values);
        JFreeChart chart = createBarChart(reportChart, dataset);
        CategoryPlot plot = (CategoryPlot) chart.getPlot();
        BarRenderer3D render = (BarRenderer3D) plot.getRenderer();
        IReportStandardCategoryURLGenerator urlGenerator = new IReportStandardCategoryURLGenerator();
        urlGenerator.setChartValue(values);
        render.setItemURLGenerator(urlGenerator);
        formatRangeAxis(plot.getRangeAxis(), reportChart.getRangeAxis());
        return chart;
    }

    /**
     * 创建2D柱状图.
     * 
     * @param reportChart
     *            模板
     * @param values
     *            数据
     * @return 图表
     */
    private static JFreeChart create2DBarChart(IRChart reportChart, ChartValue[] values) {
        // The plot from create2DBarChart(dataset) uses a StatisticalBarRenderer, which is a
        // BarRenderer, so the cast holds.
        CategoryDataset dataset = ChartDataSetFactory.create2DBarCategoryDataset(reportChart, values);
        JFreeChart chart = create2DBarChart(reportChart, dataset);
        CategoryPlot plot = (CategoryPlot) chart.getPlot();
        BarRenderer render = (BarRenderer) plot.getRenderer();
        // Shadows are turned off here, on the returned plot, not inside the dataset builder.
        render.setShadowVisible(false);
        IReportStandardCategoryURLGenerator urlGenerator = new IReportStandardCategoryURLGenerator();
        urlGenerator.setChartValue(values);
        render.setItemURLGenerator(urlGenerator);
        formatRangeAxis(plot.getRangeAxis(), reportChart.getRangeAxis());
        return chart;
    }

    /**
     * 设置RangeAxis格式.
     * 
     * @param axis
     *            axis
     * @param rangeAxis
     *            IRAxis
     */
    private static void formatRangeAxis(ValueAxis axis, IRAxis rangeAxis) {
        // Only number axes are formatted, and only when the template's format type equals
        // NumberFormat, ignoring case; other format types leave the axis as it is.
        if (!(axis instanceof NumberAxis)) {
            return;
        }
        NumberAxis numberAxis = (NumberAxis) axis;
        String formatType = rangeAxis.getFormatType();
        String formatValue = rangeAxis.getFormatValue();
        if (!IReportConfCheckUtil.isStringEmpty(formatType)) {
            if (formatType.equalsIgnoreCase("NumberFormat")) {
                formatNumber(numberAxis, formatValue);
            }
        }
    }

    /**
     * 设置数据循环.
     * 
     * @param axis
     *            axis
     * @param values
     *            values
     */
    private static void setNumberAxisLowBound(ValueAxis axis, ChartValue[] values) {
        // Pins the lower bound at 0 only when no value is positive. The loop returns at the first
        // TimeChartValue with a value above 0, or XYChartValue with Y above 0; values of other
        // types are ignored. With all values at 0 the axis starts at 0 rather than taking an auto
        // range around zero. Callers run this after the builder has applied the template's fixed
        // range, so it can replace a fixed lower bound.
        if (!(axis instanceof NumberAxis) || null == values || 0 == values.length) {
            return;
        }

        for (ChartValue value : values) {
            if (value instanceof TimeChartValue) {
                if (value.getValue() > 0) {
                    return;
                }
            } else if (value instanceof XYChartValue) {
                if (((XYChartValue) value).getYValue() > 0) {
                    return;
                }
            }
        }
        NumberAxis numberAxis = (NumberAxis) axis;
        numberAxis.setLowerBound(0D);
    }

    /**
     * 设置数据循环.
     * 
     * @param axis
     *            axis
     * @param dataset dataset
     */
    private static void setNumberAxisLowBound(ValueAxis axis, TimeSeriesCollection dataset) {
        // Same rule over a TimeSeriesCollection: any item above 0 in any series leaves the axis
        // alone, otherwise the lower bound becomes 0. Each item must carry a non-null value, since
        // its doubleValue is read.
        if (!(axis instanceof NumberAxis) || null == dataset || 0 == dataset.getSeriesCount()) {
            return;
        }

        for (int i = 0; i < dataset.getSeriesCount(); i++) {
            TimeSeries t = dataset.getSeries(i);
            if (t.getItemCount() > 0) {
                for (int j = 0; j < t.getItemCount(); j++) {
                    if (t.getDataItem(j).getValue().doubleValue() > 0) {
                        return;
                    }
                }
            }
        }
        NumberAxis numberAxis = (NumberAxis) axis;
        numberAxis.setLowerBound(0D);
    }

    /**
     * 设置RangeAxis格式.
     * 
     * @param numberAxis
     *            numberAxis
     * @param formatValue
     *            formatValue
     */
    private static void formatNumber(NumberAxis numberAxis, String formatValue) {
        // A non-empty pattern becomes a DecimalFormat pattern; otherwise the default DecimalFormat
        // is used. A pattern with no decimal point also switches the axis to integer tick units,
        // so "#,##0" ticks at whole numbers while "0.00" keeps the standard units. A null pattern
        // skips that switch. An invalid pattern throws inside the try and is logged, and the axis
        // keeps no override.
        NumberFormat formatter = null;
        try {
            if (!IReportConfCheckUtil.isStringEmpty(formatValue)) {
                formatter = new DecimalFormat(formatValue);
            } else {
                formatter = new DecimalFormat();
            }
            numberAxis.setNumberFormatOverride(formatter);
            if (formatValue != null && !formatValue.contains(".")) {
                numberAxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
            }
        } catch (Exception e) {
            LOG.error("formatValue=" + formatValue + " " + e.getMessage());
        }
    }

    /**
     * createBarChart.
     * 
     * @param reportChart
     *            模板
     * @param dataset
     *            dataset
     * @return jfreechart
     */
    private static JFreeChart createBarChart(IRChart reportChart, CategoryDataset dataset) {
        // Builds the 3D bar plot: 3D category and number axes, a BarRenderer3D with depth offsets
        // BAR_X_OFFSET and BAR_Y_OFFSET, and colors and labels from the template. Bar outline and
        // plot background depend on the configured report.productName; any value but the one
        // tested gets a black outline and a white background. The configured value must be
        // non-null, since equalsIgnoreCase is called on it.
        String productName = IReportConfigUtil.getInstance().getConfig("report.productName");
        CategoryAxis3D categoryAxis = new CategoryAxis3D();
        ValueAxis valueAxis = new NumberAxis3D();
        BarRenderer3D renderer = new BarRenderer3D(BAR_X_OFFSET, BAR_Y_OFFSET);
        if (productName.equalsIgnoreCase("VSM V2")) {
            renderer.setBaseOutlinePaint(new Color(244, 244, 244));
        } else {
            renderer.setBaseOutlinePaint(Color.BLACK);
        }
        // setValueShowTop runs first; the template's label generator then applies its own settings
        // to the same renderer.
        setValueShowTop(reportChart, renderer);
        reportChart.getPlot().getLabelGenerator().setToolTipAndLabelGenerator(renderer);
        renderer.setWallPaint(BAR_WALL_PAINT);
        renderer.setDrawBarOutline(false);
        // Caps each bar at 6% of the available axis length, so a few categories do not produce
        // very wide bars.
        renderer.setMaximumBarWidth(BAR_MAX_WIDTH);
        CategoryPlot plot = new CategoryPlot(dataset, categoryAxis, valueAxis, renderer);
        plot.setForegroundAlpha(reportChart.getPlot().getForegroundAlpha());
        // The template's orientation is translated to a JFreeChart PlotOrientation by
        // ReportConstants.
        plot.setOrientation(ReportConstants.transPlotOrientation(reportChart.getPlot().getOrientation()));
        plot.setRangeGridlinePaint(BAR_RANGG_GRID_LINE_PAINT);
        if (productName.equalsIgnoreCase("VSM V2")) {
            plot.setBackgroundPaint(COLOR_BG);
        } else {
            plot.setBackgroundPaint(new java.awt.Color(255, 255, 255));
        }
        // The cast holds because the value axis above is a NumberAxis3D, a subclass of NumberAxis.
        NumberAxis rangeAxis = (NumberAxis) plot.getRangeAxis();
        rangeAxis.setAutoRange(true);
        setSeriesChartSeriesColor(reportChart.getPlot(), renderer, dataset);
        LOG.info("---------->" + Thread.currentThread().getContextClassLoader().getClass().getName());
        // The legend is off (last argument false). Legend colors reach callers through the
        // template's legend color list instead.
        JFreeChart chart = new JFreeChart(reportChart.getTitle(), new Font("sans-serif", Font.BOLD, 18),
                plot, false);
        // setAxis runs after the chart exists and sets the axis labels, visibility, range margins
        // and category label angle from the template.
        setAxis(plot, reportChart);
        return chart;
    }

    /**
     * create2DBarChart.
     * 
     * @param reportChart
     *            模板
     * @param dataset
     *            dataset
     * @return jfreechart
     */
    private static JFreeChart create2DBarChart(IRChart reportChart, CategoryDataset dataset) {
        // 2D counterpart of createBarChart, with plain axes and a StatisticalBarRenderer. The
        // error indicators are drawn with a zero-width white stroke, so only the bars stand out.
        // Backgrounds again depend on the configured product name.
        String productName = IReportConfigUtil.getInstance().getConfig("report.productName");
        // 横坐标
        CategoryAxis categoryAxis = new CategoryAxis();
        // 纵坐标
        ValueAxis valueAxis = new NumberAxis();
        StatisticalBarRenderer renderer = new StatisticalBarRenderer();
        renderer.setErrorIndicatorStroke(new BasicStroke(0.0F));
        renderer.setErrorIndicatorPaint(new Color(255, 255, 255));
        setValueShowTop(reportChart, renderer);
        reportChart.getPlot().getLabelGenerator().setToolTipAndLabelGenerator(renderer);
        if (productName.equalsIgnoreCase("VSM V2")) {
            renderer.setBaseOutlinePaint(COLOR_BG);
        } else {
            renderer.setBaseOutlinePaint(Color.BLACK);
        }
        renderer.setDrawBarOutline(false);
        // 设置最大的柱的宽度
        renderer.setMaximumBarWidth(BAR_MAX_WIDTH);
        CategoryPlot plot = new CategoryPlot(dataset, categoryAxis, valueAxis, renderer);
        plot.setForegroundAlpha(reportChart.getPlot().getForegroundAlpha());
        plot.setOrientation(ReportConstants.transPlotOrientation(reportChart.getPlot().getOrientation()));
        plot.setRangeGridlinePaint(BAR_RANGG_GRID_LINE_PAINT);
        if (productName.equalsIgnoreCase("VSM V2")) {
            plot.setBackgroundPaint(new Color(244, 244, 244));
        } else {
            plot.setBackgroundPaint(new java.awt.Color(255, 255, 255));
        }
        NumberAxis rangeAxis = (NumberAxis) plot.getRangeAxis();
        rangeAxis.setAutoRange(true);
        setSeriesChartSeriesColor(reportChart.getPlot(), renderer, dataset);
        LOG.info("---------->" + Thread.currentThread().getContextClassLoader().getClass().getName());
        // 创建图表
        JFreeChart chart = new JFreeChart(reportChart.getTitle(), new Font("sans-serif", Font.BOLD, 18),
                plot, false);
        setAxis(plot, reportChart);
        return chart;
    }

    /**
     * 占比堆积柱图.
     * 
     * @param reportChart
     *            模板
     * @param values
     *            数据集
     * @return 图表
     */
    private static JFreeChart createPercentBarChart(IRChart reportChart, ChartValue[] values) {
        // Builds a normal 3D bar chart from the values, then lets PercentBarChartFilter rework it.
        // The filter runs last so it sees the finished plot and axes.
        JFreeChart chart = createBarChart(reportChart, values);
        PercentBarChartFilter.filter(reportChart, chart);
        return chart;
    }

    /**
     * 占比2D柱状图.
     * 
     * @param reportChart
     *            模板
     * @param values
     *            数据集
     * @return 图表
     */
    private static JFreeChart createPercent2DBarChart(IRChart reportChart, ChartValue[] values) {
        // 2D variant of the percent bar chart, with the filter again applied last.
        JFreeChart chart = create2DBarChart(reportChart, values);
        PercentBarChartFilter.filter(reportChart, chart);
        return chart;
    }

    /**
     * createPieChart.
     * 
     * @param reportChart
     *            模板
     * @param values
     *            数据集
     * @return 图表
     */
    private static JFreeChart createPieChart(IRChart reportChart, ChartValue[] values) {
        // ChartDataSetFactory limits the pie dataset using the template's topN. The cast to
        // MyPiePlot3D holds because createPieChart(dataset) always builds one.
        PieDataset dataset = ChartDataSetFactory.createPieDataset(reportChart, values, reportChart.getTopN());
        JFreeChart chart = createPieChart(reportChart, dataset);
        MyPiePlot3D plot = (MyPiePlot3D) chart.getPlot();
        IReportStandardPieURLGenerator urlGenerator = new IReportStandardPieURLGenerator();
        urlGenerator.setChartValue(values);
        plot.setURLGenerator(urlGenerator);
        return chart;
    }

    /**
     * create2DPieChart.
     * 
     * @param reportChart
     *            模板
     * @param values
     *            数据集
     * @return 图表
     */
    private static JFreeChart create2DPieChart(IRChart reportChart, ChartValue[] values) {
        // 2D variant: the dataset is cut by topN the same way, and the cast to MyPiePlot2D holds
        // because create2DPieChart(dataset) builds one.
        PieDataset dataset = ChartDataSetFactory.createPieDataset(reportChart, values, reportChart.getTopN());
        JFreeChart chart = create2DPieChart(reportChart, dataset);
        MyPiePlot2D plot = (MyPiePlot2D) chart.getPlot();
        IReportStandardPieURLGenerator urlGenerator = new IReportStandardPieURLGenerator();
        urlGenerator.setChartValue(values);
        plot.setURLGenerator(urlGenerator);
        return chart;
    }

    /**
     * createPieChart.
     * 
     * @param reportChart
     *            模板
     * @param dataset
     *            dataset
     * @return jfreechart
     */
    private static JFreeChart createPieChart(IRChart reportChart, PieDataset dataset) {
        // Section labels show only when the item count is below the template's showWhenLessNum: 5
        // items against 10 show labels, while 10 or more hide them. Label width is capped at 15%
        // of the plot, and the 0.08 interior gap leaves room around the pie for them.
        MyPiePlot3D plot = new MyPiePlot3D(dataset, reportChart.getPlot().getSectionLabelMaxLen());
        int itemCount = dataset.getItemCount();
        boolean isShowLabel = itemCount < reportChart.getPlot().getShowWhenLessNum();
        reportChart.getPlot().getLabelGenerator().setToolTipAndLabelGenerator(plot, isShowLabel);
        // 设置图形是否是椭圆形还是圆形
        plot.setCircular(true);
        // 透明度
        plot.setForegroundAlpha(reportChart.getPlot().getForegroundAlpha());
        plot.setMaximumLabelWidth(PIE_MAX_LABEL_WIDTH);
        // 设置标签的字体
        plot.setLabelFont(PIE_LABEL_FONT);
        // 设置第一个 饼块section 的开始位置,默认是12点钟方向
        plot.setStartAngle(0D);
        // Label gap and link margin are fractions of the plot size.
        plot.setLabelGap(0.03D);
        plot.setLabelLinkMargin(0.04D);
        // 设置labal 的背景颜色
        plot.setLabelBackgroundPaint(new java.awt.Color(255, 255, 192));
        plot.setBackgroundPaint(COLOR_BG);
        plot.setInteriorGap(0.08D);
        // Colors are assigned last, after the label generator, and refill the template's legend
        // color list with one entry per pie section.
        setPiePlotSeriesColor(reportChart.getPlot(), plot, dataset);
        LOG.info("---------->" + Thread.currentThread().getContextClassLoader().getClass().getName());
        // 创建图表
        return new JFreeChart(reportChart.getTitle(), new Font("sans-serif", Font.BOLD, 18),
                plot, false);
    }

    /**
     * create2DPieChart.
     * 
     * @param reportChart
     *            模板
     * @param dataset
     *            dataset
     * @return jfreechart
     */
    private static JFreeChart create2DPieChart(IRChart reportChart, PieDataset dataset) {
        // Same setup as the 3D pie, plus zero shadow offsets, so the flat pie draws without a
        // shadow.
        MyPiePlot2D plot = new MyPiePlot2D(dataset, reportChart.getPlot().getSectionLabelMaxLen());
        int itemCount = dataset.getItemCount();
        boolean isShowLabel = itemCount < reportChart.getPlot().getShowWhenLessNum();
        reportChart.getPlot().getLabelGenerator().setToolTipAndLabelGenerator(plot, isShowLabel);
        // 设置图形是否是椭圆形还是圆形
        plot.setCircular(true);
        // 透明度
        plot.setForegroundAlpha(reportChart.getPlot().getForegroundAlpha());
        plot.setMaximumLabelWidth(PIE_MAX_LABEL_WIDTH);
        // 设置标签的字体
        plot.setLabelFont(PIE_LABEL_FONT);
        // 设置第一个 饼块section 的开始位置,默认是12点钟方向
        plot.setStartAngle(0D);
        plot.setLabelGap(0.03D);
        plot.setLabelLinkMargin(0.04D);
        // 设置labal 的背景颜色
        plot.setLabelBackgroundPaint(new java.awt.Color(255, 255, 192));
        plot.setBackgroundPaint(COLOR_BG);
        plot.setInteriorGap(0.08D);
        plot.setShadowXOffset(0.0D);
        plot.setShadowYOffset(0.0D);
        setPiePlotSeriesColor(reportChart.getPlot(), plot, dataset);
        LOG.info("---------->" + Thread.currentThread().getContextClassLoader().getClass().getName());
        // 创建图表
        return new JFreeChart(reportChart.getTitle(), new Font("sans-serif", Font.BOLD, 18),
                plot, false);
    }

    /**
     * createXYChart.
     * 
     * @param reportChart
     *            模板
     * @param values
     *            数据集
     * @return 图表
     */
    private static JFreeChart createXYChart(IRChart reportChart, ChartValue[] values) {
        // XY line chart from values. After the builder, the range axis gets the template's format
        // and then the values-based lower bound check. Because that check runs after the builder's
        // fixed-range step, data with no positive value ends with a lower bound of 0.
        XYDataset dataset = ChartDataSetFactory.createXYDataset(values);
        JFreeChart chart = createXYChart(reportChart, dataset);
        XYPlot plot = (XYPlot) chart.getPlot();
        XYItemRenderer renderer = plot.getRenderer();
        IReportXYURLGenerator urlGenerator = new IReportXYURLGenerator();
        urlGenerator.setChartValue(values);
        renderer.setURLGenerator(urlGenerator);
        formatRangeAxis(plot.getRangeAxis(), reportChart.getRangeAxis());
        setNumberAxisLowBound(plot.getRangeAxis(), values);
        return chart;
    }

    /**
     * createXYChart.
     * 
     * @param reportChart
     *            模板
     * @param dataset
     *            dataset
     * @return jfreechart
     */
    private static JFreeChart createXYChart(IRChart reportChart, XYDataset dataset) {
        // Plain number axes on both sides and an XYLineAndShapeRenderer with the template's XY
        // tooltip generator. Points are drawn as a 2 by 2 ellipse spanning -1 to 1 on each axis,
        // so it is centred on the data point. Any fixed range from the template is applied to the
        // Y axis before the chart is wrapped.
        NumberAxis xAxis = new NumberAxis();
        NumberAxis yAxis = new NumberAxis();
        XYItemRenderer renderer = new XYLineAndShapeRenderer();
        renderer.setBaseToolTipGenerator(reportChart.getPlot().getLabelGenerator().createStandardXYToolTipGenerator());
        XYPlot plot = new XYPlot(dataset, xAxis, yAxis, renderer);
        // 透明度
        plot.setForegroundAlpha(reportChart.getPlot().getForegroundAlpha());
        plot.setOrientation(ReportConstants.transPlotOrientation(reportChart.getPlot().getOrientation()));
        setXYChartSeriesColor(reportChart.getPlot(), renderer, dataset);
        // The renderer is read back from the plot and cast; it is the XYLineAndShapeRenderer
        // created above.
        XYLineAndShapeRenderer xylineandshaperenderer = (XYLineAndShapeRenderer) plot.getRenderer();
        xylineandshaperenderer.setShape(new Ellipse2D.Double(-1D, -1D, 2D, 2D));
        setNumberAxisLowBound(yAxis, reportChart.getRangeAxis());
        LOG.info("---------->" + Thread.currentThread().getContextClassLoader().getClass().getName());
        // 创建图表
        JFreeChart chart = new JFreeChart(reportChart.getTitle(), new Font("sans-serif", Font.BOLD, 18),
                plot, false);
        setAxis(plot, reportChart);
        return chart;
    }

    /**
     * createXYAreaChart.
     * 
     * @param reportChart
     *            模板
     * @param values
     *            数据集
     * @return 图表
     */
    private static JFreeChart createXYAreaChart(IRChart reportChart, ChartValue[] values) {
        // Same follow-up steps as createXYChart: a URL generator from the values, the range
        // format, then the zero lower bound when no value is positive.
        XYDataset dataset = ChartDataSetFactory.createXYDataset(values);
        JFreeChart chart = createXYAreaChart(reportChart, dataset);
        XYPlot plot = (XYPlot) chart.getPlot();
        XYItemRenderer renderer = plot.getRenderer();
        IReportXYURLGenerator urlGenerator = new IReportXYURLGenerator();
        urlGenerator.setChartValue(values);
        renderer.setURLGenerator(urlGenerator);
        formatRangeAxis(plot.getRangeAxis(), reportChart.getRangeAxis());
        setNumberAxisLowBound(plot.getRangeAxis(), values);
        return chart;
    }

    /**
     * createXYAreaChart.
     * 
     * @param reportChart
     *            模板
     * @param dataset
     *            dataset
     * @return jfreechart
     */
    private static JFreeChart createXYAreaChart(IRChart reportChart, XYDataset dataset) {
        // The X axis does not stretch its range to include zero, so X data from 100 to 200 is
        // shown as such rather than as 0 to 200.
        NumberAxis xAxis = new NumberAxis();
        xAxis.setAutoRangeIncludesZero(false);
        NumberAxis yAxis = new NumberAxis();
        XYAreaRenderer renderer = new XYAreaRenderer();
        renderer.setBaseToolTipGenerator(reportChart.getPlot().getLabelGenerator().createStandardXYToolTipGenerator());
        XYPlot plot = new XYPlot(dataset, xAxis, yAxis, renderer);
        // 透明度
        plot.setForegroundAlpha(reportChart.getPlot().getForegroundAlpha());
        plot.setOrientation(ReportConstants.transPlotOrientation(reportChart.getPlot().getOrientation()));
        setXYChartSeriesColor(reportChart.getPlot(), renderer, dataset);
        setNumberAxisLowBound(yAxis, reportChart.getRangeAxis());
        LOG.info("---------->" + Thread.currentThread().getContextClassLoader().getClass().getName());
        // 创建图表
        JFreeChart chart = new JFreeChart(reportChart.getTitle(), new Font("sans-serif", Font.BOLD, 18),
                plot, false);
        setAxis(plot, reportChart);
        return chart;
    }

    /**
     * 时间折线图.
     * 
     * @param reportChart
     *            模板
     * @param values
     *            数据集
     * @return 图表
     */
    private static JFreeChart createTimeChart(IRChart reportChart, ChartValue[] values) {
        // Time line chart. The dataset from createTimeDataset must be a TimeSeriesCollection,
        // because createTimeChart(dataset) casts it for filerTimeChart. The time axis is then set
        // up again from the raw values, and this later pass decides the axis span. Table cells
        // lose the axis offset, and every time line chart gets 20 units of left padding.
        String productName = IReportConfigUtil.getInstance().getConfig("report.productName");
        XYDataset dataset = ChartDataSetFactory.createTimeDataset(values, reportChart);
        JFreeChart chart = createTimeChart(reportChart, dataset);
        XYPlot plot = (XYPlot) chart.getPlot();
        // The plot background is set again here by the configured product name, on top of the
        // builder's defaults.
        if (productName.equalsIgnoreCase("VSM V2")) {
            plot.setBackgroundPaint(COLOR_BG);
        } else {
            plot.setBackgroundPaint(new java.awt.Color(255, 255, 255));
        }
        XYItemRenderer renderer = plot.getRenderer();
        IReportTimeURLGenerator urlGenerator = new IReportTimeURLGenerator();
        urlGenerator.setChartValue(values);
        renderer.setURLGenerator(urlGenerator);
        // Second time-axis pass, from the values rather than the dataset; it runs after the
        // builder's pass and so takes effect.
        filerTimeChart(reportChart, plot, values);
        formatRangeAxis(plot.getRangeAxis(), reportChart.getRangeAxis());
        setNumberAxisLowBound(plot.getRangeAxis(), values);
        // Inside a table cell the axes sit directly on the plot area with no gap.
        if (reportChart.isTableCell()) {
            plot.setAxisOffset(new RectangleInsets(0D, 0D, 0D, 0D));
        }
        chart.setPadding(new RectangleInsets(2D, D_20_D, 2D, 2D));
        return chart;
    }

    /**
     * Returns {earliest, latest} time in milliseconds over all values, or an empty array for null
     * or empty input. Every element must be a TimeChartValue, since each one is cast. For times
     * 5000, 2000 and 9000 the result is {2000, 9000}.
     */
    private static long[] countMaxMinTime(ChartValue[] values) {
        if (null != values && 0 != values.length) {
            long[] maxMinTime = new long[2];
            long startTime = 0;
            long endTime = 0;
            startTime = ((TimeChartValue) values[0]).getTime().getTime();
            endTime = startTime;
            for (int i = 1; i < values.length; i++) {
                TimeChartValue value = (TimeChartValue) values[i];
                if (value.getTime().getTime() > endTime) {
                    endTime = value.getTime().getTime();
                }
                if (value.getTime().getTime() < startTime) {
                    startTime = value.getTime().getTime();
                }
            }
            maxMinTime[0] = startTime;
            maxMinTime[1] = endTime;
            return maxMinTime;
        } else {
            return new long[0];
        }
    }

    /**
     * 时间折线图百分化展示.
     * 
     * @param reportChart
     *            模板
     * @param values
     *            数据集
     * @return 图表
     */
    private static JFreeChart createPercentTimeChart(IRChart reportChart, ChartValue[] values) {
        // Time line chart built from the values, then reworked by PercentTimeChartFilter as the
        // last step.
        JFreeChart chart = createTimeChart(reportChart, values);
        PercentTimeChartFilter.filter(reportChart, chart);
        return chart;
    }

    /**
     * 时间折线图百分化展示.
     * 
     * @param reportChart
     *            模板
     * @param dataset
     *            数据集
     * @return 图表
     */
    public static JFreeChart createPercentTimeChart(IRChart reportChart, TimeSeriesCollection dataset) {
        // Public dataset variant. Any exception while building or filtering is logged and replaced
        // by the no-data pie from createEmptyChart, so callers get a chart rather than an
        // exception. The background is the shared color whatever the product name.
        try {
            JFreeChart chart = createToPercentTimeChart(reportChart, dataset);
            XYPlot plot = (XYPlot) chart.getPlot();
            plot.setBackgroundPaint(COLOR_BG);
            filerTimeChart(reportChart, plot, dataset);
            formatRangeAxis(plot.getRangeAxis(), reportChart.getRangeAxis());
            setNumberAxisLowBound(plot.getRangeAxis(), dataset);
            PercentTimeChartFilter.filter(reportChart, chart);
            return chart;
        } catch (Exception e) {
            LOG.error(e.getMessage());
            return JChartFactory.createEmptyChart(reportChart);
        }
    }

    /**
     * createToPercentTimeChart.
     * 
     * @param reportChart
     *            模板
     * @param dataset
     *            数据集
     * @return 图表
     */
    private static JFreeChart createToPercentTimeChart(IRChart reportChart, XYDataset dataset) {
        // Like createTimeChart(dataset), but the tooltip generator is set before the plot is
        // created and no time-axis pass happens here; the caller runs it. The point marker spans
        // from (-1,-1) to (pointWidth-1, pointHeight-1): with 2 and 2 it is centred on the point,
        // with 6 and 6 it reaches 5 to the right and down.
        ValueAxis timeAxis = new MyDateAxis();
        NumberAxis valueAxis = new NumberAxis();
        XYLineAndShapeRenderer renderer = new XYLineAndShapeRenderer();
        renderer.setBaseToolTipGenerator(reportChart.getPlot().getLabelGenerator().createTimeSeriesToolTipGenerator());
        XYPlot plot = new XYPlot(dataset, timeAxis, valueAxis, renderer);
        // 透明度
        plot.setForegroundAlpha(reportChart.getPlot().getForegroundAlpha());
        plot.setOrientation(ReportConstants.transPlotOrientation(reportChart.getPlot().getOrientation()));
        setXYChartSeriesColor(reportChart.getPlot(), renderer, dataset);
        XYLineAndShapeRenderer xylineandshaperenderer = (XYLineAndShapeRenderer) plot.getRenderer();
        double pointWidth = reportChart.getPointWidth();
        double pointHeight = reportChart.getPointHeight();
        xylineandshaperenderer.setShape(new Ellipse2D.Double(-1D, -1D, pointWidth, pointHeight));
        setNumberAxisLowBound(valueAxis, reportChart.getRangeAxis());
        LOG.info("---------->" + Thread.currentThread().getContextClassLoader().getClass().getName());
        // 创建图表
        JFreeChart chart = new JFreeChart(reportChart.getTitle(), new Font("sans-serif", Font.BOLD, 18),
                plot, false);
        setAxis(plot, reportChart);
        return chart;
    }

    /**
     * createTimeChart.
     * 
     * @param reportChart
     *            模板
     * @param dataset
     *            数据集
     * @return 图表
     */
    private static JFreeChart createTimeChart(IRChart reportChart, XYDataset dataset) {
        // Time line chart on a MyDateAxis. The dataset must be a TimeSeriesCollection, because it
        // is cast for filerTimeChart. Tooltips and item labels are set after the chart is created.
        ValueAxis timeAxis = new MyDateAxis();
        NumberAxis valueAxis = new NumberAxis();
        XYLineAndShapeRenderer renderer = new XYLineAndShapeRenderer();
        XYPlot plot = new XYPlot(dataset, timeAxis, valueAxis, renderer);
        // 透明度
        plot.setForegroundAlpha(reportChart.getPlot().getForegroundAlpha());
        plot.setOrientation(ReportConstants.transPlotOrientation(reportChart.getPlot().getOrientation()));
        setXYChartSeriesColor(reportChart.getPlot(), renderer, dataset);
        XYLineAndShapeRenderer xylineandshaperenderer = (XYLineAndShapeRenderer) plot.getRenderer();
        double pointWidth = reportChart.getPointWidth();
        double pointHeight = reportChart.getPointHeight();
        xylineandshaperenderer.setShape(new Ellipse2D.Double(-1D, -1D, pointWidth, pointHeight));
        // First time-axis pass, from the dataset; the values-based caller runs a second pass after
        // this one.
        filerTimeChart(reportChart, plot, (TimeSeriesCollection) dataset);
        setNumberAxisLowBound(valueAxis, reportChart.getRangeAxis());
        LOG.info("---------->" + Thread.currentThread().getContextClassLoader().getClass().getName());
        // 创建图表
        JFreeChart chart = new JFreeChart(reportChart.getTitle(), new Font("sans-serif", Font.BOLD, 18),
                plot, false);
        // setValueShowTop installs a standard XY label generator and turns labels on. The line
        // after it replaces that generator with the template's time-series one, and the visibility
        // stays on.
        renderer.setBaseToolTipGenerator(reportChart.getPlot().getLabelGenerator().createTimeSeriesToolTipGenerator());
        setValueShowTop(reportChart, renderer);
        renderer.setBaseItemLabelGenerator(reportChart.getPlot().getLabelGenerator().createTimeSeriesItemLabelGenerator());
        setAxis(plot, reportChart);
        return chart;
    }

    /**
     * createCompLineChart.
     * 
     * @param reportChart
     *            模板
     * @param dataset
     *            数据集
     * @return 图表
     */
    private static JFreeChart createCompLineChart(IRChart reportChart, CategoryDataset dataset) {
        // Comparison line chart from a prepared dataset, with legend and tooltips on. Domain
        // margins of 0 put the first and last categories on the plot edges. The axis offset leaves
        // 30 units on the right.
        JFreeChart chart = createCompLineChart(reportChart, reportChart.getTitle(), "", "",
                dataset, PlotOrientation.VERTICAL, true, true, false);
        chart.setBackgroundPaint(COLOR_BG);
        CategoryPlot plot = (CategoryPlot) chart.getPlot();
        plot.setBackgroundPaint(COLOR_BG);
        plot.setForegroundAlpha(reportChart.getPlot().getForegroundAlpha());
        plot.setRangeGridlinePaint(BAR_RANGG_GRID_LINE_PAINT);
        plot.setDomainGridlinesVisible(true);
        plot.setAxisOffset(new RectangleInsets(0D, 0D, 0D, D_30_D));
        formatRangeAxis(plot.getRangeAxis(), reportChart.getRangeAxis());
        CategoryAxis axis = plot.getDomainAxis();
        axis.setUpperMargin(0D);
        axis.setLowerMargin(0D);
        LineAndShapeRenderer renderer = (LineAndShapeRenderer) plot.getRenderer();
        // For the third series (index 2), the connecting line is hidden and its shape is set to a
        // diamond of size 4.
        renderer.setSeriesLinesVisible(2, false);
        renderer.setSeriesShape(2, ShapeUtilities.createDiamond(D_4_0F));
        // Shape outlines are drawn, and shapes use the fill paint, which here is the background
        // color.
        renderer.setDrawOutlines(true);
        renderer.setUseFillPaint(true);
        renderer.setBaseFillPaint(COLOR_BG);
        // setValueShowTop turns item labels on; the template's comparison-line generator then
        // replaces the generator it set.
        setValueShowTop(reportChart, renderer);
        renderer.setBaseItemLabelGenerator(
                reportChart.getPlot().getLabelGenerator().createCompLineItemLabelGenerator());
        setLineAxis(plot, reportChart);
        NumberAxis valueAxis = new NumberAxis();
        setNumberAxisLowBound(valueAxis, reportChart.getRangeAxis());
        return chart;
    }

    /**
     * createCompLineChart.
     * 
     * @param reportChart
     *            模板
     * @param title
     *            title
     * @param categoryAxisLabel
     *            categoryAxisLabel
     * @param valueAxisLabel
     *            valueAxisLabel
     * @param dataset
     *            数据
     * @param orientation
     *            orientation
     * @param legend
     *            legend
     * @param tooltips
     *            tooltips
     * @param urls
     *            urls
     * @return jfreechart
     */
    private static JFreeChart createCompLineChart(IRChart reportChart, String title,
            String categoryAxisLabel, String valueAxisLabel, CategoryDataset dataset,
            PlotOrientation orientation, boolean legend, boolean tooltips, boolean urls) {
        if (orientation == null) {
            throw new IllegalArgumentException("Null 'orientation' argument.");
        }
        CategoryAxis categoryAxis = new CategoryAxis(categoryAxisLabel);
        ValueAxis valueAxis = new NumberAxis(valueAxisLabel);
        // Line-only renderer: lines on, shapes off. Series colors come from the dataset rows
        // through setSeriesChartSeriesColor. The template's tooltip generator is added when
        // tooltips is true, and standard category URLs when urls is true. The orientation must not
        // be null.
        LineAndShapeRenderer renderer = new LineAndShapeRenderer(true, false);
        setSeriesChartSeriesColor(reportChart.getPlot(), renderer, dataset);
        if (tooltips) {
            renderer.setBaseToolTipGenerator(reportChart.getPlot().getLabelGenerator()
                    .createCompLineToolTipGenerator());
        }
        if (urls) {
            renderer.setBaseItemURLGenerator(new StandardCategoryURLGenerator());
        }
        CategoryPlot plot = new CategoryPlot(dataset, categoryAxis, valueAxis, renderer);
        plot.setOrientation(orientation);
        LOG.info("---------->" + Thread.currentThread().getContextClassLoader().getClass().getName());
        return new JFreeChart(title, new Font("sans-serif", Font.BOLD, 18), plot, legend);
    }

    /**
     * createCompLineChart.
     * 
     * @param reportChart
     *            模板
     * @param title
     *            title
     * @param categoryAxisLabel
     *            categoryAxisLabel
     * @param valueAxisLabel
     *            valueAxisLabel
     * @param values
     *            数据
     * @param orientation
     *            orientation
     * @param tooltips
     *            tooltips
     * @param urls
     *            urls
     * @return jfreechart
     */
    private static JFreeChart createCompLineChart(IRChart reportChart, String title,
            String categoryAxisLabel, String valueAxisLabel, ChartValue[] values,
            PlotOrientation orientation, boolean tooltips, boolean urls) {
        if (orientation == null) {
            throw new IllegalArgumentException("Null 'orientation' argument.");
        }
        // Same as the dataset overload, except that the dataset is built from the values by
        // createLineChartDataset and the chart never has a legend.
        CategoryDataset dataset = ChartDataSetFactory.createLineChartDataset(values);
        CategoryAxis categoryAxis = new CategoryAxis(categoryAxisLabel);
        ValueAxis valueAxis = new NumberAxis(valueAxisLabel);
        LineAndShapeRenderer renderer = new LineAndShapeRenderer(true, false);
        setSeriesChartSeriesColor(reportChart.getPlot(), renderer, dataset);
        if (tooltips) {
            renderer.setBaseToolTipGenerator(reportChart.getPlot().getLabelGenerator()
                    .createCompLineToolTipGenerator());
        }
        if (urls) {
            renderer.setBaseItemURLGenerator(new StandardCategoryURLGenerator());
        }
        CategoryPlot plot = new CategoryPlot(dataset, categoryAxis, valueAxis, renderer);
        plot.setOrientation(orientation);
        LOG.info("---------->" + Thread.currentThread().getContextClassLoader().getClass().getName());
        return new JFreeChart(title, new Font("sans-serif", Font.BOLD, 18), plot, false);
    }

    /**
     * createCompLineChart.
     * 
     * @param reportChart
     *            模板
     * @param values
     *            数据集
     * @return 图表
     */
    private static JFreeChart createCompLineChart(IRChart reportChart, ChartValue[] values) {
        // Comparison line chart from values, with tooltips on and URLs off. Table cells get no
        // axis offset; other charts get 30 units on the right.
        JFreeChart chart = createCompLineChart(reportChart, reportChart.getTitle(), "", "",
                values, PlotOrientation.VERTICAL, true, false);
        chart.setBackgroundPaint(COLOR_BG);
        CategoryPlot plot = (CategoryPlot) chart.getPlot();
        plot.setBackgroundPaint(COLOR_BG);
        plot.setDomainGridlinesVisible(true);
        if (reportChart.isTableCell()) {
            plot.setAxisOffset(new RectangleInsets(0D, 0D, 0D, 0D));
        } else {
            plot.setAxisOffset(new RectangleInsets(0D, 0D, 0D, D_30_D));
        }
        plot.setForegroundAlpha(reportChart.getPlot().getForegroundAlpha());
        formatRangeAxis(plot.getRangeAxis(), reportChart.getRangeAxis());
        CategoryAxis axis = plot.getDomainAxis();
        axis.setUpperMargin(0D);
        axis.setLowerMargin(0D);
        LineAndShapeRenderer renderer = (LineAndShapeRenderer) plot.getRenderer();
        // Shapes are turned on here, overriding the constructor's shapes-off setting, and are
        // drawn with the template's point size. As with the time charts, the marker's corner sits
        // at (-1,-1).
        renderer.setShapesVisible(true);
        double pointWidth = reportChart.getPointWidth();
        double pointHeight = reportChart.getPointHeight();
        renderer.setShape(new Ellipse2D.Double(-1D, -1D, pointWidth, pointHeight));
        setValueShowTop(reportChart, renderer);
        renderer.setBaseItemLabelGenerator(
                reportChart.getPlot().getLabelGenerator().createCompLineItemLabelGenerator());
        setLineAxis(plot, reportChart);
        // The zero lower bound check runs last, on the raw values.
        setNumberAxisLowBound(plot.getRangeAxis(), values);
        return chart;
    }

    /**
     * createCompBarChart.
     * 
     * @param reportChart
     *            模板
     * @param dataset
     *            dataset
     * @return jfreechart
     */
    private static JFreeChart createCompBarChart(IRChart reportChart, CategoryDataset dataset) {
        // Comparison bar chart from a dataset, built with legend and URLs off. Range gridlines are
        // made visible. The domain axis leaves 12% of its length between categories and 2% at each
        // end. Bars in one category touch (item margin 0), and each is capped at 6% width.
        JFreeChart chart = createCompBarChart(reportChart, reportChart.getTitle(), "", "",
                dataset, PlotOrientation.VERTICAL, false, true, false);
        chart.setBackgroundPaint(COLOR_BG);
        CategoryPlot plot = (CategoryPlot) chart.getPlot();
        String productName = IReportConfigUtil.getInstance().getConfig("report.productName");
        plot.setRangeGridlinesVisible(true);
        if (productName.equalsIgnoreCase("VSM V2")) {
            plot.setBackgroundPaint(COLOR_BG);
        } else {
            plot.setBackgroundPaint(new Color(255, 255, 255));
        }
        plot.setAxisOffset(new RectangleInsets(0D, 0D, 0D, D_20_D));
        plot.setForegroundAlpha(reportChart.getPlot().getForegroundAlpha());
        formatRangeAxis(plot.getRangeAxis(), reportChart.getRangeAxis());
        CategoryAxis axis = plot.getDomainAxis();
        axis.setCategoryMargin(D_0_12);
        axis.setUpperMargin(D_0_02);
        axis.setLowerMargin(D_0_02);
        BarRenderer renderer2 = (BarRenderer) plot.getRenderer();
        renderer2.setItemMargin(0D);
        renderer2.setShadowVisible(false);
        renderer2.setMaximumBarWidth(BAR_MAX_WIDTH);
        setValueShowTop(reportChart, renderer2);
        reportChart.getPlot().getLabelGenerator().setToolTipAndLabelGenerator(renderer2);
        setLineAxis(plot, reportChart);
        NumberAxis valueAxis = new NumberAxis();
        setNumberAxisLowBound(valueAxis, reportChart.getRangeAxis());
        return chart;
    }

    /**
     * 创建堆积柱状图.
     * 
     * @param reportChart
     *            模板
     * @param values
     *            数据集
     * @return 图表
     */
    private static JFreeChart createCompBarChart(IRChart reportChart, ChartValue[] values) {
        // Comparison bar chart from values. The domain axis upper margin shrinks as more values
        // are plotted: 0.90 - 0.06 × n, with a floor of 0.02. Five values give 0.90 - 0.30 = 0.60;
        // sixteen give -0.06, so 0.02 is used. A dataset of exactly one column and two rows gets
        // 0.86 instead. A null dataset returns the chart before any of these margins are set.
        JFreeChart chart = createCompBarChart(reportChart, reportChart.getTitle(), "", "",
                values, PlotOrientation.VERTICAL, false, true, false);
        chart.setBackgroundPaint(COLOR_BG);
        CategoryPlot plot = (CategoryPlot) chart.getPlot();
        String productName = IReportConfigUtil.getInstance().getConfig("report.productName");
        plot.setRangeGridlinePaint(BAR_RANGG_GRID_LINE_PAINT);
        if (productName.equalsIgnoreCase("VSM V2")) {
            plot.setBackgroundPaint(COLOR_BG);
        } else {
            plot.setBackgroundPaint(new Color(255, 255, 255));
        }
        plot.setAxisOffset(new RectangleInsets(0D, 0D, 0D, D_20_D));
        plot.setForegroundAlpha(reportChart.getPlot().getForegroundAlpha());
        formatRangeAxis(plot.getRangeAxis(), reportChart.getRangeAxis());
        CategoryAxis axis = plot.getDomainAxis();
        // n counts the raw ChartValue entries, not the dataset's rows or columns.
        double vleng = (double) values.length;
        CategoryDataset dataset = plot.getDataset();
        if (null == dataset) {
            return chart;
        }
        if (dataset.getColumnCount() == 1 && dataset.getRowCount() == 2) {
            axis.setUpperMargin(D_0_86);
        } else {
            if ((D_0_90 - D_0_06 * vleng) > 0) {
                axis.setUpperMargin((D_0_90 - D_0_06 * vleng));
            } else {
                axis.setUpperMargin(D_0_02);
            }
        }
        axis.setCategoryMargin(D_0_12);
        axis.setLowerMargin(D_0_02);
        BarRenderer renderer2 = (BarRenderer) plot.getRenderer();
        renderer2.setItemMargin(0D);
        renderer2.setShadowVisible(false);
        renderer2.setMaximumBarWidth(BAR_MAX_WIDTH);
        setValueShowTop(reportChart, renderer2);
        reportChart.getPlot().getLabelGenerator().setToolTipAndLabelGenerator(renderer2);
        setLineAxis(plot, reportChart);
        setNumberAxisLowBound(plot.getRangeAxis(), values);
        return chart;
    }

    /**
     * createCompBarChart.
     * 
     * @param reportChart
     *            模板
     * @param title
     *            title
     * @param categoryAxisLabel
     *            categoryAxisLabel
     * @param valueAxisLabel
     *            valueAxisLabel
     * @param values
     *            数据集
     * @param orientation
     *            orientation
     * @param legend
     *            legend
     * @param tooltips
     *            tooltips
     * @param urls
     *            urls
     * @return jfreechart
     */
    public static JFreeChart createCompBarChart(IRChart reportChart,
            String title, String categoryAxisLabel, String valueAxisLabel, ChartValue[] values,
            PlotOrientation orientation, boolean legend, boolean tooltips, boolean urls) {
        // Builds the plot around a StatisticalBarRenderer with zero-width white error indicators
        // and one color per row. Item labels sit outside the bar ends: right of positive bars and
        // left of negative ones when horizontal, above positive and below negative when vertical.
        // A null orientation throws IllegalArgumentException.
        if (orientation == null) {
            throw new IllegalArgumentException("Null 'orientation' argument.");
        }
        // The comparison bar dataset is built from the raw values here, so callers pass values
        // rather than a prepared dataset.
        CategoryDataset dataset = ChartDataSetFactory.createCompBarChartDataset(values);
        CategoryAxis categoryAxis = new CategoryAxis(categoryAxisLabel);
        ValueAxis valueAxis = new NumberAxis(valueAxisLabel);
        StatisticalBarRenderer renderer = new StatisticalBarRenderer();
        renderer.setErrorIndicatorStroke(new BasicStroke(0.0F));
        renderer.setErrorIndicatorPaint(new Color(255, 255, 255));
        setSeriesChartSeriesColor(reportChart.getPlot(), renderer, dataset);
        if (orientation == PlotOrientation.HORIZONTAL) {
            ItemLabelPosition position1 = new ItemLabelPosition(
                    ItemLabelAnchor.OUTSIDE3, TextAnchor.CENTER_LEFT);
            renderer.setBasePositiveItemLabelPosition(position1);
            ItemLabelPosition position2 = new ItemLabelPosition(
                    ItemLabelAnchor.OUTSIDE9, TextAnchor.CENTER_RIGHT);
            renderer.setBaseNegativeItemLabelPosition(position2);
        } else if (orientation == PlotOrientation.VERTICAL) {

            ItemLabelPosition position1 = new ItemLabelPosition(
                    ItemLabelAnchor.OUTSIDE12, TextAnchor.BOTTOM_CENTER);
            renderer.setBasePositiveItemLabelPosition(position1);
            ItemLabelPosition position2 = new ItemLabelPosition(
                    ItemLabelAnchor.OUTSIDE6, TextAnchor.TOP_CENTER);
            renderer.setBaseNegativeItemLabelPosition(position2);
        }
        if (urls) {
            renderer.setBaseItemURLGenerator(new StandardCategoryURLGenerator());
        }
        CategoryPlot plot = new CategoryPlot(dataset, categoryAxis, valueAxis, renderer);
        plot.setOrientation(orientation);
        LOG.info("---------->" + Thread.currentThread().getContextClassLoader().getClass().getName());
        return new JFreeChart(title, new Font("sans-serif", Font.BOLD, 18), plot, legend);
    }

    /**
     * createCompBarChart.
     * 
     * @param reportChart
     *            模板
     * @param title
     *            title
     * @param categoryAxisLabel
     *            categoryAxisLabel
     * @param valueAxisLabel
     *            valueAxisLabel
     * @param dataset
     *            数据集
     * @param orientation
     *            orientation
     * @param legend
     *            legend
     * @param tooltips
     *            tooltips
     * @param urls
     *            urls
     * @return jfreechart
     */
    public static JFreeChart createCompBarChart(IRChart reportChart,
            String title, String categoryAxisLabel, String valueAxisLabel, CategoryDataset dataset,
            PlotOrientation orientation, boolean legend, boolean tooltips, boolean urls) {
        // Dataset overload of the builder above: the same renderer, colors and label positions,
        // with no conversion from values.
        if (orientation == null) {
            throw new IllegalArgumentException("Null 'orientation' argument.");
        }
        CategoryAxis categoryAxis = new CategoryAxis(categoryAxisLabel);
        ValueAxis valueAxis = new NumberAxis(valueAxisLabel);
        StatisticalBarRenderer renderer = new StatisticalBarRenderer();
        renderer.setErrorIndicatorStroke(new BasicStroke(0.0F));
        renderer.setErrorIndicatorPaint(new Color(255, 255, 255));
        setSeriesChartSeriesColor(reportChart.getPlot(), renderer, dataset);
        if (orientation == PlotOrientation.HORIZONTAL) {
            ItemLabelPosition position1 = new ItemLabelPosition(
                    ItemLabelAnchor.OUTSIDE3, TextAnchor.CENTER_LEFT);
            renderer.setBasePositiveItemLabelPosition(position1);
            ItemLabelPosition position2 = new ItemLabelPosition(
                    ItemLabelAnchor.OUTSIDE9, TextAnchor.CENTER_RIGHT);
            renderer.setBaseNegativeItemLabelPosition(position2);
        } else if (orientation == PlotOrientation.VERTICAL) {

            ItemLabelPosition position1 = new ItemLabelPosition(
                    ItemLabelAnchor.OUTSIDE12, TextAnchor.BOTTOM_CENTER);
            renderer.setBasePositiveItemLabelPosition(position1);
            ItemLabelPosition position2 = new ItemLabelPosition(
                    ItemLabelAnchor.OUTSIDE6, TextAnchor.TOP_CENTER);
            renderer.setBaseNegativeItemLabelPosition(position2);
        }

        if (urls) {
            renderer.setBaseItemURLGenerator(new StandardCategoryURLGenerator());
        }
        CategoryPlot plot = new CategoryPlot(dataset, categoryAxis, valueAxis, renderer);
        plot.setOrientation(orientation);
        LOG.info("---------->" + Thread.currentThread().getContextClassLoader().getClass().getName());
        return new JFreeChart(title, new Font("sans-serif", Font.BOLD, 18), plot, legend);
    }

    /**
     * 设置Y区间.
     * 
     * @param axis
     *            axis
     * @param iRAxis
     *            IRAxis
     */
    private static void setNumberAxisLowBound(ValueAxis axis, IRAxis iRAxis) {
        // Applies a fixed range only when the template asks for one through isFixRange, setting
        // the lower bound before the upper. Only NumberAxis instances are changed.
        if (!(axis instanceof NumberAxis) || !iRAxis.isFixRange()) {
            return;
        }
        NumberAxis numberAxis = (NumberAxis) axis;
        numberAxis.setLowerBound(iRAxis.getLowerBound());
        numberAxis.setUpperBound(iRAxis.getUpperBound());
    }

    /**
     * 创建面积图.
     * 
     * @param reportChart
     *            模板
     * @param values
     *            数据集
     * @return 面积图
     */
    private static JFreeChart createTimeAreaChart(IRChart reportChart, ChartValue[] values) {
        // Same follow-up steps as the time line chart: URLs from the values, a time-axis pass over
        // the values, the range format and the zero lower bound check.
        XYDataset dataset = ChartDataSetFactory.createTimeDataset(values, reportChart);
        JFreeChart chart = createTimeAreaChart(reportChart, dataset);
        XYPlot plot = (XYPlot) chart.getPlot();
        XYItemRenderer renderer = plot.getRenderer();
        IReportTimeURLGenerator urlGenerator = new IReportTimeURLGenerator();
        urlGenerator.setChartValue(values);
        renderer.setURLGenerator(urlGenerator);
        filerTimeChart(reportChart, plot, values);
        formatRangeAxis(plot.getRangeAxis(), reportChart.getRangeAxis());
        setNumberAxisLowBound(plot.getRangeAxis(), values);
        return chart;
    }

    /**
     * 过滤时间.
     * 
     * @param reportChart
     *            模板
     * @param plot
     *            plot
     * @param values
     *            数据集
     */
    private static void filerTimeChart(IRChart reportChart, XYPlot plot, ChartValue[] values) {
        // Chooses the time-axis span. When the template takes its domain from parameter dates and
        // has a start time above 0, start and end come from the template. Otherwise they are the
        // earliest and latest value times, and empty input leaves the axis untouched. labelAngle
        // is passed as 0, but handTimeChartLabel computes it again.
        long startTime = 0L;
        long endTime = 0L;
        double labelAngle = 0D;
        if (reportChart.isDomainAxisByParaDate() && reportChart.getStartTime() > 0) {
            startTime = reportChart.getStartTime();
            endTime = reportChart.getEndTime();
        } else {
            if (null == values || 0 == values.length) {
                return;
            }
            final long[] maxMinTime = countMaxMinTime(values);
            if (maxMinTime.length > 1) {
                startTime = maxMinTime[0];
                endTime = maxMinTime[1];
            }
        }
        // For time level 4 the start is rounded down to a 5-minute (300,000 ms) boundary, so
        // 1,000,000 ms becomes 900,000. dealEndTime then moves the end.
        if (reportChart.getIntTimeLevel() == 4) {
            startTime -= startTime % (5 * 60 * 1000);
            endTime = dealEndTime(reportChart, startTime, endTime);
        }
        handTimeChartLabel(reportChart, startTime, endTime, plot, reportChart.getIntTimeLevel(),
                labelAngle, reportChart.getDomainAxis());
    }

    /**
     * dealEndTime.
     * 
     * @param reportChart
     *            reportChart
     * @param startTime
     *            startTime
     * @param endTime
     *            endTime
     * @return endTime
     */
    private static long dealEndTime(IRChart reportChart, long startTime, long endTime) {
        // The step is 30 minutes (1,800,000 ms) when the domain axis has 6 regions, otherwise 5
        // minutes (300,000 ms). An end that is not a multiple of the step, and lies more than one
        // step past the start, is raised to the first start + k × step at or past it. Start 0, end
        // 700,000 and step 300,000 give 900,000. An end within one step of the start, or already a
        // multiple of the step, is returned as is.
        long tickFiveMin = 0L;
        if (reportChart.getDomainAxis().getRegionNum() == 6) {
            tickFiveMin = 30 * 60 * 1000;
        } else {
            tickFiveMin = 5 * 60 * 1000;
        }
        long tempEndTime = startTime;
        // 结束时间未对齐刻度时向后取整到下一个刻度
        if (endTime % tickFiveMin != 0 && endTime > (startTime + tickFiveMin)) {
            // Steps from the start, so with the 30-minute step the result lines up with the
            // 5-minute-aligned start, not with whole half hours.
            while (tempEndTime < endTime) {
                tempEndTime += tickFiveMin;
            }
            return tempEndTime;
        } else {
            return endTime;
        }
    }

    /**
     * 过滤时间.
     * 
     * @param reportChart
     *            模板
     * @param plot
     *            plot
     * @param dataset
     *            数据集
     */
    private static void filerTimeChart(IRChart reportChart, XYPlot plot, TimeSeriesCollection dataset) {
        // Dataset version of the span choice, with the same template branch and rounding. When
        // countMaxMinTime returns an empty array, because the first series has no items, start and
        // end stay 0 and are still passed to handTimeChartLabel.
        long startTime = 0L;
        long endTime = 0L;
        double labelAngle = 0D;
        if (reportChart.isDomainAxisByParaDate() && reportChart.getStartTime() > 0) {
            startTime = reportChart.getStartTime();
            endTime = reportChart.getEndTime();
        } else {
            if (null == dataset || 0 == dataset.getSeriesCount()) {
                return;
            }
            final long[] maxMinTime = countMaxMinTime(dataset);
            if (maxMinTime.length > 1) {
                startTime = maxMinTime[0];
                endTime = maxMinTime[1];
            }
        }
        if (reportChart.getIntTimeLevel() == 4) {
            startTime -= startTime % (5 * 60 * 1000);
            endTime = dealEndTime(reportChart, startTime, endTime);
        }
        handTimeChartLabel(reportChart, startTime, endTime, plot, reportChart.getIntTimeLevel(),
                labelAngle, reportChart.getDomainAxis());
    }

    /**
     * 计算最大时间值，最小时间值.
     * 
     * @param dataset
     *            dataset
     * @return maxMinTime
     */
    private static long[] countMaxMinTime(TimeSeriesCollection dataset) {
        // Scans the end instant of every item's period across all series. The minimum starts from
        // the first item of series 0 and the maximum from 0. Returns an empty array when the
        // collection is null, has no series, or series 0 is empty, even if later series hold
        // items.
        if (null != dataset && 0 != dataset.getSeriesCount() && 0 != dataset.getSeries(0).getItemCount()) {
            long[] maxMinTime = new long[2];
            long startTime = dataset.getSeries(0).getDataItem(0).getPeriod().getEnd().getTime();
            long endTime = 0;
            for (int i = 0; i < dataset.getSeriesCount(); i++) {
                TimeSeries t = dataset.getSeries(i);
                for (int j = 0; j < t.getItemCount(); j++) {
                    if (t.getDataItem(j).getPeriod().getEnd().getTime() > endTime) {
                        endTime = t.getDataItem(j).getPeriod().getEnd().getTime();
                    }
                    if (t.getDataItem(j).getPeriod().getEnd().getTime() < startTime) {
                        startTime = t.getDataItem(j).getPeriod().getEnd().getTime();
                    }
                }
            }
            maxMinTime[0] = startTime;
            maxMinTime[1] = endTime;
            return maxMinTime;
        } else {
            return new long[0];
        }

    }

    /**
     * createTimeAreaChart.
     * 
     * @param reportChart
     *            模板
     * @param dataset
     *            dataset
     * @return jfreechart
     */
    private static JFreeChart createTimeAreaChart(IRChart reportChart, XYDataset dataset) {
        // Time area chart on a MyDateAxis, with an XYAreaRenderer and time-series tooltips. No
        // time-axis pass happens here; the values-based caller runs filerTimeChart afterwards.
        String productName = IReportConfigUtil.getInstance().getConfig("report.productName");
        ValueAxis timeAxis = new MyDateAxis();
        NumberAxis valueAxis = new NumberAxis();
        XYAreaRenderer renderer = new XYAreaRenderer();
        renderer.setBaseToolTipGenerator(reportChart.getPlot().getLabelGenerator().createTimeSeriesToolTipGenerator());
        XYPlot plot = new XYPlot(dataset, timeAxis, valueAxis, renderer);
        plot.setOrientation(ReportConstants.transPlotOrientation(reportChart.getPlot().getOrientation()));
        if (productName.equalsIgnoreCase("VSM V2")) {
            plot.setBackgroundPaint(COLOR_BG);
        } else {
            plot.setBackgroundPaint(new java.awt.Color(255, 255, 255));
        }
        setXYChartSeriesColor(reportChart.getPlot(), renderer, dataset);
        // 透明度
        plot.setForegroundAlpha(reportChart.getPlot().getForegroundAlpha());
        setNumberAxisLowBound(valueAxis, reportChart.getRangeAxis());
        LOG.info("---------->" + Thread.currentThread().getContextClassLoader().getClass().getName());
        // 创建图表
        JFreeChart chart = new JFreeChart(reportChart.getTitle(), new Font("sans-serif", Font.BOLD, 18),
                plot, false);
        setAxis(plot, reportChart);
        return chart;
    }

    /**
     * 创建堆积面积图.
     * 
     * @param reportChart
     *            模板
     * @param values
     *            数据集
     * @return 堆积面积图
     */
    private static JFreeChart createStackedTimeAreaChart(IRChart reportChart, ChartValue[] values) {
        // Uses a time table dataset, as StackedXYAreaRenderer2 works on table datasets, then the
        // same follow-up steps as the other time charts.
        XYDataset dataset = ChartDataSetFactory.createTimeTableXYDataset(values, reportChart);
        JFreeChart chart = createStackedTimeAreaChart(reportChart, dataset);
        XYPlot plot = (XYPlot) chart.getPlot();
        XYItemRenderer renderer = plot.getRenderer();
        IReportTimeURLGenerator urlGenerator = new IReportTimeURLGenerator();
        urlGenerator.setChartValue(values);
        renderer.setURLGenerator(urlGenerator);
        filerTimeChart(reportChart, plot, values);
        formatRangeAxis(plot.getRangeAxis(), reportChart.getRangeAxis());
        setNumberAxisLowBound(plot.getRangeAxis(), values);
        return chart;
    }

    /**
     * createStackedTimeAreaChart.
     * 
     * @param reportChart
     *            模板
     * @param dataset
     *            dataset
     * @return jfreechart
     */
    private static JFreeChart createStackedTimeAreaChart(IRChart reportChart, XYDataset dataset) {
        // StackedXYAreaRenderer2 draws each series on top of the ones before it. Colors,
        // orientation and fixed range follow the template, as in the other time builders.
        String productName = IReportConfigUtil.getInstance().getConfig("report.productName");
        ValueAxis timeAxis = new MyDateAxis();
        NumberAxis valueAxis = new NumberAxis();
        StackedXYAreaRenderer2 renderer = new StackedXYAreaRenderer2();
        renderer.setBaseToolTipGenerator(reportChart.getPlot().getLabelGenerator().createTimeSeriesToolTipGenerator());
        XYPlot plot = new XYPlot(dataset, timeAxis, valueAxis, renderer);
        if (productName.equalsIgnoreCase("VSM V2")) {
            plot.setBackgroundPaint(COLOR_BG);
        } else {
            plot.setBackgroundPaint(new java.awt.Color(255, 255, 255));
        }
        plot.setOrientation(ReportConstants.transPlotOrientation(reportChart.getPlot().getOrientation()));
        setXYChartSeriesColor(reportChart.getPlot(), renderer, dataset);
        // 透明度
        plot.setForegroundAlpha(reportChart.getPlot().getForegroundAlpha());
        setNumberAxisLowBound(valueAxis, reportChart.getRangeAxis());
        LOG.info("---------->" + Thread.currentThread().getContextClassLoader().getClass().getName());
        // 创建图表
        JFreeChart chart = new JFreeChart(reportChart.getTitle(), new Font("sans-serif", Font.BOLD, 18),
                plot, false);
        setAxis(plot, reportChart);
        return chart;
    }

    /**
     * setXYChartSeriesColor.
     * 
     * @param plot
     *            plot
     * @param render
     *            render
     * @param dataset
     *            dataset
     */
    private static void setXYChartSeriesColor(IRPlot plot, XYItemRenderer render, XYDataset dataset) {
        // Colors series and rebuilds the template's legend color list in series order. When the
        // template's section paint list is non-empty and has no null entries, series i takes entry
        // i mod size: 5 series over 3 colors gives 0, 1, 2, 0, 1. Otherwise JFreeChart's default
        // paint sequence is used from its start. Each paint is cast to Color for the legend, so it
        // must be a Color.
        List<IRSeriesColor> secPaintList = plot.getSectionPaintList();
        // 设置颜色
        plot.getLegendColorList().clear();
        if (0 == dataset.getSeriesCount()) {
            return;
        }
        if (!secPaintList.isEmpty() && isSeriesColorValid(secPaintList)) {
            int n = dataset.getSeriesCount();
            for (int i = 0; i < n; i++) {
                int index = i % secPaintList.size();
                Paint paint = ChartUtil.getPaint(secPaintList.get(index).getColor());
                Color color = (Color) paint;
                render.setSeriesPaint(i, paint);
                final LegendColor temp = new LegendColor(dataset.getSeriesKey(i).toString(), color);
                // A legend entry equal to one already listed is only logged and not added.
                if (!plot.getLegendColorList().contains(temp)) {
                    plot.getLegendColorList().add(temp);
                } else {
                    LOG.error(temp + " is repeat");
                }
            }
        } else {
            DefaultDrawingSupplier supplier = new DefaultDrawingSupplier();
            int n = dataset.getSeriesCount();
            for (int i = 0; i < n; i++) {
                Paint paint = supplier.getNextPaint();
                Color color = (Color) paint;
                render.setSeriesPaint(i, paint);
                final LegendColor temp = new LegendColor(dataset.getSeriesKey(i).toString(), color);
                if (!plot.getLegendColorList().contains(temp)) {
                    plot.getLegendColorList().add(temp);
                } else {
                    LOG.error(temp + " is repeat");
                }
            }
        }
        // Color map entries run last, so they override the palette: the series whose key matches
        // gets the mapped color, and so does the legend entry at the same position. Keys that are
        // not found give -1 and are skipped.
        List<IRColorMap> colorMapList = plot.getColorMapList();
        for (IRColorMap item : colorMapList) {
            int index = dataset.indexOf(item.getKey());
            if (index >= 0) {
                render.setSeriesPaint(index, ChartUtil.getPaint(item.getColor()));
                plot.getLegendColorList().get(index).setColor((Color) ChartUtil.getPaint(item.getColor()));
            }
        }
    }

    /**
     * setPiePlotSeriesColor.
     * 
     * @param plot
     *            plot
     * @param chartPlot
     *            chartPlot
     * @param dataset
     *            dataset
     */
    private static void setPiePlotSeriesColor(IRPlot plot, MyPiePlot3D chartPlot, PieDataset dataset) {
        // Pie version of the same scheme: sections are indexed by dataset item, legend names come
        // from the item keys, and color map keys are looked up with getIndex.
        List<IRSeriesColor> secPaintList = plot.getSectionPaintList();
        plot.getLegendColorList().clear();
        // An empty pie leaves the legend list cleared and sets no section paints.
        if (0 == dataset.getItemCount()) {
            return;
        }
        if (!secPaintList.isEmpty() && isSeriesColorValid(secPaintList)) {
            int n = dataset.getItemCount();
            for (int i = 0; i < n; i++) {
                int index = i % secPaintList.size();
                Paint paint = ChartUtil.getPaint(secPaintList.get(index).getColor());
                Color color = (Color) paint;
                chartPlot.setSectionPaint(i, paint);
                final LegendColor temp = new LegendColor(dataset.getKey(i).toString(), color);
                if (!plot.getLegendColorList().contains(temp)) {
                    plot.getLegendColorList().add(temp);
                } else {
                    LOG.error(temp + " is repeat");
                }
            }
        } else {
            DefaultDrawingSupplier supplier = new DefaultDrawingSupplier();
            int n = dataset.getItemCount();
            for (int i = 0; i < n; i++) {
                Paint paint = supplier.getNextPaint();
                Color color = (Color) paint;
                chartPlot.setSectionPaint(i, paint);
                final LegendColor temp = new LegendColor(dataset.getKey(i).toString(), color);
                if (!plot.getLegendColorList().contains(temp)) {
                    plot.getLegendColorList().add(temp);
                } else {
                    LOG.error(temp + " is repeat");
                }
            }
        }
        List<IRColorMap> colorMapList = plot.getColorMapList();
        for (IRColorMap item : colorMapList) {
            int index = dataset.getIndex(item.getKey());
            if (index >= 0) {
                chartPlot.setSectionPaint(index, ChartUtil.getPaint(item.getColor()));
                plot.getLegendColorList().get(index).setColor((Color) ChartUtil.getPaint(item.getColor()));
            }
        }
    }

    /**
     * setPiePlotSeriesColor.
     * 
     * @param plot
     *            plot
     * @param chartPlot
     *            chartPlot
     * @param dataset
     *            dataset
     */
    private static void setPiePlotSeriesColor(IRPlot plot, MyPiePlot2D chartPlot, PieDataset dataset) {
        // Same scheme as the 3D pie variant, for MyPiePlot2D.
        List<IRSeriesColor> secPaintList = plot.getSectionPaintList();
        plot.getLegendColorList().clear();
        if (0 == dataset.getItemCount()) {
            return;
        }
        if (!secPaintList.isEmpty() && isSeriesColorValid(secPaintList)) {
            int n = dataset.getItemCount();
            for (int i = 0; i < n; i++) {
                int index = i % secPaintList.size();
                Paint paint = ChartUtil.getPaint(secPaintList.get(index).getColor());
                Color color = (Color) paint;
                chartPlot.setSectionPaint(i, paint);
                final LegendColor temp = new LegendColor(dataset.getKey(i).toString(), color);
                if (!plot.getLegendColorList().contains(temp)) {
                    plot.getLegendColorList().add(temp);
                } else {
                    LOG.error(temp + " is repeat");
                }
            }
        } else {
            DefaultDrawingSupplier supplier = new DefaultDrawingSupplier();
            int n = dataset.getItemCount();
            for (int i = 0; i < n; i++) {
                Paint paint = supplier.getNextPaint();
                Color color = (Color) paint;
                chartPlot.setSectionPaint(i, paint);
                final LegendColor temp = new LegendColor(dataset.getKey(i).toString(), color);
                if (!plot.getLegendColorList().contains(temp)) {
                    plot.getLegendColorList().add(temp);
                } else {
                    LOG.error(temp + " is repeat");
                }
            }
        }
        List<IRColorMap> colorMapList = plot.getColorMapList();
        for (IRColorMap item : colorMapList) {
            int index = dataset.getIndex(item.getKey());
            if (index >= 0) {
                chartPlot.setSectionPaint(index, ChartUtil.getPaint(item.getColor()));
                plot.getLegendColorList().get(index).setColor((Color) ChartUtil.getPaint(item.getColor()));
            }
        }
    }

    /**
     * setSeriesChartSeriesColor.
     * 
     * @param plot
     *            plot
     * @param render
     *            render
     * @param dataset
     *            dataset
     */
    private static void setSeriesChartSeriesColor(IRPlot plot, AbstractRenderer render, CategoryDataset dataset) {
        // Category version: colors go per row (series) and legend names come from row keys. The
        // early return tests the column count, so a dataset with rows but no columns gets no
        // colors and an empty legend list.
        List<IRSeriesColor> secPaintList = plot.getSectionPaintList();
        // 设置颜色
        plot.getLegendColorList().clear();
        if (0 == dataset.getColumnCount()) {
            return;
        }
        // With a usable template palette, row i takes entry i mod palette size; otherwise the
        // default paint sequence is used from its start.
        if (!secPaintList.isEmpty() && isSeriesColorValid(secPaintList)) {
            int n = dataset.getRowCount();
            for (int i = 0; i < n; i++) {
                int index = i % secPaintList.size();
                Paint paint = ChartUtil.getPaint(secPaintList.get(index).getColor());
                Color color = (Color) paint;
                render.setSeriesPaint(i, paint);
                final LegendColor temp = new LegendColor(dataset.getRowKey(i).toString(), color);
                if (!plot.getLegendColorList().contains(temp)) {
                    plot.getLegendColorList().add(temp);
                } else {
                    LOG.error(temp + " is repeat");
                }
            }
        } else {
            DefaultDrawingSupplier supplier = new DefaultDrawingSupplier();
            int n = dataset.getRowCount();
            for (int i = 0; i < n; i++) {
                Paint paint = supplier.getNextPaint();
                Color color = (Color) paint;
                render.setSeriesPaint(i, paint);
                final LegendColor temp = new LegendColor(dataset.getRowKey(i).toString(), color);
                if (!plot.getLegendColorList().contains(temp)) {
                    plot.getLegendColorList().add(temp);
                } else {
                    LOG.error(temp + " is repeat");
                }
            }
        }
        // Color map keys are matched against row keys, and a match overrides both the series paint
        // and the legend entry at that position.
        List<IRColorMap> colorMapList = plot.getColorMapList();
        for (IRColorMap item : colorMapList) {
            int index = dataset.getRowIndex(item.getKey());
            if (index >= 0) {
                Paint paint = ChartUtil.getPaint(item.getColor());
                Color color = (Color) paint;
                render.setSeriesPaint(index, paint);
                plot.getLegendColorList().get(index).setColor(color);
            }
        }
    }

    /**
     * 判断IRSecionPaint值是否有效.
     * 
     * @param secPaintList
     *            secPaintList
     * @return true-有效 false-无效
     */
    private static boolean isSeriesColorValid(List<IRSeriesColor> secPaintList) {
        // True for a null or empty list and for a list with no null entries; false as soon as one
        // null entry is found. Callers check non-emptiness themselves before they use the palette.
        boolean isSeriesColorValid = true;
        if (secPaintList != null && !secPaintList.isEmpty()) {
            for (IRSeriesColor item : secPaintList) {
                if (null == item) {
                    isSeriesColorValid = false;
                    break;
                }
            }
        }
        return isSeriesColorValid;
    }

    /**
     * setAxis.
     * 
     * @param plot
     *            plot
     * @param reportChart
     *            reportChart
     */
    private static void setAxis(CategoryPlot plot, IRChart reportChart) {
        // Copies labels and visibility from the template's range and domain axes, then applies the
        // 25% range margins and the category label angle. Both template axes must be non-null.
        plot.getRangeAxis().setLabel(reportChart.getRangeAxis().getLabel());
        plot.getDomainAxis().setLabel(reportChart.getDomainAxis().getLabel());
        plot.getRangeAxis().setVisible(reportChart.getRangeAxis().isVisible());
        plot.getDomainAxis().setVisible(reportChart.getDomainAxis().isVisible());
        setRangeAxisMargin(plot);
        handLabelDisplay(plot, reportChart);
    }

    /**
     * setLineAxis.
     * 
     * @param plot
     *            plot
     * @param reportChart
     *            reportChart
     */
    private static void setLineAxis(CategoryPlot plot, IRChart reportChart) {
        // Same steps as setAxis for category plots; the comparison line and bar charts use it.
        plot.getRangeAxis().setLabel(reportChart.getRangeAxis().getLabel());
        plot.getDomainAxis().setLabel(reportChart.getDomainAxis().getLabel());
        plot.getRangeAxis().setVisible(reportChart.getRangeAxis().isVisible());
        plot.getDomainAxis().setVisible(reportChart.getDomainAxis().isVisible());
        setRangeAxisMargin(plot);
        handLabelDisplay(plot, reportChart);
    }

    /**
     * setAxis.
     * 
     * @param plot
     *            plot
     * @param reportChart
     *            reportChart
     */
    private static void setAxis(XYPlot plot, IRChart reportChart) {
        // XY version: labels and visibility, then vertical domain tick labels when the display is
        // declining, then the range margins.
        plot.getRangeAxis().setLabel(reportChart.getRangeAxis().getLabel());
        plot.getDomainAxis().setLabel(reportChart.getDomainAxis().getLabel());
        plot.getRangeAxis().setVisible(reportChart.getRangeAxis().isVisible());
        plot.getDomainAxis().setVisible(reportChart.getDomainAxis().isVisible());
        handLabelDisplay(plot, reportChart);
        setRangeAxisMargin(plot);
    }

    /**
     * createAreaChart.
     * 
     * @param reportChart
     *            模板
     * @param values
     *            数据集
     * @return 图表
     */
    private static JFreeChart createAreaChart(IRChart reportChart, ChartValue[] values) {
        // Category area chart on 3D axes. Orientation is fixed to vertical, and no template
        // colors, labels or formats are applied.
        String productName = IReportConfigUtil.getInstance().getConfig("report.productName");
        CategoryDataset dataset = ChartDataSetFactory.createCategoryDataset(values);
        CategoryAxis3D categoryAxis = new CategoryAxis3D();
        // A category margin of 0 leaves no gaps between categories, so the areas of neighbouring
        // categories join.
        categoryAxis.setCategoryMargin(0D);
        ValueAxis valueAxis = new NumberAxis3D();
        AreaRenderer renderer = new AreaRenderer();
        renderer.setBaseToolTipGenerator(new StandardCategoryToolTipGenerator());
        CategoryPlot plot = new CategoryPlot(dataset, categoryAxis, valueAxis, renderer);
        plot.setOrientation(PlotOrientation.VERTICAL);
        if (productName.equalsIgnoreCase("VSM V2")) {
            plot.setBackgroundPaint(COLOR_BG);
        } else {
            plot.setBackgroundPaint(new java.awt.Color(255, 255, 255));
        }
        LOG.info("---------->" + Thread.currentThread().getContextClassLoader().getClass().getName());
        // 创建图表
        return new JFreeChart(reportChart.getTitle(), new Font("sans-serif", Font.BOLD, 18),
                plot, false);
    }

    /**
     * createStackedBarChart.
     * 
     * @param reportChart
     *            模板
     * @param values
     *            数据集
     * @return 图表
     */
    private static JFreeChart createStackedBarChart(IRChart reportChart, ChartValue[] values) {
        // 3D stacked bars with standard tooltips. Orientation comes from the template, but colors
        // and axis settings do not.
        String productName = IReportConfigUtil.getInstance().getConfig("report.productName");
        CategoryDataset dataset = ChartDataSetFactory.createCategoryDataset(values);
        CategoryAxis categoryAxis = new CategoryAxis3D();
        ValueAxis valueAxis = new NumberAxis3D();
        CategoryItemRenderer renderer = new StackedBarRenderer3D();
        renderer.setBaseToolTipGenerator(new StandardCategoryToolTipGenerator());
        CategoryPlot plot = new CategoryPlot(dataset, categoryAxis, valueAxis, renderer);
        plot.setOrientation(ReportConstants.transPlotOrientation(reportChart.getPlot().getOrientation()));
        if (productName.equalsIgnoreCase("VSM V2")) {
            plot.setBackgroundPaint(COLOR_BG);
        } else {
            plot.setBackgroundPaint(new java.awt.Color(255, 255, 255));
        }
        LOG.info("---------->" + Thread.currentThread().getContextClassLoader().getClass().getName());
        // 创建图表
        return new JFreeChart(reportChart.getTitle(), new Font("sans-serif", Font.BOLD, 18),
                plot, false);
    }

    /**
     * createStackedXYBarChart.
     * 
     * @param reportChart
     *            模板
     * @param values
     *            数据集
     * @return 图表
     */
    private static JFreeChart createStackedXYBarChart(IRChart reportChart, ChartValue[] values) {
        // Stacked bars on two number axes, vertical, with standard XY tooltips only.
        String productName = IReportConfigUtil.getInstance().getConfig("report.productName");
        XYDataset dataset = ChartDataSetFactory.createXYDataset(values);
        NumberAxis xAxis = new NumberAxis();
        NumberAxis yAxis = new NumberAxis();
        StackedXYBarRenderer renderer = new StackedXYBarRenderer();
        renderer.setBaseToolTipGenerator(new StandardXYToolTipGenerator());
        XYPlot plot = new XYPlot(dataset, xAxis, yAxis, renderer);
        plot.setOrientation(PlotOrientation.VERTICAL);
        if (productName.equalsIgnoreCase("VSM V2")) {
            plot.setBackgroundPaint(COLOR_BG);
        } else {
            plot.setBackgroundPaint(new Color(255, 255, 255));
        }
        LOG.info("---------->" + Thread.currentThread().getContextClassLoader().getClass().getName());
        return new JFreeChart(reportChart.getTitle(), new Font("sans-serif", Font.BOLD, 18),
                plot, false);
    }

    /**
     * createDialChart.
     * 
     * @param reportChart
     *            模板
     * @param values
     *            数据集
     * @return 图表
     */
    private static JFreeChart createDialChart(IRChart reportChart, ChartValue[] values) {
        // Meter plot over a single-value dataset from createDefaultValueDataset; only the
        // background depends on configuration.
        String productName = IReportConfigUtil.getInstance().getConfig("report.productName");
        DefaultValueDataset dataset = ChartDataSetFactory.createDefaultValueDataset(values);
        MeterPlot plot = new MeterPlot(dataset);
        if (productName.equalsIgnoreCase("VSM V2")) {
            plot.setBackgroundPaint(COLOR_BG);
        } else {
            plot.setBackgroundPaint(new java.awt.Color(255, 255, 255));
        }
        LOG.info("---------->" + Thread.currentThread().getContextClassLoader().getClass().getName());
        return new JFreeChart(reportChart.getTitle(), new Font("sans-serif", Font.BOLD, 18),
                plot, false);
    }

    /**
     * createThermometerChart.
     * 
     * @param reportChart
     *            模板
     * @param values
     *            数据集
     * @return 图表
     */
    private static JFreeChart createThermometerChart(IRChart reportChart, ChartValue[] values) {
        // Thermometer plot over a single-value dataset, drawn in light gray, with only the
        // background depending on configuration.
        String productName = IReportConfigUtil.getInstance().getConfig("report.productName");
        DefaultValueDataset dataset = ChartDataSetFactory.createDefaultValueDataset(values);
        ThermometerPlot plot = new ThermometerPlot(dataset);
        plot.setThermometerPaint(Color.lightGray);
        plot.setUnits(1);
        if (productName.equalsIgnoreCase("VSM V2")) {
            plot.setBackgroundPaint(COLOR_BG);
        } else {
            plot.setBackgroundPaint(new java.awt.Color(255, 255, 255));
        }
        LOG.info("---------->" + Thread.currentThread().getContextClassLoader().getClass().getName());
        return new JFreeChart(reportChart.getTitle(), new Font("sans-serif", Font.BOLD, 18),
                plot, false);
    }

    /**
     * createXYBarChart.
     * 
     * @param reportChart
     *            模板
     * @param values
     *            数据集
     * @return 图表
     */
    private static JFreeChart createXYBarChart(IRChart reportChart, ChartValue[] values) {
        // Plain XY bars on number axes, vertical, with a standard XY tooltip generator set
        // directly on the renderer.
        String productName = IReportConfigUtil.getInstance().getConfig("report.productName");
        XYDataset dataset = ChartDataSetFactory.createXYDataset(values);
        NumberAxis xAxis = new NumberAxis();
        NumberAxis yAxis = new NumberAxis();
        XYBarRenderer renderer = new XYBarRenderer();
        renderer.setToolTipGenerator(new StandardXYToolTipGenerator());
        XYPlot plot = new XYPlot(dataset, xAxis, yAxis, renderer);
        plot.setOrientation(PlotOrientation.VERTICAL);
        if (productName.equalsIgnoreCase("VSM V2")) {
            plot.setBackgroundPaint(COLOR_BG);
        } else {
            plot.setBackgroundPaint(new Color(255, 255, 255));
        }
        LOG.info("---------->" + Thread.currentThread().getContextClassLoader().getClass().getName());
        return new JFreeChart(reportChart.getTitle(), new Font("sans-serif", Font.BOLD, 18),
                plot, false);
    }

    /**
     * createRingChart.
     * 
     * @param reportChart
     *            模板
     * @param values
     *            数据集
     * @return 图表
     */
    private static JFreeChart createRingChart(IRChart reportChart, ChartValue[] values) {
        // Ring plot over a pie dataset from the two-argument createPieDataset, unlike the pie
        // charts, which also pass topN. It has standard pie tooltips.
        String productName = IReportConfigUtil.getInstance().getConfig("report.productName");
        PieDataset dataset = ChartDataSetFactory.createPieDataset(reportChart, values);
        RingPlot plot = new RingPlot(dataset);
        plot.setToolTipGenerator(new StandardPieToolTipGenerator());
        if (productName.equalsIgnoreCase("VSM V2")) {
            plot.setBackgroundPaint(COLOR_BG);
        } else {
            plot.setBackgroundPaint(new java.awt.Color(255, 255, 255));
        }
        LOG.info("---------->" + Thread.currentThread().getContextClassLoader().getClass().getName());
        return new JFreeChart(reportChart.getTitle(), new Font("sans-serif", Font.BOLD, 18),
                plot, false);
    }

    /**
     * createTimeBarChart.
     * 
     * @param reportChart
     *            模板
     * @param values
     *            数据集
     * @return 图表
     */
    private static JFreeChart createTimeBarChart(IRChart reportChart, ChartValue[] values) {
        // Bars on a plain DateAxis, not MyDateAxis, and with no time-axis pass, so the library's
        // automatic date range applies.
        String productName = IReportConfigUtil.getInstance().getConfig("report.productName");
        JFreeChart chart = null;
        XYDataset dataset = ChartDataSetFactory.createTimeDataset(values, reportChart);
        ValueAxis timeAxis = new DateAxis();
        NumberAxis valueAxis = new NumberAxis();
        XYItemRenderer renderer = new XYBarRenderer();
        renderer.setBaseToolTipGenerator(StandardXYToolTipGenerator.getTimeSeriesInstance());
        XYPlot plot = new XYPlot(dataset, timeAxis, valueAxis, renderer);
        plot.setOrientation(PlotOrientation.VERTICAL);
        if (productName.equalsIgnoreCase("VSM V2")) {
            plot.setBackgroundPaint(COLOR_BG);
        } else {
            plot.setBackgroundPaint(new java.awt.Color(255, 255, 255));
        }
        LOG.info("---------->" + Thread.currentThread().getContextClassLoader().getClass().getName());
        chart = new JFreeChart(reportChart.getTitle(), new Font("sans-serif", Font.BOLD, 18),
                plot, false);
        return chart;
    }

    /**
     * @param plot plot
     */
    private static void handFont(Object plot) {
        // Sets 10-point bold tick labels and 12-point bold axis labels on category and XY plots.
        // Axis labels use the font named in Chinese when the user locale from ProductFaceUtil
        // equals Locale.CHINA, and SansSerif otherwise. Other plot types and null are left alone.
        if (null != plot) {
            if (plot instanceof CategoryPlot) {
                CategoryPlot plot1 = (CategoryPlot) plot;
                plot1.getDomainAxis().setTickLabelFont(new Font("SansSerif", Font.BOLD, 10));
                plot1.getRangeAxis().setTickLabelFont(new Font("SansSerif", Font.BOLD, 10));
                if (Locale.CHINA.equals(ProductFaceUtil.getInstance().getUserLocale())) {
                    plot1.getDomainAxis().setLabelFont(new Font("黑体", Font.BOLD, 12));
                    plot1.getRangeAxis().setLabelFont(new Font("黑体", Font.BOLD, 12));
                } else {
                    plot1.getDomainAxis().setLabelFont(new Font("SansSerif", Font.BOLD, 12));
                    plot1.getRangeAxis().setLabelFont(new Font("SansSerif", Font.BOLD, 12));
                }
            } else if (plot instanceof XYPlot) {
                XYPlot plot2 = (XYPlot) plot;
                plot2.getDomainAxis().setTickLabelFont(new Font("SansSerif", Font.BOLD, 10));
                plot2.getRangeAxis().setTickLabelFont(new Font("SansSerif", Font.BOLD, 10));
                if (Locale.CHINA.equals(ProductFaceUtil.getInstance().getUserLocale())) {
                    plot2.getDomainAxis().setLabelFont(new Font("黑体", Font.BOLD, 12));
                    plot2.getRangeAxis().setLabelFont(new Font("黑体", Font.BOLD, 12));
                } else {
                    plot2.getDomainAxis().setLabelFont(new Font("SansSerif", Font.BOLD, 12));
                    plot2.getRangeAxis().setLabelFont(new Font("SansSerif", Font.BOLD, 12));
                }
            }
        }
    }

    /**
     * handLabelDisplay.
     * 
     * @param plot
     *            plot
     * @param reportChart
     *            reportChart
     */
    private static void handLabelDisplay(CategoryPlot plot, IRChart reportChart) {
        // The display value "declining", in any case, tilts category labels 45 degrees downward;
        // any other value keeps them horizontal.
        if ("declining".equalsIgnoreCase(reportChart.getDisplay())) {
            plot.getDomainAxis().setCategoryLabelPositions(CategoryLabelPositions.DOWN_45);
        } else {
            plot.getDomainAxis().setCategoryLabelPositions(CategoryLabelPositions.STANDARD);
        }
    }

    /**
     * handLabelDisplay.
     * 
     * @param plot
     *            plot
     * @param reportChart
     *            reportChart
     */
    private static void handLabelDisplay(XYPlot plot, IRChart reportChart) {
        // "declining" turns the domain tick labels vertical; any other value keeps them
        // horizontal.
        if ("declining".equalsIgnoreCase(reportChart.getDisplay())) {
            plot.getDomainAxis().setVerticalTickLabels(true);
        } else {
            plot.getDomainAxis().setVerticalTickLabels(false);
        }
    }

    /**
     * 处理时间轴显示.
     * 
     * @param reportChart
     *            reportChart
     * @param startTime
     *            开始时间
     * @param endTime
     *            结束时间
     * @param plot
     *            plot
     * @param dateUnit
     *            dateUnit
     * @param labelAngle
     *            labelAngle
     * @param domainAxis
     *            domainAxis
     */
    private static void handTimeChartLabel(IRChart reportChart, long startTime,
            long endTime, XYPlot plot, int dateUnit, double labelAngle, IRAxis domainAxis) {
        // The incoming labelAngle is ignored and computed again: display "standard" gives 0, any
        // other value gives -π/4, that is 45 degrees. handLabelDisplay tilts only for "declining",
        // so a display value that is neither of the two gives straight category labels but tilted
        // time labels. ChartFilterUtil also receives the region count and right-end flag from the
        // template's domain axis.
        if ("standard".equalsIgnoreCase(reportChart.getDisplay())) {
            labelAngle = 0D;
        } else {
            labelAngle = -Math.PI / 4;
        }
        ChartFilterUtil.filterTimeChart(startTime, endTime, plot, dateUnit, labelAngle, domainAxis,
                reportChart.getDomainAxis().getRegionNum(), reportChart.getDomainAxis().isRightEndShow());
    }

    /**
     * setValueShowTop.
     * 
     * @param reportChart reportChart
     * @param renderer object
     */
    private static void setValueShowTop(IRChart reportChart, Object renderer) {
        // When the template wants values on top, installs a standard item label generator on a
        // category or XY renderer and makes labels visible; other renderer types and null are
        // skipped. Several callers replace the generator afterwards, and the visibility stays on.
        if (reportChart.isValueShowTop() && null != renderer) {
            if (renderer instanceof AbstractCategoryItemRenderer) {
                ((AbstractCategoryItemRenderer) renderer).setBaseItemLabelGenerator(
                        new StandardCategoryItemLabelGenerator());
                ((AbstractCategoryItemRenderer) renderer).setBaseItemLabelsVisible(true);
            } else if (renderer instanceof AbstractXYItemRenderer) {
                ((AbstractXYItemRenderer) renderer).setBaseItemLabelGenerator(
                        new StandardXYItemLabelGenerator());
                ((AbstractXYItemRenderer) renderer).setBaseItemLabelsVisible(true);
            }
        }
    }

    /**
     * 设置Y轴为防止数据框在图框的顶部或者底部而被裁剪.
     * 
     * @param plot
     *            plot
     */
    private static void setRangeAxisMargin(Object plot) {
        // Upper and lower range margins of 0.25 pad the auto range by a quarter of the data span
        // at each end, so labels at the extremes stay inside the plot. They only affect axes still
        // on auto range.
        if (plot instanceof CategoryPlot) {
            ((CategoryPlot) plot).getRangeAxis().setUpperMargin(RANGE_AXIS_UPPER_MARGIN_MAX);
            ((CategoryPlot) plot).getRangeAxis().setLowerMargin(RANGE_AXIS_LOWER_MARGIN_MAX);
        } else if (plot instanceof XYPlot) {
            ((XYPlot) plot).getRangeAxis().setUpperMargin(RANGE_AXIS_UPPER_MARGIN_MAX);
            ((XYPlot) plot).getRangeAxis().setLowerMargin(RANGE_AXIS_LOWER_MARGIN_MAX);
        }
    }

    /**
     * createHoriBarChart.
     * 
     * @param reportChart
     *            模板
     * @param values
     *            数据集
     * @return 图表
     */
    private static JFreeChart createHoriBarChart(IRChart reportChart, ChartValue[] values) {
        // Horizontal bars from values. The category axis lower margin shrinks with the value
        // count: 0.90 - 0.08 × n, with a floor of 0.02. Three values give 0.66, and twelve give
        // 0.02 because the formula is negative. Labels and visibility are copied here directly
        // rather than through setAxis, so the 25% range margins and the label angle are not
        // applied.
        JFreeChart chart = createHoriBarChart(reportChart, reportChart.getTitle(), "", "",
                values, false, true, false);
        chart.setBackgroundPaint(COLOR_BG);
        CategoryPlot plot = (CategoryPlot) chart.getPlot();
        String productName = IReportConfigUtil.getInstance().getConfig("report.productName");
        plot.setRangeGridlinePaint(BAR_RANGG_GRID_LINE_PAINT);
        if (productName.equalsIgnoreCase("VSM V2")) {
            plot.setBackgroundPaint(COLOR_BG);
        } else {
            plot.setBackgroundPaint(new Color(255, 255, 255));
        }
        plot.setAxisOffset(new RectangleInsets(0D, 0D, 0D, D_20_D));
        plot.setForegroundAlpha(reportChart.getPlot().getForegroundAlpha());
        formatRangeAxis(plot.getRangeAxis(), reportChart.getRangeAxis());
        BarRenderer renderer = (BarRenderer) plot.getRenderer();
        renderer.setShadowVisible(false);
        renderer.setMaximumBarWidth(BAR_MAX_WIDTH);
        setValueShowTop(reportChart, renderer);
        reportChart.getPlot().getLabelGenerator().setToolTipAndLabelGenerator(renderer);
        CategoryAxis categoryAxis = plot.getDomainAxis();
        ValueAxis valueAxis = plot.getRangeAxis();
        valueAxis.setLabel(reportChart.getRangeAxis().getLabel());
        categoryAxis.setLabel(reportChart.getDomainAxis().getLabel());
        valueAxis.setVisible(reportChart.getRangeAxis().isVisible());
        categoryAxis.setVisible(reportChart.getDomainAxis().isVisible());
        // n is the raw value count, not the number of categories in the dataset.
        double vleng = (double) values.length;
        if (D_0_90 - D_0_08 * vleng > 0) {
            categoryAxis.setLowerMargin(D_0_90 - D_0_08 * vleng);
        } else {
            categoryAxis.setLowerMargin(D_0_02);
        }
        categoryAxis.setCategoryMargin(D_0_15);
        categoryAxis.setUpperMargin(D_0_02);
        setNumberAxisLowBound(plot.getRangeAxis(), values);
        return chart;
    }

    /**
     * createHoriBarChart.
     * 
     * @param reportChart
     *            模板
     * @param title
     *            title
     * @param categoryAxisLabel
     *            categoryAxisLabel
     * @param valueAxisLabel
     *            valueAxisLabel
     * @param values
     *            values
     * @param legend
     *            legend
     * @param tooltips
     *            tooltips
     * @param urls
     *            urls
     * @return jfreechart
     */
    private static JFreeChart createHoriBarChart(IRChart reportChart, String title,
            String categoryAxisLabel, String valueAxisLabel, ChartValue[] values,
            boolean legend, boolean tooltips, boolean urls) {
        // Each category's bar is colored by its column. The anonymous renderer returns the series
        // paint at the column index, and setSeriesChartSeriesColorByColumn stores one paint per
        // column, so a single-series dataset gets one color per bar.
        CategoryDataset dataset = ChartDataSetFactory.createHoriBarChartDataset(values);
        CategoryAxis categoryAxis = new CategoryAxis(categoryAxisLabel);
        ValueAxis valueAxis = new NumberAxis(valueAxisLabel);
        StatisticalBarRenderer renderer = new StatisticalBarRenderer() {

            private static final long serialVersionUID = -1333512317894926338L;

            /**
             * Return color init by series.
             * 
             * @param row
             *            The row (series)
             * @param column
             *            The column (category)
             * @return color
             */
            public Paint getItemPaint(final int row, final int column) {
                // row is ignored; the column index selects the paint.
                return lookupSeriesPaint(column);
            }
        };
        renderer.setErrorIndicatorStroke(new BasicStroke(0.0F));
        renderer.setErrorIndicatorPaint(new Color(255, 255, 255));
        // Colors must be stored by column before the plot is built, since the overridden
        // getItemPaint reads them per column.
        setSeriesChartSeriesColorByColumn(reportChart.getPlot(), renderer, dataset);
        CategoryPlot plot = new CategoryPlot(dataset, categoryAxis, valueAxis, renderer);
        plot.setOrientation(PlotOrientation.HORIZONTAL);
        // With the horizontal orientation, the range axis is placed along the bottom.
        plot.setRangeAxisLocation(AxisLocation.BOTTOM_OR_LEFT);
        ItemLabelPosition position1 = new ItemLabelPosition(
                ItemLabelAnchor.OUTSIDE3, TextAnchor.CENTER_LEFT);
        renderer.setBasePositiveItemLabelPosition(position1);
        ItemLabelPosition position2 = new ItemLabelPosition(
                ItemLabelAnchor.OUTSIDE9, TextAnchor.CENTER_RIGHT);
        renderer.setBaseNegativeItemLabelPosition(position2);
        if (urls) {
            renderer.setBaseItemURLGenerator(new StandardCategoryURLGenerator());
        }
        LOG.info("---------->" + Thread.currentThread().getContextClassLoader().getClass().getName());
        return new JFreeChart(title, new Font("sans-serif", Font.BOLD, 18), plot, legend);
    }

    /**
     * setSeriesChartSeriesColorByColumn.
     * 
     * @param plot
     *            plot
     * @param render
     *            render
     * @param dataset
     *            dataset
     */
    private static void setSeriesChartSeriesColorByColumn(IRPlot plot,
            AbstractRenderer render, CategoryDataset dataset) {
        // Column version of setSeriesChartSeriesColor. Paints and legend entries are indexed by
        // column and named by column keys, and color map keys are matched with getColumnIndex.
        // Each paint is stored as a series paint at the column index, because the renderer in
        // createHoriBarChart looks series paints up by column.
        List<IRSeriesColor> secPaintList = plot.getSectionPaintList();
        // 设置颜色
        plot.getLegendColorList().clear();
        if (0 == dataset.getColumnCount()) {
            return;
        }
        if (!secPaintList.isEmpty() && isSeriesColorValid(secPaintList)) {
            int n = dataset.getColumnCount();
            for (int i = 0; i < n; i++) {
                int index = i % secPaintList.size();
                Paint paint = ChartUtil.getPaint(secPaintList.get(index).getColor());
                Color color = (Color) paint;
                render.setSeriesPaint(i, paint);
                final LegendColor temp = new LegendColor(dataset.getColumnKey(i).toString(), color);
                if (!plot.getLegendColorList().contains(temp)) {
                    plot.getLegendColorList().add(temp);
                } else {
                    LOG.error(temp + " is repeat");
                }
            }
        } else {
            DefaultDrawingSupplier supplier = new DefaultDrawingSupplier();
            int n = dataset.getColumnCount();
            for (int i = 0; i < n; i++) {
                Paint paint = supplier.getNextPaint();
                Color color = (Color) paint;
                render.setSeriesPaint(i, paint);
                final LegendColor temp = new LegendColor(dataset.getColumnKey(i).toString(), color);
                if (!plot.getLegendColorList().contains(temp)) {
                    plot.getLegendColorList().add(temp);
                } else {
                    LOG.error(temp + " is repeat");
                }
            }
        }
        List<IRColorMap> colorMapList = plot.getColorMapList();
        for (IRColorMap item : colorMapList) {
            int index = dataset.getColumnIndex(item.getKey());
            if (index >= 0) {
                Paint paint = ChartUtil.getPaint(item.getColor());
                Color color = (Color) paint;
                render.setSeriesPaint(index, paint);
                plot.getLegendColorList().get(index).setColor(color);
            }
        }
    }
}
