/*
 * Sets up the date domain axis of an XYPlot for time charts. Both filterTimeChart overloads set
 * insets and choose a tick size and label pattern from a numeric dateUnit and the start-to-end
 * span. They then let the report axis's date format replace that pattern, and set the axis bounds
 * and visible range; the axis must be a MyDateAxis. The overload taking regionNum sizes ticks
 * through calTickUnit and works out an end time with calRightEndtime, while the other fixes the
 * region count at five. Both finish with handleDstTime, which at most logs the last
 * daylight-saving range.
 */
package com.security.ireport.util.chart.filter;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.engine.definition.IRAxis;
import com.security.ireport.util.DateUtil;
import com.security.ireport.util.IReportConfigUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.jfree.chart.axis.DateAxis;
import org.jfree.chart.axis.DateTickUnit;
import org.jfree.chart.plot.XYPlot;
import org.jfree.ui.RectangleInsets;

/**
 * ChartFilterUtil
 */
public abstract class ChartFilterUtil {

    private static final long D_1000_L = 1000L;

    private static final double D_15D = 15.0;

    private static final double D_70D = 70.0;

    private static final double D_0D = 0.0;

    private static final double D_5D = 5.0;

    private static final Log LOG = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    /**
     * Filter time chart.
     * @param startTime the start time
     * @param endTime the end time
     * @param plot the plot
     * @param dateUnit the date unit
     * @param labelAngle
     * @param domainAxis
     * @param rightEndShow right end show flag
     * @param regionNum region number
     */
    public static void filterTimeChart(final long startTime, long endTime, final XYPlot plot,
                                       final int dateUnit, final double labelAngle, final IRAxis domainAxis,
                                       int regionNum, final boolean rightEndShow) {
        //时间刻度修饰
        DateAxis axis = (DateAxis) plot.getDomainAxis();
        long tempEndTime = endTime;
        // RectangleInsets takes top, left, bottom, right, so the axes sit 5 units from the top of
        // the data area and 70 from its right.
        plot.setAxisOffset(new RectangleInsets(D_5D, D_0D, D_0D, D_70D));
        axis.setLabelInsets(new RectangleInsets(D_15D, D_0D, D_0D, D_0D));

        axis.setTickLabelInsets(new RectangleInsets(D_0D, D_0D, D_0D, D_0D));
        int minTick;
        int unitTmpForTick = 0;

        // Each millisecond input is cut to whole seconds before subtracting, so timeRange is in
        // seconds, like minTick.
        long startTmp = startTime / D_1000_L;
        long endTmp = endTime / D_1000_L;
        long timeRange = endTmp - startTmp;

        // dateUnit 1 to 4 selects month, day, hour and minute ticks. minTick is the per-unit
        // constant times regionNum, for example 86400 times 5 is 432000 for days.
        switch (dateUnit) {
        case 1:
            minTick = 2678400 * regionNum;
            // regionNum must be non-zero because calTickUnit divides by it. A result of 0 is
            // raised to 1: for day units, a 12-hour span gives floor 0 and leftover 43200 / 86400
            // = 0.
            unitTmpForTick = calTickUnit(timeRange, minTick, regionNum);
            if (0 == unitTmpForTick) {
                unitTmpForTick = 1;
            }
            axis.setTickUnit(new DateTickUnit(DateTickUnit.MONTH, unitTmpForTick));
            axis.setDateFormatOverride(new SimpleDateFormat("yyyy-MM"));
            endTime = calRightEndtime(startTime, endTime, timeRange, minTick, regionNum, rightEndShow);
            LOG.info(endTime);
            break;
        case 2:
            minTick = 86400 * regionNum;
            unitTmpForTick = calTickUnit(timeRange, minTick, regionNum);
            if (0 == unitTmpForTick) {
                unitTmpForTick = 1;
            }
            axis.setTickUnit(new DateTickUnit(DateTickUnit.DAY, unitTmpForTick));
            axis.setDateFormatOverride(new SimpleDateFormat("MM-dd"));
            endTime = calRightEndtime(startTime, endTime, timeRange, minTick, regionNum, rightEndShow);
            LOG.info(endTime);
            break;
        case 3:
            minTick = 3600 * regionNum;
            unitTmpForTick = calTickUnit(timeRange, minTick, regionNum);
            if (0 == unitTmpForTick) {
                unitTmpForTick = 1;
            }
            axis.setTickUnit(new DateTickUnit(DateTickUnit.HOUR, unitTmpForTick));
            axis.setDateFormatOverride(new SimpleDateFormat("MM-dd HH:00"));

            endTime = calRightEndtime(startTime, endTime, timeRange, minTick, regionNum, rightEndShow);
            LOG.info(endTime);
            break;
        case 4:
            minTick = 60 * regionNum;
            unitTmpForTick = calTickUnit(timeRange, minTick, regionNum);
            if (0 == unitTmpForTick) {
                unitTmpForTick = 1;
            }
            axis.setTickUnit(new DateTickUnit(DateTickUnit.MINUTE, unitTmpForTick));
            axis.setDateFormatOverride(new SimpleDateFormat("HH:mm"));

            endTime = calRightEndtime(startTime, endTime, timeRange, minTick, regionNum, rightEndShow);
            LOG.info(endTime);
            break;
        // Other units use minute ticks computed directly. For regionNum 5 and a 20-minute span,
        // minTick is 300 and the multiple is 1200 / 300 = 4.
        default:
            minTick = 60 * regionNum;
            unitTmpForTick = (int) Math.floor((double) timeRange / minTick);
            if (0 == unitTmpForTick) {
                unitTmpForTick = 1;
            }
            axis.setTickUnit(new DateTickUnit(DateTickUnit.MINUTE, unitTmpForTick));
            axis.setDateFormatOverride(new SimpleDateFormat("yyyy-MM-dd HH:mm"));

            if (0L == (timeRange % minTick) || timeRange < minTick) {
                endTime += D_1000_L * 60;
            }
            LOG.info(endTime);
            break;
        }

        // Runs after the switch so that a dateFormat setting on the report axis replaces the
        // pattern chosen per unit.
        procDateFormat(domainAxis, axis);

        // Restores the caller's end time. The values computed in the switch therefore reach only
        // the log, and the axis runs exactly from startTime to the original endTime.
        endTime = tempEndTime;
        axis.setMaximumDate(new Date(endTime));
        axis.setMinimumDate(new Date(startTime));

        ((MyDateAxis) axis).setMinVisible(new Date(startTime));
        ((MyDateAxis) axis).setMaxVisible(new Date(endTime));

        handleDstTime(dateUnit);
    }

