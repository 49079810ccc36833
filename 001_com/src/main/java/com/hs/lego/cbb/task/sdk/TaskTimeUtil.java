/*
 * Computes a task's end time and next run time by Calendar arithmetic on its period type, period
 * and repeat count. getEndDateWithCount moves baseTime forward, while getTaskNextTime moves a
 * given next time forward after asking nextTimeIsAfterCurrentDate, which compares calendar days
 * only. Neither method calls a setter on the Task, and results come back as new Dates.
 */
package com.hs.lego.cbb.task.sdk;

import com.hs.lego.cbb.task.sdk.model.Task;
import com.hs.lego.cbb.task.sdk.service.TaskPeriodType;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * <p/>
 * <p/>
 * 计算nexttime的工具类。
 */
public final class TaskTimeUtil {

    private static final transient Log LOG = LogFactory
            .getInstance(Module.ATIC_CORE_BASE);
    /** 一周7天 */
    private static final int SEVEN = 7;
    /** 截止时间额外增加的毫秒数 */
    private static final int HOUNDRED = 100;
    private TaskTimeUtil() {
    }

    /**
     * 根据执行周期和执行次数计算截止时间。
     * @param task     Task
     * @return Date
     */
    public static Date getEndDateWithCount(Task task) {
        Date endDate = null;
        int repeat = task.getPeriodtimes();
        int period = task.getPeriod();
        // Total units to step forward, read below as days, weeks or months: period 2 with
        // periodtimes 3 gives 6, and weeks turn 6 into 42 days.
        int internal = repeat * period;

        // A negative repeat count, such as the -1 that defaultSystemTask sets, or a negative
        // product skips the block and returns null.
        if (repeat >= 0 && internal >= 0) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(task.getBaseTime());
            if (TaskPeriodType.date.getValue() == task.getPeriodType()) {

                cal.add(Calendar.DATE, internal);
            } else if (TaskPeriodType.week.getValue() == task.getPeriodType()) {
                cal.add(Calendar.DATE, internal * SEVEN);
            } else if (TaskPeriodType.month.getValue() == task.getPeriodType()) {
                cal.add(Calendar.MONTH, internal);
            }
            endDate = cal.getTime();
            // Pushes the end 100 ms past the computed time; a period type matching none of the
            // three leaves baseTime plus 100 ms.
            endDate.setTime(endDate.getTime() + HOUNDRED);

        }

        return endDate;
    }

    /**
     * 获得任务的下次执行时间。
     * @param nextTime Date
     * @param task     Task
     * @return Date
     */
    public static Date getTaskNextTime(Date nextTime,
            Task task) {
        Date next = nextTime;

        boolean nextTimeIsAfter = nextTimeIsAfterCurrentDate(nextTime);
        // A null or sub-1 period returns nextTime unchanged.
        if (null != task.getPeriod() && task.getPeriod() >= 1) {
            LOG.info("task.getPeriod() is " + task.getPeriod());

            int taskPeriod = task.getPeriod();

            if (nextTimeIsAfter) {
                // Only the day period uses this adjusted value: with period 3, a nextTime dated
                // tomorrow moves 2 days, while one dated today or earlier moves 3.
                taskPeriod = task.getPeriod() - 1;
            }

            Calendar nextCal = Calendar.getInstance();
            nextCal.setTime(nextTime);
            nextCal.getTime();
            if (TaskPeriodType.date.getValue() == task.getPeriodType()) {
                nextCal.add(Calendar.DATE, taskPeriod);
            } else if (TaskPeriodType.week.getValue()
                    == task.getPeriodType()) {
                // Week and month periods step period minus one units whatever the date check gave,
                // so a 2-week period adds 7 days and a 1-month period adds nothing.
                nextCal.add(Calendar.DATE, (task.getPeriod() - 1) * SEVEN);
            } else if (TaskPeriodType.month.getValue()
                    == task.getPeriodType()) {
                nextCal.add(Calendar.MONTH, task.getPeriod() - 1);
            }
            next = nextCal.getTime();
        }
        LOG.info("the last of count nextime is " + next);
        return next;
    }

    /** 比较下次执行任务时间的日期是否晚于当前日期，只按年、月、日比较。
     * @param nextTime Date
     * @return Boolean
     */
    public static Boolean nextTimeIsAfterCurrentDate(Date nextTime) {
        Date time = null;
        Date curretTime = null;
        SimpleDateFormat formatDay = new SimpleDateFormat("yyyy-MM-dd");

        try {
            // Formatting to yyyy-MM-dd and parsing back drops the time of day in the default time
            // zone, so only calendar dates are compared.
            time = formatDay.parse(formatDay.format(nextTime));
            curretTime = formatDay.parse(formatDay.format(new Date()));

        } catch (ParseException e) {
            LOG.error("ParseException: " + e.getMessage());
            return false;
        }


        // True only for a strictly later day; the same day gives false.
        if (time.after(curretTime)) {
            return true;
        }

        return false;
    }




}
