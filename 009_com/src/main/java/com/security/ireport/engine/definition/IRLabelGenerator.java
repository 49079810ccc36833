/*
 * Turns string format settings into JFreeChart tooltip and item-label generators, and installs
 * them on bar renderers and pie plots. Callers fill the fields through the setters first, then
 * call a public create method or one of the setToolTipAndLabelGenerator overloads. Each factory
 * reads the fields when it is called, so changing a setting later does not alter generators
 * already built. For category and XY charts, rangeFormatType picks DecimalFormat or
 * SimpleDateFormat patterns; labelFormat drives tooltips and valueFormat drives item labels. Pie
 * charts ignore the type and combine labelFormat with numberFormat and percentFormat.
 */
package com.security.ireport.engine.definition;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.util.IReportConfCheckUtil;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.labels.StandardCategoryToolTipGenerator;
import org.jfree.chart.labels.StandardPieSectionLabelGenerator;
import org.jfree.chart.labels.StandardPieToolTipGenerator;
import org.jfree.chart.labels.StandardXYItemLabelGenerator;
import org.jfree.chart.labels.StandardXYToolTipGenerator;
import org.jfree.chart.plot.PiePlot;
import org.jfree.chart.plot.PiePlot3D;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.chart.renderer.category.BarRenderer3D;

/**
 * IR标签生成器类
 *
 */
public class IRLabelGenerator {

	/**
	 * Receives the messages of exceptions caught on the fallback paths, and the report of an
	 * unknown rangeFormatType.
	 */
	private static final transient Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

	/**
	 * Message pattern for tooltips, and for pie section labels; when empty, the plain JFreeChart
	 * generators are used instead of the configured ones.
	 */
	private String labelFormat = null;

	/**
	 * Message pattern for item labels on category and XY charts; when empty, item labels fall back
	 * to the default generator.
	 */
	private String valueFormat = null;

	/**
	 * DecimalFormat pattern for pie section values; only the pie methods read it.
	 */
	private String numberFormat;

	/**
	 * DecimalFormat pattern for pie percentages, also used for the percentage placeholder of
	 * category item labels of the numberFormat type.
	 */
	private String percentFormat;

	/**
	 * Selects the formatter family: "numberFormat" gives DecimalFormat and "dateFormat" gives
	 * SimpleDateFormat; any other non-empty value makes the category and XY factories log an error
	 * and return null.
	 */
	private String rangeFormatType;

	/**
	 * Pattern for y values, interpreted as a DecimalFormat or SimpleDateFormat pattern depending
	 * on rangeFormatType; empty means the formatter's default pattern.
	 */
	private String rangeFormatValue;

	/**
	 * Pattern for x values in XY and time-series generators: a DecimalFormat pattern for XY
	 * charts, a SimpleDateFormat pattern for time series.
	 */
	private String domainFormatValue;

	public String getValueFormat() {
		return valueFormat;
	}

	public void setValueFormat(String valueFormat) {
		this.valueFormat = valueFormat;
	}

	public String getLabelFormat() {
		return labelFormat;
	}

	public void setLabelFormat(String labelFormat) {
		this.labelFormat = labelFormat;
	}

	public String getNumberFormat() {
		return numberFormat;
	}

	public void setNumberFormat(String numberFormat) {
		this.numberFormat = numberFormat;
	}

	public String getPercentFormat() {
		return percentFormat;
	}

	public void setPercentFormat(String percentFormat) {
		this.percentFormat = percentFormat;
	}