    /**
     * Only the format type "dateFormat" has any effect. A non-empty value is used as a
     * SimpleDateFormat pattern, which throws IllegalArgumentException if invalid; an empty value
     * falls back to year through minute. A null type or value throws NullPointerException.
     */
    private static void procDateFormat(final IRAxis domainAxis, DateAxis axis) {
        //日期格式单独处理
        if (domainAxis.getFormatType().equals("dateFormat")) {
            if (!(domainAxis.getFormatValue().equals(""))) {
                axis.setDateFormatOverride(new SimpleDateFormat(domainAxis.getFormatValue()));
            } else {
                axis.setDateFormatOverride(new SimpleDateFormat("yyyy-MM-dd HH:mm"));
            }
        }
    }

    /**
     * Counts whole minTick spans and adds one when the leftover units exceed that count. With days
     * and regionNum 5, a 7-day span gives floor 1 and leftover 172800 / 86400 = 2, so the result
     * becomes 2. A 10-day span gives 2 with leftover 0 and stays 2.
     */
    public static int calTickUnit(long timeRange, int minTick, int regionNum) {
        long unit = minTick / regionNum;
        int unitTmpForTick = (int) Math.floor((double) timeRange / minTick);
        long remainder = timeRange % minTick / unit;
        if (unitTmpForTick < remainder) {
            unitTmpForTick++;
        }
        return unitTmpForTick;
    }

    /**
     * Returns an end time in milliseconds after comparing the whole-region count with the leftover
     * units. Each moved value is start plus whole units plus one minute. For the 7-day case, count
     * 1 is below leftover 2, so the count becomes 2. Since 7 % 2 is 1, rightEndShow moves the end
     * to start + 10 days + 1 minute; without rightEndShow the end is unchanged.
     */
    public static long calRightEndtime(long startTime, long endTime, long timeRange, int minTick, int regionNum,
                                       boolean rightEndShow) {
        long unit = minTick / regionNum;
        int unitTmpForTick = (int) Math.floor((double) timeRange / minTick);
        long remainder = (timeRange % minTick) / unit;
        if (0L != remainder) {
            // When the leftover is smaller than the count, the end moves to count * (regionNum +
            // 1) units only if rightEndShow is set.
            if (unitTmpForTick > remainder) {
                if (rightEndShow) {
                    endTime = startTime + unitTmpForTick * (regionNum + 1) * unit * 1000L +
                              60L * 1000L;
                }
            } else if (unitTmpForTick < remainder) {
                unitTmpForTick++;
                if ((0L != (timeRange / unit) % unitTmpForTick) && rightEndShow) {
                    endTime = startTime + (((1000L * unitTmpForTick) * regionNum) * unit) +
                              60L * 1000L;
                } else if (0L == (timeRange / unit) % unitTmpForTick) {
                    // When the total units divide evenly by the raised count, the end becomes
                    // count * (regionNum - 1) units, whatever rightEndShow is.
                    endTime = startTime + unitTmpForTick * (regionNum - 1) * unit * 1000L +
                              1000L * 60L;
                }
            } else if (unitTmpForTick == remainder) {
                // Count equals leftover: a 6-day span with days and regionNum 5 gives 1 and 1, so
                // the end becomes start + 6 days + 1 minute.
                endTime = startTime + unitTmpForTick * (regionNum + 1) * unit * 1000L +
                          1000L * 60L;
            }
        } else {
            // With no leftover units, one minute is added only for an exact multiple of minTick or
            // a shorter span. A 5-day-3-hour span with day units is left as it is.
            if (0L == (timeRange % minTick) || timeRange < minTick) {
                endTime += D_1000_L * 60;
            }
        }
        return endTime;
    }

