/*
 * Static time helpers that offset the current time by minutes and format elapsed time as days,
 * hours, minutes and seconds. Others format the current time or count the days in an instant's
 * month. Those that need the time read a new Date on each call, and none keeps state.
 */
package com.hs.lego.core.sdk.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间处理工具类.
 * 
 */
public final class TimeUtil {
    
    // 分钟换毫秒
    public static final int MILLISECOND = 1000 * 60;
    
    // 将秒换成天
    public static final int SECOND_TO_DAY = 86400;
    
    // 将秒换成小时
    public static final int SECOND_TO_HOUR = 3600;
    
    // 将秒换成分钟
    public static final int SECOND_TO_MIUTE = 60;
    
    private TimeUtil() {
    
    }
    
    /**
     * 得到按照系统的时间的基础上延期分钟后的时间，一般用于定时执行的任务或计划的约束时限.<br>
     * 
     * @param minutes 延期分钟
     * @return Date
     */
    public static Date getAftertime(int minutes) {
        Date date = new Date();
        // The 1000L literal forces long arithmetic so large minute counts cannot overflow int. For
        // example, 90 minutes adds 5,400,000 ms, and negative minutes give an earlier time.
        long time = date.getTime() + (minutes * 1000L * 60L);
        date.setTime(time);
        return date;
    }
    
    /**
     * 目前只用到 日-时-分-秒.
     * 
     * @param startDate 参数
     * @return String
     */
    public static String getInterval(Date startDate) {
        Date currentDate = new Date();
        long currentTime = currentDate.getTime();
        long startTime = startDate.getTime();
        // Elapsed time is truncated to whole seconds; a start in the future yields negative parts.
        long intervalTime = (currentTime - startTime) / (1000L);
        int day = 0;
        int hour = 0;
        int minute = 0;
        int second = 0;
        // For example, 90061 seconds gives 1 day; 3661 seconds remain, giving 1 hour; 61 % 3600
        // leaves 1 minute and 1 second. The result is 1day1hour1minute1second.
        day = (int) (intervalTime / (SECOND_TO_DAY));
        hour = (int) (intervalTime % (SECOND_TO_DAY)) / (SECOND_TO_HOUR);
        minute = (int) (intervalTime % (SECOND_TO_HOUR)) / (SECOND_TO_MIUTE);
        second = (int) (intervalTime % (SECOND_TO_MIUTE));
        return day + "day" + hour + "hour" + minute + "minute" + second + "second";
    }
    
    /**
     * 目前只用到 日-时-分-秒.
     * 
     * @param startTime 参数
     * @return String
     */
    public static String getInterval(long startTime) {
        // Same breakdown as the Date overload, with the start given as epoch milliseconds.
        Date currentDate = new Date();
        long currentTime = currentDate.getTime();
        long intervalTime = (currentTime - startTime) / (1000L);
        int day = 0;
        int hour = 0;
        int minute = 0;
        int second = 0;
        day = (int) (intervalTime / (SECOND_TO_DAY));
        hour = (int) (intervalTime % (SECOND_TO_DAY)) / (SECOND_TO_HOUR);
        minute = (int) (intervalTime % (SECOND_TO_HOUR)) / (SECOND_TO_MIUTE);
        second = (int) (intervalTime % (SECOND_TO_MIUTE));
        return day + "day" + hour + "hour" + minute + "minute" + second + "second";
    }
    
    /**
     * 获取当前时间.
     * 
     * @return String
     */
    public static String getCurrentDate() {
        Date date = new Date();
        // A new formatter is built on each call, using the JVM default time zone and a 24-hour
        // clock.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return dateFormat.format(date);
    }
    
    /**
     * 获取当前时间.
     * 
     * @param dateFormat 时间格式
     * @return String
     */
    public static String getCurrentDate(SimpleDateFormat dateFormat) {
        Date date = new Date();
        // The caller's SimpleDateFormat is used directly; that class is not thread-safe, so a
        // shared instance needs outside synchronization.
        return dateFormat.format(date);
    }
    
    /**
     * 获取指定时间所在月份的天数.
     * 
     * @param milliseconds 毫秒
     * @return int
     */
    public static int getDaysofMonth(long milliseconds) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(milliseconds);
        // Uses the default time zone and calendar; any instant in a leap-year February gives 29,
        // and any instant in April gives 30.
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        return days;
        
    }
}