	/**
	 * 创建类别工具提示生成器，生成Java GUI提示的class类型
	 *
	 * @return CategoryToolTipGenerator 类别工具提示生成器
	 */
	private StandardCategoryToolTipGenerator createCategoryToolTipGenerator() {
		// Starts as null, so an unrecognised type reaches the caller as null.
		StandardCategoryToolTipGenerator result = null;
		// Both settings must be non-empty to get a custom generator; type "numberFormat" with an
		// empty labelFormat still yields the default generator.
		if (IReportConfCheckUtil.isStringEmpty(this.rangeFormatType) || IReportConfCheckUtil.isStringEmpty(this.labelFormat)) {
			result = new StandardCategoryToolTipGenerator();
		} else {
			if (this.rangeFormatType.equals("numberFormat")) { //$NON-NLS-1$
				result = this.createNumCategoryToolTipGenerator(this.rangeFormatValue, this.labelFormat);
			} else if (this.rangeFormatType.equals("dateFormat")) { //$NON-NLS-1$
				result = this.createDateCategoryToolTipGenerator(this.rangeFormatValue, this.labelFormat);
			} else {
				// Only logged; result stays null and the renderer is handed null.
				LOGGER.error("yFormatType=" + this.rangeFormatType + " is invalid."); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		return result;
	}

	/**
	 * 区域格式类型为数字
	 *
	 * @return CategoryToolTipGenerator
	 */
	private StandardCategoryToolTipGenerator createNumCategoryToolTipGenerator(String rangeFormatValueNew, String labelFormatNew) {
		// Category tooltip placeholders are {0} series, {1} category and {2} value; labelFormat
		// "{1}: {2}" with pattern "#,##0.00" turns value 1234.5 in category "Jan" into "Jan:
		// 1,234.50".
		StandardCategoryToolTipGenerator result = null;
		if (IReportConfCheckUtil.isStringEmpty(rangeFormatValueNew)) {
			// There is no try here, so an invalid pattern makes the DecimalFormat constructor
			// throw IllegalArgumentException to the caller instead of falling back.
			result = new StandardCategoryToolTipGenerator(labelFormatNew, new DecimalFormat());
		} else {
			result = new StandardCategoryToolTipGenerator(labelFormatNew, new DecimalFormat(rangeFormatValueNew));
		}
		return result;
	}

	/**
	 * 区域格式类型为日期
	 *
	 * @return CategoryToolTipGenerator
	 */
	private StandardCategoryToolTipGenerator createDateCategoryToolTipGenerator(String rangeFormatValueNew, String labelFormatNew) {
		// The value is passed to the date formatter as a number, so it is rendered as a date; a
		// bad pattern throws from here because nothing catches it.
		StandardCategoryToolTipGenerator result = null;
		if (IReportConfCheckUtil.isStringEmpty(rangeFormatValueNew)) {
			result = new StandardCategoryToolTipGenerator(labelFormatNew, new SimpleDateFormat());
		} else {
			result = new StandardCategoryToolTipGenerator(labelFormatNew, new SimpleDateFormat(rangeFormatValueNew));
		}
		return result;
	}

	/**
	 * 创建类别项标签生成器，生成项目标签提示的类类型
	 *
	 * @return CategoryItemLabelGenerator
	 */
	private StandardCategoryItemLabelGenerator createCategoryItemLabelGenerator() {
		StandardCategoryItemLabelGenerator result = null;
		// Item labels are gated by valueFormat, not labelFormat, so tooltips and labels can be
		// customised independently.
		if (IReportConfCheckUtil.isStringEmpty(this.rangeFormatType) || IReportConfCheckUtil.isStringEmpty(this.valueFormat)) {
			result = new StandardCategoryItemLabelGenerator();
		} else {
			if (this.rangeFormatType.equals("numberFormat")) { //$NON-NLS-1$
				result = this.createNumCategoryItemLabelGenerator(this.rangeFormatValue, this.percentFormat, this.valueFormat);
			} else if (this.rangeFormatType.equals("dateFormat")) { //$NON-NLS-1$
				result = this.createDateCategoryItemLabelGenerator(this.rangeFormatValue, this.valueFormat);
			} else {
				LOGGER.error("yFormatType=" + this.rangeFormatType + " is invalid."); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		return result;
	}

	/**
	 * 区域格式类型为数字
	 *
	 * @return CategoryItemLabelGenerator
	 */
	private StandardCategoryItemLabelGenerator createNumCategoryItemLabelGenerator(String rangeFormatValueNew, String percentFormatNew, String valueFormatNew) {
		StandardCategoryItemLabelGenerator result = null;
		// The try spans both pattern constructors; an invalid value or percent pattern is logged
		// and replaced by the default generator.
		try {
			DecimalFormat numberFormatNew = null;
			if (!IReportConfCheckUtil.isStringEmpty(rangeFormatValueNew)) {
				numberFormatNew = new DecimalFormat(rangeFormatValueNew);
			} else {
				numberFormatNew = new DecimalFormat();
			}

			// The percent formatter only affects the {3} percentage placeholder; without it the
			// two-argument constructor keeps JFreeChart's own percent format.
			if (!IReportConfCheckUtil.isStringEmpty(percentFormatNew)) {
				result = new StandardCategoryItemLabelGenerator(valueFormatNew, numberFormatNew, new DecimalFormat(percentFormatNew));
			} else {
				result = new StandardCategoryItemLabelGenerator(valueFormatNew, numberFormatNew);
			}
		} catch (Exception e) {
			LOGGER.error(e.getMessage());
			result = new StandardCategoryItemLabelGenerator();
		}
		return result;
	}

	/**
	 * 区域格式类型为日期
	 *
	 * @return CategoryItemLabelGenerator
	 */
	private StandardCategoryItemLabelGenerator createDateCategoryItemLabelGenerator(String rangeFormatValueNew, String labelFormatNew) {
		// Receives valueFormat as its pattern argument; like the date tooltip variant it has no
		// try, so a bad date pattern propagates.
		StandardCategoryItemLabelGenerator result = null;
		if (IReportConfCheckUtil.isStringEmpty(rangeFormatValueNew)) {
			result = new StandardCategoryItemLabelGenerator(labelFormatNew, new SimpleDateFormat());
		} else {
			result = new StandardCategoryItemLabelGenerator(labelFormatNew, new SimpleDateFormat(rangeFormatValueNew));
		}
		return result;
	}

	/**
	 * This generator creates tooltips for an <code>XYPlot</code>.
	 *
	 * @return <code>XYToolTipGenerator</code>.
	 */
	public StandardXYToolTipGenerator createStandardXYToolTipGenerator() {
		StandardXYToolTipGenerator result = null;
		// Same gate as the category tooltip: empty type or empty labelFormat gives the default XY
		// tooltip generator.
		if (IReportConfCheckUtil.isStringEmpty(this.rangeFormatType) || IReportConfCheckUtil.isStringEmpty(this.labelFormat)) {
			result = new StandardXYToolTipGenerator();
		} else {
			if (this.rangeFormatType.equals("numberFormat")) { //$NON-NLS-1$
				// Arguments go label pattern, x pattern, y pattern, matching the three-argument
				// constructor order used below.
				result = this.createNumStandardXYToolTipGenerator(this.labelFormat, this.domainFormatValue, this.rangeFormatValue);
			} else if (this.rangeFormatType.equals("dateFormat")) { //$NON-NLS-1$
				result = this.createDateStandardXYToolTipGenerator(this.labelFormat, this.domainFormatValue, this.rangeFormatValue);
			} else {
				LOGGER.error("yFormatType=" + this.rangeFormatType + " is invalid."); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		return result;
	}

	/**
	 * Y轴、X轴格式类型为数字
	 *
	 * @return XYToolTipGenerator
	 */
	private StandardXYToolTipGenerator createNumStandardXYToolTipGenerator(String labelFormatNew, String domainFormatValueNew, String rangeFormatValueNew) {
		// XY tooltip placeholders are {0} series, {1} x and {2} y; "{1}, {2}" with x pattern "0.0"
		// and y pattern "#%" renders x 3 and y 0.25 as "3.0, 25%".
		StandardXYToolTipGenerator result = null;
		// Any pattern error is logged and replaced by the default generator, so this path never
		// returns null.
		try {
			DecimalFormat domainFormat = null;
			if (IReportConfCheckUtil.isStringEmpty(domainFormatValueNew)) {
				domainFormat = new DecimalFormat();
			} else {
				domainFormat = new DecimalFormat(domainFormatValueNew);
			}
			DecimalFormat rangeFormat = null;
			if (IReportConfCheckUtil.isStringEmpty(rangeFormatValueNew)) {
				rangeFormat = new DecimalFormat();
			} else {
				rangeFormat = new DecimalFormat(rangeFormatValueNew);
			}
			result = new StandardXYToolTipGenerator(labelFormatNew, domainFormat, rangeFormat);
		} catch (Exception e) {
			LOGGER.error(e.getMessage());
			result = new StandardXYToolTipGenerator();
		}
		return result;
	}

	/**
	 * Y轴格式类型为日期，X轴格式类型为数字
	 *
	 * @return XYToolTipGenerator
	 */
	private StandardXYToolTipGenerator createDateStandardXYToolTipGenerator(String labelFormatNew, String domainFormatValueNew, String rangeFormatValueNew) {
		// Here x stays numeric while y is formatted as a date from its numeric value.
		StandardXYToolTipGenerator result = null;
		try {
			DecimalFormat domainFormat = null;
			if (IReportConfCheckUtil.isStringEmpty(domainFormatValueNew)) {
				domainFormat = new DecimalFormat();
			} else {
				domainFormat = new DecimalFormat(domainFormatValueNew);
			}
			SimpleDateFormat rangeFormat = null;
			if (IReportConfCheckUtil.isStringEmpty(rangeFormatValueNew)) {
				rangeFormat = new SimpleDateFormat();
			} else {
				rangeFormat = new SimpleDateFormat(rangeFormatValueNew);
			}
			result = new StandardXYToolTipGenerator(labelFormatNew, domainFormat, rangeFormat);
		} catch (Exception e) {
			LOGGER.error(e.getMessage());
			result = new StandardXYToolTipGenerator();
		}
		return result;
	}

	/**
	 * x轴为日期类型
	 *
	 * @return XYToolTipGenerator 创建用于时间序列图的工具提示的实例
	 */
	public StandardXYToolTipGenerator createTimeSeriesToolTipGenerator() {
		StandardXYToolTipGenerator result = null;
		// Time series always format x with SimpleDateFormat; rangeFormatType decides only how y is
		// formatted.
		if (IReportConfCheckUtil.isStringEmpty(this.rangeFormatType) || IReportConfCheckUtil.isStringEmpty(this.labelFormat)) {
			result = new StandardXYToolTipGenerator();
		} else {
			if (this.rangeFormatType.equals("numberFormat")) {
				result = this.createNumTimeSeriesToolTipGenerator(this.labelFormat, this.domainFormatValue, this.rangeFormatValue);
			} else if (this.rangeFormatType.equals("dateFormat")) {
				result = this.createDateTimeSeriesToolTipGenerator(this.labelFormat, this.domainFormatValue, this.rangeFormatValue);
			} else {
				LOGGER.error("yFormatType=" + this.rangeFormatType + " is invalid."); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		return result;
	}

	/**
	 * 区域格式类型为数字
	 *
	 * @return XYToolTipGenerator
	 */
	private StandardXYToolTipGenerator createNumTimeSeriesToolTipGenerator(String labelFormatNew, String domainFormatValueNew, String rangeFormatValueNew) {
		// The x value is treated as a time in milliseconds by SimpleDateFormat, while y uses a
		// DecimalFormat pattern.
		StandardXYToolTipGenerator result = null;
		// A bad x or y pattern is logged and the default generator is returned instead.
		try {
			SimpleDateFormat domainFormat = null;
			if (IReportConfCheckUtil.isStringEmpty(domainFormatValueNew)) {
				domainFormat = new SimpleDateFormat();
			} else {
				domainFormat = new SimpleDateFormat(domainFormatValueNew);
			}
			DecimalFormat rangeFormat = null;
			if (IReportConfCheckUtil.isStringEmpty(rangeFormatValueNew)) {
				rangeFormat = new DecimalFormat();
			} else {
				rangeFormat = new DecimalFormat(rangeFormatValueNew);
			}
			result = new StandardXYToolTipGenerator(labelFormatNew, domainFormat, rangeFormat);
		} catch (Exception e) {
			LOGGER.error(e.getMessage());
			result = new StandardXYToolTipGenerator();
		}
		return result;
	}

	/**
	 * 区域格式类型为日期
	 *
	 * @return XYToolTipGenerator
	 */
	private StandardXYToolTipGenerator createDateTimeSeriesToolTipGenerator(String labelFormatNew, String domainFormatValueNew, String rangeFormatValueNew) {
		// Both axes are formatted as dates, each with its own pattern or the locale default when
		// the pattern is empty.
		StandardXYToolTipGenerator result = null;
		try {
			SimpleDateFormat domainFormat = null;
			if (IReportConfCheckUtil.isStringEmpty(domainFormatValueNew)) {
				domainFormat = new SimpleDateFormat();
			} else {
				domainFormat = new SimpleDateFormat(domainFormatValueNew);
			}
			SimpleDateFormat rangeFormat = null;
			if (IReportConfCheckUtil.isStringEmpty(rangeFormatValueNew)) {
				rangeFormat = new SimpleDateFormat();
			} else {
				rangeFormat = new SimpleDateFormat(rangeFormatValueNew);
			}
			result = new StandardXYToolTipGenerator(labelFormatNew, domainFormat, rangeFormat);
		} catch (Exception e) {
			LOGGER.error(e.getMessage());
			result = new StandardXYToolTipGenerator();
		}
		return result;
	}

	/**
	 * Creates an item label generator (a new instance of
	 * <code>StandardXYItemLabelGenerator</code>) for time series charts.
	 *
	 * @return The new item label generator.
	 */
	public StandardXYItemLabelGenerator createTimeSeriesItemLabelGenerator() {
		StandardXYItemLabelGenerator result = null;
		// Item labels for time series need valueFormat; labelFormat plays no part here.
		if (IReportConfCheckUtil.isStringEmpty(this.rangeFormatType) || IReportConfCheckUtil.isStringEmpty(this.valueFormat)) {
			result = new StandardXYItemLabelGenerator();
		} else {
			if (this.rangeFormatType.equals("numberFormat")) {
				result = this.createNumTimeSeriesItemLabelGenerator(this.valueFormat, this.domainFormatValue, this.rangeFormatValue);
			} else if (this.rangeFormatType.equals("dateFormat")) {
				result = this.createDateTimeSeriesItemLabelGenerator(this.valueFormat, this.domainFormatValue, this.rangeFormatValue);
			} else {
				LOGGER.error("yFormatType=" + this.rangeFormatType + " is invalid."); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		return result;
	}

	/**
	 * 区域格式类型为数字
	 *
	 * @return XYItemLabelGenerator
	 */
	private StandardXYItemLabelGenerator createNumTimeSeriesItemLabelGenerator(String valueFormatNew, String domainFormatValueNew, String rangeFormatValueNew) {
		// Same formatter pairing as the numeric time-series tooltip, but valueFormat is the
		// message pattern.
		StandardXYItemLabelGenerator result = null;
		try {
			SimpleDateFormat domainFormat = null;
			if (IReportConfCheckUtil.isStringEmpty(domainFormatValueNew)) {
				domainFormat = new SimpleDateFormat();
			} else {
				domainFormat = new SimpleDateFormat(domainFormatValueNew);
			}
			DecimalFormat rangeFormat = null;
			if (IReportConfCheckUtil.isStringEmpty(rangeFormatValueNew)) {
				rangeFormat = new DecimalFormat();
			} else {
				rangeFormat = new DecimalFormat(rangeFormatValueNew);
			}
			result = new StandardXYItemLabelGenerator(valueFormatNew, domainFormat, rangeFormat);
		} catch (Exception e) {
			LOGGER.error(e.getMessage());
			result = new StandardXYItemLabelGenerator();
		}
		return result;
	}

	/**
	 * 区域格式类型为日期
	 *
	 * @return XYItemLabelGenerator
	 */
	private StandardXYItemLabelGenerator createDateTimeSeriesItemLabelGenerator(String valueFormatNew, String domainFormatValueNew, String rangeFormatValueNew) {
		// Date formatters on both axes with valueFormat as the message pattern; pattern errors
		// fall back to the default generator.
		StandardXYItemLabelGenerator result = null;
		try {
			SimpleDateFormat domainFormat = null;
			if (IReportConfCheckUtil.isStringEmpty(domainFormatValueNew)) {
				domainFormat = new SimpleDateFormat();
			} else {
				domainFormat = new SimpleDateFormat(domainFormatValueNew);
			}
			SimpleDateFormat rangeFormat = null;
			if (IReportConfCheckUtil.isStringEmpty(rangeFormatValueNew)) {
				rangeFormat = new SimpleDateFormat();
			} else {
				rangeFormat = new SimpleDateFormat(rangeFormatValueNew);
			}
			result = new StandardXYItemLabelGenerator(valueFormatNew, domainFormat, rangeFormat);
		} catch (Exception e) {
			LOGGER.error(e.getMessage());
			result = new StandardXYItemLabelGenerator();
		}
		return result;
	}

	/**
	 * Creates a tool tip generator for line charts.
	 *
	 * @return The tool tip generator.
	 */
	public StandardCategoryToolTipGenerator createCompLineToolTipGenerator() {
		// Line-chart tooltips follow the same gate and type dispatch as bar tooltips, returning
		// null for an unknown type.
		StandardCategoryToolTipGenerator result = null;
		if (IReportConfCheckUtil.isStringEmpty(this.rangeFormatType) || IReportConfCheckUtil.isStringEmpty(this.labelFormat)) {
			result = new StandardCategoryToolTipGenerator();
		} else {
			if (this.rangeFormatType.equals("numberFormat")) {//$NON-NLS-1$
				// The number branch passes only labelFormat and the y pattern, while the date
				// branch also passes domainFormatValue.
				result = this.createNumCompLineToolTipGenerator(this.labelFormat, this.rangeFormatValue);
			} else if (this.rangeFormatType.equals("dateFormat")) {//$NON-NLS-1$
				result = this.createDateCompLineToolTipGenerator(this.labelFormat, this.domainFormatValue, this.rangeFormatValue);
			} else {
				LOGGER.error("yFormatType=" + this.rangeFormatType + " is invalid."); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		return result;
	}

	/**
	 * 区域格式类型为数字
	 */
	private StandardCategoryToolTipGenerator createNumCompLineToolTipGenerator(String labelFormatNew, String rangeFormatValueNew) {
		// Pattern errors from any constructor inside the try are logged and replaced by the
		// default generator.
		StandardCategoryToolTipGenerator result = null;
		try {
			if (IReportConfCheckUtil.isStringEmpty(this.domainFormatValue)) {
				new SimpleDateFormat();
			} else {
				new SimpleDateFormat(this.domainFormatValue);
			}
			DecimalFormat rangeFormat = null;
			if (IReportConfCheckUtil.isStringEmpty(rangeFormatValueNew)) {
				rangeFormat = new DecimalFormat();
			} else {
				rangeFormat = new DecimalFormat(rangeFormatValueNew);
			}
			// A category tooltip takes a single formatter, which applies to the value placeholder
			// {2}.
			result = new StandardCategoryToolTipGenerator(labelFormatNew, rangeFormat);
		} catch (Exception e) {
			LOGGER.error(e.getMessage());
			result = new StandardCategoryToolTipGenerator();
		}
		return result;
	}

	/**
	 * 区域格式类型为日期
	 */
	private StandardCategoryToolTipGenerator createDateCompLineToolTipGenerator(String labelFormatNew, String domainFormatValueNew, String rangeFormatValueNew) {
		// The y value is formatted as a date; failures in the try fall back to the default
		// category tooltip generator.
		StandardCategoryToolTipGenerator result = null;
		try {
			if (IReportConfCheckUtil.isStringEmpty(domainFormatValueNew)) {
				new SimpleDateFormat();
			} else {
				new SimpleDateFormat(domainFormatValueNew);
			}
			SimpleDateFormat rangeFormat = null;
			if (IReportConfCheckUtil.isStringEmpty(rangeFormatValueNew)) {
				rangeFormat = new SimpleDateFormat();
			} else {
				rangeFormat = new SimpleDateFormat(rangeFormatValueNew);
			}
			result = new StandardCategoryToolTipGenerator(labelFormatNew, rangeFormat);
		} catch (Exception e) {
			LOGGER.error(e.getMessage());
			result = new StandardCategoryToolTipGenerator();
		}
		return result;
	}

	/**
	 * Creates an item label generator for line charts.
	 *
	 * @return The item label generator.
	 */
	public StandardCategoryItemLabelGenerator createCompLineItemLabelGenerator() {
		// Gate for line-chart item labels: empty type or empty valueFormat means the default label
		// generator.
		StandardCategoryItemLabelGenerator result = null;
		if (IReportConfCheckUtil.isStringEmpty(this.rangeFormatType) || IReportConfCheckUtil.isStringEmpty(this.valueFormat)) {
			result = new StandardCategoryItemLabelGenerator();
		} else {
			if (this.rangeFormatType.equals("numberFormat")) {//$NON-NLS-1$
				result = this.createNumCompLineItemLabelGenerator(this.valueFormat, this.rangeFormatValue);
			} else if (this.rangeFormatType.equals("dateFormat")) {//$NON-NLS-1$
				// Unknown types fall to the else branch below and leave result null.
				result = this.createDateCompLineItemLabelpGenerator(this.valueFormat, this.rangeFormatValue);
			} else {
				LOGGER.error("yFormatType=" + this.rangeFormatType + " is invalid."); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		return result;
	}

	/**
	 * 区域格式类型为数字
	 */
	private StandardCategoryItemLabelGenerator createNumCompLineItemLabelGenerator(String valueFormatNew, String rangeFormatValueNew) {
		// The y pattern is wrapped in a DecimalFormat; an invalid pattern is logged and the
		// default generator is used.
		StandardCategoryItemLabelGenerator result = null;
		try {
			DecimalFormat rangeFormat = null;
			if (IReportConfCheckUtil.isStringEmpty(rangeFormatValueNew)) {
				rangeFormat = new DecimalFormat();
			} else {
				rangeFormat = new DecimalFormat(rangeFormatValueNew);
			}
			result = new StandardCategoryItemLabelGenerator(valueFormatNew, rangeFormat);
		} catch (Exception e) {
			LOGGER.error(e.getMessage());
			result = new StandardCategoryItemLabelGenerator();
		}
		return result;
	}

	/**
	 * 区域格式类型为日期
	 */
	private StandardCategoryItemLabelGenerator createDateCompLineItemLabelpGenerator(String valueFormatNew, String rangeFormatValueNew) {
		// Like the numeric variant, but the value is rendered through a SimpleDateFormat.
		StandardCategoryItemLabelGenerator result = null;
		try {
			SimpleDateFormat rangeFormat = null;
			if (IReportConfCheckUtil.isStringEmpty(rangeFormatValueNew)) {
				rangeFormat = new SimpleDateFormat();
			} else {
				rangeFormat = new SimpleDateFormat(rangeFormatValueNew);
			}
			result = new StandardCategoryItemLabelGenerator(valueFormatNew, rangeFormat);
		} catch (Exception e) {
			LOGGER.error(e.getMessage());
			result = new StandardCategoryItemLabelGenerator();
		}
		return result;
	}

	public String getRangeFormatType() {
		return this.rangeFormatType;
	}

	public void setRangeFormatType(String rangeFormatType) {
		this.rangeFormatType = rangeFormatType;
	}

	public String getRangeFormatValue() {
		return this.rangeFormatValue;
	}

	public void setRangeFormatValue(String rangeFormatValue) {
		this.rangeFormatValue = rangeFormatValue;
	}

	public String getDomainFormatValue() {
		return this.domainFormatValue;
	}

	public void setDomainFormatValue(String domainFormatValue) {
		this.domainFormatValue = domainFormatValue;
	}

	/**
	 * 设置3D柱状图的工具提示与标签生成器
	 */
	public void setToolTipAndLabelGenerator(BarRenderer3D renderer) {
		// Tooltips come from labelFormat and item labels from valueFormat; a null renderer is
		// ignored, and a null generator from an unknown type is passed through as is.
		if (renderer != null) {
			renderer.setToolTipGenerator(createCategoryToolTipGenerator());
			renderer.setItemLabelGenerator(createCategoryItemLabelGenerator());
		}
	}

	/**
	 * 设置柱状图的工具提示与标签生成器
	 */
	public void setToolTipAndLabelGenerator(BarRenderer renderer) {
		// BarRenderer3D extends BarRenderer, so the overload is chosen by the argument's static
		// type; both bodies do the same work.
		if (renderer != null) {
			renderer.setToolTipGenerator(createCategoryToolTipGenerator());
			renderer.setItemLabelGenerator(createCategoryItemLabelGenerator());
		}
	}

	/**
	 * 设置工具提示与标签为3DPlot类型
	 *
	 * @param isLabelShow(true为显示label，false为不显示label)
	 */
	public void setToolTipAndLabelGenerator(PiePlot3D plot, boolean isLabelShow) {
		// A null plot is ignored; rangeFormatType is never consulted for pie charts.
		if (null == plot) {
			return;
		}
		// An empty labelFormat means default tooltip and label generators, whatever numberFormat
		// and percentFormat hold.
		if (IReportConfCheckUtil.isStringEmpty(this.labelFormat)) {
			plot.setToolTipGenerator(new StandardPieToolTipGenerator());
			if (!isLabelShow) {
				// A null label generator makes the plot draw no section labels, while tooltips are
				// still set.
				plot.setLabelGenerator(null);
			} else {
				plot.setLabelGenerator(new StandardPieSectionLabelGenerator());
			}
		} else {
			// Tooltip and label generators are built from the same three fields, so both show
			// identical text when labels are visible.
			plot.setToolTipGenerator(this.createPieTooltipGenerator(labelFormat, numberFormat, percentFormat));
			if (!isLabelShow) {
				plot.setLabelGenerator(null);
			} else {
				plot.setLabelGenerator(this.createPieLabelGenerator(labelFormat, numberFormat, percentFormat));
			}
		}
	}

	/**
	 * 设置工具提示与标签为非3DPlot类型
	 *
	 * @param isLabelShow(true为显示label，false为不显示label)
	 */
	public void setToolTipAndLabelGenerator(PiePlot plot, boolean isLabelShow) {
		// PiePlot3D is a subclass of PiePlot, and this overload mirrors the 3D one step for step.
		if (null == plot) {
			return;
		}
		if (IReportConfCheckUtil.isStringEmpty(this.labelFormat)) {
			plot.setToolTipGenerator(new StandardPieToolTipGenerator());
			if (!isLabelShow) {
				plot.setLabelGenerator(null);
			} else {
				plot.setLabelGenerator(new StandardPieSectionLabelGenerator());
			}
		} else {
			plot.setToolTipGenerator(this.createPieTooltipGenerator(labelFormat, numberFormat, percentFormat));
			if (!isLabelShow) {
				plot.setLabelGenerator(null);
			} else {
				plot.setLabelGenerator(this.createPieLabelGenerator(labelFormat, numberFormat, percentFormat));
			}
		}
	}

	/**
	 * 获取pie类型的工具提示生成器
	 */
	private StandardPieToolTipGenerator createPieTooltipGenerator(String labelFormatNew, String numberFormatNew, String percentFormatNew) {
		// Pie placeholders are {0} key, {1} value and {2} percentage; "{0}: {1} ({2})" with
		// "#,##0" and "0.0%" shows section A with 1500 of a 6000 total as "A: 1,500 (25.0%)".
		try {
			DecimalFormat domainFormat = null;
			DecimalFormat rangeFormat = null;
			if (IReportConfCheckUtil.isStringEmpty(numberFormatNew)) {
				domainFormat = new DecimalFormat();
			} else {
				domainFormat = new DecimalFormat(numberFormatNew);
			}
			if (IReportConfCheckUtil.isStringEmpty(percentFormatNew)) {
				// With no percent pattern, a plain DecimalFormat shows the share as a fraction, so
				// 25% typically appears as "0.25".
				rangeFormat = new DecimalFormat();
			} else {
				rangeFormat = new DecimalFormat(percentFormatNew);
			}
			return new StandardPieToolTipGenerator(labelFormatNew, domainFormat, rangeFormat);
		} catch (Exception e) {
			// Any pattern error yields the default pie tooltip generator, so this method never
			// returns null.
			LOGGER.error(e.getMessage());
			return new StandardPieToolTipGenerator();
		}
	}

	/**
	 * 获取pie类型的标签生成器
	 */
	private StandardPieSectionLabelGenerator createPieLabelGenerator(String labelFormatNew, String numberFormatNew, String percentFormatNew) {
		// Builds the visible section labels from the same patterns as the tooltip, falling back to
		// the default label generator on any error.
		StandardPieSectionLabelGenerator generator = null;
		try {
			DecimalFormat domainFormat = null;
			DecimalFormat rangeFormat = null;
			if (IReportConfCheckUtil.isStringEmpty(numberFormatNew)) {
				domainFormat = new DecimalFormat();
			} else {
				domainFormat = new DecimalFormat(numberFormatNew);
			}
			if (IReportConfCheckUtil.isStringEmpty(percentFormatNew)) {
				rangeFormat = new DecimalFormat();
			} else {
				rangeFormat = new DecimalFormat(percentFormatNew);
			}
			generator = new StandardPieSectionLabelGenerator(labelFormatNew, domainFormat, rangeFormat);
		} catch (Exception e) {
			LOGGER.error(e.getMessage());
			generator = new StandardPieSectionLabelGenerator();
		}
		return generator;
	}

}