    /**
     * Filter time chart.
     *
     * @param startTime the start time
     * @param endTime   the end time
     * @param plot      the plot
     * @param dateUnit  the date unit
     * @param labelAngle
     * @param domainAxis
     */
    public static void filterTimeChart(final long startTime, long endTime, final XYPlot plot,
                                       final int dateUnit, final double labelAngle, final IRAxis domainAxis) {
        //时间刻度修饰
        DateAxis axis = (DateAxis) plot.getDomainAxis();
        plot.setAxisOffset(new RectangleInsets(D_5D, D_0D, D_0D, D_70D));
        axis.setLabelInsets(new RectangleInsets(D_15D, D_0D, D_0D, D_0D));

        axis.setTickLabelInsets(new RectangleInsets(D_0D, D_0D, D_0D, D_0D));

        int minTick;
        int unitTmpForTick = 0;

        long startTmp = startTime / D_1000_L;
        long endTmp = endTime / D_1000_L;
        long timeRange = endTmp - startTmp;
        // Five regions are fixed here and calTickUnit is not used, so the multiple is the plain
        // floor of span over minTick, raised to 1.
        int regionNum = (int) D_5D;

        switch (dateUnit) {
        case 1:
            minTick = 15552000;
            unitTmpForTick = (int) Math.floor((double) timeRange / minTick);
            if (0 == unitTmpForTick) {
                unitTmpForTick = 1;
            }
            axis.setTickUnit(new DateTickUnit(DateTickUnit.MONTH, unitTmpForTick));
            axis.setDateFormatOverride(new SimpleDateFormat("yyyy-MM"));
            break;
        case 2:
            minTick = 86400 * regionNum;
            unitTmpForTick = (int) Math.floor((double) timeRange / minTick);
            if (0 == unitTmpForTick) {
                unitTmpForTick = 1;
            }
            axis.setTickUnit(new DateTickUnit(DateTickUnit.DAY, unitTmpForTick));
            axis.setDateFormatOverride(new SimpleDateFormat("MM-dd"));
            break;
        case 3:
            minTick = 3600 * regionNum;
            unitTmpForTick = (int) Math.floor((double) timeRange / minTick);
            if (0 == unitTmpForTick) {
                unitTmpForTick = 1;
            }
            axis.setTickUnit(new DateTickUnit(DateTickUnit.HOUR, unitTmpForTick));
            axis.setDateFormatOverride(new SimpleDateFormat("MM-dd HH:00"));
            break;
        case 4:
            minTick = 60 * regionNum;
            unitTmpForTick = (int) Math.floor((double) timeRange / minTick);
            if (0 == unitTmpForTick) {
                unitTmpForTick = 1;
            }
            axis.setTickUnit(new DateTickUnit(DateTickUnit.MINUTE, unitTmpForTick));
            axis.setDateFormatOverride(new SimpleDateFormat("HH:mm"));
            break;
        default:
            // Other units fall back to hour ticks with a fixed minTick, unlike the minute fallback
            // of the other overload.
            minTick = 21600;
            unitTmpForTick = (int) Math.floor((double) timeRange / minTick);
            if (0 == unitTmpForTick) {
                unitTmpForTick = 1;
            }
            axis.setTickUnit(new DateTickUnit(DateTickUnit.HOUR, unitTmpForTick));
            axis.setDateFormatOverride(new SimpleDateFormat("yyyy-MM-dd HH:mm"));
            break;
        }

        //日期格式单独处理
        procDateFormat(domainAxis, axis);

        // Here the extension does reach the bounds. For day units a 10-day span is an exact
        // multiple of 432000, so both the maximum date and the visible maximum become endTime +
        // 60000 ms.
        if (0L == (timeRange % minTick) || timeRange < minTick) {
            endTime += D_1000_L * 60;
        }

        axis.setMaximumDate(new Date(endTime));
        axis.setMinimumDate(new Date(startTime));

        ((MyDateAxis) axis).setMinVisible(new Date(startTime));
        ((MyDateAxis) axis).setMaxVisible(new Date(endTime));

        handleDstTime(dateUnit);
    }

    /**
     * needDstTime runs for every configured product name except one specific value, including when
     * the name is missing.
     */
    private static void handleDstTime(int dateUnit) {
        String productName = IReportConfigUtil.getInstance().getConfig("report.productName");
        if (! "VSM V2".equals(productName)) {
            needDstTime(dateUnit);
        }
    }

    private static void needDstTime(int dateUnit) {
        LOG.info("none used needDstTime");
        // For units other than month and day, this fetches the last daylight-saving range twice
        // and only logs its start and end. The map values must be Long or the casts throw.
        if (dateUnit != 2 && dateUnit != 1) {
            // 获取最近一次的夏令时时间
            Long startTime = (Long) DateUtil.getLastDSTTimeInMillisRange().get("start");
            Long endTime = (Long) DateUtil.getLastDSTTimeInMillisRange().get("end");
            LOG.info(startTime);
            LOG.info(endTime);
        }
    }

}
